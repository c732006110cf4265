/*
 * Walks the me tab and its settings pages after a signed-in start, checking each screen against
 * the seeded data and the server's answers. Tests read views by id through text(), move between
 * activities by taps and back presses, and check the top activity after each move. Some steps wait
 * on later work: the cache clear is polled with settle, and the phone change uses SMS codes that
 * StubServer records per phone. Signing out or changing the phone empties the stored token, after
 * which the me tab leads to login.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnelia.alrabex.home.ui.MainActivity;
import com.jalnelia.alrabex.login.ui.LoginActivity;
import com.jalnelia.alrabex.me.ui.AboutActivity;
import com.jalnelia.alrabex.me.ui.AddStudentActivity;
import com.jalnelia.alrabex.me.ui.SettingActivity;
import com.jalnelia.alrabex.me.ui.StudentInfoActivity;
import com.jalnelia.alrabex.me.ui.UserManageActivity;
import com.jalnelia.alrabex.me.ui.activity.ChangePhoneActivity;
import com.jalnelia.alrabex.me.ui.activity.IdentifyActivity;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The me tab, my students, settings with about and log out, changing the phone number. */
public class MeTest extends AppTestBase {

    @Test
    public void meTabShowsTheMainStudentAndTheServersCounts() {
        startSignedIn().click("ll_me");
        assertEquals("李小明", text("tv_name"));
        assertEquals("四年级", text("tv_grade"));
        assertEquals("共1名学员", text("tv_student_count"));
        // api-data.json: q1–q3 usable (q4 used, q5 expired, q6 given away); m2–m5 unread; no unpaid order.
        assertEquals("3", text("bv_coupon"));
        assertEquals("4", text("bv_message"));
        // With no unpaid order, the order badge is hidden rather than showing a zero.
        assertEquals(View.GONE, app.view("bv_order").getVisibility());
    }

    @Test
    public void addAStudentThenMakeItTheMainStudent() {
        startSignedIn().click("ll_me").click("rl_student");
        assertTrue(app.top() instanceof UserManageActivity);
        app.click("ll_add");
        assertTrue(app.top() instanceof AddStudentActivity);
        // The picker is confirmed without scrolling, so only a non-empty grade is checked, not a
        // particular one.
        app.click("rl_grade").click("tv_confirm");
        assertFalse(text("tv_grade").isEmpty());
        assertFalse("no name: confirm stays off", app.view("bt_confirm").isEnabled());
        app.type("et_name", "王小红");
        assertTrue(app.view("bt_confirm").isEnabled());
        app.click("bt_confirm");

        assertTrue(app.top() instanceof UserManageActivity);
        assertEquals("李小明", text("tv_name"));
        assertTrue(app.describe(), app.shows("王小红"));
        // Tapping the first of the other students makes it the main one, which the current-student
        // name then shows.
        app.item("rv_other", 0);
        assertEquals("切换成功", AppDriver.lastToast());
        assertEquals("王小红", text("tv_name"));

        app.back();
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("王小红", text("tv_name"));
        // The me tab's count now includes the added student.
        assertEquals("共2名学员", text("tv_student_count"));
    }

    @Test
    public void editTheMainStudentsName() {
        startSignedIn().click("ll_me").click("rl_student").click("rl_current");
        assertTrue(app.top() instanceof StudentInfoActivity);
        app.click("rl_city");
        assertTrue(app.describe(), app.shows("选择城市"));
        app.click("tv_confirm");
        assertEquals("上海市", text("tv_city"));
        app.type("et_name", "李小华").click("tv_right");
        assertEquals("编辑成功", AppDriver.lastToast());
        assertTrue(app.top() instanceof UserManageActivity);
        assertEquals("李小华", text("tv_name"));
    }

    @Test
    public void settingsClearTheCacheShowAboutAndLogOut() throws IOException {
        // A 4096-byte file goes into Glide's photo cache directory before the app starts, so the
        // size on the settings page cannot read 0B.
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cached-picture.0"))) {
            out.write(new byte[4096]);
        }
        startSignedIn().click("ll_me").click("rl_setting");
        assertTrue(app.top() instanceof SettingActivity);
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("138****0000", text("tv_phone"));
        assertFalse(text("tv_clean"), "0B".equals(text("tv_clean")));   // the picture, and whatever Glide has cached
        app.click("rl_clean").clickText("确定");
        // Up to 100 settle rounds, stopping as soon as 0B shows; if it never does, the assert
        // after the loop fails.
        for (int i = 0; i < 100 && !"0B".equals(text("tv_clean")); i++) app.settle();   // cleared off the main thread
        assertEquals("0B", text("tv_clean"));

        app.click("rl_about");
        assertTrue(app.top() instanceof AboutActivity);
        assertTrue(app.describe(), app.shows("版本号 V" + BuildConfig.VERSION_NAME) && app.shows("用户协议"));
        app.back();

        // Logging out returns to the main screen with the token emptied, so tapping the me tab now
        // opens login.
        app.click("bt_out_login").clickText("确定");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("", ApplicationPreferenceUtil.getUserToken());
        app.click("ll_me");
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void changeThePhoneWithSmsCodesThenSignInWithTheNewOne() {
        String newPhone = "13900000001";
        startSignedIn().click("ll_me").click("rl_setting").click("rl_phone");
        assertTrue(app.top() instanceof IdentifyActivity);
        assertEquals("138****0000", text("tv_phone_number"));
        // The old phone's code is read from StubServer only after tv_get_verify has asked for one,
        // so this call order is needed.
        app.click("tv_get_verify").type("et_verification", StubServer.lastSmsCode(PARENT_PHONE)).click("btn_next");

        assertTrue(app.top() instanceof ChangePhoneActivity);
        app.type("et_phone", newPhone).click("tv_get_verify");
        // Codes are kept per phone, so the new phone's code is read after its own request.
        app.type("et_verification", StubServer.lastSmsCode(newPhone)).click("btn_complete");
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("", ApplicationPreferenceUtil.getUserToken());

        app.click("ll_me");
        // Signing in with the new phone reaches the same account, whose main student is unchanged.
        signIn(newPhone).click("ll_me");
        assertEquals("李小明", text("tv_name"));
    }

    @Test
    public void wrongCodeForTheOldPhoneIsRefusedWithTheServersMessageAndTheRightOneGoesOn() throws Exception {
        startSignedIn().click("ll_me").click("rl_setting").click("rl_phone");
        // A wrong four-digit code keeps the identify screen and shows the server's message as a
        // toast.
        app.click("tv_get_verify").type("et_verification", "0000").click("btn_next");
        assertTrue(app.top() instanceof IdentifyActivity);
        assertEquals("验证码错误", AppDriver.lastToast());
        app.pass(1000).sms("et_verification", PARENT_PHONE).click("btn_next");   // past the double-tap guard's second
        assertTrue(app.describe(), app.top() instanceof ChangePhoneActivity);
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }
}
