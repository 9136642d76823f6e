/* Stand-in backend (see Backend): log in with an SMS code, the customer's profile, deleting the account. */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Account {
    static final Map<String, Object> SESSION_INVALID = Backend.fail("40004", "登录已失效，请重新登录");

    private final Backend backend;

    Account(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("loginForB/messageML", this::loginCode);
        backend.routes.put("login/phoneml", this::login);
        backend.routes.put("login/cancelLogin", this::cancelLogin);
        backend.routes.put("customer/getMfCusPersBaseInfoForMl", this::profile);
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private Object loginCode(Backend.Call call) {
        String phone = call.p("cusTel");
        if (!isPhone(phone)) {
            return Backend.fail("99999", "手机号格式不正确");
        }
        backend.state.sendSms("login", phone);
        return Backend.ok("errorMsg", "验证码已发送");
    }

    /** Logs in with the code sent to the phone, registering a new customer on first login. */
    private Object login(Backend.Call call) {
        String phone = call.p("cusTel");
        if (!backend.state.checkSms("login", phone, call.p("verifyNum"))) {
            return Backend.fail("99999", "验证码错误，请重新输入");
        }
        State.Customer customer = backend.state.byPhone(phone);
        if (customer == null) {
            customer = backend.state.register(phone);
        }
        Map<String, Object> data = new LinkedHashMap<>(customer.profile);
        data.put("contactsName", customer.profile.get("cusName"));
        data.put("appQQOpenid", customer.applications.isEmpty() ? ""
                : customer.applications.get(customer.applications.size() - 1).get("appId"));
        String token = backend.state.token();
        backend.state.sessions.put(token, customer.cusNo);
        return Backend.ok("token", token, "cancelFlag", "Y", "data", data);
    }

    private Object cancelLogin(Backend.Call call) {
        State.Customer customer = backend.state.byPhone(call.p("cusTel"));
        if (customer == null) {
            return Backend.fail("99999", "账号不存在");
        }
        backend.state.customers.remove(customer.cusNo);
        return Backend.ok("data", new LinkedHashMap<>());
    }

    private Object profile(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return SESSION_INVALID;
        }
        return Backend.ok("data", customer.profile);
    }
}
