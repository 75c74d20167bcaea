/*
 * Drives the recharge screen through its Alipay and WeChat pages against the test server and
 * checks what each billing answer leads to. open logs in, launches the screen and waits until the
 * balance text is filled and the first page's package grid is laid out; pick then waits for the
 * chosen page's grid and taps one package row. The two Alipay tests differ only in the PayResult
 * the app builds: without PaidAnswer the attempt ends in the failure toast with the screen open,
 * and with it the app checks the order and finishes. The WeChat test feeds PayResp answers to the
 * callback activity and follows the result pages it starts.
 */
package com.evvirix.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.api.type.PayResult;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.common.PayResultActivity;
import com.evvirix.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Recharge packages on an Alipay and a WeChat page; the billing answers decide what follows. */
public class RechargeJobsTest extends AppTest {

    /**
     * Alipay's answer for a paid order; only these tests give it. PayTask itself can't be shadowed (Robolectric
     * fails to instrument the SDK's class), so the answer is put where the app reads it.
     */
    @Implements(PayResult.class)
    public static class PaidAnswer {
        /**
         * The PayResult being built; Robolectric fills this in so the real constructor can be run
         * on it.
         */
        @RealObject
        PayResult real;

        /**
         * Stands in for every PayResult constructor call while the shadow is active, so the map
         * the app passes in is ignored.
         */
        @Implementation
        protected void __constructor__(Map<String, String> answer) {
            // Runs PayResult's own constructor on a fixed one-entry map, so the object still
            // parses its input, just not the app's.
            Shadow.invokeConstructor(PayResult.class, real,
                    ClassParameter.from(Map.class, Collections.singletonMap("resultStatus", "9000")));
        }
    }

    private static RechargeActivity open() {
        login("13800000010");
        RechargeActivity screen = launch(RechargeActivity.class, null);
        // A non-empty balance shows the account answer has arrived, and page(screen, 0) also
        // selects the first pager page.
        waitFor(() -> !screen.tvYu.getText().toString().isEmpty() && page(screen, 0) != null);
        return screen;
    }

    /** The package grid on the pager's page i, once it is laid out. */
    private static RecyclerView page(RechargeActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Selecting the page first lets the pager attach and lay out its fragment; the tag below
        // is the name FragmentPagerAdapter gives its pages.
        pager.setCurrentItem(i);
        RechargeFragment page = (RechargeFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
        // Null covers every not-ready case so waitFor keeps polling: no fragment yet, no list
        // bound, or a list with no laid-out children.
        return page == null || page.rvList == null || page.rvList.getChildCount() == 0 ? null : page.rvList;
    }

    private static void pick(RechargeActivity screen, int pageIndex, int item) {
        // A one-slot array lets the lambda hand out the grid it found, since captured locals must
        // be effectively final.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> (rv[0] = page(screen, pageIndex)) != null);
        click(rv[0].findViewHolderForAdapterPosition(item).itemView);
    }

    @Test
    public void unpaidAlipayRechargeAddsNoCoins() {
        RechargeActivity screen = open();
        String balance = screen.tvYu.getText().toString();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("支付宝", text(tabs.getTabAt(0).getCustomView(), R.id.txt_title));
        assertEquals("微信支付", text(tabs.getTabAt(1).getCustomView(), R.id.txt_title));

        click(screen.findViewById(R.id.tv_pay));
        assertEquals("请选择要充值的价格", ShadowToast.getTextOfLatestToast());

        pick(screen, 0, 1);
        // Position 1 on the Alipay page, the second package, carries id 2, the same mb_id later
        // seen in the pay/index request.
        assertEquals(2, screen.mAliMoneyBean.getMbId());
        click(screen.findViewById(R.id.tv_pay));
        // Without PaidAnswer the app ends in its pay_fail toast and keeps the screen open.
        waitFor(() -> screen.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.lastRequest("pay/index").get("mb_id").getAsString());
        assertFalse(screen.isFinishing());

        // A fresh screen fetches the balance again; equal text shows the unpaid attempt added no
        // coins.
        RechargeActivity again = launch(RechargeActivity.class, null);
        waitFor(() -> !again.tvYu.getText().toString().isEmpty());
        assertEquals(balance, again.tvYu.getText().toString());
    }

    @Test
    @Config(shadows = PaidAnswer.class)
    public void paidAlipayAnswerChecksTheOrderAndCloses() {
        RechargeActivity screen = open();
        pick(screen, 0, 0);
        click(screen.findViewById(R.id.tv_pay));
        // With PaidAnswer the answer counts as paid, so the app asks the server about the order
        // and only then finishes.
        waitFor(screen::isFinishing);
        // Pay/pay_status answered: its message is shown and its balance stored.
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        // The shown balance must match what was saved under user_liao_money.
        assertEquals(screen.tvYu.getText().toString(), ConfigHelper.getString(screen, "user_liao_money"));
    }

    /** The WeChat SDK's classes carry no stack map frames; Robolectric's instrumentation adds them so they load. */
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk")
    public void weChatPaySuccessPageConfirmsTheOrderAndClosesRecharge() {
        RechargeActivity screen = open();
        pick(screen, 1, 0);
        // Choosing on the WeChat page clears the Alipay choice, so only one package is selected at
        // a time.
        assertTrue(screen.mAliMoneyBean == null && screen.mWxMoneyBean != null);
        click(screen.findViewById(R.id.tv_pay));
        // Waits for the dialog shown while the order request runs to close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", server.lastRequest("pay/index").get("deal_type").getAsString());
        assertFalse(screen.isFinishing());

        // WeChat answers its callback activity: cancelled, then paid (errCode 0).
        WXPayEntryActivity callback = launch(WXPayEntryActivity.class, new Intent());
        PayResp answer = new PayResp();
        answer.errCode = -2;
        callback.onResp(answer);
        // started(callback) is the intent the callback activity sent; launching it builds the
        // result page it asked for.
        PayResultActivity cancelled = launch(PayResultActivity.class, started(callback));
        assertEquals("取消支付", text(cancelled.getWindow().getDecorView(), R.id.tv_result));
        // A cancelled payment leaves recharge open; only the success page makes it finish.
        assertFalse(screen.isFinishing());
        answer.errCode = 0;
        callback.onResp(answer);
        PayResultActivity paid = launch(PayResultActivity.class, started(callback));
        assertEquals("支付成功", text(paid.getWindow().getDecorView(), R.id.tv_result));
        waitFor(screen::isFinishing);
    }
}
