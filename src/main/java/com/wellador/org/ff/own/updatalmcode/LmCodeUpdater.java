/*
 * Fetches code lists for brands, industries, vehicles and usages from LMCodeApi and stores them
 * locally through UserInfoStore. Both updateLmCode overloads send an empty parameter map through
 * RetrofitClient, apply RxSchedulers, and pass any non-null result to saveLmCode. The callback
 * overload also reports the outcome to the caller. saveLmCode replaces the stored codes only when
 * at least one list has entries, and records when that replacement happened in UserSettings.
 */
package com.wellador.org.ff.own.updatalmcode;

import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.LMCodeApi;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LMCodeBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmBrandListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmIndustryListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmUsageListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmVehicleListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class LmCodeUpdater {


    /**
     * Fire-and-forget variant: it ignores errors and the subscription handle, and a null payload
     * leaves the stored codes untouched.
     */
    public static void updateLmCode() {
        Long lmCodeUpdateTime = UserSettings.getInstance().getLmCodeUpdateTime();
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.createService(LMCodeApi.class)
                .getLMCode(params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<LMCodeBean>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {

                    }

                    @Override
                    protected void handleData(LMCodeBean data) {
                        if (data != null) {
                            saveLmCode(data);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {

                    }
                });
    }

    /**
     * callback may be null; it is checked before each use.
     */
    public static void updateLmCode(final UpdateCallback callback) {
        Long lmCodeUpdateTime = UserSettings.getInstance().getLmCodeUpdateTime();
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.createService(LMCodeApi.class)
                .getLMCode(params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<LMCodeBean>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {

                    }

                    @Override
                    protected void handleData(LMCodeBean data) {
                        if (data != null) {
                            saveLmCode(data);
                        }
                        // onSuccess fires even when data is null and nothing was saved, so success
                        // means the request returned, not that the codes changed.
                        if(callback !=null){
                            callback.onSuccess();
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        // handleError receives a message, but onFailure is given no detail.
                        if(callback !=null){
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Writes the four lists from data into the local store, treating a null list and an empty list
     * the same way.
     */
    private static void saveLmCode(LMCodeBean data) {
        List<LmBrandListBean> lmBrandList = data.getLmBrandList();
        List<LmIndustryListBean> lmIndustryList = data.getLmIndustryList();
        List<LmVehicleListBean> lmVehicleList = data.getLmVehicleList();
        List<LmUsageListBean> lmUsageList = data.getLmUsageList();


        // All stored codes are cleared once, before any insert, and only if at least one list has
        // entries. For example, if brands has 3 items and the other lists are null, the old codes
        // are cleared, the timestamp is set and 3 brands are saved. If all four lists are null or
        // empty, the previous codes and time are kept.
        if ((lmBrandList != null && lmBrandList.size() > 0) || (lmIndustryList != null && lmIndustryList.size() > 0)
                || (lmVehicleList != null && lmVehicleList.size() > 0) || (lmUsageList != null && lmUsageList.size() > 0)) {
            UserInfoStore.getInstance().clearLmCodes();
            // This is wall-clock milliseconds at save time, not a value from the server.
            Long lmCodeUpdateTime = System.currentTimeMillis();
            UserSettings.getInstance().setLmCodeUpdateTime(lmCodeUpdateTime);
        }


        // Items are saved one at a time in list order, and the four loops run in sequence: brand,
        // industry, vehicle, usage.
        if (lmBrandList != null && lmBrandList.size() > 0) {
            int size = lmBrandList.size();
            for (int i = 0; i < size; i++) {
                //存储到数据库
                LmBrandListBean lmBrandEntity = lmBrandList.get(i);
                UserInfoStore.getInstance().saveLmBrand(lmBrandEntity);
            }
        }
        if (lmIndustryList != null && lmIndustryList.size() > 0) {
            int size = lmIndustryList.size();
            for (int i = 0; i < size; i++) {
                //存储到数据库
                LmIndustryListBean lmIndustryEntity = lmIndustryList.get(i);
                UserInfoStore.getInstance().saveLmIndustry(lmIndustryEntity);
            }
        }
        if (lmVehicleList != null && lmVehicleList.size() > 0) {
            int size = lmVehicleList.size();
            for (int i = 0; i < size; i++) {
                //存储到数据库
                LmVehicleListBean lmVehicleEntity = lmVehicleList.get(i);
                UserInfoStore.getInstance().saveLmVehicle(lmVehicleEntity);
            }
        }
        if (lmUsageList != null && lmUsageList.size() > 0) {
            int size = lmUsageList.size();
            for (int i = 0; i < size; i++) {
                //存储到数据库
                LmUsageListBean lmUsageEntity = lmUsageList.get(i);
                UserInfoStore.getInstance().saveLmUsage(lmUsageEntity);
            }
        }
    }

    /**
     * Reports the result of the callback overload: onSuccess is called from handleData and
     * onFailure from handleError.
     */
    public interface UpdateCallback{
        void onSuccess();
        void onFailure();
    }
}
