/*
 * Stand-in backend (see Backend): the instalment applications. A merchant's products come from data.json; an
 * application is made from what the customer entered, its documents are kept, and the lender's decision follows
 * from them: documents missing at submission send it back for supplements, otherwise the lender's steps (Lender)
 * follow and then the credit is granted.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Apply {
    /** Where an application stands; the home tab shows the latest one that is still open. */
    static final String DRAFT = "draft";
    static final String REVIEW = "review";
    static final String SUPPLEMENT = "supplement";
    static final String GRANTED = "granted";
    static final String CANCELLED = "cancelled";
    static final String LENT = "lent";
    static final String SETTLED = "settled";
    static final String REFUNDING = "refunding";
    static final String REFUSED = "refused";

    private final Backend backend;
    private int nextApplication = 1;

    Apply(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("managerApproval/getSysUer", this::merchant);
        backend.routes.put("managerApply/getkindListByRoute", this::products);
        backend.routes.put("managerApply/getMfSysKindList", this::products);
        backend.routes.put("apply/getMedicalType", call -> Backend.ok("data", backend.data.get("projects")));
        backend.routes.put("managerApproval/getHosList", call -> Backend.ok("data", backend.data.get("projects")));
        backend.routes.put("apply/discountPeriodsForOpNo", this::periods);
        backend.routes.put("managerPact/getRepayListForMl", call -> Backend.ok("data", backend.data.get("repayTypes")));
        backend.routes.put("managerApply/getMfRepayPlanListForMl", this::instalment);
        backend.routes.put("managerPact/getRateForMl", this::rate);
        backend.routes.put("managerApply/getFeeOfMonthForLz", this::feeOfMonth);
        backend.routes.put("apply/addAppInfForMl", this::add);
        backend.routes.put("apply/judgmentPollingData", this::defaults);
        backend.routes.put("apply/addAppInfForYj", this::addForLender);
        backend.routes.put("apply/applyFlagForBaidu", this::partnerFlag);
        backend.routes.put("managerApply/getMfBusApplyInfo", this::applicationInfo);
        backend.routes.put("apply/getNeedUploadFile", this::documents);
        backend.routes.put("apply/uploadSingleFile", this::upload);
        backend.routes.put("apply/getNeedMust", this::needMust);
        backend.routes.put("apply/getAgreements", this::agreements);
        backend.routes.put("apply/getXsAgreements", this::agreements);
        backend.routes.put("agreements/user.pdf", call -> pdf("User service agreement"));
        backend.routes.put("agreements/account.pdf", call -> pdf("Account opening agreement"));
        backend.routes.put("apply/submitAppInfForMl", this::submit);
        backend.routes.put("apply/cancelOrderForMSXF", this::cancel);
        backend.routes.put("agreement/getZyFlagByCusNo", this::dataSharing);
        backend.routes.put("apply/onOffVideo", this::videoInterview);
        backend.routes.put("customer/getBankCardForMl", this::card);
        backend.routes.put("customer/getBankByAppId", this::defaultCard);
        backend.routes.put("agreements/contract.html", call -> contractPage(call, "/agreements/read"));
        backend.routes.put("agreements/read", call -> "<html><body>已阅读<script>testInterface.readingFinish();</script></body></html>");
        backend.routes.put("agreements/xs-contract.html", call -> contractPage(call, "/agreements/xs-read"));
        backend.routes.put("agreements/xs-read", call -> "<html><body>已阅读<script>testInterface.readingFinishXSLoan();</script></body></html>");
        backend.routes.put("pact/getByAppId", this::credit);
        backend.routes.put("pact/insertApplyWithdrawalsForMl", this::drawDown);
        backend.routes.put("my/ifAppGiveCredit", this::raiseRoom);
        backend.routes.put("my/insertAppGiveCredit", this::raise);
        backend.routes.put("managerCustomer/insertDocManageForMlInsert", this::raiseDocument);
        backend.routes.put("customer/getBusImgForList", this::raiseDocuments);
        // the other agreements' pages, plainly, by their names: the lenders' (data.json "agreements") and the app's own ("pages")
        Map<String, String> pages = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> page : backend.data.getAsJsonObject("pages").entrySet()) {
            pages.put(page.getKey(), page.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> stage : backend.data.getAsJsonObject("agreements").entrySet()) {
            for (JsonElement agreement : stage.getValue().getAsJsonArray()) {
                if (agreement.getAsJsonObject().has("h5Url") && agreement.getAsJsonObject().get("h5Url").getAsString().endsWith(".html")) {
                    pages.put(java.net.URI.create(agreement.getAsJsonObject().get("h5Url").getAsString()).getPath().substring(1),
                            agreement.getAsJsonObject().get("agreementName").getAsString());
                }
            }
        }
        for (Map.Entry<String, String> page : pages.entrySet()) {
            backend.routes.putIfAbsent(page.getKey(), call -> "<html><head><title>" + page.getValue() + "</title></head><body><h3>"
                    + page.getValue() + "</h3></body></html>");
        }
    }

    JsonObject product(String kindNo) {
        for (JsonElement product : backend.data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("kindNo").getAsString().equals(kindNo)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** The application of a loan number: "F" and the application's number. */
    Map<String, Object> ofLoan(String fincId) {
        return fincId.startsWith("F") ? application(fincId.substring(1)) : null;
    }

    JsonObject productOf(Map<String, Object> application) {
        return product((String) application.get("kindNo"));
    }

    Map<String, Object> application(String appId) {
        for (State.Customer customer : backend.state.customers.values()) {
            for (Map<String, Object> application : customer.applications) {
                if (application.get("appId").equals(appId)) {
                    return application;
                }
            }
        }
        return null;
    }

    /** The customer's latest application that is not cancelled or finished, or null. */
    static Map<String, Object> open(State.Customer customer) {
        for (int i = customer.applications.size() - 1; i >= 0; i--) {
            Object status = customer.applications.get(i).get("status");
            if (!CANCELLED.equals(status) && !REFUSED.equals(status) && !LENT.equals(status) && !SETTLED.equals(status) && !REFUNDING.equals(status)) {
                return customer.applications.get(i);
            }
        }
        return null;
    }

    private Object merchant(Backend.Call call) {
        JsonElement merchant = backend.data.getAsJsonObject("merchants").get(call.p("opNo"));
        if (merchant == null) {
            return Backend.fail("99999", "商户不存在，请扫描正确的二维码");
        }
        return Backend.ok("data", merchant);
    }

    private Object products(Backend.Call call) {
        JsonElement merchant = backend.data.getAsJsonObject("merchants").get(call.p("opNo"));
        if (merchant == null) {
            return Backend.fail("99999", "商户不存在，请扫描正确的二维码");
        }
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        List<JsonElement> kinds = new ArrayList<>();
        for (JsonElement kindNo : merchant.getAsJsonObject().getAsJsonArray("kinds")) {
            if (customer == null || !refusedBy(customer, kindNo.getAsString())) {
                // the lender the customer chose after a refusal comes first
                kinds.add(customer != null && kindNo.getAsString().equals(customer.chosenKind) ? 0 : kinds.size(), product(kindNo.getAsString()));
            }
        }
        return Backend.ok("flag", "0", "kindList", kinds);
    }

    /** Whether the lender of this kind has refused the customer: it is not routed to them again. */
    static boolean refusedBy(State.Customer customer, String kindNo) {
        for (Map<String, Object> application : customer.applications) {
            if (REFUSED.equals(application.get("status")) && kindNo.equals(application.get("kindNo"))) {
                return true;
            }
        }
        return false;
    }

    private Object periods(Backend.Call call) {
        JsonObject product = product(call.p("kindNo"));
        List<Map<String, String>> periods = new ArrayList<>();
        if (product != null) {
            for (JsonElement term : product.getAsJsonArray("terms")) {
                periods.add(Map.of("periods", term.getAsString()));
            }
        }
        return Backend.ok("data", periods);
    }

    /** The equal monthly instalment that the loan asks once granted (Loans.instalment), at the product's monthly rate. */
    private Object instalment(Backend.Call call) {
        JsonObject product = product(call.p("kindNo"));
        String term = call.p("term").replace("期", "");
        if (product == null || parse(term) <= 0) {
            return Backend.ok("data", "");
        }
        String text = Loans.money(Loans.instalment(Map.of("putoutAmt", call.p("putoutAmt"), "term", term,
                "fincRate", product.get("monthRate").getAsString())));
        return Backend.ok("data", text, "minData", text, "maxData", text);
    }

    /** What a month costs with the one lender (kind 1048) that asks the customer to agree to it before applying. */
    private Object feeOfMonth(Backend.Call call) {
        String term = call.p("term").replace("期", "");
        if (parse(term) <= 0) {
            return Backend.fail("99999", "请选择分期期数");
        }
        // the loan's instalment and the fee that the draw-down then charges (the product's feeRate)
        Map<String, Object> loan = Map.of("kindNo", "1048", "appAmt", call.p("appAmt"), "term", term,
                "fincRate", product("1048").get("monthRate").getAsString());
        double fee = fee(loan);
        return Backend.ok("message", String.format("每月应还%.2f元，其中费用%.2f元，是否同意？", Loans.instalment(loan) + fee, fee));
    }

    private Object rate(Backend.Call call) {
        JsonObject product = product(call.p("kindNo"));
        if (product == null) {
            return Backend.ok("data", "");
        }
        String monthRate = product.get("monthRate").getAsString();
        String yearRate = yearRate(product.get("monthRate").getAsDouble());
        return Backend.ok("data", monthRate + "%", "yearRate", yearRate + "%", "irrFincRate", yearRate + "%",
                "rateMinShow", monthRate + "%", "rateMaxShow", monthRate + "%");
    }

    /** The simple yearly rate of a monthly rate (both per cent), as the app shows it. */
    static String yearRate(double monthRate) {
        return String.format("%.2f", monthRate * 12);
    }

    static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Makes (or, with its appId, updates) an application from the form. */
    private Object add(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        JsonObject product = product(call.p("kindNo"));
        if (product == null) {
            return Backend.fail("99999", "产品不存在");
        }
        double amount = parse(call.p("appAmt"));
        if (amount < product.get("minAmt").getAsDouble() || amount > product.get("maxAmt").getAsDouble()) {
            return Backend.fail("99999", "申请金额须在" + product.get("minAmt").getAsString() + "到" + product.get("maxAmt").getAsString() + "元之间");
        }
        Map<String, Object> application = call.p("appId").isEmpty() ? null : application(call.p("appId"));
        if (application == null) {
            application = new LinkedHashMap<>();
            application.put("appId", String.format("A%06d", nextApplication++));
            application.put("documents", new LinkedHashMap<String, String>());
            application.put("zyFlag", "1");
            customer.applications.add(application);
        }
        customer.chosenKind = null;
        application.put("cusNo", customer.cusNo);
        application.put("kindNo", call.p("kindNo"));
        application.put("kindName", product.get("kindName").getAsString());
        application.put("appAmt", call.p("appAmt"));
        application.put("term", call.p("term"));
        application.put("repayType", call.p("repayType"));
        application.put("opNo", call.p("opNo"));
        application.put("fincUseDes", call.p("fincUseDes"));
        application.put("fincUseName", call.p("fincUseDesName"));
        application.put("creditScore", call.p("creditScore"));
        application.put("fincRate", product.get("monthRate").getAsString());
        application.put("brName", backend.data.getAsJsonObject("merchants").has(call.p("opNo"))
                ? backend.data.getAsJsonObject("merchants").getAsJsonObject(call.p("opNo")).get("brName").getAsString() : "");
        application.put("status", DRAFT);
        application.put("regTime", java.time.LocalDate.now().toString());
        return Backend.ok("data", order(application));
    }

    /** An application that the lender completes in its own pages: made from the form, then handed to the lender at once. */
    @SuppressWarnings("unchecked")
    private Object addForLender(Backend.Call call) {
        Map<String, Object> reply = (Map<String, Object>) add(call);
        if (!(reply.get("data") instanceof Map)) {
            return reply;
        }
        Map<String, Object> application = application((String) ((Map<String, Object>) reply.get("data")).get("appId"));
        backend.lender.next(application, 0);
        return Backend.ok("appId", application.get("appId"), "url", Lender.page((String) application.get("appId"), "msxf", (String) application.get("kindName")));
    }

    /** The partner's product is applied for in the partner's own app: the customer is only marked as sent there. */
    private Object partnerFlag(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        customer.profile.put("partnerApply", "1");
        return Backend.ok();
    }

    /**
     * The form of a refused application, checked again for another lender: what it asked for, and the lender's repayment
     * default. The lender chosen is kept for the customer of the session, to be routed first for the new application.
     */
    private Object defaults(Backend.Call call) {
        State.Customer customer = backend.state.bySession(call.token);
        if (customer != null) {
            customer.chosenKind = call.p("kindNo");
        }
        Map<String, Object> applyData = new LinkedHashMap<>();
        for (String key : new String[]{"appAmt", "term", "ext2", "fincUseDes", "opNo", "fincUserName"}) {
            applyData.put(key, call.p(key));
        }
        return Backend.ok("applyData", applyData, "data", backend.data.get("repayTypes"));
    }

    /** The application as the app's order bean reads it. */
    static Map<String, Object> order(Map<String, Object> application) {
        Map<String, Object> order = new LinkedHashMap<>();
        for (String key : new String[]{"appId", "cusNo", "kindNo", "kindName", "appAmt", "term", "repayType", "opNo", "fincUseDes", "brName", "fincRate", "ext7"}) {
            order.put(key, application.get(key));
        }
        order.put("termShow", application.get("term") + "期");
        order.put("fincUseSmShow", application.get("fincUseName"));
        order.put("ext1", application.get("creditScore"));
        return order;
    }

    private Object applicationInfo(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        return Backend.ok("data", order(application));
    }

    private JsonObject requiredDocuments(Map<String, Object> application) {
        JsonObject product = product((String) application.get("kindNo"));
        return product == null ? new JsonObject() : product.getAsJsonObject("documents");
    }

    @SuppressWarnings("unchecked")
    private Object documents(Backend.Call call) {
        Map<String, Object> application = application(call.p("docBizNo"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        Map<String, String> uploaded = (Map<String, String>) application.get("documents");
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map.Entry<String, JsonElement> document : requiredDocuments(application).entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("fileNo", document.getKey());
            item.put("docName", document.getValue().getAsJsonObject().get("docName").getAsString());
            item.put("isMust", document.getValue().getAsJsonObject().get("isMust").getAsString());
            item.put("imgUrl", uploaded.getOrDefault(document.getKey(), ""));
            item.put("imgList", new ArrayList<>());
            documents.add(item);
        }
        return Backend.ok("data", documents);
    }

    @SuppressWarnings("unchecked")
    private Object upload(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        if (call.files.isEmpty()) {
            return Backend.fail("99999", "请选择要上传的图片");
        }
        ((Map<String, String>) application.get("documents")).put(call.p("docSplitNo"), "uploaded:" + call.files.values().iterator().next().length);
        return Backend.ok("errorMsg", "上传成功");
    }

    /**
     * The required documents not uploaded yet, by name. At the lender's review ({@code review}) a document with
     * "mustAbove" is required too when the amount applied for is above it, and so is one the lender's step asks for.
     */
    @SuppressWarnings("unchecked")
    private List<String> missing(Map<String, Object> application, boolean review) {
        Map<String, String> uploaded = (Map<String, String>) application.get("documents");
        JsonObject step = backend.lender.step(application);
        List<String> missing = new ArrayList<>();
        for (Map.Entry<String, JsonElement> document : requiredDocuments(application).entrySet()) {
            JsonObject rule = document.getValue().getAsJsonObject();
            boolean required = "1".equals(rule.get("isMust").getAsString())
                    || review && rule.has("mustAbove") && parse((String) application.get("appAmt")) > rule.get("mustAbove").getAsDouble()
                    || step != null && step.has("asks") && step.get("asks").getAsString().equals(document.getKey());
            if (required && !uploaded.containsKey(document.getKey())) {
                missing.add(document.getValue().getAsJsonObject().get("docName").getAsString());
            }
        }
        return missing;
    }

    private Object needMust(Backend.Call call) {
        Map<String, Object> application = application(call.p("docBizNo"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        List<String> missing = missing(application, SUPPLEMENT.equals(application.get("status")));
        if (!missing.isEmpty()) {
            return Backend.fail("99999", "请上传" + String.join("、", missing));
        }
        if (SUPPLEMENT.equals(application.get("status"))) {
            backend.lender.next(application, 0);
        }
        backend.lender.done(application, "documents");
        return Backend.ok();
    }

    private Object agreements(Backend.Call call) {
        List<Map<String, String>> agreements = new ArrayList<>();
        // by the stage of the application, or by the Xishang lender's contract type
        JsonElement byStage = backend.data.getAsJsonObject("agreements").get(call.p("stType").isEmpty() ? call.p("contractType") : call.p("stType"));
        if (byStage != null) {
            for (JsonElement agreement : byStage.getAsJsonArray()) {
                agreements.add(Map.of("agreementName", agreement.getAsJsonObject().get("agreementName").getAsString(),
                        "h5Url", agreement.getAsJsonObject().get("h5Url").getAsString(), "kindNo", call.p("kindNo")));
            }
        }
        return Backend.ok("data", agreements);
    }

    /** The loan contract to be read before a draw-down, with the link ({@code read}) that tells the app it was read. */
    private Object contractPage(Backend.Call call, String read) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return "<html><body>申请不存在</body></html>";
        }
        return "<html><body><h3>借款合同</h3><p>借款金额" + application.get("appAmt") + "元，分期" + application.get("term")
                + "期。</p><a href=\"" + read + "\">已阅读并同意</a></body></html>";
    }

    /** An agreement as the one-page PDF file that the lender's contract screens download. */
    static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The lender's decision: sent back while required documents are missing, on to its steps otherwise. */
    private Object submit(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        application.put("accountNo", call.p("accountNo"));
        application.put("bankCode", call.p("bankCode"));
        application.put("bank", call.p("bank"));
        List<String> missing = missing(application, true);
        if (missing.isEmpty()) {
            backend.lender.next(application, 0);
        } else {
            application.put("status", SUPPLEMENT);
            application.put("ext2", "请补充上传" + String.join("、", missing));
        }
        return Backend.ok("errorMsg", "提交成功");
    }

    /** Whether the lender asks for a video interview ("video" of the product in data.json). */
    private Object videoInterview(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        JsonObject product = productOf(application);
        return Backend.ok("code", product.has("video") ? product.get("video").getAsString() : "0");
    }

    /** The card bound to the application; none until one is bound, with the customer's last card number as oldBnakNo. */
    private Object card(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        Map<String, Object> lastCard = lastCard(application);
        return Backend.ok("data", cardOf(application), "oldBnakNo", lastCard == null ? "" : lastCard.get("accountNo"));
    }

    /** The card bound to the application, else the customer's last card as the default one to bind (Geimi orders). */
    private Object defaultCard(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        return Backend.ok("data", cardOf(application) != null ? cardOf(application) : lastCard(application));
    }

    /** The last card the customer of the application bound, to any application; null while none. */
    private Map<String, Object> lastCard(Map<String, Object> application) {
        Map<String, Object> last = null;
        for (Map<String, Object> other : backend.state.customer((String) application.get("cusNo")).applications) {
            if (cardOf(other) != null) {
                last = cardOf(other);
            }
        }
        return last;
    }

    /** The card bound to the application, as the app's card beans read it; null while none is bound. */
    Map<String, Object> cardOf(Map<String, Object> application) {
        if (application.get("accountNo") == null || "".equals(application.get("accountNo"))) {
            return null;
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("accountName", backend.state.customer((String) application.get("cusNo")).profile.get("cusName"));
        card.put("accountNo", application.get("accountNo"));
        card.put("bank", application.get("bank"));
        card.put("bankCode", application.get("bankCode"));
        card.put("reservedPhone", application.get("reservedPhone"));
        card.put("isDbSignEd", application.getOrDefault("isDbSignEd", "false"));
        return card;
    }

    /** The credit the lender granted on the application: the amount applied for, over its term, at the product's rate. */
    private Object credit(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        Map<String, Object> credit = new LinkedHashMap<>();
        for (String key : new String[]{"appId", "kindNo", "term", "fincRate"}) {
            credit.put(key, application.get(key));
        }
        credit.put("pactAmt", application.get("appAmt"));
        credit.put("termMonth", application.get("term"));
        credit.put("ext1", application.get("fincRate"));
        // each month: the instalment, and the lender's fee; then the fee over the term
        credit.put("ext3", Loans.money(Loans.instalment(application)));
        double fee = fee(application);
        credit.put("ext6", Loans.money(fee));
        credit.put("ext7", Loans.money(fee * parse((String) application.get("term"))));
        credit.put("ext4", "1048".equals(application.get("kindNo")) ? Luzhou.applyNo(application) : "");
        credit.put("cusNoFund", productOf(application).get("fund").getAsString());
        credit.put("approvePassType", 1);
        return Backend.ok("data", credit);
    }

    /** Lends the granted credit to the bound card; the application then leaves the home panel for the orders tab. */
    private Object drawDown(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null || !call.p("cusNo").equals(application.get("cusNo"))) {
            return Backend.fail("99999", "申请不存在");
        }
        if (!GRANTED.equals(application.get("status"))) {
            return Backend.fail("99999", "额度尚未审批通过");
        }
        if (application.get("accountNo") == null) {
            return Backend.fail("99999", "请先绑定银行卡");
        }
        if (parse(call.p("putoutAmt")) <= 0 || parse(call.p("putoutAmt")) > parse((String) application.get("appAmt"))) {
            return Backend.fail("99999", "借款金额超出可用额度");
        }
        lend(application, call.p("putoutAmt"), call.p("termMonth"));
        return Backend.ok("errorMsg", "借款成功");
    }

    /** Lends {@code amount} of the granted credit over {@code term} months from today. */
    static void lend(Map<String, Object> application, String amount, String term) {
        application.put("putoutAmt", amount);
        application.put("termMonth", term);
        application.put("putoutDate", java.time.LocalDate.now().toString());
        application.put("status", LENT);
    }

    /**
     * The lender's fee each month of the loan: the product's "feeRate" (per cent) of the amount lent (before the
     * draw-down, of the amount applied for); none where the product has no fee.
     */
    double fee(Map<String, Object> loan) {
        JsonObject product = productOf(loan);
        return product.has("feeRate") ? Math.round(parse((String) loan.getOrDefault("putoutAmt", loan.get("appAmt"))) * product.get("feeRate").getAsDouble()) / 100.0 : 0;
    }

    /** How much the granted credit may still be raised: up to the product's maximum. */
    double room(Map<String, Object> application) {
        return productOf(application).get("maxAmt").getAsDouble() - parse((String) application.get("appAmt"));
    }

    private Object raiseRoom(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null || !GRANTED.equals(application.get("status"))) {
            return Backend.fail("99999", "当前订单不可提额");
        }
        if (room(application) <= 0) {
            return Backend.fail("99999", "您不需要提升额度");
        }
        return Backend.ok("tiEamt", room(application));
    }

    /** The lender decides at once: a raise within the room is added to the granted credit. */
    private Object raise(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null || !GRANTED.equals(application.get("status")) || !call.p("cusNo").equals(application.get("cusNo"))) {
            return Backend.fail("99999", "当前订单不可提额");
        }
        double amount = parse(call.p("giveAmt"));
        if (amount <= 0 || amount > room(application)) {
            return Backend.fail("99999", "提额金额超出可提升额度");
        }
        application.put("appAmt", String.valueOf((long) (parse((String) application.get("appAmt")) + amount)));
        application.put("raiseRemark", call.p("stateInfo"));
        return Backend.ok("errorMsg", "提额成功");
    }

    /** A photo sent for a limit raise (house, car or other documents, by docSplitNo), kept for the customer. */
    @SuppressWarnings("unchecked")
    private Object raiseDocument(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (call.files.isEmpty()) {
            return Backend.fail("99999", "请选择图片");
        }
        ((List<String>) customer.images.computeIfAbsent("raise:" + call.p("docSplitNo"), kind -> new ArrayList<String>()))
                .add(java.util.Base64.getEncoder().encodeToString(call.files.values().iterator().next()));
        return Backend.ok("errorMsg", "上传成功");
    }

    /** The customer's photos of one kind of raise document, as base64. */
    private Object raiseDocuments(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("docBizNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        return Backend.ok("data", customer.images.getOrDefault("raise:" + call.p("docSplitNo"), List.of()));
    }

    private Object cancel(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        application.put("status", CANCELLED);
        return Backend.ok("h5Url", "");
    }

    /** The customer's answer to sharing data with the lender; asked once per application. */
    private Object dataSharing(Backend.Call call) {
        Map<String, Object> application = application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        application.put("zyFlag", "0");
        application.put("dataSharing", call.p("zyFlag"));
        return Backend.ok("data", new LinkedHashMap<>());
    }
}
