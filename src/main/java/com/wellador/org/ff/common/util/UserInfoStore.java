/*
 * Stores the logged-in user, nickname and avatar records, and four code tables in a database
 * reached through DaoSessionHolder. It is a process-wide singleton: init, given the Application,
 * opens the session once, and every later getInstance call returns that object. Each save uses
 * insertOrReplace, so a record whose key already exists is overwritten. A negative row id is only
 * logged, never thrown, so callers get no failure signal.
 */
package com.wellador.org.ff.common.util;

import android.app.Application;

import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.contactperson.bean.NicknameAvatarInfo;
import com.wellador.org.ff.dao.DaoSessionHolder;
import com.wellador.org.ff.dao.LmVehicleListBeanDao;
import com.wellador.org.ff.login.bean.UserInfo;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmBrandListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmIndustryListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmUsageListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmVehicleListBean;

import java.util.List;

public class UserInfoStore {
    private final String tag = UserInfoStore.class.getSimpleName();

    private static UserInfoStore instance = null;

    /**
     * Runs only from init, so the session is initialised once however many times init is called.
     */
    private UserInfoStore(Application application) {
        DaoSessionHolder.initSession(application);
    }

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new UserInfoStore(application);
        }
    }

    /**
     * Throws a RuntimeException while init has not run, so init must come before any use.
     */
    public static synchronized UserInfoStore getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    public void saveUserInfo(UserInfo info) {
        DaoSessionHolder.getSession().getUserInfoDao().insertOrReplace(info);
    }

    public UserInfo getUserInfo() {
        // Returns the first row the unordered query gives, or null when the table is empty.
        List<UserInfo> infos = DaoSessionHolder.getSession().getUserInfoDao().queryBuilder().list();
        return infos != null && infos.size() > 0 ? infos.get(0) : null;
    }

    /**
     * Deletes every user row, after which getUserInfo returns null.
     */
    public void clearUserInfo() {
        DaoSessionHolder.getSession().getUserInfoDao().deleteAll();
    }

    public NicknameAvatarInfo getNicknameAvatarInfo(String key) {
        NicknameAvatarInfo avatarInfo = DaoSessionHolder.getSession().getNicknameAvatarInfoDao().load(key);
        // A found record is logged at debug level; a null result is returned without logging.
        if (null != avatarInfo) {
            LogUtil.logDebug(tag + " NicknameAvatarInfo:\n" +
                    "emId:" + avatarInfo.getEmId() + "\n" +
                    "PicPath:" + avatarInfo.getHeadPicPath() + "\n" +
                    "UUId:" + avatarInfo.getUuid() + "\n" +
                    "nikename:" + avatarInfo.getNickName());
        }
        return avatarInfo;
    }

    public void saveNicknameAvatar(NicknameAvatarInfo avatarInfo) {

        long row = DaoSessionHolder.getSession().getNicknameAvatarInfoDao().insertOrReplace(avatarInfo);
        if (row < 0) {
            LogUtil.logDebug(tag + " NicknameAvatarInfo:插入数据失败");
        }
    }

    public void saveLmBrand(LmBrandListBean data) {
        long row = DaoSessionHolder.getSession().getLmBrandListBeanDao().insertOrReplace(data);
        if (row < 0) {
            LogUtil.logDebug(tag + " LmBrandListBean:插入数据失败");
        }
    }


    public void saveLmIndustry(LmIndustryListBean data) {
        long row = DaoSessionHolder.getSession().getLmIndustryListBeanDao().insertOrReplace(data);
        if (row < 0) {
            LogUtil.logDebug(tag + " LmIndustryListBean:插入数据失败");
        }
    }

    public void saveLmVehicle(LmVehicleListBean data) {
        long row = DaoSessionHolder.getSession().getLmVehicleListBeanDao().insertOrReplace(data);
        if (row < 0) {
            LogUtil.logDebug(tag + " LmVehicleListBean:插入数据失败");
        }
    }

    public void saveLmUsage(LmUsageListBean data) {
        long row = DaoSessionHolder.getSession().getLmUsageListBeanDao().insertOrReplace(data);
        if (row < 0) {
            LogUtil.logDebug(tag + " LmUsageListBean:插入数据失败");
        }
    }

    /**
     * Returns every stored usage row with no filter.
     */
    public List<LmUsageListBean> getLmUsageList() {
        return DaoSessionHolder.getSession().getLmUsageListBeanDao().queryBuilder().list();
    }

    public List<LmBrandListBean> getLmBrandList() {
        return DaoSessionHolder.getSession().getLmBrandListBeanDao().queryBuilder().list();
    }

    /**
     * Keeps only the vehicles whose BrandCode equals brandCode.
     */
    public List<LmVehicleListBean> getLmVehicleList(String brandCode) {
        return DaoSessionHolder.getSession().getLmVehicleListBeanDao().queryBuilder().where(LmVehicleListBeanDao.Properties.BrandCode.eq(brandCode)).list();
    }

    /**
     * Empties all four code tables, including the industry table, which has no list method here.
     */
    public void clearLmCodes() {
        DaoSessionHolder.getSession().getLmBrandListBeanDao().deleteAll();
        DaoSessionHolder.getSession().getLmIndustryListBeanDao().deleteAll();
        DaoSessionHolder.getSession().getLmVehicleListBeanDao().deleteAll();
        DaoSessionHolder.getSession().getLmUsageListBeanDao().deleteAll();
    }
}
