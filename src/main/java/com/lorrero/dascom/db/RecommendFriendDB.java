/*
 * Stores friend-recommendation rows in lorrero_friend_recommend, keyed by myuserid as the owning
 * user, and turns them into map lists for display. Each method locks the helper inherited from
 * Rootdb. Some methods close only the database, while updateRecommendStatus,
 * getDzhMsgGroupByFromUser and updateStatus also close the helper. getDzhMsgGroupByFromUser
 * collapses a user's rows into one summary entry, whereas queryPhoneBook returns every row for
 * that user, oldest dateline first. updateStatus, deleteAll and updateRecommendStatus change or
 * remove rows by owner.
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

public class RecommendFriendDB extends Rootdb {
	/**
	 * getDzhMsgGroupByFromUser appends this suffix to the nickname when isclient is 0, and appends
	 * installMsg for any other value.
	 */
	private static final String noInstallMsg = "还未安装万步网手机版";
	private static final String installMsg = "安装了万步网手机版";
	private static final String phoneMem = "手机联系人";
	private static final String member = "万步网会员";
	private static final String vip = "专区成员";

	public RecommendFriendDB(Context context) {
		super(context);
	}

	/**
	 * 修改推荐状态
	 * 
	 * @param userid
	 * @param pmtype
	 */
	public void updateRecommendStatus(int userid, String pmtype) {
		// This clears every recommendation row owned by userid, and pmtype is not used. Both the
		// database and the helper are closed afterwards.
		synchronized (dbhelper) {
			Log.d("this is my id===>", userid + "");
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			String sql = "DELETE FROM lorrero_friend_recommend WHERE myuserid=?";
			db.execSQL(sql, new String[] { String.valueOf(userid) });
			db.close();
			dbhelper.close();
		}

	}

	/**
	 * 消息条数
	 * 
	 * @return
	 */
	public int queryMaxCountMsg(int touserid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			int msgcount = 0;
			try {
				db = dbhelper.getReadableDatabase();
				cursor = db
						.rawQuery(
								"SELECT count(*) FROM lorrero_friend_recommend WHERE myuserid=?",
								new String[] { String.valueOf(touserid) });
				// count(*) returns exactly one row, so the loop returns on its first pass. The
				// value stays 0 only if an exception occurs.
				while (cursor.moveToNext()) {
					msgcount = cursor.getInt(0);// 获取第一列的值,第一列的索引从0开始
					return msgcount;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
			return msgcount;
		}
	}

	/**
	 * 手机本地通讯录匹配的结果存入数据库的表
	 */
	public void savePhoneMatchResult(UserPhoneMatch userPhone, String dateline,
			int mtype) {
		// The sixteen values are positional and map onto the column list in insertSql. Three
		// mappings are easy to miss: isread receives mtype, isfriend receives the isclient value,
		// and syncstatus is always stored as 1.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			int maxmsgid = 0;
			Cursor cursor = null;
			try {
				db = dbhelper.getWritableDatabase();
				/**
				 * 16个字段 userid musername mnickname mobile mobilename
				 * ismapping isclient isvip logo myuserid usertype
				 * usertypedes dateline isread isfriend syncstatus
				 */
				Object[] obj = new Object[] { userPhone.getUserid(),
						userPhone.getMusername(), userPhone.getMnickname(),
						userPhone.getMobile(), userPhone.getMobilename(),
						userPhone.getIsmapping(), userPhone.getIsclient(),
						userPhone.getIsvip(), userPhone.getLogo(),
						userPhone.getMyuserid(), userPhone.getUsertype(),
						userPhone.getUsertypedes(),
						// 时间
						dateline,
						// 是否阅读
						mtype,
						// 0 未安装万步网 1 安装万步网
						userPhone.getIsclient(),
						// 是否数据同步
						1, };
				String insertSql = "insert into lorrero_friend_recommend(userid,musername,mnickname,mobile,mobilename,"
						+ "ismapping,isclient,isvip,logo,myuserid,usertype,usertypedes,dateline,isread,isfriend,syncstatus)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				db.execSQL(insertSql, obj);
				System.out.println("insert success");

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("insert fail");
			} finally {
				if (maxmsgid != 0)
					cursor.close();
				if (db != null)
					db.close();
			}
		}
	}

	 /**
	  * Because the query filters and groups on the same myuserid, it yields at most one row. In
	  * SQLite, the bare columns selected next to a single MAX() come from the row with the latest
	  * dateline, so the nickname and logo shown are the newest ones. The count value is the number
	  * of that user's rows with a non-null isread; for example, three such rows give a count of 3.
	  */
	 public List<Map<String, Object>> getDzhMsgGroupByFromUser(int
	 touserid) {
	 synchronized (dbhelper) {
	 SQLiteDatabase db = dbhelper.getReadableDatabase();
	 List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	 String ownerUserString = touserid+"";
	 String str[] = { ownerUserString };
	 Cursor mCursor = db
	 .rawQuery(
	 "Select * , MAX(dateline), COUNT(isread)AS count FROM lorrero_friend_recommend WHERE myuserid=? Group By myuserid Order by MAX(dateline) desc",
	 str);
	 while (mCursor.moveToNext()) {
	
	 String msg = null;
	 // The suffix depends on isclient: 0 adds noInstallMsg, and any other value adds installMsg.
	 if(mCursor.getInt(mCursor.getColumnIndex("isclient"))==0){
	 msg = mCursor.getString(mCursor
	 .getColumnIndex("mnickname"))+ noInstallMsg;
	 }else{
	 msg = mCursor.getString(mCursor
	 .getColumnIndex("mnickname"))+installMsg;
	 }
	 Map<String, Object> map = new HashMap<String, Object>();
	 map.put("userid", mCursor.getInt(mCursor
	 .getColumnIndex("userid")));
	 map.put("fromuserhead",
	 mCursor.getString(mCursor.getColumnIndex("logo")));
	 map.put("myuserid", mCursor.getInt(mCursor
	 .getColumnIndex("myuserid")));
	 map.put("fromusername",
	 mCursor.getString(mCursor.getColumnIndex("mnickname")));
	 map.put("time",
	 mCursor.getString(mCursor.getColumnIndex("dateline")));
	 map.put("count", mCursor.getInt(mCursor.getColumnIndex("count")));
	 map.put("pmtype", "friendrecommend");
	 map.put("msg", msg);
	 map.put("status", mCursor.getInt(mCursor.getColumnIndex("isread")));
	 mData.add(map);
	
	 }
	 if (mCursor != null) {
	 mCursor.close();
	 }
	 if (db != null)
	 db.close();
	 // The helper is closed as well as the database, so the next call has to reopen through it.
	 if (dbhelper != null) {
	 dbhelper.close();
	 }
	 return mData;
	 }
	 }

	/**
	 * 查询数据库，显示推荐好友列表
	 * 
	 * @param myuserid
	 * @return
	 */
	public List<Map<String, Object>> queryPhoneBook(int myuserid) {
		synchronized (dbhelper) {
			// 创建数组，存放获取到的数据库的所有信息
			List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getReadableDatabase();
				// Returns all rows owned by myuserid, sorted by dateline ascending.
				cursor = db.rawQuery(
						"select * from lorrero_friend_recommend where myuserid=? order by dateline asc",
						new String[] { String.valueOf(myuserid) });
				while (cursor.moveToNext()) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("isclient",
							cursor.getInt(cursor.getColumnIndex("isclient")));
					map.put("isfriend",
							cursor.getInt(cursor.getColumnIndex("isfriend")));
					map.put("isvip",
							cursor.getInt(cursor.getColumnIndex("isvip")));
					map.put("usertype",
							cursor.getInt(cursor.getColumnIndex("usertype")));
					map.put("userid",
							cursor.getInt(cursor.getColumnIndex("userid")));
					map.put("logo",
							cursor.getString(cursor.getColumnIndex("logo")));
					map.put("mobile",
							cursor.getString(cursor.getColumnIndex("mobile")));
					Log.d("昵称fromDB====>",cursor.getString(cursor.getColumnIndex("mnickname")));
					map.put("fromusername",
							cursor.getString(cursor.getColumnIndex("mnickname")));
					map.put("time",
							cursor.getString(cursor.getColumnIndex("dateline")));
					map.put("pmtype", "friendrecommend");
					// Unlike the summary entry, the message here is the stored usertypedes text,
					// not a built sentence.
					String informStr = cursor.getString(cursor.getColumnIndex("usertypedes"));
					map.put("msg", informStr);
					map.put("status",
							cursor.getInt(cursor.getColumnIndex("isread")));
					// myuserid is put in as a String while the other ids are Integers, so readers
					// of the map must cast each accordingly.
					map.put("myuserid",
							cursor.getString(cursor.getColumnIndex("myuserid")));
					resultList.add(map);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On any exception the method returns null instead of a partial list.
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
				// Only rows owned by the given user id are removed.
				String delsql = "DELETE FROM lorrero_friend_recommend where myuserid=?";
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

/**
	 * 更新消息状态
	 * 
	 * @param pmidToUpdate
	 * @param myuserid
	 */
	public void updateStatus(Integer[] pmidToUpdate, int myuserid) {
		// Each id in the array is matched against the userid column of rows owned by myuserid, and
		// those rows get isread 0. An empty array runs no statement but still closes the database
		// and helper, and a null array throws NullPointerException in the for-each loop.
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			String sql = "UPDATE lorrero_friend_recommend SET isread = 0 WHERE userid=? and myuserid=?";
			for (Integer id : pmidToUpdate) {
				db.execSQL(sql, new Integer[] { id, myuserid });
				Log.d("update====>", "update");
			}
			db.close();
			dbhelper.close();
		}
	}
}
