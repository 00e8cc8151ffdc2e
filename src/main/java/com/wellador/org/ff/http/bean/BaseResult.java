/*
 * Generic outer wrapper of a server reply; callers check isSuccess before using getData, as
 * LoginActivity's login callback does.
 */
package com.wellador.org.ff.http.bean;

/**
 * 服务器返回的统一外层结构：success 为 true 时 data 有效，否则看 errorCode / errorMsg
 */
public class BaseResult<T> {
    private boolean success;
    private String errorCode; //错误码，如 "10003"
    private String errorMsg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
