/*
 * Stores and reads saved logins in the lorrero_logins table, one row per insert, holding a user
 * id, user name, password and an integer login time. Each method takes the lock on the inherited
 * dbhelper, opens its own database handle, runs one insert, update or query, and closes the cursor
 * and handle in finally. The usual flow is: insert a row with saveLoginUser, check for it with
 * queryUserid, change time or password with the update methods, and read the newest rows back
 * sorted by time descending. Errors are printed and swallowed; reads then return false or null.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.entity.userdInfo;
import com.lorrero.dascom.module.db.LoginUserModel;

import java.util.ArrayList;
import java.util.List;

public class Logindb extends Rootdb{

    public Logindb(Context ctx) {
        super(ctx);
    }
    //存储登录的用户的信息
    public void saveLoginUser(RespUserLogin loginUser ,String passworld , int time){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // The open, statement and close run as one unit against every other method here, because
        // each one locks the same dbhelper object before touching the database.
        synchronized (dbhelper) {
            try {
                db = dbhelper.getWritableDatabase();
                //执行sql
                String sql = "INSERT INTO lorrero_logins (userid, username,passworld ,time) VALUES(?,?,?,?)";
                // time is stored as given; the read methods sort on it descending, so a larger
                // value counts as a more recent login.
                Object args[] = {loginUser.getUserid(), loginUser.getUsername(),passworld,time};
                System.out.println("执行保存的用户信息"+loginUser.getUsername());
                //执行添加语句
                db.execSQL(sql, args);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                //关闭游标和数据库
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }
    }
    //根据userid查询
    public boolean queryUserid(int userid){
        Cursor cursor = null;
        SQLiteDatabase db = null;
        boolean isEmpty = false;
        synchronized (dbhelper){
          try{
              db = dbhelper.getReadableDatabase();
               cursor = db.rawQuery("SELECT * FROM lorrero_logins where userid=?",new String[]{String.valueOf(userid)});
                while (cursor.moveToFirst()){
                    return true;
                }
          }catch (Exception e){
              e.printStackTrace();
          }finally {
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
    //更新登录用户的登录时间
    public void updateLogintime(int logintime, int userid ){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getWritableDatabase();
                String seleteSql = "SELECT * from lorrero_logins where userid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userid)});
                if(cursor.moveToFirst()){
                    // Both values are ints joined into the SQL text, so only digits reach it; for
                    // example logintime 1700 and userid 5 give "update lorrero_logins set
                    // time=1700 where userid =5".
                    String sql = "update lorrero_logins set time="+logintime+" where userid ="+userid;
                    db.execSQL(sql);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("用户更新信息 异常", "错误的信息");
            } finally {
                if (db != null) {
                    db.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
    /**
     * Does the same check-then-update as updateLogintime but binds both values. userid is a String
     * here, and String.valueOf passes it through unchanged; a null userid becomes the text "null",
     * matches no row and leaves the table untouched.
     */
    public void updateLoginpassworld(String passworld,String userid){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        synchronized (dbhelper) {
            try {
                db = dbhelper.getWritableDatabase();
                String seleteSql = "SELECT * from lorrero_logins where userid=?";
                cursor = db.rawQuery(seleteSql, new String[]{String.valueOf(userid)});
                if(cursor.moveToFirst()){
                    String sql = "update lorrero_logins set passworld=? where userid =?";
                    db.execSQL(sql, new Object[]{passworld, userid});
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("用户更新密码 异常", "错误的信息");
            } finally {
                if (db != null) {
                    db.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
    //获取登录用户的信息
    public ArrayList<userdInfo> getloginUserinfo(){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList<userdInfo> list = new ArrayList<>();
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * from lorrero_logins order by time DESC limit 3";
                cursor = db.rawQuery(seleteSql, null);
                // username is kept outside the loop only for the log line after it, so it ends up
                // holding the last row's name, or null when no rows came back.
                String username = null;
                while (cursor.moveToNext()) {
                    userdInfo userdInfo = new userdInfo();
                    int userid = cursor.getInt(cursor.getColumnIndex("userid"));
                    username = cursor.getString(cursor.getColumnIndex("username"));
                    String passwrod = cursor.getString(cursor.getColumnIndex("passworld"));
                    userdInfo.setUserid(userid);
                    userdInfo.setUsername(username);
                    userdInfo.setPasswrod(passwrod);
                    list.add(userdInfo);
                }
                System.out.println("获取的。。。"+username);
                System.out.println("打印获取集合的信息..."+list);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("获取用户信息 异常", "异常的信息");
                return null;
            } finally {
                if (db != null) {
                    db.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }
    }
    //获取历史数据
    public List<LoginUserModel> getOldUserInfo(){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<LoginUserModel> list = new ArrayList<>();
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * from lorrero_logins order by time DESC limit 3";
                cursor = db.rawQuery(seleteSql, null);
                String username = null;
                while (cursor.moveToNext()) {
                    LoginUserModel loginUserModel = new LoginUserModel();
                    int userid = cursor.getInt(cursor.getColumnIndex("userid"));
                    username = cursor.getString(cursor.getColumnIndex("username"));
                    String passwrod = cursor.getString(cursor.getColumnIndex("passworld"));
                    int time = cursor.getInt(cursor.getColumnIndex("time"));
                    loginUserModel.setUserid(userid);
                    loginUserModel.setUsername(username);
                    loginUserModel.setPassword(passwrod);
                    loginUserModel.setTime(time);
                    list.add(loginUserModel);
                }
                System.out.println("获取的。。。"+username);
                System.out.println("打印获取集合的信息..."+list);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("获取用户信息 异常", "异常的信息");
                return null;
            } finally {
                if (db != null) {
                    db.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }
    }
    //获取最后登录的用户信息
    public userdInfo getlastloginUserinfo(){
        SQLiteDatabase db = null;
        Cursor cursor = null;
        userdInfo userdInfo = new userdInfo();
        synchronized (dbhelper) {
            try {
                db = dbhelper.getReadableDatabase();
                String seleteSql = "SELECT * from lorrero_logins order by time DESC limit 1";
                cursor = db.rawQuery(seleteSql, null);
                // Because of limit 1, this loop body runs at most once.
                while (cursor.moveToNext()) {
                    int userid = cursor.getInt(cursor.getColumnIndex("userid"));
                    String username = cursor.getString(cursor.getColumnIndex("username"));
                    String passwrod = cursor.getString(cursor.getColumnIndex("passworld"));
                    userdInfo.setUserid(userid);
                    userdInfo.setUsername(username);
                    userdInfo.setPasswrod(passwrod);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("获取用户信息 异常", "异常的信息");
                return null;
            } finally {
                if (db != null) {
                    db.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return userdInfo;
        }
    }



}
