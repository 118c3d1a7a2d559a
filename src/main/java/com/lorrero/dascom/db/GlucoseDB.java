/*
 * Stores and reads glucose readings in the Lorrero_glucose SQLite table, keyed by user id and
 * glucose id, through one process-wide instance from getInstenceDataBase. Writes turn a Glucose
 * into ContentValues with converToValues, and reads rebuild each cursor row with getGlucoseObject,
 * so the two must cover the same columns. Most methods call closeDatabase on the DatabaseManager
 * in a finally block, so it runs whether the query succeeds or throws. The chart readers return
 * parallel lists: values in ascending recordeTime order, and x-axis labels rebuilt into that same
 * order.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.DataBaseColumns;
import com.lorrero.dascom.entity.Glucose;
import com.lorrero.dascom.util.DatabaseHelperUtil;
import com.lorrero.dascom.util.DateUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 
* @ClassName: GlucoseDB 
* @Description: 血糖数据库操作
*
 */
public class GlucoseDB {
	/**
	 * Lazily created singleton; getInstenceDataBase is synchronized, so concurrent first calls
	 * still create only one instance.
	 */
	private static GlucoseDB dataBase;
	private DatabaseHelperUtil dbhelper;
	private DatabaseManager mDatabaseManager;
	/**
	 * The helper and the manager come from their own getInstance factories rather than being
	 * constructed here.
	 */
	public GlucoseDB(Context context){
		dbhelper = DatabaseHelperUtil.getInstance(context);
		mDatabaseManager = DatabaseManager.getInstance(dbhelper);
	}
	
	/**
	 * The context is used only on the first call; later calls return the existing instance
	 * whatever context they pass.
	 */
	public static synchronized GlucoseDB getInstenceDataBase(Context context){
		if (dataBase == null) {
			dataBase = new GlucoseDB(context);
			
		}
		return dataBase;
	}
	
