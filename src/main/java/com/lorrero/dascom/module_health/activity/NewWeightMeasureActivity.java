/*
 * Runs one scale measurement by swapping fragments into R.id.fl_content: info entry first, then
 * the device and type screen, then a weight, body-fat or composition fragment, ending in saveData,
 * which stores a record and closes with a result. The steps move forward through public methods
 * (scanModel, weightMeasure, weightFat, weightCom, saveData) and through the EventBus string
 * "startDeviceSearch". currentFragment always holds the fragment most recently placed in the
 * container, and onActivityResult and the delayed start runnables rely on it. isEditInfo marks a
 * return to info entry from the info icon and is cleared 500 ms later; a measurement fragment
 * whose delayed start fires while it is set never starts measuring.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.SoundPlayer;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.weight.BodyFatMeasureFragment;
import com.lorrero.dascom.module_health.fragment.weight.ComMeasureFragment;
import com.lorrero.dascom.module_health.fragment.weight.WeightInfoFragment;
import com.lorrero.dascom.module_health.fragment.weight.WeightMeasureFragment;
import com.lorrero.dascom.module_health.fragment.weight.WeightTypeFragment;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewWeightMeasureActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back, iv_voice, iv_info;
    private TextView tv_title;
    /**
     * The fragment currently shown in fl_content; each replace also reassigns it, because
     * onActivityResult dispatches on its type and the delayed runnables cast it to the fragment
     * class they created.
     */
    private BaseFragment currentFragment;
    /**
     * Created anew for each mode (WEIGHT in scanModel, FAT in weightFat, COMPOSITION in
     * weightCom), so it stays null until one of these runs; every stop call checks it for null
     * first.
     */
    public SoundPlayer soundPlayer;
    /**
     * isEditInfo is set by the info icon and reset 500 ms after startMeasure; within this class,
     * isError is set only when the Bluetooth enable request is cancelled.
     */
    public boolean isEditInfo,isError;
    public final static String WEIGHT_FAT_ACTIVITY = "weightFatActivity";
    public static final String PLEASE_SELECT = "请选择";
    /**
     * Set by saveData, sent as the "isChange" extra by closeCallback, then reset to false.
     */
    public boolean isMeasureSuccess;

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        iv_info = (ImageView) findViewById(R.id.iv_info);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    private void initListener() {
        iv_voice.setOnClickListener(this);
        iv_info.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_weight_mearsure);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        tv_title.setText("上秤测量");
        // Every run of this screen begins at info entry.
        startMeasure();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the current fragment: the info fragment gets the result forwarded, and the
        // type fragment reacts only to WDKBTConstant.OPEN_BT; OK restarts at info entry and cancel
        // flags isError and returns to the scan screen. Any other combination is ignored.
        if (currentFragment instanceof WeightInfoFragment) {
            //手机信息
            currentFragment.onActivityResult(requestCode, resultCode, data);
        } else if (currentFragment instanceof WeightTypeFragment && requestCode == WDKBTConstant.OPEN_BT && resultCode == RESULT_OK) {
            //确认蓝牙
            startMeasure();
        } else if (currentFragment instanceof WeightTypeFragment && requestCode == WDKBTConstant.OPEN_BT && resultCode == RESULT_CANCELED) {
            //设备扫描
            ((NewWeightMeasureActivity) mActivity).isError = true;
            ((NewWeightMeasureActivity) mActivity).scanModel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is decided and
        // nothing restarts.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> permission_list = new ArrayList<>();
            // Collects each denied result, so a single denial is enough for the hint dialog; for
            // example {GRANTED, DENIED} gives a list of size 1 and shows the dialog instead of
            // restarting.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permission_list.add(grantResults[i]);
                }
            }
            if (permission_list.size() > 0)
                PermissionUtils.getInstance().showMessageOKCancel(mActivity, getResources().getString(R.string.ble_location_permission_hint));
            else {
                // Every permission was granted, so the flow starts again at info entry.
                startMeasure();
            }
        }
    }

    @Subscribe
    public void onEventMsg(String event) {
        // Other strings posted on the bus are ignored.
        if (event.equals("startDeviceSearch")) {
            scanModel(); //跳转扫描
        }
    }

    /**
     * 开始测量信息输入
     */
    private void startMeasure() {
        // The info and voice icons are shown only from the scan screen onward, so info entry hides
        // them.
        iv_info.setVisibility(View.GONE);
        iv_voice.setVisibility(View.GONE);
        if (soundPlayer != null) {
            soundPlayer.stop();
        }
        // Only a re-entry through the info icon tears down the old fragment before it is replaced.
        if (currentFragment != null && isEditInfo) {
            currentFragment.onDestroy();
        }
        currentFragment = new WeightInfoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, currentFragment).commitAllowingStateLoss();
        // The no-argument Handler is bound to this thread's looper, the main thread here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms reset matches the delay in the measure methods, so their pending
                // start checks still see true and skip.
                isEditInfo = false;
            }
        }, 500);//延时后重置编辑标记
    }

    /**
     * 扫描设备
     */
    public void scanModel() {
        // Shows both icons and sets the voice icon's selected state from the play state stored by
        // savePlayState.
        iv_info.setVisibility(View.VISIBLE);
        iv_voice.setVisibility(View.VISIBLE);
        soundPlayer = new SoundPlayer(SoundPlayer.Type.WEIGHT);
        iv_voice.setSelected(soundPlayer.getPlayState());
        currentFragment = new WeightTypeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, currentFragment).commitAllowingStateLoss();
    }

    /**
     * 体重测量
     */
    public void weightMeasure(final int type) {
        // type is passed unchanged to WeightMeasureFragment.startMeasure.
        currentFragment = new WeightMeasureFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, currentFragment).commitAllowingStateLoss();
        Handler handler = new Handler();
        // commitAllowingStateLoss is asynchronous, so the delay gives the fragment time to attach
        // before it is called; the isEditInfo check also keeps the cast from running once the info
        // fragment has replaced this one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isEditInfo)
                    ((WeightMeasureFragment) currentFragment).startMeasure(type);
            }
        }, 500);//延时后开始测量，编辑信息时不开始
    }

    /**
     * 体脂测量页面
     */
    public void weightFat() {
        // Switches the sound set to body-fat prompts before the fragment is shown.
        soundPlayer = new SoundPlayer(SoundPlayer.Type.FAT);
        currentFragment = new BodyFatMeasureFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, currentFragment).commitAllowingStateLoss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isEditInfo)
                    ((BodyFatMeasureFragment) currentFragment).toMeasure();
            }
        }, 500);//延时后开始测量，编辑信息时不开始
    }

    public void weightCom() {
        // Switches the sound set to composition prompts; the start is delayed and guarded as in
        // weightFat.
        soundPlayer = new SoundPlayer(SoundPlayer.Type.COMPOSITION);
        currentFragment = new ComMeasureFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, currentFragment).commitAllowingStateLoss();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isEditInfo)
                    ((ComMeasureFragment) currentFragment).toMeasure();
            }
        }, 500);//延时后开始测量，编辑信息时不开始
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back icon: the fragment's onDestroy is called directly so it can release its work before
        // closeCallback finishes the activity.
        if (id == R.id.iv_back) {
            if (currentFragment != null)
                currentFragment.onDestroy();
            closeCallback();
        } else if (id == R.id.iv_voice) {
            // Toggles the stored voice preference and the icon together; turning it off also stops
            // current playback. For example, selected=true gives savePlayState(false), an
            // unselected icon and stop().
            if (soundPlayer != null && iv_voice != null) {
                boolean selected = iv_voice.isSelected();
                soundPlayer.savePlayState(!selected);
                iv_voice.setSelected(!selected);
                if (selected)
                    soundPlayer.stop();
            }
        } else if (id == R.id.iv_info) {
            // The flag must be set before startMeasure so the old fragment is destroyed and
            // pending measurement starts are skipped.
            isEditInfo = true;
            startMeasure();
        }
    }

    /**
     * 开启加载
     */
    public void showLoading() {
        // The message is the R.string.loading resource.
        SimpleHUD.showLoadingMessage(mActivity, getResources().getString(R.string.loading), true);
    }

    /**
     * 关闭加载
     */
    public void closeLoading() {
        SimpleHUD.dismiss();
    }

    /**
     * recordtime is in seconds: each formatter receives recordtime*1000 milliseconds and uses the
     * default locale and time zone. The multiply is long arithmetic, so it cannot overflow int.
     * The UI steps go through runOnUiThread, so the method can be called from a non-UI thread.
     */
    public void saveData(int userid, Float weight, long recordtime, Float fatPercent, String devicename, String type){
        LogUtils.pInfo(getClass(),"userid:"+userid+"  ,weight:"+weight+"  ,recordTime:"+recordtime+
                "  ,fatPercent:"+fatPercent+"  ,devicename"+devicename+"  ,type，"+type);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM");
        SimpleDateFormat sdf3 = new SimpleDateFormat("MM/dd");
        WeightFatInfo weightFatInfo =new WeightFatInfo();
        weightFatInfo.setDateMD(sdf3.format(recordtime*1000));
        weightFatInfo.setDateYM(sdf2.format(recordtime*1000));
        weightFatInfo.setDateTime(sdf.format(recordtime*1000));
        weightFatInfo.setRecordtime(recordtime);
        weightFatInfo.setType(type);
        weightFatInfo.setWeight(weight);
        weightFatInfo.setDevicename(devicename);
        weightFatInfo.setUserid(userid);
        weightFatInfo.setFatPercent(fatPercent);
        // The row is inserted before the success flag is set, so isChange=true always follows a
        // completed insert.
        DBManager.getInstance(mActivity).insertWeightFatInfo(weightFatInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before closeCallback so the result it sends carries isChange=true.
                isMeasureSuccess = true;
                closeLoading();
                closeCallback();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The back key also goes through closeCallback, so a result is set on every exit.
        closeCallback();
    }

    /**
     * Stops any sound, returns result code 1236 with the "isChange" extra, resets the flag and
     * finishes.
     */
    public void closeCallback() {
        if (null != soundPlayer)
            soundPlayer.stop();
        Intent intent = new Intent();
        intent.putExtra("isChange", isMeasureSuccess);
        setResult(1236, intent);
        isMeasureSuccess = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
