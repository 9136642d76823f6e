/*
 * Holds the HTTP endpoint addresses that other classes read, each as a public static final String,
 * so callers name a field instead of repeating a literal. Every address but one starts with the
 * same scheme, host and v1.0.0 prefix and differs only in the trailing resource path, under
 * segments such as login, apply, customer, pact, repay, managerApply and managerPact. The class
 * has no methods and no mutable state, so any order between calls to these endpoints is up to the
 * callers. Several fields hold identical strings under different names, so moving an endpoint
 * means editing each of them.
 */
package pelvovio.mylike.jin.constant;

/**
 * 全站点所有业务接口请求地址管理类
 *
 */

public class GlobalConstant {

    /**
     * 发送短信验证码
     */
    public static final String YZM_URL = "https://gateway.lending.example/v1.0.0/loginForB/messageML";

	/**
	 * 手机号登录
	 */
	public static final String PHONE_LOGIN_URL = "https://gateway.lending.example/v1.0.0/login/phoneml";

	/**
	 * 工作信息那段信息的获取
	 */
    public static final String GET_FORYINJUN = "https://gateway.lending.example/v1.0.0/apply/addAppInfForYj";

    /**
     * 首页信息状态获取
     */
    public static final String HOME_STATE_URL = "https://gateway.lending.example/v1.0.0/homePage/myHomeMl";
    /**
     * Same string as HOME_STATE_URL above. Both names resolve to homePage/myHomeMl, so changing
     * one without the other would send callers of the two names to different endpoints.
     */
    public static final String myHomeMl = "https://gateway.lending.example/v1.0.0/homePage/myHomeMl";

    /**
     * 多贷刷新
     */
    public static final String IF_APP_GIVE_CREDIT = "https://gateway.lending.example/v1.0.0/my/ifAppGiveCredit";
    /**
     * Shares the my/ segment with IF_APP_GIVE_CREDIT and has no doc comment of its own. The
     * comment above IF_APP_GIVE_CREDIT is only the nearest description by position.
     */
    public static final String INSERT_APP_GIVE_CREDIT = "https://gateway.lending.example/v1.0.0/my/insertAppGiveCredit";

    /**
     * 个人中心借款信息获取
     */
    public static final String PERSON_CENTER_AMOUNT_URL = "https://gateway.lending.example/v1.0.0/pact/getMyInfo";


    /**
     * 我已成功贷款金额 的列表
     */
    public static final String LOAN_LIST_URL = "https://gateway.lending.example/v1.0.0/pact/getInProcessForApp";


    /**
     * 进件机构信息获取
     */
    public static final String GET_MFSYS_KIND_LIST = "https://gateway.lending.example/v1.0.0/managerApply/getMfSysKindList";

    /**
     * 获取主页认证和资料上传状态
     */
    public static final String GET_MF_BUS_APPLY_INFO = "https://gateway.lending.example/v1.0.0/managerApply/getMfBusApplyInfo";

    /**
     * 进件前格式化提交的数据
     */
    public static final String SUBMIT_APPLY_INFO_FOR_ML = "https://gateway.lending.example/v1.0.0/apply/submitAppInfForMl";
    /**
     * Identical value to SUBMIT_APPLY_INFO_FOR_ML and to submitAppInfForMl further down. That
     * gives three names for one apply/submitAppInfForMl address, which have to be kept in step.
     */
    public static final String SUBMIT_APPINFO_FOR_ML = "https://gateway.lending.example/v1.0.0/apply/submitAppInfForMl";

    /**
     * 基本信息修改
     */
    public static final String UPDATE_BASE_INFO_FOR_ML = "https://gateway.lending.example/v1.0.0/customer/updateBaseInfForMl";

    /**
     * Shares the customer/ segment with UPDATE_BASE_INFO_FOR_ML. Its field name matches its final
     * path segment apart from case and underscores, which helps when searching from a server path
     * to the field.
     */
    public static final String GET_MF_CUSPERS_BASEINFO_FOR_ML = "https://gateway.lending.example/v1.0.0/customer/getMfCusPersBaseInfoForMl";



    /**
     * 获得各种联系方式
     */
    public static final String GET_LINK_MAN = "https://gateway.lending.example/v1.0.0/customer/getLinkMan";


    /**
     * 修改联系人
     */
    public static final String UPDATE_LINK_MAN = "https://gateway.lending.example/v1.0.0/customer/updateLinkMan";

    /**
     * 新增联系人
     */
    public static final String ADD_LINK_MAN = "https://gateway.lending.example/v1.0.0/customer/addLinkMan";

