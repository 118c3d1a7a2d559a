/*
 * Shows the user's current position on a map before a track recording starts. It hands off to
 * AMapTrackActivity when the user taps begin, or automatically after two seconds when
 * Constants.TRACK_STATE is "restart". onCreate wires the views and handles the intent extra and
 * restart state, then builds the map and starts location updates through AMapUtil; the listener
 * keeps the latest fix in latLng for the camera buttons. Starting a recording requires that the
 * location permission prompt was answered, either through a stored preference or through the
 * dialog in this session. Map lifecycle calls are forwarded to the MapView, and onDestroy cancels
 * the pending restart hand-off and stops location.
 */
package com.lorrero.dascom.module_health.track.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.track.BaseTrackActivity;

@Route(path = "/module_health/activity/StartTrackActivity")
public class StartTrackActivity extends BaseTrackActivity implements View.OnClickListener {
    /**
     * Latest successful location fix. It stays null until the first fix with error code 0 and
     * keeps its old value when later fixes fail.
     */
    private LatLng latLng;
    private MapView mMapView;
    private AMap aMap;
    private TextView tv_title;
    private ImageView iv_back;
    private ImageView iv_right;
    private ImageView iv_compass;
    private ImageView iv_location;
    private Button btn_begin;
    private CommonDialog locationPermissionDialog;
    /**
     * Cleared after the first camera move so that later fixes do not pull the map back.
     */
    private boolean isMove2Location = true;
    /**
     * Set when either dialog button is pressed. It lets the next begin tap proceed in this session
     * without the stored preference.
     */
    private boolean askPermission = false;
    /**
     * Carries the delayed restart hand-off, whose callbacks are removed in onDestroy.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_track);
        ViewManager.getInstance().addTrackActivity(this);
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        initView();
        initData();
        // The map is built before location starts because the listener animates aMap on the first
        // fix.
        aMap = AMapUtil.getIntense(this).initMap(mMapView, savedInstanceState);
        AMapUtil.getIntense(this).initLocation(locationListener);
        AMapUtil.getIntense(this).startLocation();
    }

    private void initData() {
        String reason = getIntent().getStringExtra("endReason");
        if ("toShort".equals(reason)) {
            ToastUtils.showLongToast("  运动距离过短\n本次数据不保存");
        }
        // When a recording is being resumed, the begin, back and history controls are disabled.
        // After 2000 ms the screen forwards itself to AMapTrackActivity and finishes, so back does
        // not return here.
        if ("restart".equals(Constants.TRACK_STATE)) {
            btn_begin.setText("记录加载中…");
            btn_begin.setClickable(false);
            iv_back.setClickable(false);
            iv_right.setClickable(false);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent it = new Intent(StartTrackActivity.this, AMapTrackActivity.class);
                    StartTrackActivity.this.startActivity(it);
                    StartTrackActivity.this.finish();
                }
            }, 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1315) {
            AMapUtil.getIntense(this).startLocation();
        }
    }

    private void initView() {
        mMapView = (MapView) findViewById(R.id.amap);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);

        iv_compass = (ImageView) findViewById(R.id.iv_compass);
        iv_compass.setOnClickListener(this);
        iv_location = (ImageView) findViewById(R.id.iv_location);
        iv_location.setOnClickListener(this);
        btn_begin = (Button) findViewById(R.id.btn_begin);
        btn_begin.setOnClickListener(this);
    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("经度: " + location.getLongitude() + "\n");
                    sb.append("纬度: " + location.getLatitude());
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail());
                }
                // Only the first fix moves the camera. After that the user pans freely, and the
                // location button recenters on demand.
                if (isMove2Location && latLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_SCALE_RANK));
                    isMove2Location = false;
                }
            } else {
                Log.e("devlog", "定位失败，loc is null");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending restart runnable so it cannot start AMapTrackActivity after this
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The MapView needs each lifecycle call forwarded, as in onResume, onPause and
        // onSaveInstanceState below.
        mMapView.onDestroy();
        AMapUtil.getIntense(this).destroyLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_begin) {
            // Proceeds if the stored flag allows skipping the prompt or the dialog was already
            // answered in this session. Otherwise the dialog is shown, and a second tap then
            // proceeds.
            if (PreferenceHelper.get(this, "track_data", "locationPermission", false) || askPermission) {
                // Clears any stored current track and records Constants.TRACK_DATA_VERSION as the
                // data level before the recording screen opens. The activity then finishes so this
                // screen is not left under it.
                PreferenceHelper.put(this, "track_data", "currentTrack", "");
                PreferenceHelper.put(this, "track_level", "level", Constants.TRACK_DATA_VERSION);
                startActivity(new Intent(this, AMapTrackActivity.class));
                finish();
            } else {
                LocationPermissionDialog();
            }
        } else if (id == R.id.iv_right) {
            Intent intent = new Intent(this, HistoryTrackActivity.class);
            startActivity(intent);
        } else if (id == R.id.iv_compass) {
            CameraUpdateFactory cu = new CameraUpdateFactory();
            // A bearing of 0 turns the map back to north up.
            aMap.animateCamera(CameraUpdateFactory.changeBearing(0));
        } else if (id == R.id.iv_location) {
            // Does nothing until the first successful fix has set latLng.
            if (latLng != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_SCALE_RANK));
            }
        }
    }

    private void LocationPermissionDialog() {
        // The dialog is created once and reused, and its listener is replaced on every show.
        if (locationPermissionDialog == null) {
            locationPermissionDialog = new CommonDialog(this,
                    "location_permission");
        }
        locationPermissionDialog.setOnClickOutside(false);
        locationPermissionDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                locationPermissionDialog.dismiss();
                askPermission = true;
                // Stores the checkbox state as locationPermission, so a checked box makes later
                // begin taps skip the dialog, even in new sessions.
                boolean isCheck = locationPermissionDialog.noMore.isChecked();
                PreferenceHelper.put(StartTrackActivity.this, "track_data", "locationPermission", isCheck);
            }

            @Override
            public void confirmListener(String type) {
                locationPermissionDialog.dismiss();
                askPermission = true;
                //权限设置页面
                ARouter.getInstance().build("/module_mine/LocationPermissionActivity").navigation();
            }
        });
        locationPermissionDialog.show();
    }


}
