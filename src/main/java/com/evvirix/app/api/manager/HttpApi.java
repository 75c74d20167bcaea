package com.evvirix.app.api.manager;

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
import com.evvirix.app.update.UpdateRequest;
import com.evvirix.app.update.UpdateResponse;
import com.netease.nim.avchatkit.ui.SendGift;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * @describe api 接口
 */

public interface HttpApi {

    /**
     * 版本更新
     */
    @POST("Home/version")
    Observable<BaseResponse<UpdateResponse>> version(@Body UpdateRequest request);

    /**
     * 短信
     */
    @POST("Login/duanxin")
    Observable<BaseResponse<Sms>> duanxin(@Body SmsRequest request);

    /**
     * 第三方登录：
     */
    @POST("Login/three_login")
    Observable<BaseResponse<User>> threeLogin(@Body ThreeLoginReq request);

    /**
     * 登录
     */
    @POST("Login/api_login")
    Observable<BaseResponse<User>> login(@Body LoginRequest request);

    /**
     * 注册
     */
    @POST("Login/register")
    Observable<BaseResponse<Object>> register(@Body RegisterRequest request);

    /**
     * 设置密码/更改密码
     */
    @POST("Login/update_pwd")
    Observable<BaseResponse<Object>> updatePwd(@Body UpdatePwdRequest request);

    /**
     * 绑定
     */
    @POST("Login/bding_tell")
    Observable<BaseResponse<User>> bdingTell(@Body BdingReq request);

    /**
     * 个人中心
     */
    @POST("Personalcenter/userinfo")
    Observable<BaseResponse<User>> userinfo();

    /**
     * 绑定
     */
    @POST("Personalcenter/bangding")
    Observable<BaseResponse<Object>> bangding(@Body BindReq request);

    /**
     * 状态切换
     */
    @POST("Personalcenter/status_switch")
    Observable<BaseResponse<Object>> statusSwitch(@Body StatusSwitchRequest request);


    /**
     * 个人中心 黑名单
     */
    @POST("Personalcenter/black_list")
    Observable<BaseResponse<List<Black>>> blackList();

    /**
     * 个人中心 提现状态
     */
    @POST("Personalcenter/tixian_status")
    Observable<BaseResponse<TiXian>> tixianStatus();

    /**
     * 个人中心 提现
     */
    @POST("Personalcenter/tixian")
    Observable<BaseResponse<Object>> tixian();

    /**
     * 退出登录
     */
    @POST("Personalcenter/long_out")
    Observable<BaseResponse<Object>> logout();

    /**
     * 等级
     */
    @POST("Personalcenter/grade")
    Observable<BaseResponse<List<Grade>>> grade();

    /**
     * 请求收益
     */
    @POST("Personalcenter/Profit")
    Observable<BaseResponse<Profit>> profit();

    /**
     * 排行榜
     */
    @POST("Home/band_list")
    Observable<BaseResponse<List<Rank>>> bandList(@Body RankRequest request);

    /**
     * 举报
     */
    @Multipart
    @POST("Report/add_report")
    Observable<BaseResponse<Object>> addReport(@PartMap Map<String, RequestBody> map);

    /**
     * 明细/收益
     */
    @POST("Personalcenter/user_money")
    Observable<BaseResponse<List<Earn>>> userMoney(@Body EarnRequest request);

    /**
     * 明细详情
     */
    @POST("Personalcenter/user_money_details")
    Observable<BaseResponse<Earn>> userMoneyDetails(@Body EarnDetailRequest request);

    /**
     * 通话记录
     */
    @POST("Personalcenter/call_list")
    Observable<BaseResponse<List<CallHistory>>> callList();

    /**
     * 个人中心：消息 数量
     */
    @POST("Personalcenter/message_index")
    Observable<BaseResponse<MessageIndex>> messageIndex();

    /**
     * 消息中心 消息列表
     */
    @POST("Personalcenter/message_list")
    Observable<BaseResponse<List<Notice>>> messageList();

    /**
     * 举报列表
     */
    @POST("Report/report_list")
    Observable<BaseResponse<List<Report>>> reportList();

    /**
     * 反馈
     */
    @POST("Userbehavior/seting_fankui")
    Observable<BaseResponse<Object>> feedBack(@Body FeedBackRequest request);

    /**
     * 设置
     */
    @POST("Userbehavior/seting_info_commit")
    Observable<BaseResponse<Object>> settingInfoSubmit(@Body SettingInfoRequest request);

    /**
     * 支付： 微信支付
     */
    @POST("pay/index")
    Observable<BaseResponse<WxPayIndex2>> payIndex2Wx(@Body PayIndex2Request request);

    /**
     * 支付
     */
    @POST("pay/index")
    Observable<BaseResponse<String>> payIndex2(@Body PayIndex2Request request);

    /**
     * 支付状态
     */
    @POST("Pay/pay_status")
    Observable<BaseResponse<PayStatus>> payStatus();

    /**
     * 支付首页
     */
    @POST("Personalcenter/pay_index")
    Observable<BaseResponse<PayIndex>> payIndex();

    /**
     * 附近主播
     */
    @POST("Home/near_user")
    Observable<BaseResponse<List<Anchor>>> nearUser();

    /**
     * 是否认证
     */
    @POST("Prove/api_is_prove")
    Observable<BaseResponse<Object>> isProve();

    /**
     * 上传认证
     */
    @Multipart
    @POST("Prove/api_prove")
    Observable<BaseResponse<Object>> prove(@PartMap Map<String, RequestBody> map);

    /**
     * 图片列表
     */
    @POST("Userbehavior/img_list")
    Observable<BaseResponse<List<Img>>> imgList(@Body ImgListRequest request);

