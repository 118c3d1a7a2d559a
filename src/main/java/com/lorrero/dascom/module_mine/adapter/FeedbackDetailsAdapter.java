/*
 * Renders a feedback thread as a timeline: each FeedbackDetailBean row shows its text and time, a
 * status that depends on its type, connector lines that hide at the ends of the list, and a nested
 * four-column grid of its images. Tapping an image opens a gallery route with all of that row's
 * image paths and the tapped index; tapping retry opens FeedbackActivity. The nested grid gets a
 * new adapter on every bind, while its spacing decoration is added only the first time.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.activity.FeedbackActivity;
import com.lorrero.dascom.module_mine.entity.FeedbackDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailsAdapter extends BaseQuickAdapter<FeedbackDetailBean, BaseViewHolder> {

    public FeedbackDetailsAdapter(int layoutResId, @Nullable List<FeedbackDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackDetailBean myFeedbackListResponse) {
        holder.setText(R.id.tv_content, myFeedbackListResponse.getContent())
                .setText(R.id.tv_time, myFeedbackListResponse.getTime());
        View v_one = holder.getView(R.id.v_one);
        View v_to = holder.getView(R.id.v_to);
        // Both connectors start visible, then the first and last rows hide their outer one.
        v_one.setVisibility(View.VISIBLE);
        v_to.setVisibility(View.VISIBLE);
        // Positions come from the holder's layout position against mData; with three rows, row 0
        // hides v_one, row 2 hides v_to and row 1 keeps both.
        if (holder.getLayoutPosition() == 0) {
            v_one.setVisibility(View.INVISIBLE);
        }
        if (holder.getLayoutPosition() == mData.size() - 1) {
            v_to.setVisibility(View.INVISIBLE);
        }
        // A single-row list has already matched both checks above, so both connectors end up
        // hidden.
        if (holder.getLayoutPosition() == 0 && mData.size() - 1 == 0) {
            v_one.setVisibility(View.INVISIBLE);
            v_to.setVisibility(View.INVISIBLE);
        }
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_retry = (TextView) holder.getView(R.id.tv_retry);
        ImageView iv_status = (ImageView) holder.getView(R.id.iv_status);
        int type = myFeedbackListResponse.getType();
        // Type 0 marks a submitted entry, with color_666666 status text, the icon disabled and the
        // retry link shown; type 1 marks a reply, with color_f58c28 text, the icon enabled and no
        // retry link.
        if (type == 0){
            tv_status.setText("已提交反馈");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            iv_status.setEnabled(false);
            tv_retry.setVisibility(View.VISIBLE);
        }
        else if (type ==1){
            tv_status.setText("答复");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
            iv_status.setEnabled(true);
            tv_retry.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A fresh GridLayoutManager on each bind keeps four images per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));//方法设置布局
        // The decoration is added once per holder, so spacing stays the same when it is reused.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        }
        FeedbackDetailsImagerAdapter mAdapter = new FeedbackDetailsImagerAdapter(R.layout.item_feedback_detail_imager, myFeedbackListResponse.getImages());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The images list is cast to ArrayList for the extra, so getImages has to return
                // an ArrayList or the cast throws on tap.
                ARouter.getInstance().build("/module_health/shop/activity/GalleryActivity")
                        .withInt("position", i)
                        .withStringArrayList("imagePath", (ArrayList<String>) myFeedbackListResponse.getImages())
                        .navigation();
            }
        });
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedbackActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果栈里面已经有了该activity，那么就把该之上的activity弹出栈，然后这个activity就位于栈顶位置
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * Puts mSpace pixels on all four sides of each image cell, so two neighbouring cells are 2 *
     * mSpace apart; with 5 that is 10 pixels.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;
        public SpaceItemDecoration(int space) {
            mSpace=space;

        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            if(parent.getChildAdapterPosition(view)== 0){
                outRect.top = mSpace;
            }
        }
    }
}