	/**
	 * 插入血糖info
	 * @param info
	 * @return
	 */
	public synchronized boolean insert(Glucose info){
		boolean flag = false;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		long count = 0;
		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected; a
			// thrown exception leaves count at 0, so only a positive id yields true.
			count = db.insert(DataBaseColumns.TABLE_NAME_GLUCOSE, null, converToValues(info));
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Runs before the count check, so closeDatabase is called even when insert throws.
			mDatabaseManager.closeDatabase();
		}
		if (count>0) {
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 通过uid, id 修改一行数据info
	 * @param info
	 * @return
	 */
	public synchronized boolean updateTable(Glucose info) {
        boolean flag = false;
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        int count = 0;
        try {
            // The where clause needs both userId and glucoseId to match, so count is the number of
            // rows rewritten; zero means no row had that pair, and the method returns false
            // without inserting.
            count = db.update(DataBaseColumns.TABLE_NAME_GLUCOSE, converToValues(info),
                    "userId= ? and glucoseId=?", new String[] { info.getUid(), info.getId() });
        } catch (SQLException e) {
            e.printStackTrace();
            // Returning from the catch still runs the finally block before the method exits.
            return false;
        } finally {
            mDatabaseManager.closeDatabase();
        }
        if (count > 0) {
            flag = true;
        }
        return flag;
    }
	
	/**
	 * 更新血糖标签信息
	 * @param glucoseType
	 * @param glucoseTag 标签
	 * @param userid
	 * @param recordTime
	 */
	public synchronized void glucoseTagUpdate(String glucoseType, String glucoseTag, String userid, String recordTime) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			// Matches on userId and recordeTime rather than glucoseId, so every row of that user
			// with exactly that time string gets the new type and tag; when nothing matches the
			// call does nothing and reports nothing.
			db.execSQL("update Lorrero_glucose set glucoseType =?,glucoseTag =? where userId =? and recordeTime =?",
					new Object[] { glucoseType, glucoseTag, userid, recordTime });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			mDatabaseManager.closeDatabase();
		}
	}
	
	/**
     * 判断当前用户有没有血糖数据
     */
    public boolean isHaveUserid(String userId){
        boolean flag = false;
        Cursor c = null;
        try {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            // Selects all columns; the result depends on the first column of the first matching
            // row being above zero, and with no rows getLong throws, which the catch turns into
            // false.
            c = db.query(DataBaseColumns.TABLE_NAME_GLUCOSE, null, DataBaseColumns.GLUCOSE_USERID + " = ? ", new String[]{userId}, null, null, null);
            if(null != c) {
                c.moveToFirst();
                if(c.getLong(0) > 0) {
                    flag = true;
                }
            }
        } catch (Exception e) {
            // 查询出错时按没有数据处理
        } finally{
            c.close();
            mDatabaseManager.closeDatabase();
            // Returning from finally yields flag on every path, false unless the check above set
            // it.
            return flag;
        }
    }
	
    
    /**
     * 通过 uid, id 查找数据
     * @param uid
     * @param id
     * @return
     */
	public ArrayList<Glucose> query(String uid, String id){
		// Stays null when no row matches, so callers get null rather than an empty list.
		ArrayList<Glucose> infos = null;
    	 Cursor cursor = null;
    	 try {
             SQLiteDatabase db = dbhelper.getReadableDatabase();
             String queryStr = "select * from Lorrero_glucose where userId=? and glucoseId=?";
             cursor = db.rawQuery(queryStr, new String[]{uid, id});
             int size = cursor.getCount();
             if(size != 0){
                 infos = new ArrayList<Glucose>();
                 while(cursor.moveToNext()){
                     Glucose blood = getGlucoseObject(cursor);
                     infos.add(blood);
                 }
             }
         } catch (SQLException e) {
             e.printStackTrace();
         } finally {
             cursor.close();
             mDatabaseManager.closeDatabase();
         }
         return infos;
	}
	
	/**
	 * 根据用户id查询血糖数据
	 * @param userid
	 * @param glucoseTag
	 * @return
	 */
	public List<Float> getGlucoseValue(String userid, String glucoseTag ) {
		List<Float> lists = new ArrayList<Float>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// Rows come back oldest first, the same order as getContentInfos, so the i-th value
			// here belongs to the i-th record there.
			String sql = "select *from Lorrero_glucose where userId=? and glucoseTag=? order by recordeTime asc";
			cursor = db.rawQuery(sql, new String[] { userid,glucoseTag });
			int size = cursor.getCount();
			if (size == 0) {
				return lists;
			}
			while(cursor.moveToNext()){//循环读取数据
				String  glucoseData = cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSEDATA));
				// glucoseData is stored as text and parsed here, so "5.6" becomes 5.6f; a
				// non-numeric string throws NumberFormatException, which the SQLException catch
				// does not handle, though finally still closes the cursor.
				Float glucoseValue =  Float.parseFloat(glucoseData);
				lists.add(glucoseValue);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
			mDatabaseManager.closeDatabase();
		}
		return lists;
    }
	
	
	/**
	 * 根据用户id查询血糖数据的x轴记录时间
	 * @param userid
	 * @param glucoseTag
	 * @return
	 */
	public List<String[]> getXValues(String userid, String glucoseTag) {
		//倒序
		List<String[]> mXvalues = new LinkedList<String[]>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// Rows are read newest first and each label is inserted at index 0, so the finished
			// list is oldest first, matching getGlucoseValue.
			String sql = "select *from Lorrero_glucose where userId=? and glucoseTag=? order by recordeTime desc";
			cursor = db.rawQuery(sql, new String[] { userid,glucoseTag });
			int size = cursor.getCount();
			if (size == 0) {
				return mXvalues;
			}
			while(cursor.moveToNext()){//循环读取数据
				// Only index 0 is filled; index 1 stays null.
				String[] date_x = new String[2];
				String recordetime = cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSE_RECORDETIME));
				long recoredTime = Long.parseLong(recordetime);
				// DateUtil formats the time as yyyy-MM-dd HH:mm:ss; substring 5 to 10 of that
				// pattern is MM-dd, and replacing the dash gives MM/dd.
				date_x[0] = DateUtil.formatData("yyyy-MM-dd HH:mm:ss", recoredTime).substring(5, 10).replace("-", "/");
				mXvalues.add(0,date_x);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
			mDatabaseManager.closeDatabase();
		}
		return mXvalues;
    }
	
	
	/**
	 * 根据用户id查询血糖数据的具体信息
	 * @param userid
	 * @param glucoseTag
	 * @return
	 */
	public List<Glucose> getContentInfos(String userid, String glucoseTag) {
		List<Glucose> lists = new ArrayList<Glucose>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			String sql = "select *from Lorrero_glucose where userId=? and glucoseTag=? order by recordeTime asc";
			cursor = db.rawQuery(sql, new String[] { userid,
					glucoseTag });
			int size = cursor.getCount();
			if (size == 0) {
				return lists;
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {// 循环读取数据
					Glucose bean = getGlucoseObject(cursor);
					lists.add(bean);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			mDatabaseManager.closeDatabase();
		}
		return lists;
	}
	
	/**
	 * 根据用户id查询历史血糖数据
	 */
	public List<Float> getBaseGlucoseValue(String userid, String glucoseTag ) {
		List<Float> lists = new ArrayList<Float>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// Same as getGlucoseValue but without the tag filter: glucoseTag is ignored and every
			// reading of the user is returned.
			String sql = "select *from Lorrero_glucose where userId=? order by recordeTime asc";
			cursor = db.rawQuery(sql, new String[] { userid });
			int size = cursor.getCount();
			if (size == 0) {
				return lists;
			}
			while(cursor.moveToNext()){//循环读取数据
				String  glucoseData = cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSEDATA));
				Float glucoseValue =  Float.parseFloat(glucoseData);
				lists.add(glucoseValue);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
			mDatabaseManager.closeDatabase();
		}
		return lists;
    }
	
	/**
	 * 根据历史用户id查询血糖数据的x轴记录时间
	 */
	public List<String[]> getBaseXValues(String userid, String glucoseTag) {
		//倒序
		List<String[]> mXvalues = new LinkedList<String[]>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// Same reversal as getXValues, over all of the user's rows regardless of glucoseTag.
			String sql = "select *from Lorrero_glucose where userId=? order by recordeTime desc";
			cursor = db.rawQuery(sql, new String[] { userid});
			int size = cursor.getCount();
			if (size == 0) {
				return mXvalues;
			}
			while(cursor.moveToNext()){//循环读取数据
				String[] date_x = new String[2];
				String recordetime = cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSE_RECORDETIME));
				long recoredTime = Long.parseLong(recordetime);
				date_x[0] = DateUtil.formatData("yyyy-MM-dd HH:mm:ss", recoredTime).substring(5, 10).replace("-", "/");
				mXvalues.add(0,date_x);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
			mDatabaseManager.closeDatabase();
		}
		return mXvalues;
    }
	
	/**
	 * 根据历史用户id查询血糖数据的具体信息
	 * @param userid
	 * @param glucoseTag
	 * @return
	 */
	public List<Glucose> getBaseContentInfos(String userid, String glucoseTag) {
		List<Glucose> lists = new ArrayList<Glucose>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// glucoseTag is not used; all of the user's rows are returned oldest first.
			String sql = "select *from Lorrero_glucose where userId=? order by recordeTime asc";
			cursor = db.rawQuery(sql, new String[] { userid});
			int size = cursor.getCount();
			if (size == 0) {
				return lists;
			}
			if (cursor != null) {
				while (cursor.moveToNext()) {// 循环读取数据
					Glucose bean = getGlucoseObject(cursor);
					lists.add(bean);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			mDatabaseManager.closeDatabase();
		}
		return lists;
	}
	
	
	/**
	 * 根据记录时间跟用户id查询血糖数据
	 * @param userid
	 * @param glucoseTag
	 * @param recodTime
	 * @return
	 */
	public List<Glucose> getContentInfosFilterByTime(String userid, String glucoseTag, String recodTime) {
		List<Glucose> lists = new ArrayList<Glucose>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// The time filter runs in Java rather than SQL: each row's recordeTime and recodTime
			// are parsed as longs and only strictly earlier rows are kept, so with recodTime 1000
			// a row at 999 is kept and one at 1000 dropped.
			String sql = "select *from Lorrero_glucose where userId=? and glucoseTag=? order by recordeTime asc";
			cursor = db.rawQuery(sql, new String[] { userid,
					glucoseTag });
			int size = cursor.getCount();
			if (size == 0) {
				return lists;
			}
			while (cursor.moveToNext()) {// 循环读取数据
				String recodetime= cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSE_RECORDETIME));
				if (Long.valueOf(recodetime) < Long.valueOf(recodTime)) {
					Glucose bean = getGlucoseObject(cursor);
					lists.add(bean);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			mDatabaseManager.closeDatabase();
		}
		return lists;
	}
	
	/**
	 * 装载记录时间
	 * @param userid
	 * @param glucoseTag
	 * @param type
	 * @return
	 */
	public List<Long> getGlucoseRecordTime(String userid, String glucoseTag,
			int type){
		List<Long> times = new ArrayList<Long>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// Type 10 drops the tag filter and loads every time of the user; any other type keeps
			// only rows with that glucoseTag.
			if(type != 10){
				String sql = "select *from Lorrero_glucose where userId=? and glucoseTag=?";
				cursor = db.rawQuery(sql, new String[] { userid,
						glucoseTag });
			}else{
				String sql = "select *from Lorrero_glucose where userId=?";
				cursor = db.rawQuery(sql, new String[] { userid });
			}
			
			int size = cursor.getCount();
			if (size == 0) {
				return times;
			}
			while (cursor.moveToNext()) {// 循环读取数据
				String time= cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSE_RECORDETIME));
				long tim = Long.parseLong(time);
				// Inserting at index 0 reverses cursor order; the query has no ORDER BY, so the
				// result follows whatever order SQLite returns, reversed.
				times.add(0,tim);
			}
		} catch (Exception e) {
			// Catches any Exception, so an unparsable time ends the loop and the times read so far
			// are returned.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return times;
	}
	
	/**
	 * 游标转为对象
	 * @param cursor
	 * @return
	 */
	public Glucose getGlucoseObject(Cursor cursor){
		// Each column is looked up by name, so this works with the select * queries regardless of
		// column order; the cursor must already be on a row.
		Glucose glucose = new Glucose();
		glucose.setId(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSEID)));
		glucose.setUid(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSE_USERID)));
		glucose.setGlucosedata(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSEDATA)));
		glucose.setRecordetime(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSE_RECORDETIME)));
		glucose.setTag(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSETAG)));
		glucose.setGlucoseresultcontent(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSERESULTCONTENT)));
		glucose.setGlucosetype(cursor.getString(cursor.getColumnIndex(DataBaseColumns.GLUCOSETYPE)));
		glucose.setIsdel(cursor.getString(cursor.getColumnIndex(DataBaseColumns.ISDEL)));
		return glucose;
	}
	
	/**
	 * 数据装入对象
	 * @param info
	 * @return
	 */
	private ContentValues converToValues(Glucose info){
		// Writes the same eight columns getGlucoseObject reads, ids included, so updateTable also
		// rewrites userId and glucoseId with the values from info.
		ContentValues values = new ContentValues();
		values.put(DataBaseColumns.GLUCOSEID, info.getId());
		values.put(DataBaseColumns.GLUCOSE_USERID, info.getUid());
		values.put(DataBaseColumns.GLUCOSEDATA, info.getGlucosedata());
		values.put(DataBaseColumns.GLUCOSE_RECORDETIME, info.getRecordetime());
		values.put(DataBaseColumns.GLUCOSETAG, info.getTag());
		values.put(DataBaseColumns.GLUCOSERESULTCONTENT, info.getGlucoseresultcontent());
		values.put(DataBaseColumns.GLUCOSETYPE, info.getGlucosetype());
		values.put(DataBaseColumns.ISDEL, info.getIsdel());
		return values;
	}
}
