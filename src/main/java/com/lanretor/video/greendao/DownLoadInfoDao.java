/*
 * Maps DownLoadInfo entities to rows of the DOWN_LOAD_INFO table and back for greenDAO. The table
 * has thirteen columns, with the uid field as the "_id" integer primary key. Each column keeps the
 * same position everywhere: the Property ordinal, its place in createTable, the statement
 * parameter (ordinal plus one) in both bindValues methods, and the cursor column (offset plus
 * ordinal) in the read methods. An entity inserted without a uid gets the row id SQLite assigns,
 * and updateKeyAfterInsert writes it back into the entity.
 */
package com.lanretor.video.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanretor.video.DownLoadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWN_LOAD_INFO".
*/
public class DownLoadInfoDao extends AbstractDao<DownLoadInfo, Long> {

    public static final String TABLENAME = "DOWN_LOAD_INFO";

    /**
     * Properties of entity DownLoadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal must match the column's place in createTable. Primitive-typed properties are
         * NOT NULL columns, while the others may hold NULL.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Cid = new Property(1, int.class, "cid", false, "CID");
        public final static Property Cname = new Property(2, String.class, "cname", false, "CNAME");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property Vid = new Property(4, String.class, "vid", false, "VID");
        public final static Property Vname = new Property(5, String.class, "vname", false, "VNAME");
        public final static Property Filesize = new Property(6, long.class, "filesize", false, "FILESIZE");
        public final static Property Video_state = new Property(7, int.class, "video_state", false, "VIDEO_STATE");
        public final static Property Duration = new Property(8, String.class, "duration", false, "DURATION");
        public final static Property Percent = new Property(9, long.class, "percent", false, "PERCENT");
        public final static Property Bitrate = new Property(10, int.class, "bitrate", false, "BITRATE");
        public final static Property Total = new Property(11, long.class, "total", false, "TOTAL");
        public final static Property End_time = new Property(12, String.class, "end_time", false, "END_TIME");
    }


    public DownLoadInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DownLoadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DOWN_LOAD_INFO"
        // (...), so creating it again is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is an INTEGER PRIMARY KEY, SQLite treats it as the row id and fills it in
        // when it is left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"CNAME\" TEXT," + // 2: cname
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"VID\" TEXT," + // 4: vid
                "\"VNAME\" TEXT," + // 5: vname
                "\"FILESIZE\" INTEGER NOT NULL ," + // 6: filesize
                "\"VIDEO_STATE\" INTEGER NOT NULL ," + // 7: video_state
                "\"DURATION\" TEXT," + // 8: duration
                "\"PERCENT\" INTEGER NOT NULL ," + // 9: percent
                "\"BITRATE\" INTEGER NOT NULL ," + // 10: bitrate
                "\"TOTAL\" INTEGER NOT NULL ," + // 11: total
                "\"END_TIME\" TEXT);"); // 12: end_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadInfo entity) {
        // Bindings are cleared first because a nullable field that is skipped below must become
        // NULL, not keep a value from an earlier entity bound to the same statement. For example,
        // an entity whose cname is null leaves parameter 3 unbound, so CNAME is stored as NULL.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            // A null uid leaves parameter 1 unbound, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, uid);
        }
        // Primitive fields are always bound, so their NOT NULL columns always get a value.
        stmt.bindLong(2, entity.getCid());
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(5, vid);
        }
 
        String vname = entity.getVname();
        if (vname != null) {
            stmt.bindString(6, vname);
        }
        stmt.bindLong(7, entity.getFilesize());
        stmt.bindLong(8, entity.getVideo_state());
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }
        stmt.bindLong(10, entity.getPercent());
        stmt.bindLong(11, entity.getBitrate());
        stmt.bindLong(12, entity.getTotal());
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(13, end_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadInfo entity) {
        // Binds the same parameters as the DatabaseStatement version, for Android's
        // SQLiteStatement. Both must change together when a column is added or moved.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        stmt.bindLong(2, entity.getCid());
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(3, cname);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(5, vid);
        }
 
        String vname = entity.getVname();
        if (vname != null) {
            stmt.bindString(6, vname);
        }
        stmt.bindLong(7, entity.getFilesize());
        stmt.bindLong(8, entity.getVideo_state());
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(9, duration);
        }
        stmt.bindLong(10, entity.getPercent());
        stmt.bindLong(11, entity.getBitrate());
        stmt.bindLong(12, entity.getTotal());
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(13, end_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column in the cursor. With an offset of
        // 0, the key is read from column 0, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownLoadInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, so the constructor's parameter order must
        // match the Properties ordinals.
        DownLoadInfo entity = new DownLoadInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
            cursor.getInt(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vname
            cursor.getLong(offset + 6), // filesize
            cursor.getInt(offset + 7), // video_state
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // duration
            cursor.getLong(offset + 9), // percent
            cursor.getInt(offset + 10), // bitrate
            cursor.getLong(offset + 11), // total
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // end_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownLoadInfo entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, so no earlier value
        // survives.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getInt(offset + 1));
        entity.setCname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilesize(cursor.getLong(offset + 6));
        entity.setVideo_state(cursor.getInt(offset + 7));
        entity.setDuration(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPercent(cursor.getLong(offset + 9));
        entity.setBitrate(cursor.getInt(offset + 10));
        entity.setTotal(cursor.getLong(offset + 11));
        entity.setEnd_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownLoadInfo entity, long rowId) {
        // rowId is the id SQLite returned for the insert, so the entity and the row now share the
        // same key.
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownLoadInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownLoadInfo entity) {
        // A false result means the entity has not yet been stored with a key. Unlike getKey, this
        // dereferences the entity without checking it for null.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO to update and refresh stored entities through this DAO.
        return true;
    }

}
