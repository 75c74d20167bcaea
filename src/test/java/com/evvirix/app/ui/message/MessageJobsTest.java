/*
 * Tests the messages tab, notices, call history, chat with gifts, and paid voice and video calls,
 * finding views mostly by their text or type rather than by id. The tests that open chats or calls
 * keep MainActivity in the main field, because those screens open through intents that
 * MainActivity starts. chatOpened and avChatIntent read those intents and check their targets.
 * Call time is advanced on the main looper one second at a time by idleSeconds, and charges are
 * checked through the balance shown on RechargeActivity and the last Speek/active_callend request.
 * The last test swaps out the active network and RxJava's error handler, and restores both before
 * its checks.
 */
package com.evvirix.app.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.api.type.request.ActiveCallEndReq;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.MainActivity;
import com.evvirix.app.ui.anchor.AnchorDetailActivity;
import com.evvirix.app.ui.mine.RechargeActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The messages tab, notices and call history, chat with gifts, paid calls.
 */
public class MessageJobsTest extends AppTest {
    /**
     * Assigned by each test that opens chats or calls, before avChatIntent or chatOpened read the
     * intents started from it.
     */
    private MainActivity main;

    @Test
    public void messagesTabShowsNoticeSummaryRecentContactsAndUnreadBadge() {
        String me = newUser();
        login(me);
        // The message is sent before MainActivity launches, so the messages tab's badge counts it
        // as one unread.
        NIMClient.getService(MsgService.class).sendMessage(new IMMessage("13800000001", me, SessionTypeEnum.P2P, "在吗", null));
        main = launch(MainActivity.class, null);
        View tab = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3);
        assertEquals("1", text(tab, R.id.tv_msg_count));

