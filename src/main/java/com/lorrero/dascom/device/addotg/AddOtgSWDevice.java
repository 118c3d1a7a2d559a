/*
 * Reads a device's identity over an already running serial link with a single command, then starts
 * a bind query over HTTP. startRead sends 0x12 framed by SugarDataUtil and records it in
 * mCurrentid. onReceiveData checks the reply with SugarDataUtil.checkReceivedGluData, and only a
 * reply that passes fills mBindQuery, copies it into Config and starts HttpApi with task 1113.
 * formatAndSendData stamps the manager with the current time before each write, and every reply
 * resets that value to -1.
 */
package com.lorrero.dascom.device.addotg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.upload.otg.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.upload.otg.util.SugarDataUtil;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;

public class AddOtgSWDevice {
    protected SerialInputOutputManager mSerialIoManager;
    protected Context mContext;
    protected Handler mHandler;

    public BaseGlucose_DeviceInfo mBindQuery;
    /**
     * Id of the last command sent; only 0x12 is handled, and a reply under any other id is
     * ignored.
     */
    private int mCurrentid = -1;
    /**
     * Lock object for formatAndSendData, so startRead allocates it before the first send.
     */
    private byte[] mWriteByte;
    /**
     * 设备上次同步的日期，以便设备只上传从这个日期之后的数据。用户每次连接OTG设备时从设备返回的数据中获得，默认设置成2014/01/01
     */
    private String mConfigDate = "2014/01/01";

    public AddOtgSWDevice(Context context, Handler handler, SerialInputOutputManager serialIoManager) {
        mContext = context;
        mHandler = handler;
        mSerialIoManager = serialIoManager;
    }

    @SuppressLint("NewApi")
    public void startRead() {

        mWriteByte = new byte[8];
        formatAndSendData(0x12, 50);
    }

    @SuppressLint("NewApi")
    public void onReceiveData(byte[] data) {
    	try {
    		int len = data.length;
    		int[] rbuf = new int[len];
    		// Bytes are widened to 0..255, e.g. byte -2 becomes 254.
    		for(int i=0;i<len;i++) {
    			if(data[i]<0) {
    				rbuf[i] = (short)(data[i] & 0xff);
    			} else {
    				rbuf[i] = data[i];
    			}
    		}
    		
    		mSerialIoManager.setLastClickTime(-1);
    		
        	switch (mCurrentid) {
        	case 0x12:
        		boolean flag1 = SugarDataUtil.checkReceivedGluData(rbuf, len);
				// A reply that fails the check leaves mBindQuery and Config untouched and sends
				// nothing further, so no retry happens here.
				if (flag1) {//!< make sure that data received is legal
					//initialize base glucose device basic information bean
					mBindQuery = new BaseGlucose_DeviceInfo();
					mBindQuery.setClientvison(Config.getVerName(mContext));
					mBindQuery.setDeviceserial(getDeviceserial(rbuf));
					mBindQuery.setDeviceType(getDeviceType(rbuf));
					mBindQuery.setSequenceID("" + System.currentTimeMillis());
					mBindQuery.setReqservicetype(1);
					mBindQuery.setCommond("GlucoseBindQuery");
					mBindQuery.setClientlanguage("chinese");
					// Each of the three bytes is zero-padded to two digits as it is, with no 2000
					// added, so 5 becomes 05.
					mConfigDate = String.format("%02d", rbuf[18] & 0xff)+ "/"
							+ String.format("%02d", rbuf[19] & 0xff) + "/"
							+ String.format("%02d", rbuf[20] & 0xff);
				} else {
					break;

				}
				// Reached only after a valid reply, so mBindQuery here is always the bean built
				// just above.
				initConfigBind();

				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("GlucoseBindQuery", mBindQuery);
				Task task_getbind = new Task(1113, map);
				new HttpApi(mContext,mHandler,task_getbind).start();
        		break;
    		default :
    			break;
    		}
    	} catch(Exception e) {
    		// Logged; the read is not retried.
    		Log.e("AddOtgSWDevice", "Failed to parse reply for command " + mCurrentid, e);
    	}
    }//end onReceiveData
    
    @SuppressLint("NewApi")
	private void formatAndSendData(int id, int time) {
    	
    	synchronized (mWriteByte) {
    		mSerialIoManager.setLastClickTime(System.currentTimeMillis());
    		mWriteByte = new byte[8];
    		mWriteByte = SugarDataUtil.formatData(id, mWriteByte, mWriteByte.length);
    		mCurrentid = id;
    		mSerialIoManager.writeAsync(mWriteByte, time);
		}
    }
    
    private String getDeviceserial(int[] rbuf) {
		// Eight bytes from indices 22 to 29 of the same frame as the type, each as three
		// zero-padded digits, giving 24 characters.
		String str = String.format("%03d", rbuf[22] & 0xff)
		+ String.format("%03d", rbuf[23] & 0xff)
		+ String.format("%03d", rbuf[24] & 0xff)
		+ String.format("%03d", rbuf[25] & 0xff)
		+ String.format("%03d", rbuf[26] & 0xff)
		+ String.format("%03d", rbuf[27] & 0xff)
		+ String.format("%03d", rbuf[28] & 0xff)
		+ String.format("%03d", rbuf[29] & 0xff);
		return str;
	}
    private String getDeviceType(int[] rbuf) {
		String str = String.format("%c", rbuf[9] & 0xff)
		+ String.format("%c", rbuf[10] & 0xff)
		+ String.format("%c", rbuf[11] & 0xff)
		+ String.format("%c", rbuf[12] & 0xff)
		+ String.format("%c", rbuf[13] & 0xff);
		return str;
	}

    private void initConfigBind() {
    	// Writes only the shared Config fields, which the PW handler also writes.
    	Config.clientvison = mBindQuery.getClientvison();
        Config.deviceserial = mBindQuery.getDeviceserial();
        Config.deviceType = mBindQuery.getDeviceType();
        Config.sequenceID = mBindQuery.getSequenceID();
		Config.reqservicetype = mBindQuery.getReqservicetype();
        Config.initDate = mConfigDate;
    }
}
