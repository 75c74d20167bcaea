/*
 * Covers phone login, the two-step registration, password reset by SMS and binding a WeChat openid
 * to a phone, all through the real screens against the backend the app talks to. The test instance
 * can subscribe to the default EventBus to count LoginEvent posts. After each test, clearBus
 * undoes that subscription and drops the sticky LocationEvent, so a location fix cannot carry over
 * into the next test. Requests the app sent are read back with server.lastRequest and SMS codes
 * with server.smsCode, so screens can be filled in as a user would. Phone numbers come from
 * freshTel or newUser, so each run works on accounts not used before.
 */
package com.evvirix.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evvirix.app.AppTest;
import com.evvirix.app.R;
import com.evvirix.app.api.type.ThreeLoginReq;
import com.evvirix.app.api.type.event.LocationEvent;
import com.evvirix.app.api.type.event.LoginEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.service.LocationService;
import com.evvirix.app.ui.MainActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login, register, reset a password, bind a WeChat account to a phone. */
public class LoginJobsTest extends AppTest {
    /**
     * Incremented by onLogin for each LoginEvent posted while this test is registered on the
     * default bus.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    @After
    public void clearBus() {
        // Only the first test registers, so this check keeps the other tests from unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The fix is held on the bus as a sticky LocationEvent, which would otherwise stay there
        // for the tests that follow.
        EventBus.getDefault().removeStickyEvent(LocationEvent.class);
    }

    @Test
    public void phoneLoginWithLocationAndPushIdOpensTheGuardedTabs() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        // The service App starts posts the fix before any login screen is open.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Starting the service once puts the fix on the bus before PhoneLoginActivity is built.
        // The login request then carries 31.5 and 121.25, as checked below.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);

        PhoneLoginActivity screen = logIn("13800000010", "123456");
        waitFor(screen::isFinishing);
        // lastRequest gives the JSON body of the latest Login/api_login call, from which the
        // location and push id are read.
        JsonObject sent = server.lastRequest("Login/api_login");
        assertEquals("31.5", sent.get("latitude").getAsString());
        assertEquals("121.25", sent.get("longitude").getAsString());
        assertEquals(ConfigHelper.getString(app, "reg_id"), sent.get("jpush_id").getAsString());
        // Makes sure the equality above is not just two empty strings matching.
        assertFalse(ConfigHelper.getString(app, "reg_id").isEmpty());
        assertEquals("13800000010", NIMClient.getService(AuthService.class).getAccount());
        assertEquals("13800000010", ConfigHelper.getString(app, "wuser_tel"));
        // Exactly one LoginEvent is expected; a login that posted twice, or not at all, fails
        // here.
        assertEquals(1, loginEvents);

        MainActivity main = launch(MainActivity.class, null);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Visits tabs 2 to 4. Each click is followed by idling the main looper, so the tab change
        // is applied before getCurrentTab is read.
        for (int tab = 2; tab <= 4; tab++) {
            tabs.getChildTabViewAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        }
        // Only the permission requests: no login screen.
        for (Intent next; (next = started(main)) != null; ) {
            // started returns null once no more intents are queued; every intent seen before that
            // must have a null component.
            assertNull(next.getComponent());
        }
    }

    @Test
    public void phoneLoginRefusesAnEmptyPhoneAndShowsTheServersMessageForAWrongPassword() {
        PhoneLoginActivity screen = launch(PhoneLoginActivity.class, null);
        type(screen, R.id.et_pwd, "123456");
        // With the phone field empty, the login button stays disabled even though a password has
        // been typed.
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());

        type(screen, R.id.et_phone, "13800000010");
        type(screen, R.id.et_pwd, "1234567");
        click(screen, R.id.tv_login);
        // For a wrong password the server's message is toasted, the screen stays open and no token
        // is saved.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(ConfigHelper.getString(screen, "token").isEmpty());
    }

    @Test
    public void registerWithSmsCodeInviteCodeAndSexThenTheNewAccountLogsIn() {
        String tel = freshTel();
        RegisterActivity one = launch(RegisterActivity.class, null);
        type(one, R.id.et_phone, tel);
        type(one, R.id.et_pwd, "123456");
        click(one, R.id.tv_next);
        // The request for the second step is kept, then reused below to launch that step twice and
        // to hand both results back to the first step.
        ShadowActivity.IntentForResult next = shadowOf(one).getNextStartedActivityForResult();
        // The toast count before the second step opens, used as the base for the wait below.
        int toasts = ShadowToast.shownToastCount();
        // Back on the second step returns to the first with what was typed there.
        RegisterTwoActivity back = launch(RegisterTwoActivity.class, next.intent);
        back.onBackPressed();
        // Hands the back result to the first step, which must stay open so the typed values
        // remain.
        shadowOf(one).receiveResult(next.intent, shadowOf(back).getResultCode(), null);
        assertFalse(one.isFinishing());

        RegisterTwoActivity two = launch(RegisterTwoActivity.class, next.intent);
        // Each opening sends an SMS request and toasts its answer: the wrong code's answer must come after both,
        // and server.smsCode(tel) is then the code that the server holds last.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2 && server.smsCode(tel) != null);
        // Submit stays disabled until a code has been typed.
        assertFalse(two.findViewById(R.id.tv_submit).isEnabled());

        type(two, R.id.et_ver_code, "x");
        click(two, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());

        type(two, R.id.et_ver_code, server.smsCode(tel));
        type(two, R.id.et_yaoqing_code, "100006");
        click(two, R.id.layout_sex);
        // Searches the sex dialog for the confirm label and clicks it, keeping the dialog's preset
        // choice. After login that choice is read back from config as "2".
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("男", text(two.getWindow().getDecorView(), R.id.tv_sex));
        click(two, R.id.tv_submit);
        waitFor(two::isFinishing);
        assertEquals("100006", server.lastRequest("Login/register").get("yaoqing_code").getAsString());
        // Passing the second step's result back makes the first step finish, which closes the
        // registration flow.
        shadowOf(one).receiveResult(next.intent, shadowOf(two).getResultCode(), null);
        assertTrue(one.isFinishing());

        // Logs the new account in; the sex picked in the dialog is then read back from the saved
        // config.
        login(tel);
        assertEquals("2", ConfigHelper.getString(one, "user_sex"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        String tel = newUser();

        ForgetPwdActivity screen = launch(ForgetPwdActivity.class, null);
        type(screen, R.id.et_phone, tel);
        click(screen, R.id.tv_ver_code);
        waitFor(() -> server.smsCode(tel) != null);
        // Right after the code is requested, the code button is disabled.
        assertFalse(screen.findViewById(R.id.tv_ver_code).isEnabled());
        type(screen, R.id.et_pwd, "abcdef");
        type(screen, R.id.et_ver_code, server.smsCode(tel));
        click(screen, R.id.tv_submit);
        waitFor(screen::isFinishing);

        // The old password must now fail. The screen it returns is kept only as a Context for
        // reading the shared config later.
        PhoneLoginActivity old = logIn(tel, "123456");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(tel, "abcdef");
        // A successful login is detected through the saved phone number rather than through a
        // screen finishing.
        waitFor(() -> tel.equals(ConfigHelper.getString(old, "wuser_tel")));
    }

    @Test
    public void wechatAccountIsBoundToAPhoneBySmsAndLoggedIn() {
        // Building the openid from the fresh phone gives each run an openid the backend has not
        // yet bound.
        String tel = freshTel(), openId = "wx" + tel;
        BindActivity screen = launch(BindActivity.class, BindActivity.newIntent(RuntimeEnvironment.getApplication(), openId));
        click(screen, R.id.tv_ver_code);
        // With no phone typed, the code button only toasts and sends no SMS request, shown by
        // smsCode staying null.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode(tel));

        type(screen, R.id.et_phone, tel);
        click(screen, R.id.tv_ver_code);
        waitFor(() -> server.smsCode(tel) != null);
        type(screen, R.id.et_ver_code, server.smsCode(tel));
        click(screen, R.id.tv_submit);
        waitFor(screen::isFinishing);
        assertEquals(tel, ConfigHelper.getString(screen, "wuser_tel"));
        assertEquals(tel, NIMClient.getService(AuthService.class).getAccount());

        // The WeChat login of LoginActivity now finds the account.
        ThreeLoginReq again = new ThreeLoginReq();
        again.setOpenid(openId);
        // Calls the WeChat login API directly and blocks for its first response, whose data must
        // carry the bound phone.
        assertEquals(tel, CommonBiz.getInstance().threeLogin(again).blockingFirst().data.getWuserTel());
    }

    private static PhoneLoginActivity logIn(String tel, String pwd) {
        PhoneLoginActivity screen = launch(PhoneLoginActivity.class, null);
        type(screen, R.id.et_phone, tel);
        type(screen, R.id.et_pwd, pwd);
        click(screen, R.id.tv_login);
        return screen;
    }

    private static String freshTel() {
        // "139" followed by the low eight decimal digits of System.nanoTime, zero-padded to eight,
        // giving 11 digits. For example, a nanoTime ending in 00001234 gives 13900001234.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Depth-first search for a TextView whose text equals label, clicking the first match. If that
     * click returns false, the search goes on with the following siblings. Returns false when
     * nothing was clicked.
     */
    private static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
