package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

/** 删除备注图片 */


public interface RemarkPicDeleteApi {
    @e
    @o(a = "/api/vehicleGateway/delRemarkPic")
    g_2<BaseResult<Object>> deleteRemarkPic(@c_2(a = "picPath")String picPath);
}
