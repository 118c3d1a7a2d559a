/*
 * Maps HourDataInfo objects to rows of the HOUR_DATA_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. The table has 31 columns: id, state, userId,
 * deviceSerial, walkdate and twenty-six text columns hour0 through hour25. The static createTable
 * and dropTable methods manage the schema, and the two bindValues methods copy an entity's fields
 * into an insert or update statement. The readEntity methods and readKey rebuild objects from a
 * query cursor, and updateKeyAfterInsert writes the generated id back after an insert. A column's
 * position has to be the same in four places: the Properties ordinals, the CREATE TABLE column
 * order, the 1-based bind positions and the 0-based cursor offsets, so a column change must be
 * made in all of them.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.HourDataInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long rather than long, so an entity with no id yet is allowed; SQLite then
 * assigns one on insert and updateKeyAfterInsert stores it back.
 */
public class HourDataInfoDao extends AbstractDao<HourDataInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, which repeat it as a
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "HOUR_DATA_INFO";

    /**
     * Properties of entity HourDataInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, stored in the column "_id". Each Property's ordinal is
         * also its cursor offset in readEntity, and one less than its bind position in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The properties typed int.class map to NOT NULL INTEGER columns, so bindValues always
         * binds them and readEntity reads them without a null check.
         */
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        /**
         * The String-typed properties are nullable TEXT columns; a null field is stored as SQL
         * NULL and read back as null.
         */
        public final static Property DeviceSerial = new Property(3, String.class, "deviceSerial", false, "DEVICE_SERIAL");
        public final static Property Walkdate = new Property(4, String.class, "walkdate", false, "WALKDATE");
        /**
         * The twenty-six hour properties take ordinals 5 through 30 in sequence, so hourN has
         * ordinal N + 5, bind position N + 6 and cursor offset offset + N + 5.
         */
        public final static Property Hour0 = new Property(5, String.class, "hour0", false, "HOUR0");
        public final static Property Hour1 = new Property(6, String.class, "hour1", false, "HOUR1");
        public final static Property Hour2 = new Property(7, String.class, "hour2", false, "HOUR2");
        public final static Property Hour3 = new Property(8, String.class, "hour3", false, "HOUR3");
        public final static Property Hour4 = new Property(9, String.class, "hour4", false, "HOUR4");
        public final static Property Hour5 = new Property(10, String.class, "hour5", false, "HOUR5");
        public final static Property Hour6 = new Property(11, String.class, "hour6", false, "HOUR6");
        public final static Property Hour7 = new Property(12, String.class, "hour7", false, "HOUR7");
        public final static Property Hour8 = new Property(13, String.class, "hour8", false, "HOUR8");
        public final static Property Hour9 = new Property(14, String.class, "hour9", false, "HOUR9");
        public final static Property Hour10 = new Property(15, String.class, "hour10", false, "HOUR10");
        public final static Property Hour11 = new Property(16, String.class, "hour11", false, "HOUR11");
        public final static Property Hour12 = new Property(17, String.class, "hour12", false, "HOUR12");
        public final static Property Hour13 = new Property(18, String.class, "hour13", false, "HOUR13");
        public final static Property Hour14 = new Property(19, String.class, "hour14", false, "HOUR14");
        public final static Property Hour15 = new Property(20, String.class, "hour15", false, "HOUR15");
        public final static Property Hour16 = new Property(21, String.class, "hour16", false, "HOUR16");
        public final static Property Hour17 = new Property(22, String.class, "hour17", false, "HOUR17");
        public final static Property Hour18 = new Property(23, String.class, "hour18", false, "HOUR18");
        public final static Property Hour19 = new Property(24, String.class, "hour19", false, "HOUR19");
        public final static Property Hour20 = new Property(25, String.class, "hour20", false, "HOUR20");
        public final static Property Hour21 = new Property(26, String.class, "hour21", false, "HOUR21");
        public final static Property Hour22 = new Property(27, String.class, "hour22", false, "HOUR22");
        public final static Property Hour23 = new Property(28, String.class, "hour23", false, "HOUR23");
        public final static Property Hour24 = new Property(29, String.class, "hour24", false, "HOUR24");
        public final static Property Hour25 = new Property(30, String.class, "hour25", false, "HOUR25");
    }


    /**
     * Builds the DAO from a column and statement configuration alone, without a session.
     */
    public HourDataInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also passes the owning DaoSession to the base class.
     */
    public HourDataInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order, so the trailing index comments match the
        // Properties ordinals. AUTOINCREMENT makes SQLite hand out ids that are never reused, even
        // after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUR_DATA_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STATE\" INTEGER NOT NULL ," + // 1: state
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"DEVICE_SERIAL\" TEXT," + // 3: deviceSerial
                "\"WALKDATE\" TEXT," + // 4: walkdate
                "\"HOUR0\" TEXT," + // 5: hour0
                "\"HOUR1\" TEXT," + // 6: hour1
                "\"HOUR2\" TEXT," + // 7: hour2
                "\"HOUR3\" TEXT," + // 8: hour3
                "\"HOUR4\" TEXT," + // 9: hour4
                "\"HOUR5\" TEXT," + // 10: hour5
                "\"HOUR6\" TEXT," + // 11: hour6
                "\"HOUR7\" TEXT," + // 12: hour7
                "\"HOUR8\" TEXT," + // 13: hour8
                "\"HOUR9\" TEXT," + // 14: hour9
                "\"HOUR10\" TEXT," + // 15: hour10
                "\"HOUR11\" TEXT," + // 16: hour11
                "\"HOUR12\" TEXT," + // 17: hour12
                "\"HOUR13\" TEXT," + // 18: hour13
                "\"HOUR14\" TEXT," + // 19: hour14
                "\"HOUR15\" TEXT," + // 20: hour15
                "\"HOUR16\" TEXT," + // 21: hour16
                "\"HOUR17\" TEXT," + // 22: hour17
                "\"HOUR18\" TEXT," + // 23: hour18
                "\"HOUR19\" TEXT," + // 24: hour19
                "\"HOUR20\" TEXT," + // 25: hour20
                "\"HOUR21\" TEXT," + // 26: hour21
                "\"HOUR22\" TEXT," + // 27: hour22
                "\"HOUR23\" TEXT," + // 28: hour23
                "\"HOUR24\" TEXT," + // 29: hour24
                "\"HOUR25\" TEXT);"); // 30: hour25
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the plain DROP TABLE makes SQLite raise an error when the table is
        // absent, and execSQL passes that error on to the caller.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUR_DATA_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the placeholders of a greenDAO DatabaseStatement. Positions are 1-based and equal
     * ordinal + 1, so id goes at 1 and hour25 at 31.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HourDataInfo entity) {
        // Compiled statements can be reused from one entity to the next. A null field is skipped
        // rather than bound, so without this clear it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and inserted as NULL, which lets SQLite pick the next
        // AUTOINCREMENT id for the row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // state and userId are primitives, so they are always bound and satisfy the NOT NULL
        // constraints in createTable.
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getUserId());
 
        // Each nullable string follows the same rule: bind it when present, or leave the slot as
        // NULL after clearBindings.
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(4, deviceSerial);
        }
 
        String walkdate = entity.getWalkdate();
        if (walkdate != null) {
            stmt.bindString(5, walkdate);
        }
 
        // The hour columns start at position 6. For example, hour0 binds at 6 and hour20 at 6 + 20
        // = 26, which is offset 25 in readEntity.
        String hour0 = entity.getHour0();
        if (hour0 != null) {
            stmt.bindString(6, hour0);
        }
 
        String hour1 = entity.getHour1();
        if (hour1 != null) {
            stmt.bindString(7, hour1);
        }
 
        String hour2 = entity.getHour2();
        if (hour2 != null) {
            stmt.bindString(8, hour2);
        }
 
        String hour3 = entity.getHour3();
        if (hour3 != null) {
            stmt.bindString(9, hour3);
        }
 
        String hour4 = entity.getHour4();
        if (hour4 != null) {
            stmt.bindString(10, hour4);
        }
 
        String hour5 = entity.getHour5();
        if (hour5 != null) {
            stmt.bindString(11, hour5);
        }
 
        String hour6 = entity.getHour6();
        if (hour6 != null) {
            stmt.bindString(12, hour6);
        }
 
        String hour7 = entity.getHour7();
        if (hour7 != null) {
            stmt.bindString(13, hour7);
        }
 
        String hour8 = entity.getHour8();
        if (hour8 != null) {
            stmt.bindString(14, hour8);
        }
 
        String hour9 = entity.getHour9();
        if (hour9 != null) {
            stmt.bindString(15, hour9);
        }
 
        String hour10 = entity.getHour10();
        if (hour10 != null) {
            stmt.bindString(16, hour10);
        }
 
        String hour11 = entity.getHour11();
        if (hour11 != null) {
            stmt.bindString(17, hour11);
        }
 
        String hour12 = entity.getHour12();
        if (hour12 != null) {
            stmt.bindString(18, hour12);
        }
 
        String hour13 = entity.getHour13();
        if (hour13 != null) {
            stmt.bindString(19, hour13);
        }
 
        String hour14 = entity.getHour14();
        if (hour14 != null) {
            stmt.bindString(20, hour14);
        }
 
        String hour15 = entity.getHour15();
        if (hour15 != null) {
            stmt.bindString(21, hour15);
        }
 
        String hour16 = entity.getHour16();
        if (hour16 != null) {
            stmt.bindString(22, hour16);
        }
 
        String hour17 = entity.getHour17();
        if (hour17 != null) {
            stmt.bindString(23, hour17);
        }
 
        String hour18 = entity.getHour18();
        if (hour18 != null) {
            stmt.bindString(24, hour18);
        }
 
        String hour19 = entity.getHour19();
        if (hour19 != null) {
            stmt.bindString(25, hour19);
        }
 
        String hour20 = entity.getHour20();
        if (hour20 != null) {
            stmt.bindString(26, hour20);
        }
 
        String hour21 = entity.getHour21();
        if (hour21 != null) {
            stmt.bindString(27, hour21);
        }
 
        String hour22 = entity.getHour22();
        if (hour22 != null) {
            stmt.bindString(28, hour22);
        }
 
        String hour23 = entity.getHour23();
        if (hour23 != null) {
            stmt.bindString(29, hour23);
        }
 
        String hour24 = entity.getHour24();
        if (hour24 != null) {
            stmt.bindString(30, hour24);
        }
 
        // The last column, at position 31, matching the final "HOUR25" entry in createTable.
        String hour25 = entity.getHour25();
        if (hour25 != null) {
            stmt.bindString(31, hour25);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload, but on a raw Android SQLiteStatement.
     * The two overloads must stay identical in positions and null handling, or rows written
     * through different paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HourDataInfo entity) {
        // Clears the bindings for the same reason as the other overload: a reused statement must
        // not carry values from the previous entity into the skipped null fields.
        stmt.clearBindings();
 
        // A null id again stays unbound, so an insert gets a fresh AUTOINCREMENT id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both primitive fields are bound unconditionally at positions 2 and 3.
        stmt.bindLong(2, entity.getState());
        stmt.bindLong(3, entity.getUserId());
 
        String deviceSerial = entity.getDeviceSerial();
        if (deviceSerial != null) {
            stmt.bindString(4, deviceSerial);
        }
 
        String walkdate = entity.getWalkdate();
        if (walkdate != null) {
            stmt.bindString(5, walkdate);
        }
 
        // hour0 through hour25 occupy positions 6 through 31, exactly as in the DatabaseStatement
        // overload.
        String hour0 = entity.getHour0();
        if (hour0 != null) {
            stmt.bindString(6, hour0);
        }
 
        String hour1 = entity.getHour1();
        if (hour1 != null) {
            stmt.bindString(7, hour1);
        }
 
        String hour2 = entity.getHour2();
        if (hour2 != null) {
            stmt.bindString(8, hour2);
        }
 
        String hour3 = entity.getHour3();
        if (hour3 != null) {
            stmt.bindString(9, hour3);
        }
 
        String hour4 = entity.getHour4();
        if (hour4 != null) {
            stmt.bindString(10, hour4);
        }
 
        String hour5 = entity.getHour5();
        if (hour5 != null) {
            stmt.bindString(11, hour5);
        }
 
        String hour6 = entity.getHour6();
        if (hour6 != null) {
            stmt.bindString(12, hour6);
        }
 
        String hour7 = entity.getHour7();
        if (hour7 != null) {
            stmt.bindString(13, hour7);
        }
 
        String hour8 = entity.getHour8();
        if (hour8 != null) {
            stmt.bindString(14, hour8);
        }
 
        String hour9 = entity.getHour9();
        if (hour9 != null) {
            stmt.bindString(15, hour9);
        }
 
        String hour10 = entity.getHour10();
        if (hour10 != null) {
            stmt.bindString(16, hour10);
        }
 
        String hour11 = entity.getHour11();
        if (hour11 != null) {
            stmt.bindString(17, hour11);
        }
 
        String hour12 = entity.getHour12();
        if (hour12 != null) {
            stmt.bindString(18, hour12);
        }
 
        String hour13 = entity.getHour13();
        if (hour13 != null) {
            stmt.bindString(19, hour13);
        }
 
        String hour14 = entity.getHour14();
        if (hour14 != null) {
            stmt.bindString(20, hour14);
        }
 
        String hour15 = entity.getHour15();
        if (hour15 != null) {
            stmt.bindString(21, hour15);
        }
 
        String hour16 = entity.getHour16();
        if (hour16 != null) {
            stmt.bindString(22, hour16);
        }
 
        String hour17 = entity.getHour17();
        if (hour17 != null) {
            stmt.bindString(23, hour17);
        }
 
        String hour18 = entity.getHour18();
        if (hour18 != null) {
            stmt.bindString(24, hour18);
        }
 
        String hour19 = entity.getHour19();
        if (hour19 != null) {
            stmt.bindString(25, hour19);
        }
 
        String hour20 = entity.getHour20();
        if (hour20 != null) {
            stmt.bindString(26, hour20);
        }
 
        String hour21 = entity.getHour21();
        if (hour21 != null) {
            stmt.bindString(27, hour21);
        }
 
        String hour22 = entity.getHour22();
        if (hour22 != null) {
            stmt.bindString(28, hour22);
        }
 
        String hour23 = entity.getHour23();
        if (hour23 != null) {
            stmt.bindString(29, hour23);
        }
 
        String hour24 = entity.getHour24();
        if (hour24 != null) {
            stmt.bindString(30, hour24);
        }
 
        // hour25 at position 31 is the last placeholder; the statement has no position beyond it.
        String hour25 = entity.getHour25();
        if (hour25 != null) {
            stmt.bindString(31, hour25);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row. A NULL _id yields null
     * instead of 0, so hasKey can still tell the row has no key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HourDataInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor. The arguments are read at offset
        // + ordinal, in the constructor's parameter order, so reordering either side would
        // silently swap fields. For example, with offset 0, walkdate comes from column 4 and hour0
        // from column 5.
        HourDataInfo entity = new HourDataInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // state
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceSerial
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // walkdate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hour0
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hour1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hour2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hour3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hour4
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hour5
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hour6
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hour7
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hour8
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hour9
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // hour10
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // hour11
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // hour12
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // hour13
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // hour14
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // hour15
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // hour16
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // hour17
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // hour18
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // hour19
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // hour20
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // hour21
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // hour22
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // hour23
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // hour24
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // hour25
        );
        // The returned entity is newly built and shares nothing with any object the caller already
        // holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HourDataInfo entity, int offset) {
        // Refreshes an existing object in place instead of creating one, using the same offsets as
        // the constructor-based readEntity. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The primitive columns are read directly, matching their NOT NULL declarations.
        entity.setState(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setDeviceSerial(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWalkdate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // hour0 at offset + 5 through hour25 at offset + 30. Every column from 3 onward gets the
        // same null check before its setter runs.
        entity.setHour0(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHour1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHour2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHour3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHour4(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHour5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHour6(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHour7(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHour8(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHour9(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHour10(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHour11(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHour12(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHour13(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHour14(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHour15(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHour16(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHour17(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHour18(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHour19(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHour20(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHour21(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setHour22(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setHour23(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHour24(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Offset + 30 is the last column. It also shows the entity spans 31 cursor columns, which
        // matters when several entities' columns are read from one joined row.
        entity.setHour25(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HourDataInfo entity, long rowId) {
        // Stores the rowid that SQLite reports for the insert into the entity. Later updates,
        // deletes and hasKey checks on the same object then see the generated key.
        entity.setId(rowId);
        // Returns the same rowid, boxed as the Long key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HourDataInfo entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HourDataInfo entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // object. The result is false for an entity whose id has not been set or assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be changed through update
        // calls, which rely on bindValues and the _id key.
        return true;
    }
    
}
