/*
 * Stores and reads heart rate readings in an SQLite table, one row per user id, device serial and
 * record time. saveHeartRateData looks up the row for a reading's time through the single-row
 * query. It inserts when no row exists, and otherwise calls updateHeartRateData only when the rate
 * or state differs. The list queries return either readings earlier than a given time, newest
 * first, or every reading in a given state. Each method reaches the database through the helper
 * held by the one lazily created instance, and catches and logs its own exceptions instead of
 * throwing.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorrero.dascom.home.entity.HeartRateData;
import com.lorrero.dascom.upload.sdk.entity.SHeartRateData;
import com.lorrero.dascom.util.DatabaseHelperUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps heart rate rows in table lorrero_heart_data, keyed by user id, device serial and record
 * time. Every public method is synchronized on the one shared instance.
 */
public class HeartDB implements WDKFieldManager {
	private static final String TAG = "HeartDB";
	/**
	 * Created on the first getInstance call and then kept, so later calls ignore their context
	 * argument.
	 */
	private static HeartDB mHeartDB;
	public DatabaseHelperUtil mDBHelper;
	private static Context mContext;
	
	private static final String HEART_TABLE = "lorrero_heart_data";
	private static final String USER_ID = "user_id";
	private static final String DEVICE_SERIAL = "device_serial";
	private static final String RECORD_TIME = "record_time";
	private static final String HEART_RATE = "heart_rate";
	private static final String STATE = "state";
	
	private HeartDB(Context context) {
		mContext = context;
        mDBHelper = DatabaseHelperUtil.getInstance(context);
    }

    /**
     * Synchronized so that two threads cannot both see null and build separate instances.
     */
    public static synchronized HeartDB getInstance(Context context) {
        if (mHeartDB == null) {
        	mHeartDB = new HeartDB(context);
        }
        return mHeartDB;
    }
	
