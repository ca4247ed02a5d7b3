/*
 * Keeps the signed-in user in an encrypted greenDAO database behind a process-wide singleton. Each
 * DAO call builds a new session over the writable database. Only the first loaded row is ever
 * read, while delete clears every row. Login state comes from that first row's isLogin flag.
 */
package com.garnonex.examination.utils;

import android.content.Context;

import com.lanretor.video.UserInfo;
import com.lanretor.video.greendao.DaoMaster;
import com.lanretor.video.greendao.DaoSession;
import com.lanretor.video.greendao.UserInfoDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DbUserInfoUtils {
    private static final String DB_NAME = "db_user_info";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DbUserInfoUtils INSTANCE;
    private Context mContext;
    private DaoMaster.DevOpenHelper openHelper;

    private DbUserInfoUtils(Context context) {
        // The application context is kept so the singleton never holds on to an activity.
        mContext = context.getApplicationContext();
        openHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
    }

    public static DbUserInfoUtils getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DbUserInfoUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DbUserInfoUtils(context);
                }
            }
        }
        return INSTANCE;
    }

    private Database getReadableDatabase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return openHelper.getEncryptedReadableDb("DB_PASSWORD_PLACEHOLDER");
    }

    private Database getWritableDataBase() {
        if (openHelper == null) {
            getInstance(mContext);
        }
        return openHelper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
    }

    private UserInfoDao getUserInfoDao() {
        // Reads also go through the writable database, since every DAO is built here.
        DaoMaster daoMaster = new DaoMaster(getWritableDataBase());
        DaoSession daoSession = daoMaster.newSession();
        UserInfoDao userInfoDao = daoSession.getUserInfoDao();
        return userInfoDao;
    }


    /**
     * 插入对象
     */
    public void insert(UserInfo userInfo) {
        if (userInfo != null) {
            getUserInfoDao().insert(userInfo);
        }
    }

    /**
     * 删除对象
     */

    public void delete() {
        getUserInfoDao().deleteAll();
    }

    /**
     * 更新对象
     */
    public void update(UserInfo userInfo) {
        if (userInfo != null) {
            getUserInfoDao().update(userInfo);
        }
    }

    /**
     * 获取userInfo
     */
    public UserInfo getUserInfo() {
        List<UserInfo> userInfoList = getUserInfoDao().loadAll();
        // An empty table gives null, which callers read as no stored user.
        if (userInfoList.size() > 0) {
            return userInfoList.get(0);
        } else {
            return null;
        }
    }



    /**
     * 用户是否登陆
     */
    public boolean getIsLogin() {
        // getUserInfo runs twice, each time a full loadAll; no row means not logged in.
        return getUserInfo() != null && getUserInfo().getIsLogin();
    }
}
