/*
 * Checks, on every resume, that the device GPS provider is on and that fine-location permission is
 * granted, and shows a dialog for the first missing one. Confirming a dialog opens the matching
 * system settings screen, and cancelling it finishes the activity. Because the check runs in
 * onResume, coming back from settings runs it again. The activity also joins ViewManager's group
 * of track activities.
 */
package com.lorrero.dascom.module_health.track;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.widget.CommonDialog;

/**
 * 带GPS校验的基类
 */

public class BaseTrackActivity extends BaseActivity{

    /**
     * Each dialog is built lazily and then reused, but it gets a new listener every time it is
     * shown.
     */
    private CommonDialog gpsDialog, locationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joining the track group lets ViewManager.finishAllTrackActivity close this activity
        // together with the others.
        ViewManager.getInstance().addTrackActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from either settings screen, so a setting
        // that is still missing brings its dialog back.
        checkPermission();
    }

    private void GPSDialog() {
        if(gpsDialog == null){
            gpsDialog = new CommonDialog(this, "open_permission");
        }
        // With outside taps disabled, the user has to choose between going to settings and ending
        // the track.
        gpsDialog.setOnClickOutside(false);
        gpsDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                gpsDialog.dismiss();
                finish();//直接取消结束轨迹
            }
            @Override
            public void confirmListener(String eidtString) {
                gpsDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The check after coming back is done by onResume, not by anything keyed to this
                // request code.
                startActivityForResult(intent, 0x523);
            }
        });
        gpsDialog.show();
    }

    private void LocationDialog() {
        if(locationDialog == null){
            locationDialog = new CommonDialog(this, "open_permission");
        }
        // Only this dialog replaces the hint text, asking the user to turn on location permission.
        locationDialog.tv_result_hint.setText("请打开定位权限");
        locationDialog.setOnClickOutside(false);
        locationDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                locationDialog.dismiss();
                finish();//直接取消结束轨迹
            }
            @Override
            public void confirmListener(String eidtString) {
                locationDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI opens the details screen of this app, where its permissions can
                // be changed.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 0x522);
            }
        });
        locationDialog.show();
    }

    private void checkPermission() {
        /**
         * 手机GPS权限和APP定位权限校验
         */
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // GPS takes priority: permission is checked only when GPS is already on, so at most one
        // dialog appears per resume.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            GPSDialog();
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED){
                LocationDialog();
            }
        }
    }
}
