/*
 * Tests the study tab's calendar, student filter, course list and lesson plan against the seeded
 * classes. monthView measures, lays out and draws the calendar's month view, and cells reads its
 * private cell list by reflection. markedDays picks current-month cells that carry a scheme, and
 * tapDay sends a down and an up touch to the centre of a chosen cell. Row texts and child taps go
 * through RecyclerViews that are measured and laid out first so their rows exist. Each test starts
 * from openStudyTab, which signs in and closes the one-time hint pop-up.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.Calendar;
import com.jalnelia.alrabex.study.ui.CourseScheduleActivity;
import com.jalnelia.alrabex.study.ui.MyCourseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The study calendar with its day list and student filter, all my courses, a class's lesson plan. */
public class StudyTest extends AppTestBase {
    /** k1 in api-data.json: the seeded student's paid class, Saturdays, 12 weekly lessons from 4 weeks ago. */
    private static final String K1 = "四年级数学培优班";
    /** k3: paid for its first stage only, Saturdays too. */
    private static final String K3 = "四年级语文阅读写作班";

    @Test
    public void calendarMarksTheMonthsLessonDaysAndListsADaysCourses() {
        openStudyTab();
        LocalDate today = LocalDate.now();
        // Gives the Saturday four weeks before this week's Saturday. If today is a Wednesday,
        // with(MONDAY) goes back two days, minusWeeks(4) goes back 28 more, and plusDays(5) lands
        // on that week's Saturday.
        LocalDate first = today.with(DayOfWeek.MONDAY).minusWeeks(4).plusDays(5);
        Set<Integer> expected = new TreeSet<>();
        // Twelve Saturdays, from first through first plus 11 weeks inclusive; only those in this
        // month and year are expected to carry a dot.
        for (LocalDate d = first; !d.isAfter(first.plusWeeks(11)); d = d.plusWeeks(1)) {
            if (d.getYear() == today.getYear() && d.getMonthValue() == today.getMonthValue()) {
                expected.add(d.getDayOfMonth());
            }
        }
        assertEquals(expected, markedDays());
        // The summary line starts with the current month number followed by 月共排课.
        assertTrue(((TextView) app.view("tv_times")).getText().toString().startsWith(today.getMonthValue() + "月共排课"));

        // Taps the earliest marked day, which is a Saturday, and expects that day's course in the
        // list, prefixed by its subject tag.
        tapDay(expected.iterator().next());
        assertTrue(((TextView) app.view("tv_time_title")).getText().toString().endsWith("周六"));
        // The subject's tag (its first character) stands before the class name.
        assertTrue(rowTexts("rv_course").toString(), rowTexts("rv_course").contains("数" + K1));

        // Uses day 1, or day 2 when today is the 1st; the check runs only if no lesson falls on
        // that day, so the empty-day message is what shows.
        int empty = today.getDayOfMonth() == 1 ? 2 : 1;
        if (!expected.contains(empty)) {
            tapDay(empty);
            assertEquals(List.of("当天没有课程哦～"), rowTexts("rv_course"));
        }
    }

    @Test
    public void studentFilterKeepsAtLeastOneStudent() {
        openStudyTab();
        app.click("iv_head");
        assertTrue(app.describe(), app.shows("李小明"));
        // Unchecking the only student is refused with a toast, and the calendar keeps its marks
        // after back closes the filter.
        childClick("rv_student", 0, "tb_check");
        assertEquals("至少需开启一个学员课程信息", AppDriver.lastToast());
        app.back();
        assertFalse(markedDays().isEmpty());
    }

