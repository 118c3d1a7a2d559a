/*
 * Binds activity articles to adapter-view rows, each showing the article's title beside its
 * picture. refresh swaps the list and redraws, and getCount treats a null list as empty. getView
 * inflates a row once, keeps its children in a ViewHolder tag and refills them for each position.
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
import com.lorrero.dascom.lib_http.response.NewActivePageResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity news on the activity list: picture and title of each article.
 */
public class ActionInfomationAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<NewActivePageResponse.ArticleBean> mLists;

    public ActionInfomationAdapter(Context mContext, List<NewActivePageResponse.ArticleBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // The cast is unchecked, so a list of another element type fails only when getView reads
        // an element.
        this.mLists = (List<NewActivePageResponse.ArticleBean>) arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public NewActivePageResponse.ArticleBean getItem(int position) {
        // The typed return lets callers get an ArticleBean without a cast; it assumes the position
        // is below getCount.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_action_infomation, parent, false);
            viewHolder.iv_round_pic = convertView.findViewById(R.id.iv_round_pic);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewActivePageResponse.ArticleBean bean = mLists.get(position);
        viewHolder.tv_title.setText(bean.getTitle());
        // The layout's time view is hidden on every bind; only the title and picture are filled.
        viewHolder.tv_time.setVisibility(View.GONE);
        // The URL goes to GlideUtils together with the compete_active_default drawable, the same
        // drawable for every row.
        GlideUtils.displayCustomIcon(mContext, viewHolder.iv_round_pic, bean.getPicurl(), R.drawable.compete_active_default);
        return convertView;
    }

    static class ViewHolder {
        CustomRoundImageView iv_round_pic;
        TextView tv_title;
        TextView tv_time;
    }
}
