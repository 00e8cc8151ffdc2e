/*
 * Loads the lima code tables from a JSON string held by JsonToString and stores them through
 * UserInfoStore. updateLimaCode parses the string as a BaseResult wrapping an LMCodeBean and
 * passes its data to saveLimaCodes. saveLimaCodes wipes the stored codes and records the update
 * time in UserSettings only when at least one of the four lists has entries. It then saves every
 * brand, industry, vehicle and usage item one at a time.
 */
package com.wellador.org.ff.experience.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LMCodeBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmBrandListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmIndustryListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmUsageListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmVehicleListBean;

import java.lang.reflect.Type;
import java.util.List;

public class LimaCodeUpdater {

  public static void updateLimaCode(){
    Gson gson = GsonManager.getInstance().getGson();
      //解析数据
    Type type = new TypeToken<BaseResult<LMCodeBean>>(){}.getType();
    String limaCode = JsonToString.getInstance().limaCode;
    // The TypeToken keeps the generic LMCodeBean argument, so Gson can fill getData. If parsing
    // yields null, nothing is saved.
    BaseResult<LMCodeBean> baseResult = gson.fromJson(limaCode,type);
    if(baseResult != null){
      LMCodeBean result = baseResult.getData();
      saveLimaCodes(result);
    }

  }

  private static void saveLimaCodes(LMCodeBean result) {
    List<LmBrandListBean> brandList = result.getLmBrandList();
    List<LmIndustryListBean> industryList = result.getLmIndustryList();
    List<LmVehicleListBean> vehicleList = result.getLmVehicleList();
    List<LmUsageListBean> usageList = result.getLmUsageList();

    // Clearing only when some list is non-empty keeps the old codes and the old timestamp when all
    // four lists are empty or null. For example, a response with three brands and nothing else
    // still clears every stored code and then saves only those three brands.
    if((brandList != null && brandList.size() >0) || (industryList != null && industryList.size() > 0)
        || (vehicleList != null && vehicleList.size() >0) ||(usageList != null&& usageList.size() > 0)){
      UserInfoStore.getInstance().clearLmCodes();
      Long currentTimeMillis = System.currentTimeMillis();
      UserSettings.getInstance().setLmCodeUpdateTime(currentTimeMillis);
    }

    int size;
    if(brandList != null && brandList.size() >0){
      size = brandList.size();
      for(int i = 0 ;i < size ; i++){
        LmBrandListBean lmBrandListBean = brandList.get(i);
        UserInfoStore.getInstance().saveLmBrand(lmBrandListBean);
      }
    }

    if(industryList != null && industryList.size() > 0){
      size = industryList.size();
      for(int i = 0 ;i< size ; i++){
        LmIndustryListBean lmIndustryListBean = industryList.get(i);
        UserInfoStore.getInstance().saveLmIndustry(lmIndustryListBean);
      }
    }

    if(vehicleList != null && vehicleList.size() >0){
      size = vehicleList.size();
      for(int i = 0 ; i < size ; i++){
        LmVehicleListBean lmVehicleListBean = vehicleList.get(i);
        UserInfoStore.getInstance().saveLmVehicle(lmVehicleListBean);
      }
    }

    if(usageList != null && usageList.size() > 0){
      size = usageList.size();
      for(int i = 0 ; i < size ; i++){
        LmUsageListBean lmUsageListBean = usageList.get(i);
        UserInfoStore.getInstance().saveLmUsage(lmUsageListBean);
      }
    }
  }
}
