/*
 * Declares a Retrofit call that posts a group id as a form field and returns that group chat's
 * members as a list inside BaseResult.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.MemInGroupInfo;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description :群聊中获取所有成员信息
 */

public interface AllMemInGroupChatApi {

    /**
     * A null groupId is dropped from the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/chatGateway/allMemInGroupChat")
    Observable<BaseResult<List<MemInGroupInfo>>> getAllMemInGroupChat(@Field("groupId")String groupId);
}
