/*
 * Lists the user's prizes. Each row has an image loaded through GlideUtils, a name, a time, and a
 * divider under every row but the last. The constructor supplies the first list and setDataList
 * replaces it, which triggers a redraw. Rows are inflated once, their child views are cached in a
 * ViewHolder on the tag, and the holder is rebound for each position on reuse.
 */
package com.lorrero.dascom.module_compete.compete_six.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.SixMyPrizeResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/******************************************************************************
 * Description：我的奖品列表适配器
 ******************************************************************************/
public class MyPrizeListAdapter extends BaseAdapter {
    private final Context mContext;
    private List<SixMyPrizeResponse> mLists;

    public MyPrizeListAdapter(Context mContext, List<SixMyPrizeResponse> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Swaps in the new list by reference and redraws. The list must be non-null because getCount
     * calls size on it.
     */
    public void setDataList(List<SixMyPrizeResponse> lists) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Inflate and cache the child views only when no recycled row is passed in; otherwise
        // reuse the holder from the tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_six_my_prize_list, null);
            vh.prize_image = convertView.findViewById(R.id.prize_image);
            vh.prize_name = convertView.findViewById(R.id.prize_name);
            vh.prize_time = convertView.findViewById(R.id.prize_time);
            vh.line = convertView.findViewById(R.id.line);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        SixMyPrizeResponse sixMyPrizeResponse = mLists.get(position);
        String img = sixMyPrizeResponse.getImg();
        // A missing image URL clears the image so a recycled view does not keep the previous
        // row's image.
        if (img != null && !TextUtils.isEmpty(img)) {
            GlideUtils.displayNormal(mContext, vh.prize_image, img);
        } else {
            vh.prize_image.setImageDrawable(null);
        }
        String name = sixMyPrizeResponse.getName();
        // Name and time are cleared when empty, as the image is, so no stale text from a reused
        // row shows.
        if (name != null && !TextUtils.isEmpty(name)) {
            vh.prize_name.setText(name);
        } else {
            vh.prize_name.setText("");
        }
        String time = sixMyPrizeResponse.getTime();
        if (time != null && !TextUtils.isEmpty(time)) {
            vh.prize_time.setText(time);
        } else {
            vh.prize_time.setText("");
        }
        // The divider separates rows, so the last row hides it. With 3 prizes, positions 0 and 1
        // show the line and position 2 hides it. This is the reverse of MessageBoardInfoAdapter,
        // which shows its line only on the last row.
        if (position == mLists.size() - 1) {
            vh.line.setVisibility(View.GONE);
        } else {
            vh.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Child views looked up once per inflated row and kept as its tag.
     */
    static class ViewHolder {
        private ImageView prize_image;
        private TextView prize_name;
        private TextView prize_time;
        private View line;
    }
}
