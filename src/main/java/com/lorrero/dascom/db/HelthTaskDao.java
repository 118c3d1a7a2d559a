/*
 * Inserts, updates and deletes health task rows in the prescription task table through the shared
 * DatabaseHelperUtil. insert, delete and update2 each close the database through DatabaseManager
 * in a finally block when they finish. clearTableInfo instead locks on the helper and leaves the
 * database open. Exceptions are printed and swallowed, so callers learn of failure only through
 * insert's return value.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.DataBaseColumns;
import com.lorrero.dascom.entity.HealthTask;
import com.lorrero.dascom.util.DatabaseHelperUtil;

public class HelthTaskDao {
	private DatabaseHelperUtil	dbhelper;
	private DatabaseManager mDatabaseManager;
	public HelthTaskDao(Context context) {
		dbhelper = DatabaseHelperUtil.getInstance(context);
		mDatabaseManager = DatabaseManager.getInstance(dbhelper);
	}

	/**
	 * 插入数据
	 * @param task
	 */
	public boolean insert(HealthTask[] task) {
		// rowId keeps only the last insert's id, so failed records whether any earlier insert
		// failed. An empty array leaves rowId at 0 and makes the method return false.
		long rowId = 0;
		boolean failed = false;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			for (int j = 0; j < task.length; j++) {
				rowId = db.insert(DataBaseColumns.TABLE_NAME_HEALTHTASK, null,converToValues(task[j]));
				if (rowId <= 0) {
					failed = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			mDatabaseManager.closeDatabase();
		}
		// insert returns -1 on failure, so only a positive row id for every task counts as success.
		return rowId > 0 && !failed ? true : false;
	}
	/**
	 * 删除指定日期的数据
	 * @param date
	 */
	public void delete(String date){
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			// Removes every row for that date, whatever its user.
			String sqlstr ="delete from Lorrero_prescription_task where date_prescription=?";
			db.execSQL(sqlstr,new String[]{date});
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			mDatabaseManager.closeDatabase();
		}
	}
	/**
	 * 拿时间找数据 更新数据
	 * @param task
	 */
	public void update2(HealthTask[] task) {
		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			for (int j = 0; j < task.length; j++) {
				// Each task is matched by its own userid, date and time. Date and time are written
				// back with the same values they were matched on, so in effect only duration,
				// standard and taskstate change.
				String sql ="update Lorrero_prescription_task set date_prescription=?,time=?,duration=?,standard=?,taskstate=? where userid=? and date_prescription=? and time=?";
				db.execSQL(sql,new String[]{task[j].getDate(),task[j].getTime(),task[j].getDuration(),task[j].getStandard(),task[j].getTaskstate(),task[j].getUserid(),task[j].getDate(),task[j].getTime()});
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The database is closed once the update is done.
			mDatabaseManager.closeDatabase();
		}
	}
	/**
	 * Maps a task's fields to column names, with getDate filling date_prescription.
	 */
	private ContentValues converToValues(HealthTask task) {
		ContentValues vaules = new ContentValues();
		vaules.put("userid",task.getUserid());
		vaules.put("date_prescription",task.getDate());
		vaules.put("time", task.getTime());
		vaules.put("duration", task.getDuration());
		vaules.put("standard",task.getStandard());
		vaules.put("taskstate", task.getTaskstate());
		return vaules;
	}
	/**
	 * 删除该任务日期的数据
	 * @param task
	 */
	public void clearTableInfo(HealthTask task){
		// Locks on the shared helper, so callers that also synchronize on it cannot interleave
		// with this delete. Only SQLException is caught, so other exceptions reach the caller.
		synchronized (dbhelper) { 
			try { 
				SQLiteDatabase db = dbhelper.getWritableDatabase();
				String sqlstr ="delete from Lorrero_prescription_task where date_prescription=?";
				db.execSQL(sqlstr,new String[]{task.getDate()});
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		}
		
	}
}