    /**
     * 获取用户基本信息和联系人
     */
    public static final String ADD_APP_INFO_FOR_ML = "https://gateway.lending.example/v1.0.0/apply/addAppInfForMl";

	/**
	 * 身份证拍照
	 * getIdImg
	 */
	public static final String GET_ID_IMG = "https://gateway.lending.example/v1.0.0/customer/getIdImg";

    /**
     * Sits among the identity-photo entries but points under pact/ rather than customer/. The
     * order of declarations here does not group addresses by path segment.
     */
    public static final String GET_SQS_URL="https://gateway.lending.example/v1.0.0/pact/getSqsUrl";


    /**
     * 手持身份证拍照认证
     */
    public static final String IDENTITY_IMG = "https://gateway.lending.example/v1.0.0/customer/OCRCheck/meilaiFacePlus";



    /**
     * 银行卡基本的信息
     */
    public static final String GET_BANK_LIST = "https://gateway.lending.example/v1.0.0/customer/getBankListForMl";


    /**
     * 拍摄照片OCR验证
     */
    public static final String BANK_OCR = "https://gateway.lending.example/v1.0.0/customer/bankOcr";


    /**
     * 绑定银行卡
     */
    public static final String BANK_CARD_BINDING_ML = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingMl";

    /**
     * 变更银行卡绑定
     */
    public static final String BANK_CARD_CHANFGE_BINDING_ML = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingMlForReplace";





    /**
     * 上传到服务器进行验证
     */
    public static final String  INSERT_DOC_MANAGE_FOR_ML2 = "https://gateway.lending.example/v1.0.0/managerCustomer/insertDocManageForMl2";
    /**
     * Second upload address under managerCustomer/, differing from INSERT_DOC_MANAGE_FOR_ML2 only
     * in its final segment. The doc comment above describes INSERT_DOC_MANAGE_FOR_ML2, not this
     * field.
     */
    public static final String insertDocManageForMlInsert = "https://gateway.lending.example/v1.0.0/managerCustomer/insertDocManageForMlInsert";

    /**
     * 选择工作状态
     */
    public static final String GET_JOB = "https://gateway.lending.example/v1.0.0/managerCustomer/getJob";

	/**
	 * 工作编辑时,原始参数获取和单位所属行业和职业类别获取
	 * getParmDicForKeyName
	 */
    public static final String GET_PARM_DIC_FOR_KEY_NAME = "https://gateway.lending.example/v1.0.0/apply/getParmDicForKeyName";

	/**
	 * 完善其他的信息
	 * updateOtherInfofoForMl
	 */
    public static final String UPDATE_OTHER_INFO_FOR_ML = "https://gateway.lending.example/v1.0.0/customer/updateOtherInfofoForMl";

	/**
	 * getFincAppById
	 * 获取合同列表
	 */
    public static final String GET_FINC_APPBYID = "https://gateway.lending.example/v1.0.0/pact/getFincAppById";
    /**
     * 医院列表
     */
    public static final String GET_HOS_LIST = "https://gateway.lending.example/v1.0.0/managerApproval/getHosList";

    /**
     * Shares the managerApproval/ segment with GET_HOS_LIST. The field name keeps the path's
     * getSysUer spelling as it stands.
     */
    public static final String GET_SYS_UER = "https://gateway.lending.example/v1.0.0/managerApproval/getSysUer";

    //医疗类型列表
    public static final String GET_MEDICALTYPE = "https://gateway.lending.example/v1.0.0/apply/getMedicalType";

    /**
     * 修改联系人信息接口
     */
    public static final String UPDATE_LINK_MAN_FOR_ML_QR = "https://gateway.lending.example/v1.0.0/customer/updateLinkManForMlQr";

    /**
     * 修改基本信息接口
     */
    public static final String UPLDATE_BASEINFO_FOR_QR = "https://gateway.lending.example/v1.0.0/customer/updateBaseInfForQr";

	/**
	 * 判断当期是否还款信息
	 * ifCanPreRepayAjax
	 */
    public static final String IF_CAN_PREPAY = "https://gateway.lending.example/v1.0.0/repay/ifCanPreRepayAjax";
    /**
     * 点击需还款项的立即还款
     */
    public static final String REPAYMENT_JS = "https://gateway.lending.example/v1.0.0/repay/repaymentJsp";

