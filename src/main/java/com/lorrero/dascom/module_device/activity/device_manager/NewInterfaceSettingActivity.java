/*
 * Reads which display pages a bracelet has switched on, merges them with a fixed default list of
 * thirteen pages, shows the result in a draggable list, and writes the order and on/off set back
 * to the bracelet. The read reply lands in onReadAssistInterface. That rebuilds datas with the
 * open pages first and then posts to mHandler, which builds the adapter on the activity's own
 * thread. A switch toggle (SwitchCallBack) or a finished drag (DragListViewItemListener) rebuilds
 * sendData and the static mSwitchOpenData from datas and sends them with setAssistInterface. datas
 * stays null until the first reply, so both writers depend on that read having completed.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.PluginListAdapter;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.entity.PluginItem;
import com.lorrero.dascom.module_device.utils.ViewUtil;
import com.lorrero.dascom.module_device.view.DragListView;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面设置
 *
 */
public class NewInterfaceSettingActivity extends BaseActivity implements View.OnClickListener {
    //界面设置显示名称
    public static final String BRACELET_TIME = "时间";
    private static final String DAY_STEP_NUM = "步数";
    private static final String SPORT_RECIPE = "处方";
    private static final String HEART_RATE = "心率";
    private static final String SPORT_MODE = "运动模式";
    private static final String STEP_DISTANCE = "步行距离";
    private static final String FAT_CONSUME = "能量/脂肪消耗";
    private static final String AEROBIC_STEP_NUM = "有氧步数";
    private static final String SCREEN_BRIGHTNESS = "屏幕亮度";
    private static final String ZZ_STEP_NUM = "朝朝步数";
    private static final String MM_STEP_NUM = "暮暮步数";
    private static final String SLEEP_MONITOR = "睡眠监测";
    private static final String FUNCTION_STATE = "功能状态";

    private static final String SP_LIST_DATAS = "listDatas";

    /**
     * Message code posted by the SDK read callback so that the adapter is created and attached by
     * mHandler, which is bound to the thread that built the activity.
     */
    private static final int MSG_UPDATE_INTERFACE = 0x101;
    /**
     * Set to true by a switch toggle and to false by a drag release. onSetAssistInterface clears
     * it again once any write result arrives.
     */
    private boolean isSwitchCallBack = false;

    private TextView mTvTitle;
    private ImageView mImgBack;
    private PluginListAdapter mAdapter;

    private int mUserid;

    /**
     * Static, so every instance shares it; it holds the labels of the open pages in display order
     * and is emptied in onDestroy so a later screen starts empty.
     */
    public static List<Integer> mSwitchOpenData = new ArrayList<>();
    /**
     * Display order of all pages, with open pages first; stays null until the first
     * onReadAssistInterface reply.
     */
    private ArrayList<PluginItem> datas;

    /**
     * Labels sent in the most recent setAssistInterface call, rebuilt from scratch before each
     * send.
     */
    public List<Integer> sendData = new ArrayList<>();
    public WDKDeviceOperation mWDKDeviceOper;


    /**
     * Keyed by the label as a string; LinkedHashMap keeps insertion order 1..13, which becomes the
     * order of the pages that are not open.
     */
    private Map<String, PluginItem> mDefaultData = new LinkedHashMap<String, PluginItem>();

    private DragListView mListView;

