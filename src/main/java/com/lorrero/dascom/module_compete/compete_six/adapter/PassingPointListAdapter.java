/*
 * Lists the points passed along a route. Rows are numbered from 1, and each shows whether it is
 * the latest point reached, its name, its unlock state, its distance label and whether it has a
 * prize. The list is fixed at construction, since the field is final and there is no setter, so a
 * redraw needs the caller to change that same list and notify the adapter. When a row has a name,
 * the name view is set back to wrap content and then, after layout, narrowed so it does not crowd
 * the row. Two nested post calls wait first for the row and then for the name to be measured.
 */
package com.lorrero.dascom.module_compete.compete_six.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.response.SixPassingPointListResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/******************************************************************************
 * Description：经过据点列表适配器
 ******************************************************************************/
public class PassingPointListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SixPassingPointListResponse> mLists;
    /**
     * Scratch value for the width computation in getView's posted callbacks.
     */
    private int nameWidth;

    public PassingPointListAdapter(Context mContext, List<SixPassingPointListResponse> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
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
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_passing_point_list, null);
            vh.passing_point_ranking = convertView.findViewById(R.id.passing_point_ranking);
            vh.current_point_tip = convertView.findViewById(R.id.current_point_tip);
            vh.passing_point_item_name = convertView.findViewById(R.id.passing_point_item_name);
            vh.unlocking_mileage_number = convertView.findViewById(R.id.unlocking_mileage_number);
            vh.toBe_unlock_text = convertView.findViewById(R.id.toBe_unlock_text);
            vh.passing_point_has_prize = convertView.findViewById(R.id.passing_point_has_prize);
            vh.point_info_rl = convertView.findViewById(R.id.point_info_rl);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        SixPassingPointListResponse sixPassingPointListResponse = mLists.get(position);
        // The ranking is the position plus one, so the first item shows 1; it comes from list
        // order, not from the item.
        vh.passing_point_ranking.setText(String.valueOf(position + 1));

        int isLastPid = sixPassingPointListResponse.getIsLastPid();
        // Flags other than 0 or 1 leave the tip as the recycled row had it. The unlock and prize
        // flags below work the same way.
        if (isLastPid == 1) {
            vh.current_point_tip.setVisibility(View.VISIBLE);
        } else if (isLastPid == 0) {
            vh.current_point_tip.setVisibility(View.GONE);
        }

        String pointname = sixPassingPointListResponse.getPointname();
        // An empty or null name leaves the text and the width from whatever row this view showed
        // before.
        if (pointname != null && !TextUtils.isEmpty(pointname)) {
            vh.passing_point_item_name.setText(pointname);
            ViewGroup.LayoutParams nameParams = vh.passing_point_item_name.getLayoutParams();
            nameParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh.passing_point_item_name.setLayoutParams(nameParams);
            // A final copy lets the lambdas capture the holder, since vh is reassigned and so is
            // not effectively final.
            ViewHolder finalVh = vh;
            // Cap the name width so it leaves 40dp of the row free once both views are laid out
            vh.point_info_rl.post(() -> {
                // nameWidth is an adapter field shared by all rows, so each posted callback
                // overwrites the value of the others; it is only meaningful inside a single
                // callback run.
                int rowWidth = finalVh.point_info_rl.getWidth();
                // rowWidth is captured once the row has been laid out. This inner post runs after
                // the name's own layout, so getWidth returns the wrap-content width. Example: with
                // a 300px row and dp2Px(40) giving 120px, a 250px name is over 180 and is cut to
                // 180px, while a 150px name stays at 150px.
                finalVh.passing_point_item_name.post(() -> {
                    nameWidth = finalVh.passing_point_item_name.getWidth();
                    if (nameWidth > rowWidth - Utils.dp2Px(40.0F)) {
                        nameWidth = rowWidth - Utils.dp2Px(40.0F);
                    }
                    // The cast requires the name's parent layout to supply MarginLayoutParams; any
                    // other params type throws ClassCastException here.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) finalVh.passing_point_item_name.getLayoutParams();
                    // The width is fixed in pixels; a reused row resets it to wrap content before
                    // measuring again.
                    layoutParams.width = nameWidth;
                    finalVh.passing_point_item_name.setLayoutParams(layoutParams);
                });
            });
        }

        // isUnclock 1 shows the unlocked_text string with color_46aa32 on point_unlocked_bg.
        // isUnclock 0 shows toBe_unlock_text with color_888888 on received_finish_bg.
        int isUnclock = sixPassingPointListResponse.getIsUnclock();
        if (isUnclock == 1) {
            vh.toBe_unlock_text.setText(mContext.getResources().getString(R.string.unlocked_text));
            vh.toBe_unlock_text.setTextColor(mContext.getResources().getColor(R.color.color_46aa32));
            vh.toBe_unlock_text.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                    R.drawable.point_unlocked_bg, null));
        } else if (isUnclock == 0) {
            vh.toBe_unlock_text.setText(mContext.getResources().getString(R.string.toBe_unlock_text));
            vh.toBe_unlock_text.setTextColor(mContext.getResources().getColor(R.color.color_888888));
            vh.toBe_unlock_text.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                    R.drawable.received_finish_bg, null));
        }

        String distance = sixPassingPointListResponse.getDistance();
        // The mileage_number string is formatted with the distance as its only argument. An empty
        // or null distance leaves the previous row's text in place.
        if (distance != null && !TextUtils.isEmpty(distance)) {
            String mileage_number = mContext.getResources().getString(R.string.mileage_number);
            vh.unlocking_mileage_number.setText(String.format(mileage_number, distance));
        }

        int isHasPrize = sixPassingPointListResponse.getIsHasPrize();
        // The prize icon is shown for 1 and hidden for 0.
        if (isHasPrize == 1) {
            vh.passing_point_has_prize.setVisibility(View.VISIBLE);
        } else if (isHasPrize == 0) {
            vh.passing_point_has_prize.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Child views looked up once per inflated row. point_info_rl is kept so that the row's width
     * can be read when the name is capped.
     */
    static class ViewHolder {
        private TextView passing_point_ranking;
        private ImageView current_point_tip;
        private TextView passing_point_item_name;
        private TextView unlocking_mileage_number;
        private TextView toBe_unlock_text;
        private ImageView passing_point_has_prize;
        private RelativeLayout point_info_rl;
    }
}
