package com.lorrero.dascom.module_health.version1.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.response.watch.Exist;
import com.lorrero.dascom.module_health.R;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Heart rate page of a user without heart rate data: with a bound TW338 band it offers to connect
 * and measure (as the day page does), and it shows the promotions of devices that measure heart
 * rate. After a first measurement is uploaded the activity switches to the data pages.
 */
public class HeartRateNoDataFragment extends TW338HeartRate {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_heart_rate_no_data, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rlMeasure = view.findViewById(R.id.rl_measure);
        String deviceType = PreferenceHelper.getSpData("device_bind_ble.sp", "bind_ble_pedometer", "");
        if ("TW338".equals(deviceType)) {
            rlMeasure.setVisibility(View.VISIBLE);
            TextView tvDesc = view.findViewById(R.id.tv_device_desc_1);
            TextView tvMeasure = view.findViewById(R.id.tv_measure);
            initView(tvDesc, tvMeasure, this);
        } else {
            rlMeasure.setVisibility(View.GONE);
        }
        Banner banner = view.findViewById(R.id.banner);
        View tvRecommend = view.findViewById(R.id.tv_recommend);
        List<Exist.Recon> recon = ((HeartRateActivity) mActivity).getRecon();
        if (recon != null && !recon.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            tvRecommend.setVisibility(View.VISIBLE);
            ((HeartRateActivity) mActivity).initBanner(banner, recon);
        } else {
            banner.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disconnectBLE();
    }

    /**
     * A measurement was uploaded: the user has heart rate data now.
     */
    public void initHeartRatePage() {
        if (mActivity instanceof HeartRateActivity) {
            ((HeartRateActivity) mActivity).showHeartRateData();
        }
    }
}
