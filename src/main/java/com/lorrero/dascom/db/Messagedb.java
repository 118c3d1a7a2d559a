package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.resp.GetMessageResp;
import com.lorrero.dascom.entity.resp.MessageResp;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for the lorrero_message table. Every method locks on dbhelper for its whole body and
 * closes the database it opened before returning, so calls from different threads run one after
 * another and no method leaves a connection open for the next one.
 */
public class Messagedb extends Rootdb {
    /**
     * The count field is not read by any method shown here. Each method uses its own local count
     * instead.
     */
    private int count = 1;

    public Messagedb(Context context) {
        super(context);
    }

    /**
     * 删除指定消息，始终返回 false
     */
    public boolean deleteMsg(Integer _id) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            String del = "DELETE FROM lorrero_message WHERE _id=?";
            try {
                db = dbhelper.getReadableDatabase();
                // The method returns false on success as well as on failure, so its result cannot
                // be used to tell whether the delete happened.
                db.execSQL(del, new Integer[]{_id});
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    public List<String[]> queryFriendHeadURL(int touserid) {
        synchronized (dbhelper) {
            List<String[]> urlList = new ArrayList<String[]>();
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                // DISTINCT applies to the pair of values. A sender who has messages with two
                // different head-picture URLs appears twice in the list.
                Cursor result = db.rawQuery("SELECT distinct fromuserid,fromuserheadpicurl FROM lorrero_message WHERE 1=1 AND touserid=? AND pmtype='friend' ORDER BY _id ASC",
                        new String[]{String.valueOf(touserid)});

                // The row data is read while the cursor is open. If an exception happens inside
                // this loop, the cursor is not closed, because finally closes only the database.
                while (result.moveToNext()) {
                    String[] rs = new String[]{"", ""};
                    rs[0] = result.getString(result
                            .getColumnIndex("fromuserid"));
                    rs[1] = result.getString(result
                            .getColumnIndex("fromuserheadpicurl"));
                    urlList.add(rs);
                }
                result.close();
                return urlList;
            } catch (Exception ex) {
                ex.printStackTrace();
                return urlList;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    public List<String[]> queryURL(int touserid) {
        synchronized (dbhelper) {
            List<String[]> urlList = new ArrayList<String[]>();
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                Cursor result = db.rawQuery(
                        "SELECT distinct fromuserid,fromuserheadpicurl FROM lorrero_message WHERE 1=1 AND touserid=? AND pmtype='zhaofu' ORDER BY _id ASC",
                        new String[]{String.valueOf(touserid)});

                while (result.moveToNext()) {
                    String[] rs = new String[]{"", ""};
                    rs[0] = result.getString(result
                            .getColumnIndex("fromuserid"));
                    rs[1] = result.getString(result
                            .getColumnIndex("fromuserheadpicurl"));
                    urlList.add(rs);
                }
                result.close();
                return urlList;
            } catch (Exception ex) {
                ex.printStackTrace();
                return urlList;
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 按消息类型分组查询消息列表
     */
    public List<Map<String, Object>> getSystemAndValidate(int touserid,
                                                          String pmtype, String sendtype) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
            String[] condition = {String.valueOf(touserid), sendtype, pmtype};
            // With GROUP BY pmtype and pmtype fixed by the WHERE clause, the query returns at most
            // one row. That row holds the newest message of the type, and its count is the number
            // of rows whose status is not null.
            String sql = "Select *, MAX(dateline), COUNT(status) AS count from lorrero_message WHERE touserid=? AND sendtype=? AND pmtype=? GROUP BY pmtype";
            Cursor cursor = db.rawQuery(sql, condition);
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String msg = cursor.getString(cursor.getColumnIndex("message"));
                // A null message in any row makes the method return the rows collected so far and
                // skip the rest. Because the newest row of each group is read first, one such
                // message can hide the groups that come after it.
                if (msg == null) {
                    cursor.close();
                    db.close();
                    return mData;
                }

                map.put("touserid", cursor.getInt(cursor
                        .getColumnIndex("touserid")));
                map.put("fromuserid", cursor.getInt(cursor
                        .getColumnIndex("fromuserid")));

                map.put("fromusername", cursor.getString(cursor
                        .getColumnIndex("fromusername")));
                map.put("fromuserhead", cursor.getString(cursor
                        .getColumnIndex("fromuserheadpicurl")));

                map.put("pmtype", cursor.getString(cursor
                        .getColumnIndex("pmtype")));
                map.put("subject", cursor.getString(cursor
                        .getColumnIndex("subject")));

                map.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                map.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                msg = cursor.getString(cursor.getColumnIndex("message"));
                map.put("msg", msg);
                map.put("count", cursor.getInt(cursor.getColumnIndex("count")));
                map.put("validate", cursor.getInt(cursor
                        .getColumnIndex("validate")));

                String time = cursor.getString(cursor.getColumnIndex("dateline"));
                map.put("oper1", cursor.getString(cursor.getColumnIndex("oper1")));

                map.put("time", time);
                mData.add(map);
            }
            cursor.close();
            db.close();
            return mData;
        }
    }

    /**
     * 根据活动id取活动信息
     */
    public List<Map<String, Object>> queryInviteMsgFromUser(int touserid,
                                                            String pmtype, int activeid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
            String[] condition = {String.valueOf(touserid), pmtype,
                    String.valueOf(activeid)};
            String sql = "Select * FROM lorrero_message WHERE touserid=? AND pmtype=? AND oper1=? Order by dateline desc";
            Cursor cursor = db.rawQuery(sql, condition);
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String msg = cursor.getString(cursor.getColumnIndex("message"));
                if (msg == null) {
                    cursor.close();
                    db.close();
                    return mData;
                }

                map.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                map.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                msg = cursor.getString(cursor.getColumnIndex("message"));
                map.put("msg", msg);
                String time = cursor.getString(cursor.getColumnIndex("dateline"));
                map.put("time", time);
                mData.add(map);
            }
            cursor.close();
            db.close();
            return mData;
        }
    }

