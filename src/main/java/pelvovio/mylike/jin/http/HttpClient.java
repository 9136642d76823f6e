/*
 * Builds one Retrofit implementation of ServersApi on first use and then reuses it. It runs over
 * an OkHttp client that stamps fixed app headers and the saved login token on each request. The
 * two logging helpers print a method name with its parameters as JSON and return the same map, so
 * callers can wrap the argument inline.
 */
package pelvovio.mylike.jin.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    private static ServersApi serversApi;

    public static ServersApi getServersApi() {
        // Created lazily; every later call returns the same instance, so the headers and timeouts
        // set here apply to all requests.
        if (serversApi == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only the connect timeout is changed; the read and write timeouts keep OkHttp's
            // defaults.
            builder.connectTimeout(30, TimeUnit.SECONDS);
            //拦截器
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is read from preferences on each request rather than when the
                    // client is built, so a login after the client exists still takes effect;
                    // header replaces an existing value while addHeader appends one.
                    Request newRequest = request.newBuilder()
                            .header("Content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                            .header("appVersion", AppUtils.getAppVersionName())
                            .header("sourceType", "1002")
                            .addHeader("merchantId", "jqy")
                            .addHeader("subMerchantId", "jqy")
                            .addHeader("versionCode", "20220628")
                            .addHeader("authorization", SPUtils.getInstance().getString("login_nc_token"))
                            .build();
                    return chain.proceed(newRequest);
                }
            });
            Retrofit build = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("https://gateway.example/v1.0.0/")
                    .build();
            serversApi = build.create(ServersApi.class);
        }
        return serversApi;
    }

    public static Map<String, Object> getRequestLog(String methodName, Map<String, Object> params){
        Gson gson = new Gson();
        Logger.d("接口方法名："+methodName+"\n"+gson.toJson(params));
        return params;
    }

    public static Map<String, RequestBody> getRequestLog2(String methodName, Map<String, RequestBody> params){
        Gson gson = new Gson();
        Logger.d("接口方法名："+methodName+"\n"+gson.toJson(params));
        return params;
    }
}
