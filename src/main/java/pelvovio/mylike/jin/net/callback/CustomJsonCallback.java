/*
 * Turns OkHttpUtils JSON replies into BaseResponse subclasses and routes each one to onSuccess or
 * onFailure by its errorCode. parseNetworkResponse builds the object with Gson, and onResponse
 * then inspects it. Transport errors go to onError instead. Code 40004 also clears stored login
 * values in SPUtils and may open LoginActivity.
 */
package pelvovio.mylike.jin.net.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import pelvovio.mylike.jin.activity.LoginActivity;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.response.BaseResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class CustomJsonCallback<T extends BaseResponse> extends Callback<T> implements INetCallbackListener<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        String result = response.body().string();
        // The target type comes from the subclass's generic superclass, so a subclass must pass a
        // concrete type argument directly, as in new CustomJsonCallback<UserResponse>(){}.
        // Otherwise the cast to ParameterizedType fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Gson gson = new Gson();
        T baseResponse = gson.fromJson(result, type);

        return baseResponse;
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        String errorMsg = e.getMessage();
        if (errorMsg != null) {
            // A message containing any of these four words is swapped for the fixed retry text but
            // keeps code 0. A null message takes the code 1 path below.
            if (errorMsg.contains("timeout") || errorMsg.contains("handshake") || errorMsg.contains("Unable") || errorMsg.contains("fail")) {
                errorMsg = "网络不稳定，请切换网络重试";
            }

            onFailure(new CustomOkHttpException(0, errorMsg,e));
        } else {

            onFailure(new CustomOkHttpException(1, "网络不稳定，请切换网络重试", e));
        }


    }

    @Override
    public void onResponse(T response, int id) {
        // Gson returns null for an empty body, which fails here with code 0 and no cause.
        if (response == null) {
            onFailure(new CustomOkHttpException(0, "数据返回为空", null));
            return;
        }

        // The "" concatenation turns a null errorCode into "null", so it enters this branch and is
        // then treated as success below.
        if (!"00000".equals(response.errorCode + "")) {

            if (response.errorCode != null) {

                String errorMsg = response.errorMsg;

                // The branches inside run only when there is a message or the code is 11111 or
                // 40004. So errorMsg is non-empty by the time the final else reads it.
                if (!TextUtils.isEmpty(errorMsg) || "11111".equals(response.errorCode + "") || "40004".equals(response.errorCode + "")) {
                    if ("99991".equals(response.errorCode + "")) {
                        onFailure(new CustomOkHttpException(Integer.parseInt("99991"), errorMsg,null));
                    } else if ("40005".equals(response.errorCode + "")) {
                        onFailure(new CustomOkHttpException(Integer.parseInt("40005"), errorMsg,null));
                    } else if ("40004".equals(response.errorCode + "")) {
                        SPUtils.getInstance().remove("cusNo");
                        SPUtils.getInstance().remove("appId");
                        SPUtils.getInstance().remove("user_date");
                        SPUtils.getInstance().remove("login_nc_token");

                        boolean isChecking = SPUtils.getInstance().getBoolean("ISCHECKING");
                        String phone_no = SPUtils.getInstance().getString("phone_no");
                        // LoginActivity opens only when ISCHECKING is stored as true and the saved
                        // phone_no differs from this fixed number. The stored keys are cleared and
                        // 40004 is reported either way.
                        if (isChecking && !"13800000000".equals(phone_no)) {
                            //去登录界面
                            ActivityUtils.startActivity(LoginActivity.class);
                        }
                        onFailure(new CustomOkHttpException(Integer.parseInt("40004"), errorMsg,null));
                    }
                    else if ("55555".equals(response.errorCode + "")) {
                         onFailure(new CustomOkHttpException(Integer.parseInt("55555"), errorMsg,null));
                    }
                    else if ("11111".equals(response.errorCode + "")) {
                        // 11111 counts as success even when errorMsg is empty.
                        onSuccess(response);
                    } else if ("00000".equals(response.errorCode + "")) {//00000
                        onSuccess(response);
                    } else {//其他的errorCode

                        // Only three keywords are checked here; "fail", which onError also checks,
                        // is not.
                        if (errorMsg.contains("timeout") || errorMsg.contains("handshake") || errorMsg.contains("Unable")) {
                            errorMsg = "网络不稳定，请切换网络重试";
                        }
                        onFailure(new CustomOkHttpException(0, errorMsg,null));


                    }


                } else {//errorMsg没有值

                    // Any other non-success code with an empty message is reported as code 2 with
                    // fixed text.
                    onFailure(new CustomOkHttpException(2, "未知错误,请联系客服",null));

                }
            } else {//errorCode没值
                onSuccess(response);
            }
        } else {//接口返回00000
            onSuccess(response);
        }


    }

}
