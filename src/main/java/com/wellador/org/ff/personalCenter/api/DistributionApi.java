/*
 * Wraps the remote distribution service calls in reactive streams for the personal-center screens,
 * covering account binding, member info and rank, withdrawal and rebate records, and the member's
 * team. Each method builds a fresh service proxy from RetrofitClient for the HTTP-layer interface
 * of the same simple name and applies the shared RxSchedulers composition before returning. Only
 * the binding and rank calls build their URLs from this class's base address; the rest rely on the
 * interface's own endpoint setup.
 */
package com.wellador.org.ff.personalCenter.api;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.personalCenter.bean.MemberInfoBean;
import com.wellador.org.ff.personalCenter.bean.MemberRankBean;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The HTTP interface shares this class's simple name, so every method refers to it by its fully
 * qualified name.
 */
public class DistributionApi {
    /**
     * Base address shared by bindAccount, updateBindAccount and getMemberRank, which append their
     * relative paths to it.
     */
    private String baseUrl="https://erp.example:8090/";

    /**
     * 绑定分销账户
     *
     * @param formBody 绑定账户信息
     */
    public Observable<BaseResult<String>> bindAccount(Map<String, Object> formBody){
        // Sends the form as a URL-encoded POST to the bindAccount path.
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .postUrlForm(baseUrl+"api/distribution/bindAccount",formBody)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 修改分销账户
     *
     * @param formBody 绑定账户信息
     */
    public Observable<BaseResult<String>> updateBindAccount(Map<String, Object> formBody){
        // Uses the same path as bindAccount but issues a PUT, so the server tells binding from
        // updating by the HTTP method.
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .putUrl(baseUrl+"api/distribution/bindAccount",formBody)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 获取会员信息（金额、等级、邀请码、绑定的账户）
     */
    public Observable<BaseResult<MemberInfoBean>> getMemberInfo(String phone){
        // Passes only the phone number; no URL is built here.
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .getMemberInfo(phone)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 获取会员等级列表
     */
    public Observable<BaseResult<List<MemberRankBean>>> getMemberRank(){
        // Takes no parameters and resolves its absolute URL from baseUrl.
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .getMemberRank(baseUrl+"api/distribution/memberRank")
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Forwards the whole form map unchanged to the interface's getSmsCode call.
     */
    public Observable<BaseResult<String>> submitDistribution(Map<String, Object> formBody){
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .getSmsCode(formBody)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Forwards the whole form map unchanged to the interface's submitWithdrawal call.
     */
    public Observable<BaseResult<String>> updateDistribution(Map<String, Object> formBody){
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .submitWithdrawal(formBody)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 获取提现记录
     */
    public Observable<BaseResult<List<WithdrawalRecordBean>>> getWithdrawalRecords(String accessToken){
        // The access token is the only argument forwarded.
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .getWithdrawRecords(accessToken)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 返佣金记录获取
     */
    public Observable<BaseResult<List<ReturnsDetailedBean>>> getReturnsDetails(String accessToken){
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .getRebateRecords(accessToken)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     *获取我的团队
     */
    public Observable<BaseResult<List<MyTeamBean>>> getMyTeam(String accessToken, String sortType){
        // Both the token and the sort type are forwarded as given, with no local checks.
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .getMyTeam(accessToken, sortType)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Forwards the token and phone to recommendMember.
     */
    public Observable<BaseResult<String>> submitMyTeam(String accessToken, String phone){
        return RetrofitClient.createService(com.wellador.org.ff.http.api.DistributionApi.class)
                .recommendMember(accessToken, phone)
                .compose(RxSchedulers.composeSchedulers());
    }
}