	/**
	 * Returns the row matching all three keys as a map keyed by column name, with heart_rate and
	 * state as Integer and the rest as String. It returns null when no row matches or the query
	 * throws, and saveHeartRateData uses that null to choose between insert and update.
	 */
	public synchronized Map<String, Object> queryHeartRateData(int userid, String deviceSerial, String date){
		Cursor cursor = null;
		Map<String, Object> heartData = null;
		try {
			final SQLiteDatabase sqliteDatabase = mDBHelper.getWritableDatabase();
			cursor = sqliteDatabase.rawQuery("select * from lorrero_heart_data where user_id =? and device_serial =? and record_time =?",
					new String[] {userid + "", deviceSerial, date});
			// Only the first matching row is read, so any further rows with the same keys are
			// ignored.
			if (cursor != null && cursor.moveToFirst()) {
				heartData = new HashMap<String, Object>();
				heartData.put(USER_ID, cursor.getString(cursor.getColumnIndex(USER_ID)));
				heartData.put(RECORD_TIME, cursor.getString(cursor.getColumnIndex(RECORD_TIME)));
				heartData.put(HEART_RATE, cursor.getInt(cursor.getColumnIndex(HEART_RATE)));
				heartData.put(DEVICE_SERIAL, cursor.getString(cursor.getColumnIndex(DEVICE_SERIAL)));
				heartData.put(STATE, cursor.getInt(cursor.getColumnIndex(STATE)));
			}
		} catch (Exception e) {
			LogHelper.e(TAG, "queryHeartData()-1 ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return heartData;
	}
	
	/**
	 * heartData must carry heartMeasureValue, parsed as an int, and heartMeasureTime. A missing
	 * key or a non-numeric value throws inside the try and is only logged, so nothing is written.
	 */
	public synchronized void saveHeartRateData(int userid, String deviceSerial,
			Map<String, Object> heartData, int state) {
		if (heartData == null) {
			return;
		}
		int heartValue = 0;
		String heartTime = "";
		try {
			heartValue = Integer.parseInt(heartData.get("heartMeasureValue").toString());
			heartTime = heartData.get("heartMeasureTime").toString() ;
			// Readings above 250 are dropped without saving: a value of 250 is stored, while 251
			// returns here.
			if (heartValue > 250) {
				return;
			}
			// These nested synchronized calls re-enter the lock this thread already holds, so the
			// lookup and the write that follows run as one step for other callers.
			Map<String, Object> heartDataMap = queryHeartRateData(userid, deviceSerial, heartTime);
			if (heartDataMap == null) {
				final SQLiteDatabase sqliteDatabase = mDBHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put(USER_ID, userid + "");
				values.put(RECORD_TIME, heartTime);
				values.put(HEART_RATE, heartValue);
				values.put(DEVICE_SERIAL, deviceSerial);
				values.put(STATE, state);
				sqliteDatabase.insert(HEART_TABLE, null, values);
			} else {
				int tmp_Heart_rate = Integer.parseInt(heartDataMap.get("heart_rate").toString());
				int tmp_State = Integer.parseInt(heartDataMap.get("state").toString());
				// For example, a stored rate of 72 with state 0 and an incoming 72 with state 1
				// triggers an update, while the same rate and state leaves the row untouched.
				if (heartValue != tmp_Heart_rate || state != tmp_State) {
					updateHeartRateData(userid, deviceSerial, heartData, state);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			LogHelper.e(TAG, "saveHeartData() ", e);
		}
	}
	
	/**
	 * Rewrites heart_rate and state in the row whose user id, device serial and record time match
	 * the reading. When no row matches, update changes nothing and no row is added.
	 */
	public synchronized void updateHeartRateData(int userid, String deviceSerial,
			Map<String, Object> heartData, int state) {
		if (heartData == null) {
			return;
		}
		try {
			final SQLiteDatabase sqliteDatabase = mDBHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(HEART_RATE, Integer.parseInt(heartData.get("heartMeasureValue").toString()));
			values.put(STATE, state);
			String whereClause = USER_ID + " =? and " + DEVICE_SERIAL + " =? and " + RECORD_TIME + " =?";
			String[] whereArgs = { userid + "", deviceSerial, heartData.get("heartMeasureTime").toString() };

			sqliteDatabase.update(HEART_TABLE, values, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
			LogHelper.e(TAG, "updateHeartData() ", e);
		}
	}
	
	/**
	 * Pages backwards through history by returning up to limit rows with record_time below
	 * startDate, newest first, so passing the oldest time of one page fetches the next. A
	 * non-positive user id or an empty serial gives an empty list without touching the database,
	 * and so does any exception.
	 */
	public synchronized List<HeartRateData> queryHeartRateData(int userid, String deviceSerial, long startDate,int limit) {
		Cursor cursor = null;
		List<HeartRateData> heartRateDataList = new ArrayList<HeartRateData>();
		if (userid <= 0 || TextUtils.isEmpty(deviceSerial)) {
			return heartRateDataList;
		}
		try {
			final SQLiteDatabase sqliteDatabase = mDBHelper.getWritableDatabase();
			cursor = sqliteDatabase.rawQuery("select * from lorrero_heart_data where user_id =? and device_serial =? and record_time <? order by record_time desc limit ?",
					new String[] { userid + "", deviceSerial, startDate+"",limit+"" }); 
			if (cursor != null) {
				while (cursor.moveToNext()) {
					HeartRateData heartData = new HeartRateData();
					heartData.setRecordTime(cursor.getLong(cursor.getColumnIndex(RECORD_TIME)));
					heartData.setHeartRate(cursor.getInt(cursor.getColumnIndex(HEART_RATE)));
					heartRateDataList.add(heartData);
				}
			}
		} catch (Exception e) {
			LogHelper.e(TAG, "queryHeartRateData()-2 ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return heartRateDataList;
	}
	/***
	 * 查询需要上传的心率数据
	 */
	public synchronized List<SHeartRateData> queryHeartDataByState(int userid, String deviceSerial, int state) {
		// Collects every row for this user and device whose state equals the given value, keeping
		// only the record time and the rate. An invalid user id or serial returns an empty list.
		Cursor cursor = null;
		List<SHeartRateData> heartDataList = new ArrayList<SHeartRateData>();
		if (userid <= 0 || TextUtils.isEmpty(deviceSerial)) {
			return heartDataList;
		}
		try {
			final SQLiteDatabase sqliteDatabase = mDBHelper.getWritableDatabase();
			cursor = sqliteDatabase.rawQuery("select * from lorrero_heart_data where user_id =? and device_serial =? and state = ?",
					new String[] { userid + "", deviceSerial, state+"" }); 
			if (cursor != null) {
				while (cursor.moveToNext()) {
					SHeartRateData heartData = new SHeartRateData();
					heartData.setRecordtime(cursor.getInt(cursor.getColumnIndex(RECORD_TIME)));
					heartData.setHeartrate(cursor.getInt(cursor.getColumnIndex(HEART_RATE)));
					heartDataList.add(heartData);
				}
			}
		} catch (Exception e) {
			LogHelper.e(TAG, "queryHeartDataForUpload() ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return heartDataList;
	}

}
