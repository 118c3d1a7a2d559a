/*
 * Opens one shared SQLite database, defdb.db at schema version 49, and offers insert, update,
 * query and delete helpers over it. getInstance keeps a single helper bound to the application
 * context. Each helper opens the writable database on demand into the shared db field and closes
 * it before returning, so no connection stays open between calls. Tables are created from the
 * asset schema/schema.sql and upgraded by running one asset script per version step.
 */
package com.lorrero.dascom.util;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class DatabaseHelperUtil extends SQLiteOpenHelper {
	private boolean flag;
	public SQLiteDatabase db;
	private Context context;
	// 数据库定义
	public static String getDefaultdbName() {
		return "defdb.db";
	}

	private static DatabaseHelperUtil mInstance;

	private DatabaseHelperUtil(Context context) {
		super(context, getDefaultdbName(), null, 49);
		this.context = context;
	}

	public static synchronized DatabaseHelperUtil getInstance(Context context) {
		// Use the application context, which will ensure that you
		// don't accidentally leak an Activity's context.
		if (mInstance == null) {
			mInstance = new DatabaseHelperUtil(context.getApplicationContext());
		}
		return mInstance;
	}

	public File getDefaultDBFile(android.content.Context mContext) {
		File dbfile = mContext.getDatabasePath(getDefaultdbName());
		return dbfile;
	}

	/**
	 * 新增
	 */
	public long insert(String tableName, ContentValues content) throws Exception {

		long r = 0;
		try {
			if ((db == null) || !db.isOpen()) {
				db = DatabaseHelperUtil.this.getWritableDatabase();
			}
			r = db.insert(tableName, null, content);
			// insert失败的话，是返回-1，如果需要回滚事务，需要抛出异常，直接在这里抛出异常
			if (r == -1) {
				throw new RuntimeException();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (db != null)
				db.close();
		}

		return r;
	}

	/**
	 * 修改
	 */
	public int modify(String tableName, String pkName, int id, ContentValues content) {
		int i = 0;
		if ((db == null) || !db.isOpen()) {
			db = DatabaseHelperUtil.this.getWritableDatabase();
		}
		try {
			i = db.update(tableName, content, pkName + "=?", new String[] {
					String.valueOf(id)
			});
		} catch (Exception e) {
			// On any error the update returns -1 instead of a row count.
			Log.e("修改数据出错", e.getMessage());
			i = -1;
		} finally {
			close();
		}

		return i;
	}

	/**
	 * 查询
	 */
	public ArrayList<String[]> query(String tableName) {
		Cursor c = null;
		try {
			if ((db == null) || !db.isOpen()) {
				db = DatabaseHelperUtil.this.getWritableDatabase();
			}
			c = db.query(tableName, null, null, null, null, null, null);
			// Returns an empty list for an empty table and null if the query fails, so callers
			// must handle both cases.
			return converCursorToList(c);
		} catch (Exception e) {
			Log.e("查询数据出错", e.getMessage());
		} finally {
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
		return null;
	}

	// 把一个cursor转换为list-数组
	public static ArrayList<String[]> converCursorToList(Cursor cursor) {
		ArrayList<String[]> result = new ArrayList<String[]>();
		while (cursor.moveToNext()) {
			String[] str = new String[cursor.getColumnCount()];
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				// Every column is read as text, so numbers come back in string form and SQL NULL
				// as null; the cursor is left for the caller to close.
				str[i] = cursor.getString(i);

			}
			result.add(str);
		}
		return result;
	}

	/**
	 * 删除
	 */
	public int del(String tablename, String pkName, Integer id) {
		int i = 0;
		if ((db == null) || !db.isOpen()) {
			db = DatabaseHelperUtil.this.getWritableDatabase();
		}
		try {
			// A null pkName deletes every row in the table and returns how many were removed.
			if (pkName == null) {
				i = db.delete(tablename, null, null);
			} else {
				i = db.delete(tablename, pkName + "=?", new String[] {
						String.valueOf(id)
				});
			}
		} catch (Exception e) {
			i = -1;
			e.printStackTrace();
		} finally {
			close();
		}
		return i;
	}

	/**
	 * 关闭
	 */
	@Override
	public void close() {
		// Only the db field is closed; the base class's close is not called.
		if ((db != null) && db.isOpen()) {
			db.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			Config.oldVersion = oldVersion;
			flag = checkColumnExists2(db);
			Log.e("LI", flag + "");
			Config.oldVersion = oldVersion;
			// For example, upgrading from 46 to 49 runs update46_47.sql, update47_48.sql and
			// update48_49.sql in order. The one exception is version 46, where all steps are
			// skipped if lorrero_competetasks already has isreadtask.
			if (oldVersion == 46) {
				if (flag) {

				} else {
					int changeCnt = newVersion - oldVersion;
					for (int i = 0; i < changeCnt; i++) {
						String schemaName = "update" + (oldVersion + i) + "_" + (oldVersion + i + 1) + ".sql";
						executeSchema(db, schemaName);
					}
				}
			} else {
				int changeCnt = newVersion - oldVersion;
				for (int i = 0; i < changeCnt; i++) {
					String schemaName = "update" + (oldVersion + i) + "_" + (oldVersion + i + 1) + ".sql";
					executeSchema(db, schemaName);
				}
			}
		}
	}

	private void executeSchema(SQLiteDatabase db, String schemaName) {
		String sql = "";
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("schema/" + schemaName)));
			String str = "";
			// Lines are joined with no separator, and a statement runs when a line ends in ';'
			// after every ';' is removed. Script lines therefore need their own spacing where
			// tokens meet, and any text after the last ';' never runs.
			while ((str = in.readLine()) != null) {
				sql += str;
				if (str.trim().endsWith(";")) {
					db.execSQL(sql.replace(";", ""));
					sql = "";
				}
			}
		} catch (IOException e) {
			// A missing asset is only logged, so that step is skipped; SQL errors are not caught
			// and propagate to the caller.
			Log.e("db-error", e.toString());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.db = db;
		executeSchema(db, "schema.sql");
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The base class rejects downgrades by throwing, so an older build cannot open a newer
		// database.
		super.onDowngrade(db, oldVersion, newVersion);
	}

	private boolean checkColumnExists2(SQLiteDatabase db) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// rawQuery throws if the table or column is missing, and the catch turns that absence
			// into false.
			cursor = db.rawQuery("select isreadtask from lorrero_competetasks", null);
			Log.e("LI", cursor + "");
			result = true;
		} catch (Exception e) {
			result = false;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}
}
