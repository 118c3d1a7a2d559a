/*
 * Feeds an adapter-backed list through BaseCommonAdapter with a list of target entries, showing
 * each entry's name and marking one as selected. Rows are reused through convertView, with a
 * ViewHolder stored as its tag, so findViewById runs only when a row view is first inflated. The
 * selected row is the one whose position equals the static mSelectedId. It gets white text, a
 * highlighted background, a selected state icon and a hidden divider line, while every other row
 * gets the unselected look. Tapping a row stores its position and calls notifyDataSetChanged so
 * all visible rows redraw.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_http.response.daycompete.AwardTar;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class ActiveProjectAdapter extends BaseCommonAdapter {
    // 适配器上下文
    private Context mContext;
    // 数据源
    private List<AwardTar.TargetBean> mLists;


    // 记录被点中的条目的Id
    public static int mSelectedId = 0;

    // 业务逻辑交给activity来控制，直接调用此方法，设置被点中的条目的id，然后更新界面
    public void setSelectedId(int selectedId) {
        mSelectedId = selectedId;
        notifyDataSetChanged();
    }

    //构造函数
    public ActiveProjectAdapter(Context context, List<AwardTar.TargetBean> lists) {
        this.mContext = context;
        this.mLists = lists;

    }

    @Override
    public int getCount() {
        return mLists != null ? mLists.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this does not check for a null list and expects a valid index.
        return mLists.get(i);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_day_active_project,null);

            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.tv_active = (TextView) convertView.findViewById(R.id.tv_active  );
            holder.iv_active_state=(ImageView) convertView.findViewById(R.id.iv_active_state);
            holder.view_line=convertView.findViewById(R.id.view_line);

            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_active.setText(mLists.get(position).getTname());

        // Every view property is set in both branches because a reused convertView still carries
        // the look of the last row it showed.
        if(position == mSelectedId){
            holder.iv_active_state.setSelected(true);
            holder.tv_active.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.new_club_item));
            holder.view_line.setVisibility(View.INVISIBLE);
        }else {
            holder.iv_active_state.setSelected(false);
            holder.tv_active.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.view_line.setVisibility(View.VISIBLE);
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                setSelectedId(position);
            }
        });

        return convertView;
    }

    /*
     * 容器
     * */
    static class ViewHolder{
        private TextView tv_active;
        private ImageView iv_active_state;
        private RelativeLayout rl_item;
        private View view_line;
        
    }

}
