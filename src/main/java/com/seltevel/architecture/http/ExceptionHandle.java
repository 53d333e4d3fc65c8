/*
 * Turns any throwable from a network request into a RequestException carrying a numeric code and a
 * message that callers can show. handleException logs the input and then checks its type in a
 * fixed chain. HttpException gives 1003, JSONException or ParseException give 1001,
 * ConnectException gives 1002, SSLHandshakeException gives 1005, and either timeout type gives
 * 1006. Anything else gives 1000.
 */
package com.seltevel.architecture.http;

import android.net.ParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

import util.LogUtil;

public abstract class ExceptionHandle {

    public static RequestException handleException(Throwable e) {
        // e must not be null, because getMessage() is called on it here before any type check.
        LogUtil.log("ExceptionHandle", "handleException e" + e + " msg:" + e.getMessage());
        RequestException ex;
        //HTTP错误
        if (e instanceof HttpException) {
            ex = new RequestException(e, 1003);
            ex.message = "网络错误";
        }
        //解析错误
        else if (e instanceof JSONException || e instanceof ParseException) {
            ex = new RequestException(e, 1001);
            ex.message = "json解析错误";
        }
        //连接失败
        else if (e instanceof ConnectException) {
            LogUtil.print("e instanceof ConnectException");
            ex = new RequestException(e, 1002);
            ex.message = "连接失败";
        }
        //证书验证失败
        else if (e instanceof SSLHandshakeException) {
            ex = new RequestException(e, 1005);
            ex.message = "证书验证失败";
        }
        //ConnectTimeoutException
        else if (e instanceof ConnectTimeoutException) {
            ex = new RequestException(e, 1006);
            ex.message = "连接超时";
        }
        //SocketTimeoutException
        else if (e instanceof SocketTimeoutException) {
            // Shares code 1006 with ConnectTimeoutException, so callers can't tell the two
            // timeouts apart by code.
            ex = new RequestException(e, 1006);
            ex.message = "连接超时";
        }
        //未知错误
        else {
            ex = new RequestException(e, 1000);
            ex.message = "未知错误";
        }
        return ex;
    }


    /**
     * 约定异常
     */
    public static class RequestException extends Exception {
        /**
         * Separate from getMessage(), which still returns the cause's text because
         * super(throwable) takes its detail message from the cause.
         */
        public String message;
        public int code;

        public RequestException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
