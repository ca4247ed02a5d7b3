/*
 * Holds the two greenDAO data access objects, for download records and user records, over one
 * database. The constructor clones each DAO's config from the supplied map, sets up its identity
 * scope with the given type, creates the DAO and registers it under its entity class so the
 * session's generic entity methods reach the right DAO. clear empties both identity caches.
 */
package com.lanretor.video.greendao;

import com.lanretor.video.DownLoadInfo;
import com.lanretor.video.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DownLoadInfoDao downLoadInfoDao;

    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig downLoadInfoDaoConfig;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy, so setting up the identity scope does not
        // change the shared config in the map. The map must contain an entry for both DAO classes.
        downLoadInfoDaoConfig = daoConfigMap.get(DownLoadInfoDao.class).clone();
        downLoadInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        downLoadInfoDao = new DownLoadInfoDao(downLoadInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registration links each entity class to its DAO for the base session's generic methods.
        registerDao(DownLoadInfo.class, downLoadInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Drops cached entities only; database rows are untouched.
     */
    public void clear() {
        downLoadInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public DownLoadInfoDao getDownLoadInfoDao() {
        return downLoadInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
