/*
 * Turns any request failure into a ResponeThrowable with a numeric code and a short Chinese
 * message, keeping the failure as its cause. handleException tests types in a fixed order: a
 * ServerException keeps its own code and message; HTTP status errors, parse errors, connection
 * failures, SSL handshake failures and timeouts each get a local ERROR code; anything else becomes
 * UNKNOWN.
 */
package com.lanretor.baselibrary.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/************************************************************
 功能描述 : 请求异常统一处理，把各种异常转成带 code/message 的 ResponeThrowable
 *************************************************************/
public class ExceptionHandle {

    /** 本地错误码；服务器返回的错误码（如 2 = 登录失效）原样保留 */
    public static class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int HTTP_ERROR = 1003;
        public static final int SSL_ERROR = 1005;
        public static final int TIMEOUT_ERROR = 1006;
    }

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        // Checked first, so the relogin signal from HttpManager keeps code 2 and the server's msg,
        // which can be null.
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ResponeThrowable(e, serverException.code);
            ex.message = serverException.message;
        } else if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    /** 交给订阅者 onFail 的异常 */
    public static class ResponeThrowable extends Exception {
        /**
         * This field is separate from Throwable's own message. getMessage() still returns text
         * derived from the cause, so callers must read this field.
         */
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /** 服务器以错误码作答（HttpManager 的转换器抛出） */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;

        /**
         * message is stored both in super and in the public field, so getMessage() and message
         * agree here.
         */
        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
