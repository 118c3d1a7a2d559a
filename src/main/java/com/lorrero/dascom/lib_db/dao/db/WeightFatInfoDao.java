/*
 * Maps WeightFatInfo objects to rows of the WEIGHT_FAT_INFO SQLite table through greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column, and createTable builds the
 * columns in that order. bindValues writes field i to parameter i plus one, and readEntity reads
 * it from column offset plus i. The boxed Float fields are REAL columns that may be NULL, while
 * recordtime and userid are primitives kept in NOT NULL columns. Reading a new entity creates an
 * empty WeightFatInfo and fills it through the setter-based readEntity, so all column reads live
 * in one method.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.WeightFatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WEIGHT_FAT_INFO".
*/
public class WeightFatInfoDao extends AbstractDao<WeightFatInfo, Long> {

    public static final String TABLENAME = "WEIGHT_FAT_INFO";

    /**
     * Properties of entity WeightFatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the key flag; the _id column must match createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DataId = new Property(1, String.class, "dataId", false, "DATA_ID");
        /**
         * A boxed Float, so a missing weight is stored as NULL rather than 0.
         */
        public final static Property Weight = new Property(2, Float.class, "weight", false, "WEIGHT");
        public final static Property ClothingWeight = new Property(3, Float.class, "clothingWeight", false, "CLOTHING_WEIGHT");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        /**
         * A primitive long, so RECORDTIME is NOT NULL and is never null-checked when bound or
         * read.
         */
        public final static Property Recordtime = new Property(5, long.class, "recordtime", false, "RECORDTIME");
        public final static Property FatPercent = new Property(6, Float.class, "fatPercent", false, "FAT_PERCENT");
        /**
         * The int userid is stored in an INTEGER NOT NULL column; it is bound with bindLong and
         * read with getInt.
         */
        public final static Property Userid = new Property(7, int.class, "userid", false, "USERID");
        public final static Property Devicename = new Property(8, String.class, "devicename", false, "DEVICENAME");
        public final static Property DateTime = new Property(9, String.class, "dateTime", false, "DATE_TIME");
        public final static Property DateMD = new Property(10, String.class, "dateMD", false, "DATE_MD");
        public final static Property DateYM = new Property(11, String.class, "dateYM", false, "DATE_YM");
    }


    public WeightFatInfoDao(DaoConfig config) {
        super(config);
    }
    
    public WeightFatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REAL columns hold the Float fields; column order must follow the Property ordinals
        // because binding and reading go by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"WEIGHT_FAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATA_ID\" TEXT," + // 1: dataId
                "\"WEIGHT\" REAL," + // 2: weight
                "\"CLOTHING_WEIGHT\" REAL," + // 3: clothingWeight
                "\"TYPE\" TEXT," + // 4: type
                "\"RECORDTIME\" INTEGER NOT NULL ," + // 5: recordtime
                "\"FAT_PERCENT\" REAL," + // 6: fatPercent
                "\"USERID\" INTEGER NOT NULL ," + // 7: userid
                "\"DEVICENAME\" TEXT," + // 8: devicename
                "\"DATE_TIME\" TEXT," + // 9: dateTime
                "\"DATE_MD\" TEXT," + // 10: dateMD
                "\"DATE_YM\" TEXT);"); // 11: dateYM
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEIGHT_FAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightFatInfo entity) {
        // Statements are reused, so clearing first keeps a null field from inheriting the previous
        // entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(2, dataId);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            // The Float unboxes and widens to a double: 65.3f becomes a double close to but not
            // exactly 65.3, and getFloat narrows it back to 65.3f.
            stmt.bindDouble(3, weight);
        }
 
        Float clothingWeight = entity.getClothingWeight();
        if (clothingWeight != null) {
            stmt.bindDouble(4, clothingWeight);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        // Always bound, because recordtime is a primitive in a NOT NULL column.
        stmt.bindLong(6, entity.getRecordtime());
 
        Float fatPercent = entity.getFatPercent();
        if (fatPercent != null) {
            stmt.bindDouble(7, fatPercent);
        }
        // userid is an int widened to long for binding; the parameter index is 8 because USERID
        // has ordinal 7.
        stmt.bindLong(8, entity.getUserid());
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(9, devicename);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(10, dateTime);
        }
 
        String dateMD = entity.getDateMD();
        if (dateMD != null) {
            stmt.bindString(11, dateMD);
        }
 
        String dateYM = entity.getDateYM();
        if (dateYM != null) {
            stmt.bindString(12, dateYM);
        }
    }

    /**
     * Runs the same sequence as the DatabaseStatement overload, but for SQLiteStatement; keep the
     * two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightFatInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(2, dataId);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(3, weight);
        }
 
        Float clothingWeight = entity.getClothingWeight();
        if (clothingWeight != null) {
            stmt.bindDouble(4, clothingWeight);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
        stmt.bindLong(6, entity.getRecordtime());
 
        Float fatPercent = entity.getFatPercent();
        if (fatPercent != null) {
            stmt.bindDouble(7, fatPercent);
        }
        stmt.bindLong(8, entity.getUserid());
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(9, devicename);
        }
 
        String dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindString(10, dateTime);
        }
 
        String dateMD = entity.getDateMD();
        if (dateMD != null) {
            stmt.bindString(11, dateMD);
        }
 
        String dateYM = entity.getDateYM();
        if (dateYM != null) {
            stmt.bindString(12, dateYM);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeightFatInfo readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and hands off to the three-argument readEntity, so a
        // new column only needs a read added there.
        WeightFatInfo entity = new WeightFatInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeightFatInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getFloat narrows the stored REAL; a NULL column leaves weight null instead of 0.
        entity.setWeight(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setClothingWeight(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check, because recordtime is a primitive and its column is NOT NULL.
        entity.setRecordtime(cursor.getLong(offset + 5));
        entity.setFatPercent(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setUserid(cursor.getInt(offset + 7));
        entity.setDevicename(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDateMD(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Column offset plus 11 is the last column, DATE_YM, so the cursor must supply all twelve
        // columns from offset onwards.
        entity.setDateYM(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeightFatInfo entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id; for example, the first insert into
        // an empty table stores id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeightFatInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeightFatInfo entity) {
        // Calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao update rows from modified entities.
        return true;
    }
    
}
