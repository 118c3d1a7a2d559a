/*
 * Persists SleepWswInfo rows through greenDAO: an _id, two nullable keys START_TIME_ID and
 * END_TIME_ID that both point into START_TIME_BEAN, and a NAP text column holding a list of
 * NapBean values. Writes go through bindValues, which turns the nap list into a string with
 * NapBeanConverter, and reads go through readEntity, which turns the string back into a list. The
 * deep SELECT joins START_TIME_BEAN twice under two aliases, so one row fills both the start and
 * the end time objects using the StartTimeBeanDao taken from the DaoSession. That session is set
 * only by the two-argument constructor, which the deep methods therefore need.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.NapBeanConverter;
import com.lorrero.dascom.lib_db.entity.SleepWswInfo;
import com.lorrero.dascom.lib_db.entity.SleepWswInfo.NapBean;
import com.lorrero.dascom.lib_db.entity.StartTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "SLEEP_WSW_INFO".
*/
public class SleepWswInfoDao extends AbstractDao<SleepWswInfo, Long> {

    public static final String TABLENAME = "SLEEP_WSW_INFO";

    /**
     * Properties of entity SleepWswInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTimeId = new Property(1, Long.class, "startTimeId", false, "START_TIME_ID");
        public final static Property EndTimeId = new Property(2, Long.class, "endTimeId", false, "END_TIME_ID");
        /**
         * Stored as TEXT although the entity field is a list; the converter bridges the two in
         * both directions.
         */
        public final static Property Nap = new Property(3, String.class, "nap", false, "NAP");
    }

    private DaoSession daoSession;

    /**
     * One converter instance serves every bind and read call of this DAO.
     */
    private final NapBeanConverter napConverter = new NapBeanConverter();

    public SleepWswInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SleepWswInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_WSW_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"START_TIME_ID\" INTEGER," + // 1: startTimeId
                "\"END_TIME_ID\" INTEGER," + // 2: endTimeId
                "\"NAP\" TEXT);"); // 3: nap
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_WSW_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepWswInfo entity) {
        // Bindings are cleared first so that each null field below leaves its parameter NULL
        // rather than reusing a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTimeId = entity.getStartTimeId();
        if (startTimeId != null) {
            stmt.bindLong(2, startTimeId);
        }
 
        Long endTimeId = entity.getEndTimeId();
        if (endTimeId != null) {
            stmt.bindLong(3, endTimeId);
        }
 
        // A null list leaves NAP as NULL; any non-null list goes through the converter and its
        // string is bound to parameter 4.
        List<NapBean> nap = entity.getNap();
        if (nap != null) {
            stmt.bindString(4, napConverter.convertToDatabaseValue(nap));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepWswInfo entity) {
        // Must bind exactly as the DatabaseStatement overload above, including the nap conversion;
        // this variant takes Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTimeId = entity.getStartTimeId();
        if (startTimeId != null) {
            stmt.bindLong(2, startTimeId);
        }
 
        Long endTimeId = entity.getEndTimeId();
        if (endTimeId != null) {
            stmt.bindLong(3, endTimeId);
        }
 
        List<NapBean> nap = entity.getNap();
        if (nap != null) {
            stmt.bindString(4, napConverter.convertToDatabaseValue(nap));
        }
    }

    @Override
    protected final void attachEntity(SleepWswInfo entity) {
        super.attachEntity(entity);
        // Gives the entity the same session, and so the same DAOs, after the base class has
        // registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepWswInfo readEntity(Cursor cursor, int offset) {
        // Positions offset plus 0 to 3 follow the four createTable columns; NAP reaches the
        // converter only when not NULL, so a stored NULL yields a null list without calling it.
        SleepWswInfo entity = new SleepWswInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // startTimeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // endTimeId
            cursor.isNull(offset + 3) ? null : napConverter.convertToEntityProperty(cursor.getString(offset + 3)) // nap
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepWswInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTimeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEndTimeId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Refreshes an existing object in place with the same mapping, including the NAP
        // conversion, as the constructor call above.
        entity.setNap(cursor.isNull(offset + 3) ? null : napConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepWswInfo entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so later updates and deletes can
        // locate the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepWswInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepWswInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Both joined tables are START_TIME_BEAN, so its column list is appended twice, as T0
            // for the start time and as T1 for the end time.
            SqlUtils.appendColumns(builder, "T0", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(" FROM SLEEP_WSW_INFO T");
            // Each LEFT JOIN matches a different key of T, so start and end may resolve to
            // different rows, to the same row, or to NULLs when a key is null or unmatched.
            builder.append(" LEFT JOIN START_TIME_BEAN T0 ON T.\"START_TIME_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN START_TIME_BEAN T1 ON T.\"END_TIME_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SleepWswInfo loadCurrentDeep(Cursor cursor, boolean lock) {
        SleepWswInfo entity = loadCurrent(cursor, 0, lock);
        // This table contributes four columns, so the start time columns begin at offset 4 and the
        // end time columns follow at 4 plus the StartTimeBean column count.
        int offset = getAllColumns().length;

        StartTimeBean startTimeBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setStartTimeBean(startTimeBean);
        // Advancing by that same DAO's column count is right because both aliases select identical
        // column lists.
        offset += daoSession.getStartTimeBeanDao().getAllColumns().length;

        StartTimeBean endTimeBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setEndTimeBean(endTimeBean);

        return entity;    
    }

    public SleepWswInfo loadDeep(Long key) {
        // Fails unless there is exactly one primary key column, since only one key value is bound
        // below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality on T's key with a ? placeholder, filled by the single string in
        // keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; more than one row makes isLast false and throws
            // IllegalStateException with the row count.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passing true makes the base class lock the identity scope for this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<SleepWswInfo> loadAllDeepFromCursor(Cursor cursor) {
        // The row count sizes the list and, when an identity scope exists, reserves that many
        // entries in it.
        int count = cursor.getCount();
        List<SleepWswInfo> list = new ArrayList<SleepWswInfo>(count);
        
        if (cursor.moveToFirst()) {
            // The scope is locked once for all rows, which is why each row below is loaded with
            // lock false; finally always releases it.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<SleepWswInfo> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Ensures the cursor is closed even if reading a row throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SleepWswInfo> queryDeep(String where, String... selectionArg) {
        // The where text follows the joined SELECT verbatim, so it must start with a keyword such
        // as WHERE and qualify columns with T, T0 or T1; selectionArg fills the ? placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