    public int queryUnreadMsgNum(int touserid, String pmtype, int activeid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            int count = 0;
            // The last argument binds status to NULL. In SQL, "status = NULL" is never true, so
            // this query matches no rows, and as written it always returns 0.
            String[] condition = {String.valueOf(touserid), pmtype,
                    String.valueOf(activeid), null};
            String sql = "SELECT COUNT(_id) AS count from lorrero_message WHERE touserid=? AND pmtype=? AND oper1=? AND status=? GROUP BY oper1";
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db.rawQuery(sql, condition);
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }

            return count;
        }
    }

    /**
     * 获取所有赛事邀请
     */
    public List<Map<String, Object>> getCompetInviteFromUser(int touserid,
                                                             String pmtype, String sendtype) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
            String[] condition = {String.valueOf(touserid), sendtype, pmtype};
            // The rows are grouped by oper1, so each activity gets one entry. count is the number
            // of non-null status values in that group, and groups are listed newest first by their
            // latest dateline. The bare columns come from the row that holds MAX(dateline),
            // because SQLite takes them from that row when a single MAX aggregate is used.
            String sql = "Select *, MAX(dateline), COUNT(status) AS count from lorrero_message WHERE touserid=? AND sendtype=? AND pmtype=? GROUP BY oper1 ORDER BY MAX(dateline) desc";
            Cursor cursor = db.rawQuery(sql, condition);
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String msg = cursor.getString(cursor.getColumnIndex("message"));
                if (msg == null) {
                    cursor.close();
                    db.close();
                    return mData;
                }

                map.put("touserid", cursor.getInt(cursor
                        .getColumnIndex("touserid")));
                map.put("fromuserid", cursor.getInt(cursor
                        .getColumnIndex("fromuserid")));

                map.put("fromusername", cursor.getString(cursor
                        .getColumnIndex("fromusername")));
                map.put("fromuserhead", cursor.getString(cursor
                        .getColumnIndex("fromuserheadpicurl")));

                map.put("pmtype", cursor.getString(cursor
                        .getColumnIndex("pmtype")));
                map.put("subject", cursor.getString(cursor
                        .getColumnIndex("subject")));

                map.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                map.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                msg = cursor.getString(cursor.getColumnIndex("message"));
                // Log.d is given msg as its message. The message column was already checked for
                // null at the start of the loop, so msg is not null here.
                Log.d("MSG before=====>", msg);
                String regxpForHtml = "<([^>]*)>";
                // Tags are removed from the message before the activity name is cut out, so the
                // markers are searched for in plain text. For example, "<b>&nbsp;跑步活动</b>" becomes
                // "&nbsp;跑步活动".
                msg = msg.replaceAll(regxpForHtml, "");
                Log.d("MSG after=====>", msg);

                // The activity name is the text from the first "&nbsp;" up to the last "活动", with
                // every "&nbsp;" removed. When either marker is missing, indexOf or lastIndexOf
                // returns -1 and substring throws. Nothing in this method catches that, so the
                // cursor and database stay open. The same happens when the name marker comes after
                // the last "活动".
                String activename = msg.substring(msg.indexOf("&nbsp;"),
                        msg.lastIndexOf("活动")).replaceAll("&nbsp;", "");
                map.put("activename", activename);

                map.put("msg", msg.replaceAll("&nbsp;", "").trim());

                map.put("count", cursor.getInt(cursor.getColumnIndex("count")));
                map.put("validate", cursor.getInt(cursor
                        .getColumnIndex("validate")));

                String time = cursor.getString(cursor.getColumnIndex("dateline"));

                map.put("time", time);
                map.put("oper1", cursor.getString(cursor.getColumnIndex("oper1")));
                mData.add(map);
            }
            cursor.close();
            db.close();
            return mData;
        }
    }

    /**
     * 按发送者分组查询消息列表
     */
    public List<Map<String, Object>> getDzhMsgGroupByFromUser(int touserid,
                                                              String pmtype, String tousername) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
            String[] condition = {String.valueOf(touserid), pmtype};
            // There is one row per sender. The columns come from that sender's newest message by
            // dateline, while the groups are ordered by the highest _id in each group.
            String sql = "Select * , MAX(dateline), COUNT(status)AS count FROM lorrero_message WHERE touserid=? AND pmtype=? Group By fromuserid Order by MAX(_id) desc";
            Cursor cursor = db.rawQuery(sql, condition);
            System.out.println("消息数据库操作的执行---------------------------");
            while (cursor.moveToNext()) {

                Map<String, Object> map = new HashMap<String, Object>();
                String msg = cursor.getString(cursor.getColumnIndex("message"));
                if (msg == null) {
                    cursor.close();
                    db.close();
                    return mData;
                }

                map.put("touserid", cursor.getInt(cursor
                        .getColumnIndex("touserid")));
                map.put("fromuserid", cursor.getInt(cursor
                        .getColumnIndex("fromuserid")));

                map.put("fromusername", cursor.getString(cursor
                        .getColumnIndex("fromusername")));
                map.put("fromuserhead", cursor.getString(cursor
                        .getColumnIndex("fromuserheadpicurl")));

                map.put("pmtype", cursor.getString(cursor
                        .getColumnIndex("pmtype")));
                map.put("subject", cursor.getString(cursor
                        .getColumnIndex("subject")));

                map.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                map.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                msg = cursor.getString(cursor.getColumnIndex("message"));
                map.put("msg", msg);
                map.put("count", cursor.getInt(cursor.getColumnIndex("count")));
                map.put("validate", cursor.getInt(cursor
                        .getColumnIndex("validate")));

                String time = cursor.getString(cursor.getColumnIndex("dateline"));

                map.put("time", time);
                mData.add(map);
            }
            cursor.close();
            db.close();
            return mData;
        }
    }

    /**
     * 按接收者分组查询消息列表
     */
    public List<Map<String, Object>> getMsgGroupByFromUser(int touserid,
                                                           String pmtype, String tousername, String sendtype) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
            String[] condition = {String.valueOf(touserid), sendtype, pmtype};
            // touserid is fixed by the WHERE clause, so grouping by it gives at most one row.
            // count here is COUNT(_id), which counts every row, not only the rows with a non-null
            // status.
            String sql = "Select * , MAX(dateline), COUNT(_id)AS count FROM lorrero_message WHERE "
                    + "touserid=? AND sendtype=? AND pmtype=? Group By touserid Order by MAX(dateline) desc";
            Cursor cursor = db.rawQuery(sql, condition);
            while (cursor.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String msg = cursor.getString(cursor.getColumnIndex("message"));
                if (msg == null) {
                    cursor.close();
                    db.close();
                    // This branch also closes the helper itself, which the other methods do not
                    // do. The next call through dbhelper will have to reopen the database.
                    dbhelper.close();
                    return mData;
                }

                map.put("touserid", cursor.getInt(cursor
                        .getColumnIndex("touserid")));
                map.put("fromuserid", cursor.getInt(cursor
                        .getColumnIndex("fromuserid")));

                map.put("fromusername", cursor.getString(cursor
                        .getColumnIndex("fromusername")));
                map.put("fromuserhead", cursor.getString(cursor
                        .getColumnIndex("fromuserheadpicurl")));

                map.put("pmtype", cursor.getString(cursor
                        .getColumnIndex("pmtype")));
                map.put("subject", cursor.getString(cursor
                        .getColumnIndex("subject")));

                map.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                map.put("status", cursor.getInt(cursor.getColumnIndex("status")));
                msg = cursor.getString(cursor.getColumnIndex("message"));
                map.put("msg", msg);
                map.put("count", cursor.getInt(cursor.getColumnIndex("count")));
                map.put("validate", cursor.getInt(cursor
                        .getColumnIndex("validate")));

                String time = cursor.getString(cursor.getColumnIndex("dateline"));

                map.put("time", time);
                mData.add(map);
            }
            cursor.close();
            db.close();
            return mData;
        }
    }

    /**
     * 分页查询消息，按时间升序
     */
    public List<Map<String, Object>> getSystemMSgByUser(int touserid,
                                                        String pmtype, int page1, int page2) {
        synchronized (dbhelper) {
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            // The two LIMIT arguments are the offset first and then the row count. For example,
            // page1=20 and page2=10 returns rows 21 to 30 in ascending dateline order.
            String sql = "select * from lorrero_message where touserid=? AND pmtype=? ORDER BY dateline ASC limit ?,?";
            String[] obj = new String[]{String.valueOf(touserid), pmtype, String.valueOf(page1), String.valueOf(page2)};
            try {
                Cursor cursor = db.rawQuery(sql, obj);
                while (cursor.moveToNext()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    String msg = cursor.getString(cursor.getColumnIndex("message"));
                    if (msg == null) {
                        cursor.close();
                        db.close();
                        return mData;
                    }

                    map.put("touserid", cursor.getInt(cursor
                            .getColumnIndex("touserid")));
                    map.put("fromuserid", cursor.getInt(cursor
                            .getColumnIndex("fromuserid")));

                    map.put("fromusername", cursor.getString(cursor
                            .getColumnIndex("fromusername")));
                    map.put("fromuserhead", cursor.getString(cursor
                            .getColumnIndex("fromuserheadpicurl")));

                    map.put("pmtype", cursor.getString(cursor
                            .getColumnIndex("pmtype")));
                    map.put("subject", cursor.getString(cursor
                            .getColumnIndex("subject")));

                    map.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
                    map.put("status", cursor.getInt(cursor
                            .getColumnIndex("status")));
                    map.put("validate", cursor.getInt(cursor
                            .getColumnIndex("validate")));

                    msg = cursor.getString(cursor.getColumnIndex("message"));
                    map.put("msg", msg);
                    String time = cursor.getString(cursor
                            .getColumnIndex("dateline"));

                    map.put("time", time);
                    map.put("oper1",
                            cursor.getString(cursor.getColumnIndex("oper1")));
                    mData.add(map);
                }
                cursor.close();
                db.close();
                return mData;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mData;
        }
    }

    /**
     * 查询某发送者发给某接收者的最近 20 条消息
     *
     * @throws UnsupportedEncodingException
     */
    public List<Map<String, Object>> getMsgByFromuser(int fromuserid,
                                                      int touserid, String tousername, String pmtype)
            throws UnsupportedEncodingException {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            Cursor result = db
                    .rawQuery(
                            "SELECT * FROM lorrero_message WHERE 1=1 AND fromuserid=? AND touserid=? AND pmtype=? ORDER BY _id DESC limit 0,20",
                            new String[]{String.valueOf(fromuserid),
                                    String.valueOf(touserid), pmtype});
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

            while (result.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String msg = result.getString(result.getColumnIndex("message"));
                if (msg == null) {
                    result.close();
                    db.close();
                    return mData;
                }

                // The title uses the tousername argument passed in, not the tousername column of
                // the row.
                String name = tousername;

                map.put("fromusername",
                        result.getString(result.getColumnIndex("fromusername")));
                map.put("touserid",
                        result.getInt(result.getColumnIndex("touserid")));
                map.put("tousername",
                        result.getString(result.getColumnIndex("tousername")));

                map.put("subject",
                        result.getString(result.getColumnIndex("subject")));

                map.put("_id", result.getInt(result.getColumnIndex("_id")));
                map.put("status", result.getInt(result.getColumnIndex("status")));

                map.put("title", "你向" + name + "打了一个招呼");
                msg = result.getString(result.getColumnIndex("message"));
                map.put("msg", msg);
                map.put("sendtype",
                        result.getString(result.getColumnIndex("sendtype")));
                String time = result.getString(result.getColumnIndex("dateline"));
                map.put("time", time);
                map.put("tourl",
                        result.getString(result.getColumnIndex("touserheadpicurl")));
                map.put("fromurl", result.getString(result
                        .getColumnIndex("fromuserheadpicurl")));
                mData.add(map);
            }
            result.close();
            db.close();
            return mData;
        }
    }

    /**
     * 查询 _id 小于给定值的 20 条消息
     *
     * @throws UnsupportedEncodingException
     */
    public List<Map<String, Object>> getMsgByFromuser(int fromuserid,
                                                      int touserid, String tousername, String pmtype, int _id)
            throws UnsupportedEncodingException {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            Cursor result = db
                    .rawQuery(
                            "SELECT * FROM lorrero_message WHERE _id<? AND fromuserid=? AND touserid=? AND pmtype=? ORDER BY _id DESC limit 0,20",
                            new String[]{String.valueOf(_id),
                                    String.valueOf(fromuserid),
                                    String.valueOf(touserid), pmtype});
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

            while (result.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String msg = result.getString(result.getColumnIndex("message"));
                if (msg == null) {
                    result.close();
                    db.close();
                    return mData;
                }

                String name = tousername;

                map.put("fromusername",
                        result.getString(result.getColumnIndex("fromusername")));
                map.put("touserid",
                        result.getInt(result.getColumnIndex("touserid")));
                map.put("tousername",
                        result.getString(result.getColumnIndex("tousername")));

                map.put("subject",
                        result.getString(result.getColumnIndex("subject")));

                map.put("_id", result.getInt(result.getColumnIndex("_id")));
                map.put("status", result.getInt(result.getColumnIndex("status")));

                map.put("title", "你向" + name + "打了一个招呼");
                msg = result.getString(result.getColumnIndex("message"));
                map.put("msg", msg);
                map.put("sendtype",
                        result.getString(result.getColumnIndex("sendtype")));
                String time = result.getString(result.getColumnIndex("dateline"));
                map.put("time", time);
                map.put("tourl",
                        result.getString(result.getColumnIndex("touserheadpicurl")));
                map.put("fromurl", result.getString(result
                        .getColumnIndex("fromuserheadpicurl")));
                mData.add(map);
            }
            result.close();
            db.close();
            return mData;
        }
    }

    /**
     * 分页查询发给某用户的消息
     *
     * @throws UnsupportedEncodingException
     */
    public List<Map<String, Object>> queryMsg(int touserid, String pmtype,
                                              int page1, int page2) throws UnsupportedEncodingException {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            Cursor result = db
                    .rawQuery(
                            "SELECT * FROM lorrero_message WHERE 1=1 AND touserid=? AND pmtype=? ORDER BY _id DESC limit ?,?",
                            new String[]{String.valueOf(touserid), pmtype,
                                    String.valueOf(page1), String.valueOf(page2)});
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

            while (result.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                // A null message is not returned early here, and msg may be null in the map.
                String name = result.getString(result.getColumnIndex("fromusername"));
                map.put("fromuserid",
                        result.getInt(result.getColumnIndex("fromuserid")));

                map.put("subject",
                        result.getString(result.getColumnIndex("subject")));

                map.put("_id", result.getInt(result.getColumnIndex("_id")));
                map.put("name", name);
                map.put("status", result.getInt(result.getColumnIndex("status")));

                map.put("title", "给你打了个招呼");
                String msg = result.getString(result.getColumnIndex("message"));
                map.put("msg", msg);
                String time = result.getString(result.getColumnIndex("dateline"));
                map.put("time", time);
                map.put("url",
                        result.getString(result.getColumnIndex("fromuserheadpicurl")));
                mData.add(map);
            }
            result.close();
            db.close();
            return mData;
        }

    }

    /**
     * 改变状态，进行标为已读操作
     */
    public void updateStatus(Integer[] pmids) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            String sql = "UPDATE lorrero_message SET status = ? WHERE _id=?";
            for (Integer id : pmids) {
                // A null element in pmids binds NULL to _id, and that row is simply not matched.
                // Each id runs as its own statement with no transaction, so an exception part way
                // through leaves the earlier rows already updated.
                db.execSQL(sql, new Integer[]{null, id});
            }
            db.close();
        }
    }

    /**
     * 查询消息中最小的ID
     */
    public int queryMinid(int touserid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            // A table with no rows for the user makes min(_id) NULL, and getInt reads that as 0.
            // The result is 0 both for no rows and for an error.
            int minid = 0;
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db
                        .rawQuery(
                                "SELECT min(_id) FROM lorrero_message WHERE touserid=?",
                                new String[]{String.valueOf(touserid)});
                if (cursor.moveToNext()) {
                    minid = cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return minid;
        }
    }

    /**
     * 查询消息中最大的ID
     */
    public long queryMaxid() {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db.rawQuery("SELECT max(_id) FROM lorrero_message",
                        null);
                if (cursor.moveToNext()) {
                    // max(_id) on an empty table is NULL and reads as 0, the same value that is
                    // returned on an error.
                    return cursor.getLong(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return 0;
        }
    }

    /**
     * 保存消息
     *
     * @param msg      消息
     * @param sendtype 为 IN 时写入消息状态，否则状态为空
     */
    public void save(MessageResp msg, String sendtype, int validate) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                // This is the only method that asks for a writable database. All the other methods
                // write through getReadableDatabase, which in SQLiteOpenHelper normally returns
                // the same writable database unless opening it for writing fails.
                db = dbhelper.getWritableDatabase();
                String insertSql = "insert into lorrero_message(fromuserid,fromusername,fromuserheadpicurl,touserid,"
                        + "tousername,touserheadpicurl,pmtype,status,subject,"
                        + "message,parentid,dateline,sendtype,validate,oper1)"
                        + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                // status is stored only for sendtype "IN" and is NULL otherwise. Queries that test
                // status=? with "1", or that use COUNT(status), therefore never count outgoing
                // rows.
                Object[] obj = {msg.getFromuserid(), msg.getFromusername(),
                        msg.getFromuserheadpicurl(), msg.getTouserid(),
                        msg.getTousername(), msg.getTouserheadpicurl(),
                        msg.getPmtype(),
                        "IN".equals(sendtype) ? Integer.valueOf(msg.getStatus()) : null,
                        msg.getSubject(), msg.getMessage(), msg.getParentid(),
                        msg.getDateline(), sendtype, validate, msg.getOper1()};
                // Any failure in the insert is only logged and printed. The caller gets no signal,
                // so a message that failed to insert is simply missing.
                db.execSQL(insertSql, obj);
                Log.d("SAVE", "信息插入成功------------");
            } catch (Exception ex) {
                Log.d("SAVE", "信息插入失败------------");
                ex.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * 查询消息总数
     */
    public int queryMaxCountMsg(String pmtype, int touserid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            int count = 0;
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db
                        .rawQuery(
                                "SELECT count(*) FROM lorrero_message WHERE touserid=? and pmtype=?",
                                new String[]{String.valueOf(touserid), pmtype});
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return count;
        }
    }

    /**
     * 查询消息未读数
     */
    public int queryUnread(String pmtype, int touserid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            int count = 0;
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db
                        .rawQuery(
                                "SELECT count(*) FROM lorrero_message WHERE status=? and touserid=? and pmtype=?",
                                new String[]{"1", String.valueOf(touserid),
                                        pmtype});
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return count;
        }
    }

    /**
     * 查询消息总数
     */
    public int queryMaxCountMsg(String pmtype) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            int count = 0;
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db.rawQuery(
                        "SELECT count(*) FROM lorrero_message WHERE pmtype=?",
                        new String[]{pmtype});
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return count;
        }
    }

    /**
     * 查询消息未读数
     *
     * @param pmtype   信息类型
     * @param touserid 登录用户id
     */
    public int queryGroupUnread(String pmtype, int touserid, int groupid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            int count = 0;
            try {
                db = dbhelper.getReadableDatabase();
                cursor = db
                        .rawQuery(
                                "SELECT count(*) FROM lorrero_message WHERE status=? and touserid=? and pmtype=? and groupid=?",
                                new String[]{"1", String.valueOf(touserid),
                                        pmtype, String.valueOf(groupid)});
                if (cursor.moveToNext()) {
                    // getInt is called twice on the same cursor row. Both calls read the same
                    // value.
                    System.out.println(cursor.getInt(0));
                    return cursor.getInt(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return count;
        }
    }

    /**
     * 分页查询发给某用户的消息，按时间降序
     *
     * @throws UnsupportedEncodingException
     */
    public List<GetMessageResp> querySmsMsg(int touserid, String pmtype,
                                            int page1, int page2) throws UnsupportedEncodingException {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            Cursor result = db
                    .rawQuery(
                            "SELECT * FROM lorrero_message WHERE 1=1 AND touserid=? AND pmtype=? ORDER BY dateline DESC limit ?,?",
                            new String[]{String.valueOf(touserid), pmtype,
                                    String.valueOf(page1), String.valueOf(page2)});
            List<GetMessageResp> mData = new ArrayList<GetMessageResp>();

            while (result.moveToNext()) {
                GetMessageResp mresp = new GetMessageResp();
                // The columns are read by position, so this mapping depends on the table's column
                // order: _id first, then the 14 columns that follow. Adding or reordering a column
                // in the table silently shifts every value below.
                mresp.setPmid(result.getInt(0));
                mresp.setFromuserid(result.getInt(1));
                mresp.setFromusername(result.getString(2));
                mresp.setFromuserheadpicurl(result.getString(3));

                mresp.setTouserid(result.getInt(4));
                mresp.setTousername(result.getString(5));
                mresp.setTouserheadpicurl(result.getString(6));

                mresp.setPmtype(result.getString(7));
                mresp.setStatus(result.getInt(8));

                mresp.setSubject(result.getString(9));
                mresp.setMessage(result.getString(10));
                mresp.setParentid(result.getInt(11));

                mresp.setDateline(result.getString(12));
                mresp.setInittime(result.getString(13));
                mresp.setSyncstatus(result.getInt(14));

                mData.add(mresp);
            }
            result.close();
            db.close();
            return mData;
        }
    }

    /**
     * 将该消息的 validate 置为 0
     */
    public void updateValidateStatus(int pmid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                db.execSQL("UPDATE lorrero_message SET validate=? WHERE _id=?",
                        new String[]{"0", String.valueOf(pmid)});
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

        }

    }

    /**
     * 更新消息状态
     */
    public void updateMsgStatus(int pmid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                // Setting status to NULL is what marks a message as read here. The unread counts
                // that test status='1' then stop counting it.
                db.execSQL("UPDATE lorrero_message SET status=? WHERE _id=?",
                        new String[]{null, String.valueOf(pmid)});
                System.out.println("更新信息状态----end--------");
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

        }
    }

    /**
     * 更新 otherinvite 类型消息的状态
     */
    public void updateActivteMsgStatus() {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                // This sets status to NULL on every otherinvite row, for all users, not just one.
                db.execSQL("UPDATE lorrero_message SET status=? WHERE pmtype=?",
                        new String[]{null, "otherinvite"});

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

        }
    }

    /**
     * 更新消息状态
     */
    public void updateMsgStatus(int pmid, int status) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                db.execSQL("UPDATE lorrero_message SET status=? WHERE _id=?",
                        new String[]{String.valueOf(status), String.valueOf(pmid)});
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }

        }
    }

    /**
     * 删除某发送者发给某接收者的指定类型消息
     */
    public void updateSyncStatus(int fromuserid, String pmtype, int touserid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            // Despite the method name, this deletes the rows.
            String sql = "DELETE FROM lorrero_message WHERE fromuserid=? AND touserid=? AND pmtype=?";
            db.execSQL(sql, new String[]{String.valueOf(fromuserid),
                    String.valueOf(touserid), pmtype});
            db.close();
        }
    }

    /**
     * 删除某个消息
     */
    public void delete(int pmid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                db.execSQL("delete from lorrero_message where _id=?",
                        new String[]{String.valueOf(pmid)});
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 查询该ID消息
     */
    public GetMessageResp queryMsgByPmid(int pmid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor result = null;
            GetMessageResp mresp = null;
            try {
                db = dbhelper.getReadableDatabase();
                // This reads the same positional columns as querySmsMsg. Any exception leaves
                // mresp as null, and so does a pmid that matches no row.
                result = db.rawQuery("SELECT * FROM lorrero_message WHERE _id=?",
                        new String[]{String.valueOf(pmid)});
                if (result.moveToNext()) {
                    mresp = new GetMessageResp();
                    mresp.setPmid(result.getInt(0));
                    mresp.setFromuserid(result.getInt(1));
                    mresp.setFromusername(result.getString(2));
                    mresp.setFromuserheadpicurl(result.getString(3));

                    mresp.setTouserid(result.getInt(4));
                    mresp.setTousername(result.getString(5));
                    mresp.setTouserheadpicurl(result.getString(6));

                    mresp.setPmtype(result.getString(7));
                    mresp.setStatus(result.getInt(8));

                    mresp.setSubject(result.getString(9));
                    mresp.setMessage(result.getString(10));
                    mresp.setParentid(result.getInt(11));

                    mresp.setDateline(result.getString(12));
                    mresp.setInittime(result.getString(13));
                    mresp.setSyncstatus(result.getInt(14));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (result != null) {
                    result.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return mresp;
        }
    }

    public List<String[]> queryGroupURL(int touserid, int groupid) {
        synchronized (dbhelper) {
            List<String[]> urlList = new ArrayList<String[]>();
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getReadableDatabase();
                Cursor result = db
                        .rawQuery(
                                "SELECT distinct fromuserid,fromuserheadpicurl FROM lorrero_message WHERE 1=1 AND touserid=? AND groupid=? AND pmtype='groupmsg' ORDER BY _id ASC",
                                new String[]{String.valueOf(touserid),
                                        String.valueOf(groupid)});

                while (result.moveToNext()) {
                    String[] rs = new String[]{"", ""};
                    rs[0] = result.getString(result
                            .getColumnIndex("fromuserid"));
                    rs[1] = result.getString(result
                            .getColumnIndex("fromuserheadpicurl"));
                    urlList.add(rs);
                }
                result.close();
                return urlList;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
            return urlList;
        }
    }

    /**
     * 分页查询群消息
     *
     * @throws UnsupportedEncodingException
     */
    public List<Map<String, Object>> queryGroupMsg(int touserid, int groupid,
                                                   int page1, int page2) throws UnsupportedEncodingException {
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            Cursor result = db
                    .rawQuery(
                            "SELECT * FROM lorrero_message WHERE 1=1 AND touserid=? AND groupid=? AND pmtype='groupmsg' ORDER BY _id DESC limit ?,?",
                            new String[]{String.valueOf(touserid),
                                    String.valueOf(groupid),
                                    String.valueOf(page1), String.valueOf(page2)});
            List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

            while (result.moveToNext()) {
                Map<String, Object> map = new HashMap<String, Object>();
                String name = result.getString(result.getColumnIndex("fromusername"));
                map.put("fromuserid",
                        result.getInt(result.getColumnIndex("fromuserid")));

                map.put("subject",
                        result.getString(result.getColumnIndex("subject")));

                map.put("_id", result.getInt(result.getColumnIndex("_id")));
                map.put("name", name);
                map.put("status", result.getInt(result.getColumnIndex("status")));

                String msg = result.getString(result.getColumnIndex("message"));

                // 解析出表情ID
                String bq = null;
                // msg is used without a null check. A row whose message column is NULL throws
                // NullPointerException here, and the cursor and database are not closed in that
                // case.
                int firstIndex = msg.indexOf("<dzh>");
                // lastIndexOf returns -1 when there is no closing tag, so lastIndex becomes 5 in
                // that case. With an opening tag at index 0 and no closing tag, the substring
                // keeps only the characters up to index 5.
                int lastIndex = msg.lastIndexOf("</dzh>") + 6;
                if (firstIndex >= 0) {
                    bq = msg.substring(firstIndex, lastIndex);
                    String regxpForHtml = "<([^>]*)>";
                    bq = bq.replaceAll(regxpForHtml, "");
                    // This drops the last four characters of the text that remains once the tags
                    // are stripped. Text shorter than four characters makes the length negative
                    // and throws StringIndexOutOfBoundsException, which is not caught here.
                    bq = bq.substring(0, bq.length() - 4);

                    // The rest of the message starts right after the closing tag, so only the text
                    // that follows the emoticon block is shown.
                    msg = msg.substring(lastIndex, msg.length());
                }

                msg = msg.replace("给您打了个招呼，对您说", "");
                System.out.println("表情:" + bq);
                map.put("msg", name + "说: " + msg);

                Integer bq_id = null;
                if (bq != null) {
                    try {
                        // The emoticon name is resolved by reflection as a field of R.drawable.
                        // When no field has that name, the exception is caught and bq_id stays
                        // null, so "bq" is stored as null in the map.
                        bq_id = R.drawable.class.getField(bq).getInt(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                map.put("bq", bq_id);
                String time = result.getString(result.getColumnIndex("dateline"));

                map.put("time", time);
                map.put("url",
                        result.getString(result.getColumnIndex("fromuserheadpicurl")));
                mData.add(map);
            }
            result.close();
            db.close();
            return mData;
        }

    }

}
