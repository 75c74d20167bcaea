package com.evvirix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvirix.app.api.type.request.RegisterRequest;
import com.evvirix.app.api.type.request.SmsRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.login.PhoneLoginActivity;
import com.evvirix.app.update.UpdateHelper;
import com.evvirix.backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs App (the manifest's application) against the backend stand-in on a free loopback port; the
 * app finds it through the evvirix.api.url setting before App.onCreate runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Each Robolectric sandbox (one per distinct @Config) loads its own AppTest and backend, and runs this first:
        // the app must talk to the backend of the sandbox it runs in.
        System.setProperty("evvirix.api.url", "http://localhost:" + server.port() + "/");
    }

    /**
     * Screens stay registered on the process-wide bus after their test; a fresh bus keeps them from answering
     * the events of later tests (a second request for one tap).
     */
    @Before
    public void freshBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * A test that ended on a ButterKnife click never re-enabled clicks, which would swallow this test's first one;
     * an update check cut off by the end of a test (MainActivity starts one after 3 s) would refuse the next, and
     * the 3 s timer of an earlier test's screen, still pending on RxJava's schedulers, would start one in this test;
     * FileProvider keeps the folders of the test that first used it, and each test has its own.
     */
    @Before
    public void freshProcessState() {
        Schedulers.shutdown();
        Schedulers.start();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        UpdateHelper.getInstance().setInRequesting(false);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Logs in through the phone login screen, as a user does; the seed users' password is 123456. */
    public static void login(String tel) {
        PhoneLoginActivity screen = launch(PhoneLoginActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(tel);
        ((EditText) screen.findViewById(R.id.et_pwd)).setText("123456");
        screen.findViewById(R.id.tv_login).performClick();
        waitFor(() -> tel.equals(ConfigHelper.getString(screen, "wuser_tel")));
    }

    /** Taps as a user does: ButterKnife drops a click until the main looper has run after the previous one. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Registers a new account (password 123456, 100 coins) as the app does; returns its phone number. */
    public static String newUser() {
        return newUser(null);
    }

    public static String newUser(String inviteCode) {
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

    /** The text of a page that the backend serves. */
    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
