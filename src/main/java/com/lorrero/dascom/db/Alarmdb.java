/*
 * Keeps alarm rows in the lorrero_alarm SQLite table, reached through the dbhelper inherited from
 * Rootdb. Each method locks on dbhelper, opens the database, runs one parameterized statement and
 * closes what it opened, so calls from different threads run one at a time and no connection stays
 * open between calls. Rows are written in the column order userid, alarmid, repeat, alarmtime,
 * isopen, alarmname, and the readers rely on that order by position. The open state is stored as
 * the string "true".
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.Alarm;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 闹钟 sqlite数据库
 * 
 * @ClassName: Alarmdb
 * 
 */
public class Alarmdb extends Rootdb {

	public Alarmdb(Context context) {
		super(context);
	}

	/**
	 * 
	 * 添加闹钟到本地DB表
	 * 
	 * @param alarm
	 * 
	 * @return void
	 */
	public void saveArarm(Alarm alarm) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getWritableDatabase();
				Object[] obj = { alarm.getUserid(), alarm.getAlarmid(), alarm.getRepeat(), alarm.getAlarmtime(),
						alarm.getIsopen(), alarm.getAlarmname() };
				String sql = "insert into lorrero_alarm(userid,alarmid,repeat,alarmtime,isopen,alarmname) values(?,?,?,?,?,?)";
				// Errors are printed and not rethrown, so a failed insert looks the same to the
				// caller as a successful one.
				db.execSQL(sql, obj);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
		}
	}

	/**
	 * 
	 * 根据用户Id 查询当前用户闹钟 列表
	 * 
	 * @param userid
	 * 
	 * @return List<Alarm>
	 */
	public List<Alarm> queryAlarmByUseridList(String userid) {
		synchronized (dbhelper) {
			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "select * from lorrero_alarm where userid=?";
				String[] selectionArgs = { userid };
				cursor = db.rawQuery(sql, selectionArgs);
				Alarm alarm = null;
				List<Alarm> list = new ArrayList<Alarm>();
				while (cursor.moveToNext()) {
					alarm = new Alarm();
					// Columns are read by index, so this mapping holds only while select * returns
					// them in the insert order.
					alarm.setUserid(cursor.getString(0));
					alarm.setAlarmid(cursor.getString(1));
					alarm.setRepeat(cursor.getString(2));
					alarm.setAlarmtime(cursor.getString(3));
					alarm.setIsopen(cursor.getString(4));
					alarm.setAlarmname(cursor.getString(5));
					list.add(alarm);
				}
				return list;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
			// Reached only after an exception; an empty result gives an empty list, not null.
			return null;
		}
	}

	/**
	 * 
	 * 根据userid 获取isopen = "true"闹钟id
	 * 
	 * 
	 * @param userid
	 * 
	 * @return String
	 */
	public String queryAlarmByUserid(String userid, String repeat, String time) {
		synchronized (dbhelper) {
			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "select * from lorrero_alarm where userid=? and repeat=? and alarmtime=? and isopen=? ";
				String[] selectionArgs = { userid, repeat, time, "true" };
				cursor = db.rawQuery(sql, selectionArgs);
				StringBuffer alarmid = new StringBuffer();
				alarmid.append("");
				while (cursor.moveToNext()) {
					// Each id is followed by a comma, so ids a1 and a2 give "a1,a2,", and no match
					// gives an empty string.
					alarmid.append(cursor.getString(1) + ",");
				}
				return alarmid.toString();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
			// Also returned on error, so callers cannot tell a failure from no match.
			return "";
		}
	}

	/**
	 * 
	 * 根据 alarmid 更新 当前alarmid 闹钟开关状态
	 * 
	 * @param userid
	 * @param alarmid
	 * @param isopen
	 * 
	 * @return void
	 */
	public void updateArarm(String userid, String alarmid, String isopen) {
		synchronized (dbhelper) {
			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String sql = "UPDATE lorrero_alarm SET isopen=? where userid=? and alarmid=?";
				// Only isopen changes, and a row must match both userid and alarmid; if none
				// matches, nothing is changed.
				db.execSQL(sql, new String[] { isopen, userid, alarmid });
				Log.i("YY", "---updateArarm  OK---------");
			} catch (Exception e) {
				Log.i("YY", "---updateArarm  ERROR---------");
				e.printStackTrace();
			} finally {
				if (db != null)
					db.close();
				if (cursor != null)
					cursor.close();
			}
		}
	}

	/**
	 * 
	 * 根据 alarmid 更新 当前alarmid 闹钟 时间
	 * 
	 * @param userid
	 * @param alarmid
	 * @param repeat
	 * @param alarmtime
	 * 
	 * @return void
	 */
	public void updateAlarmTime(String userid, String alarmid, String repeat, String alarmtime) {
		synchronized (dbhelper) {
			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String sql = "UPDATE lorrero_alarm SET repeat=? , alarmtime=? where userid=? and alarmid=?";
				// Rewrites repeat and alarmtime together for the matched row and leaves isopen as
				// it was.
				db.execSQL(sql, new String[] { repeat, alarmtime, userid, alarmid });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null)
					db.close();
				if (cursor != null)
					cursor.close();
			}
		}
	}

	// 查询已开启的闹钟数量
	public int getOpenValue() {
		synchronized (dbhelper) {
			// The database is opened before the try, so a failure here reaches the caller instead
			// of returning 0.
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			long openCount = 0;
			Cursor cursor = null;
			try {
				// Counts open alarms of every user, since the query has no userid filter.
				String sql2 = "select count(*)  from lorrero_alarm where isopen=?";
				String[] selectionArgs2 = { "true" };
				cursor = db.rawQuery(sql2, selectionArgs2);
				cursor.moveToFirst();
				openCount = cursor.getLong(0);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				db.close();
			}
			// Stays 0 if the query throws; the long count is narrowed to int.
			return (int) openCount;
		}
	}

}
