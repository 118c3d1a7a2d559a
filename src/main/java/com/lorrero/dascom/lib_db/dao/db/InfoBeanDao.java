/*
 * Maps InfoBean objects to rows of INFO_BEAN, whose seven integer columns are an auto-incremented
 * key plus six nullable ids that the deep queries join against START_TIME_BEAN. Writes go through
 * the bindValues pair and plain reads go through readKey and readEntity, with column positions
 * fixed by the ordinals in Properties. Deep loading builds one SELECT with six LEFT JOINs, then
 * walks each cursor row by column offset to fill the entity and its six related StartTimeBean
 * objects. Deep loading and attachEntity both use the daoSession field, which only the
 * two-argument constructor sets.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.InfoBean;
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
 * DAO for table "INFO_BEAN".
*/
public class InfoBeanDao extends AbstractDao<InfoBean, Long> {

    public static final String TABLENAME = "INFO_BEAN";

    /**
     * Properties of entity InfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in CREATE TABLE and its offset in a cursor row,
         * and bindValues uses the ordinal plus one as the SQLite parameter index, so reordering or
         * inserting a property means changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTimeId = new Property(1, Long.class, "startTimeId", false, "START_TIME_ID");
        public final static Property EndTimeId = new Property(2, Long.class, "endTimeId", false, "END_TIME_ID");
        public final static Property SleepTimeId = new Property(3, Long.class, "sleepTimeId", false, "SLEEP_TIME_ID");
        public final static Property RelsleepTimeId = new Property(4, Long.class, "relsleepTimeId", false, "RELSLEEP_TIME_ID");
        public final static Property WakeTimesId = new Property(5, Long.class, "wakeTimesId", false, "WAKE_TIMES_ID");
        public final static Property LeaveBedTimesId = new Property(6, Long.class, "leaveBedTimesId", false, "LEAVE_BED_TIMES_ID");
    }

    /**
     * Set only by the two-argument constructor; otherwise it stays null, and the deep-loading
     * methods, which call daoSession.getStartTimeBeanDao(), need a DAO built with a session.
     */
    private DaoSession daoSession;


