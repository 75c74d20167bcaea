/*
 * Checks how the backend's reply codes reach callers through CommonBiz. Code 1 carries the data,
 * and code 0 carries the message with null data. Code 400 is thrown as an AppException, and a
 * screen whose request meets it clears the saved login and opens the login screen.
 */
package com.evvirix.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.evvirix.app.AppTest;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.LoginRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.exception.AppException;
import com.evvirix.app.helper.ConfigHelper;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.ui.message.NoticeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The reply codes through HttpManager and the app's converter, against the backend stand-in. */
public class ConverterTest extends AppTest {

    @Test
    public void codeOnePassesTheDataAndCodeZeroTheMessage() {
        // blockingFirst waits on the test thread for the first reply the request emits.
        BaseResponse<User> ok = CommonBiz.getInstance().login(request("123456")).blockingFirst();
        assertEquals(1, ok.code);
        assertEquals("13800000010", ok.data.getWuserTel());

        // A wrong password still arrives as an ordinary reply, not an exception.
        BaseResponse<User> refused = CommonBiz.getInstance().login(request("wrong1")).blockingFirst();
        assertEquals(0, refused.code);
        assertEquals("手机号或密码错误", refused.msg);
        assertNull(refused.data);
    }

    @Test
    public void code400IsAnAppExceptionAndTheScreensDefaultErrorLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // The backend does not know this token, so the userinfo call below is answered with 400.
        ConfigHelper.save(app, "token", "stale");
        ConfigHelper.save(app, "wuser_tel", "13800000010");
        try {
            CommonBiz.getInstance().userinfo().blockingFirst();
            fail();
        } catch (AppException e) {
            assertEquals(400, e.getCode());
        }

        // The notice screen's own request on start meets the same 400. Its default error handling
        // finishes it, starts LoginActivity and empties the saved token and phone number.
        NoticeActivity screen = launch(NoticeActivity.class, null);
        waitFor(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(ConfigHelper.getString(app, "token").isEmpty());
        assertTrue(ConfigHelper.getString(app, "wuser_tel").isEmpty());
    }

    /**
     * This user logs in with the password 123456, as AppTest.login notes.
     */
    private static LoginRequest request(String pwd) {
        LoginRequest request = new LoginRequest();
        request.setUserTel("13800000010");
        request.setPassword(pwd);
        return request;
    }
}
