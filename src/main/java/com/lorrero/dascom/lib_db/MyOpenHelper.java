package com.lorrero.dascom.lib_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.lib_db.dao.db.DaoMaster;

/**
 * Open helper on the app's database file; tables are created by DaoMaster.OpenHelper.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