    public InfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public InfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out a fresh, never-reused key when a row is inserted
        // with a NULL id; the six id columns carry no NOT NULL or foreign key constraint, so they
        // may be NULL or name rows that do not exist.
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME_ID\" INTEGER," + // 1: startTimeId
                "\"END_TIME_ID\" INTEGER," + // 2: endTimeId
                "\"SLEEP_TIME_ID\" INTEGER," + // 3: sleepTimeId
                "\"RELSLEEP_TIME_ID\" INTEGER," + // 4: relsleepTimeId
                "\"WAKE_TIMES_ID\" INTEGER," + // 5: wakeTimesId
                "\"LEAVE_BED_TIMES_ID\" INTEGER);"); // 6: leaveBedTimesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error instead
        // of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoBean entity) {
        // The statement is reused between entities, so clearing comes first: a null field below
        // skips its bind, and after clearBindings that parameter is NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next key on insert and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long startTimeId = entity.getStartTimeId();
        if (startTimeId != null) {
            stmt.bindLong(2, startTimeId);
        }
 
        // The parameter index is the property ordinal plus one; endTimeId has ordinal 2 and binds
        // to parameter 3.
        Long endTimeId = entity.getEndTimeId();
        if (endTimeId != null) {
            stmt.bindLong(3, endTimeId);
        }
 
        Long sleepTimeId = entity.getSleepTimeId();
        if (sleepTimeId != null) {
            stmt.bindLong(4, sleepTimeId);
        }
 
        Long relsleepTimeId = entity.getRelsleepTimeId();
        if (relsleepTimeId != null) {
            stmt.bindLong(5, relsleepTimeId);
        }
 
        Long wakeTimesId = entity.getWakeTimesId();
        if (wakeTimesId != null) {
            stmt.bindLong(6, wakeTimesId);
        }
 
        Long leaveBedTimesId = entity.getLeaveBedTimesId();
        if (leaveBedTimesId != null) {
            stmt.bindLong(7, leaveBedTimesId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement; the two
        // must stay identical in order and index.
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
 
        Long sleepTimeId = entity.getSleepTimeId();
        if (sleepTimeId != null) {
            stmt.bindLong(4, sleepTimeId);
        }
 
        Long relsleepTimeId = entity.getRelsleepTimeId();
        if (relsleepTimeId != null) {
            stmt.bindLong(5, relsleepTimeId);
        }
 
        Long wakeTimesId = entity.getWakeTimesId();
        if (wakeTimesId != null) {
            stmt.bindLong(6, wakeTimesId);
        }
 
        Long leaveBedTimesId = entity.getLeaveBedTimesId();
        if (leaveBedTimesId != null) {
            stmt.bindLong(7, leaveBedTimesId);
        }
    }

    @Override
    protected final void attachEntity(InfoBean entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it is handed this DAO's session, which is
        // null when the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the given offset; isNull is checked first so a NULL id yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InfoBean readEntity(Cursor cursor, int offset) {
        // Each nullable Long is checked with isNull before getLong, since Cursor.getLong returns 0
        // for NULL and would turn a missing reference into id 0.
        InfoBean entity = new InfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // startTimeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // endTimeId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sleepTimeId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // relsleepTimeId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // wakeTimesId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // leaveBedTimesId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InfoBean entity, int offset) {
        // Overwrites every field of an existing instance in place from the same seven columns
        // starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTimeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEndTimeId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSleepTimeId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRelsleepTimeId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWakeTimesId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLeaveBedTimesId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InfoBean entity, long rowId) {
        // rowId is the key SQLite generated for the inserted row; storing it on the entity lets
        // later updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoBean entity) {
        // Unlike getKey, this requires a non-null entity; a null id means the entity has no key
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which the base class takes as permission to write into InfoBean instances,
        // as updateKeyAfterInsert does.
        return true;
    }
    
    /**
     * Caches the deep SELECT prefix; it depends only on column lists, so it is built on first use
     * and reused.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Columns are listed as T, then T0 through T5; loadCurrentDeep reads them back purely
            // by position, so this order and its setter order must match.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getStartTimeBeanDao().getAllColumns());
            builder.append(" FROM INFO_BEAN T");
            // LEFT JOIN keeps InfoBean rows whose id is NULL or matches no START_TIME_BEAN row;
            // the joined columns for that alias are then all NULL.
            builder.append(" LEFT JOIN START_TIME_BEAN T0 ON T.\"START_TIME_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN START_TIME_BEAN T1 ON T.\"END_TIME_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN START_TIME_BEAN T2 ON T.\"SLEEP_TIME_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN START_TIME_BEAN T3 ON T.\"RELSLEEP_TIME_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN START_TIME_BEAN T4 ON T.\"WAKE_TIMES_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN START_TIME_BEAN T5 ON T.\"LEAVE_BED_TIMES_ID\"=T5.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep does and
            // queryDeep expects.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected InfoBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // INFO_BEAN has 7 columns, so the InfoBean occupies cursor columns 0 to 6 and the first
        // joined bean starts at column 7.
        InfoBean entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        StartTimeBean startTimeBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setStartTimeBean(startTimeBean);
        // Each step advances by the StartTimeBean column count n, so the six beans start at 7,
        // 7+n, 7+2n and on to 7+5n, matching aliases T0 to T5.
        offset += daoSession.getStartTimeBeanDao().getAllColumns().length;

        StartTimeBean endTimeBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setEndTimeBean(endTimeBean);
        offset += daoSession.getStartTimeBeanDao().getAllColumns().length;

        StartTimeBean sleepTimeBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setSleepTimeBean(sleepTimeBean);
        offset += daoSession.getStartTimeBeanDao().getAllColumns().length;

        StartTimeBean relsleepTimeBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setRelsleepTimeBean(relsleepTimeBean);
        offset += daoSession.getStartTimeBeanDao().getAllColumns().length;

        StartTimeBean wakeTimesBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setWakeTimesBean(wakeTimesBean);
        offset += daoSession.getStartTimeBeanDao().getAllColumns().length;

        StartTimeBean leaveBedTimesBean = loadCurrentOther(daoSession.getStartTimeBeanDao(), cursor, offset);
        entity.setLeaveBedTimesBean(leaveBedTimesBean);

        return entity;    
    }

    public InfoBean loadDeep(Long key) {
        // The base-class check requires a single-column primary key, since the WHERE built below
        // binds exactly one value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds the key condition against alias T; keyArray supplies its one placeholder.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null; a second row means the key was not unique and raises
            // IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read is not inside the identity-scope lock that
            // loadAllDeepFromCursor holds.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<InfoBean> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count; an empty cursor skips the loop and returns an
        // empty list without locking.
        int count = cursor.getCount();
        List<InfoBean> list = new ArrayList<InfoBean>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for all rows with room reserved for count entries,
            // which is why each row is loaded with lock false; the finally releases it even if a
            // row throws.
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
    
    protected List<InfoBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<InfoBean> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the prefix, so it must begin with a keyword such as
        // WHERE and refer to INFO_BEAN columns through alias T; selectionArg fills its
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
