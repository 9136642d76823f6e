/* Stand-in backend (see Backend): lent applications as loans, their repayment schedules and repayments. */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Loans {
    private final Backend backend;

    Loans(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("pact/getFincAppById", this::loan);
        backend.routes.put("managerPact/getPlanList", this::plans);
        backend.routes.put("repay/repaymentJsp", this::due);
        backend.routes.put("pact/doRepayment", this::repay);
        backend.routes.put("repay/ifCanPreRepayAjax", this::canSettle);
        backend.routes.put("repay/mfPrepaymentJsp", this::settlementQuote);
        backend.routes.put("repay/calcLiXiTiQianHuanKuanAjax", this::settlementCharges);
        backend.routes.put("pact/doPrepayment", this::settle);
        backend.routes.put("repay/mfPrepaymentHaiErJsp", this::settlementQuote);
        backend.routes.put("pact/doPrepaymentForHaiEr", this::settle);
        backend.routes.put("pact/aRefund", this::refund);
        backend.routes.put("repay/repaymentXsJsp", this::lenderDue);
        backend.routes.put("repay/repaymentLzJsp", this::lenderDue);
        backend.routes.put("repay/repaymentHaiErJsp", this::lenderDue);
        backend.routes.put("repay/repaymentJQYHaiErJsp", this::lenderDue);
        backend.routes.put("repay/repaymentHaiErCloudJsp", this::lenderDue);
        backend.routes.put("pact/doRepaymentForHaierCloud", call -> Backend.ok("data", "https://h5.lender.example/loans/pay?fincId="
                + call.p("fincId") + "&repayType=" + call.p("repayType")));
        backend.routes.put("loans/pay", this::payPage);
        backend.routes.put("loans/paid", call -> "<html><body>" + ((Map<?, ?>) lenderPayment(call, "amount")).get("errorMsg") + "</body></html>");
        backend.routes.put("repay/mfPrepaymentHaiErJQYJsp", this::settlementQuote);
        backend.routes.put("pact/doPrepaymentForHaiErJQY", this::settle);
        backend.routes.put("pact/doRepaymentForXs", call -> lenderPayment(call, "repayAmt"));
        backend.routes.put("pact/doRepaymentForLz", call -> lenderPayment(call, "yingShouZongJiAll"));
        backend.routes.put("pact/doRepaymentHaiEr", call -> payCurrent(call.p("fincId"), call.p("yingShouZongJiAll")));
        backend.routes.put("pact/doRepaymentJQYHaiEr", call -> payCurrent(call.p("fincId"), call.p("yingShouZongJiAll")));
        backend.routes.put("repay/repaymentLzJspChoose", this::compensatory);
        backend.routes.put("customer/getBankInfoForXs", this::xishangAccounts);
        backend.routes.put("pact/getRefundInfo", this::refundInfo);
        backend.routes.put("pact/confirmReFund", this::confirmRefund);
    }

    /** The lent application of a loan number. */
    private Map<String, Object> lent(String fincId) {
        Map<String, Object> application = backend.apply.ofLoan(fincId);
        return application != null && Apply.LENT.equals(application.get("status")) ? application : null;
    }

    /** The loan of an application; before the draw-down, the one its granted credit would make over its term. */
    private Object loan(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "借据不存在");
        }
        Map<String, Object> loan = new LinkedHashMap<>();
        loan.put("fincId", "F" + application.get("appId"));
        for (String key : new String[]{"appId", "cusNo", "kindNo", "kindName", "fincRate", "putoutDate", "zyFlag"}) {
            loan.put(key, application.get(key));
        }
        loan.put("termMonth", application.getOrDefault("termMonth", application.get("term")));
        loan.put("putoutAmt", Apply.parse((String) application.getOrDefault("putoutAmt", application.get("appAmt"))));
        loan.put("pactAmt", Apply.parse((String) application.get("appAmt")));
        loan.put("ext1", money(instalment(application)));
        loan.put("cusNoFund", backend.apply.productOf(application).get("fund").getAsString());
        loan.put("overdueSts", application.containsKey("putoutDate") && overdue(application) ? "1" : "0");
        return Backend.ok("data", loan, "fincUseDes", application.get("fincUseName"));
    }

    /**
     * The equal monthly instalment of the amount lent (before the draw-down, of the amount applied for, over its term)
     * at the product's monthly rate (per cent).
     */
    static double instalment(Map<String, Object> application) {
        double principal = Apply.parse((String) application.getOrDefault("putoutAmt", application.get("appAmt")));
        double terms = Apply.parse((String) application.getOrDefault("termMonth", application.get("term")));
        double rate = Apply.parse((String) application.get("fincRate")) / 100;
        return Math.round(principal * rate * Math.pow(1 + rate, terms) / (Math.pow(1 + rate, terms) - 1) * 100) / 100.0;
    }

    /**
     * The schedule of equal monthly instalments, due a month apart from the day of lending; the last instalment takes
     * what rounding left of the principal.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> schedule(Map<String, Object> application) {
        double principal = Apply.parse((String) application.get("putoutAmt"));
        int terms = Integer.parseInt((String) application.get("termMonth"));
        double rate = Apply.parse((String) application.get("fincRate")) / 100;
        double instalment = instalment(application);
        List<Integer> paid = (List<Integer>) application.computeIfAbsent("paidTerms", key -> new ArrayList<Integer>());
        LocalDate lent = LocalDate.parse((String) application.get("putoutDate"));
        List<Map<String, Object>> plans = new ArrayList<>();
        double left = principal;
        for (int term = 1; term <= terms; term++) {
            double interest = Math.round(left * rate * 100) / 100.0;
            double repaid = term == terms ? Math.round(left * 100) / 100.0 : Math.round((instalment - interest) * 100) / 100.0;
            left -= repaid;
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("termNum", String.valueOf(term));
            plan.put("repayPrcpFormat", money(repaid));
            plan.put("repayIntstFormat", money(interest));
            plan.put("repayPrcpIntstSumFormat", money(repaid + interest));
            plan.put("planEndDateFormat", lent.plusMonths(term).toString());
            plan.put("outFlag", paid.contains(term) ? "1" : "0");
            plan.put("ext2", paid.contains(term) ? "已还款" : "未还款");
            plan.put("feeSum", "0");
            plan.put("feeSumFormat", "0.00");
            plans.add(plan);
        }
        return plans;
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private Object plans(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        return application == null ? Backend.fail("99999", "借据不存在") : Backend.ok("mfRepayPlanList", schedule(application));
    }

    /** The first unpaid instalment, or null when the loan is repaid. */
    private static Map<String, Object> current(Map<String, Object> application) {
        for (Map<String, Object> plan : schedule(application)) {
            if (!"1".equals(plan.get("outFlag"))) {
                return plan;
            }
        }
        return null;
    }

    private Object due(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        if (application == null) {
            return Backend.fail("99999", "借据不存在");
        }
        Map<String, Object> plan = current(application);
        if (plan == null) {
            return Backend.fail("99999", "您的借款已结清");
        }
        Map<String, Object> receivable = Map.of("termNum", Integer.parseInt((String) plan.get("termNum")),
                "yingShouZongJiAll", plan.get("repayPrcpIntstSumFormat"));
        return Backend.ok("mfRepaymentBean", Map.of("yingShouZongJiAll", plan.get("repayPrcpIntstSumFormat")),
                "mfReceivableBeans", List.of(receivable));
    }

    /** Whether a lender's trial or repayment settles the whole loan: Luzhou's repayType "02", Xishang's "3", the cash lender's "0". */
    private static boolean settling(Backend.Call call) {
        return "02".equals(call.p("repayType")) || "3".equals(call.p("repayType")) || "0".equals(call.p("repayType"));
    }

    /** A lender's own repayment: the whole loan when settling, else the current instalment for the amount under {@code amountKey}. */
    private Object lenderPayment(Backend.Call call, String amountKey) {
        return settling(call) ? settleAll(lent(call.p("fincId"))) : payCurrent(call.p("fincId"), call.p(amountKey));
    }

    /** The cash lender's own page where the customer pays what its trial showed, instalment or settlement, with its link. */
    private Object payPage(Backend.Call call) {
        @SuppressWarnings("unchecked")
        Map<String, Object> due = (Map<String, Object>) ((Map<String, Object>) lenderDue(call)).get("data");
        if (due == null) {
            return "<html><body>借据不存在或已结清</body></html>";
        }
        return "<html><body><h3>还款</h3><p>" + due.get("yingShouZongJiAll") + "元</p><a href=\"/loans/paid?fincId=" + call.p("fincId")
                + "&repayType=" + call.p("repayType") + "&amount=" + due.get("yingShouZongJiAll") + "\">确认支付</a></body></html>";
    }

    /**
     * The current instalment as the lenders' own trials show it (Xishang, Luzhou, the Haier-type lenders), or, when
     * settling, the principal owed with the current interest and the penalty.
     */
    private Object lenderDue(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        if (application == null) {
            return Backend.fail("99999", "借据不存在");
        }
        Map<String, Object> plan = current(application);
        if (plan == null) {
            return Backend.fail("99999", "您的借款已结清");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("termNo", plan.get("termNum"));
        for (String due : new String[]{"yingShouZongJiAll", "repayAmt"}) {
            data.put(due, plan.get("repayPrcpIntstSumFormat"));
        }
        for (String principal : new String[]{"prcpAmt", "dangqibenjin"}) {
            data.put(principal, plan.get("repayPrcpFormat"));
        }
        for (String interest : new String[]{"normInt", "shiShouLiXi"}) {
            data.put(interest, plan.get("repayIntstFormat"));
        }
        data.put("shengyubenjin", money(owed(application)));
        data.put("loanId", call.p("fincId"));
        data.put("loanno", call.p("fincId"));
        data.put("loanNo", call.p("fincId"));
        data.put("applyno", application.get("appId"));
        data.put("repayType", "01");
        data.put("trialtp", "01");
        data.put("term", application.get("term"));
        data.put("setlValDt", LocalDate.now().toString());
        if (settling(call)) {
            double owed = owed(application);
            double penalty = penalty(application, owed);
            data.put("prcpAmt", money(owed));
            data.put("fee", money(penalty));
            data.put("prepaymentPenalty", money(penalty));
            data.put("yingShouZongJiAll", money(owed + Apply.parse((String) plan.get("repayIntstFormat")) + penalty));
        }
        return Backend.ok("data", data);
    }

    /** Luzhou's guarantor pays an overdue instalment for the customer, who then repays it through the general repayment. */
    private Object compensatory(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        return application == null ? Backend.fail("99999", "借据不存在") : Backend.ok("isCompensatory", String.valueOf(overdue(application)));
    }

    /** The accounts a Xishang loan is repaid from: the card the bank bound, by its account type. */
    private Object xishangAccounts(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        Map<String, String> accounts = new LinkedHashMap<>();
        for (Map<String, Object> application : customer.applications) {
            if ("1".equals(application.get("xishangCard"))) {
                String accountNo = (String) application.get("accountNo");
                accounts.put("1", application.get("bank") + "(尾号" + accountNo.substring(accountNo.length() - 4) + ")");
            }
        }
        return Backend.ok("data", accounts);
    }

    /** Repays the current instalment from the loan's bank card; the amount must be what is due. */
    private Object repay(Backend.Call call) {
        if (!call.p("platId").isEmpty()) {
            return Backend.fail("99999", "请使用银行卡还款");
        }
        return payCurrent(call.p("fincId"), call.p("repayAmt"));
    }

    @SuppressWarnings("unchecked")
    private Object payCurrent(String fincId, String amount) {
        Map<String, Object> application = lent(fincId);
        if (application == null) {
            return Backend.fail("99999", "借据不存在");
        }
        Map<String, Object> plan = current(application);
        if (plan == null) {
            return Backend.fail("99999", "您的借款已结清");
        }
        if (!plan.get("repayPrcpIntstSumFormat").equals(amount)) {
            return Backend.fail("99999", "还款金额与应还金额不符");
        }
        ((List<Integer>) application.get("paidTerms")).add(Integer.parseInt((String) plan.get("termNum")));
        return Backend.ok("errorMsg", "还款成功");
    }

    /** The principal still owed: that of the unpaid instalments. */
    private static double owed(Map<String, Object> application) {
        double owed = 0;
        for (Map<String, Object> plan : schedule(application)) {
            if (!"1".equals(plan.get("outFlag"))) {
                owed += Apply.parse((String) plan.get("repayPrcpFormat"));
            }
        }
        return Math.round(owed * 100) / 100.0;
    }

    /** The penalty for settling early: the product's "prepayPenalty" per cent of the principal settled. */
    private double penalty(Map<String, Object> application, double principal) {
        com.google.gson.JsonObject product = backend.apply.productOf(application);
        double percent = product.has("prepayPenalty") ? product.get("prepayPenalty").getAsDouble() : 0;
        return Math.round(principal * percent) / 100.0;
    }

    private Object canSettle(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        return application == null ? Backend.ok("result", "0", "repayMsg", "该借据已结清或不存在") : Backend.ok("result", "1");
    }

    /** Settling in full (preRepayType 1): the principal owed, the current instalment's interest and the penalty. */
    private Object settlementQuote(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        if (application == null) {
            return Backend.fail("99999", "该借据已结清或不存在");
        }
        Map<String, Object> plan = current(application);
        double owed = owed(application);
        double interest = Apply.parse((String) plan.get("repayIntstFormat"));
        double penalty = penalty(application, owed);
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("preRepayType", "1");
        quote.put("termInstMustBack", "0");
        quote.put("shengYuBenJin", money(owed));
        quote.put("dangQiBenJin", plan.get("repayPrcpFormat"));
        quote.put("shiShouLiXi", money(interest));
        quote.put("tiQianHuanKuanWeiYueJin", money(penalty));
        quote.put("shiShouZongJi", money(owed + interest + penalty));
        // the Haier-type lenders' screen reads the same quote as "data"
        return Backend.ok("mfPrepaymentBean", quote, "data", quote);
    }

    private Object settlementCharges(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        if (application == null) {
            return Backend.fail("99999", "该借据已结清或不存在");
        }
        double principal = Apply.parse(call.p("tiQianHuanBen"));
        return Backend.ok("shiShouLiXiFormat", current(application).get("repayIntstFormat"),
                "tiQianHuanKuanWeiYueJinFormat", money(penalty(application, principal)));
    }

    /** Settles the loan: the principal settled must be all that is owed; every instalment is then paid. */
    @SuppressWarnings("unchecked")
    private Object settle(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        if (application == null) {
            return Backend.fail("99999", "该借据已结清或不存在");
        }
        String principal = call.params.containsKey("tiQianHuanBen") ? call.p("tiQianHuanBen") : call.p("shengYuBenJin");
        if (Apply.parse(principal) != owed(application)) {
            return Backend.fail("99999", "提前结清须还清全部剩余本金");
        }
        return settleAll(application);
    }

    /** Every instalment of the loan paid at once. */
    @SuppressWarnings("unchecked")
    private static Object settleAll(Map<String, Object> application) {
        if (application == null) {
            return Backend.fail("99999", "该借据已结清或不存在");
        }
        List<Integer> paid = (List<Integer>) application.get("paidTerms");
        for (Map<String, Object> plan : schedule(application)) {
            if (!paid.contains(Integer.parseInt((String) plan.get("termNum")))) {
                paid.add(Integer.parseInt((String) plan.get("termNum")));
            }
        }
        application.put("status", Apply.SETTLED);
        return Backend.ok("errorMsg", "结清成功");
    }

    /** Whether an instalment is unpaid past its due date. */
    private static boolean overdue(Map<String, Object> application) {
        Map<String, Object> plan = current(application);
        return plan != null && LocalDate.parse((String) plan.get("planEndDateFormat")).isBefore(LocalDate.now());
    }

    /** The customer asks for the loan to be refunded (the merchant takes the goods back); not while overdue. */
    private Object refund(Backend.Call call) {
        Map<String, Object> application = lent(call.p("fincId"));
        if (application == null) {
            return Backend.fail("99999", "该借据不可退款");
        }
        if (overdue(application)) {
            return Backend.fail("99999", "存在逾期，不能退款");
        }
        application.put("status", Apply.REFUNDING);
        application.put("refundDate", LocalDate.now().toString());
        application.put("refundSum", money(owed(application)));
        return Backend.ok("errorMsg", "退款申请已提交");
    }

    /** A refund that the lender takes only on the customer's own application (data.json "refundApply") until it is sent. */
    static boolean refundToApply(Backend backend, Map<String, Object> application) {
        return Apply.REFUNDING.equals(application.get("status")) && backend.apply.productOf(application).has("refundApply")
                && !application.containsKey("refundApplied");
    }

    /** What the customer applies for: the loan, and the refund of the principal owed when it was asked for. */
    private Object refundInfo(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null || !refundToApply(backend, application)) {
            return Backend.fail("99999", "当前订单无需申请退款");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trenchName", application.get("brName"));
        data.put("kindName", application.get("kindName"));
        data.put("pactAmt", application.get("appAmt"));
        data.put("fincUseSmShow", application.get("fincUseName"));
        data.put("termMonth", application.get("term"));
        data.put("refundType", "全额退款");
        data.put("refundReson", "商户退货");
        data.put("refundSum", application.get("refundSum"));
        data.put("refundDate", application.get("refundDate"));
        return Backend.ok("data", data);
    }

    private Object confirmRefund(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null || !refundToApply(backend, application)) {
            return Backend.fail("99999", "当前订单无需申请退款");
        }
        application.put("refundApplied", "1");
        return Backend.ok("errorMsg", "退款申请已提交");
    }
}
