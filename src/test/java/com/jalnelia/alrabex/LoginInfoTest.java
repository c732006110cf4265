/*
 * Drives a first sign-in from a phone number that has no student yet. A fixed device location is
 * set, the me tab is tapped from a fresh start, and sign-in lands on the info screen, which each
 * test then fills in or leaves. newPhoneOnInfoScreen sets the location before the app reads it,
 * and the @After hook clears it so later tests in the run do not inherit it. One test confirms a
 * student and checks the main screen and the stored token; the other checks that a one-character
 * name keeps confirm off and that back returns to login with the token empty.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jalnelia.alrabex.home.ui.MainActivity;
import com.jalnelia.alrabex.login.ui.LoginActivity;
import com.jalnelia.alrabex.login.ui.LoginInfoActivity;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;

import org.junit.After;
import org.junit.Test;

/** A new phone signs in, fills in its first student on the info screen, and lands where it was going. */
public class LoginInfoTest extends AppTestBase {
    private static final String NEW_PHONE = "13900000001";

    /** The device stands near the Xuhui campus of Shanghai. */
    private AppDriver newPhoneOnInfoScreen() {
        // Set before the app starts, so the city and campus the first test expects on the info
        // screen come from these coordinates.
        AMapLocationClient.setDeviceLocation(new AMapLocation(31.19, 121.44, "上海市", "上海市"));
        startReturning().click("ll_me");
        signIn(NEW_PHONE);
        assertTrue(app.describe(), app.top() instanceof LoginInfoActivity);
        return app;
    }

    @After
    public void clearLocation() {
        AMapLocationClient.setDeviceLocation(null);
    }

    @Test
    public void newPhoneAddsFirstStudentAndLandsOnMeTab() {
        newPhoneOnInfoScreen();
        assertEquals("上海市", text("tv_city"));
        assertEquals("徐汇校区", text("tv_campus"));
        app.type("et_name", "王小红").click("ll_female");
        assertFalse("no grade yet", app.view("bt_confirm").isEnabled());

        app.click("rl_grade");
        // Picker rows count from zero, so row 3 is the fourth row; the grade field is expected to
        // read 四年级 afterwards.
        pick("pickerview_options2", 3);
        app.click("tv_confirm");
        assertEquals("四年级", text("tv_grade"));
        assertTrue(app.view("bt_confirm").isEnabled());

        app.click("bt_confirm");
        assertTrue(app.describe(), app.top() instanceof MainActivity);
        assertTrue(app.describe(), app.shows("王小红"));
        assertTrue(app.shows("四年级"));
        assertTrue(ApplicationPreferenceUtil.getUserToken().length() > 0);
    }

    @Test
    public void oneCharacterNameIsRefusedAndBackSignsOut() {
        newPhoneOnInfoScreen();
        app.click("rl_grade").click("tv_confirm");
        app.type("et_name", "王");
        assertFalse(app.view("bt_confirm").isEnabled());
        app.back();
        assertTrue(app.describe(), app.top() instanceof LoginActivity);
        assertEquals("", ApplicationPreferenceUtil.getUserToken());
    }

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /** Taps a row of a picker column, as a person taps a wheel row. */
    private void pick(String wheelIdName, int row) {
        ListView wheel = (ListView) app.view(wheelIdName);
        wheel.performItemClick(null, row, row);
        app.settle();
    }
}
