/*
 * Signs a user in with phone number and password in two stages. First a login request goes to the
 * app's own service through CommonBiz. If that returns code 1, the phone number and returned token
 * are used to log in to NimUIKit. Only when both stages succeed are the account, token and user
 * saved, a LoginEvent posted and the screen closed. One text watcher gates the login button on
 * both fields, and a sticky location event supplies the coordinates sent with the request.
 */
package com.evvirix.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.event.LocationEvent;
import com.evvirix.app.api.type.event.LoginEvent;
import com.evvirix.app.api.type.request.LoginRequest;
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
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * @desc    手机号登录
 */
public class PhoneLoginActivity extends BaseToolbarActivity {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Holds the pending NimUIKit login; onLoginDone clears it on success, failure and exception
     * alike.
     */
    private AbortableFuture<LoginInfo> loginRequestNim;
    /**
     * Stays "0" unless a LocationEvent arrives before login, in which case onLocationEvent
     * overwrites both values.
     */
    private String longitude = "0";
    private String latitude = "0";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected String getNewTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setNeedOnBus(true);
        initListener();
    }

    private void initListener() {
        // One watcher on both fields, so editing either re-checks both; a valid number with
        // password "12345" leaves the button off, "123456" turns it on, and " 12345 " stays off
        // because it is trimmed to five characters.
        MyTextWatcher watcher = new MyTextWatcher(() -> {
            if (VerifyUtil.isMobileNO(etPhone.getText().toString().trim())
                    && etPwd.getText().toString().trim().length() >= 6) {
                tvLogin.setEnabled(true);
                tvLogin.setBackgroundResource(R.drawable.shape_yellow);
            } else {
                tvLogin.setEnabled(false);
                tvLogin.setBackgroundResource(R.drawable.shape_line);
            }
        });

        etPhone.addTextChangedListener(watcher);
        etPwd.addTextChangedListener(watcher);
    }

    @OnClick(R.id.iv_see)
    public void see() {
        // Selected means the password is shown; each branch switches the input type, puts the
        // caret after the last character and flips the flag.
        if (ivSee.isSelected()) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable ea = etPwd.getText();
            Selection.setSelection(ea, ea.length());
            ivSee.setSelected(false);
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable ea = etPwd.getText();
            Selection.setSelection(ea, ea.length());
            ivSee.setSelected(true);
        }
    }

    @OnClick(R.id.tv_login)
    public void login() {
        // Same trimming as the watcher, so the values sent match the ones that enabled the button.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        showRunningDialog();

        LoginRequest request = new LoginRequest();
        request.setUserTel(phone);
        request.setPassword(pwd);
        request.setLongitude(longitude);
        request.setLatitude(latitude);
        // The registration id from CommonUtils goes with the login request.
        request.setJpush_id(CommonUtils.getRegistrationID(this));

        // startTask runs the CommonBiz login and hands back the response; any code other than 1
        // shows the server's message and stops before the second stage.
        startTask(CommonBiz.getInstance().login(request), response -> {
            if (response.code != 1) {
                ToastHelper.show(this, response.msg);
                return;
            }

            final String wuserTel = response.data.getWuserTel();
            final String yunToken = response.data.getYunToken();

            // 登录云信
            loginRequestNim = NimUIKit.login(new LoginInfo(wuserTel, yunToken), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    // Order on success: clear the pending login, set the DemoCache account, save
                    // account and token, confirm, store the user, notify listeners, then close.
                    onLoginDone();
                    DemoCache.setAccount(wuserTel);
                    saveLoginInfo(wuserTel, yunToken);
                    ToastHelper.show(PhoneLoginActivity.this, "登录成功");

                    User user = response.data;
                    CommonUtils.saveUser(PhoneLoginActivity.this, user);

                    // Posted before finish so subscribers learn of the login while this screen
                    // still exists.
                    EventBus.getDefault().post(new LoginEvent());

                    finish();
                }

                @Override
                public void onFailed(int code) {
                    onLoginDone();
                    // Codes 302 and 404 get the login_failed text; any other code is shown after
                    // the failure prefix, for example code 408 appears as the prefix followed by
                    // 408.
                    if (code == 302 || code == 404) {
                        ToastHelper.show(PhoneLoginActivity.this, R.string.login_failed);
                    } else {
                        ToastHelper.show(PhoneLoginActivity.this, "登录失败: " + code);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    ToastHelper.show(PhoneLoginActivity.this, R.string.login_exception);
                    onLoginDone();
                }
            });
        });
    }

    /**
     * Writes the NimUIKit account and token through Preferences; called only from onSuccess.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void onLoginDone() {
        loginRequestNim = null;
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    @OnClick(R.id.tv_register)
    public void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * Sticky, so the latest LocationEvent posted before this screen subscribed is still delivered;
     * runs on the main thread, like login, which reads the fields. A longitude of 116.4 is stored
     * as "116.4".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLocationEvent(LocationEvent event) {
        longitude = String.valueOf(event.longitude);
        latitude = String.valueOf(event.latitude);
    }
}
