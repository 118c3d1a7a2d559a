/*
 * Saves, updates and reads blood pressure readings in a SQLite table, keyed by user id, date and
 * blood type, converting between BloodPressure objects and rows through converToValues and
 * fillData. Most methods open the database from the shared DatabaseHelperUtil, run one statement
 * and then call closeDatabase on the shared DatabaseManager in a finally block; clearTableInfo and
 * getAllItems skip that call. The chart helpers read one user's rows of one type sorted by date:
 * getBloodValue keeps ascending date order, while getPressureVale and getXValues prepend each row
 * and so return descending date order. SQL errors are printed and turned into false, null or empty
 * results instead of being thrown.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.BloodPressure;
import com.lorrero.dascom.entity.DataBaseColumns;
import com.lorrero.dascom.util.DatabaseHelperUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BloodDB {
	/**
	 * Used here only to close the database after an operation; the connection itself always comes
	 * from dbhelper.
	 */
	private DatabaseManager mDatabaseManager;
	private DatabaseHelperUtil dbhelper;
	/**
	 * Lazily created shared instance handed out by getInstenceDataBase; the constructor is public
	 * as well, so separate instances can still be made.
	 */
	private static BloodDB dataBase;

	public BloodDB(Context context) {
		mDatabaseManager = DatabaseManager.getInstance(DatabaseHelperUtil
				.getInstance(context));
		dbhelper = DatabaseHelperUtil.getInstance(context);
	}

	/**
	 * Synchronized so concurrent first callers get the same object; only the context passed on the
	 * first call is used, later ones are ignored.
	 */
	public static synchronized BloodDB getInstenceDataBase(Context context) {
		if (dataBase == null) {
			dataBase = new BloodDB(context);
		}
		return dataBase;
	}

	 /**
	   * 向Wanbu_blood_table中插入数据
	   * 
	   * @param info 用户的血压数据
	   * 
	   * @return boolean
	   */

	public boolean insert(BloodPressure info) {
		SQLiteDatabase db = null;
		long rowId = 0;
		// Opened outside the try, so an error opening the database propagates to the caller and
		// closeDatabase is not reached.
		db = dbhelper.getWritableDatabase();
		try {
			rowId = db.insert(DataBaseColumns.TABLE_NAME_BLOOD, null,
					converToValues(info));
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			mDatabaseManager.closeDatabase();
		}
		// SQLiteDatabase.insert returns -1 on failure and rowId stays 0 when an exception was
		// caught, so both cases report false.
		return 	rowId > 0 ;
	}

	 /**
	   * 将cursor中的数据变为BloodPressure 对象
	   * 
	   * @return BloodPressure
	   */
	
	private BloodPressure fillData(Cursor cursor) {
		// Reads the same ten columns by name that converToValues writes; the cursor must already
		// sit on a row.
		BloodPressure info = new BloodPressure();
		info.setUserid(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.BLOOD_USERID)));
		info.setHighblood(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.HIGH_BLOOD)));
		info.setLowblood(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.LOW_BOOD)));
		info.setPulserate(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.PULSERATE)));
		info.setRecordtime(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.RECORDTIME)));
		info.setDate(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.BLOOD_DATE)));
		info.setPulseresult(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.PULSERESULT)));
		info.setPulseresultcontent(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.PULSERESULTCONTENT)));
		info.setBloodresultcontent(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.BLOODRESULTCONTENT)));
		info.setType(cursor.getString(cursor
				.getColumnIndex(DataBaseColumns.TYPE)));
		return info;
	}

	
	 /**
	   * 更新Wanbu_blood_table中的数据
	   * 
	   * @param info BloodPressure
	   * 
	   * @return boolean
	   */
	
	public boolean update(BloodPressure info) {
		boolean flag = true;
		SQLiteDatabase db = null;
		try {
			db = dbhelper.getWritableDatabase();
			int count = 0;
			String[] args = { String.valueOf(info.getUserid()),
					String.valueOf(info.getDate()),
					String.valueOf(info.getType()) };
			// Matches on userid, date and type, so only this user's row of this type is
			// overwritten.
			count = db.update("Lorrero_blood_table",
					converToValues(info), "userid=? and date=? and blood_type=?", args);
			// update returns the number of rows changed, so a key matching no row gives 0 and the
			// method still returns true; only an SQLException makes it false. updateTable reports
			// the no-match case as false instead.
			if (count < 0) {// 修改失败
				flag = false;
			}
		} catch (SQLException e) {
			flag = false;
			e.printStackTrace();
		}finally{
			mDatabaseManager.closeDatabase();
		}
		return flag;
	}

	   /**
	   * 查询Wanbu_blood_table中的数据
	   * 
	   * @param info 用户的血压数据
	   * 
	   * @return ArrayList<BloodPressure>
	   */
	 

	public ArrayList<BloodPressure> query(BloodPressure info) {
		 // Stays null when nothing matches or the query fails, so callers must check for null
		 // rather than an empty list.
		 ArrayList<BloodPressure> infos = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbhelper.getReadableDatabase();
			cursor = db
					.rawQuery(
							"select *from Lorrero_blood_table where userid=? and date=? and blood_type=?",
							new String[] { info.getUserid(), info.getDate(),
									info.getType() });
			int count = 0;
			try {
				// A failure here leaves count at 0, which is treated as no rows and returns null.
				count = cursor.getCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (count != 0) {
				infos = new ArrayList<BloodPressure>();
                 // Rows come back in the cursor's order, since this query has no order by clause.
                 while (cursor.moveToNext()) {
                	BloodPressure blood= fillData(cursor);
                	 infos.add(blood);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();

		} finally {
			if (null != cursor)
				cursor.close();
			mDatabaseManager.closeDatabase();
		}

		return infos;
	}

	
	 /**
	   * 将BloodPressure 数据转换为ContentValues
	   * 
	   * @param info BloodPressure
	   * 
	   * @return  ContentValues
	   */
	
	private ContentValues converToValues(BloodPressure info) {
		// Writes all ten columns, including the three key columns, so insert, update and
		// updateTable overwrite every one of them with the object's values.
		ContentValues values = new ContentValues();
		values.put(DataBaseColumns.BLOOD_USERID, info.getUserid());
		values.put(DataBaseColumns.HIGH_BLOOD, info.getHighblood());
		values.put(DataBaseColumns.LOW_BOOD, info.getLowblood());
		values.put(DataBaseColumns.PULSERATE, info.getPulserate());
		values.put(DataBaseColumns.RECORDTIME, info.getRecordtime());
		values.put(DataBaseColumns.BLOOD_DATE, info.getDate());
		values.put(DataBaseColumns.PULSERESULT, info.getPulseresult());
		values.put(DataBaseColumns.PULSERESULTCONTENT,
				info.getPulseresultcontent());
		values.put(DataBaseColumns.BLOODRESULTCONTENT,
				info.getBloodresultcontent());
		values.put(DataBaseColumns.TYPE, info.getType());
		return values;
	}

	

	 /**
	   * 删除表中的所有数据
	   */
	 

	public void clearTableInfo() {
		SQLiteDatabase db = null;
		try {
			db = dbhelper.getWritableDatabase();
			// The condition where 1 is always true, so every row for every user is deleted;
			// failures are only printed.
			db.execSQL("delete from " + DataBaseColumns.TABLE_NAME_BLOOD
					+ " where 1");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	 /**
	   * 更新Wanbu_blood_table中 血压数据
	   * 
	   * @param info BloodPressure 血压数据
	   * 
	   * @return boolean
	   */

	public boolean updateTable(BloodPressure info) {
		boolean flag = false;
		SQLiteDatabase db = null;
		db = dbhelper.getWritableDatabase();
		int update = 0;
		try {
			// Same key match as update, but here flag turns true only when at least one row
			// changed; no match or an SQLException leaves it false.
			update = db.update(DataBaseColumns.TABLE_NAME_BLOOD,
					converToValues(info), "userid=? and date=? and blood_type=?",
					new String[] { String.valueOf(info.getUserid()),
							String.valueOf(info.getDate()),
							String.valueOf(info.getType()) });
		} catch (SQLException e) {
			flag = false;
			e.printStackTrace();
		}finally{
			mDatabaseManager.closeDatabase();
		}
		if (update > 0) {
			flag = true;
		}
		return flag;
	}

	/**
	 * Returns an open cursor the caller owns and must close; this method does not close the
	 * database. limit takes the offset first and the row count second, so firstResult 20 and
	 * maxResult 10 skip 20 rows and return at most 10.
	 */
	public Cursor getAllItems(int firstResult,int maxResult) {
		SQLiteDatabase db = null;
		db = dbhelper.getWritableDatabase();
		String sql = "select * from Lorrero_blood_table limit ?,?";
		String[] selectionArgs = { String.valueOf(firstResult),String.valueOf(maxResult) };
		Cursor cursor = db.rawQuery(sql,selectionArgs);
		return cursor;
	}
	/**
	 * 血压
	 * 获取高压和低压的值
	 * 返回List<Integer>[]
	 */
	public List<Integer>[] getBloodValue(String userid,String blood_type) {
		// Index 0 collects the high reading and index 1 the low reading, one entry each per row in
		// ascending date order, so both lists always have the same length.
		List<Integer>[] lists = new List[2];
		lists[0] = new LinkedList<Integer>();
		lists[1] = new LinkedList<Integer>();
		// Declared outside the loop, so a value that fails to parse, including null, reuses the
		// previous row's number, or 0 on the first row; for example high values "130", "abc",
		// "125" give 130, 130, 125.
		int mHight_Blood = 0;
		int mLow_Blood = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbhelper.getReadableDatabase();
			cursor = db
					.rawQuery(
							"select *from Lorrero_blood_table where userid=? and blood_type=? order by date asc",
							new String[] { userid, blood_type });
			int count = cursor.getCount() ;
			if (count == 0) {
				// Returning from inside the try still runs finally, so the cursor and database are
				// closed on the empty path too.
				return lists;
			}
                while (cursor.moveToNext()) {
                	String hight_blood = cursor.getString(cursor.getColumnIndex(DataBaseColumns.HIGH_BLOOD));
					try {
						mHight_Blood = Integer.parseInt(hight_blood);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
                	String low_blood = cursor.getString(cursor.getColumnIndex(DataBaseColumns.LOW_BOOD));
					try {
						mLow_Blood = Integer.parseInt(low_blood);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
                	lists[0].add(mHight_Blood);
                	lists[1].add(mLow_Blood);
				}
		} catch (SQLException e) {
			e.printStackTrace();
			return lists;

		} finally {
			if (null != cursor)
			cursor.close();
			mDatabaseManager.closeDatabase();
		}
		return lists;
	}
	/**
	 * 血压
	 * 获取脉搏
	 * 返回List<Integer>[]
	 */
	public List<Integer>[] getPressureVale(String userid,String blood_type) {
		List<Integer>[] lists = new List[1];
		lists[0] = new LinkedList<Integer>();
		int  mPulserate= 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbhelper.getReadableDatabase();
			cursor = db
					.rawQuery(
							"select *from Lorrero_blood_table where userid=? and blood_type=? order by date asc",
							new String[] { userid, blood_type });
			int count = cursor.getCount() ;
			if (count == 0) {
				return lists;
			}
                while (cursor.moveToNext()) {
                	String pulserate = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERATE));
					try {
						mPulserate = Integer.parseInt(pulserate);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
                	// The pulse is negated before scaling: 70 becomes -70, which setPulseY turns
                	// into -50. An unparsable pulse reuses the previous row's value, as in
                	// getBloodValue.
                	int setPulseY = setPulseY(mPulserate*-1);
                	// Inserting at index 0 reverses the ascending date order, so the first entry
                	// belongs to the row with the largest date, lining up with getXValues.
                	lists[0].add(0, setPulseY);
                }
		} catch (SQLException e) {
			e.printStackTrace();

		} finally {
			if (null != cursor)
				cursor.close();
			mDatabaseManager.closeDatabase();
		}
		System.out.println("lists[0].size()" + "----脉搏--------" + lists[0].size() );
		return lists;
	}
	/**
	 * Maps a value in -120..-1 to -120 minus that value, for example -100 to -20; 0 first becomes
	 * -40 and then passes the second test, ending at -80; anything below -120 becomes 0 and
	 * positive values come back unchanged.
	 */
	public int setY(int Y) {
		if (Y == 0) {
			Y = -40;
		}
		if(Y < 0 && Y>= -120){
		    Y = -120 - Y ;
		}
		if (Y < -120) {
			Y = 0;
		}
		return Y;
	}

	/**
	 * Unlike setY, every value from -40 upward, positives included, is first set to -40, so the
	 * result always lies between -80 and 0: pulse 30 gives -30, then -40, then -80; pulse 100
	 * gives -100, then -20; pulse 150 gives -150, below -120, so 0.
	 */
	private int setPulseY(int pulseValue) {
		if (pulseValue == 0 || pulseValue >= -40) {
			pulseValue = -40;
		}
		if(pulseValue < 0 && pulseValue >= -120){
		    pulseValue = -120 - pulseValue  ;
		}
		if (pulseValue < -120) {
			pulseValue = 0;
		}
		return pulseValue;
	}
	/**
	 * 获取血压 X轴对应的日期  
	 * 返回List<String[]>
	 */
	
	public List<String[]> getXValues(String userid,String blood_type){
		List<String[]> mXvalues  = new LinkedList<String[]>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbhelper.getReadableDatabase();
			cursor = db
					.rawQuery(
							"select *from Lorrero_blood_table where userid=? and blood_type=? order by date asc",
							new String[] { userid, blood_type});
			int count = cursor.getCount() ;
			if (count == 0) {
				return mXvalues;
			}
                while (cursor.moveToNext()) {
                	String[] date_x = new String[2];
                	// Takes characters 5 to 9 of the record time and swaps dashes for slashes, so
                	// a value laid out as yyyy-MM-dd... becomes MM/dd. A null record time or one
                	// shorter than 10 characters throws an unchecked exception that the
                	// SQLException handler does not catch. Only slot 0 is filled; slot 1 stays
                	// null.
                	date_x[0] = cursor.getString(cursor.getColumnIndex(DataBaseColumns.RECORDTIME)).substring(5, 10).replace("-", "/");
                	// Rows are prepended, so the result is the reverse of the cursor order, matching
                	// the pulse values.
                	mXvalues.add(0, date_x);
                }
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
			mDatabaseManager.closeDatabase();
		}
		return mXvalues;
	}
	/**
	 * 获取血压 X轴对应的内容  
	 * 返回List<BloodPressure>
	 */
	
	public List<BloodPressure> getContentInfos(String userid,String blood_type,String recodTime){
		// Null when no rows match; otherwise one bean per row in ascending date order, the reverse
		// of getXValues and getPressureVale, with userid, date and type left unset.
		List<BloodPressure> lists = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbhelper.getReadableDatabase();
			cursor = db
					.rawQuery(
							"select *from Lorrero_blood_table where userid=? and blood_type=? order by date asc",
							new String[] { userid, blood_type });
			int count = cursor.getCount() ;
			if (count == 0) {
				return lists;
			}
			lists = new ArrayList<BloodPressure>();
                while (cursor.moveToNext()) {
                	BloodPressure bean = new BloodPressure();
                	String high_blood = cursor.getString(cursor.getColumnIndex(DataBaseColumns.HIGH_BLOOD));
                	String low_blood = cursor.getString(cursor.getColumnIndex(DataBaseColumns.LOW_BOOD));
                	String recordTime = cursor.getString(cursor.getColumnIndex(DataBaseColumns.RECORDTIME));
                	String pulserate = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERATE));
                	String pulsersult = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERESULT));
                	String bloodInfo = cursor.getString(cursor.getColumnIndex(DataBaseColumns.BLOODRESULTCONTENT));
                	String pulsereInfo = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERESULTCONTENT));
                	bean.setHighblood(high_blood);
                	bean.setLowblood(low_blood);
                	bean.setPulserate(pulserate);
                	bean.setRecordtime(recordTime);
                	bean.setPulseresult(pulsersult);
                	bean.setBloodresultcontent(bloodInfo);
                	bean.setPulseresultcontent(pulsereInfo);
                	lists.add(bean);
                }
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
			mDatabaseManager.closeDatabase();
		}
		return lists;
		
	}
	
	/**
	 * 获取血压 X轴对应的内容,依据传入时间过滤  
	 * 返回List<BloodPressure>
	 */
	
	public List<BloodPressure> getContentInfosFilterByTime(String userid,String blood_type,String recodTime){
		List<BloodPressure> lists = null;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbhelper.getReadableDatabase();
			cursor = db
					.rawQuery(
							"select *from Lorrero_blood_table where userid=? and blood_type=? order by date asc",
							new String[] { userid, blood_type });
			int count = cursor.getCount() ;
			if (count == 0) {
				return lists;
			}
			// Created once any row matches, so an empty list comes back when rows exist but none
			// pass the time filter, while no matching rows at all gives null.
			lists = new ArrayList<BloodPressure>();
                while (cursor.moveToNext()) {
                	String dateString = cursor.getString(cursor.getColumnIndex(DataBaseColumns.BLOOD_DATE));
                	// Compares numerically and keeps only rows whose date is strictly below
                	// recodTime: with recodTime "100", dates 50, 100 and 150 keep only 50. A null
                	// or non-numeric date or recodTime throws NumberFormatException, which is not
                	// caught here.
                	if(Long.valueOf(dateString)<Long.valueOf(recodTime)){
                	BloodPressure bean = new BloodPressure();
                	String high_blood = cursor.getString(cursor.getColumnIndex(DataBaseColumns.HIGH_BLOOD));
                	String low_blood = cursor.getString(cursor.getColumnIndex(DataBaseColumns.LOW_BOOD));
                	String pulserate = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERATE));
                	String recordTime = cursor.getString(cursor.getColumnIndex(DataBaseColumns.RECORDTIME));
                	String pulsersult = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERESULT));
                	String bloodInfo = cursor.getString(cursor.getColumnIndex(DataBaseColumns.BLOODRESULTCONTENT));
                	String pulsereInfo = cursor.getString(cursor.getColumnIndex(DataBaseColumns.PULSERESULTCONTENT));
                	bean.setHighblood(high_blood);
                	bean.setLowblood(low_blood);
                	bean.setPulserate(pulserate);
                	bean.setRecordtime(recordTime);
                	bean.setPulseresult(pulsersult);
                	bean.setBloodresultcontent(bloodInfo);
                	bean.setPulseresultcontent(pulsereInfo);
                	lists.add(bean);
                	}
                }
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
			mDatabaseManager.closeDatabase();
		}
		return lists;
		
	}
}
