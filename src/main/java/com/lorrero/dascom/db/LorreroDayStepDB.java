/*
 * Keeps one row per insert in lorrero_date_step with userid, stepDate and step, and answers
 * lookups by single day or inclusive date range. Each method locks on dbhelper, opens a database,
 * runs one statement and closes it in finally, so only one call touches the database at a time.
 * Range filters compare stepDate as text with >= and <=. They therefore select the right days only
 * when stored and passed dates sort as strings in calendar order. Lookup methods report failure
 * through sentinel values (-1 or an empty list) instead of exceptions.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.UserDayStepData;
import com.lorrero.dascom.entity.LorreroDayStep;

import java.util.ArrayList;

public class LorreroDayStepDB extends Rootdb {

	public LorreroDayStepDB(Context context) {
		super(context);
	}

	/**
	 * Returns the _id of the row for this user and exact stepDate; if several match, the last one
	 * read wins, and -1 means no match or an error.
	 */
	public int dayToId(String date, int userid){

		synchronized (dbhelper) {

			SQLiteDatabase sdbd=null;
			int start=-1;
			try {
				sdbd = dbhelper.getReadableDatabase();

				String sql = "select _id FROM lorrero_date_step WHERE userid=? and stepDate=?";
				Cursor cursor = sdbd.rawQuery(sql, new String[]{String.valueOf(userid),date});

				while(cursor.moveToNext()) {
					start = cursor.getInt(cursor.getColumnIndex("_id"));
				}
				cursor.close();

			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(sdbd != null)
					sdbd.close();
			}
			return start;
		}

	}

	/**
	 * COUNT(*) always yields exactly one row, so the result is 0 when no day falls in the range
	 * and -1 only when the query throws; both ends are inclusive.
	 */
	public int StartDateToEndCount(String start, String end, int userid){

		synchronized (dbhelper) {

			SQLiteDatabase sdbd=null;
			int count=-1;
			try {
				sdbd = dbhelper.getReadableDatabase();

				String sql = "select COUNT(*) AS count FROM lorrero_date_step WHERE userid=? and stepDate>=? and stepDate<=?";
				Cursor cursor = sdbd.rawQuery(sql, new String[]{String.valueOf(userid),String.valueOf(start), String.valueOf(end)});

				while(cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex("count"));
				}
				cursor.close();

			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(sdbd != null)
					sdbd.close();
			}
			return count;
		}

	}


	/**
	 * Deletes every day of this user from startdate to enddate inclusive; returns false only if
	 * opening or execSQL throws.
	 */
	public boolean deleteDayData(String startdate,String enddate,int userid){

		synchronized (dbhelper) {

			SQLiteDatabase sdbd=null;
			try {

				sdbd = dbhelper.getReadableDatabase();
				String sql = "DELETE FROM lorrero_date_step WHERE userid=? AND stepDate>=? and stepDate<=?";
				sdbd.execSQL(sql, new String[]{String.valueOf(userid), String.valueOf(startdate), String.valueOf(enddate)});

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}finally{
				if(sdbd != null)
					sdbd.close();
			}
		}
		return true;


	}
	/**
	 * Each call adds a new row without checking for an existing one for the same day. Column
	 * values are bound as strings taken from daydate, including the step value from getStep.
	 */
	public void saveDayData(int userid,LorreroDayStep daydate){
		synchronized (dbhelper) {

			SQLiteDatabase sqliteDatabase = null;
					try {
				sqliteDatabase = dbhelper.getReadableDatabase();
				String sql = "insert into lorrero_date_step(userid,stepDate,step) values(?,?,?)";
				sqliteDatabase.execSQL(sql, new String[]{String.valueOf(daydate.getUserid()),daydate.getStepDate(),daydate.getStep()});
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(sqliteDatabase != null)
					sqliteDatabase.close();
			}
		}

	}

	/**
	 * Builds one UserDayStepData per matching row with walkdate and stepnumber filled. The SQL has
	 * no ORDER BY, so list order follows what SQLite returns. On no match or an error the list
	 * comes back empty, never null.
	 */
	public ArrayList<UserDayStepData> queryDayData(String startdate,String enddate,int userid){
		synchronized (dbhelper) {

			ArrayList<UserDayStepData> list = new ArrayList<UserDayStepData>();
			System.out.println("查询---------------");
			System.out.println("startdate----------"+startdate);
			System.out.println("enddate----------"+enddate);
			SQLiteDatabase sdbd=null;
			try {
				sdbd = dbhelper.getReadableDatabase();
				String sql = "select * FROM lorrero_date_step WHERE userid=? and stepDate>=? and stepDate<=?";
				Cursor cursor = sdbd.rawQuery(sql, new String[]{String.valueOf(userid),String.valueOf(startdate), String.valueOf(enddate)});
				while(cursor.moveToNext()){
					UserDayStepData userDayStep = new UserDayStepData();
					userDayStep.setWalkdate(cursor.getString(cursor.getColumnIndex("stepDate")));
					userDayStep.setStepnumber(cursor.getInt(cursor.getColumnIndex("step")));
					list.add(userDayStep);
				}
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(sdbd != null)
					sdbd.close();
			}
			return list;
		}
	}


}
