/*
 * Reads a device's identity over an already running serial link in two request and reply steps,
 * then starts a bind query over HTTP. startRead sends command 0x60, and onReceiveData uses
 * mCurrentid, set by formatAndSendData, to know which reply it holds. The 0x60 reply gives the
 * serial and triggers command 18. The reply to 18 gives the type and a date, fills mBindQuery,
 * copies it into Config and starts HttpApi with task 1111.
 */
package com.lorrero.dascom.device.addotg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.upload.otg.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.upload.otg.util.DataUtil;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;

public class AddOtgPWDevice {

    protected SerialInputOutputManager mSerialIoManager;
    protected Context mContext;
    protected Handler mHandler;
    public BaseBlood_DeviceInfo mBindQuery;
    /**
     * Id of the last command sent; it is -1 until startRead, and a reply while it holds any other
     * id falls to default and is ignored.
     */
    private int mCurrentid = -1;
    /**
     * Also the lock for formatAndSendData, so it must be non-null before the first send, which
     * startRead ensures.
     */
    private byte[] mWriteByte;
    /**
     * 设备上次同步的日期，以便设备只上传从这个日期之后的数据。用户每次连接OTG设备时从设备返回的数据中获得，默认设置成2010/01/01
     */
    private String mConfigDate = "2010/01/01";

    public AddOtgPWDevice(Context context, Handler handler, SerialInputOutputManager serialIoManager) {
        mContext = context;
        mHandler = handler;
        mSerialIoManager = serialIoManager;
    }

    @SuppressLint("NewApi")
    public void startRead() {

        mWriteByte = new byte[8];
        formatAndSendData(0x60, 50);
    }

    /**
     * Replies are matched to the last sent command through mCurrentid; any exception, such as a
     * short frame, is logged and dropped.
     */
    @SuppressLint("NewApi")
    public void onReceiveData(byte[] data) {
    	try {
    		int len = data.length;
    		// Bytes are widened to 0..255, e.g. byte -1 becomes 255; the short cast leaves the
    		// value unchanged.
    		int[] rbuf = new int[len];
    		for(int i=0;i<len;i++) {
    			if(data[i]<0) {
    				rbuf[i] = (short)(data[i] & 0xff);
    			} else {
    				rbuf[i] = data[i];
    			}
    		}
    		
    		mSerialIoManager.setLastClickTime(-1);
    		
    		switch (mCurrentid) {
    		case 0x60://read device serial
    			//initialize base blood pressure device basic information bean
    			mBindQuery = new BaseBlood_DeviceInfo();
    			// The serial comes from this reply and the type from the reply to 18, so the
    			// shared indices 9 to 12 refer to different frames.
    			mBindQuery.setDeviceserial(getDeviceserial(rbuf));
    			formatAndSendData(18, 50);
    			break;
    		case 18:	
    			//encapsulate base blood pressure device basic information bean
    			mBindQuery.setDeviceType(getDeviceType(rbuf));
    			mBindQuery.setClientlanguage("China");
    			mBindQuery.setClientvison(Config.getVerName(mContext));
    			mBindQuery.setCommond("BloodQuery");
    			mBindQuery.setReqservicetype(1);
    			mBindQuery.setSequenceID("" + System.currentTimeMillis());
    			// Year is rbuf[18] plus 2000 in four digits, and month and day are zero-padded, so
    			// a raw 3 becomes 03; it must be set before initConfigBind copies it.
    			mConfigDate = String.format("%04d", rbuf[18] + 2000)+ "/"
    					+ String.format("%02d", rbuf[19]) + "/"
    					+ String.format("%02d", rbuf[20]);
    							
    			initConfigBind();

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("bindquery", mBindQuery);
                Task task_getbind = new Task(1111, map);
                new HttpApi(mContext,mHandler,task_getbind).start();
    			break;
    		default:
    				break;
    		}
    	} catch(Exception e) {
    		// Logged; the read is not retried.
    		Log.e("AddOtgPWDevice", "Failed to parse reply for command " + mCurrentid, e);
    	}
    }
    
    @SuppressLint("NewApi")
	private void formatAndSendData(int id, int time) {
    	
    	synchronized (mWriteByte) {
    		mWriteByte = new byte[8];
    		mWriteByte = DataUtil.bloodPublicFormat(id, mWriteByte, mWriteByte.length);
    		mCurrentid = id;
    		mSerialIoManager.writeAsync(mWriteByte, time);
		}
    }
    
    private String getDeviceserial(int[] rbuf) {
		// Eight bytes from indices 5 to 12, each written as three zero-padded digits, giving 24
		// characters; byte 7 becomes 007.
		return String.format("%03d", rbuf[5] & 0xff)
		+ String.format("%03d", rbuf[6] & 0xff)
		+ String.format("%03d", rbuf[7] & 0xff)
		+ String.format("%03d", rbuf[8] & 0xff)
		+ String.format("%03d", rbuf[9] & 0xff)
		+ String.format("%03d", rbuf[10] & 0xff)
		+ String.format("%03d", rbuf[11] & 0xff)
		+ String.format("%03d", rbuf[12] & 0xff);
	}
	
	private String getDeviceType(int[] rbuf) {
		// Five characters from indices 9 to 13, each byte used as a character code.
		String str = String.format("%c", rbuf[9] & 0xff)
		+ String.format("%c", rbuf[10] & 0xff)
		+ String.format("%c", rbuf[11] & 0xff)
		+ String.format("%c", rbuf[12] & 0xff)
		+ String.format("%c", rbuf[13] & 0xff);
		return str;
	}

    private void initConfigBind() {
    	// Fills both the blood_ fields and the shared fields that the SW handler also writes;
    	// blood_usernum is fixed at "1".
    	Config.blood_clientvison = mBindQuery.getClientvison();
    	Config.blood_deviceserial = mBindQuery.getDeviceserial();
    	Config.blood_deviceType = mBindQuery.getDeviceType();
    	Config.blood_sequenceID = mBindQuery.getSequenceID();
    	Config.blood_reqservicetype = mBindQuery.getReqservicetype();
    	Config.blood_deviceserial = mBindQuery.getDeviceserial();
    	Config.blood_usernum="1";
    	
    	Config.blood_initDate = mConfigDate;
    	Config.clientvison = mBindQuery.getClientvison();
    	Config.deviceserial = mBindQuery.getDeviceserial();
    	Config.deviceType = mBindQuery.getDeviceType();
    	Config.sequenceID = mBindQuery.getSequenceID();
    	Config.reqservicetype = mBindQuery.getReqservicetype();
    	Config.initDate = mConfigDate;
    }
}
