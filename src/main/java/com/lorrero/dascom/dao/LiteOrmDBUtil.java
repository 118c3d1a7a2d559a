/*
 * Maps plain Java objects to SQLite rows by reflection. fields picks a class's non-static int,
 * long, double and String fields. table creates the class's table from those fields on demand.
 * values turns an object into a row, and read turns query rows back into new objects. Every public
 * call first gets the shared database through db and then ensures the table, so no setup is needed
 * before use. Tables are named by the class's simple name, so two classes with the same simple
 * name share one table.
 */
package com.lorrero.dascom.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrero.dascom.LorreroApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores plain objects in the app's "lorrero_orm.db": one table per class, one column per
 * int, long, double or String field, keyed by the field named "userid" (else "id").
 */
public class LiteOrmDBUtil {

    /**
     * The helper is created on first use and kept afterwards. The database is never closed in this
     * class.
     */
    private static SQLiteOpenHelper sHelper;

    /**
     * The method is synchronized so that two concurrent first calls cannot build two helpers. The
     * helper's onCreate and onUpgrade do nothing, because tables come from table() on each call.
     */
    private static synchronized SQLiteDatabase db() {
        if (sHelper == null) {
            Context context = LorreroApplication.getAppContext();
            sHelper = new SQLiteOpenHelper(context, "lorrero_orm.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * Only fields declared on the class itself are included, and boolean, Integer and other types
     * are skipped, so those fields are neither stored nor restored. The column order follows
     * whatever order getDeclaredFields returns.
     */
    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            Class<?> t = f.getType();
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            if (t == int.class || t == long.class || t == double.class || t == String.class) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * The method falls back to "id" without checking that such a field exists. If a class has
     * neither field, its table gets no PRIMARY KEY.
     */
    private static String key(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.getName().equals("userid")) {
                return "userid";
            }
        }
        return "id";
    }

    /**
     * CREATE TABLE IF NOT EXISTS runs on every call, so an existing table keeps its old columns
     * even after the class gains fields. For HealthTask, all six columns are TEXT and userid
     * carries PRIMARY KEY.
     */
    private static String table(SQLiteDatabase db, Class<?> type) {
        String name = type.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        String key = key(type);
        List<Field> fields = fields(type);
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            // String maps to TEXT and double maps to REAL. int and long both map to INTEGER.
            sql.append(i == 0 ? "" : ", ").append(f.getName())
                    .append(f.getType() == String.class ? " TEXT" : f.getType() == double.class ? " REAL" : " INTEGER");
            if (f.getName().equals(key)) {
                sql.append(" PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(")").toString());
        return name;
    }

    /**
     * Only the four field types from fields() arrive here. A primitive field boxes to Integer,
     * Long or Double, so a null value can only come from a String field.
     */
    private static ContentValues values(Object o) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof String) {
                    values.put(f.getName(), (String) v);
                } else if (v instanceof Integer) {
                    values.put(f.getName(), (Integer) v);
                } else if (v instanceof Long) {
                    values.put(f.getName(), (Long) v);
                } else {
                    values.put(f.getName(), (Double) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * Each row produces one new T through its accessible no-argument constructor. A column that is
     * missing or NULL leaves the field at its default. The cursor is closed in every case,
     * including when instantiation fails.
     */
    private static <T> List<T> read(Cursor cursor, Class<T> type) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T o = type.newInstance();
                for (Field f : fields(type)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(o, cursor.getString(i));
                    } else if (t == int.class) {
                        f.setInt(o, cursor.getInt(i));
                    } else if (t == long.class) {
                        f.setLong(o, cursor.getLong(i));
                    } else {
                        f.setDouble(o, cursor.getDouble(i));
                    }
                }
                list.add(o);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Adds o; a stored object with the same key is replaced. */
    public static void insert(Object o) {
        SQLiteDatabase db = db();
        db.insertWithOnConflict(table(db, o.getClass()), null, values(o), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Writes o over the stored object with the same key. */
    public static void update(Object o) {
        // The row is matched on the key field's value, read as text from the same ContentValues.
        // If no row matches, nothing is written and no row is added.
        SQLiteDatabase db = db();
        String key = key(o.getClass());
        ContentValues values = values(o);
        db.update(table(db, o.getClass()), values, key + "=?", new String[]{values.getAsString(key)});
    }

    /** count objects from start, ordered by field, newest (largest) first. */
    public static <T> List<T> getQueryByDescOrder(Class<T> type, String field, int start, int count) {
        // start and count become the SQL limit "start,count". For example, start 20 and count 10
        // return rows 21 to 30 in descending order of field.
        SQLiteDatabase db = db();
        String table = table(db, type);
        return read(db.query(table, null, null, null, null, null, field + " DESC", start + "," + count), type);
    }

    /** The objects whose field equals the first of values. */
    public static <T> List<T> getQueryByWhere(Class<T> type, String field, Object[] values) {
        // Only values[0] is used, compared as text. An empty array throws
        // ArrayIndexOutOfBoundsException.
        SQLiteDatabase db = db();
        String table = table(db, type);
        return read(db.query(table, null, field + "=?", new String[]{String.valueOf(values[0])},
                null, null, null), type);
    }
}
