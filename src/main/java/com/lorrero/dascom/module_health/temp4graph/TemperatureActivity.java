/*
 * Holds two fragments in fl_content, switched by a two-tab TabLayoutView: the history is shown
 * first, the measurement on the second tab. Leaving the measure tab stops its scan. Entering it
 * replaces the fragment, runs that transaction at once and starts a measurement. uploadHwData
 * wraps one reading in a TwjUploadData request for TemperatureUpload. On success the history is
 * refreshed and tab 0 is selected again; on failure the reading is written to the local database.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.TabLayoutView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.TemperatureInfo;
import com.lorrero.dascom.lib_http.temp4http.device.HwDevice;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.temperature.TemperatureUpload;
import com.lorrero.dascom.module_health.fragment.graphfragment.TempHistoryFragment;
import com.lorrero.dascom.module_health.fragment.graphfragment.TempMeasureFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Body temperature (health card 11): the history of temperatures and, on the second tab, a
 * measurement with the Bluetooth thermometer. A saved measurement is uploaded; when the upload
 * fails it is kept (upload flag "1") for the next cache upload. After a save the history shows
 * again, reloaded.
 */
@Route(path = "/module_health/temp4graph/TemperatureActivity")
public class TemperatureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab titles in order; the index of each title is the position that selectTab receives.
     */
    private static final String[] TITLES = {"历史记录", "点击测量"};
    /**
     * Device type sent with every upload request.
     */
    private static final String DEVICE_TYPE = "HW620";

    private TabLayoutView mTabLayoutView;
    /**
     * Both fragments are created once in onCreate, and the same two instances are swapped in on
     * every tab change.
     */
    private TempHistoryFragment mHistoryFragment;
    private TempMeasureFragment mMeasureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_weight);
        setStatusBarColor(R.id.tv_status_bar, 0);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ImageView ivVoice = findViewById(R.id.iv_voice);
        ivVoice.setVisibility(View.GONE);
        mHistoryFragment = new TempHistoryFragment();
        mMeasureFragment = new TempMeasureFragment();
        // The history is put in place before the tabs are set up, so the page has content from the
        // start.
        switchFragment(mHistoryFragment);
        mTabLayoutView = findViewById(R.id.tl_layout_view);
        mTabLayoutView.setTabSelectListener(this::selectTab);
        mTabLayoutView.setOpenAnimator(true);
        mTabLayoutView.setData(TITLES, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1, 0);
    }

    private void selectTab(int position) {
        mTabLayoutView.setTabSelect(position, R.color.white, R.color.yellow_1, R.color.white, R.color.yellow_1);
        // Relabels the tab titles to match the position just selected.
        mTabLayoutView.updateTitleInfo(position, position == 0 ? "历史记录" : "体温测量", position == 0 ? "点击测量" : "历史记录");
        if (position == 0) {
            // The measure fragment's scan is stopped before the fragment is replaced by the
            // history.
            mMeasureFragment.stopScan();
            switchFragment(mHistoryFragment);
        } else {
            switchFragment(mMeasureFragment);
            // the replace runs first, so that the fragment is attached when it measures
            getSupportFragmentManager().executePendingTransactions();
            mMeasureFragment.startMeasure();
        }
    }

    private void switchFragment(Fragment fragment) {
        // commitAllowingStateLoss lets a switch go through even after the state was saved, for
        // example one made from an upload callback, instead of throwing; such a change can be lost
        // if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }

    /**
     * Saves one measured temperature taken at saveTime (epoch seconds).
     */
    public void uploadHwData(String saveTime, String temperature) {
        // The user id is read once, and both callbacks use it, so fail() stores the reading for
        // the same user the request was sent for.
        String userId = String.valueOf(LoginInfoSp.getInstance(this).getUserId());
        HwDevice.TwjDataBean bean = new HwDevice.TwjDataBean();
        // Each call sends a list with exactly one reading.
        bean.setRecordTime(saveTime);
        bean.setTemperature(temperature);
        List<HwDevice.TwjDataBean> list = new ArrayList<>();
        list.add(bean);
        HwDevice hwDevice = new HwDevice();
        // Fixed request fields of the TwjUploadData command; between calls only the user and the
        // reading change.
        hwDevice.setClientlanguage("china");
        hwDevice.setClientvison(Config.CLIENTVERSION);
        hwDevice.setCommond("TwjUploadData");
        hwDevice.setDeviceType(DEVICE_TYPE);
        hwDevice.setReqservicetype("2");
        hwDevice.setUserid(userId);
        hwDevice.setTwjData(list);
        TemperatureUpload upload = new TemperatureUpload();
        upload.setTemperature(new TemperatureUpload.UpLoadCallBack() {
            @Override
            public void success() {
                ToastUtils.showToastBlackBg("保存成功");
                // a history not shown loads as selectTab(0) attaches it
                if (mHistoryFragment.isAdded()) {
                    mHistoryFragment.refreshData();
                }
                // selectTab(0) also stops the measure fragment's scan and puts the history back in
                // place.
                selectTab(0);
            }

            @Override
            public void fail() {
                // The failed reading is kept with the same user, time and temperature as the
                // request; success() does not run, so the measure tab stays shown.
                TemperatureInfo info = new TemperatureInfo();
                info.setUserId(userId);
                info.setRecordTime(saveTime);
                info.setTemperature(temperature);
                info.setUploadFlag("1");
                DBManager.getInstance(TemperatureActivity.this).insertTemperature(info);
            }
        });
        // The callback is set before the request is sent, so the success path and the failure path
        // are both in place when it returns.
        upload.uploadHwData(hwDevice, this, true);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view that has this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
