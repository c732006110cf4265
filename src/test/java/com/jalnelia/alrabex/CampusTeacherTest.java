/*
 * Drives the signed-in app from AppTestBase's startSignedIn through four screens: the teacher page
 * reached from a course, the city's campus list with its region filter and a campus detail, the
 * navigation map to one campus, and the diagnosis list filtered by subject and grade. Each step
 * asserts on the activity on top and on visible texts, and passes app.describe() as the failure
 * message so that a failed check reports the screen. Tests set the device location through
 * AMapLocationClient's static setter, and it is cleared after each test.
 */
package com.jalnelia.alrabex;

import static com.jalnelia.alrabex.CourseDetailTest.openCourse;
import static com.jalnelia.alrabex.CourseDetailTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.jalnelia.alrabex.home.ui.EvaluationActivity;
import com.jalnelia.alrabex.home.ui.NavigationActivity;
import com.jalnelia.alrabex.home.ui.NearlySchoolActivity;
import com.jalnelia.alrabex.home.ui.SchoolDetailActivity;
import com.jalnelia.alrabex.home.ui.TeacherInfoActivity;
import com.jalnelia.webview.ui.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Teacher page, nearby campuses and campus detail, navigation, learning diagnosis. */
public class CampusTeacherTest extends AppTestBase {
    /**
     * Runs after every test so that a location set by the route test cannot reach a later test;
     * withoutALocationFixOnlyTheCampusIsMarked counts on no fix being set, whatever order JUnit
     * runs the tests in.
     */
    @After
    public void noDeviceLocation() {
        AMapLocationClient.setDeviceLocation(null);
    }

    @Test
    public void teacherPageShowsIntroAndTheirCourses() {
        startSignedIn().click("ll_home");   // the teacher page is off the tourist white-list
        openCourse(app, CourseDetailTest.MATH);
        app.click("ll_teacher_content");
        assertTrue(app.describe(), app.top() instanceof TeacherInfoActivity);
        assertTrue(app.shows("王丽"));
        assertTrue(app.describe(), app.shows("华东师范大学"));
        assertTrue(app.shows("十年小学数学教学经验"));

        app.clickText("Ta的课程");
        // The tab click must move the pager from its first page to index 1, where the teacher's
        // courses are listed.
        assertEquals(1, ((ViewPager) app.view("vp_teacher_info")).getCurrentItem());
        assertTrue(app.describe(), app.shows("四年级数学寒假培优班"));   // 王丽's other course
        assertFalse(app.shows("四年级数学精品小班"));                   // 李强's
    }

    /** Home → more campuses: the city's campuses, narrowed by region; one campus's detail lists its courses. */
    @Test
    public void nearbyCampusesFilterByRegionAndOpenACampusWithItsCourses() {
        startSignedIn().click("ll_home").click("tv_more_campus");
        assertTrue(app.describe(), app.top() instanceof NearlySchoolActivity);
        assertTrue(app.shows("徐汇校区") && app.shows("浦东校区") && app.shows("静安校区"));
        assertFalse(app.shows("鼓楼校区"));                              // another city

        app.click("ll_filter");
        app.clickText("浦东新区");
        // The filter label's first text must now read the chosen region.
        assertEquals("浦东新区", AppDriver.texts(app.view("tv_filter")).get(0));
        assertTrue(app.shows("浦东校区"));
        assertFalse(app.describe(), app.shows("徐汇校区"));

        tapRow(app, "rv_school", "浦东校区");
        assertTrue(app.describe(), app.top() instanceof SchoolDetailActivity);
        assertTrue(app.shows("021-58000002"));
        assertTrue(app.describe(), app.shows("四年级数学精品小班"));    // k2 at 浦东
        assertFalse(app.shows(CourseDetailTest.MATH));                   // k1 is at 徐汇
    }

    @Test
    public void navigationDrawsTheRouteFromTheDeviceToTheCampus() {
        // Set before any screen opens, so the navigation page has this fix as its start point.
        AMapLocationClient.setDeviceLocation(new AMapLocation(31.20, 121.45, "上海市", "上海市"));
        NavigationActivity nav = openNavigationToPudong();
        assertEquals(2, markers(nav));                                   // start and goal
        assertTrue(app.describe(), app.shows("上海市浦东新区张杨路500号5楼"));
    }

    @Test
    public void withoutALocationFixOnlyTheCampusIsMarked() {
        NavigationActivity nav = openNavigationToPudong();
        assertEquals(1, markers(nav));
        assertTrue(app.describe(), app.shows("浦东校区"));
    }

    /**
     * Shared path to the navigation page: signed in, home, more campuses, the 浦东 campus row, then
     * its navigation entry; returns the activity on top.
     */
    private NavigationActivity openNavigationToPudong() {
        startSignedIn().click("ll_home").click("tv_more_campus");
        tapRow(app, "rv_school", "浦东校区");
        app.click("ll_navigation");
        assertTrue(app.describe(), app.top() instanceof NavigationActivity);
        return (NavigationActivity) app.top();
    }

    /**
     * Counts the visible ImageView children directly under the map view, which these tests read as
     * markers: 2 with a device fix (start and goal), 1 without. Hidden or more deeply nested
     * images are not counted.
     */
    private int markers(NavigationActivity nav) {
        ViewGroup map = (ViewGroup) app.view("map");
        int n = 0;
        for (int i = 0; i < map.getChildCount(); i++) {
            View v = map.getChildAt(i);
            if (v instanceof ImageView && v.getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /**
     * Nothing in the app opens EvaluationActivity (no route, PageRouter name, banner target or home entry names
     * it), so the test starts it directly, as the system would.
     */
    @Test
    public void diagnosisListFiltersBySubjectAndGradeAndOpensTheTest() {
        startSignedIn();
        // Opened with an explicit intent after sign-in, so the list belongs to the signed-in
        // parent's student.
        app.open(new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class));
        assertTrue(app.describe(), app.shows("四年级数学入学诊断"));    // the student's grade, first subject

        app.clickText("语文");
        assertTrue(app.describe(), app.shows("四年级语文入学诊断"));
        assertFalse(app.shows("四年级数学入学诊断"));

        app.clickText("四年级");
        app.clickText("五年级");
        assertTrue(app.describe(), app.shows("五年级数学入学诊断"));

        app.click("tv_check");                                            // untested: asked to confirm first
        app.clickText("立即评估");
        assertTrue(app.describe(), app.top() instanceof WebActivity);
        // The evaluation id may appear percent-encoded inside the intent URI (%3D is an encoded
        // equals sign) or in plain form, so either passes; the URI itself is the failure message.
        assertTrue(app.top().getIntent().toUri(0), app.top().getIntent().toUri(0).contains("evaluationId%3De4")
                || app.top().getIntent().toUri(0).contains("evaluationId=e4"));
    }
}
