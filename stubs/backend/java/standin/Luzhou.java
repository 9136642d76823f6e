/*
 * Stand-in backend (see Backend): Luzhou bank, the lender of kind 1048. The customer opens its second-class account
 * on the card bound to the application, with a code sent to the card's phone; each draw-down is then signed with a
 * code sent to the customer's phone. Its guarantee and service fee is due each month of a loan, paid month by month
 * or all at once.
 */
package standin;

import java.util.Map;

@SuppressWarnings("unchecked")
final class Luzhou {
    private final Backend backend;

    Luzhou(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("customer/getBankInfoForKindNo", this::card);
        backend.routes.put("customer/smscodesend", this::accountCode);
        backend.routes.put("customer/openAccountForLz", this::openAccount);
        backend.routes.put("apply/getLuZhouAgreements", this::agreements);
        backend.routes.put("luzhou/agreement", this::agreementPage);
        backend.routes.put("pact/isBindBankLz", call -> Backend.ok("flag", String.valueOf(signed(call))));
        backend.routes.put("pact/sendsignsms", this::signingCode);
        backend.routes.put("pact/signSmsAuth", this::sign);
        backend.routes.put("managerPact/getFeePlanList", this::feePlan);
        backend.routes.put("pact/isSettledForLz", this::settled);
        backend.routes.put("repay/repaymentLzDanBaoFeeJsp", this::feeDue);
        backend.routes.put("pact/doRepaymentForLzDanBaoFee", this::payFee);
        backend.routes.put("managerApply/getInfoForLz", this::feeInfo);
    }

    /** The bank's number for the application, which its agreements are asked for by. */
    static String applyNo(Map<String, Object> application) {
        return "LZ" + application.get("appId");
    }

    private Map<String, Object> ofApplyNo(String applyNo) {
        return applyNo.startsWith("LZ") ? backend.apply.application(applyNo.substring(2)) : null;
    }

    /** The bank's own agreements for its application number (data.json "agreements" "luzhou"), by name, to the page of each. */
    private Object agreements(Backend.Call call) {
        if (ofApplyNo(call.p("applyno")) == null) {
            return Backend.fail("99999", "申请编号不存在");
        }
        Map<String, String> agreements = new java.util.LinkedHashMap<>();
        for (com.google.gson.JsonElement agreement : backend.data.getAsJsonObject("agreements").getAsJsonArray("luzhou")) {
            String name = agreement.getAsJsonObject().get("agreementName").getAsString();
            agreements.put(name, "https://h5.lender.example/luzhou/agreement?applyno=" + call.p("applyno") + "&name="
                    + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8));
        }
        return Backend.ok("data", agreements);
    }

    /** One of the bank's agreements, plainly, for the customer and the application it was asked for. */
    private Object agreementPage(Backend.Call call) {
        Map<String, Object> application = ofApplyNo(call.p("applyno"));
        if (application == null) {
            return "<html><body>申请编号不存在</body></html>";
        }
        return "<html><body><h3>" + call.p("name") + "</h3><p>申请编号" + call.p("applyno") + "，借款人"
                + backend.state.customer((String) application.get("cusNo")).profile.get("cusName") + "，借款金额" + application.get("appAmt")
                + "元，分期" + application.get("term") + "期。</p></body></html>";
    }

    /** How the bank charges its guarantee and service fee, for the application's amount and term. */
    private Object feeInfo(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        return Backend.ok("message", "担保费按月收取，每月为借款金额的" + backend.apply.productOf(application).get("feeRate").getAsDouble()
                + "%，即" + String.format("%.2f", backend.apply.fee(application)) + "元，共" + application.get("term") + "期");
    }

    @SuppressWarnings("unchecked")
    private java.util.List<Integer> feesPaid(Map<String, Object> loan) {
        return (java.util.List<Integer>) loan.computeIfAbsent("feesPaid", key -> new java.util.ArrayList<Integer>());
    }

    private int terms(Map<String, Object> loan) {
        return (int) Apply.parse((String) loan.get("termMonth"));
    }

    private Object feePlan(Backend.Call call) {
        Map<String, Object> loan = backend.apply.ofLoan(call.p("fincId"));
        if (loan == null) {
            return Backend.fail("99999", "借据不存在");
        }
        java.util.List<Map<String, String>> plan = new java.util.ArrayList<>();
        for (int term = 1; term <= terms(loan); term++) {
            plan.add(Map.of("termNum", String.valueOf(term), "feeAmt1", String.format("%.2f", backend.apply.fee(loan)),
                    "ext4", java.time.LocalDate.parse((String) loan.get("putoutDate")).plusMonths(term).toString(),
                    "ext2", feesPaid(loan).contains(term) ? "已还款" : "未还款"));
        }
        return Backend.ok("data", plan);
    }

    private Object settled(Backend.Call call) {
        Map<String, Object> loan = backend.apply.ofLoan(call.p("fincId"));
        if (loan == null) {
            return Backend.fail("99999", "借据不存在");
        }
        return Backend.ok("fincFlage", Apply.SETTLED.equals(loan.get("status")), "feeFlage", feesPaid(loan).size() == terms(loan));
    }

    /** The fee due: the next unpaid month's ("01"), or all that is unpaid ("02"). */
    private Object feeDue(Backend.Call call) {
        Map<String, Object> loan = backend.apply.ofLoan(call.p("fincId"));
        if (loan == null) {
            return Backend.fail("99999", "借据不存在");
        }
        java.util.List<Integer> unpaid = new java.util.ArrayList<>();
        for (int term = 1; term <= terms(loan); term++) {
            if (!feesPaid(loan).contains(term)) {
                unpaid.add(term);
            }
        }
        if (unpaid.isEmpty()) {
            return Backend.fail("99999", "服务费已结清");
        }
        boolean once = "01".equals(call.p("repayType"));
        double sum = backend.apply.fee(loan) * (once ? 1 : unpaid.size());
        return Backend.ok("data", Map.of("feeSum", String.format("%.2f", sum), "term", once ? String.valueOf(unpaid.get(0)) : ""));
    }

    private Object payFee(Backend.Call call) {
        Map<String, Object> loan = backend.apply.ofLoan(call.p("fincId"));
        if (loan == null) {
            return Backend.fail("99999", "借据不存在");
        }
        Map<String, Object> due = (Map<String, Object>) ((Map<String, Object>) feeDue(call)).get("data");
        if (due == null || !due.get("feeSum").equals(call.p("feeSum"))) {
            return Backend.fail("99999", "还款金额有误");
        }
        for (int term = 1; term <= terms(loan); term++) {
            if (!feesPaid(loan).contains(term)) {
                feesPaid(loan).add(term);
                if ("01".equals(call.p("repayType"))) {
                    break;
                }
            }
        }
        return Backend.ok("errorMsg", "还款成功");
    }

    /** The card of the customer's latest application of the kind. */
    private Object card(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        for (int i = customer.applications.size() - 1; i >= 0; i--) {
            Map<String, Object> application = customer.applications.get(i);
            Map<String, Object> card = backend.apply.cardOf(application);
            if (call.p("kindNo").equals(application.get("kindNo")) && card != null) {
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
