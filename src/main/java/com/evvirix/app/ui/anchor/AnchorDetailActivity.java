/*
 * Shows one host's profile, loaded from the server by user id or by IM id, and offers chat, voice
 * and video calls, follow, blacklist and report actions. initView reads the intent extras, wires
 * the banner and three horizontal lists to empty adapters, then calls loadData. The response is
 * stored in mAnchor and drawn by processDetailView. Every click handler reads mAnchor, so until
 * the response arrives most actions do nothing. Follow and blacklist send their own requests and
 * update the icon or the stored flag from the reply.
 */
package com.evvirix.app.ui.anchor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.adapter.AnchorGiftAdapter;
import com.evvirix.app.adapter.AnchorPhotoAdapter;
import com.evvirix.app.adapter.AnchorVideoAdapter;
import com.evvirix.app.adapter.GlideImageLoader;
import com.evvirix.app.api.type.Anchor;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.WuserinfoRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseActivity;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.util.CommonUtils;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播详情
 */
public class AnchorDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_banner_video)
    ImageView ivBannerVideo;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_wuser_num)
    TextView tvWuserNum;
    @BindView(R.id.wuser_id)
    TextView tvWuserId;
    @BindView(R.id.tv_description)
    TextView tvDesc;
    @BindView(R.id.layout_wuser_status)
    LinearLayout layoutWuserStatus;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.layout_gift)
    LinearLayout layoutGift;
    @BindView(R.id.layout_gift_large)
    LinearLayout layoutGiftLarge;
    @BindView(R.id.layout_rv_video)
    LinearLayout layoutRvVideo;
    @BindView(R.id.layout_photo)
    LinearLayout layoutPhoto;
    @BindView(R.id.layout_video_phone_large)
    LinearLayout layoutVideoPhoneLarge;
    @BindView(R.id.layout_chat)
    LinearLayout layoutChat;
    @BindView(R.id.layout_video)
    LinearLayout layoutVideo;
    @BindView(R.id.layout_voice)
    LinearLayout layoutVoice;
    @BindView(R.id.tv_tong_rule)
    TextView tvTongRule;
    @BindView(R.id.tv_yu_rule)
    TextView tvYuRule;
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.layout_bottom_shenhe)
    View layout_bottom_shenhe;
    @BindView(R.id.tv_jietong)
    TextView tvJieTong;
    /**
     * The adapters start with no data; processDetailView fills them once the profile arrives, so
     * they must exist before loadData runs.
     */
    private AnchorGiftAdapter mGiftAdapter;
    private AnchorVideoAdapter mAnchorVideoAdapter;
    private AnchorPhotoAdapter mAnchorPhotoAdapter;
    /**
     * Filled from the "id" extra; when it is non-empty it takes precedence over mImId in loadData.
     */
    private String mWuserId;
    /**
     * Null until the profile request returns; handlers that need it check for null and return
     * quietly.
     */
    private Anchor mAnchor;

    /**
     * Builds an intent that makes the screen look the host up by user id.
     */
    public static Intent newIntent(Context packageContext, String wuserId) {
        Intent intent = new Intent(packageContext, AnchorDetailActivity.class);
        intent.putExtra("id", wuserId);
        return intent;
    }

    /**
     * Builds an intent that makes the screen look the host up by IM id; loadData then calls
     * imUserInfo instead of wuserinfo.
     */
    public static Intent newIntentImId(Context packageContext, String imId) {
        Intent intent = new Intent(packageContext, AnchorDetailActivity.class);
        intent.putExtra("id1", imId);
        return intent;
    }
    /**
     * Used only when no user id was passed.
     */
    private String mImId;

    @Override
    protected int getLayoutResID() {
        // Window features are requested here because Android rejects requestWindowFeature once
        // content has been added, and this method runs when the layout id is wanted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_anchor_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWuserId = getIntent().getStringExtra("id");
        mImId = getIntent().getStringExtra("id1");
        // A stored "version_check" of "1" swaps the normal bottom bar for layout_bottom_shenhe,
        // whose click goes to voice(); any other value, including a missing one, keeps the normal
        // bar.
        if("1".equals(ConfigHelper.getString(this,"version_check"))) {
            layout_bottom_shenhe.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
        }else{
            layout_bottom_shenhe.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
        }
        // All three action buttons start unselected; processDetailView selects them only when the
        // profile allows that action.
        layoutChat.setSelected(false);
        layoutVideo.setSelected(false);
        layoutVoice.setSelected(false);
        // The views are set up before loadData so the response callback finds its listeners and
        // adapters ready.
        initBanner();
        initGift();
        initAnchorVideo();
        initAnchorPhoto();
        loadData();
    }

    private void initBanner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner is filled from getImg() in the same order, so position indexes that
                // list directly; image type 1 entries play as video.
                Anchor.ImgBean imgBean = mAnchor.getImg().get(position);
                if (1 == imgBean.getImgType()) {
                    CommonUtils.startNeVideo(AnchorDetailActivity.this, imgBean.getVideoSrc());
                } else {
                    List<Anchor.ImgBean> img = mAnchor.getImg();
                    List<String> list = new ArrayList<>();
                    // The index counts pictures only, for example entries [picture A, video,
                    // picture B] with B clicked give list [A, B] and index 1.
                    int index = 0;
                    for (Anchor.ImgBean imgBean1 : img) {
                        if (1 != imgBean1.getImgType()) {
                            if (imgBean1 == imgBean) {
                                index = list.size();
                            }
                            list.add(CommonUtils.getFullPic(imgBean1.getImgSrc()));
                        }
                    }
                    // The banner holds videos and pictures, but the viewer gets pictures only, so
                    // it opens at the clicked picture's index among the pictures.
                    startActivity(ImgBannerActivity.newIntent(AnchorDetailActivity.this, list, index));
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play icon overlay is shown only while the current page is a video entry; the
                // null checks guard against callbacks after the views are gone.
                if (1 == mAnchor.getImg().get(position).getImgType()) {
                    if (ivBannerVideo != null) {
                        ivBannerVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivBannerVideo != null) {
                        ivBannerVideo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initGift() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGift.setLayoutManager(linearLayoutManager);
        mGiftAdapter = new AnchorGiftAdapter(null);
        rvGift.setAdapter(mGiftAdapter);
        // On ACTION_UP, a touch on the gift list is passed on as a click on layoutGift, which
        // opens the gift page. Returning false lets the RecyclerView still scroll. The click also
        // fires when a drag ends.
        rvGift.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    layoutGift.performClick();
                }
                return false;
            }
        });
    }

    private void initAnchorVideo() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideo.setLayoutManager(linearLayoutManager);
        mAnchorVideoAdapter = new AnchorVideoAdapter(null);
        rvVideo.setAdapter(mAnchorVideoAdapter);
        // Same forwarding as the gift list: lifting a finger on the video list clicks
        // layoutRvVideo.
        rvVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    layoutRvVideo.performClick();
                }
                return false;
            }
        });
    }

    private void initAnchorPhoto() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);
        mAnchorPhotoAdapter = new AnchorPhotoAdapter(null);
        rvPhoto.setAdapter(mAnchorPhotoAdapter);
        // Same forwarding: lifting a finger on the photo list clicks layoutPhoto, which opens the
        // picture viewer.
        rvPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    layoutPhoto.performClick();
                }
                return false;
            }
        });
    }

    private void loadData() {
        showRunningDialog();
        WuserinfoRequest wuserinfoRequest = new WuserinfoRequest();
        // A null or empty user id falls through to the IM id lookup; both branches hand the reply
        // to processDetailView.
        if (!TextUtils.isEmpty(mWuserId)) {
            wuserinfoRequest.setWuserId(mWuserId);
            startTask(CommonBiz.getInstance().wuserinfo(wuserinfoRequest), new Consumer() {
                @Override
                public void accept(Object baseResponse) throws Exception {
                    BaseResponse response = (BaseResponse) baseResponse;
                    processDetailView(response);
                }
            });
        } else {
            wuserinfoRequest.setImId(mImId);
            startTask(CommonBiz.getInstance().imUserInfo(wuserinfoRequest), new Consumer() {
                @Override
                public void accept(Object baseResponse) throws Exception {
                    BaseResponse response = (BaseResponse) baseResponse;
                    processDetailView(response);
                }
            });
        }
    }

    private void processDetailView(BaseResponse<Anchor> response) {
        mAnchor = response.data;
        // Every img entry goes into the banner, videos included, so banner positions line up with
        // getImg() indexes for the click and page listeners.
        List<String> list = new ArrayList<>();
        for (Anchor.ImgBean imgBean : mAnchor.getImg()) {
            list.add(CommonUtils.getFullPic(imgBean.getImgSrc()));
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
        // Only status values 1, 2 and 3 change the badge background; any other value keeps the
        // layout's default while the text is still set from getLineStatusName.
        if (mAnchor.getLineStatus() == 1) {
            tvStatus.setBackgroundResource(R.drawable.shape_yellow_rectangle);
        }
        if (mAnchor.getLineStatus() == 2) {
            tvStatus.setBackgroundResource(R.drawable.shape_gray_rectangle);
        }
        if (mAnchor.getLineStatus() == 3) {
            tvStatus.setBackgroundResource(R.drawable.shape_red_rectangle);
        }
        tvStatus.setText(CommonUtils.getLineStatusName(mAnchor.getLineStatus()));
        tvName.setText(mAnchor.getWuserName());
        ivGrade.setImageResource(CommonUtils.getRecommendGradeRes(mAnchor.getWuserGrade()));
        tvAge.setText(String.valueOf(mAnchor.getAge()));
        tvWuserNum.setText(String.valueOf(mAnchor.getWuserNum()));
        tvWuserId.setText("ID:" + mAnchor.getWuserId());
        tvDesc.setText(mAnchor.getDescription());
        // Follow values other than 0, 1 and 2 leave the layout's default icon in place.
        if (mAnchor.getFansIsStatus() == 0) {
            ivFollow.setImageResource(R.mipmap.ic_follow_she);
        } else if (1 == mAnchor.getFansIsStatus()) {
            ivFollow.setImageResource(R.mipmap.ic_has_follow);
        } else if (2 == mAnchor.getFansIsStatus()) {
            ivFollow.setImageResource(R.mipmap.ic_fh);
        }
        // A sex value of 1 shows the girl icon; every other value shows the boy icon.
        ivSex.setImageResource((mAnchor.getWuserSex() == 1) ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        Anchor.InfoBean infoBean = mAnchor.getInfos();
        // The city row is written only when infos is present, for example a city of X and a juli
        // of 3 gives "X  3km".
        if (infoBean != null) {
            tvCity.setText(infoBean.getCity() + "  " + infoBean.getJuli() + "km");
        }
        // The gift section and its divider are only ever made visible here, so an empty gift list
        // keeps whatever visibility the layout gives them.
        if (!CommonUtils.isEmpty(mAnchor.getGift())) {
            viewLine1.setVisibility(View.VISIBLE);
            layoutGiftLarge.setVisibility(View.VISIBLE);
            mGiftAdapter.setNewData(mAnchor.getGift());
        }
        // The shared video/photo block appears when either list has items, and each title and list
        // inside it is shown only for its own non-empty list.
        if (!CommonUtils.isEmpty(mAnchor.getVideo()) || !CommonUtils.isEmpty(mAnchor.getIssue())) {
            viewLine2.setVisibility(View.VISIBLE);
            layoutVideoPhoneLarge.setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmpty(mAnchor.getVideo())) {
                tvVideoTitle.setVisibility(View.VISIBLE);
                layoutRvVideo.setVisibility(View.VISIBLE);
                mAnchorVideoAdapter.setNewData(mAnchor.getVideo());
            }
            if (!CommonUtils.isEmpty(mAnchor.getIssue())) {
                tvPhotoTitle.setVisibility(View.VISIBLE);
                layoutPhoto.setVisibility(View.VISIBLE);
                mAnchorPhotoAdapter.setNewData(mAnchor.getIssue());
            }
        }
        // Chat is marked selected under the same condition chat() needs to open a session,
        // tongStatus being false.
        if(!mAnchor.isTongStatus()){
            layoutChat.setSelected(true);
        }
        // A call status of 1 selects both call buttons, the same condition voice() and video()
        // check before dialing.
        if(1 == mAnchor.getCallStatus()){
            layoutVideo.setSelected(true);
            layoutVoice.setSelected(true);
        }
        //粉丝数
        tvFollow.setText(String.valueOf(mAnchor.getFollowNum()));
        // A host status of 1 shows the rate rows, each value followed by the unit text; any other
        // value hides the whole row.
        if(1 == mAnchor.getWuserStatus()){
            layoutWuserStatus.setVisibility(View.VISIBLE);
            tvTongRule.setText(mAnchor.getTongRule() + "聊币分钟");
            tvYuRule.setText(mAnchor.getYuRule()+"聊币分钟");
        }else{
            layoutWuserStatus.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * The login check comes first, so a logged-out user is sent to login even before the profile
     * has loaded.
     */
    @OnClick(R.id.layout_chat)
    public void chat() {
        if (!CommonBiz.getInstance().isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if(mAnchor==null|| mAnchor.isTongStatus()){
            return;
        }
        SessionHelper.startP2PSession(this, mAnchor.getWuserImId());
    }

    /**
     * Bound to both the voice button and the alternate bottom bar, so either one starts an audio
     * call.
     */
    @OnClick({R.id.layout_bottom_shenhe, R.id.layout_voice})
    public void voice() {
        if (!CommonBiz.getInstance().isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if(mAnchor==null|| 1!= mAnchor.getCallStatus()){
            return;
        }
        // The call goes to the host's IM id, with the display name looked up from that same id,
        // and the audio type value from AVChatType.
        AVChatKit.outgoingCall(AnchorDetailActivity.this, mAnchor.getWuserImId(),
                UserInfoHelper.getUserDisplayName(mAnchor.getWuserImId()), AVChatType.AUDIO.getValue(), 1);
    }

    @OnClick(R.id.layout_video)
    public void video() {
        if (!CommonBiz.getInstance().isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if(mAnchor==null|| 1!= mAnchor.getCallStatus()){
            return;
        }
        // Same as voice() but with the video call type.
        AVChatKit.outgoingCall(AnchorDetailActivity.this, mAnchor.getWuserImId(),
                UserInfoHelper.getUserDisplayName(mAnchor.getWuserImId()), AVChatType.VIDEO.getValue(), 1);
    }

    /**
     * The server toggles the follow state, and this handler treats the reply code as the new state
     * rather than as a success flag. A code outside 0 to 2 leaves the icon as it was, while the
     * reply message is always shown.
     */
    @OnClick(R.id.iv_follow)
    public void follow() {
        if (mAnchor == null) {
            return;
        }
        showRunningDialog(R.string.committing);
        WuserinfoRequest wuserinfoRequest = new WuserinfoRequest();
        // String concatenation turns the numeric user id into the string the request takes.
        wuserinfoRequest.setWuserId("" + mAnchor.getWuserId());
        startTask(CommonBiz.getInstance().follow(wuserinfoRequest), new Consumer() {
            @Override
            public void accept(Object baseResponse) throws Exception {
                BaseResponse response = (BaseResponse) baseResponse;
                //0未关注  1已关注  2互相关注
                if (response.code == 0) {
                    ivFollow.setImageResource(R.mipmap.ic_follow_she);
                } else if (1 == response.code) {
                    ivFollow.setImageResource(R.mipmap.ic_has_follow);
                } else if (2 == response.code) {
                    ivFollow.setImageResource(R.mipmap.ic_fh);
                }
                ToastHelper.show(AnchorDetailActivity.this, response.msg);
            }
        });
    }

    @OnClick(R.id.layout_photo)
    public void photo() {
        if (mAnchor == null) {
            return;
        }
        // Only the issue pictures are passed to the viewer, and it always opens at the first one,
        // whichever thumbnail was touched.
        List<Anchor.IssueBean> issue = mAnchor.getIssue();
        List<String> list = new ArrayList<>();
        for (Anchor.IssueBean imgBean : issue) {
            list.add(CommonUtils.getFullPic(imgBean.getImgSrc()));
        }
        startActivity(ImgBannerActivity.newIntent(this, list, 0));
    }

    @OnClick(R.id.layout_rv_video)
    public void rvVideo() {
        if (mAnchor == null) {
            return;
        }
        // Opens the host's full video list, keyed by user id.
        startActivity(VideoActivity.newIntent(this, "" + mAnchor.getWuserId()));
    }

    @OnClick(R.id.layout_gift)
    public void gift() {
        if (mAnchor == null) {
            return;
        }
        // Opens the host's gift page, keyed by user id.
        startActivity(GiftActivity.newIntent(this, "" + mAnchor.getWuserId()));
    }

    @OnClick(R.id.iv_report)
    public void report() {
        showReportDialog();
    }

    /**
     * Builds a bottom sheet with report, blacklist and cancel options, recreated on each tap of
     * the report icon.
     */
    private void showReportDialog() {
        View rootView = getLayoutInflater().inflate(R.layout.dialog_report, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height, with x at 0 and width matching the parent, places
        // the dialog against the bottom edge of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes to the dialog's window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        rootView.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the null check, so a tap while the profile is
                // still loading just closes it.
                dialog.dismiss();
                if (mAnchor == null) {
                    return;
                }
                startActivity(ReportActivity.newIntent(AnchorDetailActivity.this, "" + mAnchor.getWuserId()));
            }
        });
        TextView tvBlackList = (TextView) rootView.findViewById(R.id.tv_black_list);
        if (mAnchor != null) {
            // The label is read from blackStatus when the sheet is built: 0 shows the add text,
            // any other value shows the remove text. Before the profile loads it keeps the
            // layout's text.
            tvBlackList.setText(mAnchor.getBlackStatus() == 0 ? "加入黑名单" : "移出黑名单");
        }
        tvBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mAnchor == null) {
                    return;
                }
                showRunningDialog(R.string.committing);
                WuserinfoRequest wuserinfoRequest = new WuserinfoRequest();
                wuserinfoRequest.setWuserId("" + mAnchor.getWuserId());
                startTask(CommonBiz.getInstance().wuserBlack(wuserinfoRequest), new Consumer() {
                    @Override
                    public void accept(Object baseResponse) throws Exception {
                        BaseResponse response = (BaseResponse) baseResponse;
                        ToastHelper.show(AnchorDetailActivity.this, response.msg);
                        // Only a reply code of 1 flips the local blackStatus between 0 and 1, so
                        // the next sheet shows the opposite label without reloading the profile;
                        // other codes just show the message.
                        if (1 == response.code) {
                            mAnchor.setBlackStatus(mAnchor.getBlackStatus() == 0 ? 1 : 0);
                        }
                    }
                });
            }
        });
        // Cancel only closes the sheet; tapping outside it does the same because of
        // setCanceledOnTouchOutside.
        rootView.findViewById(R.id.tv_to_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
