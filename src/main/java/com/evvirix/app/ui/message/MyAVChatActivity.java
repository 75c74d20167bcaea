/*
 * Adds backend requests and gift handling to the audio/video call screen it extends. A CallBack is
 * installed whose methods send call-start, answer, hang-up, gift and remaining-balance requests
 * through CommonBiz. Each request runs on an IO thread and is observed on the main thread. Results
 * go to the inherited audio or video UI and to the shared mShenYuTime field. A gift flag is read
 * from stored config before the superclass is set up. The activity also listens on EventBus for
 * gift events from elsewhere, from onCreate until onDestroy.
 */
package com.evvirix.app.ui.message;

import android.os.Bundle;

import com.google.gson.Gson;
import com.evvirix.app.R;
import com.evvirix.app.api.type.event.SendGiftEvent;
import com.evvirix.app.api.type.request.ActiveCallEndReq;
import com.evvirix.app.api.type.request.CallFaQiReq;
import com.evvirix.app.api.type.request.SendGiftReq;
import com.evvirix.app.api.type.request.SendYuMoneyReq;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.util.RxUtils;
import com.evvirix.app.widget.SendGiftDialog;
import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.avchatkit.constant.CallStateEnum;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nim.avchatkit.ui.SendGift;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAVChatActivity extends AVChatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The callback is assigned before super.onCreate, so it is already set when the
        // superclass's onCreate runs.
        mCallBack = new CallBack() {
            @Override
            public void callFaQi(String imId, String type) {
                CallFaQiReq request = new CallFaQiReq();
                request.setImId(imId);
                request.setCallType(type);
                // On code 1 the remaining time from the response is stored and ringing starts.
                // Type "1" dials through the audio UI and "2" through the video UI; any other type
                // only stores the time. Any other code shows the server message and closes the
                // screen.
                CommonBiz.getInstance().callFaQi(request).compose(RxUtils.ioToMainTread()).subscribe(callFaQi -> {
                    // Returning early when avChatAudioUI is null keeps the response from touching
                    // a UI field that is not set.
                    if (avChatAudioUI == null) {
                        return;
                    }
                    if (1 == callFaQi.code) {
                        mShenYuTime = callFaQi.data.getTime();
                        if ("1".equals(type)) {
                            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
                            avChatAudioUI.doOutGoingCall(receiverId);
                        } else if ("2".equals(type)) {
                            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
                            avChatVideoUI.doOutgoingCall(receiverId);
                        }
                    } else {
                        ToastHelper.show(MyAVChatActivity.this, callFaQi.msg);
                        MyAVChatActivity.this.finish();
                    }
                }, throwable -> {
                    if (avChatAudioUI == null) {
                        return;
                    }
                    ToastHelper.show(MyAVChatActivity.this, throwable.getMessage());
                });
            }

            @Override
            public void jieTong(String imId, String type, String callId) {
                CallFaQiReq request = new CallFaQiReq();
                request.setImId(imId);
                request.setCallType(type);
                request.setCallId(callId);
                // The result is not used, and a failure of this request goes unreported.
                CommonBiz.getInstance().callJieTong(request).compose(RxUtils.ioToMainTread()).subscribe(response -> {
                }, Throwable::printStackTrace);
            }

            @Override
            public void activeCallend(String imId, String callId, String endType, String money, String time) {
                ActiveCallEndReq request = new ActiveCallEndReq();
                request.setCall_id(callId);
                request.setCall_time(money);
                request.setIm_id(imId);
                request.setEnd_type(endType);
                // As with jieTong, a failure goes unreported.
                CommonBiz.getInstance().activeCallEnd(request).compose(RxUtils.ioToMainTread()).subscribe(response -> {
                }, Throwable::printStackTrace);
            }

            @Override
            public void sendGift(int id, String callId, String time) {
                // The icon and name are resolved before the dialog is built; ids outside 1 to 8
                // fall back to defaults in both helpers.
                final int resId = getResid(id);
                new SendGiftDialog(MyAVChatActivity.this).builder()
                        .setMsg(getGiftName(id))
                        .setIconResId(resId)
                        .setPositiveButton("马上赠送", v -> {
                            SendGiftReq request = new SendGiftReq();
                            request.setCall_id(callId);
                            request.setId(String.valueOf(id));
                            request.setCall_time(time);
                            CommonBiz.getInstance().sendGift(request).compose(RxUtils.ioToMainTread()).subscribe(gift -> {
                                if (avChatAudioUI == null) {
                                    return;
                                }
                                // The server message is shown on success and failure alike.
                                ToastHelper.show(MyAVChatActivity.this, gift.msg);
                                if (1 == gift.code) {
                                    // Any state other than AUDIO routes the gift result to the
                                    // video UI.
                                    if (state == CallStateEnum.AUDIO.getValue()) {
                                        avChatAudioUI.sendGiftSuc(gift.data);
                                    } else {
                                        avChatVideoUI.sendGiftSuc(gift.data);
                                    }
                                    // After a successful gift, the remaining time is replaced by
                                    // the value the server returns.
                                    mShenYuTime = gift.data.getTime();
                                }
                            }, throwable -> {
                                if (avChatAudioUI == null) {
                                    return;
                                }
                                ToastHelper.show(MyAVChatActivity.this, throwable.getMessage());
                            });
                        })
                        .setNegativeButton("", null)
                        .show();
            }

            @Override
            @Deprecated
            public void sendYuMoney(String callId, String time) {
                SendYuMoneyReq request = new SendYuMoneyReq();
                request.setCall_id(callId);
                request.setCall_time(time);
                CommonBiz.getInstance().sendYuMoney(request).compose(RxUtils.ioToMainTread()).subscribe(shenYu -> {
                    if (avChatAudioUI == null) {
                        return;
                    }
                    // A remaining time of zero or less hangs up both the audio and the video UI.
                    if (0 >= shenYu.data.getTime()) {
                        avChatAudioUI.doHangUp();
                        avChatVideoUI.doHangUp();
                    }
                }, Throwable::printStackTrace);
            }
        };

        String wuser_status = ConfigHelper.getString(this, "user_wuser_status");
        String wuser_tel = ConfigHelper.getString(this, "wuser_tel");
        // The gift UI is hidden when the stored status is "1" or the stored phone equals the fixed
        // number; in every other case it is shown.
        if ("1".equals(wuser_status) || "19900000000".equals(wuser_tel)) {
            mIsShowGift = false;
        } else {
            mIsShowGift = true;
        }
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate and is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(SendGiftEvent event) {
        try {
            // The event's JSON is parsed into SendGift and routed by state, as in sendGift's
            // success path. Any exception, including malformed JSON, is swallowed, so a bad event
            // changes nothing.
            SendGift data = new Gson().fromJson(event.mJson, SendGift.class);
            if (state == CallStateEnum.AUDIO.getValue()) {
                avChatAudioUI.sendGiftSuc(data);
            } else {
                avChatVideoUI.sendGiftSuc(data);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps gift ids 1 to 8 to display names; any other id returns the initial default string
     * unchanged.
     */
    final String getGiftName(int giftId) {
        String name = "fuck";
        switch (giftId) {
            case 1:
                name = "许愿气球";
                break;
            case 2:
                name = "面具";
                break;
            case 3:
                name = "陪你嗨";
                break;
            case 4:
                name = "爱情玫瑰";
                break;
            case 5:
                name = "买买买";
                break;
            case 6:
                name = "带你一起飞";
                break;
            case 7:
                name = "求婚钻戒";
                break;
            case 8:
                name = "在一起";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Maps gift ids 1 to 8 to icon resources; other ids keep gift001, so getResid(9) gives the
     * same icon as getResid(1).
     */
    final int getResid(int giftId) {
        int resId = R.mipmap.gift001;
        switch (giftId) {
            case 1:
                resId = R.mipmap.gift001;
                break;
            case 2:
                resId = R.mipmap.gift002;
                break;
            case 3:
                resId = R.mipmap.gift003;
                break;
            case 4:
                resId = R.mipmap.gift004;
                break;
            case 5:
                resId = R.mipmap.gift005;
                break;
            case 6:
                resId = R.mipmap.gift006;
                break;
            case 7:
                resId = R.mipmap.gift007;
                break;
            case 8:
                resId = R.mipmap.gift008;
                break;
            default:
                break;
        }
        return resId;
    }
}
