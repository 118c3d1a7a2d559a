/*
 * Stores and reads per-user weight records in a SQLite table through the helper inherited from
 * Rootdb. updateAll upserts a batch inside one transaction, calling query per record to choose
 * between update and insert; the two select methods return one user's records, newest record time
 * first. updateAll, the select methods and deleteAll each lock on dbhelper, open the database and
 * close it before returning. Records pass to and from table rows through converToValues and
 * cursorToObject.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.DataBaseColumns;
import com.lorrero.dascom.home.entity.WeightDataInfo;

import java.util.ArrayList;

public class WeightDB extends Rootdb {

	/**
	 * Lazily created singleton; the Context given on the first getInstance call is the one kept,
	 * and later contexts are ignored.
	 */
	private static WeightDB INSTANCE;

	private WeightDB(Context context) {
		super(context);
	}
	
	public static synchronized WeightDB getInstance(Context context)
	{
		if (INSTANCE == null) {
			INSTANCE = new WeightDB(context);
		}
		
		return INSTANCE;
	}

	public void updateAll(ArrayList<WeightDataInfo> updateList) {
		// A null list throws at size() before the try block, so that exception reaches the caller
		// rather than being printed.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			int count = updateList.size();
			try {
				db = dbhelper.getWritableDatabase();
				db.beginTransaction();
				// Any exception skips setTransactionSuccessful, so endTransaction rolls back the
				// whole batch, not just the failing record; an empty list commits nothing.
				for(int i=0; i<count; i++){
					WeightDataInfo item = updateList.get(i);
					// Existence is keyed on the pair userId and _id, so the same _id under two
					// users gives two separate rows.
					if(query(item,db)){
						update(item,db);
					}else{
						insert(item,db);
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null)
				{
					db.endTransaction();
					db.close();
				}
			}
		}
	}

	private void update(WeightDataInfo Item, SQLiteDatabase db) {
		ContentValues values = converToValues(Item);
		int result = db.update(DataBaseColumns.WEIGHT_TABLE_NAME, values, "userId=? and _id=?", new String[]{Item.getUserid(), Item.getId()});
		// db.update returns the number of rows changed; zero means no row of this user had this _id.
		if(result > 0 )
			Log.v("WEI", "体重更新成功！     _id: " + Item.getId()+" weight: " + Item.getWeight());
		else
			Log.v("WEI", "体重更新失败！     _id: " + Item.getId()+" weight: " + Item.getWeight());
	}

	private void insert(WeightDataInfo Item, SQLiteDatabase db) {
		ContentValues values = converToValues(Item);
		long result = db.insert(DataBaseColumns.WEIGHT_TABLE_NAME, null, values);
		// db.insert returns the new row id, or -1 when the insert fails, so any positive value
		// counts as success.
		if(result > 0)
			Log.v("WEI", "体重插入成功！      _id: " + Item.getId() + " weight: " + Item.getWeight());
		else
			Log.v("WEI", "体重插入失败！      _id: " + Item.getId() + " weight: " + Item.getWeight());
	}
	
	/**
	 * Runs on the caller's open database and neither locks nor closes it. An exception while
	 * querying leaves isup false, which makes updateAll insert that record.
	 */
	public boolean query(WeightDataInfo mWeight, SQLiteDatabase db) {
		Cursor c = null;
		boolean isup = false;
		try {
			String selectString = "select * from Lorrero_weight where userId=? and _id=? ;";
			c = db.rawQuery(selectString, new String[] {mWeight.getUserid(),mWeight.getId()});
			// moveToFirst is true only when at least one matching row exists.
			isup = c.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return isup;
	}

	public ArrayList<WeightDataInfo> selectAll(int userID) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor c = null;
			ArrayList<WeightDataInfo> weightlist = new ArrayList<WeightDataInfo>();
			try {
				db = dbhelper.getWritableDatabase();
				// The user id is bound as a string argument, so 7 is passed as "7".
				String selectString = "select * from Lorrero_weight where userId=? order by "+DataBaseColumns.WEIGHT_RECORDE_TIME+" desc;";
				c = db.rawQuery(selectString, new String[] {""+userID});
				Log.v("WEI", "体重数据库查询返回：" + c.getCount());
				if (c != null && c.getCount()>0 ) {
					// The cursor starts before the first row, so the first moveToNext lands on the
					// newest record.
					while (c.moveToNext()) {
						WeightDataInfo weItem = cursorToObject(c);
						weightlist.add(weItem);
					}
				}else{
					Log.v("WEI", "体重数据库 没有该用户的数据");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
				if(db != null)
					db.close();
			}
			return weightlist;
		}
	}
	
	/**
	 * Returns only records whose record time is strictly less than time, so a record stored
	 * exactly at time is left out; results are newest first.
	 */
	public ArrayList<WeightDataInfo> selectFromStarttime(Long time, int userID){
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor c = null;
			ArrayList<WeightDataInfo> weightlist = new ArrayList<WeightDataInfo>();
			try {
				db = dbhelper.getWritableDatabase();
				String selectString = "select * from "+DataBaseColumns.WEIGHT_TABLE_NAME+" " +
						"where userId=? " +
						"and "+DataBaseColumns.WEIGHT_RECORDE_TIME+" < " + time +" order by "+DataBaseColumns.WEIGHT_RECORDE_TIME+" desc ; ";
				c = db.rawQuery(selectString, new String[] {""+userID});
				Log.v("WEI", "体重数据库查询返回：" + c.getCount());
				if (c != null && c.getCount()>0 ) {
					while (c.moveToNext()) {
						WeightDataInfo weItem = cursorToObject(c);
						weightlist.add(weItem);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
				if(db != null)
					db.close();
			}
			return weightlist;
		}
	}

	public void deleteAll() {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String sql = "";
				db.execSQL(sql, null);

			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(db != null)
					db.close();
			}
		}
	}

	private ContentValues converToValues(WeightDataInfo weitem) {
		ContentValues values = new ContentValues();
		values.put(DataBaseColumns.WEIGHT_ID, weitem.getId());
		values.put(DataBaseColumns.WEIGHT_USERID, weitem.getUserid());
		values.put(DataBaseColumns.WEIGHT_RECORDE_TIME, weitem.getRecordtime());
		values.put(DataBaseColumns.WEIGHT_BMI, weitem.getBMI());
		values.put(DataBaseColumns.WEIGHT_BMR, weitem.getBMR());
		values.put(DataBaseColumns.WEIGHT_VALUE, weitem.getWeight());
		values.put(DataBaseColumns.WEIGHT_HEIGHT, weitem.getHeight());
        values.put(DataBaseColumns.WEIGHT_TIMESTAMP,weitem.getTimestamp());
		return values;
	}

	/**
	 * Every column, whatever it holds, is read back as a String.
	 */
	private WeightDataInfo cursorToObject(Cursor cursor) {
		WeightDataInfo item = new WeightDataInfo();
		item.setId(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_ID)));
		item.setUserid(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_USERID)));
		item.setRecordtime(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_RECORDE_TIME)));
		item.setBMI(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_BMI)));
		item.setBMR(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_BMR)));
		item.setWeight(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_VALUE)));
		item.setHeight(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_HEIGHT)));
		item.setTimestamp(cursor.getString(cursor.getColumnIndex(DataBaseColumns.WEIGHT_TIMESTAMP)));
		return item;
	}
}
