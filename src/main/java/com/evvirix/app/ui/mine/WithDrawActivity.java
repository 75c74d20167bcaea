/*
 * Shows a payout screen built from the type, money and name passed in its launch Intent, and on
 * submit sends one of two server requests chosen by that type. newIntent packs the extras that
 * initView reads back under the same keys, and submit relies on the mType stored there. Every
 * response's msg is shown as a toast, while a response with code 1 also posts an EventBus event
 * and closes the screen. The right-hand toolbar text opens EarnListActivity.
 */
package com.evvirix.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.event.ShareTixianSucEvent;
import com.evvirix.app.api.type.event.TixianSucEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class WithDrawActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The two type values that submit recognises; any other value, including the default 0, makes
     * submit do nothing.
     */
    public static int TYPE_TIXIAN = 1;
    public static int TYPE_TIXIAN_SHARE = 2;
    private int mType;
    private String mMoney;
    private String mName;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_with_draw;
    }

    /**
     * The keys here must match the ones initView reads back; money is passed and later shown as a
     * string, never parsed as a number.
     */
    public static Intent newIntent(Context context, int type, String money, String name) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("money", money);
        return intent;
    }

    @Override
    protected String getNewTitle() {
        return "提现";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing type extra reads as 0, which matches neither TYPE_TIXIAN nor
        // TYPE_TIXIAN_SHARE.
        mType = getIntent().getIntExtra("type", 0);
        mMoney = getIntent().getStringExtra("money");
        mName = getIntent().getStringExtra("name");
        tvRight.setText("明细");
        tvRight.setVisibility(View.VISIBLE);
        tv_name.setText(mName);
        tv_money.setText(mMoney);
        // With money "12.50" the label shows the prefix, then ¥12.50, then a trailing comma; a
        // null money is formatted as the text "null".
        tv_total_money.setText(String.format("可提现余额\u00a5%s,", mMoney));
    }

    @OnClick(R.id.tv_right)
    public void right() {
        startActivity(new Intent(this, EarnListActivity.class));
    }
    @OnClick(R.id.tv_submit)
    public void submit() {
        if (TYPE_TIXIAN == mType) {
            showRunningDialog(R.string.committing);
            // The toast appears for every response. Only code 1 posts TixianSucEvent and finishes,
            // so on any other code the screen stays open.
            startTask(CommonBiz.getInstance().tixian(), response -> {
                ToastHelper.show(this, response.msg);
                if (1 == response.code) {
                    EventBus.getDefault().post(new TixianSucEvent());
                    finish();
                }
            });
        } else if (TYPE_TIXIAN_SHARE == mType) {
            showRunningDialog(R.string.committing);
            // The share variant likewise posts its event and closes only on code 1.
            startTask(CommonBiz.getInstance().shareTixian(), response -> {
                ToastHelper.show(this, response.msg);
                if (1 == response.code) {
                    EventBus.getDefault().post(new ShareTixianSucEvent());
                    finish();
                }
            });
        }
    }
}
