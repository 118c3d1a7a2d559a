/*
 * Renders locally stored reply entities in a ListView as HTML content plus an optional picture
 * grid, with no tap handling. getView counts the row's images first. A recycled row whose grid was
 * switched to a 3-or-more layout, marked by ViewHolder.gridChanged, is discarded and re-inflated
 * when this row has 1 or 2 images. Content goes through Html.fromHtml with a CommentImageGetter
 * bound to the row's TextView, and the grid is shown, sized or hidden from the image count.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_db.entity.ReblogInfo;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.CommentImageGetter;

import java.util.List;

public class LocalFriendTalkCommentListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ReblogInfo> mReblogs;

    public LocalFriendTalkCommentListAdapter(Context context, List<ReblogInfo> mReblogs) {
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
        // A row is inflated when the ListView has none to recycle, or when the recycled grid was
        // changed for 3 or more images and this row needs the layout's own grid settings. The
        // holder in the tag keeps the two views looked up once.
        int imageCount = mReblogs.get(position).getImageList().size();
        if (convertView == null
                || (imageCount > 0 && imageCount < 3 && ((ViewHolder) convertView.getTag()).gridChanged)) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_talk_comment_list, null);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.gvTalkImg = convertView.findViewById(R.id.gv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        mReblogs.get(position).getContent().contains("回复" + mReblogs.get(position).getTonickname());

        // A new image getter per bind, tied to this row's TextView, resolves img tags in the
        // content.
        CommentImageGetter imageGetter = new CommentImageGetter(holder.tvContent, mContext);
        CharSequence charSequence = Html.fromHtml(mReblogs.get(position).getContent(), imageGetter, null);
        holder.tvContent.setText(charSequence);

        if (mReblogs.get(position).getImageList().size() > 0) {
            holder.gvTalkImg.setVisibility(View.VISIBLE);
            TalkImgAdapter talkImgAdapter = new TalkImgAdapter(mReblogs.get(position).getImageList(), mContext);
            // 3 images give 3 columns, 4 give 2 columns as a 2x2 layout, and 5 or more give 3
            // columns, all with spacing 6. gridChanged is set so that a later row with 1 or 2
            // images re-inflates instead of inheriting this layout.
            if (mReblogs.get(position).getImageList().size() >= 3) {
                holder.gridChanged = true;
                holder.gvTalkImg.setVerticalSpacing(6);
                holder.gvTalkImg.setNumColumns(3);
                if (mReblogs.get(position).getImageList().size() == 4) {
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
     * gridChanged starts false on each new holder and is never cleared, so a holder stays marked
     * until its row is inflated again.
     */
    public static class ViewHolder {
        TextView tvContent;
        NoScrollGridView gvTalkImg;
        boolean gridChanged;
    }
}
