/*
 * Shows the replies of a comment thread in a ListView, one row per bean with avatar, nickname,
 * content, time and an optional image grid. getView reuses recycled rows through a ViewHolder tag.
 * Tapping a row's comment icon first records a screen Y position below that icon through
 * setItemBomttonPreVersion. It then reports the row's comment id, nickname and user id to the
 * OnCommentListener with isreply true, and the receiver can read the recorded position from
 * getItemBottom. refreshData swaps in a new list and redraws, and setOnCommentListener must run
 * before any icon is tapped.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_http.response.ReblogsResponse;
import com.lorrero.dascom.module_community.R;

import java.util.List;

public class CommentDetailsListAdapter extends BaseAdapter {
    private List<ReblogsResponse.ListBean> mList;
    private Context mContext;
    /**
     * Screen Y written by setItemBomttonPreVersion and returned by getItemBottom; it stays 0 until
     * an icon has been tapped.
     */
    private int mClick_Y;
    // 设置评论回调监听事件
    private OnCommentListener mListener;

    public interface OnCommentListener {
        void commentListener(int position, String commentid, String tonickname, String touserId, boolean isreply);
    }

    public CommentDetailsListAdapter(List<ReblogsResponse.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the ListView can be attached
        // before data arrives.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_details, null);
            holder = new ViewHolder();
            holder.mHeaderView = convertView.findViewById(R.id.rv_member_head);
            holder.ivComment = convertView.findViewById(R.id.iv_comment);
            holder.mNicName = convertView.findViewById(R.id.tv_nicename);
            holder.tvCommentContent = convertView.findViewById(R.id.tv_comment_content);
            holder.tvTalkTime = convertView.findViewById(R.id.tv_talk_time);
            holder.gvTalkImg = convertView.findViewById(R.id.gv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.displayCustomIcon (mContext,holder.mHeaderView,mList.get(position).getUcavatar(),R.drawable.icon_defult_header);
        // A new listener is set on every bind so a recycled icon reports the row it now shows, not
        // the one it was created for.
        holder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemBomttonPreVersion(v);
                mListener.commentListener(position, mList.get(position).getCommentid(), mList.get(position).getNickname(), mList.get(position).getUserid(), true);
            }
        });
        holder.mNicName.setText(mList.get(position).getNickname());  //昵称
        String content = mList.get(position).getContent();

        if (TextUtils.isEmpty(content)) {
            holder.tvCommentContent.setVisibility(View.GONE);
        } else {
            holder.tvCommentContent.setVisibility(View.VISIBLE);
            // With a target nickname the text becomes "回复", the nickname in orange, then the
            // content; both pieces go through htmlEncode so markup characters in user text are
            // displayed instead of parsed by Html.fromHtml.
            String tonickname = mList.get(position).getTonickname();
            if (TextUtils.isEmpty(tonickname)) {
                holder.tvCommentContent.setText(content);
            } else {
                holder.tvCommentContent.setText(Html.fromHtml("回复<font color='#f58c28'>" + TextUtils.htmlEncode(tonickname) + "</font>："+ TextUtils.htmlEncode(content)));
            }
        }
        holder.tvTalkTime.setText(mList.get(position).getEdittime());
        //判断是否有图片，没有图片就不显示出来
        if (mList.get(position).getImage().size() > 0) {
            holder.gvTalkImg.setVisibility(View.VISIBLE);
            //使用适配器将图片加载出来
            TalkImgAdapter talkImgAdapter = new TalkImgAdapter(mList.get(position).getImage(), mContext);
            if (mList.get(position).getImage().size() >= 3) {
                holder.gvTalkImg.setVerticalSpacing(6);
                holder.gvTalkImg.setNumColumns(3);
                if (mList.get(position).getImage().size() == 4) {
                    holder.gvTalkImg.setNumColumns(2);
                }
            }
            holder.gvTalkImg.setAdapter(talkImgAdapter);
        } else {
            holder.gvTalkImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 设置评论点击回调事件
     */
    public void setOnCommentListener(OnCommentListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Stores the tapped view's top on screen plus its height plus 100 pixels; a view at y 800 that
     * is 40 tall stores 940.
     */
    public void setItemBomttonPreVersion(View v) {
        int[] positions = new int[2];
        //得到点击坐标
        v.getLocationOnScreen(positions);
        int y = positions[1];
        mClick_Y = y + v.getHeight() + 100;

    }

    public int getItemBottom() {
        return mClick_Y;
    }

    /**
     * 刷新mList数据
     */
    public void refreshData(List<ReblogsResponse.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    //ListView适配器ViewHolder减少ListView加载页面的内存、节省时间
    static class ViewHolder {
        private CircleImageView mHeaderView;  //头像
        private ImageView ivComment;  //评论图标
        private TextView mNicName;  //用户昵称
        private TextView tvCommentContent; //评论内容
        private TextView tvTalkTime;  //发表时间
        private NoScrollGridView gvTalkImg;  //图片
    }
}
