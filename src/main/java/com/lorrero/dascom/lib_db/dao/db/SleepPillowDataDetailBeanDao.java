/*
 * Maps SleepPillowDataDetailBean objects to the SLEEP_PILLOW_DATA_DETAIL_BEAN table. Each row
 * holds its own id plus six nullable keys pointing at the evaluate, info, sleep, heart, breath and
 * turn tables. Besides the plain mapping AbstractDao uses, it supports deep loading. getSelectDeep
 * builds one SELECT that LEFT JOINs all six tables. loadCurrentDeep splits each result row into
 * the detail entity and its six related entities by column offset. loadDeep, loadAllDeepFromCursor
 * and queryDeep run that query. Deep loading needs the DaoSession passed to the two-argument
 * constructor.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.BreathArrBean;
import com.lorrero.dascom.lib_db.entity.EvaluateBean;
import com.lorrero.dascom.lib_db.entity.HeartArrBean;
import com.lorrero.dascom.lib_db.entity.InfoBean;
import com.lorrero.dascom.lib_db.entity.SleepArrBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.TurnArrBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "SLEEP_PILLOW_DATA_DETAIL_BEAN".
*/
public class SleepPillowDataDetailBeanDao extends AbstractDao<SleepPillowDataDetailBean, Long> {

    public static final String TABLENAME = "SLEEP_PILLOW_DATA_DETAIL_BEAN";

