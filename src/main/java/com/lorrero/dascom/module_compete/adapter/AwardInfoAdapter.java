/*
 * Lists the goods of an award, each with picture, name, description and count. The data arrives
 * after construction through setData, which redraws the view; until then getCount reports zero
 * rows. getView recycles rows through a ViewHolder kept as the view's tag.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.daycompete.AwardInfoBean;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * The goods of the prize picked on sign-up: picture, name, description and count.
 */
public class AwardInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<AwardInfoBean.GoodsBean> mLists;

    /**
     * No list is set here, so getCount returns 0 until setData is called.
     */
    public AwardInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the whole list by reference and redraws; passing null empties the view.
     */
    public void setData(List<AwardInfoBean.GoodsBean> list) {
        this.mLists = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_award_info, parent, false);
            viewHolder.iv_pic = convertView.findViewById(R.id.iv_pic);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
            viewHolder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AwardInfoBean.GoodsBean bean = mLists.get(position);
        viewHolder.tv_title.setText(bean.getName());
        viewHolder.tv_desc.setText(bean.getDesc());
        // A null count shows nothing, while a count of 3 shows "x3".
        viewHolder.tv_num.setText(bean.getNum() == null ? "" : "x" + bean.getNum());
        GlideUtils.displayNormal(mContext, viewHolder.iv_pic, bean.getImg());
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_desc;
        TextView tv_num;
    }
}
