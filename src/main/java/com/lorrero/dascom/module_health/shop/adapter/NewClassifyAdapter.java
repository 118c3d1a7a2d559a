/*
 * Fills a grid or list of category tiles, each with a name, a rounded picture loaded through
 * GlideUtils and a click that opens GoodsListActivity for that category. getView reuses
 * convertView with a tag-stored ClassifyViewHolder. It then sizes the picture height from a width
 * computed once in the constructor and binds the item at that position.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_http.response.NewClassify;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;

import java.util.List;

/**
 * 新的分类页面
 */
public class NewClassifyAdapter extends BaseAdapter {

    Context context;
    List<NewClassify.ClassifyListBean> list;
    private int itemWidth;

    public NewClassifyAdapter(Context context, List<NewClassify.ClassifyListBean> list) {
        this.context = context;
        this.list = list;
        // The screen width less 60 dp, converted to pixels and truncated to int, is split in two.
        // On a 1080-pixel screen at density 3, 60 dp is 180 pixels, so itemWidth is (1080-180)/2 =
        // 450.
        itemWidth = (CommonUtils.getScreenWidth(context) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics())) / 2;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check, so it needs a non-null list and a position
        // below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyViewHolder classifyViewHolder;
        if (convertView == null) {
            // A null convertView means there is no view to recycle. The new view's holder is
            // stored as its tag so later calls skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_new_classify, null);
            classifyViewHolder = new ClassifyViewHolder();

            classifyViewHolder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            classifyViewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            classifyViewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            convertView.setTag(classifyViewHolder);
        } else {
            classifyViewHolder = (ClassifyViewHolder) convertView.getTag();
        }

        // itemWidth is used as the picture's height at full width, giving tiles of equal height. A
        // non-positive value leaves the layout height unchanged.
        if (itemWidth > 0) {
            classifyViewHolder.iv_img.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth));
        }

        // Each bind sets a fresh listener that captures this bean, so a recycled view opens the
        // category it currently shows.
        final NewClassify.ClassifyListBean classifyListBean = list.get(position);
        classifyViewHolder.tv_name.setText(classifyListBean.getName());

        GlideUtils.displayRound(classifyViewHolder.iv_img.getContext(), classifyViewHolder.iv_img, classifyListBean.getPicUrl());

        classifyViewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, GoodsListActivity.class);
                // classifyid and goodsSign are the extra keys through which GoodsListActivity
                // receives the category id and its sign.
                intent.putExtra("classifyid", classifyListBean.getClassifyId());
                intent.putExtra("goodsSign", classifyListBean.getSign());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ClassifyViewHolder {
        public TextView tv_name;
        public ImageView iv_img;
        public RelativeLayout rl_item;
    }
}
