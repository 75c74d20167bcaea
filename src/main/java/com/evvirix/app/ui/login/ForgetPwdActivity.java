/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types the code and
 * a new password, and submits them through updatePwd. A validation lambda shared by all three
 * fields enables submit only while the inputs pass, and a click stream on the code button checks
 * the phone, sends the SMS request and runs a countdown on the button. The countdown chain is
 * subscribed in initView and disposed in onDestroy.
 */
package com.evvirix.app.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evvirix.app.R;
import com.evvirix.app.api.type.request.SmsRequest;
import com.evvirix.app.api.type.request.UpdatePwdRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.util.VerifyUtil;
import com.evvirix.app.widget.ClearEditText;
import com.evvirix.app.widget.MyTextWatcher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseToolbarActivity {

    /**
     * Countdown length in seconds, also used as the number of interval ticks taken.
     */
    private static final long MAX_COUNT_TIME = 90;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_ver_code)
    EditText etVerCode;
    @BindView(R.id.tv_ver_code)
    TextView tvVerCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;
    /**
     * Subscription to the whole click-to-countdown chain; disposing it stops click handling and
     * any running countdown.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected String getNewTitle() {
        return "找回密码";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
        countDown();
    }

    private void initListener() {
        // Submit is enabled with the yellow background only when the phone passes
        // VerifyUtil.isMobileNO, the trimmed password has at least 6 characters and the trimmed
        // code is not empty; a 5-character password, for example, keeps it disabled with the line
        // background.
        MyTextWatcher myTextWatcher = new MyTextWatcher(
                () -> {
                    if (VerifyUtil.isMobileNO(etPhone.getText().toString().trim()) &&
                            etPwd.getText().toString().trim().length() >= 6 && etVerCode.getText().toString().trim().length() != 0) {
                        tvSubmit.setEnabled(true);
                        tvSubmit.setBackgroundResource(R.drawable.shape_yellow);
                    } else {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_line);
                    }
                });

        etPhone.addTextChangedListener(myTextWatcher);
        etVerCode.addTextChangedListener(myTextWatcher);
        etPwd.addTextChangedListener(myTextWatcher);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                showRunningDialog();
                UpdatePwdRequest request = new UpdatePwdRequest();
                request.setUserTel(etPhone.getText().toString().trim());
                request.setPassword(etPwd.getText().toString().trim());
                request.setCode(etVerCode.getText().toString().trim());
                // The server message is shown either way; only code 1 closes the screen, so on
                // failure the inputs stay for a retry.
                startTask(CommonBiz.getInstance().updatePwd(request), baseResponse -> {
                    ToastHelper.show(this, baseResponse.msg);
                    if (baseResponse.code == 1) {
                        finish();
                    }
                });

                break;

            default:
                break;
        }
    }

    private void countDown() {

        // throttleFirst lets only the first click in each 1-second window through, so quick repeat
        // taps send one request.
        mObservableCountTime = RxView.clicks(tvVerCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<Object, ObservableSource<Boolean>>) o -> {

                    // An invalid number ends this click empty: the toast shows, no SMS is
                    // requested and the button stays enabled.
                    if (!VerifyUtil.isMobileNO(etPhone.getText().toString().trim())) {
                        ToastHelper.show(this, "请输入正确的手机号码");
                        return Observable.empty();
                    }
                    return Observable.just(true);
                })
                .flatMap((Function<Boolean, ObservableSource<Long>>) aBoolean -> {
                    // The button is disabled and shows the full count before the request goes out,
                    // so no second request is possible until the countdown ends.
                    RxView.enabled(tvVerCode).accept(false);
                    RxTextView.text(tvVerCode).accept(MAX_COUNT_TIME + " 秒");
                    tvVerCode.setBackgroundResource(R.drawable.shape_line);

                    SmsRequest request = new SmsRequest();
                    request.setUserTel(etPhone.getText().toString().trim());

                    // The countdown starts without waiting for this result; a failed send only
                    // shows its message.
                    startTask(CommonBiz.getInstance().duanxin(request), baseResponse -> {
                        ToastHelper.show(this, baseResponse.msg);
                    });

                    // Ticks arrive on the io scheduler with aLong running 0 to 89, so the mapped
                    // values are 89, 88, and so on down to 0, one per second.
                    return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(MAX_COUNT_TIME)
                            .map(aLong -> MAX_COUNT_TIME - (aLong + 1));
                })
                .observeOn(AndroidSchedulers.mainThread());


        // observeOn delivers values on the main thread, so views can be changed here; the last
        // value 0 (from tick 89) restores the enabled button, its label and the yellow background.
        mConsumerCountTime = aLong -> {
            if (aLong == 0) {
                RxView.enabled(tvVerCode).accept(true);
                RxTextView.text(tvVerCode).accept(getString(R.string.get_ver_code));
                tvVerCode.setBackgroundResource(R.drawable.shape_yellow);
            } else {
                RxTextView.text(tvVerCode).accept(aLong + " 秒");
                tvVerCode.setBackgroundResource(R.drawable.shape_line);
            }
        };
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
