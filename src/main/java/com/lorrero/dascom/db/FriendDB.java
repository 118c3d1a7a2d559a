/*
 * Keeps a local cache of friends in the lorrero_friends SQLite table, one row per friend of an
 * owning user, and serves it back as maps or integer arrays. Every method locks on the dbhelper
 * inherited from Rootdb, opens a database from it, runs one statement or query, and closes the
 * handle again. Inserts and deletes mostly print exceptions and carry on, while several reads
 * return null on failure. headChar, written by the inserts or recomputed from a pinyin initial in
 * modifyRemark, is the key queryFriend sorts by. remark, when present, replaces friendname as the
 * name the lookups return.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.resp.MyFriendListResp;
import com.lorrero.dascom.util.PingYinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendDB extends Rootdb {

	/**
	 * The context goes to Rootdb, which provides the dbhelper that every method here locks on and
	 * opens databases from.
	 */
	public FriendDB(Context context) {
		super(context);
	}

	/** 删除好友 */
	public void delete(int userid) {
		// Removes every row owned by userid, which is that user's whole cached list. Errors are
		// only printed, so the caller gets no sign of failure.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String del = "DELETE FROM lorrero_friends where userid=?";
				db.execSQL(del, new Integer[] { userid });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * userid is not part of the condition, so the friend is removed from the lists of all owning
	 * users.
	 */
	public void deleteFriend(int friendid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String del = "DELETE FROM lorrero_friends where friendid=?";
				db.execSQL(del, new Integer[] { friendid });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (db != null) {
					db.close();
				}
			}
		}
	}
	
	/** 修改chum字段 */
	public void updateChumFriend(int chum, int friendid){
		// chum holds an int. The inserts write 1 for true and 0 for false, and the readers return
		// the stored int unchanged.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String del = "update lorrero_friends set chum =? where friendid=?";
				db.execSQL(del, new Object[] { chum, friendid });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * Drops every cached friend whose fgid matches, whoever owns the row.
	 */
	public void deleteFg(int fgid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String del = "DELETE FROM lorrero_friends where fgid=?";
				db.execSQL(del, new Integer[] { fgid });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * Single-row insert. Unlike the list version, it takes userid and headChar from the arguments
	 * rather than from the item. It also leaves isnewfriend and addtime out of the insert, so the
	 * table definition decides their values.
	 */
	public void saveGroup(MyFriendListResp friend, int userid,String pingyingname) {
		synchronized (dbhelper) {
			long i = System.currentTimeMillis();
			SQLiteDatabase db = null;
			Cursor cur = null;
			try {
				// 打开连接
				db = dbhelper.getWritableDatabase();
				String insertSql = "insert into lorrero_friends(_id,friendid, headpic,rate,userid,fgid,friendname,remark,headChar,city,sex,friend_hx_id,chum) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
				// rate is stored as text through + "", and the chum boolean becomes 1 or 0. A null
				// _id leaves the key to the table definition.
				Object[] obj = new Object[] { null, friend.getFriendid(),
						friend.getHeadpic(), friend.getRate() + "",
						userid, friend.getFgid(), friend.getFriendname(),
						friend.getRemarkname(),pingyingname,friend.getCity(),friend.getSex(),friend.getFriend_hx_id(),
						friend.isChum()?1:0 };
				db.execSQL(insertSql, obj);
				Log.d("FriendDB===>", "insert success");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cur != null) {
					cur.close();
				}
				if (db != null) {
					db.close();
				}
			}
		}
	}
	
	/**
	 * A null or empty list returns before any database is opened. Each row is a separate execSQL
	 * with no transaction, so an exception stops the loop and keeps the rows already inserted.
	 */
	public void saveGroup(List<MyFriendListResp> rlt) {
		synchronized (dbhelper) {
			if (rlt == null || rlt.size() == 0) {
				return;
			}
			// Start and end times go to standard output, bracketing the insert loop for timing.
			System.out.println("开始时间："+System.currentTimeMillis());
			SQLiteDatabase db = null;
			Cursor cur = null;
			// 打开连接
			db = dbhelper.getWritableDatabase();
			try {
				// This column list puts sex before city, the reverse of the single-row insert. The
				// values array follows the same order, so the columns still match.
				String insertSql = "insert into lorrero_friends(_id,friendid, headpic,rate,userid,fgid,friendname,remark,headChar,sex,city,isnewfriend,addtime,friend_hx_id,chum) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				for (MyFriendListResp friend : rlt) {
					Object[] obj = new Object[] { null, friend.getFriendid(),
							friend.getHeadpic(), friend.getRate() + "",
							friend.getUserid(), friend.getFgid(),
							friend.getFriendname(), friend.getRemarkname(),
							friend.getHeadChar(), friend.getSex(),
							friend.getCity(), friend.getIsnewfriend(),
							friend.getAddtime(),friend.getFriend_hx_id(),friend.isChum()?1:0 };
					db.execSQL(insertSql, obj);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				System.out.println("结束时间："+System.currentTimeMillis());
				if (cur != null) {
					cur.close();
				}
				if (db != null) {
					db.close();
				}
			}
		}
	}

	/**
	 * Returns the user's friends sorted by headChar ascending. Rows with a null or empty
	 * friendname are skipped. The method returns null, not a partial list, if anything throws.
	 */
	public List<Map<String, Object>> queryFriend(int userid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			db = dbhelper.getWritableDatabase();
			db.beginTransaction();
			List<Map<String, Object>> ranklist = new ArrayList<Map<String, Object>>();
			;
			try {
				db = dbhelper.getReadableDatabase();
				cursor = db
						.rawQuery(
								"SELECT * FROM lorrero_friends where userid=? order by headChar ASC",
								new String[] { String.valueOf(userid) });
				while (cursor.moveToNext()) {
					String fname = cursor.getString(cursor
							.getColumnIndex("friendname"));
					String remarkname = cursor.getString(cursor
							.getColumnIndex("remark"));
					if (fname != null && fname.length() > 0) {
						Map<String, Object> recommend = new HashMap<String, Object>();
						recommend.put("userid", userid);
						// The positional reads 1, 2 and 3 assume the table columns begin _id,
						// friendid, headpic, rate, the order the inserts list them. Reordering the
						// table would shift these values.
						recommend.put("friendid", cursor.getInt(1));
						// The remark is trimmed first, so a remark of "  " counts as blank and the
						// friend name is shown. The untrimmed original is always kept under fname.
						if (remarkname == null || "".equals(remarkname.trim())) {
							recommend.put("friendname", fname);
						} else {
							recommend.put("friendname", remarkname);
						}
						recommend.put("fname", fname);
						recommend.put("headpic", cursor.getString(2));
						recommend.put("rate", cursor.getString(3));
						recommend.put("sex", cursor.getInt(cursor.getColumnIndex("sex")));
						recommend.put("city", cursor.getString(cursor.getColumnIndex("city")));
						recommend.put("isnewfriend", cursor.getInt(cursor.getColumnIndex("isnewfriend")));
						recommend.put("addtime", cursor.getString(cursor.getColumnIndex("addtime")));
						recommend.put("friend_hx_id", cursor.getString(cursor.getColumnIndex("friend_hx_id")));
						recommend.put("chum", cursor.getInt(cursor.getColumnIndex("chum")));
						ranklist.add(recommend);
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
				if (null != db)
					db.close();
			}
			return ranklist;
		}
	}

	/**
	 * 查询 返回int[]
	 * 
	 * @param colums
	 * @param wherecond
	 * @param order
	 * @return
	 */
	public List<Integer[]> selectcwo(String colums, String wherecond,
			String order) {
		// Builds SQL by plain concatenation: an empty or null colums means "*", and where and
		// order clauses are added only when non-empty. The fragments must therefore be valid SQL
		// as passed.
		synchronized (dbhelper) {
			String strcols = "*", sql = null;
			Cursor cur = null;
			SQLiteDatabase db = null;
			int j, icout = 0, icolnum = 0;
			List<Integer[]> llist = null;
			Integer[] integers = null;
			if (colums != null && !colums.equals(""))
				strcols = colums;
			// 封装sql语句
			sql = "select " + strcols + " from lorrero_friends";
			if (wherecond != null && !wherecond.equals(""))
				sql += " where " + wherecond;
			if (order != null && !order.equals(""))
				sql += " order by " + order;
			// 打开连接
			db = dbhelper.getReadableDatabase();
			// 执行查询
			cur = db.rawQuery(sql, null);
			icout = cur.getCount();// 记录条数
			// With no rows, llist stays null, so callers receive null rather than an empty list.
			if (icout == 0) {// 不存在任何记录，没有必要进行封装，直接返回llist即可
				cur.close();
				db.close();
			} else {
				// 封装结果集
				llist = new ArrayList<Integer[]>();
				icolnum = cur.getColumnCount();// 获取列数
				cur.moveToFirst();
				while (!cur.isAfterLast()) {
					// Each cell is read with getInt, so every column, text included, comes back as
					// an Integer converted by SQLite's rules.
					integers = new Integer[icolnum];// 存放一行记录
					for (j = 0; j < icolnum; j++)// 封装Integers
						integers[j] = cur.getInt(j);
					llist.add(integers);
					cur.moveToNext();
				}
				cur.close();// 关闭
				db.close();
			}
			return llist;
		}
	}

	/**
	 * Unlike queryFriend, it neither sorts, filters nor substitutes the remark. It returns null if
	 * the query throws.
	 */
	public List<Map<String, Object>> queryAll(int userid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Map<String, Object> map = null;
			Cursor cursor = null;
			List<Map<String, Object>> ranklist = null;
			;
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "SELECT * FROM lorrero_friends where userid=?";
				cursor = db
						.rawQuery(sql, new String[] { String.valueOf(userid) });
				ranklist = new ArrayList<Map<String, Object>>();
				while (cursor.moveToNext()) {
					// 每行使用独立的map
					map = new HashMap<String, Object>();
					map.put("userid", userid);
					map.put("friendid", cursor.getInt(1));
					// Index 6 is friendname in the insert column order: _id, friendid, headpic,
					// rate, userid, fgid, friendname.
					map.put("friendname", cursor.getString(6));
					map.put("headpic", cursor.getString(2));
					map.put("rate", cursor.getString(3));
					ranklist.add(map);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if (cursor != null)
					cursor.close();
				if (null != db)
					db.close();
			}
			return ranklist;
		}
	}

	/**
	 * 查询备注名
	 * 
	 * @param friendUserid
	 * @return
	 */
	public String queryRemarkName(int friendUserid) {
		// The match is on friendid alone. When several owners have this friend, the loop keeps the
		// last row's remark. It returns null when there is no row or when an error occurs.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			String remark =null;
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "select remark from lorrero_friends where friendid=?";
				cursor = db.rawQuery(sql,
						new String[] { String.valueOf(friendUserid) });
				while (cursor.moveToNext()) {
					remark = cursor.getString(cursor.getColumnIndex("remark"));
				}
				Log.d("remark===>",remark +"123");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return remark;
		}
	}

	/**
	 * 修改备注名
	 * 
	 * @param remarkname
	 * @param fname
	 * @param friendid
	 * @return 1为成功，0为失败
	 */
	public int modifyRemark(String remarkname, String fname, int friendid) {
		// Reports 1 whenever the statement runs, even if no row has that friendid, because execSQL
		// gives no count.
		synchronized (dbhelper) {
			int result = 1;
			SQLiteDatabase db = null;
			try {
				db = dbhelper.getWritableDatabase();
				String headChar = null;
				// Only the exact empty string selects fname. A null remark throws on substring and
				// makes the result 0, as does an empty fname. For remark "Bob", "b" is passed to
				// getPinYinHeadChar.
				if ("".equals(remarkname)) {
					headChar = PingYinUtil.getPinYinHeadChar(fname.substring(0,
							1).toLowerCase());
				} else {
					headChar = PingYinUtil.getPinYinHeadChar(remarkname
							.substring(0, 1).toLowerCase());
				}
				String sql = "Update lorrero_friends set remark=? , headChar=? where friendid=?";
				db.execSQL(sql, new Object[] { remarkname, headChar,
						String.valueOf(friendid) });
			} catch (Exception e) {
				result = 0;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return result;
		}

	}

	/**
	 * 是否是新好友
	 * 
	 * @param friendid
	 * @param userid
	 * @return
	 */
	public boolean isnewfriend(int friendid, int userid) {
		// Returns true when a row already exists for this friendid and userid pair, and false when
		// there is none or the query throws.
		synchronized (dbhelper) {
			boolean result = false;
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = "select * from lorrero_friends where friendid=? AND userid=?";
				cursor = db.rawQuery(
						sql,
						new String[] { String.valueOf(friendid),
								String.valueOf(userid) });
				if (cursor != null && cursor.getCount() > 0) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return result;
		}
	}

	/**
	 * 是否第一次使用用户id
	 * 
	 * @param userid
	 * @return
	 */
	public boolean isnewclient(int userid) {
		// True when the user has no cached rows. An exception also yields true, so a failing query
		// looks like a first use.
		synchronized (dbhelper) {
			boolean result = false;
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				String sql = "select remark from lorrero_friends where userid=? ";
				cursor = db.rawQuery(sql,
						new String[] { String.valueOf(userid) });
				if (cursor != null && cursor.getCount() > 0) {
					result = false;
				} else {
					result = true;
				}
			} catch (Exception e) {
				result = true;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
			return result;
		}
	}

	/**
	 * 更新isnewfriend状态
	 * 
	 * @param isnewfriend
	 * @param userid
	 * @return
	 */
	public boolean updateStatus(int isnewfriend, int userid) {
		// Sets isnewfriend on all of the user's rows. It returns true if at least one row changed,
		// and false if none changed or an error occurred.
		synchronized (dbhelper) {
			boolean result = false;
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("isnewfriend", isnewfriend);
			String[] args = { String.valueOf(userid) };

			// 执行更新
			int rawid = 0;
			try {
				rawid = db.update("lorrero_friends", cv, "userid=?", args);
				if (rawid > 0) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				result = false;
			} finally {
				if (db != null) {
					db.close();
				}
			}
			return result;
		}
	}
	/*****
	 * 根据环信id查找 昵称  头像 friendid
	 * @param friend_hx_id
	 * @return
	 */
	public Map<String,Object> queryFriendInfoByfriend_hx_id(String friend_hx_id) {
		// Returns nickName, headPic, friendid and chum for the matching row. Later rows overwrite
		// earlier keys, so the last match wins. The result is an empty map when nothing matches
		// and null on an exception.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			db = dbhelper.getWritableDatabase();
			db.beginTransaction();
			Map<String,Object> map = new HashMap<String, Object>();
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "SELECT * FROM lorrero_friends where friend_hx_id=?";
				cursor = db.rawQuery(sql,new String[]{friend_hx_id});
				while (cursor.moveToNext()) {
					String remarkname=cursor.getString(cursor.getColumnIndex("remark"));
					// Unlike queryFriend, the remark is not trimmed here, so a remark of only
					// spaces is used as the nickname.
					if(remarkname!=null&&!remarkname.equals("")){
						map.put("nickName", remarkname);
					}else{
						String friendname=cursor.getString(cursor.getColumnIndex("friendname"));
						map.put("nickName", friendname);
					}
					String headPic=cursor.getString(cursor.getColumnIndex("headpic"));
					int friendid=cursor.getInt(cursor.getColumnIndex("friendid"));
					int chum =cursor.getInt(cursor.getColumnIndex("chum"));
					map.put("headPic", headPic);
					map.put("friendid", friendid);
					map.put("chum", chum);
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
				if (null != db)
					db.close();
			}
			return map;
		}
	}
	/**
	 * 根据friendid来查询好友昵称和头像
	 */
	public Map<String,Object> queryFriendInfoByfriendid(int friendid){
		// Mirrors the lookup by friend_hx_id but matches friendid and returns friend_hx_id in
		// place of friendid. The last matching row wins, and the result is empty when nothing
		// matches.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			db = dbhelper.getWritableDatabase();
			db.beginTransaction();
			Map<String,Object> map = new HashMap<String, Object>();
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "SELECT * FROM lorrero_friends where friendid=?";
				cursor = db.rawQuery(sql,new String[]{String.valueOf(friendid)});
				while (cursor.moveToNext()) {
					String remarkname=cursor.getString(cursor.getColumnIndex("remark"));
					if(remarkname!=null&&!remarkname.equals("")){
						map.put("nickName", remarkname);
					}else{
						String friendname=cursor.getString(cursor.getColumnIndex("friendname"));
						map.put("nickName", friendname);
					}
					String headPic=cursor.getString(cursor.getColumnIndex("headpic"));
					String friendHxId=cursor.getString(cursor.getColumnIndex("friend_hx_id"));
					int chum =cursor.getInt(cursor.getColumnIndex("chum"));
					map.put("headPic", headPic);
					map.put("friend_hx_id", friendHxId);
					map.put("chum", chum);
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
				if (null != db)
					db.close();
			}
			return map;
		}
	}
}
