// Stands in for the app's AVChatKit's AVChatActivity: the screen of an outgoing call, built in code. There is no
// media channel, camera or microphone: a dialled call is answered CONNECT_DELAY later and then only timed. The
// subclass's CallBack hears of each step; the call ends when mShenYuTime (seconds of paid time) runs out, with
// ChongZhiDialog offering a recharge (ChongZhiEvent).
package com.netease.nim.avchatkit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.event.ChongZhiDialog;
import com.netease.nim.avchatkit.event.ChongZhiEvent;
import com.netease.nim.avchatkit.ui.AVChatAudioUI;
import com.netease.nim.avchatkit.ui.AVChatVideoUI;
import com.netease.nim.avchatkit.ui.SendGift;
import com.netease.nim.avchatkit.ui.SendGiftView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class AVChatActivity extends AppCompatActivity {
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_DISPLAY_NAME = "KEY_DISPLAY_NAME";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final long CONNECT_DELAY = 1000;
    private static final int[] GIFTS = {R.mipmap.gift001, R.mipmap.gift002, R.mipmap.gift003, R.mipmap.gift004,
            R.mipmap.gift005, R.mipmap.gift006, R.mipmap.gift007, R.mipmap.gift008};

    /**
     * Set before onCreate.
     */
    protected CallBack mCallBack;
    /**
     * Set before onCreate: whether the gift button shows once the call is connected.
     */
    protected boolean mIsShowGift;
    /**
     * Paid call time left, in seconds; counted down while connected.
     */
    protected int mShenYuTime;
    protected AVChatAudioUI avChatAudioUI;
    protected AVChatVideoUI avChatVideoUI;
    protected String receiverId;
    /**
     * The AVChatType value of the call.
     */
    protected int state;

    private final Handler handler = new Handler();
    private TextView tvState;
    private Button btnGift;
    private SendGiftView giftView;
    private String callId;
    private int seconds;
    private boolean ended;

    public interface CallBack {
        /**
         * Before dialling; the subclass dials through the UI of type ("1" audio, "2" video).
         */
        void callFaQi(String imId, String type);

        void jieTong(String imId, String type, String callId);

        /**
         * endType "1": hung up, "2": paid time used up; money and time are both the call's length in seconds.
         */
        void activeCallend(String imId, String callId, String endType, String money, String time);

        /**
         * The user picked gift id (1 to 8) at time seconds into the call.
         */
        void sendGift(int id, String callId, String time);

        /**
         * At each full minute of the call, time being its length in seconds.
         */
        @Deprecated
        void sendYuMoney(String callId, String time);
    }

    public static Intent outgoingCall(Context context, String account, String displayName, int callType) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_DISPLAY_NAME, displayName);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiverId = getIntent().getStringExtra(KEY_ACCOUNT);
        state = getIntent().getIntExtra(KEY_CALL_TYPE, AVChatType.AUDIO.getValue());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra(KEY_DISPLAY_NAME));
        root.addView(name);
        tvState = new TextView(this);
        tvState.setText(state == AVChatType.VIDEO.getValue() ? "视频通话" : "语音通话");
        root.addView(tvState);
        giftView = new SendGiftView(this);
        root.addView(giftView);
        LinearLayout gifts = new LinearLayout(this);
        gifts.setVisibility(View.GONE);
        for (int i = 0; i < GIFTS.length; i++) {
            final int id = i + 1;
            ImageView gift = new ImageView(this);
            gift.setImageResource(GIFTS[i]);
            gift.setOnClickListener(v -> {
                gifts.setVisibility(View.GONE);
                mCallBack.sendGift(id, callId, String.valueOf(seconds));
            });
            gifts.addView(gift, new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(gifts, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout buttons = new LinearLayout(this);
        btnGift = new Button(this);
        btnGift.setText("礼物");
        btnGift.setVisibility(View.GONE);
        btnGift.setOnClickListener(v -> gifts.setVisibility(gifts.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        buttons.addView(btnGift);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> hangUp());
        buttons.addView(hangUp);
        root.addView(buttons);
        setContentView(root);

        avChatAudioUI = new AVChatAudioUI(this);
        avChatVideoUI = new AVChatVideoUI(this);
        mCallBack.callFaQi(receiverId, String.valueOf(state));
    }

    /**
     * Through the UIs: rings the account, which answers CONNECT_DELAY later, unless the call has ended.
     */
    public void dial(String account) {
        if (!ended) {
            tvState.setText("正在呼叫…");
            handler.postDelayed(this::connected, CONNECT_DELAY);
        }
    }

    /**
     * Through the UIs and the hang-up button: ends the call and closes the screen.
     */
    public void hangUp() {
        end("1");
        finish();
    }

    /**
     * Through the UIs: shows a sent or received gift.
     */
    public void showGift(SendGift gift) {
        giftView.setData(gift.getName(), gift.getGift().getGift_name(), gift.getGift().getId(), gift.getNum());
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        giftView.onDestroy();
        super.onDestroy();
    }

    private void connected() {
        callId = String.valueOf(System.currentTimeMillis());
        mCallBack.jieTong(receiverId, String.valueOf(state), callId);
        btnGift.setVisibility(mIsShowGift ? View.VISIBLE : View.GONE);
        tick();
    }

    // Runs each second of the call: shows its length and ends it once the paid time is used up.
    private void tick() {
        tvState.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        if (mShenYuTime <= 0) {
            end("2");
            ChongZhiDialog dialog = new ChongZhiDialog(this).builder()
                    .setMsg("通话时间已用完，请充值")
                    .setPositiveButton("去充值", v -> EventBus.getDefault().post(new ChongZhiEvent()))
                    .setNegativeButton("", null);
            dialog.setOnDismissListener(d -> finish());
            dialog.show();
            return;
        }
        if (seconds > 0 && seconds % 60 == 0) {
            mCallBack.sendYuMoney(callId, String.valueOf(seconds));
        }
        handler.postDelayed(() -> {
            mShenYuTime--;
            seconds++;
            tick();
        }, 1000);
    }

    private void end(String endType) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        if (callId != null) {
            mCallBack.activeCallend(receiverId, callId, endType, String.valueOf(seconds), String.valueOf(seconds));
        }
    }
}
