/*
 * Retrofit declaration of the backend's POST endpoints, each path relative to the base URL set in
 * HttpClient. Form endpoints send each map entry as a url-encoded field. Multipart ones send each
 * RequestBody as a part named by its key. Most return the raw Response<ResponseBody> that
 * RxHelper.handleResult unwraps.
 */
package pelvovio.mylike.jin.http;

import pelvovio.mylike.jin.data.user.BankResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ServersApi {
    @FormUrlEncoded
    @POST("login/phoneml")
    Observable<Response<ResponseBody>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("my/ifAppGiveCredit")
    Observable<Response<ResponseBody>> ifAppGiveCredit(@FieldMap Map<String, Object> map);

    /**
     * Multipart upload: callers build the RequestBody values themselves, and
     * HttpClient.getRequestLog2 logs such maps.
     */
    @Multipart
    @POST("customer/OCRCheck/meilaiFacePlus")
    Observable<Response<ResponseBody>> identityImg(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("customer/getBusImg")
    Observable<Response<ResponseBody>> getBusImg(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("customer/bankOcr")
    Observable<Response<ResponseBody>> bankCardImg(@PartMap Map<String, RequestBody> map);

    /**
     * Unlike the others this returns BankResponse, decoded by the Gson converter, so passing it
     * through handleResult would fail that method's Response<ResponseBody> cast and end in
     * onError.
     */
    @FormUrlEncoded
    @POST("pact/getZgyzUrl")
    Observable<BankResponse> getZgyzUrl(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pact/doContract")
    Observable<Response<ResponseBody>> doContract(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("managerApply/getMfBusApplyInfo")
    Observable<Response<ResponseBody>> getMfBusApplyInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("managerPact/getRepayListForMl")
    Observable<Response<ResponseBody>> getRepayListForMl(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pact/getFincAppById")
    Observable<Response<ResponseBody>> getFincAppById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("managerApply/getMfRepayPlanListForMl")
    Observable<Response<ResponseBody>> getMfRepayPlanListForMl(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("managerPact/getRateForMl")
    Observable<Response<ResponseBody>> getRateForMl(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("loginForB/messageML")
    Observable<Response<ResponseBody>> getCode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("homePage/myHomeMl")
    Observable<Response<ResponseBody>> getPageHomeStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("managerApply/getMfSysKindList")
    Observable<Response<ResponseBody>> getMfSysKindList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("managerApproval/getSysUer")
    Observable<Response<ResponseBody>> getSysUer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pact/getInProcessForApp")
    Observable<Response<ResponseBody>> getInProcessForApp(@FieldMap Map<String, Object> map);


}
