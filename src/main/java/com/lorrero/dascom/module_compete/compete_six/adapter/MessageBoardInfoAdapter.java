/*
 * Binds a list of LeaveMessageBean entries to message board rows. Each row shows an avatar loaded
 * through GlideUtils, a nickname, a message and a time, and a white line appears only under the
 * last row. Callers pass the first list to the constructor and replace it with setData, which
 * redraws through notifyDataSetChanged. getView inflates a row once, caches its child views in a
 * ViewHolder stored as the view's tag, and rebinds that holder each time the recycled view is
 * reused for another position.
 */
package com.lorrero.dascom.module_compete.compete_six.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.LeaveMessageBean;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/******************************************************************************
 * Description：留言板
 ******************************************************************************/
public class MessageBoardInfoAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The whole list is replaced by setData and must be non-null, because getCount calls size on
     * it. Only the reference is stored, so changes made to the caller's list show only after a
     * notifyDataSetChanged.
     */
    private List<LeaveMessageBean> mLists;

    public MessageBoardInfoAdapter(Context mContext, List<LeaveMessageBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Swaps the whole backing list and makes the attached view re-query the count and rows;
     * nothing is merged with the old list.
     */
    public void setData(List<LeaveMessageBean> lists) {
        mLists = lists;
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
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no row is available for reuse: inflate one and cache its child
        // lookups in a ViewHolder on the tag, so later binds skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.point_message_board_item, null);
            viewHolder.leave_message_header_image = convertView.findViewById(R.id.leave_message_header_image);
            viewHolder.leave_message_header_name = convertView.findViewById(R.id.leave_message_header_name);
            viewHolder.leave_message_time = convertView.findViewById(R.id.leave_message_time);
            viewHolder.leave_message_content = convertView.findViewById(R.id.leave_message_content);
            viewHolder.white_line = convertView.findViewById(R.id.white_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeaveMessageBean leaveMessageBean = mLists.get(position);
        String ucavatar = leaveMessageBean.getUcavatar();
        // The avatar is handed to GlideUtils on every bind, even when the URL is empty, so the
        // image view is set up for the current row each time.
        GlideUtils.displayHeaderNormal(mContext, viewHolder.leave_message_header_image, ucavatar);
        String nickname = leaveMessageBean.getNickname();
        // Empty or null fields clear the text, so a recycled row does not keep the previous row's
        // nickname, message or time.
        if (nickname != null && !TextUtils.isEmpty(nickname)) {
            viewHolder.leave_message_header_name.setText(nickname);
        } else {
            viewHolder.leave_message_header_name.setText("");
        }
        String msg = leaveMessageBean.getMsg();
        if (msg != null && !TextUtils.isEmpty(msg)) {
            viewHolder.leave_message_content.setText(msg);
        } else {
            viewHolder.leave_message_content.setText("");
        }
        String timestamp = leaveMessageBean.getTimestamp();
        if (timestamp != null && !TextUtils.isEmpty(timestamp)) {
            viewHolder.leave_message_time.setText(timestamp);
        } else {
            viewHolder.leave_message_time.setText("");
        }
        // Only the final row shows the white line. With 5 messages, position 4 equals size - 1 and
        // is VISIBLE, while positions 0 to 3 are GONE. Both branches set visibility because the
        // view may be recycled from the other case.
        if (position == mLists.size() - 1) {
            viewHolder.white_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.white_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row; it is kept as that row's tag.
     */
    static class ViewHolder {
        private CircleImageView leave_message_header_image;
        private TextView leave_message_header_name;
        private TextView leave_message_time;
        private TextView leave_message_content;
        private View white_line;
    }
}