    /**
     * 上传图片
     */
    @Multipart
    @POST("Userbehavior/img_upload")
    Observable<BaseResponse<Img>> imgUpload(@PartMap Map<String, RequestBody> map);

    /**
     * 删除图片
     */
    @POST("Userbehavior/img_delete")
    Observable<BaseResponse<Object>> imgDelete(@Body ImgDelRequest request);

    /**
     * 视频列表
     */
    @POST("Userbehavior/video_list")
    Observable<BaseResponse<List<MyVideo>>> videoList(@Body ImgListRequest request);

    /**
     * 上传视频
     */
    @Multipart
    @POST("Userbehavior/video_upload")
    Observable<BaseResponse<MyVideo>> videoUpload(@PartMap Map<String, RequestBody> map);

    /**
     * 删除视频
     */
    @POST("Userbehavior/video_delete")
    Observable<BaseResponse<Object>> videoDelete(@Body ImgDelRequest request);

    /**
     * 关注
     */
    @POST("Userbehavior/follow")
    Observable<BaseResponse<Object>> follow(@Body WuserinfoRequest request);

    /**
     * 黑名单
     */
    @POST("Userbehavior/wuser_black")
    Observable<BaseResponse<Object>> wuserBlack(@Body WuserinfoRequest request);

    /**
     * 领取奖励--获取分享内容
     */
    @POST("Share/share")
    Observable<BaseResponse<ShareContent>> share();

    /**
     * 领取奖励--首页好友信息
     */
    @POST("Share/index")
    Observable<BaseResponse<ShareIndex>> shareIndex();

    /**
     * 领取奖励--领取
     */
    @POST("Share/tixian")
    Observable<BaseResponse<Object>> shareTixian();

    /**
     * 领取奖励--提现状态
     */
    @POST("Share/tixian_status")
    Observable<BaseResponse<ShareTixian>> shareTiXianStatus();

    /**
     * 主播图片列表
     */
    @POST("Home/Wuser_img_list")
    Observable<BaseResponse<List<WuserImg>>> wuserImgList(@Body GiftRequest request);

    /**
     * 主播视频列表
     */
    @POST("Home/Wuser_video_list")
    Observable<BaseResponse<List<Video>>> wuserVideoList(@Body GiftRequest request);

    /**
     * 主播礼物列表
     */
    @POST("Home/Wuser_gift_list")
    Observable<BaseResponse<List<Gift>>> wuserGiftList(@Body GiftRequest request);

    /**
     * 首页轮播图
     */
    @POST("Home/banner")
    Observable<BaseResponse<List<Banner>>> banner();

    /**
     * 首页主播列表
     */
    @POST("Home/wuser_type")
    Observable<BaseResponse<List<Anchor>>> wuserType(@Body WuserTypeRequest request);

    /**
     * 主播列表
     */
    @POST("Home/wuser_list")
    Observable<BaseResponse<List<Anchor>>> wuserList(@Body WuserTypeRequest request);

    /**
     * 首页 主播列表标签
     */
    @POST("Home/wuser_list_name")
    Observable<BaseResponse<List<RecommendName>>> wuserListName();

    /**
     * 首页 推荐标签
     */
    @POST("Home/recommend_name")
    Observable<BaseResponse<List<RecommendName>>> recommendName();

    /**
     * 首页 推荐主播
     */
    @POST("Home/recommend")
    Observable<BaseResponse<List<Anchor>>> recommend(@Body RecommendRequest request);

    /**
     * 首页 排行榜
     */
    @POST("Home/band")
    Observable<BaseResponse<List<Band>>> band();

    /**
     * 搜索好友
     */
    @POST("Search/wuser_search")
    Observable<BaseResponse<List<Follow>>> search(@Body SearchRequest request);

    /**
     * 通话发起
     */
    @POST("Speek/call_faqi")
    Observable<BaseResponse<CallReq>> callFaQi(@Body CallFaQiReq request);

    /**
     * 接通电话
     */
    @POST("Speek/call_jietong")
    Observable<BaseResponse<CallReq>> callJieTong(@Body CallFaQiReq request);

    /**
     * 主播详情
     */
    @POST("Home/Wuserinfo")
    Observable<BaseResponse<Anchor>> wuserinfo(@Body WuserinfoRequest request);

    /**
     * 通话结束
     */
    @POST("Speek/active_callend")
    Observable<BaseResponse<Object>> activeCallEnd(@Body ActiveCallEndReq request);

    /**
     * 发送虚拟礼物
     */
    @POST("Speek/send_gift")
    Observable<BaseResponse<SendGift>> sendGift(@Body SendGiftReq request);

    /**
     * 用户送出虚拟礼物
     */
    @POST("Speek/im_send_gift")
    Observable<BaseResponse<Integer>> imSendGift(@Body ImSendGiftReq request);

    /**
     * 剩余金额
     */
    @POST("Speek/send_yu_money")
    Observable<BaseResponse<ShenYu>> sendYuMoney(@Body SendYuMoneyReq request);

    /**
     * IM 用户信息
     */
    @POST("Userbehavior/im_wuser_info")
    Observable<BaseResponse<Anchor>> imUserInfo(@Body WuserinfoRequest request);

    /**
     * 上传头像
     */
    @Multipart
    @POST("Userbehavior/head_img_upload")
    Observable<BaseResponse<String>> headImgUpload(@PartMap Map<String, RequestBody> map);

    /**
     * 我的关注
     */
    @POST("Personalcenter/my_follow")
    Observable<BaseResponse<List<Follow>>> myFollow();

    /**
     * 我的粉丝
     */
    @POST("Personalcenter/my_fans")
    Observable<BaseResponse<List<Follow>>> myFans();

}