    /**
     * Follows the same pattern as BANK_CARD_BINDING_ML and BANK_CARD_CHANFGE_BINDING_ML. The
     * change variant on the next line is the same path segment with ForReplace appended, not a
     * parameter on this one.
     */
    public static final String SIGN_CONFIRM = "https://gateway.lending.example/v1.0.0/customer/signConfirmReq";
    public static final String SIGN_CHANGE_CONFIRM = "https://gateway.lending.example/v1.0.0/customer/signConfirmReqForReplace";
    /**
     * GET_BUS_IMG and GET_BUS_IMG_FOR_LIST differ only by the ForList suffix on the same customer/
     * path.
     */
    public static final String GET_BUS_IMG = "https://gateway.lending.example/v1.0.0/customer/getBusImg";
    public static final String GET_BUS_IMG_FOR_LIST = "https://gateway.lending.example/v1.0.0/customer/getBusImgForList";

    /**
     * Reads under customer/ like GET_BANK_LIST. The field is assembled as the shared prefix plus
     * customer/getBankCardForMl.
     */
    public static final String GET_BANK_CARD_FOR_ML = "https://gateway.lending.example/v1.0.0/customer/getBankCardForMl";

    /**
     * 获取mix_key图片校验
     */
    public static final String LIVE_VERIFY = "https://gateway.lending.example/v1.0.0/customer/verify";
    /**
     * verify2 is a separate path from the verify address above, so a caller chooses between them
     * by field rather than by argument.
     */
    public static final String LIVE_VERIFY2 = "https://gateway.lending.example/v1.0.0/customer/verify2";

    /**
     * Shares the apply/ segment with GET_JUDGMENT below, whose field name does not copy its path
     * segment judgmentPollingData.
     */
    public static final String GET_QRYYS_URL = "https://gateway.lending.example/v1.0.0/apply/getQrYYSUrl";

    public static final String GET_JUDGMENT = "https://gateway.lending.example/v1.0.0/apply/judgmentPollingData";

    /**
     * Lives under pact/ rather than repay/. confirmReFund and getRefundInfo further down are also
     * under pact/.
     */
    public static final String APPLY_REFUND = "https://gateway.lending.example/v1.0.0/pact/aRefund";


    /**
     * The one address whose host differs from the gateway prefix, and the one that already carries
     * a query string. Because _input_charset=utf-8 is part of the constant, a caller adding
     * parameters must join them with an ampersand, not a question mark.
     */
    public static final String VALIDATE_AND_CACHE_CARD_INFO = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8";

    /**
     * Lives under apply/ even though the neighbouring plan and rate addresses use managerPact/.
     */
    public static final String GET_DISCOUNT_PERIODS = "https://gateway.lending.example/v1.0.0/apply/discountPeriodsForOpNo";

    public static final String GET_REPAY_LIST_FOR_ML = "https://gateway.lending.example/v1.0.0/managerPact/getRepayListForMl";

    /**
     * getRateForMl, getPlanList and getRepayListForMl above share managerPact/. The similarly
     * named GET_MF_REPAY_PLAN_LIST_FOR_ML below sits under managerApply/ instead.
     */
    public static final String GET_RATE_FOR_ML = "https://gateway.lending.example/v1.0.0/managerPact/getRateForMl";

    public static final String GET_PLAN_LIST = "https://gateway.lending.example/v1.0.0/managerPact/getPlanList";

    /**
     * 征信认证和风险数据接口
     */
    public static final String creditAuthentication = "https://gateway.lending.example/v1.0.0/apply/creditAuthentication";


    /**
     * Under managerApply/, not managerPact/, so it cannot be derived from GET_PLAN_LIST by
     * changing the last segment alone.
     */
    public static final String GET_MF_REPAY_PLAN_LIST_FOR_ML = "https://gateway.lending.example/v1.0.0/managerApply/getMfRepayPlanListForMl";



    /**
     * 确认还款
     */
    public static final String DO_REPAYMENT = "https://gateway.lending.example/v1.0.0/pact/doRepayment";

    /**
     * These three pact/ addresses have no doc comment. Each field name equals its final path
     * segment exactly.
     */
    public static final String sendsignsms = "https://gateway.lending.example/v1.0.0/pact/sendsignsms";
    public static final String signSmsAuth = "https://gateway.lending.example/v1.0.0/pact/signSmsAuth";
    public static final String doContract = "https://gateway.lending.example/v1.0.0/pact/doContract";

    /**
     * 可用渠道列表接口
     */
    public static final String getkindListByRouteForjqy = "https://gateway.lending.example/v1.0.0/managerApply/getkindListByRoute";


    /**
     * Under apply/. The field name and the path segment are identical, as with most camel-case
     * fields in this class.
     */
    public static final String saveInstalledApp = "https://gateway.lending.example/v1.0.0/apply/saveInstalledApp";


