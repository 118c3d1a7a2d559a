/*
 * Renders the comments under a collected post. Each row builds a styled string: the commenter's
 * name, or "name 回复 target:" for a reply, in a link color, followed by the comment body in black.
 * The body carries a click span, and the whole string goes through emoji parsing before it is
 * shown. Below the text, a grid of the comment's images is shown with a column count chosen from
 * how many there are, or hidden when there are none. Names and body pass through toDBC first,
 * which keeps their lengths, so the span offsets stay valid.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_http.response.TrendCollectResponse;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.utils.CollectCommentContentClick;

import java.util.List;

public class TrendCollectCommentAdapter extends BaseAdapter {

    private final String mBlogId;
    private final List<TrendCollectResponse.CommentsBean.ReblogBean> mReblogs;
    /**
     * Read each time a row is bound and handed to that row's click span, so a listener set later
     * only reaches rows bound afterwards.
     */
    public OnToUserCommentListener mListener;
    private final Context mContext;
    private final LayoutInflater mInflater;

    public TrendCollectCommentAdapter(Context context, String blogid, List<TrendCollectResponse.CommentsBean.ReblogBean> reblogs) {
        mContext = context;
        mReblogs = reblogs;
        mBlogId = blogid;
        mInflater = LayoutInflater.from(mContext);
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

    public static class ViewHolder {
        TextView tvComment;
        NoScrollGridView gvTalkImg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_trend_comment_collect, null);
            holder.tvComment = convertView.findViewById(R.id.tv_comment_content);
            holder.gvTalkImg = convertView.findViewById(R.id.gv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String nickname = mReblogs.get(position).getNickname();
        String tonickname;
        // A touserid of "0" marks a plain comment; any other value, including null, takes the
        // reply branch.
        if ("0".equals(mReblogs.get(position).getTouserid())) {//不是回复
            if (nickname == null) nickname = "";
            builder.append(toDBC(nickname + ":"));
            // Uses the raw nickname length, which toDBC does not change, so the span ends right
            // before the colon. For "Al" the text is "Al:" and the span covers 0 to 2.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), 0, nickname.length(), 0);
            int start = builder.length();

            builder.append(toDBC(mReblogs.get(position).getContent()));
            CollectCommentContentClick clickableSpan = new CollectCommentContentClick(mContext, mListener, mBlogId,
                    mReblogs.get(position).getCommentid(), mReblogs.get(position).getNickname(),
                    mReblogs.get(position).getTonickname(), mReblogs.get(position).getUserid(), position);
            // The click span and the black color span cover exactly the converted body. A null or
            // empty body becomes "" and gives a zero-length span at the end.
            builder.setSpan(clickableSpan, start, start + toDBC(mReblogs.get(position).getContent()).length(), 0);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start, start + toDBC(mReblogs.get(position).getContent()).length(), 0);
            // Emoji parsing runs on a copy that already carries the color and click spans.
            SpannableString spannableString = new SpannableString(builder);
            spannableString = TextUtil.parseEmoJi(mContext, spannableString);
            holder.tvComment.setText(spannableString);
        } else {
            if (nickname == null) nickname = "";
            tonickname = mReblogs.get(position).getTonickname();
            if (tonickname == null) tonickname = "";
            builder.append(toDBC(nickname + " 回复 " + tonickname + ":"));
            //设置颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), 0, nickname.length(), 0);
            // The target-name span stops one short of the end to leave out the colon. For "A 回复
            // Bo:" (length 8) it runs from 8 − 3 = 5 to 7, covering "Bo".
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), builder.length() - (tonickname.length() + 1),
                    builder.length() - 1, 0);
            int start = builder.length();
            builder.append(toDBC(mReblogs.get(position).getContent()));
            CollectCommentContentClick clickableSpan = new CollectCommentContentClick(mContext, mListener, mBlogId,
                    mReblogs.get(position).getCommentid(), mReblogs.get(position).getNickname(),
                    mReblogs.get(position).getTonickname(), mReblogs.get(position).getUserid(), position);
            builder.setSpan(clickableSpan, start, start + toDBC(mReblogs.get(position).getContent()).length(), 0);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start, start + toDBC(mReblogs.get(position).getContent()).length(), 0);
            SpannableString spannableString = new SpannableString(builder);
            spannableString = TextUtil.parseEmoJi(mContext, spannableString);
            holder.tvComment.setText(spannableString);
        }
        // LinkMovementMethod lets taps reach the click spans inside the text.
        holder.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        if (mReblogs.get(position).getImage().size() > 0) {
            holder.gvTalkImg.setVisibility(View.VISIBLE);
            CollectTalkImgAdapter imgAdapter = new CollectTalkImgAdapter(mReblogs.get(position).getImage(), mContext);
            // Three or more images use three columns. Exactly four use two columns, giving a 2×2
            // grid. One or two images use the layout's single column.
            if (mReblogs.get(position).getImage().size() >= 3) {
                holder.gvTalkImg.setVerticalSpacing(6);
                holder.gvTalkImg.setNumColumns(3);
                if (mReblogs.get(position).getImage().size() == 4) {
                    holder.gvTalkImg.setNumColumns(2);
                }
            } else {
                // Spacing is reset along with the column count, since a recycled row may still
                // hold a previous row's settings.
                holder.gvTalkImg.setVerticalSpacing(0);
                holder.gvTalkImg.setNumColumns(1);
            }
            holder.gvTalkImg.setAdapter(imgAdapter);
        } else {
            holder.gvTalkImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setOnToUserCommentListener(OnToUserCommentListener listener) {
        mListener = listener;
    }

    // 全角转半角
    public static String toDBC(String input) {
        // Converts full-width characters to half-width one for one. The ideographic space 12288
        // becomes a plain space 32, and chars 65281 to 65374 shift down by 65248, so 65313 becomes
        // 65. The length never changes, and empty or null input returns "" at once.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);

    }

    public interface OnToUserCommentListener {
        void onCommentListener(String blogId, String commentId, String touserId, String callBackStr, String realName, int postion, boolean isDelete, String commentsUid);
    }

}