    /**
     * Properties of entity SleepPillowDataDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each reference is a nullable Long stored in an INTEGER column; getSelectDeep joins it to
         * the _id of the matching table.
         */
        public final static Property EvaluateId = new Property(1, Long.class, "evaluateId", false, "EVALUATE_ID");
        public final static Property InfoId = new Property(2, Long.class, "infoId", false, "INFO_ID");
        public final static Property SleepArrId = new Property(3, Long.class, "sleepArrId", false, "SLEEP_ARR_ID");
        public final static Property HeartArrId = new Property(4, Long.class, "heartArrId", false, "HEART_ARR_ID");
        public final static Property BreathArrId = new Property(5, Long.class, "breathArrId", false, "BREATH_ARR_ID");
        public final static Property TurnArrId = new Property(6, Long.class, "turnArrId", false, "TURN_ARR_ID");
    }

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * all read it, so deep loads need a DAO built with a session.
     */
    private DaoSession daoSession;


    public SleepPillowDataDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SleepPillowDataDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_PILLOW_DATA_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EVALUATE_ID\" INTEGER," + // 1: evaluateId
                "\"INFO_ID\" INTEGER," + // 2: infoId
                "\"SLEEP_ARR_ID\" INTEGER," + // 3: sleepArrId
                "\"HEART_ARR_ID\" INTEGER," + // 4: heartArrId
                "\"BREATH_ARR_ID\" INTEGER," + // 5: breathArrId
                "\"TURN_ARR_ID\" INTEGER);"); // 6: turnArrId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_PILLOW_DATA_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepPillowDataDetailBean entity) {
        // Clearing first makes every reference skipped below NULL, rather than a value left over
        // from the previously bound entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long evaluateId = entity.getEvaluateId();
        // A null reference leaves its column NULL, so the LEFT JOIN in getSelectDeep finds no
        // related row for it.
        if (evaluateId != null) {
            stmt.bindLong(2, evaluateId);
        }
 
        Long infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindLong(3, infoId);
        }
 
        Long sleepArrId = entity.getSleepArrId();
        if (sleepArrId != null) {
            stmt.bindLong(4, sleepArrId);
        }
 
        Long heartArrId = entity.getHeartArrId();
        if (heartArrId != null) {
            stmt.bindLong(5, heartArrId);
        }
 
        Long breathArrId = entity.getBreathArrId();
        if (breathArrId != null) {
            stmt.bindLong(6, breathArrId);
        }
 
        Long turnArrId = entity.getTurnArrId();
        if (turnArrId != null) {
            stmt.bindLong(7, turnArrId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepPillowDataDetailBean entity) {
        // Same binding as the DatabaseStatement version above, on the platform SQLiteStatement;
        // both must keep identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long evaluateId = entity.getEvaluateId();
        if (evaluateId != null) {
            stmt.bindLong(2, evaluateId);
        }
 
        Long infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindLong(3, infoId);
        }
 
        Long sleepArrId = entity.getSleepArrId();
        if (sleepArrId != null) {
            stmt.bindLong(4, sleepArrId);
        }
 
        Long heartArrId = entity.getHeartArrId();
        if (heartArrId != null) {
            stmt.bindLong(5, heartArrId);
        }
 
        Long breathArrId = entity.getBreathArrId();
        if (breathArrId != null) {
            stmt.bindLong(6, breathArrId);
        }
 
        Long turnArrId = entity.getTurnArrId();
        if (turnArrId != null) {
            stmt.bindLong(7, turnArrId);
        }
    }

    @Override
    protected final void attachEntity(SleepPillowDataDetailBean entity) {
        super.attachEntity(entity);
        // After the superclass attaches the entity, hands it this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset+0 is the _id column; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepPillowDataDetailBean readEntity(Cursor cursor, int offset) {
        // Every column here is nullable, so each read checks isNull first and a NULL reference
        // becomes a null Long.
        SleepPillowDataDetailBean entity = new SleepPillowDataDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // evaluateId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // infoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // sleepArrId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // heartArrId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // breathArrId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // turnArrId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepPillowDataDetailBean entity, int offset) {
        // Refreshes an existing entity in place, with the same null handling as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEvaluateId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInfoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSleepArrId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHeartArrId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBreathArrId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTurnArrId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepPillowDataDetailBean entity, long rowId) {
        // Writes the rowid SQLite generated back into the entity so that later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepPillowDataDetailBean entity) {
        // Null entity gives null; otherwise the id, which stays null until an insert fills it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepPillowDataDetailBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Cached deep SELECT text, null until getSelectDeep first builds it.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        // The SQL is built only on the first call and reused afterwards.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This column order fixes the offsets loadCurrentDeep reads: this table's columns
            // first, then T0 through T5 in the same order as the joins below.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEvaluateBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getInfoBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getSleepArrBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getHeartArrBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getBreathArrBeanDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getTurnArrBeanDao().getAllColumns());
            // LEFT JOIN keeps every detail row even when a reference is NULL or matches nothing;
            // the joined table's columns then come back NULL.
            builder.append(" FROM SLEEP_PILLOW_DATA_DETAIL_BEAN T");
            builder.append(" LEFT JOIN EVALUATE_BEAN T0 ON T.\"EVALUATE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN INFO_BEAN T1 ON T.\"INFO_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN SLEEP_ARR_BEAN T2 ON T.\"SLEEP_ARR_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN HEART_ARR_BEAN T3 ON T.\"HEART_ARR_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN BREATH_ARR_BEAN T4 ON T.\"BREATH_ARR_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN TURN_ARR_BEAN T5 ON T.\"TURN_ARR_ID\"=T5.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append WHERE or other clauses
            // directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SleepPillowDataDetailBean loadCurrentDeep(Cursor cursor, boolean lock) {
        // The detail entity starts at offset 0 of the joined row. With lock true, loadCurrent
        // handles identity-scope locking itself; with false, the caller already holds the lock, as
        // loadAllDeepFromCursor does.
        SleepPillowDataDetailBean entity = loadCurrent(cursor, 0, lock);
        // Example: this table has 7 columns, so EvaluateBean's columns start at offset 7. Each
        // later bean starts where the previous bean's column count ends.
        int offset = getAllColumns().length;

        EvaluateBean evaluateBean = loadCurrentOther(daoSession.getEvaluateBeanDao(), cursor, offset);
        entity.setEvaluateBean(evaluateBean);
        offset += daoSession.getEvaluateBeanDao().getAllColumns().length;

        InfoBean infoBean = loadCurrentOther(daoSession.getInfoBeanDao(), cursor, offset);
        entity.setInfoBean(infoBean);
        offset += daoSession.getInfoBeanDao().getAllColumns().length;

        SleepArrBean sleepArrBean = loadCurrentOther(daoSession.getSleepArrBeanDao(), cursor, offset);
        entity.setSleepArrBean(sleepArrBean);
        offset += daoSession.getSleepArrBeanDao().getAllColumns().length;

        HeartArrBean heartArrBean = loadCurrentOther(daoSession.getHeartArrBeanDao(), cursor, offset);
        entity.setHeartArrBean(heartArrBean);
        offset += daoSession.getHeartArrBeanDao().getAllColumns().length;

        BreathArrBean breathArrBean = loadCurrentOther(daoSession.getBreathArrBeanDao(), cursor, offset);
        entity.setBreathArrBean(breathArrBean);
        offset += daoSession.getBreathArrBeanDao().getAllColumns().length;

        // The turn bean is last in the SELECT, so no further offset is needed.
        TurnArrBean turnArrBean = loadCurrentOther(daoSession.getTurnArrBeanDao(), cursor, offset);
        entity.setTurnArrBean(turnArrBean);

        return entity;    
    }

    public SleepPillowDataDetailBean loadDeep(Long key) {
        // Rejects entity types that do not have exactly one primary key column before any SQL is
        // built.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key with a ? placeholder, which keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key travels as a text argument; SQLite's type affinity rules let it match the
        // integer _id.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means no entity with that key, so null is returned. A second row means the
            // key is not unique in the result, which raises an IllegalStateException naming the
            // row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<SleepPillowDataDetailBean> loadAllDeepFromCursor(Cursor cursor) {
        // The list is pre-sized to the row count; an empty cursor skips the loop and yields an
        // empty list.
        int count = cursor.getCount();
        List<SleepPillowDataDetailBean> list = new ArrayList<SleepPillowDataDetailBean>(count);
        
        if (cursor.moveToFirst()) {
            // identityScope is null when identity caching is off. When present, it is locked once
            // for the whole loop and given room for count entries, which is why loadCurrentDeep
            // receives lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<SleepPillowDataDetailBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed on success and on failure, so callers must not use it
            // afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SleepPillowDataDetailBean> queryDeep(String where, String... selectionArg) {
        // where is appended as-is after the deep SELECT, so it must bring its own keyword such as
        // WHERE. Its columns should carry the T or T0 to T5 aliases, because every joined table
        // has an _id column. selectionArg fills the ? placeholders in order, for example
        // queryDeep("WHERE T.INFO_ID=?", "3").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
