/*
 * Sends requests through RequestNetManager.post and records which CustomJsonCallback method each
 * reply reaches. Replies come from StandIn endpoints, one external card-check URL and a closed
 * local port. Accepted codes, including a reply with no code, reach onSuccess. Code 40004 fails,
 * clears the stored login and starts LoginActivity. Other codes fail with the backend's message or
 * a generic one, and an empty body or refused connection also fails.
 */
package pelvovio.mylike.jin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.activity.LoginActivity;
import pelvovio.mylike.jin.data.home.BankCardValidateResp;
import pelvovio.mylike.jin.data.home.ParmDicForKeyNameResp;
import pelvovio.mylike.jin.data.user.HaierResponse;
import pelvovio.mylike.jin.data.user.LoginUserInfo;
import pelvovio.mylike.jin.activity.xishang.BankMapBean;
import pelvovio.mylike.jin.data.home.AccountInfoResp;
import pelvovio.mylike.jin.net.callback.CustomJsonCallback;
import pelvovio.mylike.jin.net.exception.CustomOkHttpException;
import pelvovio.mylike.jin.net.request.CRequest;
import pelvovio.mylike.jin.net.response.BaseResponse;
import pelvovio.mylike.jin.testing.StandIn;
import pelvovio.mylike.jin.testing.Ui;

/** How a reply of the backend becomes onSuccess or onFailure, for every rule of CustomJsonCallback. */
@RunWith(RobolectricTestRunner.class)
public class CustomJsonCallbackTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    /** What the callback reported. */
    abstract static class Result<T extends BaseResponse> extends CustomJsonCallback<T> {
        /**
         * The helper post polls these two fields and returns once either is non-null.
         */
        T success;
        CustomOkHttpException failure;

        @Override
        public void onSuccess(T response) {
            success = response;
        }

        @Override
        public void onFailure(CustomOkHttpException exception) {
            failure = exception;
        }
    }

    /**
     * Params are flat key/value pairs: ("keyName", "IS_CODE_CHECK") adds one param. An odd count
     * throws ArrayIndexOutOfBoundsException at params[i + 1], e.g. length 3 reads index 3.
     */
    private static <T extends BaseResponse, R extends Result<T>> R post(String url, R result, String... params) {
        CRequest request = new CRequest().url(url);
        for (int i = 0; i < params.length; i += 2) {
            request.addParam(params[i], params[i + 1]);
        }
        RequestNetManager.post(request, result);
        Ui.waitFor(() -> result.success != null || result.failure != null);
        return result;
    }

    @Test
    public void successCodesAndAMissingCodeReachOnSuccess() throws Exception {
        // Every Result here is an anonymous subclass ({}) because Result is abstract; this one
        // checks that a dictionary lookup succeeds.
        Result<ParmDicForKeyNameResp> ok = post("https://gateway.example/v1.0.0/apply/getParmDicForKeyName",
                new Result<ParmDicForKeyNameResp>() {}, "keyName", "IS_CODE_CHECK");
        assertEquals("0", ok.success.getData().get("isCodeCheck"));

        // Requests the SMS code first so that StandIn.sms can supply it to the login call that
        // follows.
        post("https://gateway.example/v1.0.0/loginForB/messageML", new Result<BaseResponse>() {}, "cusTel", "13911110000");
        Result<LoginUserInfo> login = post("https://gateway.example/v1.0.0/login/phoneml", new Result<LoginUserInfo>() {},
                "cusTel", "13911110000", "verifyNum", StandIn.sms("13911110000"));
        Result<BankMapBean> bindFirst = post("https://gateway.app.example/v1.0.0//apply/judgeForLz",
                new Result<BankMapBean>() {}, "cusNo", login.success.data.getCusNo(), "appId", "A1");
        // An errorCode of "11111" still reaches onSuccess, so this code counts as success rather
        // than failure.
        assertEquals("11111", bindFirst.success.errorCode);

        Result<BankCardValidateResp> alipay = post("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8",
                new Result<BankCardValidateResp>() {}, "cardNo", "6222020200123456", "cardBinCheck", "true");
        // The card-check reply carries no errorCode at all and still reaches onSuccess with its
        // bank parsed.
        assertNull(alipay.success.errorCode);
        assertEquals("ICBC", alipay.success.getBank());
    }

    @Test
    public void sessionExpiryClearsTheStoredLoginAndOpensTheLoginScreen() {
        // Seeds the stored login so the test can see which keys expiry clears: cusNo, appId and
        // login_nc_token are checked; ISCHECKING and phone_no are seeded but not checked.
        SPUtils.getInstance().put("cusNo", "C999999");
        SPUtils.getInstance().put("appId", "A1");
        SPUtils.getInstance().put("login_nc_token", "t");
        SPUtils.getInstance().put("ISCHECKING", true);
        SPUtils.getInstance().put("phone_no", "13912345678");
        Result<AccountInfoResp> expired = post("https://gateway.example/v1.0.0/customer/getMfCusPersBaseInfoForMl",
                new Result<AccountInfoResp>() {}, "cusNo", "C999999");
        assertEquals(40004, expired.failure.code);
        assertEquals("登录已失效，请重新登录", expired.failure.message);
        assertEquals("", SPUtils.getInstance().getString("cusNo"));
        assertEquals("", SPUtils.getInstance().getString("appId"));
        assertEquals("", SPUtils.getInstance().getString("login_nc_token"));
        // Expiry also starts an activity, and the first one started must be LoginActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherCodesFailWithTheirMessageOrAGenericOne() {
        Result<BaseResponse> badPhone = post("https://gateway.example/v1.0.0/loginForB/messageML",
                new Result<BaseResponse>() {}, "cusTel", "123");
        // A backend rejection of a malformed phone arrives as code 0 with the backend's own
        // message.
        assertEquals(0, badPhone.failure.code);
        assertEquals("手机号格式不正确", badPhone.failure.message);

        Result<ParmDicForKeyNameResp> unknown = post("https://gateway.example/v1.0.0/apply/getParmDicForKeyName",
                new Result<ParmDicForKeyNameResp>() {}, "keyName", "NO_SUCH_KEY");
        // An unknown dictionary key yields code 2 with the generic customer-service message
        // instead of a backend one.
        assertEquals(2, unknown.failure.code);
        assertEquals("未知错误,请联系客服", unknown.failure.message);
    }

    @Test
    public void anEmptyBodyOrNoConnectionFails() {
        // A reply with an empty body reaches onFailure with the fixed empty-data message.
        Result<HaierResponse> empty = post("https://gateway.example/v1.0.0/popupOut/savePopupOutLog",
                new Result<HaierResponse>() {}, "cusNo", "C1", "jqyType", "JQY02");
        assertEquals("数据返回为空", empty.failure.message);

        // Nothing listens on localhost port 1, so the connection is refused; the failure carries
        // code 0 and the exception's "Failed to connect" text.
        Result<BaseResponse> refused = post("https://localhost:1/v1.0.0/apply/getParmDicForKeyName",
                new Result<BaseResponse>() {}, "keyName", "IS_CODE_CHECK");
        assertEquals(0, refused.failure.code);
        assertTrue(refused.failure.message, refused.failure.message.startsWith("Failed to connect"));
    }
}
