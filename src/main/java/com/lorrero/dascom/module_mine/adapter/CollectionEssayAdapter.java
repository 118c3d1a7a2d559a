/*
 * Binds collected articles to list rows showing title, description, post time and an optional
 * cover image, and reports taps through OnItemSelectChangeListener. refreshData swaps in a new
 * list and redraws. Each row's layout is inflated once and its views are kept in a ViewHolder tag;
 * because rows are recycled, image visibility and the description line limit are set on every
 * bind, not only when they change.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.response.GetCollectionDataResponse.ListBean;
import com.lorrero.dascom.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionEssayAdapter extends BaseCommonAdapter {
    private final Context mContext;
    private List<ListBean> mLists;

    /**
     * The row click handler calls this listener without a null check, so it has to be set before
     * any row can be tapped.
     */
    public void setOnItemSelectChangeListener(OnItemSelectChangeListener listener) {
        this.listener = listener;
    }

    private OnItemSelectChangeListener listener;

    public CollectionEssayAdapter(Context mContext, List<ListBean> lists) {
        this.mContext = mContext;
        this.mLists = lists;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show up on
     * the next redraw.
     */
    public void refreshData(ArrayList<ListBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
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
        ViewHolder holder;
        View inflate;
        if (convertView == null) {
            holder = new ViewHolder();
            inflate = LayoutInflater.from(mContext).inflate(R.layout.item_collection, null);
            holder.iv_collection_head = (CustomRoundImageView) inflate.findViewById(R.id.iv_collection_head);
            holder.essay_title = (TextView) inflate.findViewById(R.id.essay_title);
            holder.tv_description = (TextView) inflate.findViewById(R.id.tv_description);
            holder.tv_essay_time = (TextView) inflate.findViewById(R.id.tv_essay_time);
            holder.rl_collection_item = (RelativeLayout) inflate.findViewById(R.id.rl_collection_item);
            // Records the layout's own line limit once, before any bind changes it, so picture
            // rows can put it back after this view served a row limited to three lines.
            holder.defaultDescriptionMaxLines = holder.tv_description.getMaxLines();
            inflate.setTag(holder);
        } else {
            inflate = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final ListBean listBean = mLists.get(position);
        final String title = listBean.getTitle();
        String posttime = listBean.getPosttime();
        final String picurl = listBean.getPicurl();
        String description = listBean.getDescription();

        // The handler reads fields from the bound ListBean at tap time and passes aid, URL, title
        // and picture URL in that order.
        holder.rl_collection_item.setOnClickListener(v -> {
            String aid = listBean.getAid();
            String clickUrl = listBean.getUrl();
            String clickTitle = listBean.getTitle();
            String picUrl = listBean.getPicurl();
            listener.clickItemId(aid, clickUrl, clickTitle, picUrl);
        });

        holder.essay_title.setText(title);

        // A null or empty description falls back to the title, so a row with no description shows
        // its title in both text views.
        if (description == null || TextUtils.isEmpty(description)) {
            holder.tv_description.setText(title);
        } else {
            holder.tv_description.setText(description);
        }
        holder.tv_essay_time.setText(posttime);
        if (picurl == null || TextUtils.isEmpty(picurl)) {
            //不显示图片
            holder.iv_collection_head.setVisibility(View.GONE);
            // The line limit is set here and restored to the layout's value for rows with a
            // picture.
            holder.tv_description.setMaxLines(3);//无图最多显示三行
        } else {
            // Visibility is set explicitly because a recycled row may have hidden the image for a
            // picture-less item.
            holder.iv_collection_head.setVisibility(View.VISIBLE);
            holder.tv_description.setMaxLines(holder.defaultDescriptionMaxLines);
            GlideUtils.displayCustomIcon(mContext, holder.iv_collection_head, picurl, R.drawable.bg_default_collection);
        }
        return inflate;
    }

    static class ViewHolder {
        private CustomRoundImageView iv_collection_head;
        private RelativeLayout rl_collection_item;
        private TextView essay_title;
        private TextView tv_description;
        private TextView tv_essay_time;
        private int defaultDescriptionMaxLines;
    }

    public interface OnItemSelectChangeListener {
        void clickItemId(String aid, String clickUrl,
                         String clickTitle, String picurl);
    }
}
