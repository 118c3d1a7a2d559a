/*
 * Feeds a ListView from a list of article beans. getCount reports the list size, or 0 when there
 * is no list. getView reuses or inflates a row, then fills it with the title, post time and
 * picture, and hides the divider on the first row. refresh swaps in a new list and asks the
 * ListView to redraw.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.GetBloodArticleListResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

/**
 * ListView adapter for blood-pressure articles (the same rows as the blood-sugar articles); the list reference is held as given, so changes to it
 * show only after refresh or notifyDataSetChanged.
 */
public class BloodBloodArticleAdapter extends BaseAdapter {
    private String emptyItem;
    private Context mContext;
    private List<GetBloodArticleListResponse.ListBean> mLists;

    public BloodBloodArticleAdapter(Context mContext, List<GetBloodArticleListResponse.ListBean> mList) {
        this.mContext = mContext;
        this.mLists = mList;
    }

    public void refresh(List<GetBloodArticleListResponse.ListBean> mList) {
        this.mLists = mList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        int count = 0;
        // A null list counts as empty, so the ListView shows no rows instead of failing on size().
        if (mLists == null || mLists.size() < 0) {
            count = 0;
        } else {
            count = mLists.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The list is read directly, so the position must be below getCount.
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is built once per inflated row and stored as its tag. A recycled row brings
        // it back, so findViewById runs only on inflate.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_blood_sugar_article_list, null);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.line_item = convertView.findViewById(R.id.line_item);
            viewHolder.iv_article = convertView.findViewById(R.id.iv_article);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetBloodArticleListResponse.ListBean listBean = mLists.get(position);
        String title = listBean.getTitle();
        String posttime = listBean.getPosttime();
        String picurl = listBean.getPicurl();
        viewHolder.tv_title.setText(title);
        viewHolder.tv_time.setText(posttime);
        // Both branches are needed because rows are recycled. For example, the row view used for
        // position 0 may later show position 5 and must get its divider back.
        if(position == 0){
            viewHolder.line_item.setVisibility(View.GONE);
        }else{
            viewHolder.line_item.setVisibility(View.VISIBLE);
        }
        // The picture is set on every bind, so a recycled row never keeps the previous item's
        // image.
        GlideUtils.displayVerticalIcon(mContext,viewHolder.iv_article,picurl);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private View line_item;
        private ImageView iv_article;
    }
}
