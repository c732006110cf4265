/*
 * Drives the course detail screen with a person's taps through AppDriver. Each test starts either
 * signed in or unsigned (startReturning), reaches a course card on the home list with openCourse,
 * then checks what the screen shows and where its buttons lead. openCourse depends on tapRow,
 * which lays the whole home list out at a tall fixed size so that cards far down exist as child
 * views before the search. The course-name constants are package-visible and name seeded courses,
 * with their ids and traits noted beside them.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.alrabex.home.ui.CourseDetailActivity;
import com.jalnelia.alrabex.home.ui.ShopCartActivity;
import com.jalnelia.alrabex.login.ui.LoginActivity;
import com.jalnelia.stub.server.StubServer;
import com.sobot.chat.activity.SobotChatActivity;
import com.velnovio.video.VideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Course detail from the home tab, its video, customer service and share. */
public class CourseDetailTest extends AppTestBase {
    static final String MATH = "四年级数学培优班"; // k1, 徐汇校区, 王丽, open for sign-up
    static final String ENGLISH = "四年级英语听说班"; // k4, needs an entrance-test appointment
    static final String THINKING = "四年级数学思维班"; // k5, 徐汇校区, 李强, open, not yet signed up
    static final String POETRY = "四年级语文古诗词精品班"; // k12, video cover

    /** Taps the course card with this name in the first home tab's list, as a person scrolling to it. */
    static void openCourse(AppDriver app, String name) {
        // Argument order here is list id first, then the text to look for.
        tapRow(app, "rv_home", name);
        assertTrue(app.describe(), app.top() instanceof CourseDetailActivity);
    }

    /** Taps the row of a list that shows this text (the list laid out whole, as if scrolled to the row). */
    static void tapRow(AppDriver app, String listIdName, String text) {
        RecyclerView list = (RecyclerView) app.view(listIdName);
        // Width is exactly 1080 and height is at most 1920 * 8 = 15360 px, so the RecyclerView
        // binds as many rows as fit in eight screen heights, not just the first screen's; a card
        // laid out past that height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 8, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // Only clickable rows count, so a section header that merely contains the text is passed
        // over; the first match in layout order is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isClickable() && AppDriver.texts(row).stream().anyMatch(t -> t.contains(text))) {
                row.performClick();
                // settle lets the screen started by the tap come up before callers read app.top().
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + listIdName + " on " + app.describe());
    }

    @Test
    public void touristSigningUpLogsInFirstThenTheCourseIsInTheCart() {
        // No one is signed in, so the sign-up button must route through the login screen first.
        startReturning();
        openCourse(app, THINKING);
        assertTrue(app.shows("徐汇校区"));
        assertTrue(app.shows("李强"));
        assertTrue(app.shows("上海市徐汇区漕溪北路88号3楼"));
        assertTrue(app.describe(), app.shows("查看全部"));   // 12 lessons: five shown, the rest behind "look more"
        assertEquals("报名", app.texts(app.view("btn_confirm")).get(0));

        app.click("btn_confirm");
        assertTrue(app.describe(), app.top() instanceof LoginActivity);
        // After signing in, the login screen closes and the detail screen is on top again with the
        // pending sign-up carried out: the course goes into the cart and the button is disabled.
        signIn(PARENT_PHONE);
        assertTrue(app.describe(), app.top() instanceof CourseDetailActivity);
        // lastToast holds only the most recent toast, so it is read before anything else can show
        // one.
        assertEquals("加入购课车成功", AppDriver.lastToast());
        assertTrue(app.describe(), app.shows("该课程已在购课车中"));
        assertFalse(app.view("btn_confirm").isEnabled());

        app.click("tv_shopping_cart");
        assertTrue(app.top() instanceof ShopCartActivity);
        assertTrue(app.describe(), app.shows(THINKING));
    }

    @Test
    public void trialAppointmentIsBookedAndCancelled() {
        startSignedIn().click("ll_home");
        openCourse(app, ENGLISH);
        assertEquals("立即约测", AppDriver.texts(app.view("btn_confirm")).get(0));
        app.click("btn_confirm");
        // tv_confirm accepts the picker without changing what it offers.
        assertTrue(app.describe(), app.shows("选择约测时间"));
        app.click("tv_confirm");
        assertTrue(app.describe(), app.shows("约测成功"));
        assertTrue(app.describe(), app.shows("静安校区"));
        // The single-button dialog's label is read from the app's string resources, so the test
        // follows whatever R.string.dialog_single_btn_text holds.
        app.clickText(RuntimeEnvironment.getApplication().getString(R.string.dialog_single_btn_text));
        // After booking, the same button switches to cancelling the appointment.
        assertEquals("取消约测", AppDriver.texts(app.view("btn_confirm")).get(0));

        app.click("btn_confirm");
        assertTrue(app.describe(), app.shows("是否取消当前入学评估测试预约"));
        app.clickText("确定");
        assertEquals("取消约测成功", AppDriver.lastToast());
        assertEquals("立即约测", AppDriver.texts(app.view("btn_confirm")).get(0));
    }

    @Test
    public void videoPlaysInlineAndGoesFullScreenAndBack() {
        startSignedIn().click("ll_home");   // the video screen is off the tourist white-list
        openCourse(app, POETRY);
        assertEquals(View.GONE, app.view("iv_banner").getVisibility());
        app.click("iv_play");
        // Checking for the dialog lets the test pass whether or not the player asks first.
        if (app.dialog() != null) {
            app.clickText("继续播放");   // not on wifi: the player asks first
        }
        app.click("iv_fullscreen");
        assertTrue(app.describe(), app.top() instanceof VideoActivity);
        // The extra must be StubServer.url() joined with media/k12.mp4, the video of course k12
        // (POETRY).
        assertEquals(StubServer.url() + "media/k12.mp4", app.top().getIntent().getStringExtra("video_url"));
        // is_playing true shows that inline playback state was handed to the full-screen screen.
        assertTrue(app.top().getIntent().getBooleanExtra("is_playing", false));
        // The same button id on VideoActivity leads back to the detail screen.
        app.click("iv_fullscreen");
        assertTrue(app.describe(), app.top() instanceof CourseDetailActivity);
    }

    @Test
    public void customerServiceOpensTheChatWithTheCourseCard() {
        startSignedIn().click("ll_home");
        openCourse(app, MATH);
        app.click("tv_customer_service");
        assertTrue(app.describe(), app.top() instanceof SobotChatActivity);
        // The chat screen must show the child, the course and its campus, the course card passed
        // on from the detail screen.
        assertTrue(app.describe(), app.shows("李小明"));
        assertTrue(app.describe(), app.shows(MATH));
        assertTrue(app.describe(), app.shows("徐汇校区"));
    }

    @Test
    public void shareTellsWechatIsMissingAndCopiesTheCourseLink() {
        startReturning();
        openCourse(app, MATH);
        app.click("iv_share");
        // The share dialog must be open before its options can be tapped.
        assertTrue(app.describe(), app.dialog() != null);
        app.click("ll_wechat_friend");
        assertEquals("手机未安装微信，请到应用商店下载", AppDriver.lastToast());

        app.waitFor(600);                   // the share button ignores a second tap within half a second
        // If the dialog stayed open after the first option it is reused; otherwise the share
        // button is tapped again.
        if (app.dialog() == null) app.click("iv_share");
        app.click("ll_copy");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts StubServer.url() + "web/course?id=k1" on the clipboard, the link of course
        // k1 (MATH).
        assertEquals(StubServer.url() + "web/course?id=k1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", AppDriver.lastToast());
    }
}
