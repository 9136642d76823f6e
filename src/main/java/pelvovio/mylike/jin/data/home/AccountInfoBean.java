/*
 * Holds one account's personal, contact, address, job and loan values as plain strings, each
 * exposed through a getter and setter pair. Nothing is computed or validated: a setter stores its
 * argument as given, null included, and the matching getter returns it unchanged. Instances can go
 * through standard Java serialization because the class is Serializable and every field is a
 * String.
 */
package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class AccountInfoBean implements Serializable {

    /**
     * url and dataType are stored alongside the account values with no link to them inside this
     * class.
     */
    private String url;
    private String dataType;
    private String cusNo;
    /**
     * Every field is a String, including ones such as resideYears, so any numeric use needs
     * parsing plus handling of null and non-numeric text.
     */
    private String  resideYears ;
    private String  houseArea ;
    private String  houseFlag ;
    private String  addreTel ;
    private String  honourLevel;
    private String  regHomeAddre;
    private String  commAddress;


    /**
     * Contact fields are independent; none is derived from or kept in step with another.
     */
    private String weChat ;//微信号
    private String qq ;//QQ
    private String microBlog ;//微博
    private String postalCode ;//邮编
    private String email ;//邮箱


    private String resideSta ;//居住状况
    private String ext9 ;

    /**
     * The ext numbering follows no order in the file; only the trailing comments tie a slot to its
     * meaning, and ext9 has no such comment.
     */
    private String ext6 ;//职称
    private String ext5	;//职业
    private String ext7;//单位名称
    private String ext8;//单位地址



    /**
     * These three values are text, so arithmetic or comparison on them needs parsing first.
     */
    private String  putoutAmtAll ;
    private String  loanBalAll ;
    private String  repayAmtAll;

    private String highestDegree;//	最高学位
    private String gradeModel;//	数据分级模型
    private String cusSource;//	客户来源
    private String faceRecognition;//	照片比对人脸识别模型
    private String cusTel;//手机号码
    private String brName;//	准入机构(申请门店)
    private String ext1;//	个人收入（月）
    private String ext2;//	常住地址是否有电话
    private String ext3;//	家庭主要成员
    private String ext4;//	兴趣爱好

    private String cusName;
    private String sex;




    /**
     * certifBeginDate, certifEndDate and brithday hold whatever text is set; no date format is
     * enforced or checked.
     */
    private String marrige;
    private String nationality;
    private String idType;
    private String issAuthority;
    private String idNum;
    /**
     * age is stored separately from brithday, and nothing keeps the two consistent.
     */
    private String age;
    private String cusChannelNo;
    private String brithday	;
    private String certifBeginDate;
    private String certifEndDate;
    private String education;


    /**
     * mobile and cusTel are separate fields; setting one never updates the other.
     */
    private String mobile;//手机号





    /**
     * Accessors follow no particular field order; each getter returns its field directly and each
     * setter simply overwrites it.
     */
    public String getRegHomeAddre() {
        return regHomeAddre;
    }

    public void setRegHomeAddre(String regHomeAddre) {
        this.regHomeAddre = regHomeAddre;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getBrName() {
        return brName;
    }

    public void setBrName(String brName) {
        this.brName = brName;
    }

    public String getCusTel() {
        return cusTel;
    }

    public void setCusTel(String cusTel) {
        this.cusTel = cusTel;
    }

    public String getFaceRecognition() {
        return faceRecognition;
    }

    public void setFaceRecognition(String faceRecognition) {
        this.faceRecognition = faceRecognition;
    }

    public String getCusSource() {
        return cusSource;
    }

    public void setCusSource(String cusSource) {
        this.cusSource = cusSource;
    }

    public String getGradeModel() {
        return gradeModel;
    }

    public void setGradeModel(String gradeModel) {
        this.gradeModel = gradeModel;
    }

    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getCusNo() {
        return cusNo;
    }

    public void setCusNo(String cusNo) {
        this.cusNo = cusNo;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getResideYears() {
        return resideYears;
    }

    public void setResideYears(String resideYears) {
        this.resideYears = resideYears;
    }

    public String getAddreTel() {
        return addreTel;
    }

    public void setAddreTel(String addreTel) {
        this.addreTel = addreTel;
    }

    public String getHonourLevel() {
        return honourLevel;
    }

    public void setHonourLevel(String honourLevel) {
        this.honourLevel = honourLevel;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCusChannelNo() {
        return cusChannelNo;
    }

    public void setCusChannelNo(String cusChannelNo) {
        this.cusChannelNo = cusChannelNo;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }
    public String getHouseFlag() {
        return houseFlag;
    }

    public void setHouseFlag(String houseFlag) {
        this.houseFlag = houseFlag;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getRepayAmtAll() {
        return repayAmtAll;
    }

    public void setRepayAmtAll(String repayAmtAll) {
        this.repayAmtAll = repayAmtAll;
    }
    public String getLoanBalAll() {
        return loanBalAll;
    }

    public void setLoanBalAll(String loanBalAll) {
        this.loanBalAll = loanBalAll;
    }

    public String getPutoutAmtAll() {
        return putoutAmtAll;
    }

    public void setPutoutAmtAll(String putoutAmtAll) {
        this.putoutAmtAll = putoutAmtAll;
    }

    /**
     * Returns mobile only; cusTel is read through getCusTel and may hold different text.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }


    public String getResideSta() {
        return resideSta;
    }

    public void setResideSta(String resideSta) {
        this.resideSta = resideSta;
    }


    public String getMarrige() {
        return marrige;
    }

    public void setMarrige(String marrige) {
        this.marrige = marrige;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }


    public String getExt8() {
        return ext8;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getCommAddress() {
        return commAddress;
    }

    public void setCommAddress(String commAddress) {
        this.commAddress = commAddress;
    }


    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }


    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }


    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getCertifBeginDate() {
        return certifBeginDate;
    }

    public void setCertifBeginDate(String certifBeginDate) {
        this.certifBeginDate = certifBeginDate;
    }

    public String getCertifEndDate() {
        return certifEndDate;
    }

    public void setCertifEndDate(String certifEndDate) {
        this.certifEndDate = certifEndDate;
    }

    public String getMicroBlog() {
        return microBlog;
    }

    public void setMicroBlog(String microBlog) {
        this.microBlog = microBlog;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getIssAuthority() {
        return issAuthority;
    }

    public void setIssAuthority(String issAuthority) {
        this.issAuthority = issAuthority;
    }
}
