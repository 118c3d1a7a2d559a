/*
 * Reassembles split Bluetooth packets from a BW-type device, acts on the connect reply and the
 * serial reply, and then asks the server whether that serial is already bound. receivedDeviceData
 * first lets the base class route identification frames. It then appends the fragment to mDataBuf
 * with handleFrames and checks the length byte; a complete packet goes to handleData, which either
 * writes the next command or starts the bind query through bindWeight. The HTTP result is handed
 * to the handler built in the base constructor and ends in handleMessage, which updates the
 * activity's views and its list of free user slots.
 */
package com.lorrero.dascom.module_device.biz;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightBindQuery;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class DDataCallback_BW extends DBaseDataCallback {
    private static final String TAG = "DDataCallback_BW  ";
    private static final Logger mlog = Logger.getLogger(DDataCallback_BW.class);
    /**
     * Set from the 0x01 reply and read by bindWeight, so the bind query must come after parsing.
     */
    private String mDeviceSerial;//设备识别码
    /**
     * Holds the packet being assembled across calls; null means the next fragment starts a new
     * packet.
     */
    private byte[] mDataBuf = null;

    public DDataCallback_BW(Context context, AddNewDeviceActivity activity) {
        super(context, activity);
    }

    /**
     * 蓝牙返回数据,只包含加蓝牙数据交互，不包含与后台的交互
     * @param message (byte[]) 蓝牙接口接收的内容
     */
    @Override
    public void receivedDeviceData(byte[] message) {
        // The base routing runs on every fragment, so a fragment whose byte 1 is 0x02 or 0x13 can
        // still swap the installed callback.
        super.receivedDeviceData(message);
        byte command;
        //下面处理广播和蓝牙设备的交互
        if (null == message || message.length < 1){
            return;
        }

        //0.汇总包
        handleFrames(message);

        //1.
        int dataLen = mDataBuf[2];//hex数据包长度
        // Byte 2 counts the payload, and a packet is complete when the buffer holds exactly that
        // many bytes plus four. Example: a length byte of 6 completes at 10 bytes, so a first
        // 8-byte fragment is kept and a following 2-byte one triggers handling.
        int dataLength = mDataBuf.length;//byte数据包长度
        command = mDataBuf[1];
        if ((command == (byte) 0x03) && (dataLen == dataLength - 4)) {//连接设备(发出可接受数据)
            handleData(mDataBuf);
        } else if ((command == (byte) 0x01) && (dataLen == dataLength - 4)) { //设备序列号
            handleData(mDataBuf);
        } else if (command == (byte) 0x21){//断开连接
            if (dataLen == dataLength - 4) {
                mDataBuf = null;
            }
        }
        // Discards a buffer that has grown past its declared length or carries an unknown command;
        // a known command still short of its length is kept for the next fragment.
        if (mDataBuf != null && (dataLen < dataLength - 4
                || (command != (byte) 0x03 && command != (byte) 0x01 && command != (byte) 0x21))) {
            mDataBuf = null;//无法识别或长度超出的包,丢弃
        }
    }


    /**
     * 汇总包
     * @param hData
     */
    private void handleFrames(byte[] hData) {
        // The bytes are copied, so later changes to the caller's array do not reach the buffer.
        if (mDataBuf == null) {//第一包
            mDataBuf = new byte[hData.length];
            for (int i = 0; i < hData.length; i++) {
                mDataBuf[i] = hData[i];
            }
        } else {//第2。。。包
            // copyOf pads with zeros, then the loop fills the new tail from the end backwards, so
            // hData lands in the last hData.length slots in order. Example: a 3-byte buffer plus a
            // 2-byte fragment gives 5 bytes, with the fragment at indexes 3 and 4.
            mDataBuf = Arrays.copyOf(mDataBuf, mDataBuf.length + hData.length);
            //第二包的数据copy到第一包的最后面
            for (int i = 0; i < hData.length; i++) {
                mDataBuf[mDataBuf.length - 1 - i] = hData[hData.length - 1 - i];
            }
        }
    }


    private void handleData(byte[] hData) {
        // Cleared first so the next fragment starts a new packet.
        mDataBuf = null;
        byte command = hData[1];
        switch (command){
            case (byte) 0x03://连接设备-可发送数据应答
                mlog.info(TAG + "设备连接返回 bytes = " + Arrays.toString(hData));
                // The connect answer is met with a fixed command; nothing from it is stored.
                mWDKBTManager.writeCommand("10010000");
                break;
            case (byte) 0x01://设备序列号
                //1.设备识别码
                String deviceSerial = parseDeviceSerial(hData);
                mlog.info(TAG + "deviceSerial = " + deviceSerial);
                mDeviceSerial = deviceSerial;
                mActivity.setDeviceSerial(deviceSerial);

                //绑定设备
                bindWeight(mContext, mBaseHandler);
                break;
            case (byte) 0x21://断开设备连接
                mlog.info(TAG + "设备连接断开");
                break;
        }
    }



    /**
     * 解析出设备识别码(serial)
     * @param message 蓝牙返回的data
     */
    private static String parseDeviceSerial(byte[] message) {
        // Every byte is masked to 0..255, but only bytes after index 4 are appended, so the serial
        // is the packet from offset 5 to the end. Example: a 12-byte packet yields 7 characters.
        StringBuffer sb = new StringBuffer();
        char[] chars = new char[message.length];
        for (int i = 0; i < message.length; i++){
            chars[i] = (char)(message[i]&0xFF);
            if (i > 4) {
                String ss = WDKTool.char2String(chars[i]);
                sb.append(ss);
            }
        }
        return "" + sb;
    }


    /**
     * 绑定设备(好像只有设备识别码和型号的查询)
     */
    private void bindWeight(Context context, Handler handler) {
        // Query fields are fixed apart from the serial and the static model; the result comes back
        // to handler as message Task.LORRERO_GET_WEIGHT.
        WeightBindQuery weightBindQuery = new WeightBindQuery();
        weightBindQuery.setClientlanguage("china");
        weightBindQuery.setClientname("LorreroAndroid");
        weightBindQuery.setClientvison(Config.CLIENTVERSION);
        // The sequence ID is the current time in milliseconds as a decimal string.
        weightBindQuery.setSequenceID(System.currentTimeMillis() + "");
        weightBindQuery.setReqservicetype(1);
        weightBindQuery.setCommond("WeightQuery");
        weightBindQuery.setDeviceserial(mDeviceSerial);
        weightBindQuery.setDeviceType(mDeviceModel);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bindquery", weightBindQuery);
        Task task = new Task(Task.LORRERO_GET_WEIGHT, map);
        HttpApi httpApi = new HttpApi(context, handler, task);
        httpApi.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handle = super.handleMessage(msg);
        switch (msg.what) {
            case Task.LORRERO_GET_WEIGHT:
                // msg.obj is cast directly, so this message code must carry an R_WeightBindQuery
                // or null.
                R_WeightBindQuery weightBindResult = (R_WeightBindQuery) msg.obj;
                mlog.info(TAG + "weightBindResult = " + weightBindResult);
                if (weightBindResult != null) {
                    String resultCode = weightBindResult.getResultCode().trim();
                    // Codes 4001 and 0000 both lead to the slot check. Any other code, like a null
                    // result, marks the device bound, disconnects and reports a scan failure.
                    if ("4001".equals(resultCode) || "0000".equals(resultCode)) {// 说明已绑定
                        List<RBindQuery> weightQueryList = weightBindResult.getWeightQueryList();
                        if (weightQueryList == null) {
                            weightQueryList = new ArrayList<>();
                        }
                        // Four entries means slots 1 to 4 are all taken, so the user is told the
                        // device is already bound and may try again.
                        if (weightQueryList.size() == 4) {
                            mActivity.isAlreadyBind = true;
                            mActivity.disconnectBLE();
                            mActivity.mProgressBar.setVisibility(View.GONE);
                            mActivity.mImgFlag.setImageResource(R.mipmap.icon_lose);
                            mActivity.mTvContent.setText(mContext.getResources().getString(R.string.other_user_already_bind));
                            mActivity.mImgScanHelp.setVisibility(View.GONE);
                            mActivity.mTvScanBle.setVisibility(View.VISIBLE);
                            mActivity.mTvScanBle.setText(mContext.getResources().getString(R.string.try_again));

                        } else {
                            // 获取秤上尚未占用的userid
                            List<String> userIds = new ArrayList<>();
                            // Starts from slots 1 to 4 and removes each usernum found in the query
                            // result. Example: entries with usernum 1 and 3 leave [2, 4] for
                            // setMultiUserList.
                            for(int i = 1 ; i <= 4; i ++) {
                                userIds.add(i + "");
                            }

                            for (int i = 0; i < weightQueryList.size(); i++) {
                                String usernum = weightQueryList.get(i).getUsernum();
                                Iterator<String> iterator = userIds.iterator();
                                while (iterator.hasNext()) {
                                    String userId = iterator.next();
                                    if (userId.equals(usernum)) {
                                        iterator.remove();
                                    }
                                }
                            }
                            mActivity.setMultiUserList(userIds);
                            mActivity.mProgressBar.setVisibility(View.GONE);
                            mActivity.mImgFlag.setImageResource(R.mipmap.icon_connect_success);
                            String connectMsg = String.format(mContext.getResources().getString(R.string.connect_success), mDeviceModel);
                            mActivity.mTvContent.setText(connectMsg);
                            mActivity.mImgScanHelp.setVisibility(View.GONE);
                            mActivity.mTvScanBle.setVisibility(View.GONE);
                            mActivity.mLayoutButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mActivity.isAlreadyBind = true;
                        mActivity.disconnectBLE();
                        mActivity.scanFail();
                    }
                } else {
                    mActivity.isAlreadyBind = true;
                    mActivity.disconnectBLE();
                    mActivity.scanFail();
                }
                break;
            default:
                break;
        }
        return handle;
    }



}
