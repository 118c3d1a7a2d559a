/*
 * Fills a home-page function menu in a list or grid view, one icon and one name per
 * HomeFunctionBean. Views are recycled through a tag-stored holder.
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.lib_http.response.HomeFunctionBean;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;

/**
 * 主页的功能菜单adapter
 */
public class HomeFunctionAdapter extends BaseAdapter {
    private final FragmentActivity mContext;
    /**
     * The list reference is held as given, so getCount and getView always reflect its current
     * contents.
     */
    private final ArrayList<HomeFunctionBean> datas;

    public HomeFunctionAdapter(FragmentActivity mContext, ArrayList<HomeFunctionBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HomeFunctionBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout parameters come from the containing
            // view rather than the item XML.
            convertView = View.inflate(mContext, R.layout.pop_home_function_item, null);
            holder.iv_function = (ImageView) convertView.findViewById(R.id.iv_function);
            holder.tv_function = (TextView) convertView.findViewById(R.id.tv_function);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //添加数据
        HomeFunctionBean bean = datas.get(i);
        holder.tv_function.setText(bean.getName());
        // bean.getDrawable() is used as a drawable resource id, resolved against the activity's
        // resources with no theme.
        holder.iv_function.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), bean.getDrawable(), null));
        return convertView;
    }

    public static class ViewHolder {
        ImageView iv_function;
        TextView tv_function;
    }
}
