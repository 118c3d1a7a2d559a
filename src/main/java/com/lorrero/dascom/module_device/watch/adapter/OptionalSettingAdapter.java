/*
 * Binds WatchChooseAppResponse items to rows with a used marker, an icon, a title and a setting
 * text, for a FragmentActivity. A single isUsed value per adapter decides whether every row shows
 * the used marker and whether the world-clock row offers the setting text, which opens
 * WatchWorldClockActivity. Icons go through GlideUtils with each item's icon URL plus a local
 * drawable chosen by the item's id. Icon loading is skipped whenever
 * OptionalSettingFragment.isDestroy returns true for the activity.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.WatchChooseAppResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.WatchWorldClockActivity;
import com.lorrero.dascom.module_device.watch.fragment.OptionalSettingFragment;

import java.util.List;

public class OptionalSettingAdapter extends BaseAdapter {
    private final FragmentActivity mContext;
    /**
     * Assigned only in the constructor; the caller's list is read directly on every bind.
     */
    private List<WatchChooseAppResponse> mLists;
    /**
     * Fixed for the adapter's lifetime: 1 shows the used marker and allows the world-clock setting
     * text, 0 hides the marker.
     */
    private final int isUsed;


    public OptionalSettingAdapter(FragmentActivity mContext, List<WatchChooseAppResponse> mLists,int isUsed) {
        this.mContext = mContext;
        this.mLists = mLists;
        this.isUsed = isUsed;
    }

    @Override
    public int getCount() {
        // A null list yields a count of 0, so getView is never asked for a row in that case.
        if (mLists != null && mLists.size() >= 0) {
            return mLists.size();
        } else {
            return 0;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the inflater does not apply the row root's XML
            // layout parameters relative to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_optional_list_show, null);
            viewHolder.iv_used_icon = (ImageView) convertView.findViewById(R.id.iv_used_icon);
            viewHolder.optional_icon = (ImageView) convertView.findViewById(R.id.optional_icon);
            viewHolder.optional_title = (TextView) convertView.findViewById(R.id.optional_title);
            viewHolder.tv_setting = (TextView) convertView.findViewById(R.id.tv_setting);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WatchChooseAppResponse watchChooseAppResponse = mLists.get(position);
        String appName = watchChooseAppResponse.getName();

        // Only 1 and 0 are handled; any other value leaves the marker at whatever visibility the
        // fresh or recycled view already has.
        if (isUsed == 1) {
            viewHolder.iv_used_icon.setVisibility(View.VISIBLE);
        } else if (isUsed == 0) {
            viewHolder.iv_used_icon.setVisibility(View.GONE);
        }

        // The setting text appears only for the item whose name equals this literal, and only when
        // isUsed is 1. Every other row gets INVISIBLE, which keeps the text's space in the layout,
        // unlike GONE.
        if (("世界时钟").equals(appName)){
            if (isUsed == 1){
                viewHolder.tv_setting.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_setting.setVisibility(View.INVISIBLE);
            }
        }else{
            viewHolder.tv_setting.setVisibility(View.INVISIBLE);
        }

        String icon = watchChooseAppResponse.getIconUrl();
        int id = watchChooseAppResponse.getId();
        // When this check returns true for mContext, no load is started and optional_icon keeps
        // what it had.
        if (!OptionalSettingFragment.isDestroy(mContext)) {
            // The id picks the local drawable handed to GlideUtils together with the URL; for
            // example id 4 pairs the URL with icon_optional_timer. Ids outside 1 to 14 fall to
            // default and set no image, so a recycled row keeps the previous row's icon.
            switch (id) {
                case 1: //呼吸
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_breathe);
                    break;
                case 2://慢跑
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_met);
                    break;
                case 3://语音助手
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_voice_assistant);
                    break;
                case 4://定时器
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_timer);
                    break;
                case 5://秒表
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_stopwatch);
                    break;
                case 6://计算器
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_calculator);
                    break;
                case 7://闹钟
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_clock);
                    break;
                case 8://手电筒
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_flashlight);
                    break;
                case 9://查找手机
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_find_phone);
                    break;
                case 10://世界时钟
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_world_clock);
                    break;
                case 11://番茄钟
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_tomato_clock);
                    break;
                case 12://女性健康
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_women_health);
                    break;
                case 13://血糖
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_sugar);
                    break;
                case 14://血压
                    GlideUtils.displayCustomIcon(mContext, viewHolder.optional_icon, icon, R.drawable.icon_optional_blood);
                    break;
                default:
                    break;
            }
        }
        // The title always comes from getName, independent of the id used to pick the icon.
        viewHolder.optional_title.setText(appName);
        // Attached to every row regardless of the item, but only the world-clock row with isUsed 1
        // has a visible setting text to tap; each tap starts a new WatchWorldClockActivity from
        // mContext.
        viewHolder.tv_setting.setOnClickListener((v)->{
            mContext.startActivity(new Intent(mContext, WatchWorldClockActivity.class));
        });
        return convertView;
    }

    /**
     * Stored in each row's tag so rebinding skips the findViewById lookups.
     */
    static class ViewHolder {
        private ImageView iv_used_icon;
        private ImageView optional_icon;
        private TextView optional_title;
        private TextView tv_setting;
    }

}
