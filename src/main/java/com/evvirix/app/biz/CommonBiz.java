/*
 * Single entry point the app's screens use to reach the backend: each method forwards its
 * arguments to the API interface from HttpManager and returns the resulting RxJava Observable,
 * with the payload wrapped in BaseResponse. The class keeps no state, so calls can come in any
 * order; only isLogin reads local storage, where it checks the saved token. Methods that take
 * files first build a multipart map of RequestBody parts keyed by field name and add a filename to
 * each file key. Nothing here subscribes, so threading, error handling and reading
 * BaseResponse.code are left to the caller.
 */
package com.evvirix.app.biz;

import android.content.Context;
import android.text.TextUtils;

import com.evvirix.app.api.manager.HttpManager;
import com.evvirix.app.api.type.Anchor;
import com.evvirix.app.api.type.Band;
import com.evvirix.app.api.type.Banner;
import com.evvirix.app.api.type.Black;
import com.evvirix.app.api.type.CallHistory;
import com.evvirix.app.api.type.CallReq;
import com.evvirix.app.api.type.Earn;
import com.evvirix.app.api.type.Follow;
import com.evvirix.app.api.type.Gift;
import com.evvirix.app.api.type.Grade;
import com.evvirix.app.api.type.Img;
import com.evvirix.app.api.type.MessageIndex;
import com.evvirix.app.api.type.MyVideo;
import com.evvirix.app.api.type.Notice;
import com.evvirix.app.api.type.PayIndex;
import com.evvirix.app.api.type.PayIndex2Request;
import com.evvirix.app.api.type.PayStatus;
import com.evvirix.app.api.type.Profit;
import com.evvirix.app.api.type.Rank;
import com.evvirix.app.api.type.RecommendName;
import com.evvirix.app.api.type.Report;
import com.evvirix.app.api.type.ShareContent;
import com.evvirix.app.api.type.ShareIndex;
import com.evvirix.app.api.type.ShareTixian;
import com.evvirix.app.api.type.ShenYu;
import com.evvirix.app.api.type.Sms;
import com.evvirix.app.api.type.ThreeLoginReq;
import com.evvirix.app.api.type.TiXian;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.Video;
import com.evvirix.app.api.type.WuserImg;
import com.evvirix.app.api.type.WxPayIndex2;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.ActiveCallEndReq;
import com.evvirix.app.api.type.request.AddReport;
import com.evvirix.app.api.type.request.BdingReq;
import com.evvirix.app.api.type.request.BindReq;
import com.evvirix.app.api.type.request.CallFaQiReq;
import com.evvirix.app.api.type.request.EarnDetailRequest;
import com.evvirix.app.api.type.request.EarnRequest;
import com.evvirix.app.api.type.request.FeedBackRequest;
import com.evvirix.app.api.type.request.GiftRequest;
import com.evvirix.app.api.type.request.ImSendGiftReq;
import com.evvirix.app.api.type.request.ImgDelRequest;
import com.evvirix.app.api.type.request.ImgListRequest;
import com.evvirix.app.api.type.request.LoginRequest;
import com.evvirix.app.api.type.request.RankRequest;
import com.evvirix.app.api.type.request.RecommendRequest;
import com.evvirix.app.api.type.request.RegisterRequest;
import com.evvirix.app.api.type.request.SearchRequest;
import com.evvirix.app.api.type.request.SendGiftReq;
import com.evvirix.app.api.type.request.SendYuMoneyReq;
import com.evvirix.app.api.type.request.SettingInfoRequest;
import com.evvirix.app.api.type.request.SmsRequest;
import com.evvirix.app.api.type.request.StatusSwitchRequest;
import com.evvirix.app.api.type.request.UpdatePwdRequest;
import com.evvirix.app.api.type.request.WuserTypeRequest;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.update.UpdateRequest;
import com.evvirix.app.update.UpdateResponse;
import com.netease.nim.avchatkit.ui.SendGift;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Eager singleton with no fields besides its own instance, so every method is plain forwarding.
 */
public class CommonBiz {

    /**
     * Created during class initialization, which the JVM runs once, so getInstance never returns
     * null and needs no locking.
     */
    private static final CommonBiz ourInstance = new CommonBiz();

    public static CommonBiz getInstance() {
        return ourInstance;
    }

    /**
     * Private so that the static instance stays the only one.
     */
    private CommonBiz() {
    }

