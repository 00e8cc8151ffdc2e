/*
 * Gives per-session access to the six DAOs. The constructor takes the config map built by
 * DaoMaster and clones each DAO's config, so this session gets its own identity scope of the
 * requested type. It then builds each DAO on that clone and registers it under its entity class.
 * clear empties those scopes without touching the database, and the getters return the DAOs
 * created once in the constructor.
 */
package com.wellador.org.ff.dao;

import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;
import com.wellador.org.ff.login.bean.UserInfo;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmBrandListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmIndustryListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmUsageListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmVehicleListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own copy of the DAO config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are cloned per session, so two sessions opened from one DaoMaster keep separate
     * entity caches. Sharing the master's configs would mix their identity scopes.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig nicknameAvatarInfoDaoConfig;
    private final DaoConfig lmBrandListBeanDaoConfig;
    private final DaoConfig lmIndustryListBeanDaoConfig;
    private final DaoConfig lmUsageListBeanDaoConfig;
    private final DaoConfig lmVehicleListBeanDaoConfig;

    private final UserInfoDao userInfoDao;
    private final NicknameAvatarInfoDao nicknameAvatarInfoDao;
    private final LmBrandListBeanDao lmBrandListBeanDao;
    private final LmIndustryListBeanDao lmIndustryListBeanDao;
    private final LmUsageListBeanDao lmUsageListBeanDao;
    private final LmVehicleListBeanDao lmVehicleListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap.get returns null for a DAO class that DaoMaster did not register, and clone
        // then throws NullPointerException. Every DAO listed here must therefore also be
        // registered in DaoMaster.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        nicknameAvatarInfoDaoConfig = daoConfigMap.get(NicknameAvatarInfoDao.class).clone();
        nicknameAvatarInfoDaoConfig.initIdentityScope(type);

        lmBrandListBeanDaoConfig = daoConfigMap.get(LmBrandListBeanDao.class).clone();
        lmBrandListBeanDaoConfig.initIdentityScope(type);

        lmIndustryListBeanDaoConfig = daoConfigMap.get(LmIndustryListBeanDao.class).clone();
        lmIndustryListBeanDaoConfig.initIdentityScope(type);

        lmUsageListBeanDaoConfig = daoConfigMap.get(LmUsageListBeanDao.class).clone();
        lmUsageListBeanDaoConfig.initIdentityScope(type);

        lmVehicleListBeanDaoConfig = daoConfigMap.get(LmVehicleListBeanDao.class).clone();
        lmVehicleListBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each is bound to this
        // session. registerDao then maps each entity class to its DAO, so generic session calls
        // such as insert(entity) can find the right one.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        nicknameAvatarInfoDao = new NicknameAvatarInfoDao(nicknameAvatarInfoDaoConfig, this);
        lmBrandListBeanDao = new LmBrandListBeanDao(lmBrandListBeanDaoConfig, this);
        lmIndustryListBeanDao = new LmIndustryListBeanDao(lmIndustryListBeanDaoConfig, this);
        lmUsageListBeanDao = new LmUsageListBeanDao(lmUsageListBeanDaoConfig, this);
        lmVehicleListBeanDao = new LmVehicleListBeanDao(lmVehicleListBeanDaoConfig, this);

        registerDao(UserInfo.class, userInfoDao);
        registerDao(NicknameAvatarInfo.class, nicknameAvatarInfoDao);
        registerDao(LmBrandListBean.class, lmBrandListBeanDao);
        registerDao(LmIndustryListBean.class, lmIndustryListBeanDao);
        registerDao(LmUsageListBean.class, lmUsageListBeanDao);
        registerDao(LmVehicleListBean.class, lmVehicleListBeanDao);
    }

    /**
     * Only forgets cached entities; the rows stay in the database. After this, loading a key that
     * was cached builds a new object from the database instead of returning the earlier instance.
     */
    public void clear() {
        userInfoDaoConfig.clearIdentityScope();
        nicknameAvatarInfoDaoConfig.clearIdentityScope();
        lmBrandListBeanDaoConfig.clearIdentityScope();
        lmIndustryListBeanDaoConfig.clearIdentityScope();
        lmUsageListBeanDaoConfig.clearIdentityScope();
        lmVehicleListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call, and that instance lives as long as
     * this session.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public NicknameAvatarInfoDao getNicknameAvatarInfoDao() {
        return nicknameAvatarInfoDao;
    }

    public LmBrandListBeanDao getLmBrandListBeanDao() {
        return lmBrandListBeanDao;
    }

    public LmIndustryListBeanDao getLmIndustryListBeanDao() {
        return lmIndustryListBeanDao;
    }

    public LmUsageListBeanDao getLmUsageListBeanDao() {
        return lmUsageListBeanDao;
    }

    public LmVehicleListBeanDao getLmVehicleListBeanDao() {
        return lmVehicleListBeanDao;
    }
}
