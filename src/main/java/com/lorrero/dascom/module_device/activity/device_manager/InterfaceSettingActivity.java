/*
 * Lets the user choose which extra screens the paired device shows, and in what order. A fixed
 * list of five rows sits above a draggable list of PluginItem switches. That list is loaded from a
 * per-user serialized string, or built from per-item booleans when the string is missing or
 * unreadable. Flipping a switch or finishing a drag rebuilds sendData from the open items in list
 * order and passes it to setAssistInterface. Only when onSetAssistInterface reports status 0 are
 * the toggled item's boolean and the whole list written back, so isSwitchCallBack, mCurrName and
 * isCurrOpen hold the pending switch change until that callback arrives.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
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
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.FixListAdapter;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class InterfaceSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mImgBack;
    private TextView mTvTitle;
    private NoScrollListview mFixListView;
    private DragListView mListView;
    private PluginListAdapter mAdapter;

    // 保存列表数据的键
    private static final String SP_LIST_DATAS = "listDatas";

    // 本次设置是否由开关触发
    private boolean isSwitchCallBack = false;
    /**
     * Name of the item whose switch change is waiting for the device reply; cleared in
     * onSetAssistInterface whatever the status.
     */
    private String mCurrName;
    //当前开关的状态
    private boolean isCurrOpen;


    // 蓝牙的核心操作库
    public WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;

    /**
     * Prefix of every preference key this screen reads or writes.
     */
    private int mUserid;

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interface_setting);
        mContext = this;
        mUserid = LoginInfoSp.getInstance(this).getUserId();

        //初始化SDK
        initLorreroSDK();
        initView();

        // 设备已连接时重新连接
        if (DeviceVar.isDeviceConnected) {
            initLorreroSDK();
            connectDevice();
        }

    }

    /**
     * Reads the bound device address from "device_bind_ble.sp" (defaulting to an empty string),
     * initialises the operation object and its Bluetooth manager with it, and registers both
     * callbacks; the callbacks must be registered before any connect or set request so replies
     * reach this activity.
     */
    private void initLorreroSDK() {
        String mac = PreferenceHelper.get(this, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(this);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        /** 初始化并提供蓝牙连接/反连接的接口*/
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this, mac, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * 蓝牙连接状态回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onDisconnect(int status) {
        }
    };

    /**
     * 蓝牙操作回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {


        // A status of 0 is treated as a successful connection and triggers a type and model read,
        // whose reply goes to onDeviceTypeAndModel.
        @Override
        public void onConnectDevice(int status) {
            // 连接设备后读取设备类型和型号
            if (status == 0) {
                mWDKDeviceOper.readDeviceTypeAndModel();
            }
        }

        // On a non-zero status nothing is written to preferences. The pending name and flag are
        // reset in every case so a later drag reply cannot save a stale switch value.
        @Override
        public void onSetAssistInterface(int status) {
            if (status == 0) {
                if (isSwitchCallBack && !TextUtils.isEmpty(mCurrName)) {
                    saveSwitchState(mCurrName, isCurrOpen);
                }
                // The whole list is saved after both switch and drag replies, so the order and
                // open flags that initData restores next time match what the device accepted.
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_LIST_DATAS, parseDataToString(datas));
            }
            mCurrName = null;
            isSwitchCallBack = false;
        }

        @Override
        public void onDeviceTypeAndModel(int type, String model) {
        }
    };

    /**
     * The display names double as the keys matched in saveSwitchState, and each SP_ constant is
     * the suffix of the per-user boolean for the item of the same name.
     */
    private static final String FUNCTION_STATE = "功能状态";
    private static final String MM_STEP_NUM = "暮暮步数";
    private static final String ZZ_STEP_NUM = "朝朝步数";
    private static final String AEROBIC_STEP_NUM = "有氧步数";
    private static final String STEP_DISTANCE = "步行距离";
    private static final String FAT_CONSUME = "能量/脂肪消耗";
    private static final String SP_FUNCTION_STATE = "functionState";
    private static final String SP_MM_STEP_NUM = "mmStepNum";
    private static final String SP_ZZ_STEP_NUM = "zzStepNum";
    private static final String SP_AEROBIC_STEP_NUM = "aerobicStepNum";
    private static final String SP_STEP_DISTANCE = "stepDistance";
    private static final String SP_FAT_CONSUME = "fatConsume";
    /**
     * Backing list shared with PluginListAdapter: switch changes update items in it, and drag
     * exchanges reorder it in place.
     */
    private ArrayList<PluginItem> datas;
    /**
     * Sizes the placeholder view to the status bar height, fills the fixed list, and wires the
     * draggable list. initData must run before the PluginListAdapter is built, because the adapter
     * receives the datas reference.
     */
    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);
        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title);
        ImageView iv_back = (ImageView) titleBar.findViewById(R.id.iv_back);
        TextView tv_title = (TextView) titleBar.findViewById(R.id.tv_title);

        tv_title.setText("界面设置");
        iv_back.setOnClickListener(this);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        mFixListView = (NoScrollListview) findViewById(R.id.lv_fixed_list);
        mListView = (DragListView) findViewById(R.id.lv_setting);
        FixListAdapter fixListAdapter = new FixListAdapter(mContext, getFixData());
        mFixListView.setAdapter(fixListAdapter);

        initData();

        mListView.setDragItemListener(new DragListViewItemListener());
        mListView.setScrollView(scrollView);
        mAdapter = new PluginListAdapter(mContext, datas, false);
        mListView.setAdapter(mAdapter);
        mAdapter.setCallBack(new SwitchCallBack());
    }

    // 固定不可拖拽数据
    private List<String> getFixData() {
        List<String> data = new ArrayList<>();
        data.add("时间");
        data.add("步数");
        data.add("心率");
        data.add("处方");
        data.add("运动模式");
        return data;
    }


    /**
     * A stored string wins. When it is empty, or parseStringToData returns null because it cannot
     * be read, the defaults are built instead. datas is replaced first so initDefaultData appends
     * to an empty list.
     */
    private void initData() {
        datas = new ArrayList<>();
        String currValue = PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_LIST_DATAS, "");
        if (!TextUtils.isEmpty(currValue)) {
            ArrayList<PluginItem> list = parseStringToData(currValue);
            if (list != null){
                datas = list;
            } else {
                initDefaultData();
            }
        } else {
            initDefaultData();
        }


    }

    /**
     * Builds six items in this fixed order, each open flag read from its own per-user boolean
     * (false when absent), so switch states survive even when the serialized list is lost.
     */
    private void initDefaultData() {
        datas.add(new PluginItem(ZZ_STEP_NUM, (boolean) PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_ZZ_STEP_NUM, false), 5));
        datas.add(new PluginItem(MM_STEP_NUM, (boolean) PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_MM_STEP_NUM, false), 6));
        datas.add(new PluginItem(AEROBIC_STEP_NUM, (boolean) PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_AEROBIC_STEP_NUM, false), 3));
        datas.add(new PluginItem(STEP_DISTANCE, (boolean) PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_STEP_DISTANCE, false), 1));
        datas.add(new PluginItem(FAT_CONSUME, (boolean) PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_FAT_CONSUME, false), 2));
        datas.add(new PluginItem(FUNCTION_STATE, (boolean) PreferenceHelper.get(mContext, "device_manager.sp", mUserid + SP_FUNCTION_STATE, false), 8));

    }

    /**
     * Leaving through the back icon reports RESULT_OK to the caller, the same as the system back
     * key.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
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
        super.onDestroy();
    }


    /**
     * 开关状态侦听
     */
    private class SwitchCallBack implements PluginListAdapter.CallBack {

        /**
         * Marks the change as switch-driven, updates the item at position, and sends every open
         * item's label in current list order with horizontal orientation. For example, with the
         * defaults and only 朝朝步数 and 步行距离 open, sendData holds those two labels in that order.
         */
        @Override
        public void getSettingStatue(String name, int position, boolean open) {
            isSwitchCallBack = true;
            mCurrName = name;
            isCurrOpen = open;

            // sendData is a reused field, so it is emptied before each rebuild to avoid resending
            // old labels.
            sendData.clear();
            datas.get(position).setOpen(open);
            for (PluginItem item : datas) {
                if (item.isOpen()) {
                    sendData.add(item.getmLable());
                    Log.e("InterfaceSetting", "PluginItem = "+item.toString());
                }
            }
            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL,sendData,false);

        }
    }

    /**
     * Maps a display name to its per-user boolean key: 有氧步数 for user 12 writes "12aerobicStepNum".
     * Any other name falls to default and saves nothing.
     */
    private void saveSwitchState(String name, boolean open) {
        switch (name) {
            case FAT_CONSUME:
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_FAT_CONSUME, open);
                break;
            case STEP_DISTANCE:
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_STEP_DISTANCE, open);
                break;
            case ZZ_STEP_NUM:
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_ZZ_STEP_NUM, open);
                break;
            case MM_STEP_NUM:
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_MM_STEP_NUM, open);
                break;
            case AEROBIC_STEP_NUM:
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_AEROBIC_STEP_NUM, open);
                break;
            case FUNCTION_STATE:
                PreferenceHelper.put(mContext, "device_manager.sp", mUserid + SP_FUNCTION_STATE, open);
                break;
            default:
                break;
        }

    }

    /**
     * Shared by the switch and drag paths; holds the labels of open items in display order at the
     * moment of sending.
     */
    private List<Integer> sendData = new ArrayList<>();
    private class DragListViewItemListener extends DragListView.SimpleAnimationDragItemListener {
        /**
         * Keeps the item's selected state from beforeDrawingCache so afterDrawingCache can restore
         * it.
         */
        private boolean mIsSelected;
        private Rect mFrame = new Rect();

        /**
         * A drag starts only when the touch lands inside the visible tv_setting_item view. The
         * list coordinates are shifted by the item's position before the hit test: a touch at
         * y=250 on an item starting at y=200 is tested at y=50.
         */
        @Override
        public boolean canDrag(View dragView, int x, int y) {
            // Only tag enabled items
            View dragHandleView = dragView.findViewById(R.id.tv_setting_item);
            if (dragHandleView != null && dragHandleView.getVisibility() == View.VISIBLE) {
                // See if the down event hit the drag handle
                x -= ViewUtil.getX(dragView);
                y -= ViewUtil.getY(dragView);
                dragHandleView.getHitRect(mFrame);
                if (mFrame.contains(x, y)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void beforeDrawingCache(View itemView) {
            mIsSelected = itemView.isSelected();
            View dragHandleView = itemView.findViewById(R.id.tv_setting_item);

            // Simulate a "pressed" state
            itemView.setSelected(true);
            if (dragHandleView != null) {
                dragHandleView.setSelected(true);
            }
        }

        @Override
        public Bitmap afterDrawingCache(View itemView, Bitmap cacheBitmap) {
            // Re-set the original "pressed" state
            itemView.setSelected(mIsSelected);
            View dragHandleView = itemView.findViewById(R.id.tv_setting_item);
            if (dragHandleView != null) {
                dragHandleView.setSelected(false);
            }
            return cacheBitmap;
        }

        @Override
        public boolean canExchange(int pos, int newPos) {
            // The adapter decides whether the move is allowed and moves the item in the shared
            // datas list.
            return mAdapter.exchange(pos, newPos);
        }


        @Override
        public void onRelease(int position, View view, int release_ID, int release_col, int m) {
            super.onRelease(position, view, release_ID, release_col, m);
            isSwitchCallBack = false;
            // 拖拽结束后把已开启的项按新顺序下发到设备
            sendData.clear();
            for (PluginItem item : datas) {
                if (item.isOpen()) {
                    sendData.add(item.getmLable());
                    Log.e("InterfaceSetting", "zzz PluginItem = "+item.toString());
                }
            }
            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL,sendData,false);

        }


    }

    /**
     * 把数据组解析成为字符串
     */
    public static String parseDataToString(ArrayList<PluginItem> datas) {
        // 将数组转化为字符串保存
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;
        String postInfoToString = null;
        try {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            oo.writeObject(datas);
            byte[] bytes = bo.toByteArray();
            postInfoToString = new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (oo != null) {
                    oo.close();
                }
                if (bo != null) {
                    bo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return postInfoToString;
    }

    /**
     * Reverses parseDataToString. Any exception, such as bad Base64 or an unknown class, leaves
     * the result null, which initData treats as having no saved list.
     */
    public ArrayList<PluginItem> parseStringToData(String saveData) {
        // 将字符串转化为集合
        ArrayList<PluginItem> newPostInfo = null;
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;
        try {
            byte[] base64 = Base64.decode(saveData.getBytes(), Base64.DEFAULT);
            bi = new ByteArrayInputStream(base64);
            oi = new ObjectInputStream(bi);
            newPostInfo = (ArrayList<PluginItem>) oi.readObject();

        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (oi != null) {
                    oi.close();
                }
                if (bi != null) {
                    bi.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return newPostInfo;
    }


    /**
     * Clears the operation object before connecting; the outcome arrives in onConnectDevice.
     */
    private void connectDevice() {
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    // 断开和手表的连接
    public void disconnectBLE() {

        if (null != mWDKDeviceOper) {
            mWDKDeviceOper.clear();
        }

        // 延时重置蓝牙连接
        if (null != mWDKBTManager) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);

        }
    }


}
