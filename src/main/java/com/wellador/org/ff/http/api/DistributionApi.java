/*
 * Declares Retrofit HTTP calls for distribution, membership, SMS-code and withdrawal features.
 * Each call returns an RxJava Observable that wraps a BaseResult around a typed payload. Most
 * calls bind fixed absolute URLs. getMemberRank, postUrlForm and putUrl instead take the whole
 * target URL from the caller, so one method can serve several endpoints. Retrofit builds the
 * implementation, and a request goes out when the Observable is subscribed.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.personalCenter.bean.MemberInfoBean;
import com.wellador.org.ff.personalCenter.bean.MemberRankBean;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DistributionApi {

    /**
     * The query key is "Phone" with a capital letter, while the other calls use "phone"; Retrofit
     * sends keys exactly as written.
     */
    @GET("https://erp.vendor.example:8090/api/distribution/member/myTeam")
    Observable<BaseResult<List<MyTeamBean>>> getMyTeam(@Query("Phone") String phone, @Query("type") String type);

    @GET("https://erp.vendor.example:8090/api/distribution/member/info")
    Observable<BaseResult<MemberInfoBean>> getMemberInfo(@Query("phone") String phone);

    @GET
    Observable<BaseResult<List<MemberRankBean>>> getMemberRank(@Url String url);

    /**
     * Each map entry becomes one form-encoded body field, and Retrofit rejects null keys or
     * values.
     */
    @FormUrlEncoded
    @POST

    Observable<BaseResult<String>> postUrlForm(
            @Url String url,
            @FieldMap Map<String, Object> map
    );

    @GET("https://erp.vendor.example:8090/api/sms/getSmsCode")
    Observable<BaseResult<String>> getSmsCode(@QueryMap Map<String, Object> map);

    @GET("https://erp.vendor.example:8090/api/distribution/withDrawRecord")
    Observable<BaseResult<List<WithdrawalRecordBean>>> getWithdrawRecords(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("https://erp.vendor.example:8090/api/distribution/member/recommend")
    Observable<BaseResult<String>> recommendMember(@Field("inviteePhone") String inviteePhone, @Field("invitorPhone") String invitorPhone);

    /**
     * The map goes into the query string, so this PUT carries no body.
     */
    @PUT
    Observable<BaseResult<String>> putUrl(
            @Url String url,
            @QueryMap Map<String, Object> map
    );

    @POST("https://erp.vendor.example:8090/api/distribution/withdrawApplication")
    @FormUrlEncoded
    Observable<BaseResult<String>> submitWithdrawal(
            @FieldMap Map<String, Object> requestParams  // 封装所有请求参数的 Map
    );

    @GET("https://erp.vendor.example:8090/api/distribution/rebate")
    Observable<BaseResult<List<ReturnsDetailedBean>>> getRebateRecords(@Query("phone") String phone);

}
