/*
 * Keeps a local copy of activity records per user in the lorrero_actives table, with group ids and
 * a quiet flag stored next to each record. saveActives inserts a record, and isActiveExist,
 * queryQunid and queryToid look one up by userid and activeid. queryMyActives and getActivityAll
 * read all of a user's rows back into maps or response objects, saveDisturbFlag and isDisturb
 * write and read quiet by groupid, and delete clears a user's rows. Each method locks the
 * inherited dbhelper, opens its own handle and closes it in finally. Every method except isDisturb
 * catches and prints exceptions, then returns nothing, null or false.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.entity.resp.MyActivesListResp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的活动
 */
public class MyActivesDB extends Rootdb {
    public MyActivesDB(Context ctx) {
        super(ctx);

    }

    /**
     * Binds eighteen values in the same order as the column list, so adding a column means
     * changing both lists together. userid comes from the parameter, not from actives. A null logo
     * is stored as an empty string; every other field is passed as returned by its getter. The
     * insert does not check for duplicates, so isActiveExist is the way to avoid a second row for
     * the same userid and activeid. Failures, including a null actives, are printed and swallowed.
     */
    public void saveActives(MyActivesListResp actives, int userid) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getWritableDatabase();
                // 执行sql
                String sql = "insert into lorrero_actives(activeid, activename,logo,starttime,endtime,userid,weigroupid,weimgroupid,activestate,activetype,invitestatus,groupname,servertime,hx_groupid,groupid,mlogo,ilogo,quiet) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                Object args[] = {actives.getActiveid(), actives.getActivename(),actives.getLogo()==null?"":actives.getLogo(), actives.getStarttime(), actives.getEndtime(), userid, actives.getWeigroupid(), actives.getWeimgroupid(), actives.getActivestate(),
                        actives.getActivetype(),actives.getInvitestatus(),actives.getGroupname(),actives.getServertime(),actives.getHx_groupid(),actives.getGroupid(),actives.getMlogo(),actives.getIlogo(),actives.getQuiet()};
                db.execSQL(sql, args);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 关闭游标和数据库
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * 根据活动 ID和登录用户的userid 查询群id
     *
     * @param userid
     * @param activeid
     * @return
     */
    public String queryQunid(int userid, int activeid) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String weigroupid = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "select weigroupid from lorrero_actives where userid=? and activeid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userid), String.valueOf(activeid)});

                // weigroupid is read as a String here, while queryToid reads the same column as an
                // int.
                while (cursor.moveToNext()) {
                    weigroupid = cursor.getString(cursor.getColumnIndex("weigroupid"));
                }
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
        }
        return weigroupid;
    }

    /**
     * 判断用户所加入的活动是否存在
     *
     * @param userid
     * @param activeid
     * @return
     */
    public boolean isActiveExist(int userid, int activeid) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * FROM lorrero_actives where userid=? and activeid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userid), String.valueOf(activeid)});

                return cursor.moveToNext() ? true : false;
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
        }
        return false;
    }

    /**
     * 保存群的免打扰
     *
     * @param groupid
     * @return
     */
    public boolean saveDisturbFlag(boolean isDisturb, int groupid) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getWritableDatabase();
                // 执行sql
                String sql = "update lorrero_actives set quiet=? where groupid=?";
                Object args[] = {isDisturb, groupid};
                db.execSQL(sql, args);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                // 关闭游标和数据库
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return true;
    }

    /**
     * 查询群的免打扰
     * @return
     */
    public boolean isDisturb(String groupid) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String sql = "select quiet from lorrero_actives where groupid=?";
                String[] selectionArgs = new String[] { groupid };
                cursor = db.rawQuery(sql, selectionArgs);
                if (null != cursor) {
                    while (cursor.moveToNext()) {

                        return cursor.getInt(0) == 1 ? true : false;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
        return false;
    }

    /**
     * 查询用户的所有活动
     *
     * @return
     */
    public List<Map<String, Object>> queryMyActives(int userid) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // The current time is taken once, before the query, so every row is compared with the same
        // instant.
        Date date = new Date();
        List<Map<String, Object>> friendList = new ArrayList<Map<String, Object>>();
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * FROM lorrero_actives where userid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userid)});

                while (cursor.moveToNext()) {
                    Map<String, Object> items = new HashMap<String, Object>();
                    items.put("logo", cursor.getString(cursor.getColumnIndex("logo")));
                    items.put("name", cursor.getString(cursor.getColumnIndex("activename")));
                    items.put("activeid", cursor.getInt(cursor.getColumnIndex("activeid")));
                    items.put("starttime", cursor.getInt(cursor.getColumnIndex("starttime")));
                    items.put("endtime", cursor.getInt(cursor.getColumnIndex("endtime")));
                    items.put("endtime", cursor.getInt(cursor.getColumnIndex("endtime")));
                    items.put("activestate", cursor.getInt(cursor.getColumnIndex("activestate")));
                    items.put("activetype", cursor.getInt(cursor.getColumnIndex("activetype")));
                    items.put("invitestatus", cursor.getInt(cursor.getColumnIndex("invitestatus")));
                    // getTime is in milliseconds, so dividing by 1000 compares it in seconds
                    // against endtime. isEnd is 0 once the current second is past endtime and 1
                    // otherwise, so 0 means ended. For example, with now at 2000 s, endtime 1500
                    // gives 0, and endtime 2000 gives 1 because the test is strictly greater.
                    if ((date.getTime() / 1000) > cursor.getInt(cursor.getColumnIndex("endtime"))) {
                        items.put("isEnd", 0);
                    } else {
                        items.put("isEnd", 1);
                    }
                    friendList.add(items);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }

            return friendList;
        }
    }

    /**
     * Removes every activity row stored for userId; when none exist nothing changes. Errors are
     * printed and not reported to the caller.
     */
    public void delete(int userId) {
        SQLiteDatabase db = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                db.execSQL("delete from lorrero_actives where userid=?", new String[]{String.valueOf(userId)});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    // 根据用户id 查询用户所加入的活动
    public List<MyActivesListResp> getActivityAll(int userId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        List<MyActivesListResp> Actievlist = new ArrayList<MyActivesListResp>();
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * FROM lorrero_actives where userid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userId)});

                while (cursor.moveToNext()) {
                    MyActivesListResp actives = new MyActivesListResp();
                    actives.setActiveid(cursor.getInt(cursor.getColumnIndex("activeid")));
                    actives.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
                    actives.setMlogo(cursor.getString(cursor.getColumnIndex("mlogo")));
                    actives.setIlogo(cursor.getString(cursor.getColumnIndex("ilogo")));
                    actives.setQuiet(cursor.getInt(cursor.getColumnIndex("quiet")));
                    actives.setActivename(cursor.getString(cursor.getColumnIndex("activename")));
                    actives.setStarttime(cursor.getInt(cursor.getColumnIndex("starttime")));
                    actives.setEndtime(cursor.getInt(cursor.getColumnIndex("endtime")));
                    Actievlist.add(actives);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return Actievlist;
        }
    }

    /**
     * 根据用户的登录ID 和活动ID 进行查询里面的信息
     *
     * @param userid
     * @param competeID
     * @return
     */
    public MyActivesListResp queryToid(int userid, int competeID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        MyActivesListResp actives = new MyActivesListResp();
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * FROM lorrero_actives where userid=? and activeid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userid), String.valueOf(competeID)});
                while (cursor.moveToNext()) {

                    actives.setActiveid(cursor.getInt(cursor.getColumnIndex("activeid")));
                    actives.setActivename(cursor.getString(cursor.getColumnIndex("activename")));
                    actives.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
                    actives.setStarttime(cursor.getInt(cursor.getColumnIndex("starttime")));
                    actives.setEndtime(cursor.getInt(cursor.getColumnIndex("endtime")));
                    actives.setWeigroupid(cursor.getInt(cursor.getColumnIndex("weigroupid")));
                    actives.setWeimgroupid(cursor.getInt(cursor.getColumnIndex("weimgroupid")));
                    actives.setActivestate(cursor.getInt(cursor.getColumnIndex("activestate")));
                    actives.setActivetype(cursor.getInt(cursor.getColumnIndex("activetype")));
                    actives.setInvitestatus(cursor.getInt(cursor.getColumnIndex("invitestatus")));

                    // Returning here still runs finally, so the cursor and handle are closed
                    // before the filled object reaches the caller.
                    return actives;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            // 没有查到对应的活动
            return null;
        }
    }

}
