/*
 * Wraps one SQLite file with a fixed default name for table-level work: callers pass CREATE
 * statements to createTable, then insert, modify, query and del rows by table name. Every
 * operation shares the cached db handle and reopens it through getWritableDatabase when it is null
 * or closed, so calls still work after close(). onCreate only caches the handle and creates
 * nothing, so tables exist only once createTable has run. onUpgrade drops every user table when
 * the version rises and leaves recreating them to the caller.
 */
package com.caltario.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * 数据库操作类
 * 
 **/
class DatabaseHelperUtil extends SQLiteOpenHelper {
	private static final String defaultDB_Name = "defdb.db";// 本地 默认数据库 名称
	/**
	 * Handle shared by every method; after close() it stays non-null but closed, which each isOpen
	 * check detects.
	 */
	private SQLiteDatabase db;

	public static String getDefaultdbName() {
		return defaultDB_Name;
	}

	public DatabaseHelperUtil(Context context, int version) {// 创建数据库
		super(context, defaultDB_Name, null, version);
	}

	public File getDefaultDBFile(Context context) {
		return context.getDatabasePath(DatabaseHelperUtil.getDefaultdbName());
	}

	/**
	 * 创建表
	 * 
	 * @param createSQls
	 *            建表语句
	 */
	public boolean createTable(String[] createSQls) {
		// Statements run in array order and the first failure returns false; earlier statements
		// stay applied, since no transaction wraps them.
		try {
			if (this.db == null || !this.db.isOpen()) {
				db = this.getWritableDatabase();
			}
			for (String createSQL : createSQls) {
				db.execSQL(createSQL);
			}
		} catch (SQLException e) {
			Log.e("创建数据表错误", e.getMessage());
			e.printStackTrace();
			return false;
		} catch (NullPointerException e) {
			Log.e("创建数据表错误-请确认Context是否有效", e.getMessage());
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			Log.e("未知错误-E", e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedb) {
		db = sqlitedb;
	}

	/**
	 * 在指定 表 中插入数据.
	 * 
	 * @param tableName
	 *            表名
	 * @param data
	 *            要插入的记录
	 */
	public long insert(String tableName, ContentValues data) throws Exception {
		try {
			if (db == null || !db.isOpen()) {
				db = this.getWritableDatabase();
			}
			long danya = -1;
			// return value of insert method: returns the row ID of the
			// newly inserted row, or -1 if an error occurred
			danya = db.insert(tableName, null, data);
			// SQLiteDatabase.insert reports failure as -1 instead of throwing, so it is turned
			// into an exception here; callers get either a valid row ID or a thrown error.
			if (danya == -1) {
				throw new RuntimeException();
			}
			return danya;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 在指定的 表 中修改数据.
	 * 
	 * @param tableName
	 *            表名
	 * @param item
	 *            要修改的字段名
	 * @param id
	 *            要修改的项
	 * @param values
	 *            字段对应的值
	 */
	public int modify(String tableName, String item, int id, ContentValues values) {
		if (db == null || !db.isOpen()) {
			db = this.getWritableDatabase();
		}
		try {
			// item is a column name placed into the WHERE text while id is bound as an argument:
			// item "id" and id 5 give "id=?" with {"5"}. Returns the changed row count, 0 if
			// nothing matched, or -1 when update throws.
			return db.update(tableName, values, item + "=?", new String[] { String.valueOf(id) });
		} catch (Exception e) {
			Log.e("修改数据出错", e.getMessage());
			return -1;
		}
	}

	/**
	 * 从 指定表 中查询.
	 * 
	 * @param tableName
	 *            表名
	 */
	public ArrayList<String[]> query(String tableName) {
		if (db == null || !db.isOpen()) {
			db = this.getWritableDatabase();
		}
		try {
			Cursor cursor = db.query(tableName, null, null, null, null, null, null);
			try {
				return converCursorToList(cursor);
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("查询数据出错", e.getMessage());
		}
		return null;
	}

	/**
	 * Reads from the cursor's current position to the end, one String[] per row sized to the
	 * column count; 3 rows of 2 columns give 3 arrays of length 2. The cursor is left open, which
	 * is why query closes it in finally.
	 */
	public static ArrayList<String[]> converCursorToList(Cursor cursor) {
		ArrayList<String[]> result = new ArrayList<String[]>();
		while (cursor.moveToNext()) {
			String[] tmpRes = new String[cursor.getColumnCount()];
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				tmpRes[i] = cursor.getString(i);
			}
			result.add(tmpRes);
		}

		return result;
	}

	/**
	 * 从指定的 表 中删除数据.
	 * 
	 * @param tableName
	 *            表名
	 * @param item
	 *            哪一项。全部时 传null
	 * @param id
	 *            对应的值
	 */
	public int del(String tableName, String item, Integer id) {
		if (db == null || !db.isOpen()) {
			db = this.getWritableDatabase();
		}
		try {
			// A null item deletes every row and ignores id; otherwise only rows whose item column
			// equals id go.
			if (item == null) {
				return db.delete(tableName, null, null);
			}
			return db.delete(tableName, item + "=?", new String[] { String.valueOf(id) });
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * 关闭
	 */
	@Override
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedb, int oldVersion, int newVersion) {

		Cursor tabelCursor = sqlitedb.rawQuery("select name from sqlite_master where type='table' and name!='sqlite_sequence' and name!='android_metadata' order by name;", null);

		while (tabelCursor.moveToNext()) {
			String tableName = tabelCursor.getString(0);
			Log.e("表名-----------", tableName + "," + oldVersion + "->" + newVersion);
			// Quoting lets names with spaces or keywords drop too; nothing is recreated here, so
			// all stored data is gone until createTable runs again.
			String sql_drop = "drop table if exists '" + tableName + "'";
			sqlitedb.execSQL(sql_drop);
		}
		tabelCursor.close();
	}

}
