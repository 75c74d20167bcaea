package com.evvirix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.login.PhoneLoginActivity;
import com.evvirix.backend.BackendServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        waitFor(() -> !ConfigHelper.getString(screen, "token").isEmpty());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
