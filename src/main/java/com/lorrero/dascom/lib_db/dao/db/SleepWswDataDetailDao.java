/*
 * Persists SleepWswDataDetail rows, each holding its own _id plus two nullable keys, INFO_ID and
 * SLEEP_ARR_ID, that point at the SLEEP_WSW_INFO and SLEEP_ARR_BEAN tables. Plain reads and writes
 * go through the greenDAO base class using bindValues and readEntity. The deep methods instead
 * build one SELECT that LEFT JOINs both referenced tables, then fill the entity and its two
 * related objects from a single cursor row. The DaoSession passed to the two-argument constructor
 * supplies the other DAOs and is handed to attached entities, so deep queries need that
 * constructor.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.SleepArrBean;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.SleepWswInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "SLEEP_WSW_DATA_DETAIL".
*/
public class SleepWswDataDetailDao extends AbstractDao<SleepWswDataDetail, Long> {

    public static final String TABLENAME = "SLEEP_WSW_DATA_DETAIL";

    /**
     * Properties of entity SleepWswDataDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * INFO_ID and SLEEP_ARR_ID are plain INTEGER columns with no foreign key constraint, so a
         * value can name a row that does not exist; the deep joins then return NULLs for that
         * side.
         */
        public final static Property InfoId = new Property(1, Long.class, "infoId", false, "INFO_ID");
        public final static Property SleepArrId = new Property(2, Long.class, "sleepArrId", false, "SLEEP_ARR_ID");
    }

    /**
     * Stays null under the one-argument constructor; only the session constructor sets it.
     */
    private DaoSession daoSession;


    public SleepWswDataDetailDao(DaoConfig config) {
        super(config);
    }
    
    public SleepWswDataDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_WSW_DATA_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"INFO_ID\" INTEGER," + // 1: infoId
                "\"SLEEP_ARR_ID\" INTEGER);"); // 2: sleepArrId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_WSW_DATA_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepWswDataDetail entity) {
        // Parameters are 1-based: id goes to 1, infoId to 2 and sleepArrId to 3, matching the
        // column order in createTable; any null field stays NULL because the bindings were just
        // cleared.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindLong(2, infoId);
        }
 
        Long sleepArrId = entity.getSleepArrId();
        if (sleepArrId != null) {
            stmt.bindLong(3, sleepArrId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepWswDataDetail entity) {
        // Must bind exactly as the DatabaseStatement overload above does; this variant takes
        // Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindLong(2, infoId);
        }
 
        Long sleepArrId = entity.getSleepArrId();
        if (sleepArrId != null) {
            stmt.bindLong(3, sleepArrId);
        }
    }

    @Override
    protected final void attachEntity(SleepWswDataDetail entity) {
        super.attachEntity(entity);
        // Runs after the base class registers the entity and gives the object the same session,
        // and so the same DAOs, that this DAO uses.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepWswDataDetail readEntity(Cursor cursor, int offset) {
        // Cursor positions are offset plus 0, 1 and 2, so with offset 0 the id, infoId and
        // sleepArrId come from the first three columns; each NULL becomes a null Long.
        SleepWswDataDetail entity = new SleepWswDataDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // infoId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // sleepArrId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepWswDataDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInfoId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSleepArrId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepWswDataDetail entity, long rowId) {
        // The generated row id replaces a null id, so later updates and deletes can locate this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepWswDataDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepWswDataDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Cached deep SELECT text, built on first use and then reused by loadDeep and queryDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Each column list is prefixed with its alias, T for this table, T0 for the info table
            // and T1 for the sleep array table, so the three _id columns do not clash; this order
            // also fixes the offsets loadCurrentDeep reads from.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSleepWswInfoDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getSleepArrBeanDao().getAllColumns());
            builder.append(" FROM SLEEP_WSW_DATA_DETAIL T");
            // LEFT JOIN keeps detail rows whose key is null or unmatched; the joined columns then
            // come back NULL.
            builder.append(" LEFT JOIN SLEEP_WSW_INFO T0 ON T.\"INFO_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN SLEEP_ARR_BEAN T1 ON T.\"SLEEP_ARR_ID\"=T1.\"_id\"");
            // The trailing space lets callers append WHERE or another clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected SleepWswDataDetail loadCurrentDeep(Cursor cursor, boolean lock) {
        SleepWswDataDetail entity = loadCurrent(cursor, 0, lock);
        // Walks the joined row from left to right: this table has three columns, so the info
        // columns start at offset 3, and the info table's four columns put the sleep array columns
        // at offset 7.
        int offset = getAllColumns().length;

        SleepWswInfo infoBean = loadCurrentOther(daoSession.getSleepWswInfoDao(), cursor, offset);
        entity.setInfoBean(infoBean);
        offset += daoSession.getSleepWswInfoDao().getAllColumns().length;

        SleepArrBean sleepArrBean = loadCurrentOther(daoSession.getSleepArrBeanDao(), cursor, offset);
        entity.setSleepArrBean(sleepArrBean);

        return entity;    
    }

    public SleepWswDataDetail loadDeep(Long key) {
        // Throws unless the table has exactly one primary key column, because the WHERE below
        // binds a single key value.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality on T's key column with a ? placeholder, which the single string in
        // keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // Zero rows yields null; a second row after the first makes isLast false and raises
            // IllegalStateException carrying the row count.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passing true lets the base class lock the identity scope just for this one entity.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<SleepWswDataDetail> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list up front and, below, reserves the same room in the identity
        // scope.
        int count = cursor.getCount();
        List<SleepWswDataDetail> list = new ArrayList<SleepWswDataDetail>(count);
        
        // An empty cursor skips the locking and returns an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock covers the whole loop, so each row is loaded with lock set to false;
                // the finally block releases it even if loading a row throws.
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
    
    protected List<SleepWswDataDetail> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether or not loading succeeds.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<SleepWswDataDetail> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim after the joined SELECT, so it must begin with a clause
        // keyword such as WHERE and name columns through T, T0 or T1; selectionArg fills its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
