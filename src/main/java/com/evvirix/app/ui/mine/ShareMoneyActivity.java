/*
 * Shows the invite-reward screen: two fixed reward rules, the user's withdrawable total,
 * accumulated total and invited-user count, and a list filled from the shareIndex request.
 * initView turns on event-bus handling, builds both lists, then shows a running dialog and calls
 * loadData, whose success callback fills the three text views and hands the response list to
 * mAdapter. The share and withdraw clicks each send their own request through startTask and act on
 * the reply. A ShareTixianSucEvent delivered on the main thread calls loadData again, so the
 * figures and list are requested anew.
 */
package com.evvirix.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.adapter.RuleAdapter;
import com.evvirix.app.adapter.ShareMoneyAdapter;
import com.evvirix.app.api.type.Rule;
import com.evvirix.app.api.type.ShareContent;
import com.evvirix.app.api.type.ShareIndex;
import com.evvirix.app.api.type.ShareTixian;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.event.ShareTixianSucEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseShareActivity;
import com.evvirix.app.widget.MyAlertDialog;
import com.evvirix.app.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

public class ShareMoneyActivity extends BaseShareActivity {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_keti_money)
    TextView tvKeTiMoney;
    @BindView(R.id.tv_leiji_money)
    TextView tvLeiJiMoney;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;

    @BindView(R.id.rv_rule)
    RecyclerView rvRule;
    private RuleAdapter mRuleAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ShareMoneyAdapter mAdapter;

    @Override
    protected String getNewTitle() {
        return getString(R.string.share_money);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_share_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Enables the base class's event-bus handling, which onShareTixianSucEvent below relies on
        // to receive events.
        setNeedOnBus(true);

        initRuleRecyclerView();
        // Both adapters must exist before loadData runs, because its callback calls
        // mAdapter.setNewData and would throw on a null mAdapter.
        initRecyclerView();
        showRunningDialog();
        loadData();
    }

    /**
     * The rule texts are built here in code rather than fetched, so changing them means editing
     * these literals.
     */
    private void initRuleRecyclerView() {
        List<Rule> list = new ArrayList<>();

        Rule rule = new Rule();
        rule.setTitle1("奖励一：");
        rule.setTitle2("好友充值永久奖励3%");
        rule.setPrice("3元/人");
        rule.setContent("即你邀请的用户每次充值，你都将获得该充值金额3%的提成（不包含活动期间平台赠送金额）");
        list.add(rule);

        Rule rule2 = new Rule();
        rule2.setTitle1("奖励二：");
        rule2.setTitle2("好友收益永久奖励3%");
        rule2.setPrice("5%");
        rule2.setContent("即你邀请的用户每次收入，你都将获得该收入金额3%的提成（不包含活动期间平台赠送金额）");
        list.add(rule2);


        // A span count of 1 makes the grid lay out as a single column, one rule per row.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        rvRule.setLayoutManager(layoutManager);
        mRuleAdapter = new RuleAdapter(list);
        rvRule.setAdapter(mRuleAdapter);

    }

    private void initRecyclerView() {

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        rvList.setLayoutManager(layoutManager);
        // Starts with no data; the list is supplied later by setNewData in loadData.
        mAdapter = new ShareMoneyAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    private void loadData() {
        startTask(CommonBiz.getInstance().shareIndex(), new Consumer<BaseResponse<ShareIndex>>() {
            @Override
            public void accept(BaseResponse<ShareIndex> response) throws Exception {
                // Concatenating with an empty string turns the value into text whatever its type;
                // passing an int straight to setText would select the overload that looks up a
                // string resource ID.
                tvKeTiMoney.setText("" + response.data.getKeti_money());
                tvLeiJiMoney.setText("" + response.data.getLeiji_money());
                tvUserNum.setText("" + response.data.getUser_num());
                mAdapter.setNewData(response.data.getList());
            }
        });

    }

    /**
     * Asks the server for share content first, and only in the success callback passes the root
     * view and that content to the inherited two-argument share overload.
     */
    @OnClick(R.id.tv_share)
    public void share() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().share(), new Consumer<BaseResponse<ShareContent>>() {
            @Override
            public void accept(BaseResponse<ShareContent> response) throws Exception {
                share(root, response.data);
            }
        });
    }

    @OnClick(R.id.tv_withdraw)
    public void withdraw() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().shareTiXianStatus(), new Consumer<BaseResponse<ShareTixian>>() {
            @Override
            public void accept(BaseResponse<ShareTixian> response) throws Exception {
                // The reply code picks one of three paths: 2 opens a dialog leading to
                // BindPayActivity, 0 shows the server's message as a toast, and any other code
                // (for example 1) opens WithDrawActivity in share-withdraw mode with the amount as
                // text and the account name.
                if (2 == response.code) {
                    new MyAlertDialog(ShareMoneyActivity.this)
                            .builder()
                            .setMsg(getString(R.string.un_bind_pay_tip))
                            .setPositiveButton("绑定支付宝", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(ShareMoneyActivity.this, BindPayActivity.class));
                                }
                            })
                            .setNegativeButton("", null)
                            .show();
                } else if (0 == response.code) {
                    ToastHelper.show(ShareMoneyActivity.this, response.msg);
                } else {
                    startActivity(WithDrawActivity.newIntent(ShareMoneyActivity.this, WithDrawActivity.TYPE_TIXIAN_SHARE, "" + response.data.getMoney(), response.data.getAlipay_name()));
                }
            }
        });
    }

    /**
     * Main-thread delivery is needed because loadData's callback updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareTixianSucEvent(ShareTixianSucEvent event) {
        loadData();
    }
}
