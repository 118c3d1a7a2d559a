/*
 * Start screen before a run: shows the map centred on the user's current position and opens
 * CutScenesActivity to begin a run, or HistoryTrackActivity. onCreate sets up the map and the
 * location client, then checkPermission either requests fine-location permission or, when GPS is
 * off, shows a dialog that opens the location settings. The location listener stores the latest
 * fix in latLng, which the first fix and the location icon use to move the camera. The activity
 * registers itself with ViewManager as a track activity, so ShareTrackActivity's
 * finishAllTrackActivity can close it.
 */
package com.lorrero.dascom.module_health.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.module_health.R;

/**
 * 开始跑步轨迹界面
 */
@Route(path = "/module_health/activity/StartTrackActivity")
public class StartTrackActivity extends BaseActivity implements View.OnClickListener{

    private MapView mMapView;
    private AMap aMap;
    /**
     * Cleared after the first fix moves the camera, so later fixes don't pull the view back while
     * the user pans.
     */
    private boolean isMove2Location = true;
    private Button btn_begin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_track);
        // Registered in both lists; the track list is the one ShareTrackActivity clears before
        // reopening this screen.
        ViewManager.getInstance().addTrackActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//状态栏透明
        ViewManager.getInstance().addFarmActivity(this);
        initView();
        initData();
        aMap  = AMapUtil.getIntense(this).initMap(mMapView,savedInstanceState);
        // The listener is set before checkPermission runs; updates only start in onResume once
        // permission is granted.
        AMapUtil.getIntense(this).initLocation(locationListener);
        checkPermission();
    }
    private void initData() {
        String endReason = getIntent().getStringExtra("endReason");
        // Shown when a run ended as too short; the toast says the data was not saved.
        if ("toShort".equals(endReason)) {
            ToastUtils.showLongToast("  运动距离过短\n本次数据不保存");
        }
    }

    private CommonDialog locationDialog;
    private void locationDialog() {
        // The dialog is built once and reused; the listener is set again on each call.
        if (locationDialog== null) {
            locationDialog = new CommonDialog(this, "open_permission");
        }
        locationDialog.setOnClickOutside(false);
        locationDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                locationDialog.dismiss();
            }

            @Override
            public void confirmListener(String content) {
                locationDialog.dismiss();
                Intent intent = new Intent();
                //跳转到GPS设置界面
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                // On return, onResume starts location when permission is granted.
                startActivityForResult(intent,1315);
            }
        });
        locationDialog.show();
    }
    /**
     * 检测地图定位权限
     */
    private void checkPermission() {
        // Location is started in onResume once fine-location permission is granted; a missing
        // permission is requested here, and GPS being off makes the dialog point to the settings
        // screen.
        boolean ok = false;
        LocationManager locationManager = (LocationManager)getSystemService
                (Context.LOCATION_SERVICE);
        // GPS switched off shows the settings dialog; with GPS on, permission is requested with
        // code 1316 only if it is missing.
        ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1316);
            }
        } else {
            locationDialog();
        }
    }

    private ImageView iv_back,iv_compass,iv_location,iv_right;
    private TextView tv_title;
    private void initView() {
        //跑步轨迹地图相关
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

    /**
     * Null until the first successful fix; failed fixes keep the previous value.
     */
    private LatLng latLng;
    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                // An error code of 0 marks a successful fix; only then is latLng updated.
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude());
                    latLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail());
                }
                // The camera moves once, on the first callback that has a position.
                if (isMove2Location && latLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_SCALE_RANK));
                    isMove2Location = false;
                }
                String result = sb.toString();
                // The built text is only logged, for both success and failure.
                Log.e("trackLocation", result);
            } else {
                Log.e("trackLocation", "定位失败，loc is null");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Destroys the location client after the map.
        AMapUtil.getIntense(this).destroyLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Location starts only with fine-location permission; without it, resuming leaves location
        // off.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            AMapUtil.getIntense(this).startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Updates stop in onPause and are started again in onResume when permission is granted.
        AMapUtil.getIntense(this).stopLocation();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_begin) {
            //开始跑步
            Intent intent = new Intent(this,CutScenesActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.iv_right) {
            Intent intent1 = new Intent(this,HistoryTrackActivity.class);
            startActivity(intent1);
        } else if (id == R.id.iv_compass) {
            //对地图进行旋转，正北向上
            CameraUpdateFactory cu = new CameraUpdateFactory();
            aMap.animateCamera(cu.changeBearing(0));
        } else if (id == R.id.iv_location) {
            // Does nothing until a fix exists; otherwise it recentres at Constants.MAP_SCALE_RANK
            // zoom.
            if (latLng != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_SCALE_RANK));
            }
        }
    }
}
