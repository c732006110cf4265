/*
 * Checks the lists under the me tab against the seeded data: coupon tabs, activity tabs, the
 * invoice flow from picking an order to a recorded invoice, and the message centre's unread
 * counts. Each test signs in, opens a page, and reads texts straight from the RecyclerViews on the
 * pager's current page. Before reading, the helpers measure and lay out each list so that
 * getChildCount covers its rows. pageView finds the current page through the FragmentPagerAdapter,
 * and titles, pageTexts and counts build on it or on rowTexts to return plain strings for the
 * asserts.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnelia.alrabex.me.ui.ActionActivity;
import com.jalnelia.alrabex.me.ui.CouponActivity;
import com.jalnelia.alrabex.me.ui.activity.InvoiceConfirmActivity;
import com.jalnelia.alrabex.me.ui.activity.InvoiceManagerActivity;
import com.jalnelia.alrabex.me.ui.activity.MessageCenterActivity;
import com.jalnelia.alrabex.me.ui.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Coupons, my activities, invoices, the message centre (seed data: api-data.json). */
public class MeListsTest extends AppTestBase {

    @Test
    public void couponsInThreeTabs() {
        startSignedIn().click("ll_me").click("ll_coupon");
        assertTrue(app.top() instanceof CouponActivity);
        // The first tab shows on opening, so no tab tap comes first; assertEquals on lists also
        // fixes the row order.
        assertEquals(List.of("满1000减100优惠券", "数学课程专享券", "徐汇校区新生券"), titles("vp_home"));
        app.clickText("已使用");
        assertEquals(List.of("老生专享券"), titles("vp_home"));
        app.clickText("已失效");
        List<String> expired = titles("vp_home");
        // Checked as two known titles and a size of two, so the expired tab's row order does not
        // matter.
        assertTrue(expired.toString(), expired.contains("暑期满减券") && expired.contains("好友赠送券") && expired.size() == 2);
    }

    @Test
    public void myActivitiesInThreeLists() {
        startSignedIn().click("ll_me").click("rl_action");
        assertTrue(app.top() instanceof ActionActivity);
        assertEquals(List.of("四年级物理启蒙体验课", "四年级英语口语体验课"), titles("vp_action"));
        app.clickText("讲座");
        assertEquals(List.of("小升初政策解读讲座", "数学思维家长课堂"), titles("vp_action"));
        app.clickText("团报");
        assertEquals(List.of("五年级数学培优班", "初一英语培优班"), titles("vp_action"));
    }

