/*
 * Base class that holds a helper obtained in the constructor and a shared db field, which create
 * and delete reopen for writing when it is absent or closed. Both methods lock the helper and
 * close db in finally, so each call works on a newly opened connection.
 */
package com.lorrero.dascom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.util.DatabaseHelperUtil;

public class Rootdb {

	public DatabaseHelperUtil dbhelper = null;
	public SQLiteDatabase db;

	public Rootdb(Context context) {
		dbhelper = DatabaseHelperUtil.getInstance(context);
	}

	public void create(String tablename, ContentValues contentValues)
			throws Exception {
		synchronized (dbhelper) {
			try {
				if (db == null || (db != null && !db.isOpen())) {
					db = dbhelper.getWritableDatabase();
				}
				// An insert result of -1 is turned into an exception, and the catch block prints
				// it and rethrows it to the caller.
				if (db.insert(tablename, null, contentValues) == -1) {
					throw new RuntimeException();
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			} finally {
				db.close();
			}
		}
	}

	/**
	 * 删除数据
	 * 
	 * @param tablename
	 * @param tbPkName
	 * @param tbPkValue
	 */
	public void delete(String tablename, String tbPkName, Integer tbPkValue) {
		synchronized (dbhelper) {
			if (db == null || (db != null && !db.isOpen())) {
				db = dbhelper.getWritableDatabase();
			}
			try {

				// A null column name deletes every row of the table. Otherwise the value is
				// compared as a string, and a null tbPkValue becomes the text "null".
				if (tbPkName == null) {
					db.delete(tablename, null, null);
				} else {
					db.delete(tablename, tbPkName + "=?", new String[] { String
							.valueOf(tbPkValue) });
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
			}
		}
	}

	/**
	 * 关闭
	 * 
	 */
	public void closedb() {
		// This closes the shared helper itself, so any later access through it has to reopen a
		// database.
		synchronized (dbhelper) {
			dbhelper.close();
		}
	}

}
