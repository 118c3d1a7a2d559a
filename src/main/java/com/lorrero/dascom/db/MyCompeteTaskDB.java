/*
 * Reads and writes local competition-task records in two SQLite tables through the dbhelper
 * inherited from Rootdb. Rows in lorrero_competetasks are matched on some mix of taskid, belongid,
 * userid and gettime. Per-row writes change the isreadtask marker and the state column, and the
 * list queries turn each row into a map keyed by column name. Rows in lorrero_compete_newpoptasks
 * are matched on userid, belongid, taskid and taskname and carry an isfirstseek text flag. No
 * insert method checks for an existing row, so a caller that wants one row per key should test
 * with isExistReadTask or isNewPopExist first and use the matching update method when a row is
 * already there.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.resp.CompeteTaskListResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Data access for the lorrero_competetasks and lorrero_compete_newpoptasks tables. Every method locks
 * on the shared dbhelper, so calls from different threads run one at a time, and each call closes
 * its database handle before returning.
 */
public class MyCompeteTaskDB extends Rootdb {
    public MyCompeteTaskDB(Context context) {
        super(context);
    }

    public void saveTasks(CompeteTaskListResp itemTask) {
    }

    /**
     * Returns every row of lorrero_competetasks in _id order, one map per row with string values,
     * and an empty list when the table is empty. Any exception gives null instead, so a caller
     * must tell null apart from an empty list. Unlike queryCompeteTask, these maps have no state,
     * endtime or isreadtask entry.
     */
    public ArrayList<Map<String, Object>> queryTask() {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getReadableDatabase();
                // The transaction is marked successful only after the whole loop has run, and the
                // finally block always ends it before the handle is closed.
                db.beginTransaction();
                ArrayList<Map<String, Object>> taskList = new ArrayList<Map<String, Object>>();
                String sql = "select * from lorrero_competetasks order by _id asc";
                cursor = db.rawQuery(sql, new String[]{});
                while (cursor.moveToNext()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // getString yields null for an SQL NULL. getColumnIndex returns -1 for a
                    // column the table lacks, and reading index -1 throws, which ends in the catch
                    // and a null result.
                    String taskid = cursor.getString(cursor
                            .getColumnIndex("taskid"));
                    String userid = cursor.getString(cursor
                            .getColumnIndex("userid"));
                    String starttime = cursor.getString(cursor
                            .getColumnIndex("starttime"));
                    String gettime = cursor.getString(cursor
                            .getColumnIndex("gettime"));
                    String endtime = cursor.getString(cursor
                            .getColumnIndex("endtime"));
                    String state = cursor.getString(cursor
                            .getColumnIndex("state"));
                    String completion = cursor.getString(cursor
                            .getColumnIndex("completion"));
                    String taskname = cursor.getString(cursor
                            .getColumnIndex("taskname"));
                    String rewardnum = cursor.getString(cursor
                            .getColumnIndex("rewardnum"));
                    String description = cursor.getString(cursor
                            .getColumnIndex("description"));
                    String closetime = cursor.getString(cursor
                            .getColumnIndex("closetime"));
                    String belongid = cursor.getString(cursor
                            .getColumnIndex("belongid"));
                    String rewardtype = cursor.getString(cursor
                            .getColumnIndex("rewardtype"));
                    String typeid = cursor.getString(cursor
                            .getColumnIndex("typeid"));
                    String jilijuli = cursor.getString(cursor
                            .getColumnIndex("jilijuli"));
                    String shareurl = cursor.getString(cursor
                            .getColumnIndex("shareurl"));
                    String itemid = cursor.getString(cursor
                            .getColumnIndex("itemid"));
                    map.put("taskid", taskid);
                    map.put("userid", userid);
                    map.put("starttime", starttime);
                    map.put("gettime", gettime);
                    map.put("taskname", taskname);
                    map.put("closetime", closetime);
                    map.put("belongid", belongid);
                    map.put("completion", completion);
                    map.put("rewardnum", rewardnum);
                    map.put("description", description);
                    map.put("rewardtype", rewardtype);
                    map.put("typeid", typeid);
                    map.put("jilijuli", jilijuli);
                    map.put("shareurl", shareurl);
                    map.put("itemid", itemid);
                    taskList.add(map);
                }
                db.setTransactionSuccessful();
                return taskList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // endTransaction runs before close. If an exception skipped
                // setTransactionSuccessful it rolls back, which loses nothing here because the
                // method only reads.
                if (db != null)
                    db.endTransaction();
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
        }
    }


    /**
     * 判断是否存在指定阅读标识的任务
     */
    public boolean hasUnReadTask(String taskId, String belongId,
                                 String userId, String gettime, String ifRead) {
        // True only when at least one row matches all five values, including isreadtask equal to
        // ifRead. For example, ifRead "1" against a stored isreadtask of "0" gives false.
        // moveToFirst is false on an empty result, and an exception also leaves false, so a query
        // error looks the same as no match.
        synchronized (dbhelper) {
            boolean flag = false;
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getReadableDatabase();
                String[] params = new String[]{taskId, belongId, userId, gettime, ifRead};
                String sql = "select * from lorrero_competetasks where taskid=? and belongid=? and userid=? and gettime=? and isreadtask=?";
                cursor = db.rawQuery(sql, params);
                flag = cursor.moveToFirst();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor and the local handle opened above.
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return flag;
        }
    }

    /**
     * 判断当前已阅读task任务是否已被存储
     */
    public boolean isExistReadTask(String taskId, String belongId, String userId, String gettime) {
        // Performs the same lookup as hasUnReadTask without the isreadtask condition. It tells
        // whether a row for these four keys is already stored, which decides between saveReadMark
        // (insert) and updateReadMark (update).
        synchronized (dbhelper) {
            boolean flag = false;
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getReadableDatabase();
                String[] params = new String[]{taskId, belongId, userId, gettime};
                String sql = "select * from lorrero_competetasks where taskid=? and belongid=? and userid=? and gettime=?";
                cursor = db.rawQuery(sql, params);
                flag = cursor.moveToFirst();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return flag;
        }
    }

    /**
     * 查询任务阅读标识
     */
    public String queryReadMark(String taskId, String belongId, String userId, String gettime) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            // "-1" is the result when no row matches or the query throws. A matching row whose
            // isreadtask is NULL gives null, not "-1".
            String isreadtask = "-1";
            try {
                db = dbhelper.getWritableDatabase();
                String[] params = {taskId, belongId, userId, gettime};
                String sql = "select isreadtask from lorrero_competetasks where taskid=? and belongid=? and userid=? and gettime=?";
                cursor = db.rawQuery(sql, params);

                // Only the first row is read. With no ORDER BY, SQLite does not guarantee which
                // row that is when duplicate inserts have left several rows for the same keys.
                if (cursor != null && cursor.moveToNext()) {
                    isreadtask = cursor.getString(cursor.getColumnIndex("isreadtask"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return isreadtask;
        }
    }

    /**
     * 保存是否阅读标识
     */
    public void saveReadMark(String isreadtask, String taskId, String belongId, String userId, String gettime) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                // Inserts a new row that sets only these five columns; every other column takes
                // whatever default the table defines. Calling this twice with the same keys leaves
                // two rows, which both then match the lookups above. A failing insert is printed
                // and swallowed, and the caller gets no signal.
                db = dbhelper.getWritableDatabase();
                Object[] obj = {isreadtask, taskId, belongId, userId, gettime};
                String sql = "insert into lorrero_competetasks(isreadtask, taskid, belongid, userid, gettime) values(?, ?, ?, ?, ?)";
                db.execSQL(sql, obj);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
        }
    }


    /**
     * 更新是否阅读标识
     */
    public boolean updateReadMark(String isreadtask, String taskId, String belongId, String userId, String gettime) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getWritableDatabase();
                // The array order follows the placeholders: the new isreadtask value first, then
                // the four keys of the WHERE clause.
                Object[] obj = {isreadtask, taskId, belongId, userId, gettime};
                String sql = "update lorrero_competetasks set isreadtask=? where taskid=? and belongid=? and userid=? and gettime=?";
                // execSQL does not report how many rows changed, so true means only that no
                // exception was thrown. The result is true even when no row matched and nothing
                // changed.
                db.execSQL(sql, obj);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return false;
        }
    }

    /**
     * 保存任务状态
     */
    public boolean saveTaskState(int state, String taskId, String userId, String gettime) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getWritableDatabase();
                // The int state is bound as an Object through the array, in placeholder order. The
                // WHERE clause has no belongid, so every row sharing taskid, userid and gettime
                // gets the new state, whatever its belongid.
                Object[] obj = {state, taskId, userId, gettime};
                String sql = "update lorrero_competetasks set state=? where taskid=? and userid=? and gettime=?";
                db.execSQL(sql, obj);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return false;
        }
    }

    /**
     * Returns the rows for one belongid and userid in _id order. Unlike queryTask, each map also
     * has state and an Integer isreadtask. The result is empty when nothing matches and null on
     * any exception.
     */
    public ArrayList<Map<String, Object>> queryCompeteTask(String blongid, String muserid) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getReadableDatabase();
                db.beginTransaction();
                ArrayList<Map<String, Object>> taskList = new ArrayList<Map<String, Object>>();
                String sql = "select * from lorrero_competetasks where belongid=? and userid=? order by _id asc";
                cursor = db.rawQuery(sql, new String[]{blongid, muserid});
                while (cursor.moveToNext()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    String taskid = cursor.getString(cursor
                            .getColumnIndex("taskid"));
                    // A NULL taskid is logged as the text "null".
                    Log.e("LI", String.valueOf(taskid));
                    String userid = cursor.getString(cursor
                            .getColumnIndex("userid"));
                    String starttime = cursor.getString(cursor
                            .getColumnIndex("starttime"));
                    String gettime = cursor.getString(cursor
                            .getColumnIndex("gettime"));
                    String endtime = cursor.getString(cursor
                            .getColumnIndex("endtime"));
                    String state = cursor.getString(cursor
                            .getColumnIndex("state"));
                    String completion = cursor.getString(cursor
                            .getColumnIndex("completion"));
                    String taskname = cursor.getString(cursor
                            .getColumnIndex("taskname"));
                    String rewardnum = cursor.getString(cursor
                            .getColumnIndex("rewardnum"));
                    String description = cursor.getString(cursor
                            .getColumnIndex("description"));
                    String closetime = cursor.getString(cursor
                            .getColumnIndex("closetime"));
                    String belongid = cursor.getString(cursor
                            .getColumnIndex("belongid"));
                    String rewardtype = cursor.getString(cursor
                            .getColumnIndex("rewardtype"));
                    String typeid = cursor.getString(cursor
                            .getColumnIndex("typeid"));
                    String jilijuli = cursor.getString(cursor
                            .getColumnIndex("jilijuli"));
                    String shareurl = cursor.getString(cursor
                            .getColumnIndex("shareurl"));
                    String itemid = cursor.getString(cursor
                            .getColumnIndex("itemid"));
                    // getInt turns an SQL NULL into 0, so rows inserted without an isreadtask
                    // value read as 0 here, while queryReadMark returns null for them.
                    Integer isreadtask = cursor.getInt(cursor
                            .getColumnIndex("isreadtask"));

                    map.put("state", state);
                    map.put("taskid", taskid);
                    map.put("userid", userid);
                    map.put("starttime", starttime);
                    map.put("gettime", gettime);
                    map.put("taskname", taskname);
                    map.put("closetime", closetime);
                    map.put("belongid", belongid);
                    map.put("completion", completion);
                    map.put("rewardnum", rewardnum);
                    map.put("description", description);
                    map.put("rewardtype", rewardtype);
                    map.put("typeid", typeid);
                    map.put("jilijuli", jilijuli);
                    map.put("shareurl", shareurl);
                    map.put("itemid", itemid);
                    map.put("isreadtask", isreadtask);
                    taskList.add(map);
                }
                db.setTransactionSuccessful();
                return taskList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (db != null)
                    db.endTransaction();
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * Both statements run in one transaction. If either throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the delete as well, so the table is left as it was.
     */
    public void deleteAndUpdataTask(String userId, String taskId) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getWritableDatabase();
                db.beginTransaction();
                String del = "delete from lorrero_competetasks where userid=? and taskid=? ";
                db.execSQL(del, new String[]{userId, taskId});
                db.execSQL("update lorrero_competetasks set _id = _id-1 where userid=? and taskid=? ", new String[]{userId, taskId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null)
                    db.endTransaction();
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * Builds a string of every row's typeid, each followed by a comma after a leading comma, in
     * _id order. For example, typeids 3 and 7 give ",3,7,", and an empty table gives ",". Because
     * each value has delimiters on both sides, a substring test for ",3," matches only the whole
     * value 3 and not 13. A NULL typeid appears as "null,". The result is null when the query
     * throws.
     */
    public String queryTask2() {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = dbhelper.getReadableDatabase();
                db.beginTransaction();
                String sql = "select * from lorrero_competetasks order by _id asc";
                cursor = db.rawQuery(sql, new String[]{});
                StringBuffer buf = new StringBuffer();
                buf.append(",");
                while (cursor.moveToNext()) {
                    String typeid = cursor.getString(cursor
                            .getColumnIndex("typeid"));
                    buf.append(typeid + ",");
                }
                db.setTransactionSuccessful();
                return buf.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return null;
        }
    }

    /**
     * Removes every row from lorrero_competetasks. It does not touch lorrero_compete_newpoptasks.
     */
    public void deleteTask() {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getWritableDatabase();
                String del = "delete from lorrero_competetasks";
                db.execSQL(del);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * Deletes the row with this _id, then moves every higher _id down by one so the ids stay
     * contiguous. For example, with ids 1 to 5, deleting 3 leaves ids 1, 2, 3 and 4, where the old
     * rows 4 and 5 are now 3 and 4. Both statements share one transaction, so a failure in either
     * leaves all ids as they were. id is an int, so only its decimal digits are concatenated into
     * the SQL.
     */
    public void deleteCertainTask(int id) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                db = dbhelper.getWritableDatabase();
                db.beginTransaction();
                String del = "delete from lorrero_competetasks where _id = "+id;
                db.execSQL(del);
                db.execSQL("update lorrero_competetasks set _id = _id-1 where _id > "+id);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * 记录新弹出活动信息
     */
    public void saveNewPopTasks(String userId, String belongId, String taskId, String taskName, String isfirstSeek) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                // Inserts without checking for an existing row with the same four keys, so a
                // repeated call adds a duplicate. isfirstseek is stored as given, and hasPoped
                // counts only the exact text "true" as set.
                db = dbhelper.getWritableDatabase();
                Object[] obj = {userId, belongId, taskId, taskName, isfirstSeek};
                String sql = "insert into lorrero_compete_newpoptasks(userid,belongid,taskid,taskname,isfirstseek) values(?,?,?,?,?)";
                db.execSQL(sql, obj);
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
    }

    /**
     * 判断新弹出活动是否在本地存储
     */
    public boolean isNewPopExist(String userId, String belongId, String taskId, String taskName) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            boolean flag = false;
            try {
                db = dbhelper.getReadableDatabase();
                String sql = "SELECT * FROM lorrero_compete_newpoptasks where userid=? and belongid=? and taskid=? and taskname=?";
                String[] params = null;
                // String.valueOf turns a null argument into the text "null". A null key therefore
                // never matches an SQL NULL, but does match a stored "null" string.
                params = new String[]{String.valueOf(userId), String.valueOf(belongId), String.valueOf(taskId), String.valueOf(taskName)};
                cursor = db.rawQuery(sql, params);
                // One matching row is enough for true. No matching row, or an exception, leaves
                // false.
                if (cursor.moveToNext()) {
                    flag = true;
                }
                return flag;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return flag;
        }
    }

    /**
     * 判断当前新弹出活动是否为首次弹出
     */
    public boolean hasPoped(String userId, String belongId, String taskId, String taskName) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            boolean flag = false;
            String isFirstSeek = "";
            try {
                db = dbhelper.getReadableDatabase();
                String sql = "SELECT * FROM lorrero_compete_newpoptasks where userid=? and belongid=? and taskid=? and taskname=?";
                String[] params = null;
                params = new String[]{String.valueOf(userId), String.valueOf(belongId), String.valueOf(taskId), String.valueOf(taskName)};
                cursor = db.rawQuery(sql, params);
                // Only the first matching row is read. The flag is true only when isfirstseek is
                // exactly "true", compared case-sensitively: "TRUE" or "1" give false. A NULL
                // column makes equals throw; the catch logs it and the method returns false. No
                // matching row also gives false.
                if (cursor.moveToNext()) {
                    isFirstSeek = cursor.getString(cursor.getColumnIndex("isfirstseek"));
                    flag = isFirstSeek.equals("true") ? true : false;
                }
                return flag;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
                if (db != null)
                    db.close();
            }
            return flag;
        }
    }

    /**
     * 修改是否弹出状态
     */
    public void updateIsFirstSeek(String userId, String belongId, String taskId, String taskName, String isfirstseek) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                // Sets isfirstseek on every row that matches all four keys. When none match,
                // nothing changes and the caller is not told.
                db = dbhelper.getReadableDatabase();
                String sql = "UPDATE lorrero_compete_newpoptasks SET isfirstseek=? WHERE userid=? and belongid=? and taskid=? and taskname=?";
                db.execSQL(sql, new String[]{String.valueOf(isfirstseek), String.valueOf(userId), String.valueOf(belongId),
                        String.valueOf(taskId), String.valueOf(taskName)});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * 更新新弹出活动信息
     */
    public void updateNewPopTasks(String userId, String belongId, String taskId, String taskName, String isfirstseek) {
        synchronized (dbhelper) {
            SQLiteDatabase db = null;
            try {
                // Runs exactly the same UPDATE with the same parameter order as updateIsFirstSeek,
                // so the two methods have the same effect.
                db = dbhelper.getReadableDatabase();
                String sql = "UPDATE lorrero_compete_newpoptasks SET isfirstseek=? WHERE userid=? and belongid=? and taskid=? and taskname=?";
                db.execSQL(sql, new String[]{String.valueOf(isfirstseek), String.valueOf(userId), String.valueOf(belongId), String.valueOf(taskId), String.valueOf(taskName)});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
        }
    }

}
