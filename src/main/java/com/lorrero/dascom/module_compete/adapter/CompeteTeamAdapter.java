/*
 * Grid or list adapter for contest teams that shows at most the first four teams. Each row reads a
 * map with "groupname", "logo" and "style" keys. It shows the name, loads the logo through
 * GlideUtils with a default team drawable, and shows a badge when style is "1". Rows are recycled
 * through a tag-held ViewHolder, and refresh swaps in a new list.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 功能描述：大赛团队数据适配器
 */
public class CompeteTeamAdapter extends BaseCommonAdapter {
    private Context mContext;
    private ArrayList<Map<String, Object>> mLists;            //分组列表数据集合

    /**
     * 构造方法
     *
     * @param mContext          上下文对象
     * @param lists             分组列表集合
     */
    public CompeteTeamAdapter(Context mContext, ArrayList<Map<String, Object>> lists) {
        this.mContext = mContext;
        this.mLists = lists;
    }

    /**
     * 刷新分组列表数据源
     *
     * @param items
     */
    @Override
    public void refresh(ArrayList<? extends Object> items) {
        super.refresh(items);
        // The new items must be maps with String values for these keys; other element types fail
        // with a ClassCastException when a row is built.
        mLists = (ArrayList<Map<String, Object>>) items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the rows at four, e.g. six teams show only positions 0 to 3; the rest stay in
        // mLists but are never shown.
        if(mLists.size()>4){
            return 4;
        }else{
            return mLists.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Not limited by the cap, so positions past 3 still return their map when asked for
        // directly.
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete_team_data, null);
            holder.team_head = (CircleImageView) convertView.findViewById(R.id.team_head);
            holder.team_name = (TextView) convertView.findViewById(R.id.team_name);
            holder.iv_my_team = (ImageView) convertView.findViewById(R.id.iv_my_team);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mLists.get(position);
        String groupname = (String) map.get("groupname");
        String logo = (String) map.get("logo");
        String style = (String) map.get("style");//是否是我的团队 1是
        holder.team_name.setText(groupname);
        // Both branches set the visibility because the recycled row may carry the badge from an
        // earlier team.
        if ("1".equals(style)) {
            holder.iv_my_team.setVisibility(View.VISIBLE);
        } else {
            holder.iv_my_team.setVisibility(View.GONE);
        }
        Context context = holder.team_head.getContext();

        // The logo comes from the map's "logo" value, with compete_team_default as the drawable
        // argument passed to GlideUtils.
        GlideUtils.displayCustomIcon(context, holder.team_head, logo, R.drawable.compete_team_default);
        return convertView;
    }

    class ViewHolder {
        private TextView team_name;
        private CircleImageView team_head;
        private ImageView iv_my_team;
    }
}
