/*
 * Stores and reads per-user messages in a single SQLite table, infoshow, in which pmtype separates
 * the message kinds and the questionnaire entries. The two save methods normalise each item's
 * timestamp and insert one row per item. The query methods return maps whose keys often differ
 * from the column names, so callers depend on those key names. The status column marks unread rows
 * with 1: queryInfoShowNum and queryInfoList count them, and updatestatus resets them to 0. Most
 * methods lock on the inherited dbhelper and close the database they opened before returning, so
 * no connection is kept between calls.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.resp.InfoShow;
import com.lorrero.dascom.entity.resp.QuestionnaireInfo;
import com.lorrero.dascom.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds no state of its own. Every method works through the dbhelper inherited from Rootdb, and
 * most of them lock on it.
 */
public class InfoShowDB extends Rootdb {

	public InfoShowDB(Context context) {
		super(context);
	}

	/**
	 * Inserts each InfoShow as an unread row (status 1) for userid and leaves the questionnaire
	 * columns blank. There is no transaction, so if one item fails, the rows inserted before it
	 * stay and the remaining items are skipped.
	 */
	public void save(int userid, List<InfoShow> list) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			Random r = new Random();
			try {
				for (InfoShow info : list) {
					String time = info.getCreatetime();
					// Turns an ISO-style "yyyy-MM-ddTHH:mm:ss.000" into "yyyy-MM-dd HH:mm:ss", so
					// the stored text sorts correctly in the "order by createtime" queries. A null
					// createtime throws here and the exception is caught below.
					time = time.replace("T", " ");
					time = time.replace(".000", "");
					// Writes the normalised time back into the caller's object, so the caller's
					// list is changed as a side effect.
					info.setCreatetime(time);
					ContentValues values = new ContentValues();
					values.put("pmtype", info.getPmtype());
					values.put("pmtypeshow",
							info.getPmtypeshow());
					values.put("imageurl", info.getImageurl());
					values.put("subject", info.getSubject());
					values.put("message", info.getMessage());
					values.put("createtime", info.getCreatetime());
					values.put("operatorParameters",
							info.getOperatorParameters());
					values.put("userid", userid);
					values.put("status", 1);
					values.put("oper2", "");
					values.put("questionnaireid", "");
					values.put("questionnairestate", "");
					// insert returns the new row id, or -1 if SQLite rejected the row; the value
					// is only logged.
					long result = db.insert("infoshow", null, values);
					Log.e("天天。。。。", "插入数据成功---------------------------" + result);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.close();
					db = null;
				}
			}
		}
	}

	/**
	 * @Description:保存数据
	 * @param userid
	 * @param list
	 */
	public void saveQuestionnaire(int userid, List<QuestionnaireInfo> list) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getWritableDatabase();
			try {
				for (QuestionnaireInfo info : list) {
					String time = info.getTime();
					// Uses the same timestamp normalisation as save, so that both kinds of row
					// sort the same way by createtime.
					time = time.replace("T", " ");
					time = time.replace(".000", "");
					info.setTime(time);
					ContentValues values = new ContentValues();
					values.put("pmtype", "jkwj");
					values.put("pmtypeshow", "健康问卷");
					values.put("imageurl", "");
					values.put("subject", "");
					values.put("message", info.getMsg());
					values.put("createtime", info.getTime());
					// The stored userid comes from each item's own getUserid, not from the userid
					// argument. A non-numeric value throws NumberFormatException, which the catch
					// below swallows, and that ends the loop.
					values.put("userid",
							Integer.parseInt(info.getUserid()));
					values.put("operatorParameters",
							info.getUrl());
					values.put("status", 0);
					values.put("oper2", info.getCategory());
					values.put("questionnaireid", info.getTaskid());
					// The flag is stored as text. For example, flag 0 becomes "0", the exact value
					// that QuestionnaireUnfinishedNum counts as unfinished.
					values.put("questionnairestate",
							info.getFlag() + "");
					long result = db.insert("infoshow", null, values);
					System.out.println("插入数据成功---------------------------" + result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.close();
					db = null;
				}
			}
		}
	}

	/**
	 * @Description:查看未读信息
	 * @param userid
	 * @param pmtype
	 * @return int
	 */
	public int queryInfoShowNum(int userid, String pmtype) {
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			int status = 0;
			String[] condition = { String.valueOf(userid), pmtype,
					String.valueOf(1) };
			// The WHERE clause fixes status to a single value, so GROUP BY status returns at most
			// one row. When nothing matches there is no row, and status keeps its initial value 0.
			String sql = "SELECT COUNT(_id) AS count from infoshow  WHERE userid=? AND pmtype=? AND status=? GROUP BY status";
			try {
				db = dbhelper.getReadableDatabase();
				cursor = db.rawQuery(sql, condition);
				if (cursor.moveToNext()) {
					status = cursor.getInt(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
				if (db != null) {
					db.close();
					db = null;
				}
			}
			return status;
		}
	}
	
	
	/**
	 * @Description:查询行为习惯推荐数据
	 * @param userid
	 * @param pmtype
	 * @return List<Map<String,Object>>
	 */
	public List<Map<String, Object>> queryRecipeHistory(int userid,
			String pmtype) {
		synchronized (dbhelper) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<Map<String, Object>> groupList = new ArrayList<Map<String, Object>>();
		Cursor cursor = null;
		try {
			String[] condition = { String.valueOf(userid), pmtype };
			String sql_all = "select * from infoshow where userid = ? and pmtype=? order by createtime asc";
			cursor = db.rawQuery(sql_all, condition);
			while (cursor.moveToNext()) {
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("pmid",
						cursor.getString(cursor.getColumnIndex("_id")));
				map1.put("pmtypeshow",
						cursor.getString(cursor
								.getColumnIndex("pmtypeshow")));
				map1.put("msg",
						cursor.getString(cursor.getColumnIndex("message")));
				map1.put("time",
						cursor.getString(cursor.getColumnIndex("createtime")));
				map1.put(
						"operatorParameters",
						cursor.getString(cursor
								.getColumnIndex("operatorParameters")));

				groupList.add(map1);
			}
			// Closing here and nulling the reference keeps the finally block from closing the
			// cursor a second time.
			cursor.close();
			cursor = null;

		} catch (Exception e) {
			LogHelper.e("InfoShowDB", "queryRecipeHistory", e);
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			db.close();
			db = null;
		}
		return groupList;
		}
	}
	/**
	 * @Description:查询问卷数据
	 * @param userid
	 * @param pmtype
	 * @param sort
	 * @return List<Map<String,Object>>  
	 */
	public List<Map<String, Object>> questionnaireData(int userid,
			String pmtype, String sort) {
		synchronized (dbhelper) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<Map<String, Object>> groupList = new ArrayList<Map<String, Object>>();
		Cursor cursor = null;
		try {
			String[] condition = { String.valueOf(userid), pmtype };
			// only a fixed sort direction is put into the SQL
			String order = "desc".equalsIgnoreCase(sort) ? "desc" : "asc";
			String sql_all = "select * from infoshow where userid = ? and pmtype=? order by createtime "
					+ order;
			cursor = db.rawQuery(sql_all, condition);
			while (cursor.moveToNext()) {
				Map<String, Object> map1 = new HashMap<String, Object>();
				map1.put("pmid",
						cursor.getString(cursor.getColumnIndex("_id")));
				map1.put("pmtypeshow",
						cursor.getString(cursor
								.getColumnIndex("pmtypeshow")));
				map1.put("msg",
						cursor.getString(cursor.getColumnIndex("message")));
				map1.put("time",
						cursor.getString(cursor.getColumnIndex("createtime")));
				map1.put(
						"operatorParameters",
						cursor.getString(cursor
								.getColumnIndex("operatorParameters")));
				map1.put("oper2",
						cursor.getString(cursor.getColumnIndex("oper2")));
				map1.put("questionnaireid",
						cursor.getString(cursor.getColumnIndex("questionnaireid")));
				map1.put("questionnairestate",
						cursor.getString(cursor.getColumnIndex("questionnairestate")));
				groupList.add(map1);
			}
			cursor.close();
			cursor = null;

		} catch (Exception e) {
			LogHelper.e("InfoShowDB", "queryRecipeHistory", e);
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			db.close();
			db = null;
		}
		return groupList;
		}
	}
	
	/**
	 * @Description:查询未完成问卷的数量
	 * @param userid
	 * @param pmtype
	 * @return int  
	 */
	public int QuestionnaireUnfinishedNum(int userid,
			String pmtype) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<Map<String, Object>> groupList = new ArrayList<Map<String, Object>>();
		Cursor cursor = null;
		int num = 0;
		try {
			String[] condition = { String.valueOf(userid), pmtype };
			String sql_all = "select * from infoshow where userid = ? and pmtype=?";
			cursor = db.rawQuery(sql_all, condition);
			while (cursor.moveToNext()) {
				String state = cursor.getString(cursor.getColumnIndex("questionnairestate"));
				if("0".equals(state)){
					num++;
				}
			}
			cursor.close();
			cursor = null;

		} catch (Exception e) {
			LogHelper.e("InfoShowDB", "queryRecipeHistory", e);
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			db.close();
			db = null;
		}
		return num;
	}
	/**
	 * @Description:存储问卷状态
	 * @param state
	 * @param userid
	 * @param pmtype
	 * @param questionnaireID
	 * @return boolean  
	 */
	public boolean saveQuestionnaireState(int state,int userid,String pmtype,String questionnaireID){
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor c1 = null;
			try {
				db = dbhelper.getWritableDatabase();
				// The order of the values must match the four placeholders in the statement below:
				// state first, then userid, pmtype and questionnaireID.
				Object[] obj = { state, String.valueOf(userid),pmtype,questionnaireID };
				String insertSql = "update infoshow set questionnairestate=? where userid = ? and pmtype=? and questionnaireid=? ";
				db.execSQL(insertSql, obj);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				if (c1 != null) {
					c1.close();
				}
				if (db != null) {
					db.close();
					db = null;
				}
			}

			return true;
		}
	}
	/**
	 * @Description:系统资讯 健康问卷，其他切换
	 * @param userid
	 * @return List<Map<String,Object>>  
	 */
	public List<Map<String, Object>> queryInfoList(int userid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			List<Map<String, Object>> groupList = new ArrayList<Map<String, Object>>();
			List<String> list_type = new ArrayList<String>();
			String sql_type = "select distinct pmtype from infoshow where userid = ?";
			String[] condition = { String.valueOf(userid) };
			Cursor cursor = null;
			Cursor cursor2 = null;
			Cursor cursor3 = null;
			Cursor cursor4 = null;
			try {
				cursor3 = db.rawQuery(sql_type, condition);
				while (cursor3.moveToNext()) {
					list_type.add(cursor3.getString(cursor3
							.getColumnIndex("pmtype")));
				}
				// A user with no rows gets an empty list, and the extra entry query is skipped as
				// well.
				if (list_type.size() > 0) {

					for (int i = 0; i < list_type.size(); i++) {
						String smallpmtype = list_type.get(i);
						String[] condition1 = { String.valueOf(userid),
								smallpmtype };
						// "limit 0,1" yields at most one row, the newest one. A pmtype whose only
						// rows carry the excluded pmtypeshow produces no entry in this loop.
						String sql_all = "select * from infoshow where userid = ? and pmtype=? and pmtypeshow!='万步通知' order by createtime desc limit 0,1";
						// Closes the previous iteration's cursor before the variable is
						// reassigned, so only the last cursor is left for the finally block.
						if (cursor != null) {
							cursor.close();
						}
						cursor = db.rawQuery(sql_all, condition1);
						while (cursor.moveToNext()) {
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("pmtypeChild", cursor.getString(cursor
									.getColumnIndex("pmtype")));

							map.put("pmtypeshow", cursor.getString(cursor
									.getColumnIndex("pmtypeshow")));

							map.put("imageurl", cursor.getString(cursor
									.getColumnIndex("imageurl")));

							map.put("subject", cursor.getString(cursor
									.getColumnIndex("subject")));

							map.put("msg", cursor.getString(cursor
									.getColumnIndex("message")));

							map.put("time", cursor.getString(cursor
									.getColumnIndex("createtime")));

							map.put("operatorParameters", cursor
									.getString(cursor
											.getColumnIndex("operatorParameters")));
							map.put("status",
									cursor.getInt(cursor.getColumnIndex("status")));

							map.put("pmtype", "webinfo");
							map.put("smallpmtype", smallpmtype);
							// This count has no pmtypeshow filter, so it includes unread rows of
							// this pmtype that carry the excluded pmtypeshow.
							String sql_count = "select  COUNT(_id) AS count from infoshow where userid = ? and pmtype=? and status=1";
							if (cursor2 != null) {
								cursor2.close();
							}
							cursor2 = db.rawQuery(sql_count, condition1);
							while (cursor2.moveToNext()) {
								map.put("count", cursor2.getInt(0));
							}
							groupList.add(map);
						}
					}

					// Uses the single-argument condition, so the newest matching row can belong to
					// any pmtype.
					String sql_w = "select * from infoshow where userid = ? and pmtypeshow='万步通知' order by createtime desc limit 0,1";

					cursor4 = db.rawQuery(sql_w, condition);
					while (cursor4.moveToNext()) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("pmtypeChild", cursor4.getString(cursor4
								.getColumnIndex("pmtype")));
						Log.e("infolist",
								"pmtype---------"
										+ cursor4.getString(cursor4
												.getColumnIndex("pmtype")));
						map.put("pmtypeshow", cursor4.getString(cursor4
								.getColumnIndex("pmtypeshow")));

						map.put("imageurl", cursor4.getString(cursor4
								.getColumnIndex("imageurl")));

						map.put("subject", cursor4.getString(cursor4
								.getColumnIndex("subject")));

						map.put("msg", cursor4.getString(cursor4
								.getColumnIndex("message")));

						map.put("time", cursor4.getString(cursor4
								.getColumnIndex("createtime")));

						map.put("operatorParameters", cursor4.getString(cursor4
								.getColumnIndex("operatorParameters")));
						map.put("status",
								cursor4.getInt(cursor4.getColumnIndex("status")));

						map.put("pmtype", "webinfo");
						// smallpmtype comes from the row's own pmtype here, because this entry is
						// not tied to one loop type.
						map.put("smallpmtype", cursor4.getString(cursor4
								.getColumnIndex("pmtype")));
						String sql_count = "select  COUNT(_id) AS count from infoshow where userid = ? and pmtypeshow='万步通知' and status=1";
						if (cursor2 != null) {
							cursor2.close();
						}
						cursor2 = db.rawQuery(sql_count, condition);
						while (cursor2.moveToNext()) {
							map.put("count", cursor2.getInt(0));
						}
						groupList.add(map);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
				if (cursor3 != null) {
					cursor3.close();
					cursor3 = null;
				}
				if (cursor2 != null) {
					cursor2.close();
					cursor2 = null;
				}
				if (cursor4 != null) {
					cursor4.close();
					cursor4 = null;
				}
				db.close();
				db = null;
			}
			return groupList;
		}
	}

	/**
	 * @Description:查询
	 * @param pmtype
	 * @param userid
	 * @param pageNo
	 * @param pageSize
	 * @return ArrayList
	 */
	public ArrayList selectPaging(String pmtype, int userid, int pageNo,
			int pageSize) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			Cursor cursor = null;
			ArrayList<Map<String, Object>> pmtypesmallList = new ArrayList<Map<String, Object>>();
			String[] condition = { String.valueOf(userid), pmtype };
			String limit = " limit ";
			if (pageNo == 0 || pageSize == 0) {
				limit = "";
			} else {
				int begin = (pageNo - 1) * pageSize;
				limit += begin + ", " + pageSize;
			}
			String sql = "select _id,pmtype,message,createtime,operatorParameters,pmtypeshow from infoshow where userid = ? and pmtype=? Order by createtime desc "
					+ limit;
			try {
				cursor = db.rawQuery(sql, condition);
				while (cursor.moveToNext()) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("pmtype",
							cursor.getString(cursor.getColumnIndex("pmtype")));
					map.put("_id",
							cursor.getInt(cursor.getColumnIndex("_id")));
					map.put("message",
							cursor.getString(cursor.getColumnIndex("message")));
					map.put(
							"createtime",
							cursor.getString(cursor.getColumnIndex("createtime")));
					map.put("oper",
							cursor.getString(cursor
									.getColumnIndex("operatorParameters")));
					map.put("title",
							cursor.getString(cursor.getColumnIndex("pmtypeshow")));
					pmtypesmallList.add(map);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
				db.close();
				db = null;
				// Also closes the helper itself, not only this database handle.
				dbhelper.close();
			}
			return pmtypesmallList;
		}
	}

	

	/**
	 * Marks every row of the user's pmtype as read by setting status to 0, and returns how many
	 * rows changed. Without a try block, any SQLite exception reaches the caller.
	 */
	public int updatestatus(int userid,String pmtype) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();	
			ContentValues values = new ContentValues();
			values.put("status", "0");
			int result = db.update("infoshow", values,
					"userid=? and pmtype=?", new String[]{String.valueOf(userid),pmtype});

			db.close();
			db = null;
			return result;
		}
	}
	
	

	/**
	 * Returns pmtype, subject, operatorParameters and pmtypeshow of the row with this id that
	 * belongs to userid. The map is empty if no such row exists. If several rows matched, the last
	 * one read would win, because each row overwrites the same keys.
	 */
	public Map selectFromID(String id, int userid) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			Cursor c = null;
			Map<String, Object> map = new HashMap<String, Object>();
			try {
				c = db.query("infoshow", new String[] {
						"pmtype", "subject",
						"operatorParameters",
						"pmtypeshow" },"userid=? and _id=?",
						new String[] { String.valueOf(userid), id }, null,
						null, null);
				while (c.moveToNext()) {
					map.put("operatorParameters",
							c.getString(c
									.getColumnIndex("operatorParameters")));
					map.put("subject",
							c.getString(c.getColumnIndex("subject")));
					map.put("pmtype",
							c.getString(c.getColumnIndex("pmtype")));
					map.put("pmtypeshow",
							c.getString(c.getColumnIndex("pmtypeshow")));
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
					c = null;
				}
				db.close();
				db = null;
			}
			return map;
		}
	}

	/**
	 * Deletes the row with this id, but only if it belongs to userid. It returns the number of
	 * rows deleted, which is 0 when nothing matched.
	 */
	public int delect(int userid,int id) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper .getReadableDatabase();
			// 删除
			String[] condition = { String.valueOf(id), String.valueOf(userid) };
			// The condition values must follow the placeholder order of the clause: id first, then
			// userid.
			int redult = db.delete("infoshow", "_id=? and userid=?",
					condition);

			db.close();
			db = null;
			return redult;
		}
	}
	
	/**
	 * 通过推送类型删除数据
	 * @param userid
	 * @param type 推送消息类型
	 */
	public  int deleteByType(int userid,String type) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// 删除
			String[] condition = {type, String.valueOf(userid) };
			int redult = db.delete("infoshow",
					"pmtype=? and userid=?",
					condition);

			db.close();
			db = null;
			return redult;
		}
	}

	/**
	 * Deletes all of a user's rows of pmtypeChild. Note that here userid comes first in both the
	 * clause and the condition array.
	 */
	public int delectAll(int userid,String pmtypeChild) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();	
			// 删除
			String[] condition = { String.valueOf(userid),pmtypeChild };
			int redult = db.delete("infoshow",
					"userid=? and pmtype=?", condition);
			db.close();
			db = null;
			return redult;
		}
	}
	



	/**
	 * Empties the caller's list and refills it with the user's rows that carry the specially
	 * handled pmtypeshow, oldest first, then returns that same list instance. _id and status are
	 * not copied into the InfoShow objects.
	 */
	public List<InfoShow> queryLorreroNotice(List<InfoShow> list, String userid) {
		// The list is cleared before the lock is taken, so an error in the query leaves the list
		// empty or only partly filled.
		list.clear();
		Cursor cursor = null;
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			String sql = "select * from infoshow where pmtypeshow='万步通知' and userid=? order by createtime asc";
			try {
				cursor = db.rawQuery(sql, new String[]{userid});
				while(cursor.moveToNext()){
					InfoShow infoShow = new InfoShow();
					infoShow.setPmtype(cursor.getString(cursor.getColumnIndex("pmtype")));
					infoShow.setPmtypeshow(cursor.getString(cursor.getColumnIndex("pmtypeshow")));
					infoShow.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
					infoShow.setImageurl(cursor.getString(cursor.getColumnIndex("imageurl")));
					infoShow.setMessage(cursor.getString(cursor.getColumnIndex("message")));
					infoShow.setOperatorParameters(cursor.getString(cursor.getColumnIndex("operatorParameters")));
					infoShow.setSubject(cursor.getString(cursor.getColumnIndex("subject")));
					list.add(infoShow);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
				db.close();
				db = null;
				dbhelper.close();
			}
			return list;
		}	
	}

	
}
