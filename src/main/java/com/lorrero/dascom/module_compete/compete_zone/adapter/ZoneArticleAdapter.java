/*
 * Adapts a zone column's article entries to list rows with a picture and a title, and always hides
 * the author field. The constructor's limit sets the row count: 0 caps it at HOME_ROWS, and any
 * other value shows the whole list. setData swaps in a new list and redraws. getView keeps each
 * row's child views in a ViewHolder stored in the row's tag, so recycled rows skip the lookups.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * Articles of a zone column: picture and title. The zone page shows at most {@link #HOME_ROWS}
 * of them (limit 0); the article list shows all of them (any other limit).
 */
public class ZoneArticleAdapter extends BaseAdapter {

    /**
     * Cap used only when limit is 0. For example, five articles with limit 0 give three rows, and
     * two articles give two.
     */
    private static final int HOME_ROWS = 3;

    private Context mContext;
    private List<ZoneHomeInfo.TopicfidsBean.InfoBean> mLists;
    private int mLimit;

    /**
     * mLists may be null. getCount then reports 0, so the list never asks getView or getItem for a
     * row.
     */
    public ZoneArticleAdapter(Context mContext, List<ZoneHomeInfo.TopicfidsBean.InfoBean> mLists, int limit) {
        this.mContext = mContext;
        this.mLists = mLists;
        this.mLimit = limit;
    }

    /**
     * Keeps the given list reference, so later changes to that list show up on the next redraw.
     */
    public void setData(List<ZoneHomeInfo.TopicfidsBean.InfoBean> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mLists == null) {
            return 0;
        }
        // For example, limit 0 with 5 articles gives 3 rows, while limit 1 with 5 articles gives
        // 5.
        return mLimit == 0 ? Math.min(HOME_ROWS, mLists.size()) : mLists.size();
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
        // On first use, the row is inflated and its child views are cached in a ViewHolder on the
        // tag; a recycled row reads them back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zone_article_list, parent, false);
            viewHolder.article_round_image = convertView.findViewById(R.id.article_round_image);
            viewHolder.article_title = convertView.findViewById(R.id.article_title);
            viewHolder.article_author = convertView.findViewById(R.id.article_author);
            viewHolder.article_line = convertView.findViewById(R.id.article_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ZoneHomeInfo.TopicfidsBean.InfoBean bean = mLists.get(position);
        viewHolder.article_title.setText(bean.getTitle());
        // Hidden on every bind, because ZoneArticleActivity shows the author in the same item
        // layout.
        viewHolder.article_author.setVisibility(View.GONE);
        GlideUtils.displayNormal(mContext, viewHolder.article_round_image, bean.getPicurl());
        // Compared with getCount rather than the list size, so with limit 0 and 5 articles the
        // divider disappears under row 2, the last one shown.
        viewHolder.article_line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        ImageView article_round_image;
        TextView article_title;
        TextView article_author;
        View article_line;
    }
}
