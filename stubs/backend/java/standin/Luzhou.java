/*
 * Stand-in backend (see Backend): Luzhou bank, the lender of kind 1048. The customer opens its second-class account
 * on the card bound to the application, with a code sent to the card's phone; each draw-down is then signed with a
 * code sent to the customer's phone.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Luzhou {
    private final Backend backend;

    Luzhou(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("customer/getBankInfoForKindNo", this::card);
        backend.routes.put("customer/smscodesend", this::accountCode);
        backend.routes.put("customer/openAccountForLz", this::openAccount);
        backend.routes.put("apply/getLuZhouAgreements", call -> Backend.ok("data", Map.of("applyno", call.p("applyno"))));
        backend.routes.put("pact/isBindBankLz", call -> Backend.ok("flag", String.valueOf(signed(call))));
        backend.routes.put("pact/sendsignsms", this::signingCode);
        backend.routes.put("pact/signSmsAuth", this::sign);
    }

    /** The card of the customer's latest application of the kind. */
    private Object card(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        for (int i = customer.applications.size() - 1; i >= 0; i--) {
            Map<String, Object> application = customer.applications.get(i);
            if (call.p("kindNo").equals(application.get("kindNo")) && application.get("accountNo") != null) {
                Map<String, Object> card = new LinkedHashMap<>();
                for (String key : new String[]{"accountNo", "bank", "bankCode", "reservedPhone"}) {
                    card.put(key, application.get(key));
                }
                return Backend.ok("data", card);
            }
        }
        return Backend.ok("data", null);
    }

    private Object accountCode(Backend.Call call) {
        if (backend.state.customer(call.p("cusNo")) == null) {
            return Account.SESSION_INVALID;
        }
        String msgid = "M" + backend.state.token();
        backend.state.sendSms("luzhou:" + msgid, call.p("cusTel"));
        return Backend.ok("msgid", msgid);
    }

    private Object openAccount(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (!backend.state.checkSms("luzhou:" + call.p("msgid"), call.p("cusTel"), call.p("verifycode"))) {
            return Backend.fail("99999", "验证码错误");
        }
        customer.luzhouAccount = true;
        return Backend.ok("errorMsg", "开户成功");
    }

    /** Whether the application's draw-down has been signed with the bank. */
    private boolean signed(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        return application != null && "1".equals(application.get("luzhouSigned"));
    }

    private Object signingCode(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        String sendno = "S" + backend.state.token();
        backend.state.sendSms("sign:" + sendno, backend.state.customer((String) application.get("cusNo")).phone);
        return Backend.ok("sendno", sendno, "flag", String.valueOf(signed(call)));
    }

    private Object sign(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null || !backend.state.checkSms("sign:" + call.p("sendno"),
                backend.state.customer((String) application.get("cusNo")).phone, call.p("smscode"))) {
            return Backend.fail("99999", "验证码错误");
        }
        application.put("luzhouSigned", "1");
        return Backend.ok();
    }
}