    @Test
    public void allCoursesFilterBySubjectAndOpenALessonPlanWithTheCurrentLesson() {
        openStudyTab();
        app.click("tv_course");
        assertTrue(app.top() instanceof MyCourseActivity);
        List<String> all = rowTexts("rv_course");
        assertTrue(all.toString(), all.stream().anyMatch(t -> t.contains(K1)) && all.stream().anyMatch(t -> t.contains(K3)));

        app.clickText("科目").clickText("语文");
        List<String> chinese = rowTexts("rv_course");
        assertTrue(chinese.toString(), chinese.stream().anyMatch(t -> t.contains(K3)));
        // The subject filter keeps K3 and drops K1.
        assertFalse(chinese.toString(), chinese.stream().anyMatch(t -> t.contains(K1)));
        // The tab reopens its pop-up after a tap beside the list closed it.
        app.clickText("语文").click("view_placeholder").clickText("语文");
        assertTrue(app.describe(), app.shows("全部科目"));
        app.clickText("语文");

        app.item("rv_course", 0);
        assertTrue(app.top() instanceof CourseScheduleActivity);
        List<String> plan = rowTexts("recyclerview");
        // The plan lists all twelve lessons; row 0 is already held and row 11 is not yet.
        assertTrue(plan.toString(), plan.contains("第1讲") && plan.contains("第12讲"));
        // Lesson 1 was held two weeks ago; lesson 12 is weeks ahead.
        RecyclerView rows = (RecyclerView) app.view("recyclerview");
        // Positions 0 and 11 are lessons 1 and 12; rowTexts laid out this list just above, so both
        // view holders can be found.
        assertEquals("已开课", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_course_state"))).getText().toString());
        assertEquals("未开课", ((TextView) rows.findViewHolderForAdapterPosition(11).itemView.findViewById(id("tv_course_state"))).getText().toString());
    }

    @Test
    public void dayCourseOpensItsLessonPlanWithThatLessonHighlighted() {
        openStudyTab();
        int day = markedDays().iterator().next();
        tapDay(day);
        RecyclerView list = (RecyclerView) app.view("rv_course");
        layout(list);
        // Keeps only the digits of the row's class time. For example, a text whose only digit is
        // in 第3讲 gives 3, which is then matched against the plan's lesson labels.
        String lesson = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_class_time")))
                .getText().toString().replaceAll("\\D", "");
        app.item("rv_course", 0);
        assertTrue(app.top() instanceof CourseScheduleActivity);
        RecyclerView plan = (RecyclerView) app.view("recyclerview");
        layout(plan);
        // For each plan row, the highlight colour must be used exactly when the row's label is the
        // tapped lesson, and on no other row.
        int highlight = app.top().getColor(R.color.color_item_schedule);
        for (int i = 0; i < plan.getAdapter().getItemCount(); i++) {
            TextView number = plan.findViewHolderForAdapterPosition(i).itemView.findViewById(id("tv_number_speak"));
            assertEquals(number.getText().toString(), number.getText().toString().equals("第" + lesson + "讲"),
                    number.getCurrentTextColor() == highlight);
        }
    }

    /* ---------------------------------------------------------------- helpers */

    /** Signs in and opens the study tab, closing its one-time "all courses" hint as a person does (a tap outside). */
    private void openStudyTab() {
        startSignedIn().click("ll_study");
        // Robolectric's application shadow holds the latest PopupWindow; it is dismissed only if
        // it is showing, so a run with no hint goes on unchanged.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (hint != null && hint.isShowing()) {
            hint.dismiss();
            app.settle();
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The month view of the calendar, measured, laid out and drawn as on screen. */
    private BaseView monthView() {
        ViewGroup calendar = (ViewGroup) app.view("cv_calendar");
        // Child 1 of the calendar is taken as the month view; the cast fails if the layout puts a
        // different view there.
        BaseView month = (BaseView) calendar.getChildAt(1);
        // A 1080 px width with unconstrained height gives the calendar its natural size; the month
        // view is then drawn once onto a bitmap of its own size before its cells are read.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendar.layout(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        return month;
    }

    /** The cells the month view draws, row by row. */
    @SuppressWarnings("unchecked")
    private List<Calendar> cells(BaseView month) {
        try {
            // mItems is private to BaseView, so it is read by reflection; if the field is missing,
            // the test fails with an AssertionError.
            Field items = BaseView.class.getDeclaredField("mItems");
            items.setAccessible(true);
            return (List<Calendar>) items.get(month);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Days of the shown month that carry a course dot. */
    private Set<Integer> markedDays() {
        Set<Integer> out = new TreeSet<>();
        for (Calendar c : cells(monthView())) {
            // Cells from the neighbouring months are skipped so their day numbers do not mix with
            // this month's.
            if (c.isCurrentMonth() && c.hasScheme()) {
                out.add(c.getDay());
            }
        }
        return out;
    }

    /** A tap on a day of the shown month. */
    private void tapDay(int day) {
        BaseView month = monthView();
        List<Calendar> cells = cells(month);
        int index = -1;
        for (int i = 0; i < cells.size(); i++) {
            // Keeps the last match; if the day is not in the month, index stays -1 and x below
            // comes out negative.
            if (cells.get(i).isCurrentMonth() && cells.get(i).getDay() == day) {
                index = i;
            }
        }
        // The column is index mod 7 and the row is index div 7, and the touch lands at the cell
        // centre. With 42 cells, index 9 is column 2, row 1, so x is 2.5/7 of the width and y is
        // 1.5/6 of the height.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / (cells.size() / 7f);
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point is read by the view as a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The texts of every row of a list (header and footer views have none). */
    private List<String> rowTexts(String listId) {
        RecyclerView list = (RecyclerView) app.view(listId);
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return out;
    }

    /** A tap on a view inside a row of a list. */
    private void childClick(String listId, int position, String childId) {
        RecyclerView list = (RecyclerView) app.view(listId);
        layout(list);
        // The row must be laid out for its view holder to be found; if it is not, the holder is
        // null and this line throws.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id(childId)).performClick();
        app.settle();
    }
}
