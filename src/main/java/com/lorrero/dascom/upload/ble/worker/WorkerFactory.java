/*
 * Maps a device type string to a shared worker: "TW" or "BW", ignoring case, return that worker's
 * getInstance(), while null, empty or any other string returns null.
 */
package com.lorrero.dascom.upload.ble.worker;

import android.util.Log;

public class WorkerFactory {
	//生产设备，TW设备，另一个种设备
	public synchronized static BLEWorker createDevice(String deviceType){
		BLEWorker instance = null;
		if(deviceType==null||"".equals(deviceType)){
			Log.v("TAG","sorry，wrong type");
		}else{
			if(deviceType.equalsIgnoreCase("TW")){
				instance = BLETWWorker.getInstance();
			}
			else if(deviceType.equalsIgnoreCase("BW")){
				instance =BLEBWWorker.getInstance();
			}
		}
		
		return instance;
	}

}