    @Test
    public void pickAnOrderConfirmTheInvoiceAndSeeItRecorded() {
        startSignedIn().click("ll_me").click("rl_invoice");
        assertTrue(app.top() instanceof InvoiceManagerActivity);
        List<String> orders = pageTexts("viewpager_invoice");
        assertTrue(orders.toString(), orders.contains("四年级数学培优班") && orders.contains("四年级语文阅读写作班"));
        // Next stays disabled until an order row is checked.
        assertFalse(app.view("tv_invoice_next").isEnabled());

        // Searched under the current page's view, then laid out, so that
        // findViewHolderForAdapterPosition can return row 0.
        RecyclerView list = (RecyclerView) pageView("viewpager_invoice").findViewById(id("rv_invoice_order"));
        layout(list);
        // The course name of row 0 is kept so the same order can be found again later, whatever
        // row it sits in then.
        String course = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id("tv_course_name"))).getText().toString();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id("iv_invoice_check")).performClick();
        app.settle().click("tv_invoice_next");

        assertTrue(app.top() instanceof InvoiceConfirmActivity);
        app.type("et_email", "li@example.com");
        assertFalse("no title: confirm stays off", app.view("tv_confirm").isEnabled());
        app.type("et_name", "李先生").click("tv_confirm");

        assertTrue(app.top() instanceof InvoiceManagerActivity);
        // Page index 1 is where the app shows the invoice records after confirming.
        assertEquals(1, ((ViewPager) app.view("viewpager_invoice")).getCurrentItem());
        List<String> records = pageTexts("viewpager_invoice");
        assertTrue(records.toString(), records.contains("李先生") && records.contains("开票中"));
        app.clickText("订单选择");
        // Fetched again because switching tabs makes the pager show a different page view.
        list = (RecyclerView) pageView("viewpager_invoice").findViewById(id("rv_invoice_order"));
        layout(list);
        String state = null;
        // Rows are matched by course name, not position; if no row matches, state stays null and
        // the assert below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (course.equals(((TextView) row.findViewById(id("tv_course_name"))).getText().toString())) {
                state = ((TextView) row.findViewById(id("tv_state"))).getText().toString();
            }
        }
        assertEquals("已开票", state);
    }

    @Test
    public void messageCentreMarksAllReadAndListsOneType() {
        startSignedIn().click("ll_me");
        assertEquals("4", text("bv_message"));
        app.click("ll_message");
        assertTrue(app.top() instanceof MessageCenterActivity);
        // unread in api-data.json: m2 (system), m3 and m4 (business), m5 (activity)
        assertEquals(List.of("1", "2", "1"), counts());
        app.click("tv_clear");
        // counts skips hidden count views, so once every row hides its badge the result is an
        // empty list.
        assertEquals(List.of(), counts());

        // Opens the first row, whose list must hold both system titles and none from another type.
        app.item("recyclerview_message_center", 0);
        assertTrue(app.top() instanceof MessageListActivity);
        List<String> system = rowTexts((RecyclerView) app.view("recyclerview_message_list"));
        assertTrue(system.toString(), system.contains("账户安全提醒") && system.contains("系统升级通知"));
        assertFalse(system.contains("上课提醒"));

        app.back().back();
        // Back twice returns to the me tab, where the message badge is now hidden.
        assertEquals(View.GONE, app.view("bv_message").getVisibility());
    }

    /* ---------------------------------------------------------------- helpers */

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /**
     * Resolves a view id by name at run time; getIdentifier returns 0 for an unknown name, so the
     * later findViewById gives null.
     */
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Measures at 1080 px wide and at most four 1920 px screens tall, so that rows fitting in that
     * height are bound as children and can be read.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    private static List<String> rowTexts(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The view of the page a pager shows now. */
    private View pageView(String pagerId) {
        ViewPager pager = (ViewPager) app.view(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The row texts of the lists on the page a pager shows now. */
    private List<String> pageTexts(String pagerId) {
        List<String> out = new ArrayList<>();
        collectRows(pageView(pagerId), out);
        return out;
    }

    /**
     * Walks the tree depth first; a RecyclerView is read whole through rowTexts and is not
     * descended into again.
     */
    private static void collectRows(View v, List<String> out) {
        if (v instanceof RecyclerView) {
            out.addAll(rowTexts((RecyclerView) v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectRows(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The row titles (the tv_title of each row) on the page a pager shows now. */
    private List<String> titles(String pagerId) {
        List<String> out = new ArrayList<>();
        View page = pageView(pagerId);
        List<RecyclerView> lists = new ArrayList<>();
        findLists(page, lists);
        for (RecyclerView list : lists) {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Uses a compile-time R id from another package rather than the id() lookup used
                // elsewhere.
                TextView title = list.getChildAt(i).findViewById(com.velnovio.video.R.id.tv_title);
                // Rows without that view add nothing, so the result can be shorter than the row
                // count.
                if (title != null) {
                    out.add(title.getText().toString());
                }
            }
        }
        return out;
    }

    private static void findLists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The unread counts the message centre's rows show, in row order. */
    private List<String> counts() {
        RecyclerView list = (RecyclerView) app.view("recyclerview_message_center");
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView count = list.getChildAt(i).findViewById(id("tv_message_count"));
            // Only visible badges are collected, so a row with nothing unread adds no entry.
            if (count.getVisibility() == View.VISIBLE) {
                out.add(count.getText().toString());
            }
        }
        return out;
    }
}
