/*
 * Second registration screen: it takes the phone number and password from the previous step, sends
 * an SMS verification code as soon as it opens, and lets the user enter that code, an invitation
 * code that submit does not require, and a sex before sending a register request. initView reads
 * the extras, wires the submit-button enabling and starts the first 90-second countdown. Only when
 * that countdown completes does countDown attach the tap-to-resend stream. Both countdown
 * subscriptions are kept in fields so onDestroy can dispose them, and a response with code 1
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.evvirix.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evvirix.app.R;
import com.evvirix.app.api.type.request.RegisterRequest;
import com.evvirix.app.api.type.request.SmsRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.widget.MyTextWatcher;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterTwoActivity extends BaseToolbarActivity {
    /**
     * Length of each countdown in seconds, and also the number of ticks taken from each interval.
     */
    private static final long MAX_COUNT_TIME = 90;

    @BindView(R.id.et_ver_code)
    EditText etVerCode; //验证码
    @BindView(R.id.tv_ver_code)
    TextView tvVerCode; //点击获取验证码
    @BindView(R.id.et_yaoqing_code)
    EditText etYaoQingCode; //邀请码
    @BindView(R.id.tv_sex)
    TextView tvSex; //性别
    @BindView(R.id.tv_submit)
    TextView tvSubmit; //注册
    /**
     * Phone number from the launching intent; used in the title and in every SMS and register
     * request.
     */
    private String mPhone;

    private Observable<Long> mObservableCountTime;
    private Consumer<Long> mConsumerCountTime;
    /**
     * mDisposableFirst holds the initial countdown and mDisposable the resend-click stream;
     * onDestroy disposes both.
     */
    private Disposable mDisposable, mDisposableFirst;
    /**
     * Password from the launching intent; used only in the register request.
     */
    private String mPwd;

    /**
     * The extra keys "phone" and "pwd" must match the keys initView reads back.
     */
    public static Intent newIntent(Context context, String phone, String pwd) {
        Intent intent = new Intent(context, RegisterTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        return intent;
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register_two;
    }

    @Override
    protected String getNewTitle() {
        return "+86" + mPhone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPhone = getIntent().getStringExtra("phone");
        mPwd = getIntent().getStringExtra("pwd");

        // The listener is wired first so the submit button tracks the code field; the countdown
        // call also sends the first SMS.
        initListener();
        initFirstCountDown();
    }

    private void initListener() {
        // Submit is enabled only while the trimmed code is non-empty, so a field holding only
        // spaces keeps it disabled with the line background.
        MyTextWatcher textWatcher = new MyTextWatcher(() -> {
            if (etVerCode.getText().toString().trim().length() > 0) {
                tvSubmit.setEnabled(true);
                tvSubmit.setBackgroundResource(R.drawable.shape_yellow);
            } else {
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.shape_line);
            }
        });
        etVerCode.addTextChangedListener(textWatcher);
    }

    private void initFirstCountDown() {
        // take(90) yields v = 0..89, which map turns into 89..0. The first tick fires at once, so
        // the 90 label set in doOnSubscribe is replaced almost immediately by 89, and the last
        // tick shows 0 before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_COUNT_TIME)
                .map(v -> MAX_COUNT_TIME - (v + 1))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs at subscription, before any tick: disables the button, shows the full
                    // count and sends the first SMS, then toasts the response message.
                    RxView.enabled(tvVerCode).accept(false);
                    RxTextView.text(tvVerCode).accept(MAX_COUNT_TIME + " 秒");
                    tvVerCode.setBackgroundResource(R.drawable.shape_line);
                    SmsRequest smsRequest = new SmsRequest();
                    smsRequest.setUserTel(mPhone);
                    startTask(CommonBiz.getInstance().duanxin(smsRequest), resultRes -> {
                        ToastHelper.show(RegisterTwoActivity.this, resultRes.msg);
                    });
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposableFirst = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            // RxBinding consumers declare a checked Exception, hence the try
                            // block.
                            RxTextView.text(tvVerCode).accept(aLong + " 秒");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvVerCode.setBackgroundResource(R.drawable.shape_line);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0 tick: re-enables the button as a resend link and only
                        // now installs the click-driven countdown, so earlier taps reach no
                        // stream.
                        try {
                            RxView.enabled(tvVerCode).accept(true);
                            RxTextView.text(tvVerCode).accept(getString(R.string.resend));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvVerCode.setBackgroundResource(R.drawable.shape_yellow);
                        countDown();
                    }
                });
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        showRunningDialog();
        RegisterRequest request = new RegisterRequest();
        request.setUserTel(mPhone);
        request.setPassword(mPwd);
        request.setCode(etVerCode.getText().toString().trim());
        request.setYaoqing_code(etYaoQingCode.getText().toString().trim());
        // Maps the picked text to the request value: 男 becomes "2", and any other text, including
        // 女, becomes "1".
        String sex = "男".equals(tvSex.getText().toString().trim())
                ? "2" : "1";
        request.setSex(sex);

        startTask(CommonBiz.getInstance().register(request),
                resultRes -> {
                    ToastHelper.show(this, resultRes.msg);
                    // Only code 1 counts as success; on any other code the message is toasted and
                    // the user stays here to retry.
                    if (1 == resultRes.code) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // throttleFirst drops extra taps within one second of an accepted tap. The button is also
        // disabled inside the flatMap, so a new countdown starts only after the previous one
        // reaches 0.
        mObservableCountTime = RxView.clicks(tvVerCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((Object o) -> Observable.just(true))
                .flatMap((Boolean aBoolean) -> {
                    RxView.enabled(tvVerCode).accept(false);
                    RxTextView.text(tvVerCode).accept(MAX_COUNT_TIME + " 秒");
                    tvVerCode.setBackgroundResource(R.drawable.shape_line);
                    SmsRequest smsRequest = new SmsRequest();
                    smsRequest.setUserTel(mPhone);
                    startTask(CommonBiz.getInstance().duanxin(smsRequest), resultRes -> {
                        ToastHelper.show(RegisterTwoActivity.this, resultRes.msg);
                    });
                    return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                            .take(MAX_COUNT_TIME)
                            .map(v -> MAX_COUNT_TIME - (v + 1));
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Zero is the last value of each countdown and restores the enabled resend state; any
        // other value updates the seconds label.
        mConsumerCountTime = aLong -> {
            if (aLong != 0) {
                RxTextView.text(tvVerCode).accept(aLong + " 秒");
                tvVerCode.setBackgroundResource(R.drawable.shape_line);
            } else {
                RxView.enabled(tvVerCode).accept(true);
                RxTextView.text(tvVerCode).accept(getString(R.string.resend));
                tvVerCode.setBackgroundResource(R.drawable.shape_yellow);
            }
        };

        // Kept so onDestroy can stop both the click listening and any running countdown.
        mDisposable = mObservableCountTime.subscribe(mConsumerCountTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before the first countdown completes, when countDown
        // has not yet assigned mDisposable.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mDisposableFirst != null) {
            mDisposableFirst.dispose();
        }
    }


    @OnClick(R.id.layout_sex)
    public void layoutSex() {
        // Two fixed options; the picked string is written to tvSex, which submit later maps to the
        // sex value.
        SinglePicker picker = new SinglePicker<>(this, new String[]{"男", "女"});
        picker.setCanLoop(true);//不禁用循环
        picker.setTopBackgroundColor(getResources().getColor(R.color.white));
        picker.setTopHeight(50);
        picker.setTopLineColor(getResources().getColor(R.color.line));
        picker.setTopLineHeight(1);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(getResources().getColor(R.color.text_black));
        picker.setTitleTextSize(15);
        picker.setCancelTextColor(getResources().getColor(R.color.text_black));
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(getResources().getColor(R.color.text_black));
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(getResources().getColor(R.color.btn_yellow));
        picker.setUnSelectedTextColor(getResources().getColor(R.color.text_gray));
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.btn_yellow));
        config.setAlpha(140);
        config.setRatio((float) (1.0 / 8.0));
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(getResources().getColor(R.color.white));
        picker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                tvSex.setText((String) item);
            }
        });
        picker.show();
    }
}
