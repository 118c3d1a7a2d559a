/*
 * Renders a two-party chat history as a list. Each TalkContactsInfo becomes a row showing the
 * right-hand sent bubble when its user id equals the adapter's userId, or the left-hand received
 * bubble otherwise, with the matching avatar, a formatted time and the Base64-decoded message
 * text. After layout, a posted task sets each bubble's alignment from its line count and installs
 * long-press handlers. These pass the bubble's screen position, size, view and message to the left
 * or right listener. addDatas prepends a batch and addData appends one, and both redraw the list.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.temp4club.entity.TalkContactsInfo;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

public class TalkListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TalkContactsInfo> mDatas;
    /**
     * Compared with each message's sender id to decide which side the message is drawn on.
     */
    private int userId;
    /**
     * Avatar URLs: headpic for the other party on the left, myHead for one's own right-hand
     * bubble; an empty one shows the default header drawable instead.
     */
    private String headpic, myHead;
    private LeftMessageListener leftListener;
    private RightMessageListener rightListener;

    /**
     * Both listeners receive the bubble's on-screen x and y, its width and height, the bubble view
     * itself and the message it shows.
     */
    public interface LeftMessageListener {
        void left(int x, int y, int width, int height, TextView view, TalkContactsInfo datas);
    }

    public interface RightMessageListener {
        void right(int x, int y, int width, int height, TextView view, TalkContactsInfo datas);
    }

    public TalkListAdapter(Context context, List<TalkContactsInfo> list, int userId, String headpic, String myHead) {
        this.mContext = context;
        this.mDatas = list;
        this.userId = userId;
        this.headpic = headpic;
        this.myHead = myHead;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. Each row therefore
        // gets its own holder and its own long-press handlers bound to this position.
        final ViewHolder sHolder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_talk_list, parent, false);
        sHolder.receiveMsg = (RelativeLayout) view.findViewById(R.id.receive_msg);
        sHolder.sendMsg = (RelativeLayout) view.findViewById(R.id.send_msg);
        sHolder.toUserHeader = (CircleImageView) view.findViewById(R.id.cv_to_user_header);
        sHolder.userHeader = (CircleImageView) view.findViewById(R.id.cv_user_header);
        sHolder.leftTime = (TextView) view.findViewById(R.id.tv_left_time);
        sHolder.rightTime = (TextView) view.findViewById(R.id.tv_right_time);
        sHolder.tvReceiveMsg = (TextView) view.findViewById(R.id.tv_left_talk_content);
        sHolder.tvSendMsg = (TextView) view.findViewById(R.id.tv_right_talk_content);
        if (userId == mDatas.get(position).getUserid()) {
            //自己发了消息
            sHolder.receiveMsg.setVisibility(View.GONE);
            sHolder.sendMsg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(myHead)) {
                sHolder.userHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_defult_header));
            } else {
                GlideUtils.displayCustomIcon(mContext, sHolder.userHeader, myHead, R.drawable.icon_defult_header);
            }
            // Dateline is multiplied by 1000 in long arithmetic before formatting, treating it as
            // seconds: 1 second becomes 1000 ms, and large values do not overflow an int.
            String dateStr = DateUtil.getDateStr("yyyy-MM-dd HH:mm", mDatas.get(position).getDateline() * 1000L);
            sHolder.rightTime.setText(dateStr);
            String str = "";
            // If the message is not valid Base64, the exception is swallowed and the bubble shows
            // an empty string. Decoded bytes are turned into text with the platform default
            // charset.
            try {
                str = new String(Base64.decode(mDatas.get(position).getMessage(), Base64.NO_WRAP));
            } catch (Exception e) {

            }
            sHolder.tvSendMsg.setText(str);
        } else {
            sHolder.sendMsg.setVisibility(View.GONE);
            sHolder.receiveMsg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(headpic)) {
                sHolder.toUserHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_defult_header));
            } else {
                GlideUtils.displayCustomIcon(mContext, sHolder.toUserHeader, headpic, R.drawable.icon_defult_header);
            }
            String dateStr = DateUtil.getDateStr("yyyy-MM-dd HH:mm", mDatas.get(position).getDateline() * 1000L);
            sHolder.leftTime.setText(dateStr);
            String str = "";
            try {
                str = new String(Base64.decode(mDatas.get(position).getMessage(), Base64.NO_WRAP));
            } catch (Exception e) {

            }
            sHolder.tvReceiveMsg.setText(str);
        }
        //对气泡的内容进行显示，单行居中，多行居左
        sHolder.tvSendMsg.post(new Runnable() {
            @Override
            public void run() {
                // Running inside post defers these checks until after layout, when getLineCount
                // reflects the wrapped text. Both bubbles are adjusted, although one of them is
                // GONE for this row.
                if (sHolder.tvSendMsg.getLineCount() <= 1) {
                    sHolder.tvSendMsg.setGravity(Gravity.CENTER);
                } else {
                    sHolder.tvSendMsg.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                if (sHolder.tvReceiveMsg.getLineCount() <= 1) {
                    sHolder.tvReceiveMsg.setGravity(Gravity.CENTER);
                } else {
                    sHolder.tvReceiveMsg.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling can still run after the listener.
                sHolder.tvSendMsg.setOnLongClickListener(v -> {

                    int[] location = new int[2];
                    // getLocationOnScreen fills the array with the bubble's left and top in screen
                    // pixels, read at the moment of the press.
                    sHolder.tvSendMsg.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    int width = sHolder.tvSendMsg.getWidth();
                    int height = sHolder.tvSendMsg.getHeight();
                    if (rightListener!=null){
                        rightListener.right(x,y,width,height,sHolder.tvSendMsg,mDatas.get(position));
                    }
                    return false;
                });

                sHolder.tvReceiveMsg.setOnLongClickListener(v -> {

                    int[] location = new int[2];
                    sHolder.tvReceiveMsg.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    int width = sHolder.tvReceiveMsg.getWidth();
                    int height = sHolder.tvReceiveMsg.getHeight();

                    if (leftListener!=null){
                        leftListener.left(x,y,width,height,sHolder.tvReceiveMsg,mDatas.get(position));
                    }
                    return false;
                });
            }
        });
        view.setTag(sHolder);
        return view;
    }

    class ViewHolder {
        public RelativeLayout receiveMsg, sendMsg;
        private CircleImageView userHeader, toUserHeader;
        private TextView leftTime, rightTime;
        private TextView tvSendMsg, tvReceiveMsg;
    }

    /**
     * Inserts the batch ahead of the current messages, keeping the batch's own order. The list
     * passed to the constructor must therefore be mutable.
     */
    public void addDatas(List<TalkContactsInfo> datas) {
        mDatas.addAll(0, datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a single message at the bottom of the conversation.
     */
    public void addData(TalkContactsInfo data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void setLeftMessage(LeftMessageListener listener) {
        this.leftListener = listener;
    }

    public void setRightMessage(RightMessageListener listener) {
        this.rightListener = listener;
    }
}
