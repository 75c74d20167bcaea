/*
 * Holds one profile record decoded from a JSON object by Gson. Each annotated field takes the
 * value under its snake_case key, and each unannotated field takes the key spelled exactly like
 * the field. Scalar status and count values sit beside a nested InfoBean under "infos" and four
 * lists, whose elements are decoded one by one into the static member classes. Two boolean helpers
 * derive flags from stored status integers. Every other method only reads or replaces one field,
 * with no validation and no shared state.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Anchor extends BaseType {


    /**
     * Gson skips static fields, so this constant is never read from or written to JSON; it is only
     * the value isHasVideo compares videoStatus against.
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * The annotation string, not the field name, is the JSON key, so a field can be renamed freely
     * but changing the string changes what is read. For this and every int field, a missing key or
     * JSON null leaves 0, because Gson does not assign null to a primitive. A non-numeric string
     * makes the whole parse fail.
     */
    @SerializedName("wuser_num")
    private int wuserNum;
    @SerializedName("wuser_id")
    private int wuserId;
    @SerializedName("info_status")
    private int infoStatus;
    @SerializedName("wuser_name")
    private String wuserName;
    @SerializedName("wuser_src")
    private String wuserSrc;
    /**
     * With no annotation the key is "info", and its value must be a JSON number; the object under
     * "infos" fills the separate InfoBean field below.
     */
    private int info;
    @SerializedName("call_status")
    private int callStatus;
    @SerializedName("black_status")
    private int blackStatus;
    @SerializedName("video_status")
    private int videoStatus;
    @SerializedName("yu_rule")
    private int yuRule;
    @SerializedName("tong_rule")
    private int tongRule;
    @SerializedName("tong_status")
    private int tongStatus;
    @SerializedName("fans_is_status")
    private int fansIsStatus;
    @SerializedName("follow_num")
    private int followNum;
    @SerializedName("wuser_suffer")
    private int wuserSuffer;
    /**
     * Held as a String: Gson's string adapter also accepts a JSON number or boolean here and
     * stores its text, so 3 becomes "3".
     */
    @SerializedName("wuser_grade")
    private String wuserGrade;
    @SerializedName("wuser_status")
    private int wuserStatus;
    @SerializedName("form_id")
    private int formId;
    @SerializedName("form_time")
    private int formTime;
    @SerializedName("line_status")
    private int lineStatus;
    @SerializedName("wuser_im_id")
    private String wuserImId;

    /**
     * These five fields have no annotation, so their JSON keys are the field names exactly as
     * spelled; a missing key leaves the Strings null and the ints 0.
     */
    private String jietong;
    private String city;
    private int age;
    private int weight;
    private String name;

    @SerializedName("wuser_sex")
    private int wuserSex;
    private String description;
    /**
     * Each list is null, not empty, when its key is absent or null, so callers must null-check
     * before iterating; an empty JSON array gives an empty list.
     */
    private List<ImgBean> img;
    private List<GiftBean> gift;
    private List<IssueBean> issue;
    private List<VideoBean> video;
    /**
     * Decoded from the nested object under "infos". Age, city, sex, id and description also exist
     * at top level, and the two copies are filled independently from whatever keys the response
     * holds.
     */
    private InfoBean infos;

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

    public String getWuserSrc() {
        return wuserSrc;
    }

    public void setWuserSrc(String wuserSrc) {
        this.wuserSrc = wuserSrc;
    }

    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }

    public int getWuserSuffer() {
        return wuserSuffer;
    }

    public void setWuserSuffer(int wuserSuffer) {
        this.wuserSuffer = wuserSuffer;
    }

    public String getWuserGrade() {
        return wuserGrade;
    }

    public void setWuserGrade(String wuserGrade) {
        this.wuserGrade = wuserGrade;
    }

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getFormTime() {
        return formTime;
    }

    public void setFormTime(int formTime) {
        this.formTime = formTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJietong() {
        return jietong;
    }

    public void setJietong(String jietong) {
        this.jietong = jietong;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWuserNum() {
        return wuserNum;
    }

    public void setWuserNum(int wuserNum) {
        this.wuserNum = wuserNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getInfoStatus() {
        return infoStatus;
    }

    public void setInfoStatus(int infoStatus) {
        this.infoStatus = infoStatus;
    }

    public int getFansIsStatus() {
        return fansIsStatus;
    }

    public void setFansIsStatus(int fansIsStatus) {
        this.fansIsStatus = fansIsStatus;
    }

    public String getWuserImId() {
        return wuserImId;
    }

    public void setWuserImId(String wuserImId) {
        this.wuserImId = wuserImId;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    public List<IssueBean> getIssue() {
        return issue;
    }

    public void setIssue(List<IssueBean> issue) {
        this.issue = issue;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public int getWuserSex() {
        return wuserSex;
    }

    public void setWuserSex(int wuserSex) {
        this.wuserSex = wuserSex;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public InfoBean getInfos() {
        return infos;
    }

    public void setInfos(InfoBean infos) {
        this.infos = infos;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getBlackStatus() {
        return blackStatus;
    }

    public void setBlackStatus(int blackStatus) {
        this.blackStatus = blackStatus;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    /**
     * True only when videoStatus equals TYPE_VIDEO: video_status 1 gives true, while 0, 2 or a
     * missing key (which leaves 0) gives false.
     */
    public boolean isHasVideo() {
        return videoStatus == TYPE_VIDEO;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getTongStatus() {
        return tongStatus;
    }

    public void setTongStatus(int tongStatus) {
        this.tongStatus = tongStatus;
    }

    /**
     * Unlike isHasVideo, this is true when the value is 0, so an absent tong_status key, which
     * leaves 0, also yields true; tong_status 1 gives false. Gson reads fields directly, so this
     * method plays no part in decoding.
     */
    public boolean isTongStatus() {
        return tongStatus == 0;
    }

    public int getTongRule() {
        return tongRule;
    }

    public void setTongRule(int tongRule) {
        this.tongRule = tongRule;
    }

    public int getYuRule() {
        return yuRule;
    }

    public void setYuRule(int yuRule) {
        this.yuRule = yuRule;
    }

    public int getWuserStatus() {
        return wuserStatus;
    }

    public void setWuserStatus(int wuserStatus) {
        this.wuserStatus = wuserStatus;
    }

    /**
     * Element type of the "img" list. It carries both image and video keys, so one element can
     * describe either; video_id is a plain int and is 0 when absent.
     */
    public static class ImgBean {

        @SerializedName("img_src")
        private String imgSrc;
        @SerializedName("img_sid")
        private int imgSid;
        @SerializedName("img_type")
        private int imgType;
        @SerializedName("video_id")
        private int videoId;
        @SerializedName("video_src")
        private String videoSrc;

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public int getImgSid() {
            return imgSid;
        }

        public void setImgSid(int imgSid) {
            this.imgSid = imgSid;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getVideoSrc() {
            return videoSrc;
        }

        public void setVideoSrc(String videoSrc) {
            this.videoSrc = videoSrc;
        }
    }

    /**
     * Element type of the "gift" list. Its id comes from the key "id", whereas the standalone Gift
     * class reads "gift_id", so one JSON shape does not fill both types the same way.
     */
    public static class GiftBean {

        private int id;
        @SerializedName("gift_name")
        private String giftName;
        @SerializedName("gift_src")
        private String giftSrc;
        /**
         * Read as an int, so a fractional JSON number such as 1.5 fails the parse instead of being
         * rounded.
         */
        @SerializedName("gift_b")
        private int giftB;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftSrc() {
            return giftSrc;
        }

        public void setGiftSrc(String giftSrc) {
            this.giftSrc = giftSrc;
        }

        public int getGiftB() {
            return giftB;
        }

        public void setGiftB(int giftB) {
            this.giftB = giftB;
        }
    }

    /**
     * Element type of the "issue" list, with the same keys as VideoBean; here, though, video_id is
     * typed Object, so any JSON value, including null or a string, is accepted.
     */
    public static class IssueBean {

        @SerializedName("img_id")
        private int imgId;
        @SerializedName("img_uid")
        private int imgUid;
        @SerializedName("img_sid")
        private int imgSid;
        @SerializedName("img_src")
        private String imgSrc;
        @SerializedName("img_type")
        private int imgType;
        @SerializedName("img_time")
        private int imgTime;
        /**
         * With Gson's default settings a JSON number arrives here as a Double, so the result must
         * not be cast to Integer; null or an absent key leaves null.
         */
        @SerializedName("video_id")
        private Object videoId;

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public int getImgUid() {
            return imgUid;
        }

        public void setImgUid(int imgUid) {
            this.imgUid = imgUid;
        }

        public int getImgSid() {
            return imgSid;
        }

        public void setImgSid(int imgSid) {
            this.imgSid = imgSid;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getImgTime() {
            return imgTime;
        }

        public void setImgTime(int imgTime) {
            this.imgTime = imgTime;
        }

        public Object getVideoId() {
            return videoId;
        }

        public void setVideoId(Object videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * Element type of the "video" list; unlike IssueBean it needs a numeric video_id, and a
     * non-numeric value there makes decoding fail.
     */
    public static class VideoBean {

        @SerializedName("img_id")
        private int imgId;
        @SerializedName("img_uid")
        private int imgUid;
        @SerializedName("img_sid")
        private int imgSid;
        @SerializedName("img_src")
        private String imgSrc;
        @SerializedName("img_type")
        private int imgType;
        @SerializedName("img_time")
        private int imgTime;
        @SerializedName("video_id")
        private int videoId;

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public int getImgUid() {
            return imgUid;
        }

        public void setImgUid(int imgUid) {
            this.imgUid = imgUid;
        }

        public int getImgSid() {
            return imgSid;
        }

        public void setImgSid(int imgSid) {
            this.imgSid = imgSid;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getImgTime() {
            return imgTime;
        }

        public void setImgTime(int imgTime) {
            this.imgTime = imgTime;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }
    }

    /**
     * Type of the single object under "infos"; juli is kept as a String, so its text is stored
     * exactly as sent.
     */
    public static class InfoBean {

        @SerializedName("wuser_sex")
        private int wuserSex;
        private int age;
        private String city;
        @SerializedName("wuser_id")
        private int wuserId;
        private String description;
        private String juli;

        public int getWuserSex() {
            return wuserSex;
        }

        public void setWuserSex(int wuserSex) {
            this.wuserSex = wuserSex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getWuserId() {
            return wuserId;
        }

        public void setWuserId(int wuserId) {
            this.wuserId = wuserId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }
    }
}
