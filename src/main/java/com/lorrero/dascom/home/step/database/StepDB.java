/*
 * Stores pedometer data in SQLite through a shared DatabaseHelperUtil. It keeps one device-info
 * table, plus per-day step rows in a table whose name callers pass in as userID. getStepDBInstence
 * builds a single process-wide instance, and the database methods are synchronized on it so that
 * exists-check-then-insert/update sequences cannot interleave. Sensor ticks go through
 * saveStepSensorData: it either creates a zeroed row for the day or adds the new steps to the
 * stored hourly values, then recomputes totals and flags. Once the stored day total is at least
 * 3000 while StepService.isUpload is set, it starts a bind query; the reply on mHandler triggers a
 * batch upload of rows since the server's last upload date.
 */
package com.lorrero.dascom.home.step.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.http.Request;
import com.lorrero.dascom.home.step.model.BindQuery;
import com.lorrero.dascom.home.step.model.BindQueryResponse;
import com.lorrero.dascom.home.step.model.StepModel;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.service.StepService;
import com.lorrero.dascom.home.util.Config;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.util.DatabaseHelperUtil;
import com.lorrero.dascom.utils.LogHelper;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class StepDB {
	private final static String TAG = "step: " + StepDB.class.getSimpleName();
	/**
	 * The first four names are day totals and the next 26 are hourly columns, so hour slot i lives
	 * at allColumns[4 + i] ("hour0".."hour25"). The save/update loops rely on that offset, and the
	 * positional reads in queryStepDatas expect the table to start with the same column order.
	 */
	private String[] allColumns = new String[] { "stepdate", "step", "distance", "kcal", "hour0", "hour1", "hour2",
			"hour3", "hour4", "hour5", "hour6", "hour7", "hour8", "hour9", "hour10", "hour11", "hour12", "hour13",
			"hour14", "hour15", "hour16", "hour17", "hour18", "hour19", "hour20", "hour21", "hour22", "hour23",
			"hour24", "hour25" };

	public DatabaseHelperUtil dbhelper;

	/**
	 * Both fields are static, so the Context from the first getStepDBInstence call is the one
	 * kept; Contexts passed on later calls are ignored.
	 */
	private static StepDB stepdb;
	private static Context context;

	private StepDB(Context context) {
		this.context = context;
		this.dbhelper = DatabaseHelperUtil.getInstance(context);
	}

	/**
	 * Creates the instance lazily. Being static synchronized, two threads racing on the first call
	 * cannot build two instances.
	 */
	public synchronized static StepDB getStepDBInstence(Context context) {
		if (stepdb == null) {
			stepdb = new StepDB(context);
		}

		return stepdb;
	}

	/*********************************** 计步器部分 ********************************************************/
	public synchronized boolean queryExistMime(String serial) {
		// True when at least one pedometer row has exactly this serial. Any exception is logged
		// and reported as false, the same as "not found".
		boolean flag = false;
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "select * from lorrero_pedometer_info  where serial=?";
			String[] args = new String[] { serial };
			Cursor cursor = db.rawQuery(sql, args);
			flag = cursor.moveToFirst();
			cursor.close();
		} catch (Exception e) {

			LogHelper.e(TAG, "queryExistMIME() ", e);
		}
		return flag;
	}

	/**
	 * Upserts the device row: it looks for the serial, then either updates or inserts. Goal,
	 * weight and step-width columns are not touched here.
	 */
	public synchronized void dealMime(UserPedInfo info) {
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("serial", info.getSerial());
			values.put("name", info.getName());
			values.put("status", info.getStatus());
			values.put("sensitivity", info.getSensitivity());
			values.put("version", info.getVersion());

			String sql = "select * from lorrero_pedometer_info where serial=?";
			// The lookup trims the serial, while the values written above keep it as given.
			String[] args = new String[] { info.getSerial().trim() };
			Cursor cursor = db.rawQuery(sql, args);
			boolean flag = cursor.moveToFirst();
			cursor.close();
			// The update passes a null where clause, so when a match exists every row of the table
			// is rewritten, not only the matched serial.
			if (flag)
				db.update("lorrero_pedometer_info", values, null, null);
			else
				db.insert("lorrero_pedometer_info", null, values);
		} catch (Exception e) {

			LogHelper.e(TAG, "dealMime() ", e);
		}
	}

	/**
	 * Reads only the first row and fetches columns by position 0–9, in the order serial, name,
	 * status, sensitivity, version, goalstepnum, weight, stepwidth, zhaosan, daytime. Returns null
	 * when the table is empty or the read fails.
	 */
	public synchronized UserPedInfo queryPedInfo() {
		Cursor cursor = null;
		UserPedInfo pedinfo = null;
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "select * from lorrero_pedometer_info";
			cursor = db.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				pedinfo = new UserPedInfo();
				pedinfo.setSerial(cursor.getString(0));
				pedinfo.setName(cursor.getString(1));
				pedinfo.setStatus(cursor.getInt(2));
				pedinfo.setSensitivity(cursor.getFloat(3));
				pedinfo.setVersion(cursor.getInt(4));
				pedinfo.setGoalstepnum(cursor.getInt(5));
				pedinfo.setWeight(cursor.getInt(6));
				pedinfo.setStepwidth(cursor.getInt(7));
				pedinfo.setZhaosan(cursor.getString(8));
				pedinfo.setDaytime(cursor.getString(9));
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "queryPedInfo() ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return pedinfo;
	}

	/**
	 * Always inserts without an existence check; dealMime is the variant that checks first.
	 */
	public synchronized void savePedInfo(UserPedInfo info) {
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("serial", info.getSerial());
			values.put("name", info.getName());
			values.put("status", info.getStatus());
			values.put("sensitivity", info.getSensitivity());
			values.put("version", info.getVersion());
			db.insert("lorrero_pedometer_info", null, values);
		} catch (Exception e) {

			LogHelper.e(TAG, "savePedInfo() ", e);
		}
	}

	/**
	 * A null where clause means these five fields are written onto every row of the table.
	 */
	public synchronized void updatePedInfo(UserPedInfo info) {
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("serial", info.getSerial());
			values.put("name", info.getName());
			values.put("status", info.getStatus());
			values.put("sensitivity", info.getSensitivity());
			values.put("version", info.getVersion());
			db.update("lorrero_pedometer_info", values, null, null);
		} catch (Exception e) {

			LogHelper.e(TAG, "updatePedInfo() ", e);
		}
	}

	/**
	 * Non-positive arguments are skipped, so a caller can pass 0 to leave a field unchanged; for
	 * example (0, 65, 0) only writes weight. If all three are ≤ 0 the values are empty,
	 * SQLiteDatabase.update throws IllegalArgumentException, and the catch only logs it.
	 */
	public synchronized void updatePedBaseInfo(int goalstepnum, int weight, int stepwidth) {
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			if (goalstepnum > 0)
				values.put("goalstepnum", goalstepnum);
			if (weight > 0)
				values.put("weight", weight);
			if (stepwidth > 0)
				values.put("stepwidth", stepwidth);

			db.update("lorrero_pedometer_info", values, null, null);
		} catch (Exception e) {

			LogHelper.e(TAG, "updatePedBaseInfo() ", e);
		}
	}

	/**
	 * Both columns are written on every row of the table, since no where clause is given.
	 */
	public synchronized void updatePedZhaoSan(String zhaosan, String daytime) {
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("zhaosan", zhaosan);
			values.put("daytime", daytime);
			db.update("lorrero_pedometer_info", values, null, null);
		} catch (Exception e) {

			LogHelper.e(TAG, "updatePedZhaoSan() ", e);
		}
	}

	/**
	 * Status is read from column index 2 of the matching row. Returns -1 when no row matches or
	 * the query fails.
	 */
	public synchronized int queryUserPedStatus(String serial) {
		int status = -1;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "select * from lorrero_pedometer_info  where serial=?";
			String[] args = new String[] { serial };
			cursor = db.rawQuery(sql, args);
			if (cursor.moveToFirst()) {
				status = cursor.getInt(2);
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "queryUserPedStatus() ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return status;
	}

	/*********************************** 服务器数据部分 ********************************************************/
	public synchronized boolean queryExist(String date, String userID, int userid) {
		// userID is concatenated in as the table name, and userid is bound as the user column
		// value. True if that user already has a row for the date.
		boolean flag = false;
		try {

			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "select * from " + userID + " where stepdate=? and userid=?";
			String[] args = new String[] { date, userid + "" };
			Cursor cursor = db.rawQuery(sql, args);
			flag = cursor.moveToFirst();
			cursor.close();
		} catch (Exception e) {

			LogHelper.e(TAG, "queryExist() ", e);
		}
		return flag;
	}

	/**
	 * Inserts without checking for an existing row, so two calls for the same date and user give
	 * two rows unless a table constraint rejects the insert.
	 */
	public synchronized void save(StepModel stepModel, String userID, String userid) {

		try {

			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("stepdate", stepModel.getStepDate());
			values.put("step", stepModel.getDayStepNum());
			values.put("distance", stepModel.getDayDistance());
			values.put("kcal", stepModel.getDayKcal());

			// getHour26() must hold at least 26 entries; entry i goes to column "hour" + i.
			for (int i = 0; i < 26; i++) {
				values.put(allColumns[4 + i], stepModel.getHour26()[i]);
			}

			values.put("zzfinish", stepModel.getZzfinish());
			values.put("mmfinish", stepModel.getMmfinish());
			values.put("goalnum", stepModel.getGoalnum());
			values.put("zmrule", stepModel.getZmstatus());
			values.put("userid", userid);

			db.insert(userID, null, values);
			Log.i("DD", "save 网络请求到table表");
		} catch (Exception e) {

			LogHelper.e(TAG, "save()", e);
		}
	}

	/**
	 * Inserts when the user has no row for the date; otherwise it delegates to updateServerData,
	 * which only overwrites when the incoming total is larger.
	 */
	public synchronized void saveServerData(StepModel stepModel, String userID, int userid) {
		try {
			// queryExist locks the same monitor; Java monitors are reentrant, so this nested call
			// does not block.
			if (!queryExist(stepModel.getStepDate(), userID, userid)) {
				SQLiteDatabase db = dbhelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("stepdate", stepModel.getStepDate());
				values.put("step", stepModel.getDayStepNum());
				values.put("distance", stepModel.getDayDistance());
				values.put("kcal", stepModel.getDayKcal());
				for (int i = 0; i < 26; i++) {
					values.put(allColumns[4 + i], stepModel.getHour26()[i]);
				}
				values.put("zzfinish", stepModel.getZzfinish());
				values.put("mmfinish", stepModel.getMmfinish());
				values.put("goalnum", stepModel.getGoalnum());
				values.put("zmrule", stepModel.getZmrule());
				values.put("userid", userid);
				db.insert(userID, null, values);
			} else {
				updateServerData(stepModel, userID, userid + "");
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "save() ", e);
		}
	}

	/**
	 * Returns 0 when no row exists or the read fails, so in updateServerData any positive incoming
	 * count then counts as larger.
	 */
	private synchronized int queryDayStepCount(String userID, String stepdate, String userid) {
		Cursor cursor = null;
		int count = 0;
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "select step from " + userID + " where stepdate=? and userid=?";
			String[] args = new String[] { stepdate, userid };
			cursor = db.rawQuery(sql, args);
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(cursor.getColumnIndex("step"));
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "queryDayStepCount() ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	public synchronized void updateServerData(StepModel stepModel, String userID, String userid) {
		try {
			// A write happens only when the incoming total is strictly greater than the stored
			// one. For example, stored 4200 with incoming 3900 writes nothing, while incoming 5100
			// replaces totals, hours and flags. A smaller incoming total therefore never lowers
			// the local count.
			int DayStepNum = queryDayStepCount(userID, stepModel.getStepDate(), userid);
			int i = Integer.valueOf(stepModel.getDayStepNum()).intValue();

			if (i > DayStepNum) {
				SQLiteDatabase db = dbhelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("step", i);
				values.put("distance", stepModel.getDayDistance());
				values.put("kcal", stepModel.getDayKcal());

				for (int j = 0; j < 26; j++) {
					values.put(allColumns[4 + j], stepModel.getHour26()[j]);
				}

				values.put("zzfinish", stepModel.getZzfinish());
				values.put("mmfinish", stepModel.getMmfinish());
				values.put("goalnum", stepModel.getGoalnum());
				values.put("zmrule", stepModel.getZmrule());

				// The row is matched on both date and user; stepdate itself is never changed by
				// this update.
				db.update(userID, values,
						"stepdate=? and userid =?", new String[] {
						stepModel.getStepDate(), userid });
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "updateServerData() ", e);
		}
	}

	/*******************************************
	 * 传感器部分
	 ********************************************************/
	public synchronized long insertStepSensorData(String userID, int userid, String stepdate) {
		// Returns -2 when the row already exists. Otherwise it returns insert's row id, or -1 if
		// the insert failed. The new row has zero counts and flags, and its zmrule is taken from
		// ConfigS.LocalZhaomuRule.
		long flag = -2;
		try {
			if (!queryExist(stepdate, userID, userid)) { // 该条记录不存在

				SQLiteDatabase db = dbhelper.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put("stepdate", stepdate);
				values.put("step", 0);
				values.put("distance", 0);
				values.put("kcal", 0);
				for (int i = 0; i < 26; i++) {
					values.put(allColumns[4 + i], 0);
				}
				values.put("zzfinish", 0);
				values.put("mmfinish", 0);
				values.put("goalnum", 0);
				values.put("zmrule", ConfigS.LocalZhaomuRule);
				values.put("userid", userid);

				flag = db.insert(userID, null, values);
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "insertStepSensorData() ", e);
		}
		return flag;
	}

	/**
	 * Adds stepCount to the totals held in stepModel and writes the result; stepModel must
	 * therefore be the day's current stored state. It is only read, never modified.
	 */
	public synchronized void updateStepSensorData(String userID, int userid, int whatHour, int stepCount,
			int[] zhaomu, StepModel stepModel) {
		try {
			int zhaosanStep = 0;
			int musiStep = 0;
			int nowDayStepNum = stepModel.getDayStepNum();
			nowDayStepNum = nowDayStepNum + stepCount;
			// Distance is steps × ConfigS.StepWidth; for example, 1000 steps at a StepWidth of 70
			// gives 70000.
			int nowDayDistance = nowDayStepNum * ConfigS.StepWidth;
			// Computes kcal = 1.05 × Weight × KCAL_IF × steps × 0.5 / 3600. For example, Weight
			// 60, KCAL_IF 1 and 7200 steps give 1.05 × 60 × 1 = 63. The float is stored as is, but
			// queryDayStep reads it back with getInt.
			float kcal1 = 1.05f * ConfigS.Weight * (ConfigS.KCAL_IF * nowDayStepNum * 0.5f / 3600.0f);
			// whatHour indexes both the 26-entry hour array and the column name "hour" + whatHour,
			// so it must be in 0..25.
			int nowHourStepNum = Integer.valueOf(stepModel.getHour26()[whatHour]).intValue();
			nowHourStepNum += stepCount;

			// 计算朝三暮四进度
			for (int i = zhaomu[0]; i <= zhaomu[1]; i++) {
				// Sums the stored hours in the inclusive range zhaomu[0]..zhaomu[1], adding
				// stepCount when the current hour falls inside. The model is not updated yet, so
				// the new steps are counted exactly once. For example, hours 6..8 holding 300, 500
				// and 0, with whatHour 8 and stepCount 120, give 920, which is compared against
				// zhaomu[2].
				zhaosanStep += Integer.valueOf(stepModel.getHour26()[i]).intValue();
				if (i == whatHour)
					zhaosanStep += stepCount;
			}
			for (int i = zhaomu[3]; i <= zhaomu[4]; i++) {
				// Same summation for the second window zhaomu[3]..zhaomu[4]; its target is
				// zhaomu[5].
				musiStep += Integer.valueOf(stepModel.getHour26()[i]).intValue();
				if (i == whatHour)
					musiStep += stepCount;
			}


			SQLiteDatabase db = dbhelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("step", nowDayStepNum);
			values.put("distance", nowDayDistance);
			values.put("kcal", kcal1);

			// 进行hour位置替换
			values.put("hour" + whatHour, nowHourStepNum);

			// The flags are only ever set to 1 here; when a total is below its target the column
			// is left as stored, not reset.
			if (zhaosanStep >= zhaomu[2]) {
				values.put("zzfinish", 1);
			}
			if (musiStep >= zhaomu[5]) {
				values.put("mmfinish", 1);
			}
			if (nowDayStepNum >= ConfigS.GoalStepNum) {
				values.put("goalnum", 1);
			}

			// userid is turned into a string so that it matches the bound value used on insert.
			db.update(userID, values,
					"stepdate=? and userid =?", new String[] {
					stepModel.getStepDate(), userid + "" });
		} catch (Exception e) {

			LogHelper.e(TAG, "updateStepSensorData() ", e);
		}

	}

	/**
	 * Entry point for each sensor tick: it updates the day's row if present or creates it, and may
	 * start an upload.
	 */
	public synchronized void saveStepSensorData(String userID, int userid, String stepdate, int whatHour, int stepCount,
			int[] zhaomu) {
		try {
			// A null result means the user has no row for this date yet, which leads to the insert
			// branch below.
			StepModel model = queryDayStep(userID, stepdate, userid);
			if (model != null) {
				updateStepSensorData(userID, userid, whatHour, stepCount, zhaomu, model);
			LogHelper.e("stepdebug", "DB里的步数 = " + model.getDayStepNum()) ;
			// Dropping below 3000 re-arms the upload, so it fires at most once each time the day's
			// total crosses 3000.
			if (model.getDayStepNum() < 3000) {
				StepService.isUpload = true;
			}
			if (StepService.isUpload == true && model.getDayStepNum() >= 3000) {

				LogHelper.d(TAG, "---------------------自动上传-----------------------");
				// 判断网络状态是否可用
				if (NetUtils.checkNetWorkStatu(context)) {
					LogHelper.d(TAG, "有网状态置为false");
					StepService.isUpload = false;
           // The request runs asynchronously; its reply arrives as message 3 on mHandler.
           doBindQuery();    		   
				} else {
					// 若是无网状态下 不进行更新
					LogHelper.d(TAG, "无网状态置为true");
					StepService.isUpload = true;
				}
			}
			
			} else {
				// The freshly inserted row is not re-read; a new StepModel for the date serves as
				// the base instead. This branch does no upload check.
				insertStepSensorData(userID, userid, stepdate);
				StepModel stepModel = new StepModel(stepdate);
				updateStepSensorData(userID, userid, whatHour, stepCount, zhaomu, stepModel);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Returns null when no row matches. Hours are stored back into the model's array as strings,
	 * and GoalStepNum comes from ConfigS rather than from the row.
	 */
	public synchronized StepModel queryDayStep(String userID, String stepdate, int userid) {
		StepModel stepModel = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			String sql = "select * from " + userID + " where stepdate=? and userid=?";
			String[] args = new String[] { stepdate, userid + "" };
			cursor = db.rawQuery(sql, args);
			if (cursor != null && cursor.moveToFirst()) {
				stepModel = new StepModel();
				stepModel.setStepDate(cursor.getString(cursor.getColumnIndex("stepdate")));
				stepModel.setDayStepNum(cursor.getInt(cursor.getColumnIndex("step")));
				stepModel.setDayDistance(cursor.getInt(cursor.getColumnIndex("distance")));
				stepModel.setDayKcal(cursor.getInt(cursor.getColumnIndex("kcal")));
				for (int i = 0; i < 26; i++) {
					stepModel.getHour26()[i] = "" + cursor.getInt(cursor.getColumnIndex(allColumns[4 + i]));
				}
				stepModel.setGoalnum(cursor.getString(cursor.getColumnIndex("goalnum")));
				stepModel.setZzfinish(cursor.getString(cursor.getColumnIndex("zzfinish")));
				stepModel.setMmfinish(cursor.getString(cursor.getColumnIndex("mmfinish")));
				stepModel.setZmrule(cursor.getString(cursor.getColumnIndex("zmrule")));
				stepModel.setGoalStepNum(ConfigS.GoalStepNum);
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "queryDayStep() ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return stepModel;
	}

	public synchronized LinkedList<StepModel> queryStepDatas(String userID, String userid, String lastUploadDate,
			String currDate) {
		// Returns the user's rows between the two dates inclusive, newest first, or an empty list
		// on no rows or error. Comparing stepdate as text works for the yyyyMMdd strings the
		// handler passes, because equal-length digit strings sort in date order.
		LinkedList<StepModel> stepDatas = new LinkedList<StepModel>();
		Cursor cursor = null;
		try {

			// 查询条件优化(根据上次访问时间到当前日期进行查询)
			String sql = "select * from " + userID + " where  stepdate >= ? and stepdate<= ? and userid=?"
					+ " order by stepdate  desc";
			String[] args = new String[] { lastUploadDate, currDate, userid };
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			cursor = db.rawQuery(sql, args);
			StepModel model;

			while (cursor.moveToNext()) {
				model = new StepModel();
				String[] hour = new String[26];

				// Columns are read by position 0–29, so the table must begin with the allColumns
				// order.
				model.setStepDate(cursor.getString(0));
				model.setDayStepNum(cursor.getInt(1));
				model.setDayDistance(cursor.getInt(2));
				model.setDayKcal(cursor.getInt(3));

				for (int i = 0; i < hour.length; i++) {
					hour[i] = cursor.getString(4 + i);
				}
				model.setHour26(hour);
				model.setZzfinish(cursor.getString(cursor.getColumnIndex("zzfinish")));
				model.setMmfinish(cursor.getString(cursor.getColumnIndex("mmfinish")));
				model.setGoalnum(cursor.getString(cursor.getColumnIndex("goalnum")));
				model.setZmrule(cursor.getString(cursor.getColumnIndex("zmrule")));
				stepDatas.add(model);
			}
		} catch (Exception e) {
			LogHelper.d(TAG, "queryStepDatas()", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return stepDatas;
	}

	/*
	 * 查询28天
	 */
	public synchronized LinkedList<StepModel> queryStepDatas(String userID, String userid, String date, int count) {
		// Returns up to count rows dated on or before date, newest first, then pads the list with
		// empty days until it holds 28.
		LinkedList<StepModel> stepDatas = new LinkedList<StepModel>();
		Cursor cursor = null;
		try {
			String sql = "select * from " + userID + " where  stepdate<= ? and userid=?"
					+ " order by stepdate desc limit " + count;
			String[] args = new String[] { date, userid };

			SQLiteDatabase db = dbhelper.getWritableDatabase();
			cursor = db.rawQuery(sql, args);
			StepModel model = null;
			String dstr = null;
			while (cursor.moveToNext()) {
				model = new StepModel();
				String[] hour = new String[26];
				model.setStepDate(cursor.getString(0));
				dstr = model.getStepDate();
				model.setDayStepNum(cursor.getInt(1));
				model.setDayDistance(cursor.getInt(2));
				model.setDayKcal(cursor.getInt(3));
				for (int i = 0; i < hour.length; i++) {
					hour[i] = cursor.getString(4 + i);
				}
				model.setHour26(hour);
				model.setZzfinish(cursor.getString(cursor.getColumnIndex("zzfinish")));
				model.setMmfinish(cursor.getString(cursor.getColumnIndex("mmfinish")));
				model.setGoalnum(cursor.getString(cursor.getColumnIndex("goalnum")));
				model.setZmrule(cursor.getString(cursor.getColumnIndex("zmrule")));
				stepDatas.add(model);
			}

			// 不足28天时，向前补齐空白日期
			int len = stepDatas.size();
			// Padding continues backwards from dstr, the date of the oldest row returned. With 25
			// rows whose oldest date is D, it appends D-1, D-2 and D-3. When there are more than
			// 28 rows, 28 - len is negative and nothing is added.
			if (stepDatas.size() != 28) {
				for (int i = 0; i < 28 - len; i++) {
					model = new StepModel();
					String str = DateUtils.getStartDate2(dstr, -1 * (i + 1));
					model.setStepDate(str);
					stepDatas.add(model);
				}
			}
		} catch (Exception e) {

			LogHelper.e(TAG, "queryStepDatas() ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return stepDatas;
	}

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that builds StepDB,
	 * which therefore has to be a Looper thread. Message 3 carries the bind-query reply and
	 * message 16 the upload reply.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {

				case 3:
					String bindQueryResult = msg.obj.toString();
					LogHelper.d(TAG, "绑定查询返回 bindQueryResult = " + bindQueryResult) ;
					if ("error".equals(bindQueryResult)) {
						LogHelper.e(TAG, "bindQueryError()");
					} else if (bindQueryResult.indexOf("0000") != -1 || bindQueryResult.indexOf("2001") != -1 ) {// 请求成功
						Gson gson = new Gson();
						BindQueryResponse bind = gson.fromJson(bindQueryResult, BindQueryResponse.class);
						/* 通过判断最后上次上传时间lastUploadDate，批量进行数据上传 */
						if ("0000".equals(bind.getResultCode())) {
							String lastUploadTime = bind.getLastuploadTime();
							// lastUploadTime must be exactly 8 characters to compare correctly
							// with stepdate strings. A null value would throw inside this block
							// and land in the outer catch.
							if ("".equals(lastUploadTime) ||
									(lastUploadTime.length() != 8)) {
								LogHelper.e(TAG, "bindQueryError()");
							} else {
								LogHelper.d(TAG, "上次上传时间为 lastUploadTime = " + lastUploadTime) ;
								// Reads the fixed step table for the current user, from the
								// server's last upload date through today.
								List<StepModel> localSteps = queryStepDatas("lorrero_user_stepdata",
										"" + HomeUtil.getUserid(context), lastUploadTime,
										DateUtils.getCurrDate("yyyyMMdd", System.currentTimeMillis()));

								for (StepModel stepModel : localSteps) {
									LogHelper.d(TAG, "绑定查询，上传本地数据 list = " + stepModel.toString());
								}
								if (localSteps != null && localSteps.size() > 0) {
									// mHandler is passed again, so the upload's reply is delivered
									// back to this handler.
									Request.uploadDataList(localSteps,
											StringUtils.getImeiFromPhone(LorreroApplication.getAppContext()), mHandler,
											SportFragment.UPLOAD_URL, context);
								} else {
									LogHelper.d(TAG, "查询时间内本地数据为空");
								}
							}
						} else if ("2001".equals(bind.getResultCode())) {
							LogHelper.e(TAG, "绑定关系不存在");
						}
					} else {
						LogHelper.e(TAG, "bindQueryError()");
					}
					break;
				case 16:
					// Constructing the JSONObject only checks that the reply parses. If it does
					// not, the exception skips the flag reset and is caught below.
					if (msg.obj.toString().indexOf("0000") != -1) {
						new JSONObject(msg.obj.toString());
						StepService.isUpload = false;
						LogHelper.d(TAG, "-------------------上传成功----------------");
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void doBindQuery() {
		// Sets Config.bingQuerying before sending; nothing in this class resets it. This method is
		// not synchronized, but it only builds the request and hands it to Request.
		Config.bingQuerying = true;
		BindQuery bind = new BindQuery(StringUtils.getImeiFromPhone(LorreroApplication.getAppContext()), "4.3.1");
		// 发送绑定查询请求，结果通过Handler传回
		Request.doBindQuery(bind, SportFragment.UPLOAD_URL, mHandler);
	}
}
