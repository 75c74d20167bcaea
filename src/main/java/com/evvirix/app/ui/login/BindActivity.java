/*
 * Enables the submit button only for a valid number and a non-empty code. It sends an SMS code
 * behind a 90-second resend lockout, then submits the WeChat openId with the phone, the code, the
 * push registration id and the latest location. A successful bind reply is followed by an IM login
 * that uses the phone number as the account and the returned yunToken. Only when that login
 * succeeds are the account, token and user stored, a LoginEvent posted and the screen closed.
 * Location arrives separately through a sticky event and stays "0" until then.
 */
package com.evvirix.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.event.LocationEvent;
import com.evvirix.app.api.type.event.LoginEvent;
import com.evvirix.app.api.type.request.BdingReq;
import com.evvirix.app.api.type.request.SmsRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.util.VerifyUtil;
import com.evvirix.app.widget.ClearEditText;
import com.evvirix.app.widget.MyTextWatcher;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号: a WeChat account that the server does not know yet is bound to a phone checked by
 * SMS, and then logged in as with the phone login.
 */
public class BindActivity extends BaseToolbarActivity {

    /**
     * Seconds shown on the countdown; the interval emits MAX_COUNT_TIME + 1 ticks, so both 90 and
     * 0 are shown.
     */
    private static final long MAX_COUNT_TIME = 90;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.tv_ver_code)
    TextView tvVerCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Sent unchanged with the bind request, so a bind made before any LocationEvent reports 0 for
     * both.
     */
    private String longitude = "0";
    private String latitude = "0";

    public static Intent newIntent(Context context, String openId) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("openId", openId);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind;
    }

    @Override
    protected String getNewTitle() {
        return "绑定手机号";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setNeedOnBus(true);
        // One watcher serves both fields, so a change in either re-checks the pair: an 11-digit
        // number starting with 13 plus the code "1234" enables submit, and clearing the code
        // disables it again.
        MyTextWatcher watcher = new MyTextWatcher(() -> {
            boolean enabled = VerifyUtil.isMobileNO(etPhone.getText().toString().trim())
                    && etVerCode.getText().toString().trim().length() != 0;
            tvSubmit.setEnabled(enabled);
            tvSubmit.setBackgroundResource(enabled ? R.drawable.shape_yellow : R.drawable.shape_line);
        });
        etPhone.addTextChangedListener(watcher);
        etVerCode.addTextChangedListener(watcher);
    }

    @OnClick(R.id.tv_ver_code)
    public void verCode() {
        String phone = etPhone.getText().toString().trim();
        if (!VerifyUtil.isMobileNO(phone)) {
            ToastHelper.show(this, "请输入正确的手机号码");
            return;
        }
        // The button is disabled before the request goes out and stays disabled for the whole
        // countdown, whatever the SMS reply says.
        tvVerCode.setEnabled(false);
        tvVerCode.setBackgroundResource(R.drawable.shape_line);
        SmsRequest request = new SmsRequest();
        request.setUserTel(phone);
        startTask(CommonBiz.getInstance().duanxin(request), response -> ToastHelper.show(this, response.msg));

        // Counts 90..0 once a second; at 0 the button can send again.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(MAX_COUNT_TIME + 1)
                .map(aLong -> MAX_COUNT_TIME - aLong)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    // Ticks 0..90 map to 90..0. The first tick fires at once and shows "90 秒", and
                    // the 91st, after 90 seconds, reaches 0 and restores the button. Because the
                    // countdown is tied to the lifecycle, it stops if the screen goes away, and it
                    // is moved to the main thread because it changes views.
                    if (left == 0) {
                        tvVerCode.setEnabled(true);
                        tvVerCode.setText(R.string.get_ver_code);
                        tvVerCode.setBackgroundResource(R.drawable.shape_yellow);
                    } else {
                        tvVerCode.setText(left + " 秒");
                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        showRunningDialog();
        BdingReq request = new BdingReq();
        request.setOpenid(getIntent().getStringExtra("openId"));
        request.setUserTel(etPhone.getText().toString().trim());
        request.setCode(etVerCode.getText().toString().trim());
        request.setJpush_id(CommonUtils.getRegistrationID(this));
        request.setLongitude(longitude);
        request.setLatitude(latitude);

        startTask(CommonBiz.getInstance().bdingTell(request), response -> {
            // Any code other than 1 is a failed bind and only shows the server's message.
            if (response.code != 1) {
                ToastHelper.show(this, response.msg);
                return;
            }
            User user = response.data;
            // The phone number serves as the IM account id, and yunToken as its token.
            final String wuserTel = user.getWuserTel();
            final String yunToken = user.getYunToken();
            // The same IM login and storage as PhoneLoginActivity.
            NimUIKit.login(new LoginInfo(wuserTel, yunToken), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    // Stored only after the IM login succeeds, so a failed IM login saves nothing
                    // and keeps the screen open.
                    DemoCache.setAccount(wuserTel);
                    Preferences.saveUserAccount(wuserTel);
                    Preferences.saveUserToken(yunToken);
                    ToastHelper.show(BindActivity.this, "登录成功");
                    CommonUtils.saveUser(BindActivity.this, user);
                    EventBus.getDefault().post(new LoginEvent());
                    finish();
                }

                @Override
                public void onFailed(int code) {
                    // Codes 302 and 404 get the localized login_failed text; any other code is
                    // shown raw after the prefix.
                    if (code == 302 || code == 404) {
                        ToastHelper.show(BindActivity.this, R.string.login_failed);
                    } else {
                        ToastHelper.show(BindActivity.this, "登录失败: " + code);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    ToastHelper.show(BindActivity.this, R.string.login_exception);
                }
            });
        });
    }

    /**
     * Sticky, so the last location posted before this screen subscribed is still delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLocationEvent(LocationEvent event) {
        longitude = String.valueOf(event.longitude);
        latitude = String.valueOf(event.latitude);
    }
}
