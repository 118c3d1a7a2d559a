/*
 * Lists the replies under one post in a ListView, each row showing HTML content with inline images
 * and an optional picture grid. getView reuses rows through a ViewHolder tag. On each bind it
 * renders the content with Html.fromHtml and a CommentImageGetter tied to the row's TextView, then
 * sizes the picture grid by image count. Tapping a row passes the reply's comment id, nickname and
 * user id to the SendCommentListener with isreply true. The listener is read at tap time, so it
 * must be set before the user can tap a row.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_http.response.DynamicResponse;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.CommentImageGetter;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference and read without a null check by getCount and getView, so it must be
     * non-null.
     */
    private List<DynamicResponse.BlogBean.CommentsBean.ReblogBean> mReblogs;

    public CommentListAdapter(Context context, List<DynamicResponse.BlogBean.CommentsBean.ReblogBean> mReblogs) {
        mContext = context;
        this.mReblogs = mReblogs;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mReblogs.size();
    }

    @Override
    public Object getItem(int position) {
        return mReblogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_talk_comment_list, null);
            holder.llCommentItem = (RelativeLayout) convertView.findViewById(R.id.ll_comment_item);
            holder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.gvTalkImg = convertView.findViewById(R.id.gv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebound on every call so a recycled row reports the position it currently shows.
        holder.llCommentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取评论的用户
                String tonickname = mReblogs.get(position).getNickname();
                // Fixed arguments for a reply tap: pid is the string "-100", while path and
                // content are empty strings.
                mListener.sendComment(mReblogs.get(position).getCommentid(), String.valueOf(-100), "", tonickname,
                        mReblogs.get(position).getUserid(), position, true, "");
            }
        });
        String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        mReblogs.get(position).getContent().contains("回复" + mReblogs.get(position).getTonickname());

        // A new image getter per bind, bound to this row's TextView, supplies the drawables for
        // img tags found in the content.
        CommentImageGetter imageGetter = new CommentImageGetter(holder.tvComment, mContext);
        CharSequence charSequence = Html.fromHtml(mReblogs.get(position).getContent(), imageGetter, null);
        holder.tvComment.setText(charSequence);

        // Every image count sets both columns and spacing, so a recycled grid never keeps an
        // earlier row's layout. 1 or 2 images give one column with no spacing, 3 gives 3 columns,
        // 4 gives 2 columns as a 2x2 layout, and 5 or more give 3 columns, all of the last three
        // with spacing 6.
        if (mReblogs.get(position).getImage().size() > 0) {
            holder.gvTalkImg.setVisibility(View.VISIBLE);
            TalkImgAdapter talkImgAdapter = new TalkImgAdapter(mReblogs.get(position).getImage(), mContext);
            if (mReblogs.get(position).getImage().size() >= 3) {
                holder.gvTalkImg.setVerticalSpacing(6);
                holder.gvTalkImg.setNumColumns(3);
                if (mReblogs.get(position).getImage().size() == 4) {
                    holder.gvTalkImg.setNumColumns(2);
                }
            } else {
                holder.gvTalkImg.setVerticalSpacing(0);
                holder.gvTalkImg.setNumColumns(1);
            }
            holder.gvTalkImg.setAdapter(talkImgAdapter);
        } else {
            holder.gvTalkImg.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static class ViewHolder {
        RelativeLayout llCommentItem;
        TextView tvComment;
        NoScrollGridView gvTalkImg;
    }

    /**
     * Set through setSendCommentListener and read only when a row is tapped.
     */
    private SendCommentListener mListener;

    public interface SendCommentListener {
        void sendComment(String id, String pid, String path, String tonickname, String toid, int position, boolean isreply, String content);
    }

    public void setSendCommentListener(SendCommentListener listener) {
        mListener = listener;
    }

}
