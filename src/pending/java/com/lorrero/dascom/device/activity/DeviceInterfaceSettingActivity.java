/*
 * Lets the signed-in user choose which extra items a connected watch shows, and in what order, and
 * saves that choice per user. onCreate registers the device SDK callbacks and builds two lists: a
 * fixed list of labels and a draggable list of PluginItem rows. The draggable rows come from a
 * saved Base64 list or from defaults, and the activity connects if a watch is already linked.
 * Toggling a switch or releasing a drag rebuilds sendData from the open rows in list order and
 * pushes it with setAssistInterface. Only after onSetAssistInterface reports 0 are the list and,
 * for a toggle, that switch's flag written back; isSwitchCallBack, mCurrName and isCurrOpen carry
 * the toggle across that asynchronous round trip.
 */
package com.lorrero.dascom.device.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.device.adapter.FixListAdapter;
import com.lorrero.dascom.device.adapter.PluginListAdapter;
import com.lorrero.dascom.device.entity.PluginItem;
import com.lorrero.dascom.device.utils.ViewUtil;
import com.lorrero.dascom.device.view.DragListView;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.util.StatusBarCompat;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.NoScrollListview;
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

/**
 * @description： 设置设备显示
 */
public class DeviceInterfaceSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 可拖动的ListView
     */
    private DragListView mListView;

    /**
     * 固定不动的List
     */
    private NoScrollListview mFixListView;

    private ImageView mImgBack;

    private TextView mTvTitle;


    private Context mContext;

    /**
     * Rows of the draggable list, handed to PluginListAdapter. The switch callback and onRelease
     * read open flags from here, and each successful send saves it.
     */
    private ArrayList<PluginItem> datas;

    private PluginListAdapter mAdapter;

    /**
     * Key suffix for the saved list; it is always prefixed by mUserid, so user 42 stores under
     * "42listDatas" and users on one device keep separate settings.
     */
    private static final String SP_LIST_DATAS = "listDatas";

    /**
     * Per-item switch keys, also prefixed by the user id; initDefaultData reads them and
     * saveSwitchState writes them.
     */
    private static final String SP_ZZ_STEP_NUM = "zzStepNum";
    private static final String SP_MM_STEP_NUM = "mmStepNum";
    private static final String SP_AEROBIC_STEP_NUM = "aerobicStepNum";
    private static final String SP_STEP_DISTANCE = "stepDistance";
    private static final String SP_FAT_CONSUME = "fatConsume";
    private static final String SP_FUNCTION_STATE = "functionState";

    /**
     * Preferences file name used for every key in this screen.
     */
    private static final String SP_DEVICE_INTERFACE_SETTING = "deviceInterfaceSetting.sp";

    /**
     * Display labels that double as the cases in saveSwitchState; a saved list keeps the labels it
     * was written with, so changing these strings stops older saved rows from matching any case.
     */
    private static final String ZZ_STEP_NUM = "朝朝步数";
    private static final String MM_STEP_NUM = "暮暮步数";
    private static final String AEROBIC_STEP_NUM = "有氧步数";
    private static final String STEP_DISTANCE = "步行距离";
    private static final String FAT_CONSUME = "能量/脂肪消耗";
    private static final String FUNCTION_STATE = "功能状态";

    private int mUserid;
    /**
     * Pending toggle: set when a switch changes and read when the device answers, then cleared.
     */
    private String mCurrName;

    private boolean isCurrOpen;

    /**
     * 设备操作sdk
     */
    public WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this, getResources().getColor(R.color.headColor));
        setContentView(R.layout.activity_device_interface_setting);
        mContext = this;
        mUserid = LoginUser.getInstance(mContext).getUserid();
        // Callbacks are registered before initView so any device answer after a user action
        // reaches this activity.
        initLorreroSDK();
        initView();
        // Connects only when the shared flag says a watch is linked; the disconnect callback below
        // clears that flag.
        if (SensorShakeUtil.mConnected) {
            initLorreroSDK();
            connectDevice();
        }
    }

    private void initLorreroSDK() {
        // The Bluetooth manager is obtained from the device-operation object after that object has
        // been initialised with this activity.
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(this);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    private void initView() {
        //标题
        RelativeLayout li = (RelativeLayout) findViewById(R.id.title_layout);
        mImgBack = (ImageView) li.findViewById(R.id.iv_left);
        mTvTitle = (TextView) li.findViewById(R.id.tv_title);
        mTvTitle.setText(getResources().getString(R.string.interface_setting));
        mImgBack.setOnClickListener(this);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        mFixListView = (NoScrollListview) findViewById(R.id.lv_fixed_list);
        mListView = (DragListView) findViewById(R.id.lv_setting);

        //数据
        FixListAdapter mFixListAdapter = new FixListAdapter(mContext, getFixData());
        mFixListView.setAdapter(mFixListAdapter);
        // Must run before the PluginListAdapter is built, because it is what assigns datas.
        initData();
        mListView.setDragItemListener(new DragListViewItemListener());
        mListView.setScrollView(scrollView);  //自动滑动支持
        mAdapter = new PluginListAdapter(mContext, datas);
        mListView.setAdapter(mAdapter);

        mAdapter.setCallBack(new SwitchCallBack());//回调
    }

    /**
     * 不可拖动的数据
     *
     * @return
     */
    private List<String> getFixData() {
        // Plain labels for the non-draggable list; they never enter sendData, so they are not part
        // of what setAssistInterface sends.
        List<String> fixData = new ArrayList<>();
        fixData.add("时间");
        fixData.add("步数");
        fixData.add("心率");
        fixData.add("处方");
        fixData.add("运动模式");
        return fixData;
    }

    /**
     * 读取保存的列表数据，没有时使用默认顺序
     */
    private void initData() {
        datas = new ArrayList<>();

        // An empty-string default means nothing has been saved yet for this user.
        String listDatas= (String) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_LIST_DATAS,"");
        if (!TextUtils.isEmpty(listDatas)){
            ArrayList<PluginItem> datas = parseStringToData(listDatas);
            // parseStringToData returns null on any decode or deserialization failure, so a
            // corrupt entry falls back to the defaults instead of crashing.
            if (datas!=null){
                this.datas = datas;
                return;
            }
        }
        initDefaultData();
    }

    private void initDefaultData(){
        // Each row's state comes from its own per-user flag, defaulting to false, so a first-time
        // user starts with every row off.
        datas.add(new PluginItem(ZZ_STEP_NUM, (Boolean) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_ZZ_STEP_NUM,false), 5));
        datas.add(new PluginItem(MM_STEP_NUM, (Boolean) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_MM_STEP_NUM,false), 6));
        datas.add(new PluginItem(AEROBIC_STEP_NUM, (Boolean) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_AEROBIC_STEP_NUM,false), 3));
        datas.add(new PluginItem(STEP_DISTANCE, (Boolean) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_STEP_DISTANCE,false), 1));
        datas.add(new PluginItem(FAT_CONSUME, (Boolean) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_FAT_CONSUME,false) , 2));
        datas.add(new PluginItem(FUNCTION_STATE, (Boolean) PreferenceHelper.get(mContext,SP_DEVICE_INTERFACE_SETTING,
                mUserid + SP_FUNCTION_STATE,false), 8));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The back arrow finishes without setting a result, unlike the system back key below.
        if (i == R.id.iv_left) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // The result is set before finishing so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A closing screen drops its SDK callbacks here, before the screen below resumes and sets
        // its own.
        if (isFinishing()) {
            if (mWDKDeviceOper != null) {
                mWDKDeviceOper.setWDKDeviceOperCallback(null);
            }
            if (mWDKBTManager != null) {
                mWDKBTManager.setBTUserCallback(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 保存开关状态
     *
     * @param name
     * @param isOpen
     */
    private void saveSwitchState(String name, boolean isOpen) {
        // A name matching no case is ignored and nothing is saved; this runs only from
        // onSetAssistInterface after the device accepted the change.
        switch (name) {
            case ZZ_STEP_NUM:
                PreferenceHelper.put(mContext, SP_DEVICE_INTERFACE_SETTING, mUserid + SP_ZZ_STEP_NUM, isOpen);
                break;
            case MM_STEP_NUM:
                PreferenceHelper.put(mContext, SP_DEVICE_INTERFACE_SETTING, mUserid + SP_MM_STEP_NUM, isOpen);
                break;
            case AEROBIC_STEP_NUM:
                PreferenceHelper.put(mContext, SP_DEVICE_INTERFACE_SETTING, mUserid + SP_AEROBIC_STEP_NUM, isOpen);
                break;
            case STEP_DISTANCE:
                PreferenceHelper.put(mContext, SP_DEVICE_INTERFACE_SETTING, mUserid + SP_STEP_DISTANCE, isOpen);
                break;
            case FAT_CONSUME:
                PreferenceHelper.put(mContext, SP_DEVICE_INTERFACE_SETTING, mUserid + SP_FAT_CONSUME, isOpen);
                break;
            case FUNCTION_STATE:
                PreferenceHelper.put(mContext, SP_DEVICE_INTERFACE_SETTING, mUserid + SP_FUNCTION_STATE, isOpen);
                break;
        }
    }

    private class SwitchCallBack implements PluginListAdapter.CallBack {

        @Override
        public void getSettingStatue(String name, int position, boolean isOpen) {
            // Records the toggle so onSetAssistInterface can save this one switch once the device
            // confirms it.
            isSwitchCallBack = true;
            mCurrName = name;
            isCurrOpen = isOpen;
            sendData.clear();
            // The model is updated before sendData is rebuilt so the new state is included:
            // turning MM on while ZZ is open sends the labels of both, in current list order.
            datas.get(position).setOpen(isOpen);
            for (PluginItem p : datas) {
                if (p.isOpen()) {
                    sendData.add(p.getmLable());
                    Log.e("zhoumu", "PluginItem = " + p.toString());
                }
            }

            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL, sendData);
        }
    }


    /**
     * Tells onSetAssistInterface whether the pending send came from a toggle (save the switch flag
     * too) or from a drag (save only the list).
     */
    private boolean isSwitchCallBack = false;
    /**
     * Shared by both send paths and cleared before each rebuild, so it holds only the open rows of
     * the latest change.
     */
    private List<Integer> sendData = new ArrayList<>();

    /** 拖动ListView的Item的监听器 */
    private class DragListViewItemListener extends
            DragListView.SimpleAnimationDragItemListener {

        /**
         * 拖动控件的点击区域
         */
        private Rect mFrame = new Rect();
        /**
         * Selection state saved in beforeDrawingCache and restored in afterDrawingCache.
         */
        private boolean mIsSelected;

        @Override
        public boolean canDrag(View dragView, int x, int y) {
            boolean result = false;
            //只让拖动事件在tv_setting_item以内的地方触发
            View dragger = dragView.findViewById(R.id.tv_setting_item);

            if (dragger != null && dragger.getVisibility() == View.VISIBLE) {

                // Turns the touch point into item-relative coordinates: a touch at x=120 on an
                // item whose left edge is at 20 gives 100, which is then tested against the
                // handle's hit rectangle.
                final float offsetX = x - ViewUtil.getX(dragView);
                final float offsetY = y - ViewUtil.getY(dragView);
                //判断坐标是否在dragger 的矩形范围内
                dragger.getHitRect(mFrame);
                if (mFrame.contains((int) offsetX, (int) offsetY)) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public void beforeDrawingCache(View dragView) {
            // The row and its handle are marked selected so the drag snapshot shows the selected
            // look; afterDrawingCache puts the row's old state back and deselects the handle.
            mIsSelected = dragView.isSelected();
            View drag = dragView.findViewById(R.id.tv_setting_item);
            dragView.setSelected(true);
            if (drag != null) {
                drag.setSelected(true);
            }
        }

        @Override
        public Bitmap afterDrawingCache(View dragView, Bitmap bitmap) {
            dragView.setSelected(mIsSelected);
            View drag = dragView.findViewById(R.id.tv_setting_item);
            if (drag != null) {
                drag.setSelected(false);
            }
            return bitmap;
        }

        @Override
        public boolean canExchange(int srcPosition, int position) {
            // The adapter decides whether the swap is accepted; its answer is passed back to the
            // list as is.
            boolean result = mAdapter.exchange(srcPosition, position);
            return result;
        }

        @Override
        public void onRelease(int positon, View itemView, int itemViewY, int releaseX, int releaseY) {
            super.onRelease(positon, itemView, itemViewY, releaseX, releaseY);
            // Clears any toggle flag so the coming device answer saves only the new order, not a
            // switch state.
            isSwitchCallBack = false;
            sendData.clear();
            for (PluginItem p : datas) {
                if (p.isOpen()) {
                    sendData.add(p.getmLable());
                    Log.e("zhoumu", "zzz PluginItem = " + p.toString());
                }
            }

            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL, sendData);
        }
    }

    private void connectDevice() {
        // State is cleared before a new connection attempt.
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    /**
     * 手动断开手表
     */
    public void disconnectBLE() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.disconnect();
            mWDKDeviceOper.clear();
        }

        if (mWDKBTManager != null) {
            // The GATT connection is closed 300 ms after the SDK disconnect and clear calls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.disconnectAndCloseGatt();
                }
            }, 300);
        }
    }

    // 手表连接状态回调
    private WDKBTCallback.BTUserCallback mBTUserCallback =
            new WDKBTCallback.BTUserCallback() {
                @Override
                public void onDisconnect(int errCode) {
                    //手表断开连接
                    SensorShakeUtil.mConnected = false;
                }
            };

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        /**
         * 连接设备回调
         */
        @Override
        public void onConnectDevice(int result) {
            // Only a result of 0 goes on to read the device type and model; onDeviceTypeAndModel
            // does nothing with the answer.
            if (result == 0) {
                mWDKDeviceOper.readDeviceTypeAndModel();
            }
        }

        /**
         * 读取设备类型和型号回调
         */

        @Override
        public void onDeviceTypeAndModel(int dType, String dModel) {
        }

        @Override
        public void onSetAssistInterface(int result){
            // Nothing is saved unless the device reports 0, but the pending toggle is cleared
            // below for every result.
            if (result == 0) {
                if (isSwitchCallBack && !TextUtils.isEmpty(mCurrName)){
                    saveSwitchState(mCurrName, isCurrOpen);
                }

                // The whole list is saved on each success, order and open flags together, so the
                // next initData restores it instead of the defaults.
                PreferenceHelper.put(mContext,SP_DEVICE_INTERFACE_SETTING,mUserid + SP_LIST_DATAS,parseDataToString(datas));
            }
            mCurrName = null;
            isSwitchCallBack = false;
        }
    };

    /**
     * 序列化列表并进行base64编码
     */
    public static String parseDataToString(ArrayList<PluginItem> datas) {
        // Writes the whole ArrayList with Java serialization, so PluginItem must be Serializable;
        // returns null if an IOException occurs.
        String datasArray = null;
        ByteArrayOutputStream arrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            //创建字节流
            arrayOutputStream = new ByteArrayOutputStream();
            //创建序列化输出流
            objectOutputStream = new ObjectOutputStream(arrayOutputStream);
            //输写对象
            objectOutputStream.writeObject(datas);
            // Base64.DEFAULT output may contain line breaks, and parseStringToData decodes with
            // the same flag.
            datasArray = new String(Base64.encode(arrayOutputStream.toByteArray(),Base64.DEFAULT));

        }catch (IOException e){
            e.printStackTrace();
        }finally {
            try {
                if (objectOutputStream != null){
                    objectOutputStream.close();
                }
                if (arrayOutputStream != null){
                    arrayOutputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return datasArray;
    }

    /**
     * base64解码并反序列化得到List对象
     */
    public ArrayList<PluginItem> parseStringToData(String datasString) {
        ArrayList<PluginItem> datas = null;
        ByteArrayInputStream arrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            // Any failure here, including bad Base64, an unknown class or a wrong type, is caught
            // below and leaves the result null.
            byte[] mobileBytes = Base64.decode(datasString.getBytes(), Base64.DEFAULT);
            //创建输入流
            arrayInputStream = new ByteArrayInputStream(mobileBytes);
            //创建序列化输入流
            objectInputStream = new ObjectInputStream(arrayInputStream);

            // The cast is unchecked; a stored object of another type fails here and the method
            // returns null.
            datas = (ArrayList<PluginItem>) objectInputStream.readObject();
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (objectInputStream != null){
                    objectInputStream.close();
                }
                if (arrayInputStream != null){
                    arrayInputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return datas;
    }

}
