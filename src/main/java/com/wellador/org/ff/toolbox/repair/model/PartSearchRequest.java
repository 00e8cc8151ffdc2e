/*
 * Searches maintenance parts, either once through searchParts or as a stream: pushKeyword feeds
 * keywordSubject, and debouncedSearch turns that subject into searches. Subscribe to
 * debouncedSearch before pushing, because a PublishSubject does not replay keywords pushed
 * earlier.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenancePartApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.PartBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PartSearchRequest
{
    /**
     * Shared by pushKeyword and debouncedSearch; each instance keeps its own keyword stream.
     */
    PublishSubject<String> keywordSubject = PublishSubject.create();

    public Observable<BaseResult<List<PartBean>>> searchParts(String text){
        return RetrofitClient.createService(MaintenancePartApi.class)
                .searchMaintenanceParts(text)
                .compose(RxSchedulers.<BaseResult<List<PartBean>>>composeSchedulers());
    }

    public void pushKeyword(String text){
        keywordSubject.onNext(text);
    }

    // 关键字输入停顿 200 毫秒后再发起搜索
    public Observable<BaseResult<List<PartBean>>> debouncedSearch(){
        return keywordSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<? extends BaseResult<List<PartBean>>>>() {
                    @Override
                    public ObservableSource<? extends BaseResult<List<PartBean>>> apply(String text) throws Exception {
                        return searchParts(text);
                    }
                });
    }
}
