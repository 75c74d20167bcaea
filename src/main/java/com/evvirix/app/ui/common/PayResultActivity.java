/*
 * Shows the outcome of a payment from an integer code carried in the launching intent. On success
 * it also posts a WxPayResultEvent on the default EventBus so that subscribers can react. The base
 * toolbar activity takes the layout and title from getLayoutResID and getNewTitle.
 */
package com.evvirix.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.evvirix.app.R;
import com.evvirix.app.api.type.event.WxPayResultEvent;
import com.evvirix.app.ui.base.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseToolbarActivity {
    private int mErrCode;

    /**
     * Stores the code under the key "code", which initView reads back.
     */
    public static Intent newIntent(Context context, int code) {
        Intent intent = new Intent(context, PayResultActivity.class);

        intent.putExtra("code", code);

        return intent;
    }

    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void initView(Bundle state) {
        // If the extra is missing, the default of -1 selects the failure text.
        mErrCode = getIntent().getIntExtra("code", -1);

        // 0: success, -2: cancelled by user, -1: failed
        switch (mErrCode) {
            case 0:
                // The event is posted only for code 0 and before the text is set, so cancelled or
                // failed payments notify no one.
                EventBus.getDefault().post(new WxPayResultEvent());
                tvResult.setText("支付成功");
                break;
            case -2:
                tvResult.setText("取消支付");
                break;
            case -1:
                tvResult.setText("支付失败");
                break;
            // Any other code, for example 5, is shown the same way as -1.
            default:
                tvResult.setText("支付失败");
                break;
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected String getNewTitle() {
        return "支付结果";
    }
}
