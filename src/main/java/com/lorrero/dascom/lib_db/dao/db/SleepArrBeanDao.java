/*
 * Maps SleepArrBean objects to rows of the SLEEP_ARR_BEAN table through greenDAO's AbstractDao,
 * keyed by a nullable Long id in "_id". Apart from the key, all nine fields are Strings stored as
 * given in TEXT columns, with no parsing or type conversion either way. The Properties ordinals,
 * the createTable column order, the 1-based bind indexes and the offset-relative cursor reads all
 * describe the same ten columns and must change together. After an insert the library passes the
 * row id to updateKeyAfterInsert, which writes it into the entity.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.SleepArrBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_ARR_BEAN".
*/
public class SleepArrBeanDao extends AbstractDao<SleepArrBean, Long> {

    /**
     * Must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SLEEP_ARR_BEAN";

    /**
     * Properties of entity SleepArrBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal gives the column position and cursor offset, and the bind index is the
         * ordinal plus one. For example, Deeplen is ordinal 4, bound at index 5 and read at
         * offset+4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed as String, so numeric-looking values are kept as text, and ordering on these
         * columns is textual: "10" sorts before "9".
         */
        public final static Property Rate = new Property(1, String.class, "rate", false, "RATE");
        public final static Property Lightlen = new Property(2, String.class, "lightlen", false, "LIGHTLEN");
        public final static Property Inlen = new Property(3, String.class, "inlen", false, "INLEN");
        public final static Property Deeplen = new Property(4, String.class, "deeplen", false, "DEEPLEN");
        public final static Property Wakelen = new Property(5, String.class, "wakelen", false, "WAKELEN");
        public final static Property Ligtper = new Property(6, String.class, "ligtper", false, "LIGTPER");
        public final static Property Inper = new Property(7, String.class, "inper", false, "INPER");
        public final static Property Deepper = new Property(8, String.class, "deepper", false, "DEEPPER");
        public final static Property Wakeper = new Property(9, String.class, "wakeper", false, "WAKEPER");
    }


    public SleepArrBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SleepArrBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so a repeat call does
        // nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ARR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RATE\" TEXT," + // 1: rate
                "\"LIGHTLEN\" TEXT," + // 2: lightlen
                "\"INLEN\" TEXT," + // 3: inlen
                "\"DEEPLEN\" TEXT," + // 4: deeplen
                "\"WAKELEN\" TEXT," + // 5: wakelen
                "\"LIGTPER\" TEXT," + // 6: ligtper
                "\"INPER\" TEXT," + // 7: inper
                "\"DEEPPER\" TEXT," + // 8: deepper
                "\"WAKEPER\" TEXT);"); // 9: wakeper
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ARR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepArrBean entity) {
        // Every field here is nullable and skipped when null. Clearing is what makes a null field
        // store NULL rather than a value left over from the previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(2, rate);
        }
 
        String lightlen = entity.getLightlen();
        if (lightlen != null) {
            stmt.bindString(3, lightlen);
        }
 
        String inlen = entity.getInlen();
        if (inlen != null) {
            stmt.bindString(4, inlen);
        }
 
        String deeplen = entity.getDeeplen();
        if (deeplen != null) {
            stmt.bindString(5, deeplen);
        }
 
        String wakelen = entity.getWakelen();
        if (wakelen != null) {
            stmt.bindString(6, wakelen);
        }
 
        String ligtper = entity.getLigtper();
        if (ligtper != null) {
            stmt.bindString(7, ligtper);
        }
 
        String inper = entity.getInper();
        if (inper != null) {
            stmt.bindString(8, inper);
        }
 
        String deepper = entity.getDeepper();
        if (deepper != null) {
            stmt.bindString(9, deepper);
        }
 
        String wakeper = entity.getWakeper();
        if (wakeper != null) {
            stmt.bindString(10, wakeper);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepArrBean entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; an index change
        // in one must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(2, rate);
        }
 
        String lightlen = entity.getLightlen();
        if (lightlen != null) {
            stmt.bindString(3, lightlen);
        }
 
        String inlen = entity.getInlen();
        if (inlen != null) {
            stmt.bindString(4, inlen);
        }
 
        String deeplen = entity.getDeeplen();
        if (deeplen != null) {
            stmt.bindString(5, deeplen);
        }
 
        String wakelen = entity.getWakelen();
        if (wakelen != null) {
            stmt.bindString(6, wakelen);
        }
 
        String ligtper = entity.getLigtper();
        if (ligtper != null) {
            stmt.bindString(7, ligtper);
        }
 
        String inper = entity.getInper();
        if (inper != null) {
            stmt.bindString(8, inper);
        }
 
        String deepper = entity.getDeepper();
        if (deepper != null) {
            stmt.bindString(9, deepper);
        }
 
        String wakeper = entity.getWakeper();
        if (wakeper != null) {
            stmt.bindString(10, wakeper);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepArrBean readEntity(Cursor cursor, int offset) {
        // Reads ten columns starting at offset, so the same code works when this entity's columns
        // follow another entity's in a joined cursor. A NULL column becomes null, never an empty
        // string.
        SleepArrBean entity = new SleepArrBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lightlen
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inlen
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deeplen
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wakelen
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ligtper
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inper
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deepper
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // wakeper
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepArrBean entity, int offset) {
        // Same mapping as the constructor form, but it overwrites an existing instance, so a NULL
        // column clears the field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLightlen(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInlen(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeeplen(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWakelen(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLigtper(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInper(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeepper(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWakeper(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepArrBean entity, long rowId) {
        // Stores the id SQLite assigned, so hasKey becomes true and later updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepArrBean entity) {
        // Accepts null, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepArrBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits row updates and in-place refresh through the setter-based
        // readEntity.
        return true;
    }
    
}