    /**
     * 贷款信息提交
     */
    public static final String submitAppInfForMl = "https://gateway.lending.example/v1.0.0/apply/submitAppInfForMl";
    /**
     * Sits under homePage/ alongside the myHomeMl addresses.
     */
    public static final String getIOSStr = "https://gateway.lending.example/v1.0.0/homePage/getIOSStr";


    /**
     * Starts a run of customer/ signing and card-binding addresses. Each suffix variant is a
     * distinct path, so supporting another suffix needs a new constant rather than a changed one.
     */
    public static final String normUserSign = "https://gateway.lending.example/v1.0.0/customer/normUserSign";
    public static final String signConfirmReqForReplaceForLH = "https://gateway.lending.example/v1.0.0/customer/signConfirmReqForReplaceForLH";
    public static final String signConfirmReqForReplaceForXs = "https://gateway.lending.example/v1.0.0/customer/signConfirmReqForReplaceForXs";
    public static final String signConfirmReqForReplaceForXy = "https://gateway.lending.example/v1.0.0/customer/signConfirmReqForReplaceForXy";
    public static final String signConfirmReqForReplaceForHaier = "https://gateway.lending.example/v1.0.0/customer/signConfirmReqForReplaceForHaier";
    /**
     * The suffix order differs here: LuZhou comes before ForReplace in the segment, unlike the
     * ForReplaceForX pattern above. These paths cannot be built by appending one fixed suffix.
     */
    public static final String signConfirmReqLuZhouForReplace = "https://gateway.lending.example/v1.0.0/customer/signConfirmReqLuZhouForReplace";
    public static final String bankCardBindingMlForReplaceForLH = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingMlForReplaceForLH";
    /**
     * Unlike its neighbours, this path has no ForReplace in it and ends in Two.
     */
    public static final String bankCardBindingForXsTwo = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingForXsTwo";
    public static final String bankCardBindingLuZhouForReplace = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingLuZhouForReplace";
    public static final String bankCardBindingMlForReplaceForHaier = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingMlForReplaceForHaier";
    public static final String bankCardBindingMlForReplaceForXy = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingMlForReplaceForXy";



    /**
     * Under managerApply/, like getkindListByRouteForjqy. Its field name equals its last segment.
     */
    public static final String getMsxfH5Url = "https://gateway.lending.example/v1.0.0/managerApply/getMsxfH5Url";


    /**
     * Shares customer/ with getPersonVerifyUrl further down. The two are separate paths.
     */
    public static final String getPersonCertInfo = "https://gateway.lending.example/v1.0.0/customer/getPersonCertInfo";

    public static final String codeSignForApp = "https://gateway.lending.example/v1.0.0//pact/codeSignForApp";
    /**
     * The field name starts with get, but the path segment is uploadSingleFile, so searching by
     * path text will not match the field name.
     */
    public static final String getUploadSingleFile = "https://gateway.lending.example/v1.0.0/apply/uploadSingleFile";
    public static final String getGeiMiRepayUrl = "https://gateway.lending.example/v1.0.0//pact/getGeiMiRepayUrl";
    /**
     * getXsAgreements and getLuZhouAgreements carry a suffix in their path. The getXinYeAgreements
     * field two lines down points at the plain apply/getAgreements segment.
     */
    public static final String getXsAgreements = "https://gateway.lending.example/v1.0.0/apply/getXsAgreements";
    public static final String getLuZhouAgreements = "https://gateway.lending.example/v1.0.0/apply/getLuZhouAgreements";
    public static final String getXinYeAgreements="https://gateway.lending.example/v1.0.0/apply/getAgreements";
    public static final String getBankCardLimit="https://gateway.lending.example/v1.0.0//apply/getBankCardLimit";
    /**
     * 验证身份证面部详证
     */
    public static final String verifyGetBizToken="https://gateway.lending.example/v1.0.0/customer/verifyGetBizToken";
    /**
     * verifyV3 and verifyV3_2 are separate customer/ paths, as are describeVerifyResult and
     * describeVerifyResult2 below. The doc comment above belongs to verifyGetBizToken.
     */
    public static final String verifyV3 = "https://gateway.lending.example/v1.0.0/customer/verifyV3";
    public static final String verifyV3_2 = "https://gateway.lending.example/v1.0.0/customer/verifyV3_2";
    public static final String describeVerifyToken = "https://gateway.lending.example/v1.0.0/customer/describeVerifyToken";
    public static final String describeVerifyResult = "https://gateway.lending.example/v1.0.0/customer/describeVerifyResult";
    public static final String describeVerifyResult2 = "https://gateway.lending.example/v1.0.0/customer/describeVerifyResult2";
    /**
     * Shares the customer/ segment with the verify addresses above, with a name that ends in a
     * plain camel-case segment.
     */
    public static final String uploadIdAndFace = "https://gateway.lending.example/v1.0.0/customer/uploadIdAndFace";
    /**
     * The one address under the aliyun/ segment. The video addresses that follow sit under apply/.
     */
    public static final String ossVideoToken="https://gateway.lending.example/v1.0.0/aliyun/ossVideoToken";
    public static final String insertAliyunVideo="https://gateway.lending.example/v1.0.0/apply/insertAliyunVideo";
    public static final String ossCallbackVideo="https://gateway.lending.example/v1.0.0/apply/ossCallbackVideo";
    public static final String onOffVideo="https://gateway.lending.example/v1.0.0/apply/onOffVideo";
    public static final String readVideoMsg="https://gateway.lending.example/v1.0.0/apply/readVideoMsg";
    /**
     * Extends the apply/getParmDicForKeyName path of GET_PARM_DIC_FOR_KEY_NAME with AndKindNo. It
     * is a separate endpoint, not an option on the shorter one.
     */
    public static final String getParmDicForKeyNameAndKindNo="https://gateway.lending.example/v1.0.0/apply/getParmDicForKeyNameAndKindNo";

