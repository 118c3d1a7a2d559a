/*
 * Renders the comment rows under one post: each Reblog becomes one TextView line plus an optional
 * image grid. getView builds the line in a SpannableStringBuilder, either "name 回复 target:content"
 * when the comment targets a user or "name:content" otherwise. It attaches CommentNameClick spans
 * to names, a CommentContentClick span to the content and colour spans to each, then passes the
 * text through TextUtil.parseEmoJi. Every piece goes through toDBC before it is appended, and the
 * listener from setOnToUserCommentListener is handed to each content span when its row is bound.
 */
package com.lorrero.dascom.module_community.adapter;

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

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.CommentContentClick;
import com.lorrero.dascom.module_community.view.CommentNameClick;

import java.util.List;

public class ServerFriendTalkCommentAdapter extends BaseAdapter {
    /**
     * The adapter keeps the caller's list reference, not a copy, and has no method of its own to
     * replace it.
     */
    private List<FriendCircleResponse.ListBean.CommentsBean.Reblog> mReblogs;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The listener is read when a row is bound, not when it is clicked: each content span receives
     * the value held at that moment, so spans built before setOnToUserCommentListener carry the
     * earlier value.
     */
    public OnToUserCommentListener mListener;
    private String mBlogId;
    /**
     * pageType, type and from are passed unchanged into every CommentNameClick.
     */
    private String type;
    private String from;
    private String pageType;

