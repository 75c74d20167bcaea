/*
 * Drives the bills list, the earnings screen and the invite-reward screen end to end against the
 * test server, checking views, toasts and the intents each screen starts. Each test logs in,
 * launches a screen, waits for its data, then follows the intent that screen started by launching
 * the next one with it. Both withdrawal tests go through bindAlipayFromDialog: the first withdraw
 * tap only opens a dialog asking to bind an account, and a second tap after binding starts the
 * withdraw form. After a withdrawal the balance must fall to "0", and a second submission from the
 * same intent must be refused while its form stays open.
 */
package com.evvirix.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.evvirix.app.R;
import com.evvirix.app.api.type.Earn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Bills, earnings and their withdrawal, invite rewards. */
public class EarnJobsTest extends MoneyTestBase {

    /** Taps "绑定支付宝" on the dialog that asks for a bound Alipay account, then binds one on the screen it opens. */
    static void bindAlipayFromDialog(Activity from, String account) {
        // The dialog is taken as the latest one shown, and its message must equal the
        // unbound-account tip, so a different dialog fails here rather than later.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(from.getString(R.string.un_bind_pay_tip), text(dialog.getWindow().getDecorView(), R.id.tv_msg));
        click(dialog.findViewById(R.id.tv_confirm));
        // Confirming starts the bind screen from the caller, and started(from) hands that intent
        // to launch.
        BindPayActivity bind = launch(BindPayActivity.class, started(from));
        View submit = bind.findViewById(R.id.tv_submit);
        ((EditText) bind.findViewById(R.id.et_account)).setText(account);
        // With only the account filled, submit stays disabled; it enables once the name is set
        // too, so both fields are required.
        assertFalse(submit.isEnabled());
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        assertTrue(submit.isEnabled());
        click(submit);
        // The bind screen finishes only after the server answers, so the toast is read after
        // waiting for that.
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billsListOpensTheBillDetail() {
        login("13800000010");
        EarnListActivity bills = launch(EarnListActivity.class, null);
        // The list loads asynchronously; the test waits for at least three bills before reading
        // any row.
        waitFor(() -> bills.mAdapter.getData().size() >= 3);
        assertEquals("明细", bills.tvTitle.getText().toString());
        // The adapter's first item and the first rendered row must agree, which ties the bill data
        // to its description view.
        Earn first = (Earn) bills.mAdapter.getData().get(0);
        View row = row(bills.rvList, 0);
        assertEquals(first.getDescription(), text(row, R.id.tv_description));

        click(row);
        // Tapping the row starts the detail screen, and the intent is taken from the bills screen.
        EarnDetailActivity detail = launch(EarnDetailActivity.class, started(bills));
        // Details come from the server, so the name view stays empty until they arrive.
        waitFor(() -> !text(root(detail), R.id.tv_name).isEmpty());
        assertEquals("ID:" + first.getWuser_id(), text(root(detail), R.id.tv_id));
        assertEquals(first.getMoney(), text(root(detail), R.id.tv_money));
        // The time is compared with the list row instead of a fixed string, so the test does not
        // depend on how times are formatted.
        assertEquals(text(row, R.id.tv_time), text(root(detail), R.id.tv_time));

        // A bill the server doesn't know shows its message instead of details.
        EarnDetailActivity unknown = launch(EarnDetailActivity.class, new Intent().putExtra("id", "0").putExtra("type", "3"));
        // Id "0" with type "3" has no record on the server; the test waits for the server's
        // message as a toast.
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No details are filled in, so the name view stays empty.
        assertTrue(text(root(unknown), R.id.tv_name).isEmpty());
    }

    @Test
    public void withdrawingEarningsFirstAsksToBindAlipay() {
        login("13800000003");
        MyEarnActivity earn = launch(MyEarnActivity.class, null);
        // The available amount loads asynchronously; it is kept as text so the withdraw form can
        // be compared with exactly what this screen showed.
        waitFor(() -> !text(root(earn), R.id.tv_keyi_money).isEmpty());
        String money = text(root(earn), R.id.tv_keyi_money);
        // It must be non-zero, otherwise the later drop to "0" would prove nothing.
        assertNotEquals("0", money);

        click(earn.findViewById(R.id.tv_withdraw));
        // With no bound account the tap opens a dialog with a message view instead of starting a
        // screen, which the next check confirms.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertTrue(started(earn) == null);
        bindAlipayFromDialog(earn, "anchor3@alipay.example");

        click(earn.findViewById(R.id.tv_withdraw));
        // A one-element array lets the lambda store the started intent, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(earn)) != null);
        WithDrawActivity withdraw = launch(WithDrawActivity.class, next[0]);
        // The form shows the account just bound and the full available amount.
        assertEquals("anchor3@alipay.example", text(root(withdraw), R.id.tv_name));
        assertEquals(money, text(root(withdraw), R.id.tv_money));
        click(withdraw.findViewById(R.id.tv_submit));
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // TixianSucEvent makes the earnings screen fetch Personalcenter/Profit again.
        waitFor(() -> text(root(earn), R.id.tv_keyi_money).equals("0"));

        // A refused withdrawal (nothing left) says why and keeps the form open.
        WithDrawActivity twice = launch(WithDrawActivity.class, next[0]);
        // The same intent is reused once the balance is zero, so the server refuses this
        // submission.
        click(twice.findViewById(R.id.tv_submit));
        waitFor(() -> "暂无可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(twice.isFinishing());
    }

    @Test
    public void inviteRewardsShareTheCodeAndWithdraw() {
        // A new user starts with no invites, so the counts checked later come only from the friend
        // registered in this test.
        login(newUser());
        ShareMoneyActivity share = launch(ShareMoneyActivity.class, null);
        // Invite data loads asynchronously; the count view is empty until it arrives.
        waitFor(() -> !text(root(share), R.id.tv_user_num).isEmpty());
        RecyclerView rules = share.findViewById(R.id.rv_rule);
        // The rule list has two entries; tapping the first one's title toggles its content,
        // compared with its earlier visibility so the check holds whichever way it starts.
        assertEquals(2, rules.getAdapter().getItemCount());
        View content = row(rules, 0).findViewById(R.id.tv_content);
        int shown = content.getVisibility();
        click(row(rules, 0).findViewById(R.id.layout_title));
        assertNotEquals(shown, content.getVisibility());

        click(share.findViewById(R.id.tv_share));
        PopupWindow[] popup = new PopupWindow[1];
        // The popup is found through the application shadow, and the array works around the lambda
        // capture rule as above.
        waitFor(() -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null);
        // The invite code shown in the popup is used to register the next new user.
        String code = text(popup[0].getContentView(), R.id.tv_yaoqing_code);
        // The Umeng stand-in starts the share and reports it failed; the popup closes either way.
        click(popup[0].getContentView().findViewById(R.id.layout_wx));
        // After tapping the share entry, neither the popup nor the latest dialog may still be
        // showing.
        assertFalse(popup[0].isShowing() || ShadowDialog.getLatestDialog().isShowing());

        // Registering a friend with the code should make a freshly launched screen show one invite
        // and a reward of "5".
        String friend = newUser(code);
        ShareMoneyActivity again = launch(ShareMoneyActivity.class, null);
        waitFor(() -> text(root(again), R.id.tv_user_num).equals("1"));
        assertEquals("5", text(root(again), R.id.tv_keti_money));
        // The friend's default name is "用户" plus the phone from index 7 on, e.g. the last four
        // digits of an eleven-digit number.
        assertEquals("用户" + friend.substring(7), text(row(again.findViewById(R.id.rv_list), 0), R.id.tv_name));

        click(again.findViewById(R.id.tv_withdraw));
        // As with earnings, the first withdraw tap asks for an account to be bound.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        bindAlipayFromDialog(again, "inviter@alipay.example");
        click(again.findViewById(R.id.tv_withdraw));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(again)) != null);
        WithDrawActivity withdraw = launch(WithDrawActivity.class, next[0]);
        // The form carries the reward amount, not the earnings balance.
        assertEquals("5", text(root(withdraw), R.id.tv_money));
        click(withdraw.findViewById(R.id.tv_submit));
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(root(again), R.id.tv_keti_money).equals("0"));

        // A refused withdrawal (nothing left) says why and keeps the form open.
        WithDrawActivity twice = launch(WithDrawActivity.class, next[0]);
        click(twice.findViewById(R.id.tv_submit));
        // Invite rewards are refused with their own message, different from the earnings one.
        waitFor(() -> "暂无可提现奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(twice.isFinishing());
    }
}
