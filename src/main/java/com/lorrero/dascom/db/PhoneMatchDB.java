/*
 * Stores phone-contact match results in the lorrero_addressbook table and reads them back as
 * display maps, using the helper inherited from Rootdb. Each method locks that helper object,
 * opens a database from it, and closes the cursor and database in finally, so no connection is
 * held between calls. Saving assigns _id as the current maximum plus one, listing keeps one row
 * per mobilename with client and VIP rows first, and deleting removes the rows that belong to one
 * owner id.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.UserPhoneMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机簿好友列表和数据库表相关操作类
 */
public class PhoneMatchDB extends Rootdb {

	public PhoneMatchDB(Context context) {
		super(context);
	}

	/**
	 * 手机本地通讯录匹配的结果存入数据库的表
	 */
	public void savePhoneMatchResult(UserPhoneMatch userPhone) {
		// The lock covers both the max(_id) read and the insert, so two saves that lock this same
		// helper cannot compute the same next id.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getWritableDatabase();
				// 查询最大的_id值
				cursor = db.rawQuery(
						"SELECT max(_id) FROM lorrero_addressbook", null);
				// On an empty table max(_id) returns one row holding NULL, and getInt gives 0, so
				// the first saved row gets _id 1. A table whose largest _id is 7 gets 8 next.
				int maxmsgid = 0;
				if (cursor.moveToNext()) {
					maxmsgid = cursor.getInt(0);// 获取第一列的值,第一列的索引从0开始
				}
				// Values are positional and must stay in the same order as the thirteen columns
				// listed in insertSql below.
				Object[] obj = new Object[] {
						maxmsgid + 1,
						userPhone.getUserid(),
						userPhone.getMusername(),
						userPhone.getMnickname(),
						userPhone.getMobile(),
						userPhone.getMobilename(),
						userPhone.getIsmapping(),
						userPhone.getIsclient(),
						userPhone.getIsvip(),
						userPhone.getLogo(),
						userPhone.getMyuserid(),
						userPhone.getUsertype(),
						userPhone.getUsertypedes() };
				String insertSql = "insert into lorrero_addressbook(_id,userid,musername,mnickname,mobile,mobilename,"
						+ "ismapping,isclient,isvip,logo,myuserid,usertype,usertypedes)values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
				db.execSQL(insertSql, obj);
				System.out.println("insert success");

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("insert fail");
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
		}
	}

	/**
	 * 查询数据库，显示手机簿好友列表
	 * 
	 * @return
	 */
	public List<Map<String, Object>> queryPhoneBook() {
		synchronized (dbhelper) {
			// 创建数组，存放获取到的数据库的所有信息
			List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getReadableDatabase();
				// Grouping by mobilename leaves one row per contact name. The DESC sorts put
				// isclient 1 before 0, and then isvip 1 before 0 within each isclient value.
				cursor = db
						.rawQuery(
								"select distinct * from lorrero_addressbook group by mobilename order by isclient DESC, isvip DESC",
								null);
				while (cursor.moveToNext()) {
					// The cursor is read by column position, which depends on the table's column
					// order shown in the comment below. Index 1 is userid, 3 is mnickname, 4 is
					// mobile, 5 is mobilename, 7 is isclient, 8 is isvip and 9 is logo.
					Map<String, Object> map = new HashMap<String, Object>();
					/**
					 * 13个字段 _id userid musername mnickname mobile mobilename
					 * ismapping isclient isvip logo myuserid usertype
					 * usertypedes
					 */
					map.put("userid", Integer.valueOf(cursor.getInt(1)));
					map.put("logo", cursor.getString(9));
					map.put("mobilename", cursor.getString(5));
					map.put("mnickname", cursor.getString(3));
					map.put("mobile", cursor.getString(4));
					map.put("isclient", Integer.valueOf(cursor.getInt(7)));
					map.put("isvip", Integer.valueOf(cursor.getInt(8)));
					Log.d("userid", cursor.getInt(1) + "");
					Log.d("logo", cursor.getString(9) + "");
					Log.d("mobilename", cursor.getString(5) + "");
					Log.d("mnickname", cursor.getString(3) + "");
					Log.d("mobile", cursor.getString(4) + "");
					Log.d("isclient", cursor.getInt(7) + "");
					Log.d("isvip", cursor.getInt(8) + "");
					Log.d("break------>",
							"-----------------------------------");
					resultList.add(map);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception discards the partial list and returns null instead, so callers
				// must check for null. The finally block still closes the cursor and database.
				return null;

			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
			return resultList;

		}
	}

	/** 
	 * 删除表中所有的信息
	 */
	public void deleteAll(int userid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getReadableDatabase();
				// Only rows whose myuserid equals the given id are removed; rows owned by other
				// users stay.
				String delsql = "DELETE FROM lorrero_addressbook where myuserid=?";
				Object[] obj = new Object[] { userid };
				db.execSQL(delsql, obj);

			} catch (Exception e) {

				e.printStackTrace();
			} finally {
				if (db != null)
					db.close();
			}
		}
	}

}
