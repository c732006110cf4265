package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.alrabex.me.ui.ChangeClassActivity;
import com.jalnelia.alrabex.me.ui.ChangeClassConfirmActivity;
import com.jalnelia.alrabex.me.ui.ChangeClassRecordActivity;
import com.jalnelia.alrabex.me.ui.ChangeToTargetClassActivity;
import com.jalnelia.custom.ui.ResultActivity;
import com.jalnelia.custom.view.quickindextview.QuickIndexView;
import com.jalnelia.stub.server.StubServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in parent changes 李小明's running 四年级数学培优班 (k1) to another class of the same grade, subject
 * and season. Of the seed's classes only 四年级数学思维班 (k5, 李强) qualifies: 精品小班 (k2) is full and 寒假培优班 (k13)
 * is another season.
 */
public class ChangeClassTest extends AppTestBase {
    private static final String ORIGIN = "四年级数学培优班";
    private static final String TARGET = "四年级数学思维班";

    @Test
    public void changeClassFromRunningClassToTeachersClassAfterOneRefusal() {
        toTargetList();
        // Teacher filter: the index holds only the letters of eligible classes' teachers; slide to L, pick 李强.
        app.clickText("老师");
        QuickIndexView index = (QuickIndexView) app.view("qiv");
        assertEquals(List.of("全部", "L"), letters(index));
        dragIndexTo(index, "L");
        app.clickText("李强");
        assertTrue(app.top() instanceof ChangeToTargetClassActivity);
        assertEquals(List.of("校区", "上课时段", "李强"), AppDriver.texts(app.view("ll_filter")));
        assertTrue(shows(TARGET));

        // Another family takes the last places: the server's check refuses, the screen says why.
        StubServer.setSignedUp("k5", 20);
        tapRow(TARGET, "tv_change_class");
        assertTrue(app.describe(), app.dialog() != null && app.shows("目标班级名额已满"));
        app.click("tv_confirm");
        // A place frees up: the check passes and shows the rules to agree to.
        StubServer.setSignedUp("k5", 19);
        tapRow(TARGET, "tv_change_class");
        assertTrue(app.describe(), app.shows("转班须知"));
        app.clickText("阅读并同意");

        assertTrue(app.top() instanceof ChangeClassConfirmActivity);
        assertTrue(app.describe(), shows("李小明") && shows(ORIGIN) && shows(TARGET));
        clickInList("tv_confirm");

        assertTrue(app.describe(), app.top() instanceof ResultActivity);
        assertTrue(app.shows("转班成功") && app.shows("已从" + ORIGIN + "转入" + TARGET));
        app.clickText("查看转入班级");

        // The route opens the change-class screen again (the driver starts a new one; the app's
        // singleTask instance would switch to this tab by itself).
        assertTrue(app.top() instanceof ChangeClassActivity);
        app.clickText("已转入");
        tapRow(TARGET, "tv_record");
        assertTrue(app.top() instanceof ChangeClassRecordActivity);
        assertTrue(app.describe(), shows(ORIGIN) && shows(TARGET) && shows("共1条转班记录"));
        // The original class's row tells when it was signed up for (the order's time).
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} [\\d:]+ 报名")));
    }

    @Test
    public void confirmRefusedByServerShowsFailPageWithReason() {
        toTargetList();
        tapRow(TARGET, "tv_change_class");
        app.clickText("阅读并同意");
        assertTrue(app.top() instanceof ChangeClassConfirmActivity);
        StubServer.setSignedUp("k5", 20);
        clickInList("tv_confirm");

        assertTrue(app.describe(), app.top() instanceof ResultActivity);
        assertTrue(app.shows("转班失败") && app.shows("目标班级名额已满"));
        app.clickText("我知道啦");
        assertTrue(app.top() instanceof ChangeClassActivity);
        // Nothing was changed: the running class can still be changed.
        assertTrue(shows(ORIGIN));
    }

    /** Me tab → 转班 → the running class's change button → the target list. */
    private void toTargetList() {
        startSignedIn().click("rl_change_class");
        assertTrue(app.top() instanceof ChangeClassActivity);
        tapRow(ORIGIN, "tv_change_class");
        assertTrue(app.top() instanceof ChangeToTargetClassActivity);
        assertTrue(shows(TARGET));
        assertTrue(!shows("四年级数学精品小班") && !shows("四年级数学寒假培优班"));
    }

    /* ---------------- helpers: lists and the A–Z index, as a person's finger reaches them */

    private boolean shows(String text) {
        return shows(app, text);
    }

    private void tapRow(String text, String childIdName) {
        tapRow(app, text, childIdName);
    }

    private void clickInList(String idName) {
        clickInList(app, idName);
    }

    /** Whether the screen shows text, list rows included (lists laid out as on a screen). */
    static boolean shows(AppDriver app, String text) {
        layoutLists(app.screen());
        return app.shows(text);
    }

    /** Taps the view childIdName in the list row that shows text. */
    static void tapRow(AppDriver app, String text, String childIdName) {
        int id = app.top().getResources().getIdentifier(childIdName, "id", app.top().getPackageName());
        for (RecyclerView list : layoutLists(app.screen())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                View child = row.findViewById(id);
                if (child != null && child.getVisibility() == View.VISIBLE && String.join(" ", AppDriver.texts(row)).contains(text)) {
                    child.performClick();
                    app.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row \"" + text + "\" with " + childIdName + " on " + app.describe());
    }

    /** Clicks a view that lives in a list's header or footer. */
    static void clickInList(AppDriver app, String idName) {
        layoutLists(app.screen());
        app.click(idName);
    }

    private static List<RecyclerView> layoutLists(View v) {
        List<RecyclerView> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            out.add(list);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(layoutLists(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> letters(QuickIndexView index) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < index.getAdapter().getItemCount(); i++) {
            String t = index.getAdapter().getDrawText(i);
            if (t != null && !t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /** Puts a finger on the index's first letter and slides it down until the letter is selected, then lifts it. */
    private void dragIndexTo(QuickIndexView index, String letter) {
        if (index.getHeight() == 0) {
            int most = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST);
            index.measure(most, most);
            index.layout(0, 0, index.getMeasuredWidth(), index.getMeasuredHeight());
        }
        index.draw(new Canvas(Bitmap.createBitmap(Math.max(1, index.getWidth()), Math.max(1, index.getHeight()), Bitmap.Config.ARGB_8888)));
        float x = index.getWidth() - 2;
        long t = SystemClock.uptimeMillis();
        float y = 0;
        while (y < index.getHeight() && !index.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) {
            y++;
        }
        while (y < index.getHeight() && !letter.equals(index.getAdapter().getDrawText(index.getSelectPosition()))) {
            index.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, ++y, 0));
        }
        index.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
        assertEquals(letter, index.getAdapter().getDrawText(index.getSelectPosition()));
    }
}
