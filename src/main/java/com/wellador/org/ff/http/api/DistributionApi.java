package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.personalCenter.bean.MemberRankBean;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;

import d.b.c_2;
import d.b.d_2;
import d.b.e;
import d.b.f;
import d.b.o;
import d.b.p;
import d.b.t;
import d.b.u;
import d.b.x;

import io.reactivex.g_2;

import java.util.List;
import java.util.Map;

public interface DistributionApi {

    @f(a = "http://erp.vendor.example:8090/api/distribution/member/myTeam")
    g_2<BaseResult<List<MyTeamBean>>> getMyTeam(@t(a = "Phone") String phone, @t(a = "type") String type);

    @f
    g_2<BaseResult<List<MemberRankBean>>> getMemberRank(@x String url);

    @e
    @o

    g_2<BaseResult<String>> postUrlForm(
            @x String url,
            @d_2 Map<String, Object> map
    );

    @f(a = "http://erp.vendor.example:8090/api/sms/getSmsCode")
    g_2<BaseResult<String>> getSmsCode(@u Map<String, Object> map);

    @f(a = "http://erp.vendor.example:8090/api/distribution/withDrawRecord")
    g_2<BaseResult<List<WithdrawalRecordBean>>> getWithdrawRecords(@t(a = "phone") String phone);

    @e
    @o(a = "http://erp.vendor.example:8090/api/distribution/member/recommend")
    g_2<BaseResult<String>> recommendMember(@c_2(a = "inviteePhone") String inviteePhone, @c_2(a = "invitorPhone") String invitorPhone);

    @p
    g_2<BaseResult<String>> putUrl(
            @x String url,
            @u Map<String, Object> map
    );

    @o(a = "http://erp.vendor.example:8090/api/distribution/withdrawApplication")
    @e
    g_2<BaseResult<String>> submitWithdrawal(
            @d_2 Map<String, Object> requestParams  // 封装所有请求参数的 Map
    );

    @f(a = "http://erp.vendor.example:8090/api/distribution/rebate")
    g_2<BaseResult<List<ReturnsDetailedBean>>> getRebateRecords(@t(a = "phone") String phone);

}
