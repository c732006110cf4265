/*
 * Checks the home tab against the seeded data by reading views directly rather than through the
 * driver's text search. Tab titles come from the SlidingTabLayout; the cart badge number is read
 * by reflection from HomeFragment's private cartBadge field; subject pages are found among
 * HomeFragment's child fragments by their EXTRA_VALUE argument. Lists are measured and laid out at
 * a fixed tall size (layOut) before their rows are read, so rows off the first screen are
 * included. rowTexts, courseNames and footerText are static and package-visible.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalnelia.alrabex.home.ui.HomeFragment;
import com.jalnelia.alrabex.home.ui.HomeTabFirstFragment;
import com.jalnelia.alrabex.home.ui.HomeTabOtherFragment;
import com.jalnelia.alrabex.home.ui.SchoolDetailActivity;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home tab, its first subject tab and another subject tab, against the server stand-in. */
public class HomeTest extends AppTestBase {
    /**
     * Expected titles for grade 四年级 in 上海, in tab order; 推荐 is always first.
     */
    private static final List<String> GRADE4_SHANGHAI_TABS = List.of("推荐", "数学", "语文", "英语", "物理");

    @Test
    public void homeTabShowsServerSubjectsAndCartBadgeAndSwitchesGrade() {
        startSignedIn().click("ll_home");
        assertEquals(GRADE4_SHANGHAI_TABS, tabTitles());
        SlidingTabLayout tabs = (SlidingTabLayout) app.view("srl_tab");
        // Assumes the tab bar's background is a ColorDrawable, so its color can be compared with
        // each label's text color.
        int bar = ((ColorDrawable) tabs.getBackground()).getColor();
        assertNotEquals("the chosen tab's label can be read on its bar", bar, tabs.getTitleView(0).getCurrentTextColor());
        assertNotEquals("another tab's label can be read on its bar", bar, tabs.getTitleView(1).getCurrentTextColor());
        assertEquals("上海", text("tv_city"));
        assertEquals("四年级", text("tv_grade"));
        // badgeNumber reads the count off the badge view itself, not from the cart data.
        assertEquals("the seeded cart holds two courses", 2, badgeNumber());

        // click returns the driver, so the grade dialog's option can be tapped in the same chain.
        app.click("ll_grade").clickText("五年级");
        assertEquals("五年级", text("tv_grade"));
        assertEquals(List.of("推荐", "数学", "英语"), tabTitles());

        // Signed in, tapping the city only shows a toast; unsigned, the same tap opens the city
        // picker.
        app.click("tv_city");
        assertTrue(AppDriver.lastToast(), AppDriver.lastToast().contains("课程咨询"));
    }

    @Test
    public void touristPicksCityAndGradeInTheDialog() {
        startReturning();
        assertEquals(GRADE4_SHANGHAI_TABS, tabTitles());
        // The picker goes province first, then city.
        app.click("tv_city").clickText("江苏省").clickText("南京市");
        assertEquals("南京", text("tv_city"));
        assertEquals("Nanjing has no 四年级 course", List.of("推荐"), tabTitles());
        app.click("ll_grade").clickText("初一");
        assertEquals(List.of("推荐", "数学"), tabTitles());
    }

    @Test
    public void firstTabShowsBannersNearbyCampusAndCourseSections() {
        startSignedIn().click("ll_home");
        View page = tab(HomeTabFirstFragment.class, "").requireView();
        // getRealCount is the number of banner items; this seed gives two.
        assertEquals(2, ((Banner<?, ?>) page.findViewById(R.id.banner)).getRealCount());
        RecyclerView list = page.findViewById(R.id.rv_home);
        List<String> shown = rowTexts(list);
        assertTrue(shown.toString(), shown.contains("徐汇校区") && shown.contains("上海市徐汇区漕溪北路88号3楼"));
        assertTrue(shown.toString(), shown.containsAll(List.of("热门好课", "数学培优", "语文素养")));
        // The section header must come before the course card it groups; if the card is missing
        // indexOfCourse gives -1, and no index is below -1, so the check fails.
        assertTrue(shown.toString(), shown.indexOf("语文素养") < indexOfCourse(shown, "四年级语文古诗词精品班"));

        // The campus block is looked up inside the list, which must already be laid out by
        // rowTexts.
        list.findViewById(R.id.ll_campus).performClick();
        app.settle();
        assertTrue(app.top() instanceof SchoolDetailActivity);
        assertTrue(app.describe(), app.shows("徐汇校区"));
    }

