/*
 * Turns HTTP-layer failures into one user-facing message, which becomes this exception's message.
 * Server error codes go through a switch of fixed texts, with the server's own text as the
 * fallback. Thrown causes are sorted by network state and exception type, and each is wrapped in
 * an ErrorCodeException with a numeric category. Both builders also write their result into one
 * static field.
 */
package com.wellador.org.ff.http;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.NetworkUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiErrorException extends Exception {

    /**
     * Static, so every instance and thread shares it, and it holds whichever message was built
     * last.
     */
    private static String errorMessage;

    public ApiErrorException(String errorCode, String errorMsg) {
        super(buildMessageFromCode(errorCode, errorMsg));
    }

    public ApiErrorException(Throwable cause) {
        super(buildMessageFromThrowable(cause));
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    private static String buildMessageFromCode(String errorCode, String errorMsg) {
        // A String switch uses equals, so errorCode must not be null or the switch throws
        // NullPointerException; an unlisted code such as "500" returns errorMsg unchanged.
        switch (errorCode) {
            case "10003":
                //登录过期
                errorMessage = "临时授权码过期";
                // Side effect: just building an exception for code 10003 logs the user out through
                // the App singleton.
                App.getInstance().logout(App.getAppContext());
                break;
            case "100":
                //用户不存在
                errorMessage = "该用户不存在";
                break;
            case "20005":
                //用户名或密码错误
                errorMessage = "用户名或密码错误";
                break;
            case "90008":
                errorMessage = errorMsg;
                break;
            case "20008":
                //已注册
                errorMessage = "抱歉，该账号已被注册";
                break;
            case "20009":
                //已经加入群组
                errorMessage = "抱歉，用户已经存在当前群组中";
                break;
            default:
                errorMessage = errorMsg;
                break;
        }
        return errorMessage;
    }

    private static String buildMessageFromThrowable(Throwable e) {
        // Connectivity is checked first, so with no network every cause, even a parse error, gets
        // the network text and category 1002.
        if (!NetworkUtil.isNetworkConnected()) { //先判断网络
            ErrorCodeException errorCodeException = new ErrorCodeException(e, 1002);
            errorCodeException.message = "网络异常，请检查网络";
            return errorMessage = errorCodeException.getMessage();
        }

        // Every HTTP status error, whatever its status code, gets the same text and category 1003.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ErrorCodeException ex = new ErrorCodeException(e, 1003);
            httpException.code();
            ex.message = "网络错误";
            return errorMessage = ex.getMessage();
        } else if (e instanceof ConnectException) {
            ErrorCodeException ex = new ErrorCodeException(e, 1002);
            ex.message = "连接失败";
            return errorMessage = ex.getMessage();
        } else if (e instanceof UnknownHostException) {
            ErrorCodeException ex = new ErrorCodeException(e, 1002);
            ex.message = "连接失败";
            return errorMessage = ex.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            ErrorCodeException ex = new ErrorCodeException(e, 1002);
            ex.message = "网络超时";
            return errorMessage = ex.getMessage();
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ErrorCodeException ex = new ErrorCodeException(e, 1001);
            ex.message = "解析错误";
            return errorMessage = ex.getMessage();
        } else {

            // Any other cause gets category 1000; because message is set, the cause's own text is
            // never shown.
            ErrorCodeException ex = new ErrorCodeException(e, 1000);
            ex.message = "未知错误";
            return errorMessage = ex.getMessage();
        }
    }
}