    /**
     * Counts the user as logged in when a string is stored under the key "token".
     * TextUtils.isEmpty treats both null and "" as empty, so a missing key or a cleared token
     * gives false. Only local storage is checked, not whether the server still accepts the token.
     */
    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(ConfigHelper.getString(context, "token"));
    }

    /**
     * The Observable comes straight from the API interface; this method adds no scheduling, retry
     * or mapping, and the methods below follow the same pattern.
     */
    public Observable<BaseResponse<List<Banner>>> banner() {
        return HttpManager.getInstance().getHttpApi().banner();
    }

    /**
     * Yields a User payload; storing the token that isLogin reads is not part of this method.
     */
    public Observable<BaseResponse<User>> login(LoginRequest loginRequest) {
        return HttpManager.getInstance().getHttpApi().login(loginRequest);
    }

    public Observable<BaseResponse<Sms>> duanxin(SmsRequest smsRequest) {
        return HttpManager.getInstance().getHttpApi().duanxin(smsRequest);
    }

    /**
     * Password update and registration both return BaseResponse<Object>, so callers can inspect
     * only the envelope's code and msg, not a typed payload.
     */
    public Observable<BaseResponse<Object>> updatePwd(UpdatePwdRequest updatePwdRequest) {
        return HttpManager.getInstance().getHttpApi().updatePwd(updatePwdRequest);
    }

    public Observable<BaseResponse<Object>> register(RegisterRequest registerRequest) {
        return HttpManager.getInstance().getHttpApi().register(registerRequest);
    }

    /**
     * Takes no arguments, so nothing passed here says which user is asked about.
     */
    public Observable<BaseResponse<User>> userinfo() {
        return HttpManager.getInstance().getHttpApi().userinfo();
    }

    /**
     * recommend and wuserType both yield lists of Anchor, with different request types.
     */
    public Observable<BaseResponse<List<Anchor>>> recommend(RecommendRequest recommendRequest) {
        return HttpManager.getInstance().getHttpApi().recommend(recommendRequest);
    }

    /**
     * recommendName and wuserListName both yield RecommendName lists and take no request.
     */
    public Observable<BaseResponse<List<RecommendName>>> recommendName() {
        return HttpManager.getInstance().getHttpApi().recommendName();
    }

    public Observable<BaseResponse<List<Anchor>>> wuserType(WuserTypeRequest wuserTypeRequest) {
        return HttpManager.getInstance().getHttpApi().wuserType(wuserTypeRequest);
    }

    public Observable<BaseResponse<Object>> feedBack(FeedBackRequest feedBackRequest) {
        return HttpManager.getInstance().getHttpApi().feedBack(feedBackRequest);
    }

    public Observable<BaseResponse<Object>> settingInfoSubmit(SettingInfoRequest settingInfoSubmit) {
        return HttpManager.getInstance().getHttpApi().settingInfoSubmit(settingInfoSubmit);
    }

    /**
     * wuserinfo and imUserInfo take the same WuserinfoRequest type and both yield one Anchor, so
     * the request can carry the user id, the IM id or both.
     */
    public Observable<BaseResponse<Anchor>> wuserinfo(WuserinfoRequest wuserinfoRequest) {
        return HttpManager.getInstance().getHttpApi().wuserinfo(wuserinfoRequest);
    }

    public Observable<BaseResponse<Anchor>> imUserInfo(WuserinfoRequest wuserinfoRequest) {
        return HttpManager.getInstance().getHttpApi().imUserInfo(wuserinfoRequest);
    }

    /**
     * follow, and wuserBlack further down, reuse WuserinfoRequest and return an untyped payload.
     */
    public Observable<BaseResponse<Object>> follow(WuserinfoRequest wuserinfoRequest) {
        return HttpManager.getInstance().getHttpApi().follow(wuserinfoRequest);
    }

    /**
     * myFollow and myFans take no arguments and both yield Follow lists, as does search below.
     */
    public Observable<BaseResponse<List<Follow>>> myFollow() {
        return HttpManager.getInstance().getHttpApi().myFollow();
    }

    public Observable<BaseResponse<List<Follow>>> myFans() {
        return HttpManager.getInstance().getHttpApi().myFans();
    }

    /**
     * Only calls the server; clearing the saved token that isLogin reads is not part of this
     * method.
     */
    public Observable<BaseResponse<Object>> logout() {
        return HttpManager.getInstance().getHttpApi().logout();
    }

    public Observable<BaseResponse<Object>> isProve() {
        return HttpManager.getInstance().getHttpApi().isProve();
    }

    public Observable<BaseResponse<Object>> statusSwitch(StatusSwitchRequest statusSwitchRequest) {
        return HttpManager.getInstance().getHttpApi().statusSwitch(statusSwitchRequest);
    }

    public Observable<BaseResponse<List<Report>>> reportList() {
        return HttpManager.getInstance().getHttpApi().reportList();
    }


    public Observable<BaseResponse<List<Band>>> band() {
        return HttpManager.getInstance().getHttpApi().band();
    }


    /**
     * Sends three file parts: fileZheng under image, fileBao under video and videoImg under
     * video_img. All three files must be non-null, because getName() is called on each while the
     * keys are built.
     */
    public Observable<BaseResponse<Object>> prove(File fileZheng, File fileBao, File videoImg) {
        Map<String, RequestBody> params = new HashMap();
        RequestBody body;
        // The MediaType variables all parse the same string, so every file part, the video
        // included, is sent as multipart/form-data.
        MediaType TYPE_IMAGE = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_IMAGE, fileZheng);
        // The key closes the field name with a quote and appends a filename attribute. For a file
        // a.jpg it becomes image"; filename="a.jpg, so a header written as name="key" reads
        // name="image"; filename="a.jpg".
        params.put("image\"; filename=\"" + fileZheng.getName(), body);

        MediaType TYPE_VIDEO = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_VIDEO, fileBao);
        // Reassigning body does not touch the image entry, since the map already holds the earlier
        // RequestBody.
        params.put("video\"; filename=\"" + fileBao.getName(), body);

        RequestBody body2;
        MediaType TYPE_IMAGE2 = MediaType.parse("multipart/form-data");
        body2 = RequestBody.create(TYPE_IMAGE2, videoImg);
        // Distinct key prefixes keep the three entries apart in the HashMap; a repeated key would
        // replace the earlier part.
        params.put("video_img\"; filename=\"" + videoImg.getName(), body2);

        // HashMap keeps no insertion order, so the order of the put calls above sets no order for
        // the parts.
        return HttpManager.getInstance().getHttpApi().prove(params);
    }


    /**
     * Mixes one image part with three text fields taken from AddReport; the text fields use plain
     * keys with no filename. RequestBody.create encodes a String at once, so a null from
     * getWuserId, getType or getDescription throws here.
     */
    public Observable<BaseResponse<Object>> addReport(AddReport addReport, File file1) {
        Map<String, RequestBody> params = new HashMap();
        RequestBody body;
        MediaType TYPE_IMAGE = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_IMAGE, file1);
        params.put("report_img\"; filename=\"" + file1.getName(), body);
        // text/plain carries no charset, so OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the part's type.
        params.put("wuser_id", RequestBody.create(MediaType.parse("text/plain"), addReport.getWuserId()));
        params.put("type", RequestBody.create(MediaType.parse("text/plain"), addReport.getType()));
        params.put("description", RequestBody.create(MediaType.parse("text/plain"), addReport.getDescription()));

        return HttpManager.getInstance().getHttpApi().addReport(params);
    }

    public Observable<BaseResponse<List<Follow>>> search(SearchRequest searchRequest) {
        return HttpManager.getInstance().getHttpApi().search(searchRequest);
    }

    /**
     * One file part keyed head_img with the filename, built as in prove; the payload is a String
     * rather than an Img.
     */
    public Observable<BaseResponse<String>> headImgUpload(File file) {
        Map<String, RequestBody> params = new HashMap();
        RequestBody body;
        MediaType TYPE_IMAGE = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_IMAGE, file);
        params.put("head_img\"; filename=\"" + file.getName(), body);
        return HttpManager.getInstance().getHttpApi().headImgUpload(params);
    }

    public Observable<BaseResponse<List<RecommendName>>> wuserListName() {
        return HttpManager.getInstance().getHttpApi().wuserListName();
    }

    public Observable<BaseResponse<List<Anchor>>> wuserList(WuserTypeRequest wuserTypeRequest) {
        return HttpManager.getInstance().getHttpApi().wuserList(wuserTypeRequest);
    }

    public Observable<BaseResponse<List<Img>>> imgList(ImgListRequest imgListRequest) {
        return HttpManager.getInstance().getHttpApi().imgList(imgListRequest);
    }

    public Observable<BaseResponse<List<MyVideo>>> videoList(ImgListRequest imgListRequest) {
        return HttpManager.getInstance().getHttpApi().videoList(imgListRequest);
    }

    /**
     * One image part keyed image; unlike headImgUpload, the payload is an Img object.
     */
    public Observable<BaseResponse<Img>> imgUpload(File file) {
        Map<String, RequestBody> params = new HashMap();
        RequestBody body;
        MediaType TYPE_IMAGE = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_IMAGE, file);
        params.put("image\"; filename=\"" + file.getName(), body);
        return HttpManager.getInstance().getHttpApi().imgUpload(params);
    }

    /**
     * The image file comes first and the video second: file goes under image and file1 under
     * video, so swapping the arguments swaps the field names sent. A cover c.jpg and a clip v.mp4
     * give the keys image"; filename="c.jpg and video"; filename="v.mp4.
     */
    public Observable<BaseResponse<MyVideo>> videoUpload(File file, File file1) {
        Map<String, RequestBody> params = new HashMap();
        RequestBody body;
        MediaType TYPE_IMAGE = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_IMAGE, file);
        params.put("image\"; filename=\"" + file.getName(), body);

        MediaType TYPE_VIDEO = MediaType.parse("multipart/form-data");
        body = RequestBody.create(TYPE_VIDEO, file1);
        params.put("video\"; filename=\"" + file1.getName(), body);

        return HttpManager.getInstance().getHttpApi().videoUpload(params);
    }

    /**
     * imgDelete and videoDelete share ImgDelRequest, so the same request type identifies either an
     * image or a video.
     */
    public Observable<BaseResponse<Object>> imgDelete(ImgDelRequest imgDelRequest) {
        return HttpManager.getInstance().getHttpApi().imgDelete(imgDelRequest);
    }

    public Observable<BaseResponse<Object>> videoDelete(ImgDelRequest imgDelRequest) {
        return HttpManager.getInstance().getHttpApi().videoDelete(imgDelRequest);
    }

    /**
     * Takes no arguments and yields the CallHistory list.
     */
    public Observable<BaseResponse<List<CallHistory>>> callList() {
        return HttpManager.getInstance().getHttpApi().callList();
    }

    /**
     * The three wuser list methods take the same GiftRequest, whose page and listrows strings page
     * the results; only the element type of the payload differs.
     */
    public Observable<BaseResponse<List<Gift>>> wuserGiftList(GiftRequest giftRequest) {
        return HttpManager.getInstance().getHttpApi().wuserGiftList(giftRequest);
    }


    public Observable<BaseResponse<List<Video>>> wuserVideoList(GiftRequest giftRequest) {
        return HttpManager.getInstance().getHttpApi().wuserVideoList(giftRequest);
    }

    public Observable<BaseResponse<List<WuserImg>>> wuserImgList(GiftRequest giftRequest) {
        return HttpManager.getInstance().getHttpApi().wuserImgList(giftRequest);
    }

    public Observable<BaseResponse<Object>> wuserBlack(WuserinfoRequest wuserinfoRequest) {
        return HttpManager.getInstance().getHttpApi().wuserBlack(wuserinfoRequest);
    }

    /**
     * Takes no arguments; yields Black entries.
     */
    public Observable<BaseResponse<List<Black>>> blackList() {
        return HttpManager.getInstance().getHttpApi().blackList();
    }

    /**
     * Unlike band above, bandList takes a RankRequest and yields Rank items rather than Band
     * items.
     */
    public Observable<BaseResponse<List<Rank>>> bandList(RankRequest rankRequest) {
        return HttpManager.getInstance().getHttpApi().bandList(rankRequest);
    }

    /**
     * userMoney yields a list of Earn, while userMoneyDetails yields a single Earn for an
     * EarnDetailRequest.
     */
    public Observable<BaseResponse<List<Earn>>> userMoney(EarnRequest earnRequest) {
        return HttpManager.getInstance().getHttpApi().userMoney(earnRequest);
    }

    public Observable<BaseResponse<Earn>> userMoneyDetails(EarnDetailRequest earnDetailRequest) {
        return HttpManager.getInstance().getHttpApi().userMoneyDetails(earnDetailRequest);
    }

    /**
     * shareIndex and share take no arguments and yield different payload types.
     */
    public Observable<BaseResponse<ShareIndex>> shareIndex() {
        return HttpManager.getInstance().getHttpApi().shareIndex();
    }

    public Observable<BaseResponse<ShareContent>> share() {
        return HttpManager.getInstance().getHttpApi().share();
    }

    /**
     * payIndex takes no request and yields PayIndex.
     */
    public Observable<BaseResponse<PayIndex>> payIndex() {
        return HttpManager.getInstance().getHttpApi().payIndex();
    }

    /**
     * payIndex2 and payIndex2Wx send the same PayIndex2Request type: the first yields a plain
     * String payload, the second a WxPayIndex2 object, so the caller picks a method by the payload
     * it needs.
     */
    public Observable<BaseResponse<String>> payIndex2(PayIndex2Request payIndex2Request) {
        return HttpManager.getInstance().getHttpApi().payIndex2(payIndex2Request);
    }

    public Observable<BaseResponse<WxPayIndex2>> payIndex2Wx(PayIndex2Request payIndex2Request) {
        return HttpManager.getInstance().getHttpApi().payIndex2Wx(payIndex2Request);
    }

    /**
     * Takes no arguments at all, not even coordinates.
     */
    public Observable<BaseResponse<List<Anchor>>> nearUser() {
        return HttpManager.getInstance().getHttpApi().nearUser();
    }

    /**
     * messageList yields a Notice list, while messageIndex yields one MessageIndex summary.
     */
    public Observable<BaseResponse<List<Notice>>> messageList() {
        return HttpManager.getInstance().getHttpApi().messageList();
    }

    public Observable<BaseResponse<MessageIndex>> messageIndex() {
        return HttpManager.getInstance().getHttpApi().messageIndex();
    }

    /**
     * Takes no arguments and yields a PayStatus.
     */
    public Observable<BaseResponse<PayStatus>> payStatus() {
        return HttpManager.getInstance().getHttpApi().payStatus();
    }


    /**
     * Its payload is a bare Integer; sendGift below uses a different request type and yields a
     * SendGift object.
     */
    public Observable<BaseResponse<Integer>> imSendGift(ImSendGiftReq req) {
        return HttpManager.getInstance().getHttpApi().imSendGift(req);
    }

    /**
     * callFaQi and callJieTong take the same CallFaQiReq and both return a CallReq, so one request
     * type serves both steps.
     */
    public Observable<BaseResponse<CallReq>> callFaQi(CallFaQiReq req) {
        return HttpManager.getInstance().getHttpApi().callFaQi(req);
    }

    public Observable<BaseResponse<CallReq>> callJieTong(CallFaQiReq req) {
        return HttpManager.getInstance().getHttpApi().callJieTong(req);
    }

    /**
     * Sends the five string fields of ActiveCallEndReq and expects no typed data back.
     */
    public Observable<BaseResponse<Object>> activeCallEnd(ActiveCallEndReq req) {
        return HttpManager.getInstance().getHttpApi().activeCallEnd(req);
    }

    public Observable<BaseResponse<SendGift>> sendGift(SendGiftReq req) {
        return HttpManager.getInstance().getHttpApi().sendGift(req);
    }

    /**
     * tixianStatus yields TiXian, and shareTiXianStatus below yields ShareTixian.
     */
    public Observable<BaseResponse<TiXian>> tixianStatus() {
        return HttpManager.getInstance().getHttpApi().tixianStatus();
    }

    /**
     * Sends a BindReq and returns an untyped payload.
     */
    public Observable<BaseResponse<Object>> bangding(BindReq req) {
        return HttpManager.getInstance().getHttpApi().bangding(req);
    }


    /**
     * Yields a ShenYu payload for a SendYuMoneyReq.
     */
    public Observable<BaseResponse<ShenYu>> sendYuMoney(SendYuMoneyReq req) {
        return HttpManager.getInstance().getHttpApi().sendYuMoney(req);
    }

    /**
     * grade yields a Grade list and profit a single Profit, neither taking arguments.
     */
    public Observable<BaseResponse<List<Grade>>> grade() {
        return HttpManager.getInstance().getHttpApi().grade();
    }

    public Observable<BaseResponse<Profit>> profit() {
        return HttpManager.getInstance().getHttpApi().profit();
    }

    public Observable<BaseResponse<ShareTixian>> shareTiXianStatus() {
        return HttpManager.getInstance().getHttpApi().shareTiXianStatus();
    }

    /**
     * tixian and shareTixian take no arguments, so the caller chooses nothing about them through
     * these methods.
     */
    public Observable<BaseResponse<Object>> tixian() {
        return HttpManager.getInstance().getHttpApi().tixian();
    }

    public Observable<BaseResponse<Object>> shareTixian() {
        return HttpManager.getInstance().getHttpApi().shareTixian();
    }

    /**
     * threeLogin and bdingTell both yield a User, like login, with their own request types.
     */
    public Observable<BaseResponse<User>> threeLogin(ThreeLoginReq req) {
        return HttpManager.getInstance().getHttpApi().threeLogin(req);
    }

    public Observable<BaseResponse<User>> bdingTell(BdingReq req) {
        return HttpManager.getInstance().getHttpApi().bdingTell(req);
    }


    /**
     * Uses the update package's request and response types rather than those in api.type, but the
     * result is still wrapped in BaseResponse.
     */
    public Observable<BaseResponse<UpdateResponse>> version(UpdateRequest updateRequest) {
        return HttpManager.getInstance().getHttpApi().version(updateRequest);
    }
}
