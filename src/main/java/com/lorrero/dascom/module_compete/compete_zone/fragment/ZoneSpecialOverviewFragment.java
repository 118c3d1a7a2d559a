/*
 * Shows three rows of counts and rates, named province, city and county, read from a
 * ZoneHomeInfo.WalkinfoBean and tinted with one colour value. setNewData stores its input in
 * pending fields, and renderPendingData draws it from both setNewData and onCreateView, so the
 * data may arrive before or after the views. Every figure falls back to "0" when missing, and each
 * render sets all six numbers and recolours all twelve views.
 */
package com.lorrero.dascom.module_compete.compete_zone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.ColorUtils;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

public class ZoneSpecialOverviewFragment extends BaseFragment{

    private View view;
    private Context mContext;

    private TextView province_number;
    private TextView province_unit;
    private TextView province_rate;
    private TextView province_rate_unit;
    private TextView city_number;
    private TextView city_unit;
    private TextView city_rate;
    private TextView city_rate_unit;

    private TextView county_number;
    private TextView county_unit;
    private TextView county_rate;
    private TextView county_rate_unit;

    /**
     * Last arguments of setNewData; they stay until replaced, so later re-renders reuse them.
     */
    private ZoneHomeInfo.WalkinfoBean pendingWalkInfo;
    private String pendingColorValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container attaches the returned view.
        view = inflater.inflate(R.layout.fragment_zone_special_overview, container, false);
        mContext = getLifecycleActivity();
        initView();
        // Draws data that was set before the view was inflated.
        renderPendingData();
        return view;
    }

    private void initView() {

        province_number = (TextView) view.findViewById(R.id.province_number);
        province_unit = (TextView) view.findViewById(R.id.province_unit);
        province_rate = (TextView) view.findViewById(R.id.province_rate);
        province_rate_unit = (TextView) view.findViewById(R.id.province_rate_unit);

        city_number = (TextView) view.findViewById(R.id.city_number);
        city_unit = (TextView) view.findViewById(R.id.city_unit);
        city_rate = (TextView) view.findViewById(R.id.city_rate);
        city_rate_unit = (TextView) view.findViewById(R.id.city_rate_unit);

        county_number = (TextView) view.findViewById(R.id.county_number);
        county_unit = (TextView) view.findViewById(R.id.county_unit);
        county_rate = (TextView) view.findViewById(R.id.county_rate);
        county_rate_unit = (TextView) view.findViewById(R.id.county_rate_unit);
    }

    /**
     * Stores the bean and colour, then draws them at once if the views exist; otherwise
     * onCreateView will.
     */
    public void setNewData(ZoneHomeInfo.WalkinfoBean walkinfoBean,String colorValue) {
        this.pendingWalkInfo = walkinfoBean;
        this.pendingColorValue = colorValue;
        renderPendingData();
    }

    private void renderPendingData() {
        ZoneHomeInfo.WalkinfoBean walkinfoBean = this.pendingWalkInfo;
        // province_number stands in for all twelve views, which initView assigns together.
        if (walkinfoBean == null || province_number == null) {
            return;
        }
        String activeUserCount = walkinfoBean.getActiveUserCount();
        String allProvinceLorreRoRate = walkinfoBean.getAllProvinceLorreRoRate();

        String provinceGroupUserCount = walkinfoBean.getProvinceGroupUserCount();
        String provinceLorreRoRate = walkinfoBean.getProvinceLorreRoRate();

        String groupUserCount = walkinfoBean.getGroupUserCount();
        String areaLorreRoRate = walkinfoBean.getAreaLorreRoRate();

        // Null and empty both become "0", so a row never shows a blank figure; e.g. an empty
        // activeUserCount shows as 0.
        if(activeUserCount==null || activeUserCount.isEmpty())activeUserCount = "0";
        if(allProvinceLorreRoRate==null || allProvinceLorreRoRate.isEmpty())allProvinceLorreRoRate = "0";

        if(provinceGroupUserCount==null || provinceGroupUserCount.isEmpty())provinceGroupUserCount = "0";
        if(provinceLorreRoRate==null || provinceLorreRoRate.isEmpty())provinceLorreRoRate = "0";

        if(groupUserCount==null || groupUserCount.isEmpty())groupUserCount = "0";
        if(areaLorreRoRate==null || areaLorreRoRate.isEmpty())areaLorreRoRate = "0";

        // The bean fields map across rows: the province row shows activeUserCount and
        // allProvinceLorreRoRate, and the city row shows the province group count and rate. The
        // county row shows groupUserCount and areaLorreRoRate.
        province_number.setText(activeUserCount);
        province_rate.setText(allProvinceLorreRoRate);
        city_number.setText(provinceGroupUserCount);
        city_rate.setText(provinceLorreRoRate);

        county_number.setText(groupUserCount);
        county_rate.setText(areaLorreRoRate);

        // Unit labels take the same colour as their numbers; they are recoloured on each render
        // though their text is not set here.
        ColorUtils.setTextColor(province_number,pendingColorValue);
        ColorUtils.setTextColor(province_unit,pendingColorValue);
        ColorUtils.setTextColor(province_rate,pendingColorValue);
        ColorUtils.setTextColor(province_rate_unit,pendingColorValue);

        ColorUtils.setTextColor(city_number,pendingColorValue);
        ColorUtils.setTextColor(city_unit,pendingColorValue);
        ColorUtils.setTextColor(city_rate,pendingColorValue);
        ColorUtils.setTextColor(city_rate_unit,pendingColorValue);

        ColorUtils.setTextColor(county_number,pendingColorValue);
        ColorUtils.setTextColor(county_unit,pendingColorValue);
        ColorUtils.setTextColor(county_rate,pendingColorValue);
        ColorUtils.setTextColor(county_rate_unit,pendingColorValue);

    }
}
