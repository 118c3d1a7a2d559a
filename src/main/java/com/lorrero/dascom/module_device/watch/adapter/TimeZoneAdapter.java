/*
 * Shows the world-clock entries of WatchWorldClockActivity, where each list element is an integer
 * code from 1 to 31 that setCityName maps to a fixed city name and GMT offset string. The offset
 * is passed to WorldClockUtils.convertWorldTime, whose result becomes the row's time text. An edit
 * flag, changed through setEditZone, shows or hides the delete icon on all rows at once. A tap on
 * that icon only reports the row position to the DeleteTimeZone listener; removing the entry and
 * refreshing the list are left to that listener.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.WorldClockUtils;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.WatchWorldClockActivity;

import java.util.List;

public class TimeZoneAdapter extends BaseAdapter {

    private final WatchWorldClockActivity mContext;
    /**
     * Holds city codes, not offsets; each element is unboxed when passed to setCityName, so the
     * list must not contain null.
     */
    private final List<Integer> mLists;
    /**
     * Mutable so one adapter can switch between view and edit mode without being rebuilt.
     */
    private boolean isEditZone;
    /**
     * Null until setOnDeleteTimeZone is called; delete taps do nothing while it is null.
     */
    private DeleteTimeZone deleteZone;

    /**
     * isEditZone sets the starting mode; later changes go through setEditZone so rows already on
     * screen redraw.
     */
    public TimeZoneAdapter(WatchWorldClockActivity mContext, List<Integer> mLists, boolean isEditZone) {
        this.mContext = mContext;
        this.mLists = mLists;
        this.isEditZone = isEditZone;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so getView is never asked for a row in that case.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_world_clocks_time_zone, null);
            viewHolder.iv_delete_zone = (ImageView) convertView.findViewById(R.id.iv_delete_zone);
            viewHolder.tv_city_name = (TextView) convertView.findViewById(R.id.tv_city_name);
            viewHolder.tv_zone_time = (TextView) convertView.findViewById(R.id.tv_zone_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Passing this Integer to the int parameter of setCityName unboxes it, which throws
        // NullPointerException for a null element.
        Integer timeZone = mLists.get(position);
        setCityName(viewHolder,timeZone);

        // Visibility depends only on isEditZone, the same for every row; both branches are set
        // because recycled views keep their previous state.
        if (isEditZone) {
            viewHolder.iv_delete_zone.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_delete_zone.setVisibility(View.GONE);
        }
        // Rebound on every getView so the captured position is the one this view currently shows;
        // after an entry is removed, positions only line up again once the list has been redrawn.
        viewHolder.iv_delete_zone.setOnClickListener(view -> {
            if (deleteZone != null) {
                deleteZone.deleteCity(position);
            }
        });

        return convertView;
    }

    /**
     * notifyDataSetChanged makes the AdapterView rebind its rows, which is what applies the new
     * flag to delete icons already on screen; setting the field alone would leave them unchanged
     * until they are rebound.
     */
    public void setEditZone(boolean isEditZone) {
        this.isEditZone = isEditZone;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null turns delete taps back into no-ops.
     */
    public void setOnDeleteTimeZone(DeleteTimeZone deleteZone) {
        this.deleteZone = deleteZone;
    }

    /**
     * Maps a code to the city label and to the time text that WorldClockUtils.convertWorldTime
     * builds from a fixed offset string. Several codes share one offset, for example 1, 7, 16, 21
     * and 28 all use GMT+8, so those rows show the same time under different names. Codes outside
     * 1 to 31 match no case and set neither text, so a recycled row keeps the previous row's city
     * and time.
     */
    private void setCityName(ViewHolder viewHolder,int timeZone){
        switch (timeZone){
            // Offsets are written as whole hours such as GMT+8, GMT-5 or GMT+0; only codes 8 and
            // 24 use the hours-and-minutes form GMT+05:30.
            case 1:
                viewHolder.tv_city_name.setText("北京");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+8"));
                break;
            case 2:
                viewHolder.tv_city_name.setText("华盛顿");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-5"));
                break;
            case 3:
                viewHolder.tv_city_name.setText("伦敦");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+0"));
                break;
            case 4:
                viewHolder.tv_city_name.setText("巴黎");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
            case 5:
                viewHolder.tv_city_name.setText("纽约");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-5"));
                break;
            case 6:
                viewHolder.tv_city_name.setText("东京");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+9"));
                break;
            case 7:
                viewHolder.tv_city_name.setText("上海");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+8"));
                break;
            case 8:
                viewHolder.tv_city_name.setText("孟买");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+05:30"));
                break;
            case 9:
                viewHolder.tv_city_name.setText("悉尼");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+11"));
                break;
            case 10:
                viewHolder.tv_city_name.setText("洛杉矶");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-8"));
                break;
            case 11:
                viewHolder.tv_city_name.setText("莫斯科");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+3"));
                break;
            case 12:
                viewHolder.tv_city_name.setText("柏林");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
            case 13:
                viewHolder.tv_city_name.setText("罗马");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
            case 14:
                viewHolder.tv_city_name.setText("伊斯坦布尔");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+3"));
                break;
            case 15:
                viewHolder.tv_city_name.setText("开罗");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+2"));
                break;
            case 16:
                viewHolder.tv_city_name.setText("南京");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+8"));
                break;
            case 17:
                viewHolder.tv_city_name.setText("温哥华");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-8"));
                break;
            case 18:
                viewHolder.tv_city_name.setText("芝加哥");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-6"));
                break;
            case 19:
                viewHolder.tv_city_name.setText("里约热内卢");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-3"));
                break;
            case 20:
                viewHolder.tv_city_name.setText("阿姆斯特丹");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
            case 21:
                viewHolder.tv_city_name.setText("新加坡");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+8"));
                break;
            case 22:
                viewHolder.tv_city_name.setText("首尔");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+9"));
                break;
            case 23:
                viewHolder.tv_city_name.setText("墨尔本");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+11"));
                break;
            case 24:
                viewHolder.tv_city_name.setText("新德里");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+05:30"));
                break;
            case 25:
                viewHolder.tv_city_name.setText("堪培拉");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+11"));
                break;
            case 26:
                viewHolder.tv_city_name.setText("巴西利亚");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-3"));
                break;
            case 27:
                viewHolder.tv_city_name.setText("墨西哥城");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT-6"));
                break;
            case 28:
                viewHolder.tv_city_name.setText("香港");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+8"));
                break;
            case 29:
                viewHolder.tv_city_name.setText("斯德哥尔摩");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
            case 30:
                viewHolder.tv_city_name.setText("巴塞罗那");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
            case 31:
                viewHolder.tv_city_name.setText("慕尼黑");
                viewHolder.tv_zone_time.setText(WorldClockUtils.convertWorldTime("GMT+1"));
                break;
        }
    }

    /**
     * Stored in each row's tag so rebinding skips findViewById; there is one holder per inflated
     * view.
     */
    static class ViewHolder {
        private ImageView iv_delete_zone;
        private TextView tv_city_name;
        private TextView tv_zone_time;
    }

    /**
     * Receives the position within mLists of the row whose delete icon was tapped.
     */
    public interface DeleteTimeZone {
        void deleteCity(int position);
    }

}
