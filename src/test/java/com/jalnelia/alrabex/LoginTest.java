/*
 * Checks SMS sign-in from the me tab, which a signed-out start routes to login. With the right
 * code the app reaches the main screen and stores a non-empty token. With a made-up code it stays
 * on login, keeps the token empty, and shows a toast containing 验证码.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnelia.alrabex.home.ui.MainActivity;
import com.jalnelia.alrabex.login.ui.LoginActivity;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;

import org.junit.Test;

/** A tourist sent to login from a protected tab, and SMS login against the server stand-in. */
public class LoginTest extends AppTestBase {
    @Test
    public void touristOnMeTabLogsInBySmsAndLandsOnThatTab() {
        startReturning().click("ll_me");
        assertTrue(app.top() instanceof LoginActivity);
        signIn(PARENT_PHONE);
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(ApplicationPreferenceUtil.getUserToken().length() > 0);
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        startReturning().click("ll_me");
        app.type("et_phone", PARENT_PHONE).click("tv_get_code");
        app.type("et_code", "000000").click("bt_login");
        assertTrue(app.top() instanceof LoginActivity);
        assertEquals("", ApplicationPreferenceUtil.getUserToken());
        assertTrue(AppDriver.lastToast(), AppDriver.lastToast().contains("验证码"));
    }
}
