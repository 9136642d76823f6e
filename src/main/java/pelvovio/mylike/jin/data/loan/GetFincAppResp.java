/*
 * Holds one loan approval detail response: the outer object, which extends BaseResponse, carries
 * three fields of its own, and the nested Serializable DataBean holds the record itself. Every
 * method here is a plain getter or setter that reads or writes one private field, with no
 * validation, conversion, copying or link to any other field, so the objects enforce nothing
 * beyond their Java types. A caller first gets the record with getData(), which returns null until
 * setData has stored one, then reads single fields. Primitive fields read 0 or 0.0 when never set,
 * while String and Object fields read null.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.io.Serializable;

//借款审批信息详情查询
public class GetFincAppResp extends BaseResponse {

    /**
     * Kept as text, while the similar rate inside DataBean, fincRate, is a double. Code that needs
     * arithmetic must parse it and must handle null as well as text that is not a number, since
     * nothing here checks the format.
     */
    private String irrFincRate;

    /**
     * Returns whatever was last stored, or null if nothing was. The value sits on the outer
     * response, not in DataBean, so it is reached without going through getData().
     */
    public String getIrrFincRate() {
        return irrFincRate;
    }

    /**
     * Stores the text exactly as given, with no trimming or format check. Passing null clears the
     * field, and a later getIrrFincRate() returns null.
     */
    public void setIrrFincRate(String irrFincRate) {
        this.irrFincRate = irrFincRate;
    }

    /**
     * The whole loan record hangs off this one reference. While it is null, every field of the
     * record is out of reach, so code that reads the record depends on it being set first.
     */
    private DataBean data;
    /**
     * A descriptive text held beside the record rather than inside it, so it is not part of what
     * gets written when only the DataBean is serialized.
     */
    private String fincUseDes;

    /**
     * Returns the stored reference itself, not a copy, so a change made through the returned bean
     * shows up in this response too. Chaining such as getData().getFincId() throws
     * NullPointerException while data is null, so check it first.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference and leaves the previous bean untouched. Storing one bean in two
     * responses makes them share it, so a setter called through either one changes what both
     * return.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null until a value is stored; nothing ties this text to any field of the record.
     */
    public String getFincUseDes() {
        return fincUseDes;
    }

    /**
     * Stores the value as given; null is accepted and clears the field.
     */
    public void setFincUseDes(String fincUseDes) {
        this.fincUseDes = fincUseDes;
    }


    /**
     * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the
     * class structure. Adding, removing or retyping any field changes that id, and bytes written
     * before the change then fail to read back with InvalidClassException. No field is transient,
     * so each one is written. The class does not override equals or hashCode, so two beans with
     * identical contents are unequal unless they are the same object.
     */
    public static class DataBean implements Serializable {

        /**
         * These seven session values and many fields below are typed Object, so they accept a
         * value of any type, and a reader must test with instanceof before casting. If one holds
         * an object whose class is not Serializable, writing the bean with ObjectOutputStream
         * throws NotSerializableException.
         */
        private Object currentSessionRegNo;
        private Object currentSessionSysDate;
        private Object currentSessionBizType;
        private Object currentSessionRoleNo;
        private Object currentSessionRegName;
        private Object currentSessionOrgName;
        private Object currentSessionOrgNo;
        /**
         * Typed Object, not as a collection, so code that wants to iterate it must first check
         * what it actually holds; a cast to a list fails with ClassCastException if it holds
         * anything else.
         */
        private Object criteriaLists;
        /**
         * Identifier fields are plain Strings. The bean enforces no format, length or uniqueness,
         * and two beans with the same fincId are still different objects under equals.
         */
        private String fincId;
        /**
         * Stored separately from fincId; setting one leaves the other as it was, so nothing keeps
         * the two consistent.
         */
        private String fincShowId;
        private String wkfRepayId;
        private String bankAccId;
        private String busModel;
        /**
         * Stored separately from pactNo, so each must be set on its own; a bean can carry one
         * without the other.
         */
        private String pactId;
        private String pactNo;
        private String appId;
        private String appName;
        /**
         * Customer number and name are independent fields; changing one does not clear or check
         * the other.
         */
        private String cusNo;
        private String cusName;
        /**
         * Amounts are doubles, so a value never stored reads as 0.0 and cannot be told apart from
         * a real zero. Binary rounding applies to any arithmetic on them: 0.1 + 0.2 gives
         * 0.30000000000000004, so round or format results before showing or comparing them.
         */
        private double pactAmt;
        /**
         * Held apart from putoutAmtReal and putoutAmtFormat; nothing in this class derives one
         * from another, so each must be filled on its own.
         */
        private double putoutAmt;
        private double putoutAmtReal;
        /**
         * A flag kept as free text; the setter accepts any string, including null and the empty
         * string, so readers must decide how to treat values they do not expect.
         */
        private String rateChangeFlag;
        /**
         * Not computed from pactAmt or putoutAmt; it holds whatever was stored, and NaN or a
         * negative value would be accepted as well.
         */
        private double loanBal;
        private String repayType;
        private String kindNo;
        private String kindName;
        /**
         * Dates and times here are Strings. String compareTo orders them by character, which
         * matches time order only when every value uses one fixed-width, year-first layout; mixed
         * layouts sort wrongly.
         */
        private String putoutAppDate;
        private String putoutDate;
        private String intstBeginDate;
        private String intstEndDate;
        /**
         * A display value kept apart from intstEndDate; setting either one does not update the
         * other.
         */
        private String intstEndDateShow;
        /**
         * Unlike its neighbours this date is typed Object, so it may hold a non-String value and
         * needs a type check before use as text.
         */
        private Object intstEndDateExp;
        private String pactBeginDate;
        private String pactEndDate;
        /**
         * Stored independently of pactEndDate, so both must be set when the end date changes.
         */
        private String pactEndDateShow;
        private String pactSignDate;
        private String lastReturnDate;
        /**
         * Typed Object while lastReturnDate above is a String, so the two cannot be compared
         * directly without converting first.
         */
        private Object preLastReturnDate;
        private String calcIntstDate;
        private String termType;
        /**
         * The term in months is an int, so a missing value reads as 0, while the day part below is
         * typed Object and reads null.
         */
        private int termMonth;
        /**
         * Kept as Object; to add it to termMonth a caller must check its type and convert it
         * first.
         */
        private Object termDay;
        private String rateType;
        /**
         * The loan rate as a double, defaulting to 0.0. Its text forms fincRateStr and
         * fincRateShow are separate fields that this value does not update.
         */
        private double fincRate;
        /**
         * Typed Object while the overdue and compound floats below are doubles, so the rate fields
         * do not share one numeric representation.
         */
        private Object fincRateFloat;
        private Object baseRateType;
        private Object baseRateDate;
        /**
         * These rates and floats are independent doubles; nothing here works out one from another,
         * so each needs its own value.
         */
        private double overRate;
        private double cmpdRate;
        private double overFloat;
        private double cmpdFloat;
        private String icType;
        /**
         * Status values are free-form Strings with no check against a known set; comparing them
         * with == rather than equals tests identity, not content.
         */
        private String fincSts;
        private String overdueSts;
        private String fincOverdueSts;
        private String expFlag;
        private Object feeFlag;
        /**
         * Count-like values here are ints and read 0 when never set, while each matching Sum field
         * is typed Object; nothing keeps a count and its sum in step.
         */
        private int putoutCount;
        private int chargeInterest;
        /**
         * Being Object, this sum may hold a number of any boxed type or a String, so callers need
         * an instanceof check before doing arithmetic.
         */
        private Object chargeInterestSum;
        private int chargeFee;
        private Object chargeFeeSum;
        private int chargeInterestDays;
        private Object chargeInterestDaysSum;
        /**
         * Typed Object while appTime, regTime and lstModTime are Strings, so the time fields need
         * different handling when read.
         */
        private Object finishedTime;
        private String appTime;
        /**
         * The submit* fields are Object typed while the opNo, opName, brNo and brName fields below
         * are Strings.
         */
        private Object submitOpNo;
        private Object submitOpName;
        private Object submitBrNo;
        private Object submitBrName;
        private String regTime;
        private String lstModTime;
        /**
         * Free text stored as Object; it may hold a non-String value, so convert it with care
         * before display.
         */
        private Object remark;
        private String opNo;
        private String opName;
        private String brNo;
        private String brName;
        /**
         * Party number and name pairs follow. Each half is set on its own, so a bean may carry a
         * number without its name or the reverse. Only the Fund pair is typed String; the rest are
         * Object.
         */
        private Object cusNoSupplier;
        private Object cusNameSupplier;
        private Object cusNoSales;
        private Object cusNameSales;
        private Object cusNoCore;
        private Object cusNameCore;
        private Object cusNoWarehouse;
        private Object cusNameWarehouse;
        private Object cusNoLogistics;
        private Object cusNameLogistics;
        private Object cusNoInsurance;
        private Object cusNameInsurance;
        private String cusNoFund;
        private String cusNameFund;
        /**
         * The classify and approve* fields are all Object typed and get no interpretation or check
         * in this class.
         */
        private Object autoClassify;
        private Object classifyMethod;
        private Object classifyDate;
        private Object approveProcessId;
        private Object approveProcess;
        private Object approveNodeNo;
        private Object approveNodeName;
        private Object approvePartNo;
        private Object approvePartName;
        /**
         * ext1 is a String, while ext2 to ext5 here and ext6 to ext10 further down are Object, so
         * the numbered slots cannot be handled by one typed loop.
         */
        private String ext1;
        private Object ext2;
        private Object ext3;
        private Object ext4;
        private Object ext5;
        /**
         * Payment and transfer fields are Object typed and stored as given; none of them is linked
         * to the account fields that follow.
         */
        private Object payMethod;
        private Object ifImmediateTransfer;
        private Object transferFlag;
        private Object transferDate;
        private Object transferTime;
        private Object keepAccount;
        /**
         * The incom, collect and repay groups each describe an account through separate fields.
         * Only some are Strings; the rest are Object, and nothing checks that a group is complete.
         */
        private String incomAccount;
        private Object incomAccountName;
        private String incomBank;
        private Object bankNumbei;
        private String incomName;
        private Object collectAccount;
        private Object collectAccName;
        private Object collectBank;
        private Object collectNumbei;
        private Object collectName;
        private Object collectBankArea;
        private Object collectAccId;
        private Object repayAccount;
        private Object repayAccName;
        private Object repayBank;
        private Object repayNumbei;
        private Object repayName;
        /**
         * A String, while the other repay account fields above are Object, so code that reads the
         * group must handle both types.
         */
        private String repayAccId;
        /**
         * Not derived from putoutAmt; setting the amount leaves this formatted value as it was.
         */
        private Object putoutAmtFormat;
        /**
         * Three numbered slots of manager fields follow. Slot 1 is typed String and slots 2 and 3
         * are Object, so code looping over the slots must handle both.
         */
        private String manageOpNo1;
        private String manageOpName1;
        private String manageBrNo1;
        private String manageBrName1;
        /**
         * Slot 2 fields are independent of slot 1; nothing moves values between slots when one is
         * cleared.
         */
        private Object manageOpNo2;
        private Object manageOpName2;
        private Object manageBrNo2;
        private Object manageBrName2;
        private Object manageOpNo3;
        private Object manageOpName3;
        private Object manageBrNo3;
        private Object manageBrName3;
        /**
         * regDate and lstModDate are Strings stored apart from regTime and lstModTime; no setter
         * keeps date and time in agreement.
         */
        private String regDate;
        private String lstModDate;
        private Object busStage;
        private Object termShow;
        private Object endDate;
        private Object riskLevel;
        private Object nextExamineEndDate;
        private Object fincExamineSts;
        /**
         * channelSource and channelSourceNo are Strings, while the related channelSourceStr
         * further down is Object and is not derived from them.
         */
        private String channelSource;
        private String channelSourceNo;
        /**
         * A second form of the rate next to the double fincRate; setFincRate does not refresh it.
         */
        private Object fincRateStr;
        private Object fincApplySts;
        private Object finishMethod;
        private Object canRepay;
        /**
         * Yet another rate form, separate from both fincRate and fincRateStr; all three can
         * disagree if only one is set.
         */
        private Object fincRateShow;
        private Object repayDateSet;
        private Object repayDateDef;
        /**
         * Overdue days and repay amounts are Object typed and not computed from loanBal or any
         * rate.
         */
        private Object overDays;
        private Object repayPrcp;
        private Object repayIntst;
        private Object currentDate;
        /**
         * The exten fields are Strings with no enforced set of values.
         */
        private String extenSts;
        private String extenLixiButtonType;
        private Object agreeStorageFlag;
        private Object ifFixRate;
        private Object totalReceivablesAmt;
        /**
         * A String, while transferDate and transferTime above are Object; they are stored and read
         * independently.
         */
        private String putoutRealDate;
        private Object ext6;
        private Object ext7;
        private Object ext8;
        private Object ext9;
        private Object ext10;
        private Object feeCollectWay;
        private Object companyId;
        private Object relatePactNo;
        private Object relateFincNo;
        /**
         * The disagree* fields form a group that is set field by field; a type may be present
         * without reason, operator or time.
         */
        private Object disagreeType;
        private Object disagreeReason;
        private Object disagreeOpNo;
        private Object disagreeOpName;
        private Object disagreeDate;
        private Object disagreeTime;
        private Object trenchOpNo;
        private Object channelSourceStr;
        private Object investMethod;
        private Object guaranteeRate;
        /**
         * Deposit amounts and ids are Object typed, while depositOutTime below is a String.
         */
        private Object depositOutMarginAmt;
        private Object depositOutAccountId;
        private Object depositOutAccountNo;
        private String depositOutTime;
        private Object pactEnddateShowFlag;
        /**
         * Identity and telephone values are Object typed and, like every field here, are written
         * out when the bean is serialized.
         */
        private Object idNum;
        private Object cusTel;
        private Object contactsTel;
        private Object baseType;
        private Object lnmoda;
        private Object depositRate;
        private Object depositAmt;
        private Object rateMonth;
        private Object secondRate;
        private Object consignerNo;
        private Object consignerName;
        private Object authCycle;
        private Object hierarchyFlag;
        private Object industryChainFlag;
        private Object paymentAccId;
        private Object registerDate;
        /**
         * The rece* amounts and balance are Object; nothing here checks that a balance stays
         * within its amount.
         */
        private Object receAmt;
        private Object receTransAmt;
        private Object receTransBal;
        private Object receEndDate;
        private Object transId;
        private Object fincMainId;
        private Object paymentAccount;
        private Object paymentAccName;
        private Object paymentBank;
        private Object paymentBankArea;
        private Object borrowCode;
        private Object shareProfitAmt;
        /**
         * Not summed from repayPrcp and repayIntst; it holds only what was stored.
         */
        private Object repayPrcpIntstSum;
        private Object usableFincAmt;
        private Object appointRepaymentDate;
        /**
         * A String flag, while stopIntstDate below is Object; setting the flag does not require or
         * clear the date.
         */
        private String stopIntstFlag;
        private Object stopIntstDate;
        private Object useSummary;
        private Object isagriculturalBank;
        private Object everyTermRepayAmt;
        /**
         * Both custom fields are Object typed, so callers must check what they actually hold
         * before use.
         */
        private Object customQuery;
        private Object customSorts;
        /**
         * startNum and endNum are ints that default to 0. No check here keeps startNum at or below
         * endNum, and negative values are accepted.
         */
        private int startNum;
        private int endNum;
        /**
         * Declared last, but its getter and setter come first in the class; the order of members
         * has no effect on behaviour.
         */
        private String zyFlag;

        /**
         * Returns null until a value is stored.
         */
        public String getZyFlag() {
            return zyFlag;
        }

        public void setZyFlag(String zyFlag) {
            this.zyFlag = zyFlag;
        }

        /**
         * Reads 0 when never set, the same as a stored 0.
         */
        public int getStartNum() {
            return startNum;
        }

        /**
         * Accepts any int, including negatives and values above endNum.
         */
        public void setStartNum(int startNum) {
            this.startNum = startNum;
        }

        /**
         * Reads 0 when never set, so a bean with nothing stored has startNum and endNum both at 0.
         */
        public int getEndNum() {
            return endNum;
        }

        public void setEndNum(int endNum) {
            this.endNum = endNum;
        }

        /**
         * Returns the stored Object as is; cast only after an instanceof check.
         */
        public Object getCurrentSessionRegNo() {
            return currentSessionRegNo;
        }

        public void setCurrentSessionRegNo(Object currentSessionRegNo) {
            this.currentSessionRegNo = currentSessionRegNo;
        }

        public Object getCurrentSessionSysDate() {
            return currentSessionSysDate;
        }

        public void setCurrentSessionSysDate(Object currentSessionSysDate) {
            this.currentSessionSysDate = currentSessionSysDate;
        }

        public Object getCurrentSessionBizType() {
            return currentSessionBizType;
        }

        public void setCurrentSessionBizType(Object currentSessionBizType) {
            this.currentSessionBizType = currentSessionBizType;
        }

        public Object getCurrentSessionRoleNo() {
            return currentSessionRoleNo;
        }

        public void setCurrentSessionRoleNo(Object currentSessionRoleNo) {
            this.currentSessionRoleNo = currentSessionRoleNo;
        }

        public Object getCurrentSessionRegName() {
            return currentSessionRegName;
        }

        public void setCurrentSessionRegName(Object currentSessionRegName) {
            this.currentSessionRegName = currentSessionRegName;
        }

        public Object getCurrentSessionOrgName() {
            return currentSessionOrgName;
        }

        public void setCurrentSessionOrgName(Object currentSessionOrgName) {
            this.currentSessionOrgName = currentSessionOrgName;
        }

        public Object getCurrentSessionOrgNo() {
            return currentSessionOrgNo;
        }

        public void setCurrentSessionOrgNo(Object currentSessionOrgNo) {
            this.currentSessionOrgNo = currentSessionOrgNo;
        }

        /**
         * The returned value may be of any type or null; check before casting to a collection.
         */
        public Object getCriteriaLists() {
            return criteriaLists;
        }

        public void setCriteriaLists(Object criteriaLists) {
            this.criteriaLists = criteriaLists;
        }

        /**
         * Returns the stored String, or null; no format is checked.
         */
        public String getFincId() {
            return fincId;
        }

        public void setFincId(String fincId) {
            this.fincId = fincId;
        }

        public String getFincShowId() {
            return fincShowId;
        }

        public void setFincShowId(String fincShowId) {
            this.fincShowId = fincShowId;
        }

        public String getWkfRepayId() {
            return wkfRepayId;
        }

        public void setWkfRepayId(String wkfRepayId) {
            this.wkfRepayId = wkfRepayId;
        }

        public String getBankAccId() {
            return bankAccId;
        }

        public void setBankAccId(String bankAccId) {
            this.bankAccId = bankAccId;
        }

        public String getBusModel() {
            return busModel;
        }

        public void setBusModel(String busModel) {
            this.busModel = busModel;
        }

        public String getPactId() {
            return pactId;
        }

        public void setPactId(String pactId) {
            this.pactId = pactId;
        }

        public String getPactNo() {
            return pactNo;
        }

        public void setPactNo(String pactNo) {
            this.pactNo = pactNo;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        /**
         * Returns 0.0 when nothing was stored, which looks the same as a real zero amount.
         */
        public double getPactAmt() {
            return pactAmt;
        }

        /**
         * Accepts NaN, infinities and negatives without a check, and changes no other amount
         * field.
         */
        public void setPactAmt(double pactAmt) {
            this.pactAmt = pactAmt;
        }

        /**
         * Independent of putoutAmtReal and putoutAmtFormat; reading one says nothing about the
         * others.
         */
        public double getPutoutAmt() {
            return putoutAmt;
        }

        public void setPutoutAmt(double putoutAmt) {
            this.putoutAmt = putoutAmt;
        }

        public double getPutoutAmtReal() {
            return putoutAmtReal;
        }

        public void setPutoutAmtReal(double putoutAmtReal) {
            this.putoutAmtReal = putoutAmtReal;
        }

        public String getRateChangeFlag() {
            return rateChangeFlag;
        }

        public void setRateChangeFlag(String rateChangeFlag) {
            this.rateChangeFlag = rateChangeFlag;
        }

        /**
         * Returns the stored balance unchanged; it is not recomputed from any other field.
         */
        public double getLoanBal() {
            return loanBal;
        }

        public void setLoanBal(double loanBal) {
            this.loanBal = loanBal;
        }

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }

        public String getKindNo() {
            return kindNo;
        }

        public void setKindNo(String kindNo) {
            this.kindNo = kindNo;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public String getPutoutAppDate() {
            return putoutAppDate;
        }

        public void setPutoutAppDate(String putoutAppDate) {
            this.putoutAppDate = putoutAppDate;
        }

        public String getPutoutDate() {
            return putoutDate;
        }

        public void setPutoutDate(String putoutDate) {
            this.putoutDate = putoutDate;
        }

        public String getIntstBeginDate() {
            return intstBeginDate;
        }

        public void setIntstBeginDate(String intstBeginDate) {
            this.intstBeginDate = intstBeginDate;
        }

        public String getIntstEndDate() {
            return intstEndDate;
        }

        public void setIntstEndDate(String intstEndDate) {
            this.intstEndDate = intstEndDate;
        }

        /**
         * Returns the display value, which may differ from intstEndDate if only one was set.
         */
        public String getIntstEndDateShow() {
            return intstEndDateShow;
        }

        /**
         * Updates only the display value; intstEndDate keeps its old content.
         */
        public void setIntstEndDateShow(String intstEndDateShow) {
            this.intstEndDateShow = intstEndDateShow;
        }

        public Object getIntstEndDateExp() {
            return intstEndDateExp;
        }

        public void setIntstEndDateExp(Object intstEndDateExp) {
            this.intstEndDateExp = intstEndDateExp;
        }

        public String getPactBeginDate() {
            return pactBeginDate;
        }

        public void setPactBeginDate(String pactBeginDate) {
            this.pactBeginDate = pactBeginDate;
        }

        public String getPactEndDate() {
            return pactEndDate;
        }

        public void setPactEndDate(String pactEndDate) {
            this.pactEndDate = pactEndDate;
        }

        public String getPactEndDateShow() {
            return pactEndDateShow;
        }

        /**
         * Leaves pactEndDate unchanged; set both when the end date moves.
         */
        public void setPactEndDateShow(String pactEndDateShow) {
            this.pactEndDateShow = pactEndDateShow;
        }

        public String getPactSignDate() {
            return pactSignDate;
        }

        public void setPactSignDate(String pactSignDate) {
            this.pactSignDate = pactSignDate;
        }

        public String getLastReturnDate() {
            return lastReturnDate;
        }

        public void setLastReturnDate(String lastReturnDate) {
            this.lastReturnDate = lastReturnDate;
        }

        public Object getPreLastReturnDate() {
            return preLastReturnDate;
        }

        public void setPreLastReturnDate(Object preLastReturnDate) {
            this.preLastReturnDate = preLastReturnDate;
        }

        public String getCalcIntstDate() {
            return calcIntstDate;
        }

        public void setCalcIntstDate(String calcIntstDate) {
            this.calcIntstDate = calcIntstDate;
        }

        public String getTermType() {
            return termType;
        }

        public void setTermType(String termType) {
            this.termType = termType;
        }

        /**
         * Returns 0 when unset, which cannot be told apart from a term of zero months.
         */
        public int getTermMonth() {
            return termMonth;
        }

        public void setTermMonth(int termMonth) {
            this.termMonth = termMonth;
        }

        /**
         * May return null or any type; convert before adding it to the month term.
         */
        public Object getTermDay() {
            return termDay;
        }

        public void setTermDay(Object termDay) {
            this.termDay = termDay;
        }

        public String getRateType() {
            return rateType;
        }

        public void setRateType(String rateType) {
            this.rateType = rateType;
        }

        /**
         * Returns 0.0 when unset; the text forms of the rate are read through their own getters.
         */
        public double getFincRate() {
            return fincRate;
        }

        /**
         * Stores the number only; fincRateStr and fincRateShow keep their earlier values.
         */
        public void setFincRate(double fincRate) {
            this.fincRate = fincRate;
        }

        public Object getFincRateFloat() {
            return fincRateFloat;
        }

        public void setFincRateFloat(Object fincRateFloat) {
            this.fincRateFloat = fincRateFloat;
        }

        public Object getBaseRateType() {
            return baseRateType;
        }

        public void setBaseRateType(Object baseRateType) {
            this.baseRateType = baseRateType;
        }

        public Object getBaseRateDate() {
            return baseRateDate;
        }

        public void setBaseRateDate(Object baseRateDate) {
            this.baseRateDate = baseRateDate;
        }

        public double getOverRate() {
            return overRate;
        }

        public void setOverRate(double overRate) {
            this.overRate = overRate;
        }

        public double getCmpdRate() {
            return cmpdRate;
        }

        public void setCmpdRate(double cmpdRate) {
            this.cmpdRate = cmpdRate;
        }

        public double getOverFloat() {
            return overFloat;
        }

        public void setOverFloat(double overFloat) {
            this.overFloat = overFloat;
        }

        public double getCmpdFloat() {
            return cmpdFloat;
        }

        public void setCmpdFloat(double cmpdFloat) {
            this.cmpdFloat = cmpdFloat;
        }

        public String getIcType() {
            return icType;
        }

        public void setIcType(String icType) {
            this.icType = icType;
        }

        public String getFincSts() {
            return fincSts;
        }

        public void setFincSts(String fincSts) {
            this.fincSts = fincSts;
        }

        public String getOverdueSts() {
            return overdueSts;
        }

        public void setOverdueSts(String overdueSts) {
            this.overdueSts = overdueSts;
        }

        public String getFincOverdueSts() {
            return fincOverdueSts;
        }

        public void setFincOverdueSts(String fincOverdueSts) {
            this.fincOverdueSts = fincOverdueSts;
        }

        public String getExpFlag() {
            return expFlag;
        }

        public void setExpFlag(String expFlag) {
            this.expFlag = expFlag;
        }

        public Object getFeeFlag() {
            return feeFlag;
        }

        public void setFeeFlag(Object feeFlag) {
            this.feeFlag = feeFlag;
        }

        /**
         * Returns 0 when unset; not tied to any putout amount.
         */
        public int getPutoutCount() {
            return putoutCount;
        }

        public void setPutoutCount(int putoutCount) {
            this.putoutCount = putoutCount;
        }

        public int getChargeInterest() {
            return chargeInterest;
        }

        public void setChargeInterest(int chargeInterest) {
            this.chargeInterest = chargeInterest;
        }

        /**
         * Returns an Object that may be null; check its type before arithmetic.
         */
        public Object getChargeInterestSum() {
            return chargeInterestSum;
        }

        public void setChargeInterestSum(Object chargeInterestSum) {
            this.chargeInterestSum = chargeInterestSum;
        }

        public int getChargeFee() {
            return chargeFee;
        }

        public void setChargeFee(int chargeFee) {
            this.chargeFee = chargeFee;
        }

        public Object getChargeFeeSum() {
            return chargeFeeSum;
        }

        public void setChargeFeeSum(Object chargeFeeSum) {
            this.chargeFeeSum = chargeFeeSum;
        }

        public int getChargeInterestDays() {
            return chargeInterestDays;
        }

        public void setChargeInterestDays(int chargeInterestDays) {
            this.chargeInterestDays = chargeInterestDays;
        }

        public Object getChargeInterestDaysSum() {
            return chargeInterestDaysSum;
        }

        public void setChargeInterestDaysSum(Object chargeInterestDaysSum) {
            this.chargeInterestDaysSum = chargeInterestDaysSum;
        }

        public Object getFinishedTime() {
            return finishedTime;
        }

        public void setFinishedTime(Object finishedTime) {
            this.finishedTime = finishedTime;
        }

        public String getAppTime() {
            return appTime;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public Object getSubmitOpNo() {
            return submitOpNo;
        }

        public void setSubmitOpNo(Object submitOpNo) {
            this.submitOpNo = submitOpNo;
        }

        public Object getSubmitOpName() {
            return submitOpName;
        }

        public void setSubmitOpName(Object submitOpName) {
            this.submitOpName = submitOpName;
        }

        public Object getSubmitBrNo() {
            return submitBrNo;
        }

        public void setSubmitBrNo(Object submitBrNo) {
            this.submitBrNo = submitBrNo;
        }

        public Object getSubmitBrName() {
            return submitBrName;
        }

        public void setSubmitBrName(Object submitBrName) {
            this.submitBrName = submitBrName;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public String getLstModTime() {
            return lstModTime;
        }

        public void setLstModTime(String lstModTime) {
            this.lstModTime = lstModTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getOpNo() {
            return opNo;
        }

        public void setOpNo(String opNo) {
            this.opNo = opNo;
        }

        public String getOpName() {
            return opName;
        }

        public void setOpName(String opName) {
            this.opName = opName;
        }

        public String getBrNo() {
            return brNo;
        }

        public void setBrNo(String brNo) {
            this.brNo = brNo;
        }

        public String getBrName() {
            return brName;
        }

        public void setBrName(String brName) {
            this.brName = brName;
        }

        public Object getCusNoSupplier() {
            return cusNoSupplier;
        }

        public void setCusNoSupplier(Object cusNoSupplier) {
            this.cusNoSupplier = cusNoSupplier;
        }

        public Object getCusNameSupplier() {
            return cusNameSupplier;
        }

        public void setCusNameSupplier(Object cusNameSupplier) {
            this.cusNameSupplier = cusNameSupplier;
        }

        public Object getCusNoSales() {
            return cusNoSales;
        }

        public void setCusNoSales(Object cusNoSales) {
            this.cusNoSales = cusNoSales;
        }

        public Object getCusNameSales() {
            return cusNameSales;
        }

        public void setCusNameSales(Object cusNameSales) {
            this.cusNameSales = cusNameSales;
        }

        public Object getCusNoCore() {
            return cusNoCore;
        }

        public void setCusNoCore(Object cusNoCore) {
            this.cusNoCore = cusNoCore;
        }

        public Object getCusNameCore() {
            return cusNameCore;
        }

        public void setCusNameCore(Object cusNameCore) {
            this.cusNameCore = cusNameCore;
        }

        public Object getCusNoWarehouse() {
            return cusNoWarehouse;
        }

        public void setCusNoWarehouse(Object cusNoWarehouse) {
            this.cusNoWarehouse = cusNoWarehouse;
        }

        public Object getCusNameWarehouse() {
            return cusNameWarehouse;
        }

        public void setCusNameWarehouse(Object cusNameWarehouse) {
            this.cusNameWarehouse = cusNameWarehouse;
        }

        public Object getCusNoLogistics() {
            return cusNoLogistics;
        }

        public void setCusNoLogistics(Object cusNoLogistics) {
            this.cusNoLogistics = cusNoLogistics;
        }

        public Object getCusNameLogistics() {
            return cusNameLogistics;
        }

        public void setCusNameLogistics(Object cusNameLogistics) {
            this.cusNameLogistics = cusNameLogistics;
        }

        public Object getCusNoInsurance() {
            return cusNoInsurance;
        }

        public void setCusNoInsurance(Object cusNoInsurance) {
            this.cusNoInsurance = cusNoInsurance;
        }

        public Object getCusNameInsurance() {
            return cusNameInsurance;
        }

        public void setCusNameInsurance(Object cusNameInsurance) {
            this.cusNameInsurance = cusNameInsurance;
        }

        /**
         * One of only two party fields typed String; the other party getters return Object.
         */
        public String getCusNoFund() {
            return cusNoFund;
        }

        public void setCusNoFund(String cusNoFund) {
            this.cusNoFund = cusNoFund;
        }

        public String getCusNameFund() {
            return cusNameFund;
        }

        public void setCusNameFund(String cusNameFund) {
            this.cusNameFund = cusNameFund;
        }

        public Object getAutoClassify() {
            return autoClassify;
        }

        public void setAutoClassify(Object autoClassify) {
            this.autoClassify = autoClassify;
        }

        public Object getClassifyMethod() {
            return classifyMethod;
        }

        public void setClassifyMethod(Object classifyMethod) {
            this.classifyMethod = classifyMethod;
        }

        public Object getClassifyDate() {
            return classifyDate;
        }

        public void setClassifyDate(Object classifyDate) {
            this.classifyDate = classifyDate;
        }

        public Object getApproveProcessId() {
            return approveProcessId;
        }

        public void setApproveProcessId(Object approveProcessId) {
            this.approveProcessId = approveProcessId;
        }

        public Object getApproveProcess() {
            return approveProcess;
        }

        public void setApproveProcess(Object approveProcess) {
            this.approveProcess = approveProcess;
        }

        public Object getApproveNodeNo() {
            return approveNodeNo;
        }

        public void setApproveNodeNo(Object approveNodeNo) {
            this.approveNodeNo = approveNodeNo;
        }

        public Object getApproveNodeName() {
            return approveNodeName;
        }

        public void setApproveNodeName(Object approveNodeName) {
            this.approveNodeName = approveNodeName;
        }

        public Object getApprovePartNo() {
            return approvePartNo;
        }

        public void setApprovePartNo(Object approvePartNo) {
            this.approvePartNo = approvePartNo;
        }

        public Object getApprovePartName() {
            return approvePartName;
        }

        public void setApprovePartName(Object approvePartName) {
            this.approvePartName = approvePartName;
        }

        /**
         * Returns a String, unlike the other numbered ext getters, which return Object.
         */
        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public Object getExt2() {
            return ext2;
        }

        public void setExt2(Object ext2) {
            this.ext2 = ext2;
        }

        public Object getExt3() {
            return ext3;
        }

        public void setExt3(Object ext3) {
            this.ext3 = ext3;
        }

        public Object getExt4() {
            return ext4;
        }

        public void setExt4(Object ext4) {
            this.ext4 = ext4;
        }

        public Object getExt5() {
            return ext5;
        }

        public void setExt5(Object ext5) {
            this.ext5 = ext5;
        }

        public Object getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(Object payMethod) {
            this.payMethod = payMethod;
        }

        public Object getIfImmediateTransfer() {
            return ifImmediateTransfer;
        }

        public void setIfImmediateTransfer(Object ifImmediateTransfer) {
            this.ifImmediateTransfer = ifImmediateTransfer;
        }

        public Object getTransferFlag() {
            return transferFlag;
        }

        public void setTransferFlag(Object transferFlag) {
            this.transferFlag = transferFlag;
        }

        public Object getTransferDate() {
            return transferDate;
        }

        public void setTransferDate(Object transferDate) {
            this.transferDate = transferDate;
        }

        public Object getTransferTime() {
            return transferTime;
        }

        public void setTransferTime(Object transferTime) {
            this.transferTime = transferTime;
        }

        public Object getKeepAccount() {
            return keepAccount;
        }

        public void setKeepAccount(Object keepAccount) {
            this.keepAccount = keepAccount;
        }

        public String getIncomAccount() {
            return incomAccount;
        }

        public void setIncomAccount(String incomAccount) {
            this.incomAccount = incomAccount;
        }

        public Object getIncomAccountName() {
            return incomAccountName;
        }

        public void setIncomAccountName(Object incomAccountName) {
            this.incomAccountName = incomAccountName;
        }

        public String getIncomBank() {
            return incomBank;
        }

        public void setIncomBank(String incomBank) {
            this.incomBank = incomBank;
        }

        public Object getBankNumbei() {
            return bankNumbei;
        }

        public void setBankNumbei(Object bankNumbei) {
            this.bankNumbei = bankNumbei;
        }

        public String getIncomName() {
            return incomName;
        }

        public void setIncomName(String incomName) {
            this.incomName = incomName;
        }

        public Object getCollectAccount() {
            return collectAccount;
        }

        public void setCollectAccount(Object collectAccount) {
            this.collectAccount = collectAccount;
        }

        public Object getCollectAccName() {
            return collectAccName;
        }

        public void setCollectAccName(Object collectAccName) {
            this.collectAccName = collectAccName;
        }

        public Object getCollectBank() {
            return collectBank;
        }

        public void setCollectBank(Object collectBank) {
            this.collectBank = collectBank;
        }

        public Object getCollectNumbei() {
            return collectNumbei;
        }

        public void setCollectNumbei(Object collectNumbei) {
            this.collectNumbei = collectNumbei;
        }

        public Object getCollectName() {
            return collectName;
        }

        public void setCollectName(Object collectName) {
            this.collectName = collectName;
        }

        public Object getCollectBankArea() {
            return collectBankArea;
        }

        public void setCollectBankArea(Object collectBankArea) {
            this.collectBankArea = collectBankArea;
        }

        public Object getCollectAccId() {
            return collectAccId;
        }

        public void setCollectAccId(Object collectAccId) {
            this.collectAccId = collectAccId;
        }

        public Object getRepayAccount() {
            return repayAccount;
        }

        public void setRepayAccount(Object repayAccount) {
            this.repayAccount = repayAccount;
        }

        public Object getRepayAccName() {
            return repayAccName;
        }

        public void setRepayAccName(Object repayAccName) {
            this.repayAccName = repayAccName;
        }

        public Object getRepayBank() {
            return repayBank;
        }

        public void setRepayBank(Object repayBank) {
            this.repayBank = repayBank;
        }

        public Object getRepayNumbei() {
            return repayNumbei;
        }

        public void setRepayNumbei(Object repayNumbei) {
            this.repayNumbei = repayNumbei;
        }

        public Object getRepayName() {
            return repayName;
        }

        public void setRepayName(Object repayName) {
            this.repayName = repayName;
        }

        public String getRepayAccId() {
            return repayAccId;
        }

        public void setRepayAccId(String repayAccId) {
            this.repayAccId = repayAccId;
        }

        /**
         * Returns the stored value, not a formatting of putoutAmt.
         */
        public Object getPutoutAmtFormat() {
            return putoutAmtFormat;
        }

        public void setPutoutAmtFormat(Object putoutAmtFormat) {
            this.putoutAmtFormat = putoutAmtFormat;
        }

        /**
         * Slot 1 getters return String; the slot 2 and 3 getters return Object.
         */
        public String getManageOpNo1() {
            return manageOpNo1;
        }

        public void setManageOpNo1(String manageOpNo1) {
            this.manageOpNo1 = manageOpNo1;
        }

        public String getManageOpName1() {
            return manageOpName1;
        }

        public void setManageOpName1(String manageOpName1) {
            this.manageOpName1 = manageOpName1;
        }

        public String getManageBrNo1() {
            return manageBrNo1;
        }

        public void setManageBrNo1(String manageBrNo1) {
            this.manageBrNo1 = manageBrNo1;
        }

        public String getManageBrName1() {
            return manageBrName1;
        }

        public void setManageBrName1(String manageBrName1) {
            this.manageBrName1 = manageBrName1;
        }

        /**
         * Returns null or a value of any type; handle it apart from slot 1.
         */
        public Object getManageOpNo2() {
            return manageOpNo2;
        }

        public void setManageOpNo2(Object manageOpNo2) {
            this.manageOpNo2 = manageOpNo2;
        }

        public Object getManageOpName2() {
            return manageOpName2;
        }

        public void setManageOpName2(Object manageOpName2) {
            this.manageOpName2 = manageOpName2;
        }

        public Object getManageBrNo2() {
            return manageBrNo2;
        }

        public void setManageBrNo2(Object manageBrNo2) {
            this.manageBrNo2 = manageBrNo2;
        }

        public Object getManageBrName2() {
            return manageBrName2;
        }

        public void setManageBrName2(Object manageBrName2) {
            this.manageBrName2 = manageBrName2;
        }

        public Object getManageOpNo3() {
            return manageOpNo3;
        }

        public void setManageOpNo3(Object manageOpNo3) {
            this.manageOpNo3 = manageOpNo3;
        }

        public Object getManageOpName3() {
            return manageOpName3;
        }

        public void setManageOpName3(Object manageOpName3) {
            this.manageOpName3 = manageOpName3;
        }

        public Object getManageBrNo3() {
            return manageBrNo3;
        }

        public void setManageBrNo3(Object manageBrNo3) {
            this.manageBrNo3 = manageBrNo3;
        }

        public Object getManageBrName3() {
            return manageBrName3;
        }

        public void setManageBrName3(Object manageBrName3) {
            this.manageBrName3 = manageBrName3;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getLstModDate() {
            return lstModDate;
        }

        public void setLstModDate(String lstModDate) {
            this.lstModDate = lstModDate;
        }

        public Object getBusStage() {
            return busStage;
        }

        public void setBusStage(Object busStage) {
            this.busStage = busStage;
        }

        public Object getTermShow() {
            return termShow;
        }

        public void setTermShow(Object termShow) {
            this.termShow = termShow;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(Object riskLevel) {
            this.riskLevel = riskLevel;
        }

        public Object getNextExamineEndDate() {
            return nextExamineEndDate;
        }

        public void setNextExamineEndDate(Object nextExamineEndDate) {
            this.nextExamineEndDate = nextExamineEndDate;
        }

        public Object getFincExamineSts() {
            return fincExamineSts;
        }

        public void setFincExamineSts(Object fincExamineSts) {
            this.fincExamineSts = fincExamineSts;
        }

        public String getChannelSource() {
            return channelSource;
        }

        public void setChannelSource(String channelSource) {
            this.channelSource = channelSource;
        }

        public String getChannelSourceNo() {
            return channelSourceNo;
        }

        public void setChannelSourceNo(String channelSourceNo) {
            this.channelSourceNo = channelSourceNo;
        }

        /**
         * Returns the stored text form, which fincRate does not update.
         */
        public Object getFincRateStr() {
            return fincRateStr;
        }

        public void setFincRateStr(Object fincRateStr) {
            this.fincRateStr = fincRateStr;
        }

        public Object getFincApplySts() {
            return fincApplySts;
        }

        public void setFincApplySts(Object fincApplySts) {
            this.fincApplySts = fincApplySts;
        }

        public Object getFinishMethod() {
            return finishMethod;
        }

        public void setFinishMethod(Object finishMethod) {
            this.finishMethod = finishMethod;
        }

        public Object getCanRepay() {
            return canRepay;
        }

        public void setCanRepay(Object canRepay) {
            this.canRepay = canRepay;
        }

        /**
         * Returns its own stored value, which may disagree with fincRate and fincRateStr.
         */
        public Object getFincRateShow() {
            return fincRateShow;
        }

        public void setFincRateShow(Object fincRateShow) {
            this.fincRateShow = fincRateShow;
        }

        public Object getRepayDateSet() {
            return repayDateSet;
        }

        public void setRepayDateSet(Object repayDateSet) {
            this.repayDateSet = repayDateSet;
        }

        public Object getRepayDateDef() {
            return repayDateDef;
        }

        public void setRepayDateDef(Object repayDateDef) {
            this.repayDateDef = repayDateDef;
        }

        public Object getOverDays() {
            return overDays;
        }

        public void setOverDays(Object overDays) {
            this.overDays = overDays;
        }

        public Object getRepayPrcp() {
            return repayPrcp;
        }

        public void setRepayPrcp(Object repayPrcp) {
            this.repayPrcp = repayPrcp;
        }

        public Object getRepayIntst() {
            return repayIntst;
        }

        public void setRepayIntst(Object repayIntst) {
            this.repayIntst = repayIntst;
        }

        public Object getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(Object currentDate) {
            this.currentDate = currentDate;
        }

        public String getExtenSts() {
            return extenSts;
        }

        public void setExtenSts(String extenSts) {
            this.extenSts = extenSts;
        }

        public String getExtenLixiButtonType() {
            return extenLixiButtonType;
        }

        public void setExtenLixiButtonType(String extenLixiButtonType) {
            this.extenLixiButtonType = extenLixiButtonType;
        }

        public Object getAgreeStorageFlag() {
            return agreeStorageFlag;
        }

        public void setAgreeStorageFlag(Object agreeStorageFlag) {
            this.agreeStorageFlag = agreeStorageFlag;
        }

        public Object getIfFixRate() {
            return ifFixRate;
        }

        public void setIfFixRate(Object ifFixRate) {
            this.ifFixRate = ifFixRate;
        }

        public Object getTotalReceivablesAmt() {
            return totalReceivablesAmt;
        }

        public void setTotalReceivablesAmt(Object totalReceivablesAmt) {
            this.totalReceivablesAmt = totalReceivablesAmt;
        }

        /**
         * Returns the date text as stored, with no format check.
         */
        public String getPutoutRealDate() {
            return putoutRealDate;
        }

        public void setPutoutRealDate(String putoutRealDate) {
            this.putoutRealDate = putoutRealDate;
        }

        public Object getExt6() {
            return ext6;
        }

        public void setExt6(Object ext6) {
            this.ext6 = ext6;
        }

        public Object getExt7() {
            return ext7;
        }

        public void setExt7(Object ext7) {
            this.ext7 = ext7;
        }

        public Object getExt8() {
            return ext8;
        }

        public void setExt8(Object ext8) {
            this.ext8 = ext8;
        }

        public Object getExt9() {
            return ext9;
        }

        public void setExt9(Object ext9) {
            this.ext9 = ext9;
        }

        public Object getExt10() {
            return ext10;
        }

        public void setExt10(Object ext10) {
            this.ext10 = ext10;
        }

        public Object getFeeCollectWay() {
            return feeCollectWay;
        }

        public void setFeeCollectWay(Object feeCollectWay) {
            this.feeCollectWay = feeCollectWay;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getRelatePactNo() {
            return relatePactNo;
        }

        public void setRelatePactNo(Object relatePactNo) {
            this.relatePactNo = relatePactNo;
        }

        public Object getRelateFincNo() {
            return relateFincNo;
        }

        public void setRelateFincNo(Object relateFincNo) {
            this.relateFincNo = relateFincNo;
        }

        public Object getDisagreeType() {
            return disagreeType;
        }

        public void setDisagreeType(Object disagreeType) {
            this.disagreeType = disagreeType;
        }

        public Object getDisagreeReason() {
            return disagreeReason;
        }

        public void setDisagreeReason(Object disagreeReason) {
            this.disagreeReason = disagreeReason;
        }

        public Object getDisagreeOpNo() {
            return disagreeOpNo;
        }

        public void setDisagreeOpNo(Object disagreeOpNo) {
            this.disagreeOpNo = disagreeOpNo;
        }

        public Object getDisagreeOpName() {
            return disagreeOpName;
        }

        public void setDisagreeOpName(Object disagreeOpName) {
            this.disagreeOpName = disagreeOpName;
        }

        public Object getDisagreeDate() {
            return disagreeDate;
        }

        public void setDisagreeDate(Object disagreeDate) {
            this.disagreeDate = disagreeDate;
        }

        public Object getDisagreeTime() {
            return disagreeTime;
        }

        public void setDisagreeTime(Object disagreeTime) {
            this.disagreeTime = disagreeTime;
        }

        public Object getTrenchOpNo() {
            return trenchOpNo;
        }

        public void setTrenchOpNo(Object trenchOpNo) {
            this.trenchOpNo = trenchOpNo;
        }

        public Object getChannelSourceStr() {
            return channelSourceStr;
        }

        public void setChannelSourceStr(Object channelSourceStr) {
            this.channelSourceStr = channelSourceStr;
        }

        public Object getInvestMethod() {
            return investMethod;
        }

        public void setInvestMethod(Object investMethod) {
            this.investMethod = investMethod;
        }

        public Object getGuaranteeRate() {
            return guaranteeRate;
        }

        public void setGuaranteeRate(Object guaranteeRate) {
            this.guaranteeRate = guaranteeRate;
        }

        public Object getDepositOutMarginAmt() {
            return depositOutMarginAmt;
        }

        public void setDepositOutMarginAmt(Object depositOutMarginAmt) {
            this.depositOutMarginAmt = depositOutMarginAmt;
        }

        public Object getDepositOutAccountId() {
            return depositOutAccountId;
        }

        public void setDepositOutAccountId(Object depositOutAccountId) {
            this.depositOutAccountId = depositOutAccountId;
        }

        public Object getDepositOutAccountNo() {
            return depositOutAccountNo;
        }

        public void setDepositOutAccountNo(Object depositOutAccountNo) {
            this.depositOutAccountNo = depositOutAccountNo;
        }

        public String getDepositOutTime() {
            return depositOutTime;
        }

        public void setDepositOutTime(String depositOutTime) {
            this.depositOutTime = depositOutTime;
        }

        public Object getPactEnddateShowFlag() {
            return pactEnddateShowFlag;
        }

        public void setPactEnddateShowFlag(Object pactEnddateShowFlag) {
            this.pactEnddateShowFlag = pactEnddateShowFlag;
        }

        /**
         * Returns the stored Object unchanged; its type is not fixed by this class.
         */
        public Object getIdNum() {
            return idNum;
        }

        public void setIdNum(Object idNum) {
            this.idNum = idNum;
        }

        public Object getCusTel() {
            return cusTel;
        }

        public void setCusTel(Object cusTel) {
            this.cusTel = cusTel;
        }

        public Object getContactsTel() {
            return contactsTel;
        }

        public void setContactsTel(Object contactsTel) {
            this.contactsTel = contactsTel;
        }

        public Object getBaseType() {
            return baseType;
        }

        public void setBaseType(Object baseType) {
            this.baseType = baseType;
        }

        public Object getLnmoda() {
            return lnmoda;
        }

        public void setLnmoda(Object lnmoda) {
            this.lnmoda = lnmoda;
        }

        public Object getDepositRate() {
            return depositRate;
        }

        public void setDepositRate(Object depositRate) {
            this.depositRate = depositRate;
        }

        public Object getDepositAmt() {
            return depositAmt;
        }

        public void setDepositAmt(Object depositAmt) {
            this.depositAmt = depositAmt;
        }

        public Object getRateMonth() {
            return rateMonth;
        }

        public void setRateMonth(Object rateMonth) {
            this.rateMonth = rateMonth;
        }

        public Object getSecondRate() {
            return secondRate;
        }

        public void setSecondRate(Object secondRate) {
            this.secondRate = secondRate;
        }

        public Object getConsignerNo() {
            return consignerNo;
        }

        public void setConsignerNo(Object consignerNo) {
            this.consignerNo = consignerNo;
        }

        public Object getConsignerName() {
            return consignerName;
        }

        public void setConsignerName(Object consignerName) {
            this.consignerName = consignerName;
        }

        public Object getAuthCycle() {
            return authCycle;
        }

        public void setAuthCycle(Object authCycle) {
            this.authCycle = authCycle;
        }

        public Object getHierarchyFlag() {
            return hierarchyFlag;
        }

        public void setHierarchyFlag(Object hierarchyFlag) {
            this.hierarchyFlag = hierarchyFlag;
        }

        public Object getIndustryChainFlag() {
            return industryChainFlag;
        }

        public void setIndustryChainFlag(Object industryChainFlag) {
            this.industryChainFlag = industryChainFlag;
        }

        public Object getPaymentAccId() {
            return paymentAccId;
        }

        public void setPaymentAccId(Object paymentAccId) {
            this.paymentAccId = paymentAccId;
        }

        public Object getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(Object registerDate) {
            this.registerDate = registerDate;
        }

        public Object getReceAmt() {
            return receAmt;
        }

        public void setReceAmt(Object receAmt) {
            this.receAmt = receAmt;
        }

        public Object getReceTransAmt() {
            return receTransAmt;
        }

        public void setReceTransAmt(Object receTransAmt) {
            this.receTransAmt = receTransAmt;
        }

        public Object getReceTransBal() {
            return receTransBal;
        }

        public void setReceTransBal(Object receTransBal) {
            this.receTransBal = receTransBal;
        }

        public Object getReceEndDate() {
            return receEndDate;
        }

        public void setReceEndDate(Object receEndDate) {
            this.receEndDate = receEndDate;
        }

        public Object getTransId() {
            return transId;
        }

        public void setTransId(Object transId) {
            this.transId = transId;
        }

        public Object getFincMainId() {
            return fincMainId;
        }

        public void setFincMainId(Object fincMainId) {
            this.fincMainId = fincMainId;
        }

        public Object getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(Object paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public Object getPaymentAccName() {
            return paymentAccName;
        }

        public void setPaymentAccName(Object paymentAccName) {
            this.paymentAccName = paymentAccName;
        }

        public Object getPaymentBank() {
            return paymentBank;
        }

        public void setPaymentBank(Object paymentBank) {
            this.paymentBank = paymentBank;
        }

        public Object getPaymentBankArea() {
            return paymentBankArea;
        }

        public void setPaymentBankArea(Object paymentBankArea) {
            this.paymentBankArea = paymentBankArea;
        }

        public Object getBorrowCode() {
            return borrowCode;
        }

        public void setBorrowCode(Object borrowCode) {
            this.borrowCode = borrowCode;
        }

        public Object getShareProfitAmt() {
            return shareProfitAmt;
        }

        public void setShareProfitAmt(Object shareProfitAmt) {
            this.shareProfitAmt = shareProfitAmt;
        }

        public Object getRepayPrcpIntstSum() {
            return repayPrcpIntstSum;
        }

        public void setRepayPrcpIntstSum(Object repayPrcpIntstSum) {
            this.repayPrcpIntstSum = repayPrcpIntstSum;
        }

        public Object getUsableFincAmt() {
            return usableFincAmt;
        }

        public void setUsableFincAmt(Object usableFincAmt) {
            this.usableFincAmt = usableFincAmt;
        }

        public Object getAppointRepaymentDate() {
            return appointRepaymentDate;
        }

        public void setAppointRepaymentDate(Object appointRepaymentDate) {
            this.appointRepaymentDate = appointRepaymentDate;
        }

        /**
         * Returns the flag text as stored; stopIntstDate must be read on its own.
         */
        public String getStopIntstFlag() {
            return stopIntstFlag;
        }

        public void setStopIntstFlag(String stopIntstFlag) {
            this.stopIntstFlag = stopIntstFlag;
        }

        public Object getStopIntstDate() {
            return stopIntstDate;
        }

        public void setStopIntstDate(Object stopIntstDate) {
            this.stopIntstDate = stopIntstDate;
        }

        public Object getUseSummary() {
            return useSummary;
        }

        public void setUseSummary(Object useSummary) {
            this.useSummary = useSummary;
        }

        public Object getIsagriculturalBank() {
            return isagriculturalBank;
        }

        public void setIsagriculturalBank(Object isagriculturalBank) {
            this.isagriculturalBank = isagriculturalBank;
        }

        public Object getEveryTermRepayAmt() {
            return everyTermRepayAmt;
        }

        public void setEveryTermRepayAmt(Object everyTermRepayAmt) {
            this.everyTermRepayAmt = everyTermRepayAmt;
        }

        /**
         * Returns the stored Object; check its type before use.
         */
        public Object getCustomQuery() {
            return customQuery;
        }

        public void setCustomQuery(Object customQuery) {
            this.customQuery = customQuery;
        }

        public Object getCustomSorts() {
            return customSorts;
        }

        /**
         * Stores any value, including null; the bean does not interpret it.
         */
        public void setCustomSorts(Object customSorts) {
            this.customSorts = customSorts;
        }
    }
}
