/*
 * Models a full wuser account record from JSON, which Gson fills field by field. Annotated fields
 * take their key from the annotation, and unannotated ones such as city, token, accid, member,
 * age, description and yu_money take a key spelled like the field name. Values come in three
 * shapes: int fields, String fields, and Object fields whose runtime type depends on the JSON.
 * Every accessor reads or writes one field with no checks, so an instance holds whatever the last
 * parse or setter put there, in no required order.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class User extends BaseType {

    /**
     * An int field, so a JSON value that does not fit, such as 1.5 or 3000000000, makes Gson throw
     * JsonSyntaxException and discard the whole User rather than only this field.
     */
    @SerializedName("wuser_id")
    private int wuserId;
    @SerializedName("wuser_name")
    private String wuserName;
    @SerializedName("wuser_tel")
    private String wuserTel;
    @SerializedName("wuser_pass")
    private String wuserPass;
    @SerializedName("wuser_sex")
    private int wuserSex;
    /**
     * Kept as a String, unlike saveEtime and the other int fields named with etime, so comparing
     * them needs a conversion first.
     */
    @SerializedName("wuser_time")
    private String wuserTime;
    @SerializedName("wuser_is_status")
    private int wuserIsStatus;
    /**
     * Arrives as a String; Gson accepts a JSON number here and keeps its text, so 12.5 becomes
     * "12.5", which must be parsed before arithmetic.
     */
    @SerializedName("wuser_money")
    private String wuserMoney;
    /**
     * Has no annotation, so under Gson's default naming the JSON key is city itself.
     */
    private String city;
    @SerializedName("wuser_suffer")
    private int wuserSuffer;
    @SerializedName("wuser_src")
    private String wuserSrc;
    @SerializedName("wuser_num")
    private int wuserNum;
    @SerializedName("wuser_integral")
    private int wuserIntegral;
    /**
     * Declared as Object, so Gson fills it with a String, Double, Boolean, List or Map to match
     * the JSON value, or with null; a JSON 7 reads back as Double 7.0. The other Object fields
     * below behave the same way.
     */
    @SerializedName("wuser_pid")
    private Object wuserPid;
    @SerializedName("wuser_status")
    private int wuserStatus;
    @SerializedName("wuser_bimg")
    private Object wuserBimg;
    /**
     * These ints default to 0 when their keys are missing, which cannot be told apart from an
     * explicit 0 in the JSON.
     */
    @SerializedName("save_etime")
    private int saveEtime;
    @SerializedName("fans_etime")
    private int fansEtime;
    @SerializedName("message_etime")
    private int messageEtime;
    @SerializedName("wuser_bj")
    private Object wuserBj;
    /**
     * The token and tokenEtime values arrive together in the JSON, but nothing here ties them;
     * setting one leaves the other as it was.
     */
    private String token;
    @SerializedName("token_etime")
    private int tokenEtime;
    /**
     * Held as a String even though the nested WuserGradeBean has int grade fields; Gson will not
     * read a JSON object under this key into a String and fails the parse instead.
     */
    @SerializedName("wuser_grade")
    private String wuserGrade;
    @SerializedName("line_status")
    private int lineStatus;
    @SerializedName("call_status")
    private Object callStatus;
    @SerializedName("wuser_change_etime")
    private int wuserChangeEtime;
    private Object card;
    @SerializedName("onset_card")
    private Object onsetCard;
    @SerializedName("card_name")
    private Object cardName;
    @SerializedName("tong_rule")
    private Object tongRule;
    @SerializedName("yu_rule")
    private Object yuRule;
    /**
     * These six fields are Objects, so a JSON null leaves them null and any JSON string arrives as
     * a String.
     */
    private Object openid;
    private Object qq;
    private Object weibo;
    private Object qqname;
    private Object wechatname;
    private Object weiboname;
    @SerializedName("wuser_sel")
    private int wuserSel;
    @SerializedName("is_read")
    private int isRead;
    @SerializedName("reg_port")
    private String regPort;
    @SerializedName("device_type")
    private int deviceType;
    @SerializedName("device_token")
    private Object deviceToken;
    /**
     * Held as a String, so a numeric value such as 0.3 in the JSON reads back as "0.3".
     */
    private String proportion;
    @SerializedName("price_type")
    private int priceType;
    @SerializedName("disable_id")
    private int disableId;
    @SerializedName("examine_status")
    private int examineStatus;
    @SerializedName("examine_stime")
    private Object examineStime;
    /**
     * The examineLtatus and msageEtime fields are bound to exactly these spellings, so changing
     * the annotation text to another key stops Gson from filling them.
     */
    @SerializedName("examine_ltatus")
    private Object examineLtatus;
    @SerializedName("system_time")
    private int systemTime;
    @SerializedName("msage_etime")
    private Object msageEtime;
    @SerializedName("wuser_is_member")
    private int wuserIsMember;
    @SerializedName("yun_token")
    private String yunToken;
    private String accid;
    private String member;
    /**
     * An int with no annotation, so the key is age; a missing key reads as 0, the same as an
     * explicit age of 0.
     */
    private int age;
    private String description;
    @SerializedName("liao_num")
    private int liaoNum;
    /**
     * A String here, while PayStatus and PayIndex read the same key as an int, so a value copied
     * between them needs Integer.parseInt or String.valueOf.
     */
    private String yu_money;

    /**
     * Each accessor below reads or writes exactly one field; setters store the given value as is,
     * null included, and do no range checks.
     */
    public int getWuserId() {
        return wuserId;
    }

    public void setWuserId(int wuserId) {
        this.wuserId = wuserId;
    }

    public String getWuserName() {
        return wuserName;
    }

    public void setWuserName(String wuserName) {
        this.wuserName = wuserName;
    }

    public String getWuserTel() {
        return wuserTel;
    }

    public void setWuserTel(String wuserTel) {
        this.wuserTel = wuserTel;
    }

    public String getWuserPass() {
        return wuserPass;
    }

    public void setWuserPass(String wuserPass) {
        this.wuserPass = wuserPass;
    }

    public int getWuserSex() {
        return wuserSex;
    }

    public void setWuserSex(int wuserSex) {
        this.wuserSex = wuserSex;
    }

    public String getWuserTime() {
        return wuserTime;
    }

    public void setWuserTime(String wuserTime) {
        this.wuserTime = wuserTime;
    }

    public int getWuserIsStatus() {
        return wuserIsStatus;
    }

    public void setWuserIsStatus(int wuserIsStatus) {
        this.wuserIsStatus = wuserIsStatus;
    }

    public String getWuserMoney() {
        return wuserMoney;
    }

    public void setWuserMoney(String wuserMoney) {
        this.wuserMoney = wuserMoney;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getWuserSuffer() {
        return wuserSuffer;
    }

    public void setWuserSuffer(int wuserSuffer) {
        this.wuserSuffer = wuserSuffer;
    }

    public String getWuserSrc() {
        return wuserSrc;
    }

    public void setWuserSrc(String wuserSrc) {
        this.wuserSrc = wuserSrc;
    }

    public int getWuserNum() {
        return wuserNum;
    }

    public void setWuserNum(int wuserNum) {
        this.wuserNum = wuserNum;
    }

    public int getWuserIntegral() {
        return wuserIntegral;
    }

    public void setWuserIntegral(int wuserIntegral) {
        this.wuserIntegral = wuserIntegral;
    }

    /**
     * Returns whatever Gson placed in the Object field, so check its type with instanceof before
     * casting; a JSON number comes back as Double, not Integer.
     */
    public Object getWuserPid() {
        return wuserPid;
    }

    /**
     * Accepts any Object. When Gson serializes the instance it writes the value with the adapter
     * for its runtime type, so a Map becomes a JSON object.
     */
    public void setWuserPid(Object wuserPid) {
        this.wuserPid = wuserPid;
    }

    public int getWuserStatus() {
        return wuserStatus;
    }

    public void setWuserStatus(int wuserStatus) {
        this.wuserStatus = wuserStatus;
    }

    public Object getWuserBimg() {
        return wuserBimg;
    }

    public void setWuserBimg(Object wuserBimg) {
        this.wuserBimg = wuserBimg;
    }

    public int getSaveEtime() {
        return saveEtime;
    }

    public void setSaveEtime(int saveEtime) {
        this.saveEtime = saveEtime;
    }

    public int getFansEtime() {
        return fansEtime;
    }

    public void setFansEtime(int fansEtime) {
        this.fansEtime = fansEtime;
    }

    public int getMessageEtime() {
        return messageEtime;
    }

    public void setMessageEtime(int messageEtime) {
        this.messageEtime = messageEtime;
    }

    public Object getWuserBj() {
        return wuserBj;
    }

    public void setWuserBj(Object wuserBj) {
        this.wuserBj = wuserBj;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTokenEtime() {
        return tokenEtime;
    }

    public void setTokenEtime(int tokenEtime) {
        this.tokenEtime = tokenEtime;
    }

    public String getWuserGrade() {
        return wuserGrade;
    }

    public void setWuserGrade(String wuserGrade) {
        this.wuserGrade = wuserGrade;
    }

    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }

    /**
     * An Object like wuserPid, so a JSON 1 reads back as Double 1.0; compare it with ((Number)
     * value).intValue() rather than equals(1).
     */
    public Object getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(Object callStatus) {
        this.callStatus = callStatus;
    }

    public int getWuserChangeEtime() {
        return wuserChangeEtime;
    }

    public void setWuserChangeEtime(int wuserChangeEtime) {
        this.wuserChangeEtime = wuserChangeEtime;
    }

    public Object getCard() {
        return card;
    }

    public void setCard(Object card) {
        this.card = card;
    }

    public Object getOnsetCard() {
        return onsetCard;
    }

    public void setOnsetCard(Object onsetCard) {
        this.onsetCard = onsetCard;
    }

    public Object getCardName() {
        return cardName;
    }

    public void setCardName(Object cardName) {
        this.cardName = cardName;
    }

    public Object getTongRule() {
        return tongRule;
    }

    public void setTongRule(Object tongRule) {
        this.tongRule = tongRule;
    }

    public Object getYuRule() {
        return yuRule;
    }

    public void setYuRule(Object yuRule) {
        this.yuRule = yuRule;
    }

    public Object getOpenid() {
        return openid;
    }

    public void setOpenid(Object openid) {
        this.openid = openid;
    }

    public Object getQq() {
        return qq;
    }

    public void setQq(Object qq) {
        this.qq = qq;
    }

    public Object getWeibo() {
        return weibo;
    }

    public void setWeibo(Object weibo) {
        this.weibo = weibo;
    }

    /**
     * A separate Object field from the int messageEtime; the two are filled from different keys
     * and never synced.
     */
    public Object getMsageEtime() {
        return msageEtime;
    }

    public void setMsageEtime(Object msageEtime) {
        this.msageEtime = msageEtime;
    }

    public Object getQqname() {
        return qqname;
    }

    public void setQqname(Object qqname) {
        this.qqname = qqname;
    }

    public Object getWechatname() {
        return wechatname;
    }

    public void setWechatname(Object wechatname) {
        this.wechatname = wechatname;
    }

    public Object getWeiboname() {
        return weiboname;
    }

    public void setWeiboname(Object weiboname) {
        this.weiboname = weiboname;
    }

    public int getWuserSel() {
        return wuserSel;
    }

    public void setWuserSel(int wuserSel) {
        this.wuserSel = wuserSel;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getRegPort() {
        return regPort;
    }

    public void setRegPort(String regPort) {
        this.regPort = regPort;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * An Object, so a JSON string arrives as a String but a number arrives as a Double.
     */
    public Object getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getDisableId() {
        return disableId;
    }

    public void setDisableId(int disableId) {
        this.disableId = disableId;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public Object getExamineStime() {
        return examineStime;
    }

    public void setExamineStime(Object examineStime) {
        this.examineStime = examineStime;
    }

    public Object getExamineLtatus() {
        return examineLtatus;
    }

    public void setExamineLtatus(Object examineLtatus) {
        this.examineLtatus = examineLtatus;
    }

    /**
     * Returns the int parsed from system_time, or 0 if the key was absent.
     */
    public int getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(int systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Static nested holder of three ints with plain accessors; because it is static, Gson can
     * build it without a User instance.
     */
    public static class WuserGradeBean {

        private int grade;
        private int limit;
        private int rate;

        /**
         * The grade, limit and rate values default to 0 when their keys are missing.
         */
        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * Returns wuser_is_member as an int; the separate member String comes from the key member and
     * is not derived from this one.
     */
    public int getWuserIsMember() {
        return wuserIsMember;
    }

    public void setWuserIsMember(int wuserIsMember) {
        this.wuserIsMember = wuserIsMember;
    }

    /**
     * The yunToken and accid values are plain Strings from yun_token and accid, and a missing key
     * leaves each null.
     */
    public String getYunToken() {
        return yunToken;
    }

    public void setYunToken(String yunToken) {
        this.yunToken = yunToken;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Comes from liao_num as an int and reads as 0 when that key is missing.
     */
    public int getLiaoNum() {
        return liaoNum;
    }

    public void setLiaoNum(int liaoNum) {
        this.liaoNum = liaoNum;
    }

    /**
     * Returns yu_money exactly as text, such as "30" for a JSON 30, so callers must parse it for
     * arithmetic.
     */
    public String getYu_money() {
        return yu_money;
    }

    public void setYu_money(String yu_money) {
        this.yu_money = yu_money;
    }
}