    public ServerFriendTalkCommentAdapter(Context context, String blogId, List<FriendCircleResponse.ListBean.CommentsBean.Reblog> reblogs, String pageType, String type, String from) {
        this.mContext = context;
        this.mReblogs = reblogs;
        this.mBlogId = blogId;
        this.type = type;
        this.from = from;
        this.pageType = pageType;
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
        // Ids are positions, so an id does not follow its item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row brings its ViewHolder back through the view tag, so the findViewById
        // lookups run once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_talk_comment_list, null);
            holder.tvComment = convertView.findViewById(R.id.tv_comment_content);
            holder.gvTalkImg = convertView.findViewById(R.id.gv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        // The reply form is chosen whenever touserid is anything but the string "0", null
        // included, since "0".equals(null) is false.
        if (!"0".equals(mReblogs.get(position).getTouserid())) {/*回复某人*/
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String fromNickname = mReblogs.get(position).getNickname();
            String toNickname = mReblogs.get(position).getTonickname();
            // Only the target nickname is defaulted here; a null sender nickname still becomes ""
            // because toDBC returns "" for null.
            if (toNickname == null) {
                toNickname = "";
            }
            String name = fromNickname;
            name = toDBC(name);
            ssb.append(name);/*昵称*/
            ssb.setSpan(new CommentNameClick(mContext, mReblogs.get(position).getNickname(), mReblogs.get(position).getUserid(), mReblogs.get(position).getUcavatar(), pageType,type,from), 0, name.length(), 0);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), 0, name.length(), 0);
            ssb.append(toDBC(" 回复 "));
            // Example: sender "Ann" and target "Bo" give "Ann 回复 " of length 7, so replyIndex is
            // 7, the target spans 7 to 9, the colon sits at 9 and replyNameIndex is 10, where the
            // content begins.
            int replyIndex = ssb.length();
            ssb.append(toDBC(toNickname) + ":");/*回复*/
            int replyNameIndex = ssb.length();
            // The target span gets touserid and an empty avatar, and ends before the colon, so the
            // colon is neither linked nor coloured.
            ssb.setSpan(new CommentNameClick(mContext, mReblogs.get(position).getTonickname(), mReblogs.get(position).getTouserid(), "", pageType,type,from), replyIndex, replyIndex + toNickname.length(), 0);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), replyIndex, replyIndex + toNickname.length(), 0);
            ssb.append(toDBC(mReblogs.get(position).getContent()));/*评论内容*/
            // The content span runs from replyNameIndex for the converted content length. toDBC keeps
            // the length unchanged, so the indexes still line up after conversion.
            ssb.setSpan(new CommentContentClick(mContext, mListener, mBlogId, mReblogs.get(position).getCommentid(), mReblogs.get(position).getNickname(), mReblogs.get(position).getTonickname(), mReblogs.get(position).getUserid(), position), replyNameIndex, replyNameIndex + toDBC(mReblogs.get(position).getContent()).length(), 0);
            /*黑色字体*/
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), replyNameIndex, replyNameIndex + toDBC(mReblogs.get(position).getContent()).length(), 0);
            SpannableString spannableString = new SpannableString(ssb);
            SpannableString replySpannableString = TextUtil.parseEmoJi(mContext, spannableString);
            holder.tvComment.setText(replySpannableString);
            // LinkMovementMethod lets the TextView route taps to clickable spans in its text; both
            // branches set it, so every bound row has it.
            holder.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        } else {/*直接评论*/
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String fromNickname = mReblogs.get(position).getNickname();
            if (fromNickname == null) {
                fromNickname = "";
            }
            String name = fromNickname;
            // Here the colon is appended with the name, but the spans stop at name.length(), so
            // "Ann:" links and colours only "Ann" and commentIndex is 4. An empty nickname yields
            // empty spans and a line starting with ":".
            ssb.append(toDBC(name + ":"));/*昵称*/
            ssb.setSpan(new CommentNameClick(mContext, mReblogs.get(position).getNickname(), mReblogs.get(position).getUserid(), mReblogs.get(position).getUcavatar(), pageType,type,from), 0, name.length(), 0);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#576B95")), 0, name.length(), 0);
            int commentIndex = ssb.length();
            ssb.append(toDBC(mReblogs.get(position).getContent()));/*评论内容*/
            ssb.setSpan(new CommentContentClick(mContext, mListener, mBlogId, mReblogs.get(position).getCommentid(), mReblogs.get(position).getNickname(), mReblogs.get(position).getTonickname(), mReblogs.get(position).getUserid(), position), commentIndex, commentIndex + toDBC(mReblogs.get(position).getContent()).length(), 0);
            /*黑色字体*/
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), commentIndex, commentIndex + toDBC(mReblogs.get(position).getContent()).length(), 0);
            SpannableString spannableString = new SpannableString(ssb);
            SpannableString spannableString1 = TextUtil.parseEmoJi(mContext, spannableString);
            holder.tvComment.setText(spannableString1);
            holder.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A comment without images sets the grid to GONE, so a reused row does not keep the
        // previous comment's pictures; with images a new TalkImgAdapter is built on every bind.
        if (mReblogs.get(position).getImage().size() > 0) {
            holder.gvTalkImg.setVisibility(View.VISIBLE);
            TalkImgAdapter talkImgAdapter = new TalkImgAdapter(mReblogs.get(position).getImage(), mContext);
            // Three or more images use 3 columns, except exactly 4, which use 2 columns (a 2x2
            // grid). One or two images use the layout's single column.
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

    public void setOnToUserCommentListener(OnToUserCommentListener mListener) {
        this.mListener = mListener;
    }

    /**
     * This adapter stores the callback and passes it to CommentContentClick but makes no call on
     * it itself, so its arguments come from that span.
     */
    public interface OnToUserCommentListener {
        void onCommentListener(String blogId, String commentId, String fromNickname, String toNickname, String touserid, int cNum, boolean ifLayerMaster, String contentwhole);

    }

    public static class ViewHolder {
        TextView tvComment;
        TextView tvNiceName;
        NoScrollGridView gvTalkImg;
    }

    /**
     * Converts full-width characters to half-width one char for one, so the length never changes,
     * which the span indexes in getView depend on. Null or empty input gives "".
     */
    public static String toDBC(String input) {
        if (TextUtils.isEmpty(input)) return "";
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, mapped to the ASCII space 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            // Full-width forms 65281 to 65374 (U+FF01 to U+FF5E) shift down by 65248 to ASCII 33
            // to 126; for example full-width 'Ａ' (65313) becomes 'A' (65). All other characters
            // pass through.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