    /**
     * smscodesend and updateLinkManForMlMSXF share customer/. The latter is a suffixed sibling of
     * UPDATE_LINK_MAN_FOR_ML_QR's path family.
     */
    public static final String smscodesend="https://gateway.lending.example/v1.0.0/customer/smscodesend";
    public static final String updateLinkManForMlMSXF="https://gateway.lending.example/v1.0.0/customer/updateLinkManForMlMSXF";
    public static final String beforReplaceBankForXs="https://gateway.lending.example/v1.0.0/customer/beforReplaceBankForXs";
    /**
     * Under managerApply/, while most Lz-suffixed addresses below use apply/, pact/ or repay/.
     */
    public static final String getInfoForLz="https://gateway.lending.example/v1.0.0/managerApply/getInfoForLz";
    public static final String getMsxfAgreementsDetail="https://gateway.lending.example/v1.0.0/apply/getMsxfAgreementsDetail";

    /**
     * getMsxfAgreements and getMsxfAgreementsDetail above are two apply/ paths differing only by
     * the Detail suffix.
     */
    public static final String getMsxfAgreements = "https://gateway.lending.example/v1.0.0/apply/getMsxfAgreements";

    /**
     * judgeForXs has a counterpart, judgeForLz, further down with the same apply/ segment pattern.
     */
    public static final String judgeForXs = "https://gateway.lending.example/v1.0.0/apply/judgeForXs";
    public static final String loanPerformYEX = "https://gateway.lending.example/v1.0.0/apply/loanPerformYEX";
    /**
     * repaymentXsJsp sits under repay/ while doRepaymentForXs sits under pact/. This is the same
     * split as REPAYMENT_JS and DO_REPAYMENT.
     */
    public static final String repaymentXsJsp = "https://gateway.lending.example/v1.0.0/repay/repaymentXsJsp";
    public static final String doRepaymentForXs = "https://gateway.lending.example/v1.0.0/pact/doRepaymentForXs";
    /**
     * Under repay/, beside IF_CAN_PREPAY's repay/ifCanPreRepayAjax.
     */
    public static final String calcLiXiTiQianHuanKuanAjax="https://gateway.lending.example/v1.0.0/repay/calcLiXiTiQianHuanKuanAjax";
    public static final String isStudent="https://gateway.lending.example/v1.0.0/apply/isStudent";

    /**
     * apply/getNeedUploadFile, a different path from getNeedMust further down, though both are
     * under apply/.
     */
    public static final String getNeedUploadFile = "https://gateway.lending.example/v1.0.0/apply/getNeedUploadFile";
    public static final String getVisittokenUrl="https://gateway.lending.example/v1.0.0/managerApply/getVisittokenUrl";
    /**
     * The field name getSignStsForMl is shorter than its path segment getSignStsAndSignForMl.
     */
    public static final String getSignStsForMl="https://gateway.lending.example/v1.0.0/pact/getSignStsAndSignForMl";
    public static final String cancelApplyQr="https://gateway.lending.example/v1.0.0/apply/cancelApplyQr";