        tab.performClick();
        // Waits until the notice summary view exists and has text, which comes only after the
        // tab's content has loaded.
        waitFor(() -> main.findViewById(R.id.tv_content) != null && !text(main.getWindow().getDecorView(), R.id.tv_content).isEmpty());
        assertEquals("欢迎加入", text(main.getWindow().getDecorView(), R.id.tv_content));
        ListView recent = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.layout_recent_contacts).getView();
        assertEquals("13800000001 (1)\n在吗", recent.getAdapter().getItem(0).toString());

        // A recent contact and the secretary row open the chat, through MainActivity; a chat read clears the badge.
        recent.performItemClick(null, 0, 0);
        launch(MyP2PMessageActivity.class, chatOpened());
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(0).performClick();
        tab.performClick();
        // The badge is waited for rather than asserted at once, since it only disappears after the
        // tab updates.
        waitFor(() -> tab.findViewById(R.id.tv_msg_count).getVisibility() == View.GONE);
        click(main.findViewById(R.id.layout_xms));
        // The secretary row opens a chat with a fixed account, read from the intent's account
        // extra.
        assertEquals("10000000000", chatOpened().getStringExtra("account"));
        click(main.findViewById(R.id.layout_notice));
        assertEquals(NoticeActivity.class.getName(), started(main).getComponent().getClassName());
        click(main.findViewById(R.id.iv_right));
        assertEquals(CallHistoryActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void noticesAndCallHistoryListTheUsersNoticesAndCalls() {
        login(newUser());
        main = launch(MainActivity.class, null);
        // A voice call of 61 s to 糖糖, hung up by the user.
        MyAVChatActivity call = dial("3", R.id.layout_voice);
        // 61 simulated seconds after the call connected; the hang-up then reports call_time 61.
        idleSeconds(61);
        click(clickable(call, "挂断"));
        assertTrue(call.isFinishing());
        // Waits until the hang-up request carries both the call length and the anchor's IM
        // account.
        waitFor(() -> server.lastRequest("Speek/active_callend") != null
                && "61".equals(server.lastRequest("Speek/active_callend").get("call_time").getAsString())
                && "13800000002".equals(server.lastRequest("Speek/active_callend").get("im_id").getAsString()));
        // Charged once, at the end: 2 started minutes at 8 coins.
        RechargeActivity pay = launch(RechargeActivity.class, null);
        waitFor(() -> !text(pay.getWindow().getDecorView(), R.id.tv_yu).isEmpty());
        // 61 s count as 2 started minutes at 8 coins, which is 16, so a new user's 100 coins leave
        // 84.
        assertEquals("84", text(pay.getWindow().getDecorView(), R.id.tv_yu));

        NoticeActivity notices = launch(NoticeActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        assertEquals("欢迎加入", text(list.getChildAt(0), R.id.tv_title));
        click(notices.findViewById(R.id.iv_right));
        CallHistoryActivity history = launch(CallHistoryActivity.class, started(notices));
        RecyclerView calls = history.findViewById(R.id.rv_list);
        waitFor(() -> calls.getChildCount() > 0 && calls.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals("糖糖", text(calls.getChildAt(0), R.id.tv_name));
        // The 61-second call is shown as minutes and seconds, 01:01.
        assertEquals("01:01", text(calls.getChildAt(0), R.id.tv_call_time));
        click(calls.getChildAt(0));
        Intent detail = started(history);
        assertEquals(AnchorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The call row opens the detail page of anchor 3, the one dialled above.
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void chatFromAnAnchorsPageSendsTextAndAGiftThatSpendsTheBalance() {
        login(newUser());
        main = launch(MainActivity.class, null);
        AnchorDetailActivity page = anchorPage("3");
        click(page.findViewById(R.id.layout_chat));
        MyP2PMessageActivity chat = launch(MyP2PMessageActivity.class, chatOpened());
        // The chat opened from anchor 3's page uses the same IM account that the call test sees on
        // hang-up.
        assertEquals("13800000002", chat.getIntent().getStringExtra("account"));

        ((EditText) find(chat, EditText.class)).setText("你好");
        click(clickable(chat, "发送"));
        ListView messages = (ListView) find(chat, ListView.class);
        // The first message item is the text just sent, rendered with the sender prefix.
        assertEquals("我：你好", messages.getAdapter().getItem(0).toString());

        click(clickable(chat, "资料"));
        AnchorDetailActivity peer = launch(AnchorDetailActivity.class, started(chat));
        waitFor(() -> "糖糖".equals(text(peer.getWindow().getDecorView(), R.id.tv_name)));

        // The first gift (id 1, 10 coins of the new user's 100) goes through Speek/im_send_gift.
        click(clickable(chat, "礼物"));
        // The gift grid is found by structure: the third child of the gift button's grandparent.
        // Any change to that layout breaks this lookup.
        ViewGroup gifts = (ViewGroup) ((ViewGroup) clickable(chat, "礼物").getParent().getParent()).getChildAt(2);
        click(gifts.getChildAt(0));
        waitFor(() -> messages.getAdapter().getCount() == 2);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // 100 coins minus the first gift's 10 leaves 90 in the saved balance.
        assertEquals("90", ConfigHelper.getString(chat, "user_liao_money"));
        Spanned sticker = (Spanned) messages.getAdapter().getItem(1);
        // The gift message is a Spanned with exactly one ImageSpan, the sticker.
        assertEquals(1, sticker.getSpans(0, sticker.length(), ImageSpan.class).length);

        // The chat is listed among the recent contacts with its last message.
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_recent_contacts) != null);
        ListView recent = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.layout_recent_contacts).getView();
        // The recent-contacts row shows the account and a label for the last message's type.
        assertEquals("13800000002\n贴图消息", recent.getAdapter().getItem(0).toString());
    }

    @Test
    public void videoCallWithAGiftRunsOutOfTimeOffersRechargeAndTheNextCallIsRefused() {
        login(newUser());
        main = launch(MainActivity.class, null);
        // 阿紫's video rate is 30 coins a minute: 100 coins allow 3 minutes.
        MyAVChatActivity call = dial("4", R.id.layout_video);
        click(clickable(call, "礼物"));
        // Again a structural lookup: the fourth child of the content root holds the gifts, and its
        // first child is the first gift.
        ViewGroup screen = (ViewGroup) ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) screen.getChildAt(3)).getChildAt(0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("许愿气球", text(confirm.getWindow().getDecorView(), R.id.tv_msg));
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor(() -> "许愿气球".equals(text(call.getWindow().getDecorView(), R.id.tv_gift_name)));
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());

        // 90 coins left: 3 minutes, then the call ends, is charged 90 and offers a recharge.
        idleSeconds(179);
        // The timer starts at 00:00 once connected, so after 179 s the call still runs. The next
        // second ends the 3 paid minutes: 3 × 30 = 90 coins.
        assertFalse(call.isFinishing());
        idleSeconds(1);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("通话时间已用完，请充值", text(recharge.getWindow().getDecorView(), R.id.tv_msg));
        waitFor(() -> server.lastRequest("Speek/active_callend") != null
                && "180".equals(server.lastRequest("Speek/active_callend").get("call_time").getAsString()));
        click(recharge.findViewById(R.id.tv_confirm));
        assertTrue(call.isFinishing());
        Intent next = started(main);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeActivity pay = launch(RechargeActivity.class, next);
        waitFor(() -> !text(pay.getWindow().getDecorView(), R.id.tv_yu).isEmpty());
        // 10 coins for the gift plus 90 for the call use up all 100.
        assertEquals("0", text(pay.getWindow().getDecorView(), R.id.tv_yu));

        // Without coins the server refuses the next call: its message shows and the call screen closes.
        MyAVChatActivity refused = launch(MyAVChatActivity.class, avChatIntent("4", R.id.layout_voice));
        waitFor(refused::isFinishing);
        assertEquals("聊币不足，请先充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorsAndTheReviewAccountSeeNoGiftButton() {
        login("13800000001");
        main = launch(MainActivity.class, null);
        MyAVChatActivity call = dial("3", R.id.layout_voice);
        // For this account the call screen's gift button is present but hidden.
        assertEquals(View.GONE, clickable(call, "礼物").getVisibility());
        // Offline, the hang-up's request fails, and the app goes on without it.
        List<Throwable> uncaught = new ArrayList<>();
        // Collects errors that RxJava routes to its global handler, so an unhandled failure of the
        // hang-up request lands in uncaught instead of going unnoticed.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        click(clickable(call, "挂断"));
        // Waits one wall-clock second so the failed request can settle before the network is
        // restored.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        network.setActiveNetworkInfo(online);
        // The handler is reset before the assertion, so a failure does not leave the collecting
        // handler in place for later tests.
        RxJavaPlugins.reset();
        assertEquals(List.of(), uncaught);
        // The server still holds the call open; it ends once the network is back.
        ActiveCallEndReq hangUp = new ActiveCallEndReq();
        hangUp.setIm_id("13800000002");
        hangUp.setCall_time("0");
        // Ends the call through CommonBiz with call_time 0 and blocks for the response, whose code
        // must be 1.
        assertEquals(1, CommonBiz.getInstance().activeCallEnd(hangUp).blockingFirst().code);
        MyP2PMessageActivity chat = launch(MyP2PMessageActivity.class, MyP2PMessageActivity.newIntent(main, "13800000002", null, null));
        assertEquals(View.GONE, clickable(chat, "礼物").getVisibility());

        // Saving user_wuser_status as "0" makes the gift button show in a newly opened chat.
        // Saving a different wuser_tel afterwards hides it again.
        ConfigHelper.save(main, "user_wuser_status", "0");
        chat = launch(MyP2PMessageActivity.class, MyP2PMessageActivity.newIntent(main, "13800000002", null, null));
        assertEquals(View.VISIBLE, clickable(chat, "礼物").getVisibility());
        ConfigHelper.save(main, "wuser_tel", "19900000000");
        chat = launch(MyP2PMessageActivity.class, MyP2PMessageActivity.newIntent(main, "13800000002", null, null));
        assertEquals(View.GONE, clickable(chat, "礼物").getVisibility());
    }

    private static AnchorDetailActivity anchorPage(String id) {
        AnchorDetailActivity page = launch(AnchorDetailActivity.class, AnchorDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        waitFor(() -> !text(page.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return page;
    }

    /** The call screen MainActivity opens for a tap on the anchor's voice or video button. */
    private Intent avChatIntent(String anchorId, int button) {
        // Opens the anchor's page and taps its voice or video button. MainActivity starts the call
        // intent, which is checked and returned without being launched.
        click(anchorPage(anchorId).findViewById(button));
        Intent intent = started(main);
        assertEquals(MyAVChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Calls the anchor and waits until the call is connected (1 s after dialling). */
    private MyAVChatActivity dial(String anchorId, int button) {
        MyAVChatActivity call = launch(MyAVChatActivity.class, avChatIntent(anchorId, button));
        // Waits for the calling label, lets one simulated second pass, then takes the 00:00 timer
        // label as the sign that the call connected.
        waitFor(() -> clickable(call, "正在呼叫") != null);
        idleSeconds(1);
        waitFor(() -> clickable(call, "00:00") != null);
        return call;
    }

    private Intent chatOpened() {
        // Consumes the next intent started from main, so it must be called once for each chat
        // opening.
        Intent intent = started(main);
        assertEquals(MyP2PMessageActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idleSeconds(int seconds) {
        // Advances in one-second steps, running the tasks due in each second before the next step;
        // idleSeconds(61) makes 61 steps.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The first view of the screen, shown or not, whose text starts with label, or null. */
    private static View clickable(Activity screen, String label) {
        // Matching by prefix lets a label also match text that continues after it. The search
        // includes hidden views.
        return find(screen.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(label));
    }

    private static View find(Activity screen, Class<? extends View> type) {
        // Returns the first view of that class in depth-first order, the decor view itself
        // included.
        return find(screen.getWindow().getDecorView(), type::isInstance);
    }

    private static View find(View view, Predicate<View> wanted) {
        // Pre-order depth-first search: a view is tested before its children, and children are
        // visited in index order. Returns null when nothing matches.
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
