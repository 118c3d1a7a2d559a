/*
 * Stores, deletes and reads one JSON string of per-day step data per user and date range in table
 * lorrero_7days. Each method locks on dbhelper, opens a database, runs one statement and closes
 * the database in finally, so calls from different threads run one at a time and no connection
 * stays open between calls. A saved row is found again only by the exact same userid, startdate
 * and enddate strings.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class LorreroDayDataDB  extends Rootdb {

	public LorreroDayDataDB(Context context) {
		super(context);
	}

	/**
	 * Matches startdate and enddate by exact string equality, not by range; returns false only
	 * when opening or execSQL throws, and true even when no row matched.
	 */
	public boolean deleteDayData(String startdate,String enddate,int userid){
		synchronized (dbhelper) {

			SQLiteDatabase sdbd=null;
			try {
				
				sdbd = dbhelper.getReadableDatabase();
				String sql = "DELETE FROM lorrero_7days WHERE startdate=? AND enddate=? AND userid=?";
				sdbd.execSQL(sql, new String[]{startdate,enddate,String.valueOf(userid)});
			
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
	
	
	
	public void saveDayData(Integer userid,String dayStepDataJson,String startDate,String endDate){
		
		synchronized (dbhelper) {
			
			SQLiteDatabase sqliteDatabase = null;
			Cursor cur = null;
			try {
				sqliteDatabase = dbhelper.getWritableDatabase();
				
				// _id is assigned here rather than by SQLite: with ids 3 and 7 present, max is 7
				// and the new row gets 8.
				String queryMax = "SELECT max(_id) FROM lorrero_7days";
				int maxuserid = 0;
				cur = sqliteDatabase.rawQuery(queryMax, null);
				while (cur.moveToNext()) {
					maxuserid = cur.getInt(0);
				}
				Object[] obj = new Object[] { maxuserid + 1, userid, startDate, endDate, dayStepDataJson };
				String sql = "insert into lorrero_7days(_id,userid,startdate,enddate,dayStepDataJson) values(?,?,?,?,?)";
				sqliteDatabase.execSQL(sql, obj);
				Log.d("LorreroDayDataDB", "insert into lorrero_7days success");
			
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("insert into lorrero_7days fail");
			}finally{
				if(cur!=null)
					cur.close();
				if(sqliteDatabase != null)
					sqliteDatabase.close();
			}
		}
	}

	/**
	 * 查询用户在所选周的步数
	 * @param userid
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public String queryDayStepDataJson(Integer userid, String startDate, String endDate) {
		
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cur = null;
			String dayStepDataJson = null;
			try {
				
				db = dbhelper.getReadableDatabase();
				cur = db.rawQuery("SELECT dayStepDataJson FROM lorrero_7days WHERE userid=? AND startdate=? AND enddate=?", 
						new String[]{String.valueOf(userid),startDate,endDate});
				
				// If several rows match, the last one read wins; the result stays null when no row
				// matches or the query throws.
				while(cur.moveToNext()){
					dayStepDataJson = cur.getString(cur.getColumnIndex("dayStepDataJson"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cur != null)
					cur.close();
				if(db != null)
					db.close();
			}
			return dayStepDataJson;
		}
	}

}
