/*
 * Recharge screen with an Alipay tab and a WeChat Pay tab. Each tab is a RechargeFragment built
 * from the same price list, which payIndex returns along with the current balance. pay() reads
 * mAliMoneyBean or mWxMoneyBean depending on the current tab; both fields are public and are not
 * assigned anywhere in this class. After a payment, paySuc fetches the pay status, saves and shows
 * the new balance, and posts PaySucEvent. A WxPayResultEvent also triggers paySuc.
 */
package com.evvirix.app.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.adapter.MFragmentPagerAdapter;
import com.evvirix.app.api.type.PayIndex;
import com.evvirix.app.api.type.event.PaySucEvent;
import com.evvirix.app.api.type.event.WxPayResultEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BasePayActivity;
import com.evvirix.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BasePayActivity {
    /**
     * These types go into the fragment bundles, in the same order as the tabs: index 0 is Alipay
     * and index 1 is WeChat.
     */
    public static final int TYPE_ALI = 1;
    public static final int TYPE_WX = 2;
    private MFragmentPagerAdapter mMFragmentPagerAdapter;
    public PayIndex.MoneyBean mWxMoneyBean;
    public PayIndex.MoneyBean mAliMoneyBean;

    @BindView(R.id.tv_yu)
    TextView tvYu;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;


    /**
     * This array is indexed by tab position, so it must keep the same order as titles and the
     * pager's fragments.
     */
    private int[] tabIcons = {R.drawable.ic_ali_pay, R.drawable.ic_wx_pay};
    private List<String> titles = new ArrayList<>();

    @Override
    protected String getNewTitle() {

        return getString(R.string.recharge);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_recharge;
    }

    @Override
    public void paySuc() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().payStatus(), response -> {
            ToastHelper.show(this, response.msg);
            // The balance is saved in config under user_liao_money and shown here, then
            // PaySucEvent is posted to the bus.
            ConfigHelper.save(this, "user_liao_money", response.data.getYuMoney() + "");
            tvYu.setText(response.data.getYuMoney() + "");
            EventBus.getDefault().post(new PaySucEvent());
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Bus delivery is requested before the parent's initView runs, so that onWxPayResultEvent
        // can be received.
        setNeedOnBus(true);
        super.initView(savedInstanceState);
        loadData();
    }

    private void loadData() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().payIndex(), response -> {
            tvYu.setText(response.data.getYuMoney() + "");
            // The pager is built only once the response arrives, because both fragments need the
            // price list.
            initViewPager(response.data.getMoney());
        });
    }

    private void initViewPager(List<PayIndex.MoneyBean> beans) {
        mMFragmentPagerAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(), new Class[]{RechargeFragment.class,
                RechargeFragment.class}, new String[]{"支付宝", "微信支付"}, new Bundle[]{RechargeFragment.getBundle(TYPE_ALI, beans),
                RechargeFragment.getBundle(TYPE_WX, beans)});
        viewPager.setAdapter(mMFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Titles must be filled in before setupTabIcons, because getTabView reads them by
        // position.
        titles.add("支付宝");
        titles.add("微信支付");
        setupTabIcons();
        CommonUtils.setTabLayoutWidth(tabLayout, 44);
    }

    private void setupTabIcons() {
        // getTabAt returns tabs only after setupWithViewPager has created them, and this code
        // expects exactly two.
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));
    }

    public View getTabView(int position) {
        // The layout is inflated with no parent, so its root layout parameters are not resolved
        // against any container.
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab_recharge, null);
        TextView title = v.findViewById(R.id.txt_title);
        title.setText(titles.get(position));
        ImageView ic = v.findViewById(R.id.ic_icon);
        ic.setImageResource(tabIcons[position]);

        return v;
    }


    @OnClick(R.id.tv_pay)
    public void pay() {
        // Tab 0 pays with Alipay and any other tab pays with WeChat. If no price has been chosen
        // for that tab, a toast is shown and no payment starts.
        if (viewPager.getCurrentItem() == 0) {
            if (null == mAliMoneyBean) {
                ToastHelper.show(this, "请选择要充值的价格");
            } else {
                zfbPay(mAliMoneyBean);
            }


        } else {
            if (null == mWxMoneyBean) {
                ToastHelper.show(this, "请选择要充值的价格");
                return;
            }
            wxPay(mWxMoneyBean);
        }
    }


    /**
     * The main thread is needed because paySuc shows a dialog and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResultEvent(WxPayResultEvent event) {
        paySuc();
    }


}