    /**
     * 银行卡变更
     */
    public static final String dBbankCardBindingMl = "https://gateway.lending.example/v1.0.0/customer/dbBankCardBindingMl";
    /**
     * Pairs with dBbankCardBindingMl above under a db prefix. The field name capitalises the B
     * differently from the path's dbBankCardBindingMl.
     */
    public static final String dbSignConfirmReq = "https://gateway.lending.example/v1.0.0/customer/dbSignConfirmReq";
    /**
     * cancelOrderForMSXF and confirmPayForMSXF share apply/. The MSXF suffix is upper case here,
     * unlike the Msxf used in the agreement paths.
     */
    public static final String cancelOrderForMSXF="https://gateway.lending.example/v1.0.0/apply/cancelOrderForMSXF";
    public static final String confirmPayForMSXF="https://gateway.lending.example/v1.0.0/apply/confirmPayForMSXF";
    /**
     * 绑卡接口
     */
    public static final String getBankInfoForKindNo="https://gateway.lending.example/v1.0.0/customer/getBankInfoForKindNo";
    /**
     * obtainVerificationCode, normUserSign and confirmBindingCard each get a ForReplace twin in
     * this block, following the same suffix convention as the earlier binding addresses.
     */
    public static final String obtainVerificationCode="https://gateway.lending.example/v1.0.0/customer/obtainVerificationCode";
    public static final String obtainVerificationCodeForReplace = "https://gateway.lending.example/v1.0.0/customer/obtainVerificationCodeForReplace";
    public static final String normUserSignForReplace="https://gateway.lending.example/v1.0.0/customer/normUserSignForReplace";
    public static final String normSignMessageReq="https://gateway.lending.example/v1.0.0/customer/normSignMessageReq";
    public static final String confirmBindingCard="https://gateway.lending.example/v1.0.0/customer/confirmBindingCard";
    public static final String confirmBindingCardForReplace = "https://gateway.lending.example/v1.0.0/customer/confirmBindingCardForReplace";
    /**
     * getPopupOutFlag, savePopupOutLog and the commit address declared further down are the only
     * fields under the popupOut/ segment.
     */
    public static final String getPopupOutFlag="https://gateway.lending.example/v1.0.0/popupOut/getPopupOutFlag";
    public static final String savePopupOutLog="https://gateway.lending.example/v1.0.0/popupOut/savePopupOutLog";
    public static final String getPersonVerifyUrl = "https://gateway.lending.example/v1.0.0/customer/getPersonVerifyUrl";
    /**
     * Under pact/, next to getRefundInfo and APPLY_REFUND's pact/aRefund.
     */
    public static final String confirmReFund="https://gateway.lending.example/v1.0.0/pact/confirmReFund";

    public static final String getByAppId="https://gateway.lending.example/v1.0.0/pact/getByAppId";
    /**
     * The field name ends in Mll while the path ends in ForMl, so the extra l is not part of the
     * address.
     */
    public static final String insertApplyWithdrawalsForMll="https://gateway.lending.example/v1.0.0/pact/insertApplyWithdrawalsForMl";
    public static final String getRefundInfo = "https://gateway.lending.example/v1.0.0/pact/getRefundInfo";
    /**
     * cancelLogin and PHONE_LOGIN_URL are the two addresses under login/. The SMS-code address
     * uses loginForB/ instead.
     */
    public static final String cancelLogin="https://gateway.lending.example/v1.0.0/login/cancelLogin";
    public static final String clickTemplateModelCount = "https://gateway.lending.example/v1.0.0/apply/clickTemplateModelCount";
   /**
    * mobileCheck and mobileModify share customer/ and differ only in their last segment.
    */
   public static final String mobileCheck = "https://gateway.lending.example/v1.0.0/customer/mobileCheck";
    public static final String mobileModify = "https://gateway.lending.example/v1.0.0/customer/mobileModify";
    /**
     * 海尔进件接口
     */
    public static final String doHaierCommit = "https://gateway.lending.example/v1.0.0/popupOut/doHaierCommit";
    //判断绑卡是否支持
    public static final String getBankCardList="https://gateway.lending.example/v1.0.0/apply/getBankCardList";

