/*
 * Reads and writes per-user health records in the data table through one writable SQLite
 * connection, opened at construction and shared by every method. Each row maps to an
 * ActivityRecord built from the same eight columns; the queries select one calendar day, an
 * inclusive range, the latest row or all rows for a user. saveData upserts by user and date,
 * writing only non-negative fields. Callers normally reach it through getInstance, which keeps one
 * lazily created object in a static field.
 */
package drarebex.blelib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import drarebex.blelib.model.ActivityRecord;
import drarebex.blelib.utils.LogUtils2;

/**
 * Sql直接存取健康数据
 *
 */
public class HealthDataDao {
    private  DatabaseHelper dbHelper;
    /**
     * Opened once in the constructor; close() ends it for all methods of this object.
     */
    private SQLiteDatabase database;
    public static HealthDataDao instance;

    /**
     * Creates the object on the first call and stores it; later calls return the stored object and
     * ignore their context argument.
     */
    public  static HealthDataDao getInstance(Context context) {
        HealthDataDao inst = instance;
        if (inst == null) {
            inst = new HealthDataDao(context);
            instance = inst;
        }
        return inst;
    }


    /**
     * getWritableDatabase makes the helper create or upgrade the schema before any query here
     * runs.
     */
    public HealthDataDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * 查询传入日期的数据
     */
    public ArrayList<ActivityRecord> selectData(String userId, int year, int month, int day){
        Calendar calendar=Calendar.getInstance();
        // Calendar months are zero-based, so month 3 becomes index 2; hour, minute and second are
        // zeroed to start at the day's first moment.
        calendar.set(year,month-1,day, 0,0, 0);
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat( "");
        String start=simpleDateFormat.format(calendar.getTime());
        // Adding 24 hours moves to the next day's start, which becomes the upper bound.
        calendar.add(Calendar.HOUR_OF_DAY,24);
        String end=simpleDateFormat.format(calendar.getTime());
        // Stored dates and both bounds are compared as integers: a row matches when start < date
        // <= end, so a row stamped exactly at the start is excluded and one at the next day's
        // start is included.
        String sql = "select * from "
                +"data"
                +" WHERE "
                +"user_id"+"=?"
                +" and "
                +"cast("+"date"+" as int) > ?"
                +" and "
                +" cast("+"date"+" as int) <= ?";
        String[] selectionArgs = {userId,start,end};

        Cursor cursor=database.rawQuery(sql, selectionArgs);

        ArrayList<ActivityRecord> list =new ArrayList<ActivityRecord>();


        // Each row becomes one ActivityRecord; no match yields an empty list, never null.
        while(cursor.moveToNext())
        {
            ActivityRecord record=new ActivityRecord(
                    cursor.getString( cursor
                    .getColumnIndex("date")),
                    cursor.getInt( cursor
                        .getColumnIndex("step")),
                    cursor.getInt( cursor
                            .getColumnIndex("type")),
                    cursor.getInt( cursor
                            .getColumnIndex("heart_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("resting_heart_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("systolic_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("diastolic_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("sleep_move")));
            list.add(record);
        }
        cursor.close();
        // Sorted in Java after reading, since the query has no ORDER BY.
        Collections.sort(list,ActivityRecord.COMPARATOR);
        return list;
    }

    /**
     * Unlike selectData, the bounds are passed through as strings, both ends are inclusive, and
     * the result keeps the database's row order without sorting.
     */
    public ArrayList<ActivityRecord> selectDataTime(String userId, String start, String end){
        // The date column goes through a text cast and then an integer cast, while the bound
        // arguments are cast to integers, so matching is numeric.
        String sql = "SELECT * FROM "+"data"
                +" WHERE "
                +"cast(cast("+"date"+" AS CHAR(2)) as int )"
                +">=  "+"cast(? as int)"
                +" and "
                +" cast(cast("+"date"+" AS CHAR(2)) as int )"
                +"<=  "+"cast(? as int)" +
                " and "
                +"user_id" + "=?";

        LogUtils2.e("SQL", sql);
        Cursor cursor=database.rawQuery(sql, new String[]{start, end, userId});
        ArrayList<ActivityRecord> list =new ArrayList<ActivityRecord>();
        while (cursor.moveToNext())
        {
            ActivityRecord record=new ActivityRecord(
                    cursor.getString( cursor
                            .getColumnIndex("date")),
                    cursor.getInt( cursor
                            .getColumnIndex("step")),
                    cursor.getInt( cursor
                            .getColumnIndex("type")),
                    cursor.getInt( cursor
                            .getColumnIndex("heart_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("resting_heart_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("systolic_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("diastolic_value")),
                    cursor.getInt( cursor
                            .getColumnIndex("sleep_move")));
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /**
     *查询主表最新的一条记录
     */
    public ActivityRecord selectLastData(String userId){
        String selection = "user_id"+" = ? ";
        String[] selectionArgs = {userId};
        // Ordered by date ascending by default, so the last cursor row holds this user's greatest
        // date.
        Cursor cursor = database.query(
                "data",
                null,  // 查询所有列
                selection,                                // WHERE 子句
                selectionArgs,                            // 并替换 ? 占位符
                null,                                     // 不聚合数据
                null,                                     // 不过滤聚合数据
                "date"                                    // 排序方式
        );
        ActivityRecord record=null;
        // moveToLast returns false when no row matches, leaving the result null.
        if( cursor.moveToLast()){
            record=new ActivityRecord(
                    cursor.getString(cursor
                            .getColumnIndex("date")),
                    cursor.getInt(cursor
                            .getColumnIndex("step")),
                    cursor.getInt(cursor
                            .getColumnIndex("type")),
                    cursor.getInt(cursor
                            .getColumnIndex("heart_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("resting_heart_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("systolic_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("diastolic_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("sleep_move")));

        }
        cursor.close();
        return  record;
    }

 /*
 获取用户所有数据
  */
    public ArrayList<ActivityRecord> selectAllData(String userId){
        String selection = "user_id"+" = ? ";
        String[] selectionArgs = {userId};
        // No order is given, so rows come in whatever order SQLite returns them.
        Cursor cursor = database.query(
                "data",
                null,  // 查询所有列
                selection,                                // WHERE 子句
                selectionArgs,                            // 并替换 ? 占位符
                null,                                     // 不聚合数据
                null,                                     // 不过滤聚合数据
                null                                    // 排序方式
        );
        ArrayList<ActivityRecord> list =new ArrayList<ActivityRecord>();
        while (cursor.moveToNext())
        {
            ActivityRecord record=new ActivityRecord(
                    cursor.getString(cursor
                            .getColumnIndex("date")),
                    cursor.getInt(cursor
                            .getColumnIndex("step")),
                    cursor.getInt(cursor
                            .getColumnIndex("type")),
                    cursor.getInt(cursor
                            .getColumnIndex("heart_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("resting_heart_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("systolic_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("diastolic_value")),
                    cursor.getInt(cursor
                            .getColumnIndex("sleep_move")));
            list.add(record);
        }
        cursor.close();
        return  list;
    }

    /**
     * 存储ActivityRecord
     * 数据表中有相同的日期就更新
     */
    public boolean saveData(String userId, ActivityRecord record) {
        boolean sucess = false;
        String selection = "date"+" = ? and "
                +"user_id" +" = ? ";
        // The same selection and arguments are reused by the update below, so the existence check
        // and the write target the same user and date.
        String[] selectionArgs = {record.getDate(),userId};
        Cursor cursor = database.query(
                "data",
                new String[]{"date", "user_id"},  // 只查询date, user_id
                selection,                                // WHERE 子句
                selectionArgs,                            // 并替换 ? 占位符
                null,                                     // 不聚合数据
                null,                                     // 不过滤聚合数据
                null                                      // 排序方式
        );
        ContentValues values = new ContentValues();
        values.put("user_id",userId);
        values.put("date", record.getDate());
        // Negative fields are left out of values: an update keeps the stored column unchanged and
        // an insert leaves it unset. For example a record with step 500 and heart value -1 changes
        // only step on an existing row.
        if(record.getStep()>=0)
            values.put("step",record.getStep());
        if(record.getType()>=0)
            values.put("type",record.getType());
        if(record.getHeartValue()>=0)
            values.put("heart_value",record.getHeartValue());
        if(record.getRestingHeartValue()>=0)
            values.put("resting_heart_value",record.getRestingHeartValue());
        if(record.getSystolicValue()>=0)
            values.put("systolic_value",record.getSystolicValue());
        if(record.getDiatolicValue()>=0)
            values.put("diastolic_value",record.getDiatolicValue());
        if(record.getSleepMove()>=0)
            values.put("sleep_move",record.getSleepMove());
        try{
            long rlt;

            if( cursor!=null && cursor.getCount()>0){//当前日期有数据，就更新
                rlt=database.update(
                        "data",// 要更新的表
                        values, //  值
                        selection, //  WHERE 子句
                        selectionArgs // 并替换 ? 占位符
                );
            }else{//不存在就插入
                rlt=database.insert("data", null, values);
            }
            // update returns the number of rows changed and insert the new row id or -1 on
            // failure, so any positive result counts as success.
            if(rlt>0){
                sucess = true;
            }
        }catch (Exception e){
            // Any exception is printed and reported only as a false return.
            e.printStackTrace();
        }finally {
            // The cursor is closed on every path, including after an exception.
            if(cursor!=null)
                cursor.close();
        }
        return sucess;
    }

    /**
     * 删除数据表中传入日期的数据
     */
    public void deleteData (String userId, String data) {
        // Removes at most one row per call given the unique user and date index; the second
        // parameter holds the date string.
        String selection = "date" + " = ? and "
                +"user_id" +" = ? ";
        String[] selectionArgs = { data ,userId};
        database.delete("data", selection, selectionArgs);
    }

    /**
     * 删除数据表所有的数据
     */
    public void deleteAllData () {
       // A null where clause deletes every row for every user; the table itself stays.
       database.delete("data", null, null);
    }


    /**
     * 删除数据库表
     */
    public void droptable(String tablename){
        // IF EXISTS makes dropping an absent table a no-op; the name is concatenated because table
        // names cannot be bound as arguments.
        database.execSQL("DROP TABLE IF EXISTS " + tablename);
    }

    /**
     * 数据库关闭
     */
    public void close(){
        // Closes the connection that every method of this object shares.
        database.close();
    }

	/*
		新接口调用的方法
	 */
    public List<ActivityRecord> getHealthSport(String userId, int year, int month, int day) {

        // Delegates to selectData on the static instance rather than on this object, so it uses
        // the object created by getInstance.
        return instance.selectData(userId, year, month, day);
    }
}
