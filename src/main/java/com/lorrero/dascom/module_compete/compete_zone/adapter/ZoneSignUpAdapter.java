/*
 * Binds sign-up and vote activity entries to list rows with a logo, name, activity time,
 * participant count and a status label. The label's color, background and text come from the
 * entry's type combined with its issign code. Each row is reset before binding because row views
 * are recycled through a ViewHolder in the view tag. setNewData only replaces the list reference,
 * so the new entries appear after the caller triggers notifyDataSetChanged.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CustomRadiusImageView;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class ZoneSignUpAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount and getView call into it directly.
     */
    private List<ZoneHomeInfo.ActiveSignBean> mList;
    private final Context mContext;

    public ZoneSignUpAdapter(Context mContext,List<ZoneHomeInfo.ActiveSignBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the list without notifying observers, so rows and row count stay stale until the
     * caller calls notifyDataSetChanged.
     */
    public void setNewData(List<ZoneHomeInfo.ActiveSignBean> list){
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates the row and looks up its children only when no recycled view is passed in.
        // Otherwise the tagged holder is reused.
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zone_sign_up,null);
            viewHolder.sign_up_image = view.findViewById(R.id.sign_up_image);
            viewHolder.sign_up_name = view.findViewById(R.id.sign_up_name);
            viewHolder.sign_up_time = view.findViewById(R.id.sign_up_time);
            viewHolder.sign_up_number = view.findViewById(R.id.sign_up_number);
            viewHolder.action_status = view.findViewById(R.id.action_status);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ZoneHomeInfo.ActiveSignBean activeSignBean = mList.get(i);
        String type = activeSignBean.getType();
        String issign = activeSignBean.getIssign();

        // Type "0" is a sign-up item and "1" is a vote item. Each sets its own text color and
        // background. Any other type shows no status text or background.
        viewHolder.action_status.setText("");
        viewHolder.action_status.setBackground(null);
        if ("0".equals(type)){
            // Resources.getColor with a theme argument requires API level 23 or higher.
            viewHolder.action_status.setTextColor(mContext.getResources().getColor(R.color.white,null));
            viewHolder.action_status.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.zone_sign_up_status_bg,null));
            // A switch on a String throws NullPointerException when issign is null. An unmatched
            // value leaves the text empty.
            switch (issign){
                case "0":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.sign_up_preheat));
                    break;
                case "1":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.sign_up_done));
                    break;
                case "2":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.sign_up_doing));
                    break;
                case "3":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.sign_up_finish));
                    break;
            }
        }else if ("1".equals(type)){
            viewHolder.action_status.setTextColor(mContext.getResources().getColor(R.color.color_46aa32,null));
            viewHolder.action_status.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.zone_vote_status_bg,null));
            // Vote items have three issign codes, "0" to "2", while sign-up items have four, so
            // "3" here leaves the text cleared.
            switch (issign){
                case "0":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.vote_start));
                    break;
                case "1":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.vote_doing));
                    break;
                case "2":
                    viewHolder.action_status.setText(mContext.getResources().getString(R.string.vote_finish));
                    break;
            }
        }


        String logo = activeSignBean.getLogo();
        // Empty logo, name, time or people values clear the recycled row's content.
        if (logo != null && !TextUtils.isEmpty(logo)) {
            GlideUtils.displayNormalCommon(mContext,viewHolder.sign_up_image,logo);
        } else {
            viewHolder.sign_up_image.setImageDrawable(null);
        }

        String name = activeSignBean.getName();
        if (name != null && !TextUtils.isEmpty(name)) {
            viewHolder.sign_up_name.setText(name);
        } else {
            viewHolder.sign_up_name.setText("");
        }

        String tampstime = activeSignBean.getTampstime();
        if (tampstime != null && !TextUtils.isEmpty(tampstime)) {
            // The time is shown after a fixed label prefix written in the code rather than taken
            // from a string resource.
            viewHolder.sign_up_time.setText("活动时间："+ tampstime);
        } else {
            viewHolder.sign_up_time.setText("");
        }

        String people = activeSignBean.getPeople();
        if (people != null && !TextUtils.isEmpty(people)) {
            // The participant count is passed to String.format as the single argument for the
            // resource's format placeholder.
            String active_join_number = mContext.getResources().getString(R.string.active_join_number);
            viewHolder.sign_up_number.setText(String.format(active_join_number,people));
        } else {
            viewHolder.sign_up_number.setText("");
        }
        return view;
    }

    /**
     * Holds the row's child views so each inflated row is looked up only once.
     */
    static class ViewHolder{
        private CustomRadiusImageView sign_up_image;
        private TextView sign_up_name;
        private TextView sign_up_time;
        private TextView sign_up_number;
        private TextView action_status;
    }
}
