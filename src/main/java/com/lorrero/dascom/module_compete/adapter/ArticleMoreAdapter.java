/*
 * Binds a competition's article list to adapter-view rows with picture, title and divider lines.
 * refresh replaces the list and redraws. getView inflates each row once, caches its children in a
 * ViewHolder tag, and sets the title, picture and both dividers on every bind. The dividers depend
 * on the row's place in the list, so they are recomputed each time a recycled row moves to another
 * position.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.ArticleMoreResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged list of a competition's articles (more news).
 */
public class ArticleMoreAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<ArticleMoreResponse.ListBean> mLists;

    public ArticleMoreAdapter(Context mContext, List<ArticleMoreResponse.ListBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // The cast is unchecked; a list of another element type fails only when getView reads from
        // it.
        this.mLists = (List<ArticleMoreResponse.ListBean>) arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_article, parent, false);
            viewHolder.iv_round_pic = convertView.findViewById(R.id.iv_round_pic);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.view_line_top = convertView.findViewById(R.id.view_line_top);
            viewHolder.view_line_bottom = convertView.findViewById(R.id.view_line_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ArticleMoreResponse.ListBean bean = mLists.get(position);
        viewHolder.tv_title.setText(bean.getTitle());
        // The time view is hidden on every bind, so no row shows a time.
        viewHolder.tv_time.setVisibility(View.GONE);
        GlideUtils.displayCustomIcon(mContext, viewHolder.iv_round_pic, bean.getPicurl(), R.drawable.compete_active_default);
        // The first row has no top line: in a list of 3, row 0 hides it and rows 1 and 2 show it.
        viewHolder.view_line_top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The last row has no bottom line: with 3 rows, only row 2 hides it. A one-row list hides
        // both lines.
        viewHolder.view_line_bottom.setVisibility(position == mLists.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        CustomRoundImageView iv_round_pic;
        TextView tv_title;
        TextView tv_time;
        View view_line_top;
        View view_line_bottom;
    }
}
