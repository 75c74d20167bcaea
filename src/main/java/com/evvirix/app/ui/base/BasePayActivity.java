/*
 * Pays for a selected amount with Alipay or WeChat Pay. Each path shows a progress dialog, builds
 * a PayIndex2Request from the bean's id and a payment type, and fetches order data from the server
 * through CommonBiz and startTask. For Alipay, the returned order string goes to PayTask.payV2 on
 * a new thread. The result map comes back to the main thread through mHandler, which calls the
 * subclass's paySuc only when the status matches. For WeChat, the response fields feed a
 * WXPayUtils builder that launches payment, and a PaySucEvent on the event bus finishes the
 * activity.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.evvirix.app.R;
import com.evvirix.app.api.type.PayIndex;
import com.evvirix.app.api.type.PayIndex2Request;
import com.evvirix.app.api.type.PayResult;
import com.evvirix.app.api.type.WxPayIndex2;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.event.PaySucEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.util.WXPayUtils;

import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePayActivity extends BaseToolbarActivity {

    private static final int SDK_PAY_FLAG = 1;


    private String mOrderId;


    /**
     * Created on the main thread, so handleMessage runs there and can show toasts and call paySuc
     * while the Alipay call runs on its own thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only this exact status counts as success. Any other value, including null,
                    // shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuc();
                    } else {
                        ToastHelper.show(BasePayActivity.this, R.string.pay_fail);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setNeedOnBus(true);
    }

    protected void zfbPay(PayIndex.MoneyBean moneyBean) {
        showRunningDialog();
        PayIndex2Request payIndex2Request = new PayIndex2Request();
        payIndex2Request.setMbId(moneyBean.getMbId() + "");
        payIndex2Request.setDealType(PayIndex2Request.TYPE_ALI);
        Observable<BaseResponse<String>> payIndex2Observable = CommonBiz.getInstance().payIndex2(payIndex2Request);
        startTask(payIndex2Observable, response -> {
            // payV2 blocks until the payment screen returns, so it runs off the main thread and
            // posts its result through mHandler instead of acting on it here.
            new Thread(() -> {
                PayTask alipay = new PayTask(BasePayActivity.this);
                Map<String, String> result = alipay.payV2(response.data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }).start();
        });
    }

    protected void wxPay(PayIndex.MoneyBean moneyBean) {
        showRunningDialog();
        PayIndex2Request payIndex2Request = new PayIndex2Request();
        payIndex2Request.setMbId(moneyBean.getMbId() + "");
        payIndex2Request.setDealType(PayIndex2Request.TYPE_WX);
        Observable<BaseResponse<WxPayIndex2>> payIndex2WxObservable = CommonBiz.getInstance().payIndex2Wx(payIndex2Request);
        startTask(payIndex2WxObservable, response -> {
            WxPayIndex2 data = response.data;
            WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
            // The builder takes the prepay, nonce, timestamp and sign values straight from the
            // server response. The timestamp is turned into a string before it is passed on.
            builder.setAppId("YOUR_WX_APP_ID").setPartnerId(data.getPartnerid())
                    .setPrepayId(data.getPrepayid())
                    .setPackageValue("Sign=WXPay")
                    .setNonceStr(data.getNoncestr())
                    .setTimeStamp(data.getTimestamp() + "")
                    .setSign(data.getSign())
                    .build().toWXPayNotSign(this, "YOUR_WX_APP_ID");
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any pending Alipay result so paySuc is not called after the activity has been
        // destroyed.
        mHandler.removeMessages(SDK_PAY_FLAG);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucEvent(PaySucEvent event) {
        finish();
    }

    public abstract void paySuc();
}
