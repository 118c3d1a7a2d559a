/*
 * Maps EvaluateBean objects to rows of the EVALUATE_BEAN SQLite table through greenDAO, using a
 * Long primary key and four text columns. The static createTable and dropTable methods manage the
 * schema. The bindValues pair copies an entity's fields into an insert or update statement, and
 * readKey and the readEntity pair copy a cursor row back. All of these share one column order: the
 * Properties ordinal, the cursor position (offset plus that ordinal) and the statement bind index
 * (the ordinal plus one).
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.EvaluateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EVALUATE_BEAN".
*/
public class EvaluateBeanDao extends AbstractDao<EvaluateBean, Long> {

    /**
     * Must stay equal to the quoted table name written into createTable and dropTable, since
     * neither method reads this constant.
     */
    public static final String TABLENAME = "EVALUATE_BEAN";

    /**
     * Properties of entity EvaluateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity adds to its offset and
         * bindValues adds one to. Reordering these entries means changing both methods and the
         * CREATE TABLE column list together. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Score = new Property(1, String.class, "score", false, "SCORE");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
    }


    public EvaluateBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EvaluateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite rowid. A row inserted with no
        // id gets one assigned, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SCORE\" TEXT," + // 1: score
                "\"TAG\" TEXT," + // 2: tag
                "\"DESC\" TEXT," + // 3: desc
                "\"STATE\" TEXT);"); // 4: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds silently instead of
        // raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluateBean entity) {
        // Bindings stay on a reused statement until cleared. Without this step, a field that is
        // null and so skipped below would be written with the previous entity's value. A parameter
        // left unbound is stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are one-based, so column ordinal 0 binds at 1. A null id leaves _id
            // unbound, so on insert SQLite picks the row id itself.
            stmt.bindLong(1, id);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(2, score);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload above, but for
     * the plain Android statement type; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluateBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(2, score);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset is where this entity's columns begin in the
        // cursor, and it is nonzero when they follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EvaluateBean readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so a NULL column becomes a null
        // field rather than whatever getLong or getString would return for it.
        EvaluateBean entity = new EvaluateBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // score
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EvaluateBean entity, int offset) {
        // Overwrites every field of an existing instance in place from the same column positions,
        // setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EvaluateBean entity, long rowId) {
        // Example: saving an entity whose id is null gets rowId 12 from SQLite; the entity's id
        // becomes 12 and 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EvaluateBean entity) {
        // Returns null for a null entity. hasKey below calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluateBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write updates back to these entities and refresh them in
        // place.
        return true;
    }
    
}
