/*
 * Maps UserInfo objects to rows of USER_INFO and back for greenDAO. Properties gives each column
 * its index, and createTable, both bindValues methods and the cursor readers all share that index
 * order. bindValues uses index plus one, because statement parameters start at 1, and the readers
 * use offset plus index. A column must therefore move in all of them together. uid is the key, and
 * updateKeyAfterInsert fills it from the SQLite row id after an insert.
 */
package com.lanretor.video.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanretor.video.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * uid maps to the _id column and is the primary key (true); the first argument is the
         * column index used by the cursor readers.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property Picture = new Property(5, String.class, "picture", false, "PICTURE");
        public final static Property Token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property AreaCode = new Property(7, String.class, "areaCode", false, "AREA_CODE");
        public final static Property Isvip = new Property(8, String.class, "isvip", false, "ISVIP");
        public final static Property HeadUpdateTime = new Property(9, String.class, "headUpdateTime", false, "HEAD_UPDATE_TIME");
        /**
         * The only column declared with a primitive type; it is stored as an INTEGER 0 or 1.
         */
        public final static Property IsLogin = new Property(10, boolean.class, "isLogin", false, "IS_LOGIN");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so calling this on an existing table
        // does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite row id, so inserting with a null
        // uid lets SQLite pick the key. Only IS_LOGIN is NOT NULL, which matches the one primitive
        // field.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"USERNAME\" TEXT," + // 1: username
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"SEX\" TEXT," + // 4: sex
                "\"PICTURE\" TEXT," + // 5: picture
                "\"TOKEN\" TEXT," + // 6: token
                "\"AREA_CODE\" TEXT," + // 7: areaCode
                "\"ISVIP\" TEXT," + // 8: isvip
                "\"HEAD_UPDATE_TIME\" TEXT," + // 9: headUpdateTime
                "\"IS_LOGIN\" INTEGER NOT NULL);"); // 10: isLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clears the values left by the previous entity. Null fields are skipped rather than
        // bound, so without this a stale value would be written into their columns.
        stmt.clearBindings();
 
        // A null uid stays unbound and is inserted as NULL. On an INTEGER PRIMARY KEY column, that
        // makes SQLite assign the next row id.
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(8, areaCode);
        }
 
        String isvip = entity.getIsvip();
        if (isvip != null) {
            stmt.bindString(9, isvip);
        }
 
        String headUpdateTime = entity.getHeadUpdateTime();
        if (headUpdateTime != null) {
            stmt.bindString(10, headUpdateTime);
        }
        // Always bound: the boolean becomes 1 or 0 to satisfy the NOT NULL column.
        stmt.bindLong(11, entity.getIsLogin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same binding as the DatabaseStatement overload above, for a plain Android
        // SQLiteStatement; any column change must be made in both.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(8, areaCode);
        }
 
        String isvip = entity.getIsvip();
        if (isvip != null) {
            stmt.bindString(9, isvip);
        }
 
        String headUpdateTime = entity.getHeadUpdateTime();
        if (headUpdateTime != null) {
            stmt.bindString(10, headUpdateTime);
        }
        stmt.bindLong(11, entity.getIsLogin() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the first USER_INFO column, so column n is read at offset
        // + n. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its Properties index and passes it to the all-argument
        // constructor in the same order; for example, with offset 0, username comes from cursor
        // index 1. NULL text columns become null.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picture
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // token
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // areaCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isvip
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // headUpdateTime
            cursor.getShort(offset + 10) != 0 // isLogin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructor
        // version, replacing every field including uid.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAreaCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsvip(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsLogin(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so the entity carries its key
        // after the insert. For example, a first insert with a null uid into a table that has
        // never held rows yields row id 1 and calls setUid(1).
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // Accepts a null entity and returns null instead of throwing; hasKey, by contrast,
        // requires a non-null entity.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // True once uid is set, for example after updateKeyAfterInsert; the entity must not be
        // null.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true, so entities that already have a key may be written back with update.
        return true;
    }

}
