/*
 * Reads and writes exercise-prescription history rows in Lorrero_prescription_history and the
 * per-day tasks in Lorrero_prescription_task. getInstenceDataBase hands out one shared instance
 * created on its first call, although the public constructor can also create separate ones.
 * findAll loads a user's history rows, serchHealthTask loads the tasks for one user and date, and
 * method joins the two in memory by attaching each day's tasks to its SportBean. These methods
 * close their cursors but never close the database itself.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.DataBaseColumns;
import com.lorrero.dascom.entity.HealthTask;
import com.lorrero.dascom.entity.SportBean;
import com.lorrero.dascom.util.DatabaseHelperUtil;

import java.util.ArrayList;

public class PrescriptDB {
	/**
	 * Created lazily by getInstenceDataBase and kept for the life of the process.
	 */
	private static PrescriptDB dataBase = null;
	private DatabaseHelperUtil dbhelper;

	public PrescriptDB(Context context) {
		super();
		this.dbhelper = DatabaseHelperUtil.getInstance(context);
	}

	/**
	 * Static synchronization stops two threads from both seeing null and creating two instances.
	 * Only the first caller's context is used, and the contexts passed on later calls are ignored.
	 */
	public synchronized static PrescriptDB getInstenceDataBase(Context context) {
		if (dataBase == null) {
			dataBase = new PrescriptDB(context);
		}
		return dataBase;
	}

	/**
	 * 插入操作
	 * 
	 * @param noteSQLInfo
	 * @return
	 */
	public synchronized boolean insert(SportBean noteSQLInfo) {
		// db.insert returns the new row id, or -1 on failure. The row variable stays 0 if an
		// exception is thrown, so both failure paths return false.
		long row = 0;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			row = db.insert(DataBaseColumns.TABLE_NAME_PRESCRIPT, null,
					converToValues(noteSQLInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return row > 0 ? true : false;

	}

	// 更新操作
	public boolean update(SportBean info) {

		try {
			SQLiteDatabase db = dbhelper.getWritableDatabase();

			// The order must match the placeholders in where: userid first, then date.
			String[] apgs = new String[] { info.getUserid(), info.getDate() };
			String where = "userid=? and date_prescription=?";
			// Rows are matched by user and date. Only that user's row with that date receives
			// the new values.
			long updateStatus = db.update("Lorrero_prescription_history",
					converInValues(info), where, apgs);
			// db.update returns the number of rows changed. A result of 0, meaning no row matched,
			// still returns true, and only an exception leads to false.
			if (updateStatus >= 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Builds the values for an update. It leaves out USER_ID, so an update never changes the
	 * userid column, unlike converToValues, which is used for insert.
	 */
	private ContentValues converInValues(SportBean info) {
		ContentValues vaules = new ContentValues();

		vaules.put(DataBaseColumns.WALKINGTIME, info.getWalkingtime());
		vaules.put(DataBaseColumns.WALKINGRECIPESID, info.getWalkingrecipesid());
		vaules.put(DataBaseColumns.DATE, info.getDate());
		vaules.put(DataBaseColumns.FLAG, info.getIsfinished());
		return vaules;
	}

	private ContentValues converToValues(SportBean info) {

		ContentValues vaules = new ContentValues();
		vaules.put(DataBaseColumns.USER_ID, info.getUserid());
		vaules.put(DataBaseColumns.WALKINGTIME, info.getWalkingtime());
		vaules.put(DataBaseColumns.WALKINGRECIPESID, info.getWalkingrecipesid());
		vaules.put(DataBaseColumns.DATE, info.getDate());
		vaules.put(DataBaseColumns.FLAG, info.getIsfinished());
		return vaules;
	}

	/**
	 * 查找所有的
	 * 
	 * @param userid
	 * @param date
	 * @return
	 */
	public ArrayList<SportBean> findAll(String userid, String date) {

		ArrayList<SportBean> infos = new ArrayList<SportBean>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// The date argument is not used in this query, so every history row for the user is
			// returned whatever its date.
			cursor = db
					.rawQuery(
							"select * from Lorrero_prescription_history where userid=?",
							new String[] { userid.toString() });
			if (cursor == null)
				return infos;
			while (cursor.moveToNext()) {
				SportBean info = new SportBean();
				// Columns are looked up by name, so the mapping does not depend on the table's
				// column order.
				String data = cursor
						.getString(cursor.getColumnIndex("date_prescription"));
				info.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
				info.setWalkingtime(cursor.getString(cursor
						.getColumnIndex("walkingtime")));
				info.setWalkingrecipesid(cursor.getString(cursor
						.getColumnIndex("walkingrecipesid")));
				info.setDate(data);
				info.setIsfinished(cursor.getString(cursor
						.getColumnIndex("isfinished")));
				infos.add(info);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return infos;

	}

	// 查找日期是否重复
	public boolean findDate(String userid, String date) {

		String resultdate = null;
		Cursor cursor = null;
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		try {
			cursor = db
					.rawQuery(
							"select * from Lorrero_prescription_history where userid=? and date_prescription=?",
							new String[] { userid, date.toString() });
			// If several rows match, the loop keeps the last row's date. It ends with resultdate
			// still null when nothing matches.
			while (cursor.moveToNext()) {
				resultdate = cursor.getString(cursor
						.getColumnIndex("date_prescription"));
			}
			if (resultdate == null)
				return false;
			// The result is true only when at least one matching row exists and its date is not
			// empty. For example, no match gives false, and a match dated "2" gives true.
			return !resultdate.equals("");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();

		}
		// This is reached only after an exception and reports no match.
		return false;
	}

	// 获取HealthTask封装的集合
	public ArrayList<SportBean> method(String userid, String date) {

		ArrayList<HealthTask> healthtasks = null;
		ArrayList<SportBean> prescriInfos = findAll(userid, date);
		ArrayList<SportBean> lists = new ArrayList<SportBean>();
		// findAll returns an empty list rather than null, so a user with no history gets that
		// empty list back.
		if (prescriInfos == null || prescriInfos.size() <= 0) {
			return prescriInfos;
		} else {
			healthtasks = new ArrayList<HealthTask>();
			// One task query runs per history row. If two history rows share date D and D has 2
			// tasks, healthtasks holds 4 entries for D, and each of those rows later collects all
			// 4.
			for (int k = 0; k < prescriInfos.size(); k++) {
				healthtasks.addAll(serchHealthTask(userid,
						prescriInfos.get(k).getDate()));
			}
			if (healthtasks == null) {
				lists = null;
			} else {
				// The second pass matches tasks to each history row by equal date strings and
				// copies the task fields into new HealthTask objects.
				for (int i = 0; i < prescriInfos.size(); i++) {
					ArrayList<HealthTask> tasks = new ArrayList<HealthTask>();
					SportBean sb = prescriInfos.get(i);
					String datetime = prescriInfos.get(i).getDate();
					for (int j = 0; j < healthtasks.size(); j++) {
						if (datetime.equals(healthtasks.get(j).getDate())) {
							HealthTask healthtask1 = new HealthTask();
							healthtask1
									.setUserid(healthtasks.get(j).getUserid());
							healthtask1.setDate(healthtasks.get(j).getDate());
							healthtask1.setTime(healthtasks.get(j).getTime());
							healthtask1.setDuration(healthtasks.get(j)
									.getDuration());
							healthtask1.setStandard(healthtasks.get(j)
									.getStandard());
							healthtask1.setTaskstate(healthtasks.get(j)
									.getTaskstate());
							tasks.add(healthtask1);
						}
					}
					// A date with no tasks still receives an empty array, not null.
					sb.setTasks(tasks.toArray(new HealthTask[tasks.size()]));
					lists.add(sb);
				}
			}
		}
		return lists;
	}

	/**
	 * Both userid and date must match. No match, or a SQLException, yields an empty list.
	 */
	public ArrayList<HealthTask> serchHealthTask(String userid, String date) {

		ArrayList<HealthTask> healthTask = new ArrayList<HealthTask>();
		Cursor healthtaskcursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			healthtaskcursor = db
					.rawQuery(
							"select *from Lorrero_prescription_task where userid=? and date_prescription=?",
							new String[] { userid, date });

			while (healthtaskcursor.moveToNext()) {
				HealthTask healthTask1 = new HealthTask();
				healthTask1.setUserid(healthtaskcursor.getString(healthtaskcursor
						.getColumnIndex("userid")));
				healthTask1.setDate(healthtaskcursor.getString(healthtaskcursor
						.getColumnIndex("date_prescription")));
				healthTask1.setTime(healthtaskcursor.getString(healthtaskcursor
						.getColumnIndex("time")));
				healthTask1.setDuration(healthtaskcursor
						.getString(healthtaskcursor
								.getColumnIndex("duration")));
				healthTask1.setStandard(healthtaskcursor
						.getString(healthtaskcursor
								.getColumnIndex("standard")));
				healthTask1.setTaskstate(healthtaskcursor
						.getString(healthtaskcursor
								.getColumnIndex("taskstate")));
				healthTask.add(healthTask1);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (healthtaskcursor != null) {
				healthtaskcursor.close();
			}
		}

		return healthTask;
	}

	/**
	 * 获取行数
	 * 
	 * @return
	 */
	public long getCount() {
		// Counts the rows for every user in the history table, not only one user's rows.
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		String sql = "select count(*) from Lorrero_prescription_history";
		Cursor cursorCount = db.rawQuery(sql, new String[] {});
		// count(*) always produces exactly one row, so moveToFirst lands on it and an empty table
		// yields 0.
		cursorCount.moveToFirst();
		long count = cursorCount.getLong(0);
		cursorCount.close();
		return count;
	}

}
