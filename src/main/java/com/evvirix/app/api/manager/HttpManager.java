/*
 * Builds and holds the one Retrofit client behind the HttpApi endpoints. init maps an environment
 * name to an environment, then initApi builds an OkHttp client: its first interceptor fails fast
 * when offline and adds a JSON content type and, when one applies, a token header; a logging
 * interceptor follows. Retrofit then uses Gson conversion and RxJava 2 Observables. Both getters
 * return null until init has run, so init must be called first.
 */
package com.evvirix.app.api.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evvirix.app.App;
import com.evvirix.app.R;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.constants.HttpConstant;
import com.evvirix.app.converter.GsonConverterFactory;
import com.evvirix.app.exception.AppException;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.util.NetUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @describe 接口请求的管理类
 */

public class HttpManager {
    private static final HttpManager ourInstance = new HttpManager();
    private HttpApi mHttpApi;
    private String mBaseUrl;

    public static HttpManager getInstance() {
        return ourInstance;
    }

    private HttpManager() {
    }

    public void init(Context context, String envName) {
        HttpConstant.Env env;
        // Any name other than "luck" or "release" falls back to the dev environment, e.g. "debug"
        // or "". A null name throws from the string switch.
        switch (envName) {
            case "luck":
                env = new HttpConstant.LuckEnv();
                initApi(context, env);
                break;
            case "release":
                env = new HttpConstant.ReleaseEnv();
                initApi(context, env);
                break;
            default:
                env = new HttpConstant.DevEnv();
                initApi(context, env);
                break;
        }
    }

    private void initApi(Context context, HttpConstant.Env env) {
        // 拦截器配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs before any request leaves the device, so an offline call fails with the custom
        // no-network exception instead of waiting for the 15-second timeouts.
        builder.addInterceptor(chain -> {
            // 判断是否联网
            if (!NetUtil.isConnected(App.getInstance().getApplicationContext())) {
                String message = context.getString(R.string.none_network);
                throw AppException.createCustomAppException(AppException.NONE_NETWORK_CODE, message);
            }
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("Content-Type", "application/json; charset=UTF-8");
            // A logged-in user with an empty stored token gets no token header at all. Only
            // logged-out requests get the guest token.
            if (CommonBiz.getInstance().isLogin(context)) {
                String token = ConfigHelper.getString(context, "token");
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader("token", token);
                }
            }else {
                // 未登录时使用固定的游客 token
                requestBuilder.addHeader("token", "YOUR_GUEST_TOKEN");
            }
            // Rebuilds with the original method and body, so only the headers change.
            return chain.proceed(requestBuilder.method(request.method(), request.body()).build());
        });
        builder.connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 不输出请求头，避免 token 写入日志
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);
        mBaseUrl = env.apiBaseUrl;
        // Retrofit rejects a base URL whose path doesn't end in "/", so each environment's
        // apiBaseUrl must end with one.
        mHttpApi = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(env.apiBaseUrl)
                .build()
                .create(HttpApi.class);
    }


    public HttpApi getHttpApi() {
        return mHttpApi;
    }

    /** The chosen environment's server, which also serves the uploaded pictures. */
    public String getBaseUrl() {
        return mBaseUrl;
    }
}
