package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenancePartApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.PartBean;

import io.reactivex.g_2;
import io.reactivex.j;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PartSearchRequest
{
    /**
     * Each keyword pushed here feeds debouncedSearch; only subscribers attached at the time
     * receive it.
     */
    io.reactivex.h.a_2<String> keywordSubject = io.reactivex.h.a_2.g();

    /**
     * Single request for the given text, with schedulers applied by
     * RxSchedulers.composeSchedulers.
     */
    public g_2<BaseResult<List<PartBean>>> searchParts(String text){
        return RetrofitClient.createService(MaintenancePartApi.class)
                .searchMaintenanceParts(text)
                .a(RxSchedulers.composeSchedulers());
    }

    public void pushKeyword(String text){
        keywordSubject.b(text);
    }

    // 关键字输入停顿 200 毫秒后再发起搜索
    public g_2<BaseResult<List<PartBean>>> debouncedSearch(){
        return keywordSubject.b(200L, TimeUnit.MILLISECONDS)
                .c(new io.reactivex.c.e<String, j<? extends BaseResult<List<PartBean>>>>() {
                    @Override
                    public j<? extends BaseResult<List<PartBean>>> a(String text) throws Exception {
                        return searchParts(text);
                    }
                });
    }
}
