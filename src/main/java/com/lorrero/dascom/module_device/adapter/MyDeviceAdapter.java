/*
 * Lists the user's bound health devices, each row with an icon and a connected or disconnected
 * label chosen from substrings of the device model, and routes a tap to the settings screen for
 * that kind of device. The hosting code supplies the connected serial, upload flag and connection
 * type through setConnectedDeviceSerial, and the list through updateDatas. onBindViewHolder reads
 * that state, static flags in BleConstant and stored login values to fill each row, then copies
 * the bean into the holder. onClick works from those copies and from the label's current text, so
 * the connected_state extra follows whatever the last bind wrote.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceConst;
import com.lorrero.dascom.module_device.utils.PedometerUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceAdapter extends RecyclerView.Adapter<MyDeviceAdapter.ViewHolder> implements DeviceConst {
    private final LayoutInflater mInflater;
    private List<UserDeviceResponse.DeviceBean> mDatas;
    /**
     * Serial of the device currently connected; null or empty means none, and
     * isEntityDeviceConnected compares it with each row's serial.
     */
    private String mConnectedDeviceSerial;
    /**
     * Passed through unchanged to the BLE pedometer settings route as the connectedType extra.
     */
    private String mConnectedType;
    /**
     * While true, rows for TW and P200A models, BLE glucose meters and WSW-7 watches are made
     * unclickable by updateClickable.
     */
    private boolean mIsUploadingData;
    private final Context mContext;

    public MyDeviceAdapter(Context context, List<UserDeviceResponse.DeviceBean> datas) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = datas;
    }

    /**
     * Only stores the values; no row is redrawn until the rows are bound again, for example by a
     * following updateDatas or notify call.
     */
    public void setConnectedDeviceSerial(String deviceSerial, boolean isUploadingData, String connectedType) {
        mConnectedDeviceSerial = deviceSerial;
        mIsUploadingData = isUploadingData;
        mConnectedType = connectedType;
    }

    public void updateDatas(List<UserDeviceResponse.DeviceBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_device, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserDeviceResponse.DeviceBean deviceBean = mDatas.get(position);
        String deviceMode = deviceBean.getDevicemode();
        String deviceName = deviceBean.getDevicename();
        String deviceSerial = deviceBean.getDeviceserial();
        // Rows missing a model or name only get their name, a cleared icon, a hidden status label
        // and their own click data.
        if (!TextUtils.isEmpty(deviceMode) && !TextUtils.isEmpty(deviceName)) {
            holder.mTvLeft.setText(deviceName);
            // 根据设备型号设置图标
            if (deviceMode.contains("DS")) {
                holder.mImgLeft.setImageResource(R.mipmap.icon_device_app);
            } else if (deviceMode.contains("TW")) {
                // Only the exact model TW338 gets the bracelet icon; any other model containing
                // "TW" gets the generic device icon.
                if ("TW338".equals(deviceMode)) {
                    holder.mImgLeft.setImageResource(R.mipmap.icon_device_bracelet);
                } else {
                    holder.mImgLeft.setImageResource(R.mipmap.icon_device_entity);
                }
            } else if (deviceMode.contains("WSW-7")) {
                holder.mImgLeft.setImageResource(R.mipmap.icon_device_watch);
            } else if (deviceMode.contains("BW")) {
                holder.mImgLeft.setImageResource(R.mipmap.icon_device_weight);
            } else if (deviceMode.contains("PW")) {
                holder.mImgLeft.setImageResource(R.mipmap.icon_device_blood);
            } else if (deviceMode.contains("SW") || deviceMode.contains("C") || deviceMode.contains("MM1200")) {
                holder.mImgLeft.setImageResource(R.mipmap.icon_device_blood_sugar);
            } else if (deviceMode.contains("P200A")) { //智能枕头
                holder.mImgLeft.setImageResource(R.drawable.base_pillow_icon);
            }else if (deviceMode.contains("WX100")){ //微信运动
                holder.mImgLeft.setImageResource(R.mipmap.icon_device_wxchat);
            }
            //设置我的设备连接、断开状态
            if (isEntityDeviceConnected(deviceSerial)) {
                holder.mTvRight.setText(mContext.getResources().getString(R.string.connect));
            } else {
                holder.mTvRight.setText(mContext.getResources().getString(R.string.disconnect));
            }
            if (deviceMode.contains("DS")) {
                holder.mTvRight.setVisibility(View.VISIBLE);
                // For the app device the label can only move to connected here; if isAppConnected
                // is false, the serial-based text from above is kept.
                if (isAppConnected(deviceMode)) {
                    holder.mTvRight.setText(mContext.getResources().getString(R.string.connect));
                }
                updateClickable(holder, false);
            } else if (deviceMode.contains("TW") || deviceMode.contains("P200A") ||
                    HealthDeviceUtil.isBleGlucose(deviceMode,deviceSerial)) { //显示连接状态
                holder.mTvRight.setVisibility(View.VISIBLE);
                // Unlike the default above, these models need both the global BLE flag and a
                // serial match, so a matching serial while the flag is false shows disconnected.
                if (BleConstant.isDeviceConnected && isEntityDeviceConnected(deviceSerial)) {
                    holder.mTvRight.setText(mContext.getResources().getString(R.string.connect));
                } else {
                    holder.mTvRight.setText(mContext.getResources().getString(R.string.disconnect));
                }
                updateClickable(holder, mIsUploadingData);
            } else if (deviceMode.contains("WSW-7")) {
                holder.mTvRight.setVisibility(View.VISIBLE);
                // The watch state ignores the serial, so every WSW-7 row shows the same label.
                if (BleConstant.isWatchConnected) {//手环/手表的连接状态 根据此值确定
                    holder.mTvRight.setText(mContext.getResources().getString(R.string.connect));
                } else {
                    holder.mTvRight.setText(mContext.getResources().getString(R.string.disconnect));
                }
                updateClickable(holder, mIsUploadingData);
            } else { //其他设备，不显示连接状态
                holder.mTvRight.setVisibility(View.GONE);
                updateClickable(holder, false);
            }
            // Hides the divider under the last row only.
            if (position == mDatas.size() - 1) {
                holder.mLine.setVisibility(View.GONE);
            } else {
                holder.mLine.setVisibility(View.VISIBLE);
            }
            // Copies model, serial, bind time, user number and other-bind list into the holder, so
            // a later tap uses this row's data rather than that of a row the holder showed before.
            holder.setDeviceType(deviceBean);
        } else {
            // The label is set to disconnected so that, when the model is present but the name is
            // empty, onClick sends connected_state false; with an empty model onClick returns
            // before reading it.
            holder.mTvLeft.setText(deviceName);
            holder.mImgLeft.setImageDrawable(null);
            holder.mTvRight.setVisibility(View.GONE);
            holder.mTvRight.setText(mContext.getResources().getString(R.string.disconnect));
            holder.setDeviceType(deviceBean);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView mImgLeft;
        private final TextView mTvLeft;
        private final TextView mTvRight;
        private final View mLine;
        private final View rootView;
        /**
         * Copies of the bound bean, refreshed by setDeviceType on every bind and read only by
         * onClick.
         */
        private String mDeviceMode;
        private String mBindTime;
        private String mDeviceSerial;
        private String mUserNum;

        private ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mOtherBindBean;

        // 设置设备类型
        public void setDeviceType(UserDeviceResponse.DeviceBean deviceBean) {
            mDeviceMode = deviceBean.getDevicemode();
            mBindTime = deviceBean.getBindtime();
            mDeviceSerial = deviceBean.getDeviceserial();
            mOtherBindBean = deviceBean.getOtherbind();
            mUserNum = deviceBean.getUsernum();
        }


        public ViewHolder(View view) {
            super(view);
            rootView = view;
            view.setOnClickListener(this);
            // This ripple background is replaced by a transparent one whenever updateClickable
            // runs during a bind.
            view.setBackgroundResource(R.drawable.selector_ripple_white);
            mImgLeft = (ImageView) view.findViewById(R.id.iv_left);
            mTvLeft = (TextView) view.findViewById(R.id.tv_left);
            mTvRight = (TextView) view.findViewById(R.id.tv_right);
            mLine = view.findViewById(R.id.line);
        }

        @Override
        public void onClick(View v) {
            // Rows bound without a model do nothing when tapped.
            if (TextUtils.isEmpty(mDeviceMode)) {
                return;
            }
            Postcard postcard = null;
            // 根据不同的设备类型做对应处理
            if (mDeviceMode.contains("DS")) {
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/AppPedometerSettingActivity")
                        .withInt("deviceType", 1);
            } else if (mDeviceMode.contains("WSW-7")) {
                postcard = ARouter.getInstance()
                        .build("/module_device/watch/DeviceManagementActivity")
                        .withInt("deviceType", 10)
                        .withParcelableArrayList("otherBind", mOtherBindBean);
            } else if (mDeviceMode.contains("TW")) {
                // PedometerUtil decides which TW pedometer screen opens; only the BLE screen
                // receives the adapter's connection type.
                if (PedometerUtil.isBlePedometer(mDeviceMode)) {
                    postcard = ARouter.getInstance()
                            .build("/module_device/activity/BlePedometerSettingActivity")
                            .withInt("deviceType", 2)
                            .withString("connectedType", mConnectedType);
                } else if(PedometerUtil.isBraceletPedometer(mDeviceMode)){
                    postcard = ARouter.getInstance()
                            .build("/module_device/activity/BraceletPedometerSettingActivity")
                            .withInt("deviceType", 7);
                }else {
                    postcard = ARouter.getInstance()
                            .build("/module_device/activity/OtgPedometerSettingActivity")
                            .withInt("deviceType", 3);
                }
            } else if (mDeviceMode.contains("BW")) {
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/MeterSettingActivity")
                        .withInt("deviceType", 4)
                        .withParcelableArrayList("otherBind", mOtherBindBean);
            } else if (mDeviceMode.contains("PW")) {
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/MeterSettingActivity")
                        .withInt("deviceType", 5)
                        .withParcelableArrayList("otherBind", mOtherBindBean);
            } else if (mDeviceMode.contains("SW") || mDeviceMode.contains("MM1200")) {
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/SugarMeterSettingActivity")
                        .withInt("deviceType", 6)
                        .withParcelableArrayList("otherBind", mOtherBindBean);
            }else if (mDeviceMode.contains("C")) {
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/MeterSettingActivity")
                        .withInt("deviceType", 8)
                        .withParcelableArrayList("otherBind", mOtherBindBean);
            }else if (mDeviceMode.contains("P200A")){
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/device_manager/PillowSettingActivity")
                        .withInt("deviceType", 9)
                        .withParcelableArrayList("otherBind", mOtherBindBean);
            }else if (mDeviceMode.contains("WX100")){ //微信运动
                postcard = ARouter.getInstance()
                        .build("/module_device/activity/WechatManagementActivity")
                        .withInt("deviceType", 11);
            }
            // A model that matches no branch leaves postcard null, so the tap is ignored.
            if (postcard == null)
                return;
            // The connection state is read back from the label's displayed text rather than
            // recomputed. It therefore equals the result of the last bind, including the hidden
            // labels of rows that show no status.
            if (mContext.getResources().getString(R.string.connect).equals(mTvRight.getText().toString())) {
                postcard.withBoolean("connected_state", true);
            } else {
                postcard.withBoolean("connected_state", false);
            }
            // These extras are added for every route, on top of deviceType and, for most routes,
            // the other-bind list set above.
            postcard.withString("deviceMode", mDeviceMode)
                    .withString("deviceSerial", mDeviceSerial)
                    .withString("bindTime", mBindTime)
                    .withString("userNum", mUserNum)
                    .navigation();
        }
    }

    /**
     * 判断该设备是否为当前已连接的设备
     *
     * @param deviceSerial 设备的串号
     */
    private boolean isEntityDeviceConnected(String deviceSerial) {
        // Null or empty on either side counts as not connected, so two empty serials never match.
        if (TextUtils.isEmpty(mConnectedDeviceSerial) || TextUtils.isEmpty(deviceSerial)) {
            return false;
        }
        return mConnectedDeviceSerial.equals(deviceSerial);
    }

    /**
     * APP控制连接状态
     */
    private boolean isAppConnected(String deviceMode) {
        // The app device counts as connected only when the stored ped flag is exactly 2 and the
        // stored app serial auth value is non-zero; the model check repeats the caller's.
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();
        return deviceMode.contains("DS") && pedFlag == 2 && LoginInfoSp.getInstance(mContext).getAppSerialAuth() != 0;
    }

    /**
     * @param enable true：正在上传，条目不可点击 false：不是上传状态，条目可点击
     */
    private void updateClickable(ViewHolder vh, boolean enable) {
        // true makes the row ignore taps and false makes it clickable again, which matters because
        // holders move between rows. Both paths set the same transparent background.
        if (enable) {
            vh.rootView.setBackgroundResource(R.color.transparent);
            vh.rootView.setClickable(false);
        } else {
            vh.rootView.setClickable(true);
            vh.rootView.setBackgroundResource(R.color.transparent);
        }
    }
}