    private WDKBTManager mWDKBTManager;


    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_INTERFACE) {
                // A fresh adapter is built on every read, so the list always reflects the latest
                // datas, and the switch callback must be attached again each time.
                mAdapter = new PluginListAdapter(mContext, datas, true);
                mListView.setAdapter(mAdapter);
                mAdapter.setCallBack(new SwitchCallBack());
            }
            return false;
        }
    });
    private boolean isCurrOpen;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface_setting_new);
        mContext = this;
        mUserid = LoginInfoSp.getInstance(this).getUserId();
        initLorreroSDK();
        initDefaultData();
        initView();
        // In this branch initLorreroSDK runs a second time, just before connecting. The chain then
        // runs onConnectDevice, readDeviceTypeAndModel, readAssistInterface and finally initData.
        if (DeviceVar.isDeviceConnected) {
            initLorreroSDK();
            connectDevice();
        }
    }

    private void initLorreroSDK() {

        // The bound bracelet address comes from preferences and is empty when no bracelet has been
        // bound.
        String mAddress = PreferenceHelper.get(this, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");

        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(this);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this, mAddress, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);

    }

    private void initView() {
        // The status-bar spacer is stretched to the real status-bar height so the title sits below
        // it.
        StatusBarCompat.compat(this, 0);
        TextView mStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        pm.width = LinearLayout.LayoutParams.MATCH_PARENT;
        pm.height = StatusBarCompat.getStatusBarHeight(this);
        mStatusBar.setLayoutParams(pm);
        RelativeLayout mTitle = (RelativeLayout) findViewById(R.id.title);
        ImageView iv_back = (ImageView) mTitle.findViewById(R.id.iv_back);
        TextView tv_title = (TextView) mTitle.findViewById(R.id.tv_title);
        tv_title.setText("界面设置");
        iv_back.setOnClickListener(this);
        ScrollView mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mListView = (DragListView) findViewById(R.id.lv_setting);
        mListView.setDragItemListener(new DragListViewItemListener());
        // The list is given its enclosing ScrollView, presumably so dragging can coordinate with
        // the outer scroll.
        mListView.setScrollView(mScrollView);

    }


    /**
     * 从手环获取界面设置开、关数据后，
     * 与手机中保存的界面设置默认数据进行比较和排序
     *
     * @param result 0:成功
     * @param appownMask 手环上已设置开启的界面设置项列表
     */
    private void initData(int result, List<Integer> appownMask) {
        // Example: appownMask [3,0,1,3] removes page 3 and marks it open, skips the 0, then
        // removes page 1; the second 3 finds nothing left and is skipped. datas becomes [3,1]
        // followed by the closed pages 2 and 4..13.
        datas = new ArrayList<>();
        //根据appownMask重新对界面设置进行排序
        for (int i = 0; i < appownMask.size(); i++) {
            int k = appownMask.get(i);
            if (k != 0) {
                // remove() consumes entries from mDefaultData, so duplicate labels are added only
                // once and mDefaultData must be refilled before the next call.
                PluginItem item = mDefaultData.remove(k + "");
                if (item != null) {
                    item.setOpen(true);
                    datas.add(item);
                }
            }
        }

        for (Map.Entry<String, PluginItem> entry : mDefaultData.entrySet()) {
            String key = entry.getKey();
            PluginItem item = entry.getValue();
            if (item != null) {
                datas.add(item);
            }
        }

        // Only open pages are recorded here; the time page is not added unless the bracelet
        // reported it as open.
        mSwitchOpenData.clear();
        for (PluginItem item : datas) {
            if (item.isOpen()) {
                mSwitchOpenData.add(item.getmLable());
            }
        }

    }


    /**
     * 手机中保存的界面设置默认数据
     */
    private void initDefaultData() {
        // Clearing first lets each call restore all thirteen closed pages after initData has
        // removed some of them.
        mDefaultData.clear();
        mDefaultData.put("1", new PluginItem(BRACELET_TIME, false, 1));
        mDefaultData.put("2", new PluginItem(DAY_STEP_NUM, false, 2));
        mDefaultData.put("3", new PluginItem(SPORT_RECIPE, false, 3));
        mDefaultData.put("4", new PluginItem(HEART_RATE, false, 4));
        mDefaultData.put("5", new PluginItem(SPORT_MODE, false, 5));
        mDefaultData.put("6", new PluginItem(STEP_DISTANCE, false, 6));
        mDefaultData.put("7", new PluginItem(FAT_CONSUME, false, 7));
        mDefaultData.put("8", new PluginItem(AEROBIC_STEP_NUM, false, 8));
        mDefaultData.put("9", new PluginItem(SCREEN_BRIGHTNESS, false, 9));
        mDefaultData.put("10", new PluginItem(ZZ_STEP_NUM, false, 10));
        mDefaultData.put("11", new PluginItem(MM_STEP_NUM, false, 11));
        mDefaultData.put("12", new PluginItem(SLEEP_MONITOR, false, 12));
        mDefaultData.put("13", new PluginItem(FUNCTION_STATE, false, 13));
    }


    @Override
    public void onClick(View view) {
        //返回键
        if (view.getId() == R.id.iv_back) {
            // RESULT_OK is returned on both exits, whether or not anything changed.
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static list here keeps a later instance from seeing this screen's
        // selection.
        sendData.clear();
        mSwitchOpenData.clear();
        super.onDestroy();
    }


    private void connectDevice() {
        // Operation state is cleared before connecting so that no earlier request mixes with the
        // new chain.
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    public void disconnectBLE() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.clear();
        }
        if (mWDKBTManager != null) {
            // resetAll runs 800 ms later on this thread's looper, after clear() has already run.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);
        }
    }

    /**
     * 手环连接后的回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onDisconnect(int reason) {

        }
    };

    /**
     * 手机和手环交互的回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        @Override
        public void onConnectDevice(int result) {
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int result, String deviceSN) {
            //获取手环界面设置显示信息
            mWDKDeviceOper.readAssistInterface();
        }

        @Override
        public void onReadAssistInterface(int result, List<Integer> appownMask) {
            //初始化列表
            initDefaultData();
            // Defaults must be rebuilt before initData because initData removes entries from the
            // map.
            initData(result, appownMask);
            //刷新列表
            mHandler.obtainMessage(MSG_UPDATE_INTERFACE).sendToTarget();
        }

        /**
         * 保存界面设置后的回调
         *
         * @param result
         */
        @Override
        public void onSetAssistInterface(int result) {
            if (result == 0) {
                if (isSwitchCallBack) {


                } else {

                }
            }

            // The flag is reset whether or not the write succeeded.
            isSwitchCallBack = false;
        }
    };


    /**
     * Allows a drag only when it starts on a row's visible setting text. The row is drawn as
     * selected while its drag image is captured, and the new order is sent on release.
     */
    private class DragListViewItemListener extends DragListView.SimpleAnimationDragItemListener {

        private boolean mIsSelected;
        private Rect mFrame = new Rect();

        public boolean canDrag(View v, int x, int y) {

            View mTvItem = v.findViewById(R.id.tv_setting_item);

            if (mTvItem != null && mTvItem.getVisibility() == View.VISIBLE) {
                // Shifts the touch point by ViewUtil's offsets for v so it can be compared with
                // getHitRect, which reports the text view's rectangle in v's coordinates.
                x -= ViewUtil.getX(v);
                y -= ViewUtil.getY(v);

                mTvItem.getHitRect(mFrame);

                if (mFrame.contains(x, y)) {
                    return true;
                }
            }

            return false;

        }

        public void beforeDrawingCache(View v) {
            // The row's own selection is saved so afterDrawingCache can restore it once the drag
            // bitmap has been captured in the selected look.
            mIsSelected = v.isSelected();
            View mTvItem = v.findViewById(R.id.tv_setting_item);
            v.setSelected(true);
            if (mTvItem != null)
                mTvItem.setSelected(true);
        }

        public Bitmap afterDrawingCache(View v, Bitmap bitmap) {
            v.setSelected(mIsSelected);

            View mTvItem = v.findViewById(R.id.tv_setting_item);
            if (mTvItem != null) {
                mTvItem.setSelected(false);
            }

            return bitmap;
        }


        /**
         * Rebuilds the labels from datas in its current order. Open pages are included, and the
         * time page is always included even when closed. Example: [time(closed), 4(open),
         * 2(closed)] sends [1,4].
         */
        public void onRelease(int from, View v, int evX, int evY, int arrowOrientation) {
            super.onRelease(from, v, evX, evY, arrowOrientation);
            isSwitchCallBack = false;
            sendData.clear();
            mSwitchOpenData.clear();
            for (PluginItem item : datas) {
                if (item.isOpen() || BRACELET_TIME.equals(item.getmName())) {
                    sendData.add(item.getmLable());
                    mSwitchOpenData.add(item.getmLable());
                    Log.e("devlog", "zzz PluginItem = " + item.toString());
                }
            }
            //拖动排序后，保存界面设置
            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL, sendData,true);



        }

        /**
         * An exchange is allowed only when the adapter reports that it moved the item from the
         * first position to the second.
         */
        public boolean canExchange(int from, int to) {
            return mAdapter.exchange(from, to);
        }


    }


    private class SwitchCallBack implements PluginListAdapter.CallBack {

        @Override
        public void getSettingStatue(String name, int position, boolean isCurrOpen) {
            isSwitchCallBack = true;
            // The requested state is written into datas before the rebuild, so the send already
            // includes this toggle.
            NewInterfaceSettingActivity.this.isCurrOpen = isCurrOpen;//当前要设置的开、关状态
            sendData.clear();
            mSwitchOpenData.clear();
            datas.get(position).setOpen(isCurrOpen);
            for (PluginItem item : datas) {
                // The time page is sent even when it is switched off, matching the drag path.
                if (item.isOpen() || BRACELET_TIME.equals(item.getmName())) {
                    sendData.add(item.getmLable());
                    mSwitchOpenData.add(item.getmLable());
                    Log.e("devlog", "PluginItem = " + item.toString());
                }
            }
            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL, sendData,true);
        }
    }
}
