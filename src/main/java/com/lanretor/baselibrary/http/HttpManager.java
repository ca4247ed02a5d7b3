/*
 * Holds two Retrofit clients that share one OkHttpClient and one Gson, each with a base address
 * from a string resource, and creates service interfaces on either. init must run before the first
 * getInstance, because the constructor reads both addresses through appContext. Every response
 * body passes through ServerCodeConverterFactory, which turns a relogin code into a
 * ServerException, so the call emits an error and ExceptionHandle keeps code 2.
 */
package com.lanretor.baselibrary.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanretor.baselibrary.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/************************************************************
 功能描述 : Retrofit 单例，基础地址取自字符串资源 base_url / base_url_switch
 *************************************************************/
public class HttpManager {

    /** 服务器"登录失效，请重新登录"的返回码（code / status 字段） */
    public static final int CODE_RELOGIN = 2;

    private static Context appContext;
    /**
     * volatile so that double-checked locking publishes a fully built instance to other threads.
     */
    private static volatile HttpManager instance;

    private final Retrofit retrofit;
    private final Retrofit switchRetrofit;

    /** 在 Application.onCreate 中调用一次 */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static HttpManager getInstance() {
        // The lock is taken only while instance is still null. The inner check stops two threads
        // that both passed the outer check from building two clients.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private HttpManager() {
        // Timeouts are 15 s to connect and 20 s to read or write. A timed-out request typically
        // becomes TIMEOUT_ERROR in ExceptionHandle.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Gson gson = new Gson();
        retrofit = build(client, gson, appContext.getString(R.string.base_url));
        switchRetrofit = build(client, gson, appContext.getString(R.string.base_url_switch));
    }

    private static Retrofit build(OkHttpClient client, Gson gson, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new ServerCodeConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T createService(Class<T> service) {
        return createService(service, false);
    }

    /** switchUrl 为 true 时使用 base_url_switch */
    public <T> T createService(Class<T> service, boolean switchUrl) {
        return (switchUrl ? switchRetrofit : retrofit).create(service);
    }

    /**
     * Gson 解析返回体；code（或 status）为 CODE_RELOGIN 时抛 ServerException，
     * 使订阅者走 onError/onFail（MySubscriber 据此退出登录）。其它返回码照常交给 onSuccess。
     */
    private static class ServerCodeConverterFactory extends Converter.Factory {
        private final Gson gson;

        ServerCodeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The type adapter is built once per response type and reused for every body of that
            // type.
            final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    JsonElement json = JsonParser.parseReader(body.charStream());
                    if (json.isJsonObject()) {
                        JsonObject obj = json.getAsJsonObject();
                        // code takes priority when present. A body with neither field gives null
                        // and is passed through unchanged.
                        JsonElement code = obj.has("code") ? obj.get("code") : obj.get("status");
                        // The comparison is on the string form, so both 2 and "2" match, but 2.0
                        // gives "2.0" and does not.
                        if (code != null && code.isJsonPrimitive()
                                && String.valueOf(CODE_RELOGIN).equals(code.getAsString())) {
                            JsonElement msg = obj.get("msg");
                            throw new ExceptionHandle.ServerException(CODE_RELOGIN,
                                    msg == null || msg.isJsonNull() ? null : msg.getAsString());
                        }
                    }
                    // Converts from the tree that has already been parsed, because the stream was
                    // consumed above. Non-object bodies, such as arrays, skip the code check.
                    return adapter.fromJsonTree(json);
                } finally {
                    // The body is closed even when the ServerException or a parse error is thrown.
                    body.close();
                }
            };
        }
    }
}
