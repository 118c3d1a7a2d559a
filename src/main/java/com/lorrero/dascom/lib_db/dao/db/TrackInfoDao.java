/*
 * Maps TrackInfo objects, each a latitude, longitude and speed, to rows of the TRACK_INFO SQLite
 * table through greenDAO's AbstractDao, keyed by a Long id. Apart from the id, every field is a
 * primitive stored in a NOT NULL REAL column, so binding and reading need no null handling. The
 * base class calls bindValues on writes, readKey and readEntity on loads, and updateKeyAfterInsert
 * to store the rowid SQLite assigns.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.TrackInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TRACK_INFO".
*/
public class TrackInfoDao extends AbstractDao<TrackInfo, Long> {

    public static final String TABLENAME = "TRACK_INFO";

    /**
     * Properties of entity TrackInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lat = new Property(1, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(2, double.class, "lng", false, "LNG");
        /**
         * Speed is a float in the entity but shares the REAL column type with the doubles; it is
         * widened when bound and narrowed again by getFloat when read.
         */
        public final static Property Speed = new Property(3, float.class, "speed", false, "SPEED");
    }


    public TrackInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TrackInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three value columns are NOT NULL, which matches bindValues binding them on every
        // insert or update.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LAT\" REAL NOT NULL ," + // 1: lat
                "\"LNG\" REAL NOT NULL ," + // 2: lng
                "\"SPEED\" REAL NOT NULL );"); // 3: speed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackInfo entity) {
        // After clearing, only the id can be left unbound; a null id means SQLite assigns the next
        // rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLng());
        // getSpeed is widened to double for bindDouble because the statement has no float binder.
        stmt.bindDouble(4, entity.getSpeed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLng());
        stmt.bindDouble(4, entity.getSpeed());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrackInfo readEntity(Cursor cursor, int offset) {
        // Columns are read from offset + ordinal, so with offset 2 lat is column 3 and speed
        // column 5; only the id is checked for NULL.
        TrackInfo entity = new TrackInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // lat
            cursor.getDouble(offset + 2), // lng
            cursor.getFloat(offset + 3) // speed
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLng(cursor.getDouble(offset + 2));
        // getFloat can lose the precision a double column holds, so speed comes back at float
        // precision.
        entity.setSpeed(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrackInfo entity, long rowId) {
        // Since _id aliases the rowid, this rowId is the primary key the new row received.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrackInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackInfo entity) {
        // There is no null check on the entity, unlike getKey, so callers must pass a non-null
        // instance.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
