/*
 * Creates and versions the SQLite schema behind the health-data access object: one table of
 * per-user, per-date measurements. The framework helper calls onCreate on first open and onUpgrade
 * when the stored version is lower than DATABASE_VERSION.
 */
package drarebex.blelib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import drarebex.blelib.utils.LogUtils2;

/**
 * 数据库管理类
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "";
	private static final int DATABASE_VERSION = 3;

	private static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+"data"
			+" (id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+"user_id"+" TEXT , "
			+"date"+" TEXT , "
			+"type"+" INTEGER,"
			+"step"+" INTEGER,"
			+"heart_value"+" INTEGER,"
			+"resting_heart_value"+" INTEGER,"
			+"systolic_value"+" INTEGER,"
			+"diastolic_value"+" INTEGER,"
			+"sleep_move"+" INTEGER);";
	/**
	 * Unique on the user_id and date pair, so each user has at most one row per date; saveData
	 * relies on this by updating when the pair already exists.
	 */
	private static final String CREATE_INDEX_SQL = "CREATE UNIQUE INDEX "+"IDX_"+"data"
			+"_"+"USER_ID"+"_"+"DATE"
			+" ON \""+"data" +"\""
			+" (\""+"user_id"+"\""+" ASC"//从低到高，默认值
			+","+"\""+"date"+"\""+" ASC"
			+" );";
	private static final String DROP_TABLE_SQL="DROP TABLE "+"data";
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public void onCreate(SQLiteDatabase db) {
		//创建数据表
		db.execSQL(CREATE_TABLE_SQL);
		db.execSQL(CREATE_INDEX_SQL);
		LogUtils2.i(DATABASE_NAME);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(oldVersion<3){
			// Any schema older than version 3 is dropped together with its rows and then rebuilt
			// empty.
			db.execSQL(DROP_TABLE_SQL);
			db.execSQL(CREATE_TABLE_SQL);
			db.execSQL(CREATE_INDEX_SQL);
		}
		LogUtils2.i( DATABASE_NAME);
	}
	public boolean deleteDatabase(Context context) {
		return context.deleteDatabase(DATABASE_NAME);
	}
}
