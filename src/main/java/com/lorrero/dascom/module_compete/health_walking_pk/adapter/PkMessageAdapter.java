package com.lorrero.dascom.module_compete.health_walking_pk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.WalkingPkMessageResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class PkMessageAdapter extends BaseAdapter{
    private final Context mContext;
    private List<WalkingPkMessageResponse> mLists;

    public PkMessageAdapter(Context context, List<WalkingPkMessageResponse> lists) {
        this.mContext = context;
        this.mLists = lists;
    }

    public void setDataList(List<WalkingPkMessageResponse> lists){
        mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_pk_message,null);
            holder.message_header = (CircleImageView) view.findViewById(R.id.message_header);
            holder.unread_red_dot = view.findViewById(R.id.unread_red_dot);
            holder.pk_name = (TextView) view.findViewById(R.id.pk_name);
            holder.message_time = (TextView) view.findViewById(R.id.message_time);
            holder.message_content = (TextView) view.findViewById(R.id.message_content);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        WalkingPkMessageResponse response = mLists.get(i);

        //根据不同的消息类型来设置头像名字
        String msg_type = response.getType();
        if ("0".equals(msg_type) || "1".equals(msg_type)){
            holder.pk_name.setVisibility(View.VISIBLE);
            String nickname = response.getNickname();
            if (nickname != null && !TextUtils.isEmpty(nickname)){
                holder.pk_name.setText(nickname);
            }
            holder.message_content.setLines(1);

            String ucavatar = response.getUcavatar();
            if (ucavatar != null && !TextUtils.isEmpty(ucavatar)){
                GlideUtils.displayHeaderNormal(mContext,holder.message_header,ucavatar);
            }

        }else if ("2".equals(msg_type) || "3".equals(msg_type)){
            holder.pk_name.setVisibility(View.GONE);
            holder.message_content.setLines(2);
            holder.message_header.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.icon_club_defult_head,null));
        }

        //设置消息时间
        String time = response.getTime();
        if (time != null && !TextUtils.isEmpty(time)){
            holder.message_time.setText(time);
        }

        //设置聊天内容
        holder.message_content.setEllipsize(TextUtils.TruncateAt.END);
        holder.message_content.setText(response.getMsg());

        String ischeck = response.getIscheck();
        if ("0".equals(ischeck)){
            holder.unread_red_dot.setVisibility(View.VISIBLE);
        }else if("1".equals(ischeck)){
            holder.unread_red_dot.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder{
        private TextView message_time;
        private CircleImageView message_header;
        private View unread_red_dot;
        private TextView pk_name;
        private TextView message_content;
    }
}
