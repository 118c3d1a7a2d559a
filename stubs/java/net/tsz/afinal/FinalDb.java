// Stand-in for the afinal library (net.tsz.afinal), which no registry here serves:
// a small object store on SQLite. An entity class maps to the table its @Table names (else its
// class name), its id field ("id" or "_id", an integer the database assigns) to the key, and its
// other String / number / boolean fields to columns of the same name. The table is made on first use.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {
    private static final String TAG = "FinalDb";
    private static final Map<String, FinalDb> INSTANCES = new HashMap<>();

    private final SQLiteDatabase mDb;
    private final boolean mDebug;
    private final Set<String> mCheckedTables = new HashSet<>();

    private FinalDb(Context context, String dbName, boolean isDebug) {
        mDb = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        mDebug = isDebug;
    }

    /** The store of that database file; the same object for the same name. */
    public static synchronized FinalDb create(Context context, String dbName, boolean isDebug) {
        FinalDb db = INSTANCES.get(dbName);
        if (db == null) {
            db = new FinalDb(context, dbName, isDebug);
            INSTANCES.put(dbName, db);
        }
        return db;
    }

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null ? table.name() : clazz.getName().replace('.', '_');
    }

    /**
     * The id field is found only by the names id and _id. The library also takes a field marked
     * with its own Id annotation, which this stub does not know.
     */
    private static boolean isId(Field field) {
        return field.getName().equals("id") || field.getName().equals("_id");
    }

    private static boolean isColumnType(Class<?> type) {
        return type == String.class || type == int.class || type == Integer.class || type == long.class
                || type == Long.class || type == float.class || type == Float.class || type == double.class
                || type == Double.class || type == boolean.class || type == Boolean.class;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !isColumnType(field.getType())) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        for (Field field : columns(clazz)) {
            if (isId(field)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no id or _id field");
    }

    private void checkTable(Class<?> clazz) {
        String table = tableName(clazz);
        if (mCheckedTables.contains(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (")
                .append(idField(clazz).getName()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(clazz)) {
            if (!isId(field)) {
                sql.append(", ").append(field.getName());
            }
        }
        sql.append(")");
        exec(sql.toString());
        mCheckedTables.add(table);
    }

    private void exec(String sql) {
        if (mDebug) {
            Log.d(TAG, sql);
        }
        mDb.execSQL(sql);
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                if (isId(field)) {
                    continue;
                }
                Object value = field.get(entity);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Inserts the entity and writes the id the database gave it back into its id field. */
    public void save(Object entity) {
        checkTable(entity.getClass());
        long rowId = mDb.insert(tableName(entity.getClass()), null, values(entity));
        if (rowId < 0) {
            return;
        }
        Field id = idField(entity.getClass());
        try {
            if (id.getType() == int.class || id.getType() == Integer.class) {
                id.set(entity, (int) rowId);
            } else if (id.getType() == long.class || id.getType() == Long.class) {
                id.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the entity's columns (not its id) into the rows the where clause selects. */
    public void update(Object entity, String strWhere) {
        checkTable(entity.getClass());
        mDb.update(tableName(entity.getClass()), values(entity), strWhere, null);
    }

    public void deleteAll(Class<?> clazz) {
        checkTable(clazz);
        mDb.delete(tableName(clazz), null, null);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        checkTable(clazz);
        List<T> found = query(clazz, mDb.query(tableName(clazz), null, idField(clazz).getName() + " = ?",
                new String[]{String.valueOf(id)}, null, null, null));
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        return findAllByWhere(clazz, strWhere, null);
    }

    /** The rows the where clause selects, in orderBy order (which may end with a limit). */
    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
        checkTable(clazz);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(tableName(clazz));
        if (strWhere != null && !strWhere.trim().isEmpty()) {
            sql.append(" WHERE ").append(strWhere);
        }
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (mDebug) {
            Log.d(TAG, sql.toString());
        }
        return query(clazz, mDb.rawQuery(sql.toString(), null));
    }

    private <T> List<T> query(Class<T> clazz, Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            List<Field> fields = columns(clazz);
            while (cursor.moveToNext()) {
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(index));
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(index));
                    } else {
                        field.set(entity, cursor.getInt(index) != 0);
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
