/*
 * Keeps one process-wide accessor for the db_downloadinfo greenDAO database holding DownLoadInfo
 * rows. Each public instance method fetches a fresh DAO through getDownloadInfoDao, which opens
 * the writable database, encrypted with Constants.SEED while Constants.ENCRYPTED is true, and then
 * runs a single insert, delete, update, full load, or equality query on Cname, Cid or Vid.
 */
package com.lanretor.video;

import android.content.Context;

import com.lanretor.video.greendao.DaoMaster;
import com.lanretor.video.greendao.DownLoadInfoDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DbAVUtils {

    private static final String DB_NAME = "db_downloadinfo";//数据库名字
    private DaoMaster.DevOpenHelper openHelper;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static DbAVUtils mInstance;
    private Context mContext;

    private DbAVUtils(Context context) {
        // Only the application context is stored, so the singleton does not keep an Activity
        // alive.
        this.mContext = context.getApplicationContext();
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version
        // changes, so stored rows are lost on upgrade.
        openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
    }

    public static DbAVUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DbAVUtils.class) {
                if (mInstance == null) {
                    // Only the first caller's context is used; later context arguments are
                    // ignored.
                    mInstance = new DbAVUtils(context);
                }
            }
        }
        return mInstance;
    }

    private Database getReadableDatabase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return Constants.ENCRYPTED ? openHelper.getEncryptedReadableDb(Constants.SEED) : openHelper.getReadableDb();
    }

    private Database getWritableDataBase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return Constants.ENCRYPTED ? openHelper.getEncryptedWritableDb(Constants.SEED) : openHelper.getWritableDb();
    }

    private DownLoadInfoDao getDownloadInfoDao() {

        // A new DaoMaster and session per call means loaded entities are not shared between calls
        // through one identity scope.
        return new DaoMaster(getWritableDataBase()).newSession().getDownLoadInfoDao();
    }

    //插入一条记录
    public void insert(DownLoadInfo downloadInfo) {
        getDownloadInfoDao().insert(downloadInfo);
    }

    /**
     * 删除单条记录
     */
    public void delete(DownLoadInfo downloadInfo) {
        getDownloadInfoDao().delete(downloadInfo);
    }

    public void update(DownLoadInfo downloadInfo) {
        getDownloadInfoDao().update(downloadInfo);
    }

    public List<DownLoadInfo> getAllDownloadInfo() {
        return getDownloadInfoDao().loadAll();
    }

    public List<DownLoadInfo> getVideoDownloadInfoFromCname(String cname) {
        // Returns an empty list when no row matches.
        return getDownloadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Cname.eq(cname)).list();
    }

    public List<DownLoadInfo> getVideoDownloadInfoFromCid(String cid) {
        return getDownloadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Cid.eq(cid)).list();
    }

    public List<DownLoadInfo> getVideoDownloadInfoFromVid(String vid) {
        return getDownloadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Vid.eq(vid)).list();
    }

}
