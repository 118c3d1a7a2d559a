/*
 * Caches health articles in the health_acticles table, with columns _id, content and publish_time,
 * converting to and from ArticleBean. Every method except the constructor locks on the dbhelper
 * inherited from Rootdb, so calls that lock that same object run one at a time. add inserts or
 * updates by _id, and both readers return articles newest first by publish_time: either the latest
 * one or a page older than a given time.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.view.walking.ArticleBean;

import java.util.ArrayList;
import java.util.List;

public class HealthArticleDB extends Rootdb {

    public HealthArticleDB(Context context) {
        super(context);
    }
    @Deprecated
    public void delete(long currentTime){
        // Removes every article published strictly before currentTime, with the time written into
        // the SQL as a number.
        synchronized (dbhelper) {
            String delSql = "delete from health_acticles where publish_time < " + currentTime;

            dbhelper.getWritableDatabase().execSQL(delSql);
        }
    }

    public void add(List<ArticleBean> articleBeans){
        synchronized (dbhelper) {
            if(articleBeans != null && articleBeans.size() != 0){
                SQLiteDatabase db = dbhelper.getWritableDatabase();
                List<ContentValues> cValues = changeValueType(articleBeans);
                for(ContentValues item : cValues){
                    // Upsert by _id: an existing row is updated in place, otherwise one is
                    // inserted, so duplicate ids in the list end with the values of the last one.
                    Cursor cusror = db.query("health_acticles", new String[] {"_id"},
                            "_id=?",
                            new String[] {item.getAsString("_id")}, null, null, null);
                    if(cusror.getCount() >= 1){
                        db.update("health_acticles", item, "_id =?", new String[] {item.getAsString("_id")});
                    }else{
                        db.insert("health_acticles", null, item);
                    }
                    cusror.close();
                }
            }
        }
    }
    private List<ContentValues> changeValueType( List<ArticleBean> articleBeans){
        synchronized (dbhelper) {
            List<ContentValues> cValues = new ArrayList<ContentValues>();
            ContentValues cv;
            for(ArticleBean item : articleBeans){
                cv = new ContentValues();
                cv.put("_id", item.get_id());
                cv.put("content", item.getContent());
                // publish_time is stored as a long so the ORDER BY and < comparisons in the
                // readers compare numbers; a non-numeric string throws NumberFormatException.
                cv.put("publish_time", Long.valueOf(item.getPublish_time()));
                cValues.add(cv);
            }
            return  cValues;
        }
    }
    public ArticleBean getLastAddValue(){
        synchronized (dbhelper) {
            // Only the first row is read, the article with the greatest publish_time; null when
            // the table is empty.
            String selectQuery = "SELECT  * FROM health_acticles ORDER BY publish_time desc";
            Cursor cursor = dbhelper.getReadableDatabase().rawQuery(selectQuery, null);
            ArticleBean aBean = null;
            if (cursor != null && cursor.moveToFirst()) {

                aBean = new ArticleBean(cursor.getString(0),cursor.getString(1),cursor.getLong(2));

            }
            cursor.close();
            return aBean;
        }
    }

    public ArrayList<ArticleBean> getPageData(int currentPage, int pageSize, long time){
        synchronized (dbhelper) {
            SQLiteDatabase db = dbhelper.getReadableDatabase();
            ArrayList<ArticleBean> mData = new ArrayList<ArticleBean>();
            String limit = " limit ";
            // A zero page or page size returns every matching row; otherwise pages are 1-based, so
            // page 3 of size 10 gives limit 20, 10, rows 21 to 30.
            if (currentPage == 0 || pageSize == 0) {
                // 不分页
                limit = "";
            } else {
                int begin = (currentPage - 1) * pageSize;
                limit += begin + ", " + pageSize;
            }
            String sql = "select _id,content,publish_time from health_acticles where publish_time < "+ time + " Order by publish_time desc " + limit;
            Cursor cursor = db.rawQuery(sql, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    ArticleBean map = new ArticleBean(cursor.getString(0), cursor.getString(1), cursor.getLong(2));
                    mData.add(map);
                }
                cursor.close();
            }
            return mData;
        }
    }
}