    /**
     * bankCardBindingTlGm and its ForReplace twin follow the suffix convention used by the other
     * binding addresses.
     */
    public static final String bankCardBindingTlGm = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingTlGm";
    public static final String bankCardBindingTlGmForReplace = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingTlGmForReplace";
    public static final String getUseTypeAndChannelInfoByAppId = "https://gateway.lending.example/v1.0.0/customer/getUseTypeAndChannelInfoByAppId";
    /**
     * bankCardBindingBaoFu has its ForReplace twin declared further down, apart from it rather
     * than adjacent.
     */
    public static final String bankCardBindingBaoFu = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingBaoFu";
    public static final String getBankInfoForXs = "https://gateway.lending.example/v1.0.0/customer/getBankInfoForXs";
    /**
     * doPrepayment, doPrepaymentYes and doQuerySingleDebit share pact/. doQuerySingleDebitQx below
     * adds a suffix to the last one.
     */
    public static final String doPrepayment = "https://gateway.lending.example/v1.0.0/pact/doPrepayment";
    public static final String doPrepaymentYes = "https://gateway.lending.example/v1.0.0/pact/doPrepaymentYes";
    public static final String doQuerySingleDebit = "https://gateway.lending.example/v1.0.0/pact/doQuerySingleDebit";

    /**
     * judgeForLz mirrors judgeForXs, while getFeeOfMonthForLz and getFeePlanList use managerApply/
     * and managerPact/ respectively.
     */
    public static final String judgeForLz="https://gateway.lending.example/v1.0.0/apply/judgeForLz";
    public static final String getFeeOfMonthForLz="https://gateway.lending.example/v1.0.0/managerApply/getFeeOfMonthForLz";
    public static final String getFeePlanList="https://gateway.lending.example/v1.0.0/managerPact/getFeePlanList";
    //lz还款界面计算需还款金额
    public static final String repaymentLzJsp="https://gateway.lending.example/v1.0.0/repay/repaymentLzJsp";
    //lz保证金提前还款界面计算需还款金额
    public static final String repaymentLzDanBaoFeeJsp="https://gateway.lending.example/v1.0.0/repay/repaymentLzDanBaoFeeJsp";

    //lz还款实现系息加保证金两次一共扣
    public static final String repaymentLzJspChoose="https://gateway.lending.example/v1.0.0/repay/repaymentLzJspChoose";
    /**
     * Under pact/, while repaymentLzJsp and its variants above are under repay/.
     */
    public static final String doRepaymentForLz="https://gateway.lending.example/v1.0.0/pact/doRepaymentForLz";
    //lz保证金提前还款
    public static final String doRepaymentForLzDanBaoFee="https://gateway.lending.example/v1.0.0/pact/doRepaymentForLzDanBaoFee";
    //lz保证金提前还款变更绑卡
    public static final String openAccountForLz="https://gateway.lending.example/v1.0.0/customer/openAccountForLz";
    /**
     * The field name and the path segment both spell Repalce identically, as does the CMB variant
     * below.
     */
    public static final String openAccountForLzRepalce="https://gateway.lending.example/v1.0.0/customer/openAccountForLzRepalce";
    //cmb Lz保证金提前还款变更绑卡
    public static final String openAccountForLzCMBRepalce="https://gateway.lending.example/v1.0.0/customer/openAccountForLzCMBRepalce";
    /**
     * Under managerApply/, unlike the pact/ Lz status checks that follow.
     */
    public static final String executeRouteRule = "https://gateway.lending.example/v1.0.0/managerApply/executeRouteRule";
    public static final String isSettledForLz = "https://gateway.lending.example/v1.0.0/pact/isSettledForLz";
    public static final String isBindBankLz = "https://gateway.lending.example/v1.0.0/pact/isBindBankLz";
    /**
     * openAccountForXs shares customer/ with openAccountForLz, and differs only in the suffix.
     */
    public static final String openAccountForXs = "https://gateway.lending.example/v1.0.0/customer/openAccountForXs";
    public static final String bankCardBindingBaoFuForReplace = "https://gateway.lending.example/v1.0.0/customer/bankCardBindingBaoFuForReplace";
    public static final String doOpenPerAccount = "https://gateway.lending.example/v1.0.0/pact/doOpenPerAccount";
    /**
     * Under apply/, while the other addresses ending in HaierCloud in this block are under repay/
     * or pact/.
     */
    public static final String confirmReductionForHaierCloud = "https://gateway.lending.example/v1.0.0/apply/confirmReductionForHaierCloud";
    public static final String getBankByAppId = "https://gateway.lending.example/v1.0.0/customer/getBankByAppId";
    public static final String getHaierCloudUrl = "https://gateway.lending.example/v1.0.0/apply/getHaierCloudUrl";
    public static final String doPrepaymentForHaiErG = "https://gateway.lending.example/v1.0.0/pact/doPrepaymentForHaiErG";
    /**
     * Adds the Qx suffix to doQuerySingleDebit's pact/ path, as a separate endpoint.
     */
    public static final String doQuerySingleDebitQx = "https://gateway.lending.example/v1.0.0/pact/doQuerySingleDebitQx";
    public static final String repaymentHaiErCloudJsp = "https://gateway.lending.example/v1.0.0/repay/repaymentHaiErCloudJsp";
    public static final String doPrepaymentForHaiEr = "https://gateway.lending.example/v1.0.0/pact/doPrepaymentForHaiEr";
    public static final String doRepaymentForHaierCloud = "https://gateway.lending.example/v1.0.0/pact/doRepaymentForHaierCloud";
    /**
     * getNeedMust and getHaierCloudDocList share apply/ with getNeedUploadFile.
     */
    public static final String getNeedMust = "https://gateway.lending.example/v1.0.0/apply/getNeedMust";

