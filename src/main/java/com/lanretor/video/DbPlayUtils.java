/*
 * Runs the same singleton pattern over a separate greenDAO database, db_downloadinfo_play, with
 * the DownLoadInfo schema, so its rows stay apart from those in db_downloadinfo. Each public
 * instance call opens the writable database through getDownloadInfoDao, encrypted with
 * Constants.SEED when Constants.ENCRYPTED is true, and runs one insert, delete, update, full load,
 * or equality query on Cname or Cid.
 */
package com.lanretor.video;

import android.content.Context;

import com.lanretor.video.greendao.DaoMaster;
import com.lanretor.video.greendao.DownLoadInfoDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DbPlayUtils {

    private static final String DB_NAME = "db_downloadinfo_play";//数据库名字
    private DaoMaster.DevOpenHelper openHelper;
    /**
     * volatile is needed so the double-checked locking below hands other threads a fully built
     * instance.
     */
    private volatile static DbPlayUtils mInstance;
    private Context mContext;

    private DbPlayUtils(Context context) {
        // Keeping the application context lets the singleton outlive any Activity without holding
        // it.
        this.mContext = context.getApplicationContext();
        // DevOpenHelper recreates all tables on a schema version change, discarding saved rows.
        openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
    }

    public static DbPlayUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DbPlayUtils.class) {
                if (mInstance == null) {
                    // Whichever context reaches here first is the one used for good.
                    mInstance = new DbPlayUtils(context);
                }
            }
        }
        return mInstance;
    }

    private Database getReadableDatabase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return  Constants.ENCRYPTED ? openHelper.getEncryptedReadableDb(Constants.SEED) : openHelper.getReadableDb();
    }

    private Database getWritableDataBase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return    Constants.ENCRYPTED ? openHelper.getEncryptedWritableDb(Constants.SEED) : openHelper.getWritableDb();
    }

    private DownLoadInfoDao getDownloadInfoDao() {

        // Every call creates a fresh DaoMaster and session, so no entity cache spans calls.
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

    public void update(DownLoadInfo downloadInfo){
        getDownloadInfoDao().update(downloadInfo);
    }

    public List<DownLoadInfo> getAllDownloadInfo(){
        return getDownloadInfoDao().loadAll();
    }

    public List<DownLoadInfo> getVideoDownloadInfoFromCname(String cname) {
        return getDownloadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Cname.eq(cname)).list();
    }
    public List<DownLoadInfo> getVideoDownloadInfoFromCid(String cid) {
        // Matching is exact equality on Cid; no match yields an empty list.
        return getDownloadInfoDao().queryBuilder().where(DownLoadInfoDao.Properties.Cid.eq(cid)).list();
    }



}
