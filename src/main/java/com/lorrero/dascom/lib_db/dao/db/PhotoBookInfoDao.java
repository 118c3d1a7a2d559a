/*
 * Maps PhotoBookInfo objects to rows of the PHOTO_BOOK_INFO SQLite table for greenDAO's
 * AbstractDao, which runs inserts, updates, loads and deletes through the overrides here.
 * Properties fixes each field's ordinal and column, and createTable lists the columns in that same
 * order. The bindValues overloads write field N to statement parameter N+1, and the readEntity
 * overloads read field N from cursor column offset+N. After an insert, updateKeyAfterInsert hands
 * the row id back to the entity's _id. Adding, removing or reordering a column means changing
 * Properties, createTable, both bindValues and both readEntity together.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorrero.dascom.lib_db.entity.PhotoBookInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PHOTO_BOOK_INFO".
*/
public class PhotoBookInfoDao extends AbstractDao<PhotoBookInfo, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable, since those build their
     * SQL from their own literal rather than from this constant.
     */
    public static final String TABLENAME = "PHOTO_BOOK_INFO";

    /**
     * Properties of entity PhotoBookInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key. bindValues (ordinal plus one) and
         * readEntity (offset plus ordinal) use these ordinals as positions, so they must run
         * without gaps from 0 to 13 in column order.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Properties of type int map to NOT NULL INTEGER columns and are bound and read with no
         * null check. Only the Long key and the String properties may be null.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Musername = new Property(2, String.class, "musername", false, "MUSERNAME");
        public final static Property Mnickname = new Property(3, String.class, "mnickname", false, "MNICKNAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Mobilename = new Property(5, String.class, "mobilename", false, "MOBILENAME");
        public final static Property Ismapping = new Property(6, int.class, "ismapping", false, "ISMAPPING");
        public final static Property Isclient = new Property(7, int.class, "isclient", false, "ISCLIENT");
        public final static Property Isvip = new Property(8, int.class, "isvip", false, "ISVIP");
        public final static Property Logo = new Property(9, String.class, "logo", false, "LOGO");
        public final static Property Myuserid = new Property(10, String.class, "myuserid", false, "MYUSERID");
        public final static Property Usertype = new Property(11, String.class, "usertype", false, "USERTYPE");
        public final static Property Usertypedes = new Property(12, String.class, "usertypedes", false, "USERTYPEDES");
        public final static Property Chum = new Property(13, int.class, "chum", false, "CHUM");
    }


    public PhotoBookInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao; the one-argument constructor passes none.
     */
    public PhotoBookInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against
        // a database that already has the table does nothing. When it is false, a second call
        // fails with an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so inserting NULL there makes SQLite assign the next row id,
        // which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_BOOK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"MUSERNAME\" TEXT," + // 2: musername
                "\"MNICKNAME\" TEXT," + // 3: mnickname
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"MOBILENAME\" TEXT," + // 5: mobilename
                "\"ISMAPPING\" INTEGER NOT NULL ," + // 6: ismapping
                "\"ISCLIENT\" INTEGER NOT NULL ," + // 7: isclient
                "\"ISVIP\" INTEGER NOT NULL ," + // 8: isvip
                "\"LOGO\" TEXT," + // 9: logo
                "\"MYUSERID\" TEXT," + // 10: myuserid
                "\"USERTYPE\" TEXT," + // 11: usertype
                "\"USERTYPEDES\" TEXT," + // 12: usertypedes
                "\"CHUM\" INTEGER NOT NULL );"); // 13: chum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error; with
        // true it is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_BOOK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, using the property ordinal plus
     * one as the parameter index. For example, userid (ordinal 1) goes to parameter 2 and chum
     * (ordinal 13) goes to parameter 14.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoBookInfo entity) {
        // Statements are reused, so clearing comes first. Otherwise a null field would keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays unbound, is inserted as NULL, and SQLite picks the key.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive ints can never be null, which matches the NOT NULL columns, so they are bound
        // unconditionally.
        stmt.bindLong(2, entity.getUserid());
 
        // A null string is skipped rather than bound, so after clearBindings the parameter is NULL
        // and the TEXT column stores NULL.
        String musername = entity.getMusername();
        if (musername != null) {
            stmt.bindString(3, musername);
        }
 
        String mnickname = entity.getMnickname();
        if (mnickname != null) {
            stmt.bindString(4, mnickname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String mobilename = entity.getMobilename();
        if (mobilename != null) {
            stmt.bindString(6, mobilename);
        }
        stmt.bindLong(7, entity.getIsmapping());
        stmt.bindLong(8, entity.getIsclient());
        stmt.bindLong(9, entity.getIsvip());
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String myuserid = entity.getMyuserid();
        if (myuserid != null) {
            stmt.bindString(11, myuserid);
        }
 
        String usertype = entity.getUsertype();
        if (usertype != null) {
            stmt.bindString(12, usertype);
        }
 
        String usertypedes = entity.getUsertypedes();
        if (usertypedes != null) {
            stmt.bindString(13, usertypedes);
        }
        stmt.bindLong(14, entity.getChum());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against Android's SQLiteStatement.
     * Both overloads must be edited together so the two paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoBookInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserid());
 
        String musername = entity.getMusername();
        if (musername != null) {
            stmt.bindString(3, musername);
        }
 
        String mnickname = entity.getMnickname();
        if (mnickname != null) {
            stmt.bindString(4, mnickname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String mobilename = entity.getMobilename();
        if (mobilename != null) {
            stmt.bindString(6, mobilename);
        }
        stmt.bindLong(7, entity.getIsmapping());
        stmt.bindLong(8, entity.getIsclient());
        stmt.bindLong(9, entity.getIsvip());
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(10, logo);
        }
 
        String myuserid = entity.getMyuserid();
        if (myuserid != null) {
            stmt.bindString(11, myuserid);
        }
 
        String usertype = entity.getUsertype();
        if (usertype != null) {
            stmt.bindString(12, usertype);
        }
 
        String usertypedes = entity.getUsertypedes();
        if (usertypedes != null) {
            stmt.bindString(13, usertypedes);
        }
        stmt.bindLong(14, entity.getChum());
    }

    /**
     * Reads only the key column at offset and returns null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row by reading property N from column offset+N. With
     * offset 0, logo comes from column 9; if this table's columns start at column 14 of a joined
     * row, logo comes from column 23. Nullable columns go through isNull so that a NULL becomes a
     * Java null.
     */
    @Override
    public PhotoBookInfo readEntity(Cursor cursor, int offset) {
        PhotoBookInfo entity = new PhotoBookInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // musername
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mnickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobilename
            cursor.getInt(offset + 6), // ismapping
            cursor.getInt(offset + 7), // isclient
            cursor.getInt(offset + 8), // isvip
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // logo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // myuserid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // usertype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // usertypedes
            cursor.getInt(offset + 13) // chum
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an entity the caller already holds, reading columns in the same
     * order as the constructing overload, so the object can be refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, PhotoBookInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setMusername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMnickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobilename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsmapping(cursor.getInt(offset + 6));
        entity.setIsclient(cursor.getInt(offset + 7));
        entity.setIsvip(cursor.getInt(offset + 8));
        entity.setLogo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMyuserid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsertype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUsertypedes(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChum(cursor.getInt(offset + 13));
     }
    
    /**
     * Receives SQLite's row id after an insert. Storing it in _id lets later updates and deletes
     * address this row, and the value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhotoBookInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(PhotoBookInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this has no null check, so the entity must be non-null. It returns true once
     * _id is set, for example by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PhotoBookInfo entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true lets AbstractDao update existing rows by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
