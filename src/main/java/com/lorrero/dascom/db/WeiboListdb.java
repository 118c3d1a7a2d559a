/*
 * Stores and reads microblog posts per group in the SQLite table lorrero_weiqun through the
 * dbhelper inherited from Rootdb. saveWbList picks one of three INSERT shapes, depending on
 * whether the post or the post it forwards carries an image, and tags each row with the current
 * login user's id. getAllWeiBo reads a group's rows back as maps. getWeiboMesssage builds one
 * summary entry per group, joined with the lorrero_actives table. deleteWeibo and delecte remove a
 * group's rows. Every method locks dbhelper and closes the database it opened, so each call works
 * on a freshly opened connection.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.WeiboList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类:微群微博表（lorrero_weiqun）的读写
 */
public class WeiboListdb extends Rootdb {
	private static final String TAG = "WeiboListdb";
	/**
	 * Used only by getWeiboMesssage to format addtime. It is one instance shared by all calls on
	 * this object, and those calls run under the dbhelper lock.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Kept so that each saved row can be stamped with the login user id from LoginUser, which
	 * getWeiboMesssage later filters on.
	 */
	private Context context;

	public WeiboListdb(Context context) {
		super(context);
		this.context = context;
	};

	/**
	 * 功能描述：保存微博数据<br>
	 * 输入参数说明：1.qunid 2.wblist 保存的参数<br>
	 * 返回参数说明：<br>
	 */
	public synchronized void saveWbList(String qunid, WeiboList wblist) {
		// Locking dbhelper as well as this object serialises the save with every other method here
		// that opens the same helper.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getWritableDatabase();
				String sql = null;
				Object[] obj = null;
				// getImageid() and getRoot_topics() must not be null. Otherwise the exception is
				// caught by the outer catch and no row is written.
				String imageID = wblist.getImageid();// 原创微薄
				String imageID1 = wblist.getRoot_topics().getImageid();// 转发微薄
				// An image id of "0" counts as no image, so it takes the same path as an empty id.
				if (imageID.equals("0")) {
					imageID = "";
				}

				// Neither post has an image: a 23-column insert with no image columns.
				if (imageID.equals("") && imageID1 == null) {
					sql = "insert into lorrero_weiqun(tid,qunid,userid,username,nickname,tousername,content,addtime,"
							+ "face,replys,forwards,from_html,roottid,root_topics_tid,root_topics_uid,root_topics_username,root_topics_nickname,root_topics_face,"
							+ "root_topics_content,root_topics_replys,root_topics_forwards,root_topics_addtime,login_userid)"
							+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

					obj = new Object[] { wblist.getTid(), qunid,
							wblist.getUid(), wblist.getUsername(),
							wblist.getNickname(), wblist.getTousername(),
							wblist.getContent(), wblist.getAddtime(),
							wblist.getFace(), wblist.getReplys(),
							wblist.getForwards(), wblist.getFrom_html(),
							wblist.getRoottid(),
							wblist.getRoot_topics().getTid(),
							wblist.getRoot_topics().getUid(),
							wblist.getRoot_topics().getUsername(),
							wblist.getRoot_topics().getNickname(),
							wblist.getRoot_topics().getFace(),
							wblist.getRoot_topics().getContent(),
							wblist.getRoot_topics().getReplys(),
							wblist.getRoot_topics().getForwards(),
							wblist.getRoot_topics().getAddtime(),
							LoginUser.getInstance(context).getUserid() };
				} else {
					// Only the forwarded post may have an image. The next test decides whether its
					// image columns are written.
					if (imageID.equals("") && imageID1 != null) {// 原创微薄没有图片，转发的微薄有图片id
						// Writes the root image id and the first entry of the root image list, so
						// that list must hold at least one element. An empty list throws, is
						// caught by the outer catch, and no row is saved.
						if (!imageID1.equals("") && !imageID1.equals("0")) {// 如果转发的微薄有图片
							sql = "insert into lorrero_weiqun(tid,qunid,userid,username,nickname,tousername,content,addtime,"
									+ "face,replys,forwards,from_html,roottid,root_topics_tid,root_topics_uid,root_topics_username,root_topics_nickname,root_topics_face,"
									+ "root_topics_content,root_topics_replys,root_topics_forwards,root_topics_addtime,root_topics_imageid"
									+ ",root_topics_ImageList_id,root_topics_ImageList_ImageList_image_small,root_topics_ImageList_ImageList_image,root_topics_ImageList_ImageList_image_big,root_topics_ImageList_ImageList_image_original,login_userid)"
									+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

							obj = new Object[] { wblist.getTid(), qunid,
									wblist.getUid(), wblist.getUsername(),
									wblist.getNickname(),
									wblist.getTousername(),
									wblist.getContent(), wblist.getAddtime(),
									wblist.getFace(), wblist.getReplys(),
									wblist.getForwards(), wblist.getFrom_html(),
									wblist.getRoottid(),
									wblist.getRoot_topics().getTid(),
									wblist.getRoot_topics().getUid(),
									wblist.getRoot_topics().getUsername(),
									wblist.getRoot_topics().getNickname(),
									wblist.getRoot_topics().getFace(),
									wblist.getRoot_topics().getContent(),
									wblist.getRoot_topics().getReplys(),
									wblist.getRoot_topics().getForwards(),
									wblist.getRoot_topics().getAddtime(),
									// 转发详情
									wblist.getRoot_topics().getImageid(),
									wblist.getRoot_topics().getImage_list()
											.get(0).getId(),
									wblist.getRoot_topics().getImage_list()
											.get(0).getImage_small(),
									wblist.getRoot_topics().getImage_list()
											.get(0).getImage(),
									wblist.getRoot_topics().getImage_list()
											.get(0).getImage_big(),
									wblist.getRoot_topics().getImage_list()
											.get(0).getImage_original(),
									LoginUser.getInstance(context).getUserid() };
						} else {
							// Root id is "" or "0": same plain insert as the no-image case above.
							sql = "insert into lorrero_weiqun(tid,qunid,userid,username,nickname,tousername,content,addtime,"
									+ "face,replys,forwards,from_html,roottid,root_topics_tid,root_topics_uid,root_topics_username,root_topics_nickname,root_topics_face,"
									+ "root_topics_content,root_topics_replys,root_topics_forwards,root_topics_addtime,login_userid)"
									+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

							obj = new Object[] { wblist.getTid(), qunid,
									wblist.getUid(), wblist.getUsername(),
									wblist.getNickname(),
									wblist.getTousername(),
									wblist.getContent(), wblist.getAddtime(),
									wblist.getFace(), wblist.getReplys(),
									wblist.getForwards(), wblist.getFrom_html(),
									wblist.getRoottid(),
									wblist.getRoot_topics().getTid(),
									wblist.getRoot_topics().getUid(),
									wblist.getRoot_topics().getUsername(),
									wblist.getRoot_topics().getNickname(),
									wblist.getRoot_topics().getFace(),
									wblist.getRoot_topics().getContent(),
									wblist.getRoot_topics().getReplys(),
									wblist.getRoot_topics().getForwards(),
									wblist.getRoot_topics().getAddtime(),
									LoginUser.getInstance(context).getUserid() };
						}
					} else {
						if (imageID.equals("")){
							Log.e(TAG, "不应该来到这里，来这里说明有图片写入数据库问题");
							return;
						}else{
							// This branch runs when the post has its own image. It writes imageid
							// and the first entry of its own image list, and leaves all root image
							// columns out. For example, own id "12" with root id "34" lands here,
							// and the root image is not stored.
							sql = "insert into lorrero_weiqun(tid,qunid,userid,username,nickname,tousername,content,imageid,addtime,"
									+ "face,replys,forwards,from_html,roottid,root_topics_tid,root_topics_uid,root_topics_username,root_topics_nickname,root_topics_face,"
									+ "root_topics_content,root_topics_replys,root_topics_forwards,root_topics_addtime,"
									+ "ImageList_id,ImageList_image_small,ImageList_image,ImageList_image_big,ImageList_image_original,login_userid)"
									+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

							obj = new Object[] { wblist.getTid(), qunid,
									wblist.getUid(), wblist.getUsername(),
									wblist.getNickname(),
									wblist.getTousername(),
									wblist.getContent(),wblist.getImageid(), wblist.getAddtime(),
									wblist.getFace(), wblist.getReplys(),
									wblist.getForwards(), wblist.getFrom_html(),
									wblist.getRoottid(),
									wblist.getRoot_topics().getTid(),
									wblist.getRoot_topics().getUid(),
									wblist.getRoot_topics().getUsername(),
									wblist.getRoot_topics().getNickname(),
									wblist.getRoot_topics().getFace(),
									wblist.getRoot_topics().getContent(),
									wblist.getRoot_topics().getReplys(),
									wblist.getRoot_topics().getForwards(),
									wblist.getRoot_topics().getAddtime(),
									// 原创微薄图片
									wblist.getImage_list().get(0).getId(),
									wblist.getImage_list().get(0).getImage_small(),
									wblist.getImage_list().get(0).getImage(),
									wblist.getImage_list().get(0).getImage_big(),
									wblist.getImage_list().get(0).getImage_original(),
									LoginUser.getInstance(context).getUserid() };
						}
					}
				}

				// A failed insert, such as a constraint violation, is only printed. The caller
				// gets no result or exception either way.
				try {
					db.execSQL(sql, obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}

				// The finally block also runs after the early return above, so the database is
				// closed on every path.
				if (db != null) {
					db.close();
					db = null;
				}

			}
		}
	}

	/**
	 * 功能描述：根据群id删除微博<br>
	 * 输入参数说明：qunid<br>
	 * 返回参数说明：<br>
	 */
	public synchronized void deleteWeibo(String qunid) {
		// Deletes every row of the group for all login users, because no login_userid condition is
		// applied.
		SQLiteDatabase db = null;
		synchronized (dbhelper) {
			try {
				// Although it asks for a readable database, the DELETE runs on it. Android usually
				// hands back the same writable database here.
				db = dbhelper.getReadableDatabase();
				String sql = "DELETE FROM lorrero_weiqun WHERE qunid=?";
				// Errors are printed and swallowed. Callers cannot tell whether rows were removed;
				// delecte reports a count instead.
				db.execSQL(sql, new String[] { qunid });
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
	 * 功能描述：获取群内所有的微薄<br>
	 * 输入参数说明：qunid<br>
	 * 返回参数说明：出错时返回 null<br>
	 */
	public synchronized ArrayList<Map<String, Object>> getAllWeiBo(String qunid) {
		// Returns the rows of one group in insertion order (ascending _id), for any login user.
		// Each map is keyed by column name. If the group has no rows the list is empty; on any
		// exception the result is null, so callers must check for null.
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			ArrayList<Map<String, Object>> weiboList;
			try {
				db = dbhelper.getReadableDatabase();
				String sql = "select * from lorrero_weiqun where qunid=? order by _id ";
				Cursor cursor = db.rawQuery(sql, new String[] { qunid });
				weiboList = new ArrayList<Map<String, Object>>();
				while (cursor.moveToNext()) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("tid", cursor.getInt(cursor.getColumnIndex("tid")));
					map.put("userid",
							cursor.getInt(cursor.getColumnIndex("userid")));
					map.put("nickname", cursor.getString(cursor
							.getColumnIndex("nickname")));
					map.put("tousername", cursor.getString(cursor
							.getColumnIndex("tousername")));
					map.put("content", cursor.getString(cursor
							.getColumnIndex("content")));
					map.put("imageid",
							cursor.getString(cursor.getColumnIndex("imageid")));
					// addtime is read as an int here, in raw stored units, unlike
					// getWeiboMesssage, which formats it as a date string.
					map.put("addtime",
							cursor.getInt(cursor.getColumnIndex("addtime")));
					map.put("face",
							cursor.getString(cursor.getColumnIndex("face")));
					map.put("replys",
							cursor.getInt(cursor.getColumnIndex("replys")));
					map.put("forwards",
							cursor.getInt(cursor.getColumnIndex("forwards")));
					map.put("from_html", cursor.getString(cursor
							.getColumnIndex("from_html")));

					map.put("roottid",
							cursor.getInt(cursor.getColumnIndex("roottid")));
					map.put("root_topics_tid", cursor.getInt(cursor
							.getColumnIndex("root_topics_tid")));

					map.put("root_topics_nickname", cursor.getString(cursor
							.getColumnIndex("root_topics_nickname")));
					map.put("root_topics_face", cursor.getString(cursor
							.getColumnIndex("root_topics_face")));
					map.put("root_topics_content", cursor.getString(cursor
							.getColumnIndex("root_topics_content")));
					map.put("root_topics_replys", cursor.getInt(cursor
							.getColumnIndex("root_topics_replys")));
					map.put("root_topics_forwards", cursor.getInt(cursor
							.getColumnIndex("root_topics_forwards")));
					map.put("root_topics_addtime", cursor.getInt(cursor
							.getColumnIndex("root_topics_addtime")));

					// Same imageid value again under the capitalised key "Imageid", so readers
					// using either key find it.
					map.put("Imageid",
							cursor.getString(cursor.getColumnIndex("imageid")));
					// 原创微薄
					map.put("ImageList_id", cursor.getString(cursor
							.getColumnIndex("ImageList_id")));
					map.put("ImageList_image_small", cursor.getString(cursor
							.getColumnIndex("ImageList_image_small")));
					map.put("ImageList_image", cursor.getString(cursor
							.getColumnIndex("ImageList_image")));
					map.put("ImageList_image_big", cursor.getString(cursor
							.getColumnIndex("ImageList_image_big")));
					map.put("ImageList_image_original", cursor.getString(cursor
							.getColumnIndex("ImageList_image_original")));

					// 转发详情
					map.put("root_topics_imageid", cursor.getString(cursor
							.getColumnIndex("root_topics_imageid")));
					map.put("root_topics_ImageList_id", cursor.getString(cursor
							.getColumnIndex("root_topics_ImageList_id")));
					map.put("root_topics_ImageList_ImageList_image_small",
							cursor.getString(cursor
									.getColumnIndex("root_topics_ImageList_ImageList_image_small")));
					map.put("root_topics_ImageList_ImageList_image",
							cursor.getString(cursor
									.getColumnIndex("root_topics_ImageList_ImageList_image")));
					map.put("root_topics_ImageList_ImageList_image_big",
							cursor.getString(cursor
									.getColumnIndex("root_topics_ImageList_ImageList_image_big")));
					map.put("root_topics_ImageList_ImageList_image_original",
							cursor.getString(cursor
									.getColumnIndex("root_topics_ImageList_ImageList_image_original")));
					weiboList.add(map);
				}
				cursor.close();
				db.close();
				cursor = null;
			} catch (Exception e) {
				// Any failure while reading, including a missing column, turns into a null result
				// rather than a partial list.
				return null;
			} finally {
				if (db != null) {
					db.close();
					db = null;
				}
			}
			return weiboList;
		}
	}

	/**
	 * Builds one message entry per group for the given login user, keeping only groups with a
	 * matching active. The list is ordered newest addtime first and may be empty. Exceptions are
	 * not caught here: they reach the caller after the finally block has closed the cursors and
	 * the database.
	 */
	public List<Map<String, Object>> getWeiboMesssage(int userId) {
		synchronized (dbhelper) {
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			// Binds the login user id into the subquery's login_userid=? placeholder.
			String[] condition = new String[] { String.valueOf(userId) };
			List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
			// For each group, only the earliest-inserted row (lowest _id) of this login user is
			// used, so rows of other users do not hide the group. Results are sorted with the
			// newest addtime first.
			String sql = "select a.* from lorrero_weiqun a where _id = (select min(_id) from lorrero_weiqun where qunid = a.qunid and login_userid=?) order by a.addtime desc";
			// Looks up the actives linked to a group, with weigroupid matched against this table's
			// qunid.
			String sql2 = "select * from lorrero_actives where weigroupid=?";
			Cursor cursor = db.rawQuery(sql, condition);
			Cursor cursor1 = null;
			try {
			while (cursor.moveToNext()) {
				int activityid = 0;
				Map<String, Object> map = new HashMap<String, Object>();
				int qunid = cursor.getInt(cursor.getColumnIndex("qunid"));
				map.put("qunid", qunid);
				// addtime is treated as seconds and scaled to milliseconds. For example,
				// 1,700,000,000 becomes 1,700,000,000,000 ms, then formatted as yyyy-MM-dd
				// HH:mm:ss in the device time zone.
				long sstime = cursor.getLong(cursor.getColumnIndex("addtime")) * 1000l;
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(sstime);
				String date = sdf.format(calendar.getTime());
				map.put("time", date);
				map.put("nickname",
						cursor.getString(cursor.getColumnIndex("nickname")));
				String content = cursor
						.getString(cursor.getColumnIndex("content"));
				String image1 = cursor
						.getString(cursor.getColumnIndex("ImageList_image"));
				String image2 = cursor
						.getString(cursor
								.getColumnIndex("root_topics_ImageList_ImageList_image"));
				
				// A non-empty image turns into the "[图片]" marker, and a null or empty one turns
				// into "". For example, content "hi" with image1 "a.jpg" and image2 null gives
				// "hi[图片]".
				if (!"".equals(image1)&&image1 != null) {
					image1 = "[图片]";
				}else{
					image1="";
				}
				if (!"".equals(image2)&&image2 != null) {
					image2 = "[图片]";
				}else{
					image2="";
				}
				map.put("content", content +image1+image2);
				// Constant values mark every entry as this message type, with status 0 and count
				// 0.
				map.put("pmtype", "jsjlmessage");
				map.put("status", 0);
				map.put("count", 0);
				cursor1 = db.rawQuery(sql2,
						new String[] { String.valueOf(qunid) });
				// If several actives match the group, each row overwrites the previous values, so
				// the map and activityid end up holding the last row's data.
				while (cursor1.moveToNext()) {
					activityid = cursor1
							.getInt(cursor1.getColumnIndex("activeid"));
					map.put("activename",
							cursor1.getString(cursor1
									.getColumnIndex("activename")));
					map.put("logo",
							cursor1.getString(cursor1.getColumnIndex("logo")));
					map.put("weimgroupid", cursor1.getInt(cursor1
							.getColumnIndex("weimgroupid")));
					map.put("endtime", cursor1.getInt(cursor1
							.getColumnIndex("endtime")));
					map.put("activeid", activityid);
					map.put("starttime",
							cursor1.getInt(cursor1.getColumnIndex("starttime")));
					map.put("activestate",
							cursor1.getInt(cursor1
									.getColumnIndex("activestate")));
					map.put("activetype",
							cursor1.getInt(cursor1.getColumnIndex("activetype")));
					map.put("invitestatus",
							cursor1.getInt(cursor1.getColumnIndex("invitestatus")));
				}
				cursor1.close();
				// The group is kept only if an active with a non-zero activeid was found and the
				// group id is not -100.
				if (activityid != 0 && qunid != -100) {
					mData.add(map);
				}
			}
			} finally {
			// Each inner cursor is normally closed inside the loop. This closes the last one, if needed.
			if (cursor1 != null) {
				cursor1.close();
				cursor1 = null;
			}
			cursor.close();
			db.close();
			cursor = null;
			// Closes the helper as well as the database, so the next call reopens it.
			dbhelper.close();
			}
			return mData;
		}

	}

	/**
	 * Deletes all rows of the group, for every login user. Returns true only if at least one row
	 * was removed; it returns false when nothing matched or the delete threw.
	 */
	public boolean delecte(int qunid) {
		synchronized(dbhelper){
			boolean result = false;
			SQLiteDatabase db = dbhelper.getReadableDatabase();
			try {
				// SQLiteDatabase.delete returns the number of rows affected, which drives the
				// boolean result.
				int deletedRows = db.delete("lorrero_weiqun","qunid=?",new String[]{String.valueOf(qunid)});
				if(deletedRows>0){
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if (db!=null) {
					db.close();
					db=null;
				}
				// Closes the helper too, so the next call reopens it.
				dbhelper.close();
			}
			return result;
		}
	}
}
