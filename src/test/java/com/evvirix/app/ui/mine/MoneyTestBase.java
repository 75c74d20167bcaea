package com.evvirix.app.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvirix.app.AppTest;
import com.evvirix.app.api.type.request.RegisterRequest;
import com.evvirix.app.api.type.request.SmsRequest;
import com.evvirix.app.biz.CommonBiz;

import butterknife.internal.DebouncingOnClickListener;

import java.util.HashMap;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

/** What the tests of jobs 24-30 (recharge, bills, earnings, album, videos, anchor, invites) share. */
public abstract class MoneyTestBase extends AppTest {

    /**
     * A click whose re-enabling never ran (a test that ended on a click) would swallow this test's first
     * ButterKnife click; FileProvider keeps the folders of the test that first used it, and each test has its own.
     */
    @Before
    public void freshProcessState() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Clicks as a user does: one tap, then the main looper runs (ButterKnife takes the next tap only then). */
    static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A new account (password 123456), registered with the given invite code or none; its phone number. */
    static String newUser(String inviteCode) {
        String tel = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        SmsRequest sms = new SmsRequest();
        sms.setUserTel(tel);
        CommonBiz.getInstance().duanxin(sms).blockingFirst();
        RegisterRequest register = new RegisterRequest();
        register.setUserTel(tel);
        register.setPassword("123456");
        register.setCode(server.smsCode(tel));
        register.setYaoqing_code(inviteCode);
        register.setSex("1");
        assertEquals(1, CommonBiz.getInstance().register(register).blockingFirst().code);
        return tel;
    }
}
