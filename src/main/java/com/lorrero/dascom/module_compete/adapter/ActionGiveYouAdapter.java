/*
 * Binds recommended activities to the rows of an adapter view. The list comes from the constructor
 * and is swapped by refresh. getCount sizes the view from that list, and getView fills one row per
 * position. Each row is inflated once, with its child views cached in a ViewHolder stored as the
 * row's tag. Every field is set again on each bind, so a recycled row keeps nothing of the item it
 * showed before.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.NewActivePageResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "Recommended for you" activities: picture, name and the activity's dates, two to a row.
 */
public class ActionGiveYouAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<NewActivePageResponse.RecommendActBean> mLists;

    public ActionGiveYouAdapter(Context mContext, List<NewActivePageResponse.RecommendActBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // The cast is unchecked, so a list holding another element type is not caught here; the
        // ClassCastException comes later, when getView reads an element. notifyDataSetChanged then
        // makes the view call getCount and getView again.
        this.mLists = (List<NewActivePageResponse.RecommendActBean>) arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when a refresh reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the adapter view adds the row itself, and its children are
        // looked up only this once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_action_send, parent, false);
            viewHolder.vote_background_pic = convertView.findViewById(R.id.vote_background_pic);
            viewHolder.default_image = convertView.findViewById(R.id.default_image);
            viewHolder.recommend_name = convertView.findViewById(R.id.recommend_name);
            viewHolder.recommend_time = convertView.findViewById(R.id.recommend_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewActivePageResponse.RecommendActBean bean = mLists.get(position);
        // Falls back to the title when the name is null or empty; a bean with both empty shows a
        // blank name.
        viewHolder.recommend_name.setText(TextUtils.isEmpty(bean.getName()) ? bean.getTitle() : bean.getName());
        // Both ends are needed: start "A" and end "B" give "A-B", while a missing end gives an
        // empty text rather than "A-".
        if (!TextUtils.isEmpty(bean.getStarttime()) && !TextUtils.isEmpty(bean.getEndtime())) {
            viewHolder.recommend_time.setText(bean.getStarttime() + "-" + bean.getEndtime());
        } else {
            // Clearing the text matters, because a recycled row would otherwise still show the
            // previous item's range.
            viewHolder.recommend_time.setText("");
        }
        // Both image views get their visibility set in each branch, so a recycled row switches
        // cleanly between the default image and a loaded picture.
        if (TextUtils.isEmpty(bean.getPic())) {
            viewHolder.default_image.setVisibility(View.VISIBLE);
            viewHolder.vote_background_pic.setVisibility(View.GONE);
        } else {
            viewHolder.default_image.setVisibility(View.GONE);
            viewHolder.vote_background_pic.setVisibility(View.VISIBLE);
            GlideUtils.displayNormal(mContext, viewHolder.vote_background_pic, bean.getPic());
        }
        return convertView;
    }

    static class ViewHolder {
        android.widget.ImageView vote_background_pic;
        android.widget.ImageView default_image;
        TextView recommend_name;
        TextView recommend_time;
    }
}