    public static final String getHaierCloudDocList = "https://gateway.lending.example/v1.0.0/apply/getHaierCloudDocList";
    public static final String repaymentHaiErJsp = "https://gateway.lending.example/v1.0.0/repay/repaymentHaiErJsp";
    /**
     * The JQY variants of the repay/ and pact/ addresses are separate paths from the plain ones on
     * the neighbouring lines.
     */
    public static final String repaymentJQYHaiErJsp = "https://gateway.lending.example/v1.0.0/repay/repaymentJQYHaiErJsp";
    public static final String doRepaymentHaiEr = "https://gateway.lending.example/v1.0.0/pact/doRepaymentHaiEr";
    public static final String doPrepaymentForHaiErJQY = "https://gateway.lending.example/v1.0.0/pact/doPrepaymentForHaiErJQY";
    public static final String doRepaymentJQYHaiEr = "https://gateway.lending.example/v1.0.0/pact/doRepaymentJQYHaiEr";
    /**
     * Under pact/, while the commit address declared above under popupOut/ is a different path.
     */
    public static final String submitHaier = "https://gateway.lending.example/v1.0.0/pact/submitHaier";


    /**
     * The four mfPrepayment addresses share repay/ and differ only in their suffix.
     */
    public static final String mfPrepaymentJsp = "https://gateway.lending.example/v1.0.0/repay/mfPrepaymentJsp";
    public static final String mfPrepaymentHaiErJsp = "https://gateway.lending.example/v1.0.0/repay/mfPrepaymentHaiErJsp";
    public static final String mfPrepaymentHaiErJQYJsp = "https://gateway.lending.example/v1.0.0/repay/mfPrepaymentHaiErJQYJsp";
    public static final String mfPrepaymentJspForXY = "https://gateway.lending.example/v1.0.0/repay/mfPrepaymentJspForXY";
    /**
     * bindCardCommit and bindCardSendSms are a customer/ pair distinct from the confirmBindingCard
     * and obtainVerificationCode paths.
     */
    public static final String bindCardCommit = "https://gateway.lending.example/v1.0.0/customer/bindCardCommit";
    public static final String bindCardSendSms = "https://gateway.lending.example/v1.0.0/customer/bindCardSendSms";


    /**
     * getSourceByList and getSubmitIsRedis share apply/. Their field names equal their path
     * segments.
     */
    public static final String getSourceByList = "https://gateway.lending.example/v1.0.0/apply/getSourceByList";
    public static final String getSubmitIsRedis = "https://gateway.lending.example/v1.0.0/apply/getSubmitIsRedis";

    /**
     * The one address under the agreement/ segment.
     */
    public static final String getZyFlagByCusNo = "https://gateway.lending.example/v1.0.0/agreement/getZyFlagByCusNo";
    /**
     * Under pact/, while the Baidu-suffixed addresses that follow are under apply/.
     */
    public static final String getZgyzUrl = "https://gateway.lending.example/v1.0.0/pact/getZgyzUrl";
    public static final String saveBaiduApplyData = "https://gateway.lending.example/v1.0.0/apply/saveBaiduApplyData";
    public static final String applyFlagForBaidu = "https://gateway.lending.example/v1.0.0/apply/applyFlagForBaidu";
    /**
     * creditauthForLz shares apply/ with creditAuthentication but is spelled with a lower-case a
     * in both field and path.
     */
    public static final String creditauthForLz= "https://gateway.lending.example/v1.0.0/apply/creditauthForLz";
    /**
     * The last apply/ address. Its field name equals its final segment, agreeAndCon.
     */
    public static final String agreeAndCon="https://gateway.lending.example/v1.0.0/apply/agreeAndCon";
}
