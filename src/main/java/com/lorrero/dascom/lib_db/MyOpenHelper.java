package com.lorrero.dascom.lib_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.lib_db.dao.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper on the app's database file; tables are created by DaoMaster.OpenHelper. An upgrade
 * keeps the stored rows and only creates the tables that don't exist yet.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
