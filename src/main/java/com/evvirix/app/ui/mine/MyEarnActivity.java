/*
 * Shows the user's earnings screen. On creation it highlights figures inside three fixed notices,
 * enables bus delivery and fetches the profit figures into two text views. The withdraw button
 * first asks the server for the withdrawal status, then acts on the response code: it offers to
 * bind an Alipay account, shows the server message, or opens the withdrawal screen with the
 * withdrawable amount and account name. A TixianSucEvent re-runs the same profit fetch, so the
 * shown balance follows a completed withdrawal.
 */
package com.evvirix.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.type.event.TixianSucEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseToolbarActivity;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.widget.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收益
 */

public class MyEarnActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.tv_three)
    TextView tvThree;

    @BindView(R.id.tv_four)
    TextView tvFour;

    @BindView(R.id.tv_five)
    TextView tvFive;

    @BindView(R.id.tv_liao_b)
    TextView tvLiaoB;

    @BindView(R.id.tv_keyi_money)
    TextView tvKeYiMoney;

    @Override
    protected String getNewTitle() {

        return getString(R.string.my_earn);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This is requested before anything else because onTixianSucEvent below only fires if the
        // activity takes part in bus delivery.
        setNeedOnBus(true);
        tvRight.setText("明细");
        tvRight.setVisibility(View.VISIBLE);
        // Each listed substring is drawn in text_black inside its sentence: here "1" and "10" in
        // the exchange-rate line, then the time window, then "100".
        List<String> highList = new ArrayList<>();
        highList.add("1");
        highList.add("10");
        CommonUtils.modifyMultiColor(tvOne, "聊币与人民币的兑换比例为10聊币=1RMB", highList, getResources().getColor(R.color.text_black));

        List<String> highLightWithdrawList = new ArrayList<>();
        highLightWithdrawList.add("9:30-18:00");
        CommonUtils.modifyMultiColor(tvTwo, "每天早上9:30-18:00的提现当天到账，其他时间隔天到账", highLightWithdrawList, getResources().getColor(R.color.text_black));

        List<String> txhighList = new ArrayList<>();
        txhighList.add("100");
        CommonUtils.modifyMultiColor(tvThree, "余额需要大约100元才能进行提现", txhighList, getResources().getColor(R.color.text_black));

        loadData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_earn;
    }


    private void loadData() {
        showRunningDialog();
        // Appending "" turns each value into text whatever its type; a null value shows as "null".
        startTask(CommonBiz.getInstance().profit(), response -> {
            tvLiaoB.setText(response.data.getLiao_b() + "");
            tvKeYiMoney.setText(response.data.getKeyi_money() + "");
        });

    }

    @OnClick(R.id.tv_right)
    public void right() {
        startActivity(new Intent(this, EarnListActivity.class));
    }

    @OnClick(R.id.tv_withdraw)
    public void withDraw() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().tixianStatus(), response -> {
            // A code of 2 opens a dialog whose one real button leads to BindPayActivity, since the
            // negative button has an empty label. A code of 0 only toasts the server message. Any
            // other code is taken as allowed and passes keyi_money and alipay_name on to
            // WithDrawActivity.
            if (2 == response.code) {
                new MyAlertDialog(this).builder().setMsg(getString(R.string.un_bind_pay_tip)).setPositiveButton("绑定支付宝", view -> {
                    startActivity(new Intent(this, BindPayActivity.class));
                }).setNegativeButton("", null).show();
            } else if (response.code == 0) {
                ToastHelper.show(this, response.msg);
            } else {
                startActivity(WithDrawActivity.newIntent(this, WithDrawActivity.TYPE_TIXIAN, response.data.getKeyi_money() + "", response.data.getAlipay_name()));
            }
        });
    }


    /**
     * The MAIN thread mode is needed because loadData shows a dialog and writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTixianSucEvent(TixianSucEvent event) {
        loadData();
    }

}