    @Test
    public void subjectTabListsItsCoursesAndLoadsTheNextPage() {
        startSignedIn().click("ll_home").clickText("数学");
        // The page is chosen by its EXTRA_VALUE "math", the value of the 数学 tab clicked just
        // before.
        RecyclerView list = tab(HomeTabOtherFragment.class, "math").requireView().findViewById(R.id.rv_home);
        List<String> first = courseNames(list);
        // The first page holds five cards, every one a 四年级数学 course.
        assertEquals(first.toString(), 5, first.size());
        for (String name : first) {
            assertTrue(name, name.contains("四年级数学"));
        }
        swipeUp(list);
        // An unchanged list after the load-more swipe means the second page added nothing.
        assertEquals("the second page is empty: nothing repeated", first, courseNames(list));
        assertTrue(footerText(list), footerText(list).contains("没有更多"));
    }

    /* ---------------------------------------------------------------- screen reading */

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    private List<String> tabTitles() {
        // Reads from the top activity directly, so it fails with a ClassCastException or
        // NullPointerException if no SlidingTabLayout with that id is on screen.
        SlidingTabLayout tabs = (SlidingTabLayout) app.top().findViewById(R.id.srl_tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(tabs.getTitleView(i).getText().toString());
        }
        return out;
    }

    /** The number the badge on the cart button draws. */
    private int badgeNumber() {
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                try {
                    // Depends on the field name "cartBadge"; renaming it turns every badge check
                    // into an AssertionError.
                    java.lang.reflect.Field field = HomeFragment.class.getDeclaredField("cartBadge");
                    field.setAccessible(true);
                    return ((q.rorbin.badgeview.QBadgeView) field.get(f)).getBadgeNumber();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no home tab on " + app.describe());
    }

    /** The subject tab page built for that subject value, which the home fragment's own manager holds. */
    private <T extends Fragment> T tab(Class<T> type, String subject) {
        // Only the first HomeFragment in the activity's manager is searched; none at all fails
        // with an AssertionError.
        Fragment home = ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().orElseThrow(AssertionError::new);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // requireArguments throws for a child fragment made without arguments, so every child
            // page needs them.
            if (type.isInstance(f) && subject.equals(f.requireArguments().getString(HomeFragment.EXTRA_VALUE))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " for \"" + subject + "\" on " + app.describe());
    }

    /** All texts of the list's rows, laid out as on a tall screen. */
    static List<String> rowTexts(RecyclerView list) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The course names (card titles) the list shows, in order. */
    static List<String> courseNames(RecyclerView list) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a visible, non-empty tv_title, such as headers, add nothing, so only
            // card titles are collected.
            if (title != null && title.getVisibility() == View.VISIBLE && title.getText().length() > 0) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /**
     * Gives the index of the first text that contains the name, since a card's text can hold more
     * than the name, or -1 when none does.
     */
    private static int indexOfCourse(List<String> texts, String name) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    private static void layOut(RecyclerView list) {
        // Same bounds as CourseDetailTest.tapRow: width 1080, height at most 1920 * 8 = 15360 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 8, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** A finger drags the list up from near its bottom, as to reach its end. */
    void swipeUp(RecyclerView list) {
        // Events go to the list's parent, the layout that owns the load-more footer, so its pull
        // handling sees the drag.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 1200, then twenty moves of 60 px at 10 ms steps reach y 0 at t + 200; the lift
        // at t + 220 is at y 1200 - 1200 = 0.
        float x = 100, y = 1200;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 1200, 0));
        app.settle();
    }

    /** The text of the list's load-more footer (shown when the list is pulled past its end). */
    static String footerText(RecyclerView list) {
        // The footer is a sibling of the list in the same parent; the first ClassicsFooter found
        // is read.
        android.view.ViewGroup layout = (android.view.ViewGroup) list.getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ClassicsFooter) {
                return ((ClassicsFooter) layout.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no footer around the list");
    }
}
