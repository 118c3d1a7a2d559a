/*
 * Shows the health-info tiles in a RecyclerView, one image per drawable, each sized from the
 * screen width and a fixed height. The constructor works out the width and height for each
 * position once and stores them in two lists. onBindViewHolder reads those lists by position and
 * sets the margins. A tap on a tile opens the knowledge screen through ARouter, with a title and
 * type chosen by the position saved at bind time. The size lists hold three entries, so the
 * drawable list must hold at most three items.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯
 */
public class HealthKnowledgeAdapter extends RecyclerView.Adapter<HealthKnowledgeAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<Drawable> mKnowledgeList;
    /**
     * The gap between tiles: 10 dp here, converted to pixels in the constructor and then used as
     * pixels everywhere else.
     */
    private int mItemLeftMargin = 10;
    private List<Integer> mItemWithList = new ArrayList<>();
    private List<Integer> mItemHeightList = new ArrayList<>();

    //ITEM_HEIGHT：以dp为单位，使用时转换为px
    private static final int ITEM_HEIGHT = 240;

    public HealthKnowledgeAdapter(Context context, List<Drawable> drawables) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mKnowledgeList = drawables;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        mItemLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mItemLeftMargin, dm);
        // Half the screen width in pixels. On a 1080 px screen with a 30 px gap, each tile is 540
        // - 15 = 525 px wide, so two tiles plus their halves of the gap fill the row.
        int screenWight = PhoneParamUtil.getScreenWidth(mContext) / 2;
        mItemWithList.add(screenWight - (mItemLeftMargin / 2));
        mItemWithList.add(screenWight - (mItemLeftMargin / 2));
        mItemWithList.add(screenWight - (mItemLeftMargin / 2));

        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT, dm);
        mItemHeightList.add(itemHeight);
        mItemHeightList.add(itemHeight / 2 - (mItemLeftMargin / 2));
        mItemHeightList.add(itemHeight / 2 - (mItemLeftMargin / 2));
    }

    /**
     * Keeps the list reference it is given and redraws every item.
     */
    public void updateDatas(List<Drawable> list) {
        mKnowledgeList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mImageView;
        /**
         * The adapter position recorded at bind time; onClick uses it to pick the target.
         */
        private int mPosition = 0;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
        }

        public void setPosition(int pos) {
            mPosition = pos;
        }

        @Override
        public void onClick(View v) {
            // Each case passes a matching title and type. Positions other than 0 to 2 do nothing
            // on tap.
            switch (mPosition) {
                case 0:
                    ARouter.getInstance()
                            .build("/module_health/activity/HealthKnowledgeActivity")
                            .withString("title", "科学健走")
                            .withInt("type", 0)
                            .navigation();
                    break;
                case 1:
                    ARouter.getInstance()
                            .build("/module_health/activity/HealthKnowledgeActivity")
                            .withString("title", "慢病养生")
                            .withInt("type", 1)
                            .navigation();
                    break;
                case 2:
                    ARouter.getInstance()
                            .build("/module_health/activity/HealthKnowledgeActivity")
                            .withString("title", "健康资讯 ")
                            .withInt("type", 2)
                            .navigation();
                    break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_health_knowledge,
                viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        //设置图片宽高和外边距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mImageView.getLayoutParams();
        params.width = mItemWithList.get(i);
        params.height = mItemHeightList.get(i);
        // Reset on every bind because holders are recycled, and only position 2 sets a top margin.
        params.topMargin = 0;
        switch (i) {
            case 0:
                params.leftMargin = 0;
                break;
            case 1:
                params.leftMargin = mItemLeftMargin / 2;
                break;
            case 2:
                params.leftMargin = mItemLeftMargin / 2;
                params.topMargin = mItemLeftMargin;
                break;
        }
        viewHolder.mImageView.setLayoutParams(params);
        viewHolder.mImageView.setImageDrawable(mKnowledgeList.get(i));
        // Must run on every bind so that a recycled holder opens the page for its new position.
        viewHolder.setPosition(i);
    }


    @Override
    public int getItemCount() {
        return mKnowledgeList.size();
    }
}
