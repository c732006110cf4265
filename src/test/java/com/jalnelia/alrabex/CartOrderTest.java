/*
 * Walks the signed-in parent's purchase path. It covers the cart with its stage check boxes,
 * invalid rows and edit mode, and the confirmation page with per-class coupons, address and
 * agreement. It then covers the cashier and its countdown, the pay result, and the four-tab orders
 * page. openCartWithThinking and placeOrder build the shared starting states, and the asserted
 * prices and rows come from the stub server's seeded data. laidOut measures and lays out lists
 * before their rows are read or tapped, app.waitFor advances the clock for countdowns, and
 * StubServer.markOrderPaid is the one direct change to server state here.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnelia.alrabex.home.ui.CourseDetailActivity;
import com.jalnelia.alrabex.home.ui.ShopCartActivity;
import com.jalnelia.alrabex.order.ui.OrderActivity;
import com.jalnelia.alrabex.order.ui.OrderConfirmActivity;
import com.jalnelia.alrabex.order.ui.OrderDetailActivity;
import com.jalnelia.alrabex.order.ui.PayResultActivity;
import com.jalnelia.alrabex.order.ui.PaySelectionActivity;
import com.jalnelia.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Cart, order confirmation, pay, pay result, my orders. Seed (api-data.json): the cart holds k13 (renews the
 *  paid k1) and k2 (full, so invalid); 李小明 has o1 paid, o2 part-paid, o3 cancelled. */
public class CartOrderTest extends AppTestBase {
    @Test
    public void cartSelectsStagesAndRowsShowsTheOriginalClassClearsInvalidDeletesAndSettles() {
        openCartWithThinking();
        assertTrue(app.describe(), app.shows(CourseDetailTest.THINKING) && app.shows("寒四年级数学寒假培优班") && app.shows("失效课程(1)"));
        assertEquals("结算(1)", text("tv_settle"));                 // k5 just added: both stages, ¥2400 less ¥200
        assertEquals("¥2200.00", text("tv_settle_price"));
        app.click("iv_last_select");                                  // upper stage off takes the lower one too
        assertEquals("结算", text("tv_settle"));
        app.click("iv_last_select");
        assertEquals("¥400.00", text("tv_settle_price"));            // upper stage only: 2 lessons of ¥300, less ¥200
        app.click("cb_select_all");
        // Worked: k5's ¥2200 plus k13's ¥2400 gives ¥4600.
        assertEquals("¥4600.00", text("tv_settle_price"));           // both rows, both stages
        app.click("tv_original");
        assertTrue(app.describe(), app.shows("原班信息") && app.shows("四年级数学培优班"));
        app.back();
        // Clearing invalid courses needs a confirming dialog; afterwards both the 失效课程 header and
        // the full k2 row must be gone.
        app.click("tv_clean").clickText("确定");
        assertFalse(app.describe(), app.shows("失效课程") || app.shows("数学精品小班"));
        app.click("tv_right").click("iv_valid_select");               // edit: mark k13 for deletion
        assertEquals("删除(1)", text("tv_settle"));
        app.click("tv_settle").clickText("确定");
        assertFalse(app.describe(), app.shows("寒假培优班"));
        // Leaving edit mode with tv_right turns tv_settle back into settling, so the one row left
        // goes to confirmation.
        app.click("tv_right").click("tv_settle");
        assertTrue(app.describe(), app.top() instanceof OrderConfirmActivity && app.shows("共1门课程"));
    }

    @Test
    public void cartRefusalsAreShownAndNothingSelectedCannotBeSettledOrDeleted() {
        openCartWithThinking();
        app.click("iv_last_select");                                  // the lower stage is greyed out with its tip
        assertFalse(app.view("iv_next_select").isEnabled());
        assertTrue(app.describe(), app.shows("上一阶段支付后才可购买本阶段"));
        assertEquals("结算", text("tv_settle"));
        app.click("tv_settle");
        assertEquals("您还没有选择课程哦", AppDriver.lastToast());
        // Turns the upper stage back on, then enters edit mode with no row marked, where tv_settle
        // deletes instead of settling.
        app.click("iv_last_select").click("tv_right").click("tv_settle");
        assertEquals("您还没有选择课程哦", AppDriver.lastToast());   // edit mode: no row marked for deletion
        assertTrue(app.describe(), app.dialog() == null);
    }

    @Test
    public void confirmationTakesCouponsPerClassANewAddressAndTheAgreementThenMakesTheOrder() {
        openCartWithThinking();
        app.click("cb_select_all").click("tv_settle");
        assertTrue(app.describe(), app.shows("上海市徐汇区漕溪北路100弄1号101室") && app.shows("寒假讲义"));
        assertEquals("¥4640.00", text("tv_pay_money"));              // 2400 - 200 + 2400 + 40
        tapInRow((RecyclerView) app.view("rv_order_detail"), 1, R.id.rl_coupon);   // k13's coupons
        app.item("rv_coupon", 1);                                      // 数学课程专享券 needs ¥3000: not optional
        assertEquals("已选0张", text("tv_select_count"));
        app.item("rv_coupon", 2).item("rv_coupon", 0);                 // 徐汇校区新生券 ¥50 and 满1000减100
        assertEquals("已选2张", text("tv_select_count"));
        app.click("tv_confirm");
        // 4640 less the ¥50 campus coupon and the ¥100 off for spending over ¥1000 gives 4490.
        assertEquals("¥4490.00", text("tv_pay_money"));
        assertTrue("both coupons are k13's now: none left for k5", app.shows("0张可用"));
        // The typed address must be carried back to the confirmation page, which stays on top.
        app.click("rl_address").type("et_address", "上海市徐汇区天钥桥路1号").click("bt_confirm");
        assertTrue(app.describe(), app.top() instanceof OrderConfirmActivity && app.shows("上海市徐汇区天钥桥路1号"));
        // Committing before rl_cbox ticks the agreement only toasts; the second commit after
        // ticking opens the cashier with the discounted total.
        app.click("btn_commit_order");
        assertEquals("请阅读《中小学生校外培训服务合同》，同意后请勾选～", AppDriver.lastToast());
        app.click("rl_cbox").click("btn_commit_order");
        assertTrue(app.describe(), app.top() instanceof PaySelectionActivity && app.shows("¥4490.00"));
    }

    @Test
    public void payOffersWechatAndTheMiniProgramCountsDownAndAClaimedPaymentIsCheckedWithTheServer() {
        placeOrder();
        assertTrue(app.describe(), app.shows("微信支付") && app.shows("微信小程序支付") && app.shows("剩余支付时间"));
        // Advancing the clock by 60 seconds must lower the minute field from 29 to 28.
        assertEquals("29", text("tv_minute"));
        app.waitFor(60_000);
        assertEquals("28", text("tv_minute"));
        // No WeChat app is installed on the test device, so paying only toasts and leaves the
        // result prompt to answer.
        app.click("btn_pay");
        assertEquals("手机未安装微信，请到应用商店下载", AppDriver.lastToast());
        app.clickText("重新支付");                                    // asks the server: not paid, the cashier stays
        assertTrue(app.describe(), app.top() instanceof PaySelectionActivity && app.dialog() == null);
        app.item("recyclerview_pay_select", 1).waitFor(600).click("btn_pay");
        assertEquals("手机未安装微信，请到应用商店下载", AppDriver.lastToast());
        app.clickText("支付成功");                                    // the parent claims it went through
        awaitResult();                                                 // asked for ten seconds: never paid
        assertTrue(app.describe(), app.top() instanceof PayResultActivity
                && app.shows("订单状态获取失败，请重新加载或到我的订单查看订单状态"));
    }

    @Test
    public void zeroPayCompletesTheFreeOrderWithoutWechat() {
        startSignedIn().click("ll_home").clickText("物理");
        // The free course is found by walking the whole window's view tree, because it sits in a
        // home list after the 物理 subject is chosen.
        assertTrue(app.describe(), tapCourse(app.top().getWindow().getDecorView(), "物理启蒙体验课")   // k9, free
                && app.settle().top() instanceof CourseDetailActivity);
        // Signs up, opens the cart, settles, ticks the agreement and commits in one chain.
        app.click("btn_confirm").click("tv_shopping_cart").click("tv_settle").click("rl_cbox").click("btn_commit_order");
        // A coupon prompt may or may not appear; declining it keeps the total at ¥0.00.
        if (app.dialog() != null) app.clickText("不使用");
        assertEquals("¥0.00", text("tv_pay_money"));
        app.click("btn_pay");                                          // no WeChat call: the server completes it
        awaitResult();
        assertTrue(app.describe(), app.top() instanceof PayResultActivity && app.shows("物理启蒙体验课")
                && !app.shows("订单状态获取失败，请重新加载或到我的订单查看订单状态"));
    }

    @Test
    public void anUnpaidOrderIsCancelledWhenItsThirtyMinutesRunOut() {
        placeOrder();
        // Advancing 30 minutes runs out the whole pay window, which must cancel the order and
        // disable the pay button.
        app.waitFor(30 * 60_000);
        assertTrue(app.describe(), app.shows("超时未支付，订单已取消"));
        assertFalse(app.view("btn_pay").isEnabled());
    }

    @Test
    public void payResultShowsThePaidStageAndLeadsToTheOrder() {
        startSignedIn().click("ll_me").click("ll_order").clickText("部分支付").clickText("去结算");   // o2: lower stage left
        assertTrue(app.describe(), app.top() instanceof OrderConfirmActivity);
        app.click("btn_commit_order");                                // agreement already ticked for a part-paid order
        if (app.dialog() != null) app.clickText("不使用");
        assertTrue(app.describe(), app.top() instanceof PaySelectionActivity && !app.shows("剩余支付时间"));
        app.click("btn_pay");
        StubServer.markOrderPaid("o2");                                // the parent pays in WeChat
        app.clickText("支付成功");
        awaitResult();
        assertTrue(app.describe(), app.shows("四年级语文阅读写作班") && app.shows("¥1500.00"));
        // Payment numbers on the result page start with ZF; the number itself is the failure
        // message.
        assertTrue(text("tv_order"), text("tv_order").startsWith("ZF"));
        app.click("tv_go_order");
        assertTrue(app.describe(), app.top() instanceof OrderDetailActivity && app.shows("已支付") && app.shows("微信支付"));
    }

    @Test
    public void myOrdersInFourTabsAndAnUnpaidOrderIsPaidCopiedCancelledAndDeleted() {
        placeOrder();
        app.back().clickText("稍后支付");                              // the confirmation page closed when the cashier opened
        assertTrue(app.describe(), app.top() instanceof ShopCartActivity && app.dialog() == null);
        app.back().back().click("ll_me").click("ll_order");
        assertTrue(app.top() instanceof OrderActivity);
        // The new ¥2200 k5 order must be listed with its 去支付 button.
        assertTrue(pageTexts(), pageTexts().contains("去支付") && pageTexts().contains("¥2200.00"));
        app.clickText("部分支付");
        assertTrue(pageTexts(), pageTexts().contains("四年级语文阅读写作班") && pageTexts().contains("去结算"));
        app.clickText("已支付");
        assertTrue(pageTexts(), pageTexts().contains("四年级数学培优班") && pageTexts().contains("¥3480.00"));
        app.clickText("已取消");
        assertTrue(pageTexts(), pageTexts().contains("五年级英语精品小班"));
        app.clickText("待支付");
        // Back on 待支付, taps the first row as a whole (childId 0) to open its detail.
        tapInRow(pageList(), 0, 0);
        assertTrue(app.describe(), app.top() instanceof OrderDetailActivity && app.shows("待支付"));
        // Paying from the detail page asks for agreement to the contract first.
        app.click("btn_pay").clickText("同意并进入支付");
        assertTrue(app.describe(), app.top() instanceof PaySelectionActivity && app.shows("¥2200.00"));
        app.back().clickText("稍后支付");
        app.click("tv_copy");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // tv_copy must put exactly the shown order number on the system clipboard.
        assertEquals(text("tv_order_number"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        app.click("btn_cancel_order").clickText("确定");
        assertTrue(app.describe(), app.shows("已取消") && app.shows("删除订单"));
        // A cancelled order can then be deleted, which returns to the orders list.
        app.click("tv_cancel_delete_order").clickText("确定");
        assertEquals("订单已删除", AppDriver.lastToast());
        assertTrue(app.top() instanceof OrderActivity);
        app.clickText("已取消");
        // The deleted order no longer appears under 已取消, while the seeded cancelled o3 still does.
        assertTrue(pageTexts(), pageTexts().contains("五年级英语精品小班") && !pageTexts().contains(CourseDetailTest.THINKING));
    }

    /** Signs in, signs up for 四年级数学思维班 (k5, two stages) from the home tab and opens the cart from its page. */
    private void openCartWithThinking() {
        startSignedIn().click("ll_home");
        CourseDetailTest.openCourse(app, CourseDetailTest.THINKING);
        // btn_confirm signs up on the course page, then tv_shopping_cart opens the cart from that
        // same page.
        app.click("btn_confirm").click("tv_shopping_cart");
        assertTrue(app.describe(), app.top() instanceof ShopCartActivity);
    }

    /** An order for k5 alone (¥2200), made through the cart and the confirmation page; the cashier is on top. */
    private void placeOrder() {
        openCartWithThinking();
        // Settles with only k5 selected, ticks the agreement and commits; an optional coupon
        // prompt is declined.
        app.click("tv_settle").click("rl_cbox").click("btn_commit_order");
        if (app.dialog() != null) app.clickText("不使用");
        assertTrue(app.describe(), app.top() instanceof PaySelectionActivity);
    }

    /** The pay result arrives a second after each request and is asked again while unpaid. */
    private void awaitResult() {
        // Settles at most 300 times while a dialog remains, so a result that never arrives ends
        // the loop instead of hanging; the caller's assertions then report the page.
        for (int i = 0; i < 300 && app.dialog() != null; i++) app.settle();
    }

    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A width of 1080 px is 360dp at xxhdpi's factor of 3, matching the test config. The
        // height limit of 1920 × 8 is eight 640dp screens, so rows far down a list are bound and
        // can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 8, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** Taps a row of a list, or the view with that id inside it. */
    private void tapInRow(RecyclerView list, int position, int childId) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // such a position fails here with a NullPointerException.
        View row = laidOut(list).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        app.settle();
    }

    /** Taps the course card with this name in whichever home list shows it. */
    private boolean tapCourse(View v, String name) {
        // Only rows of the rv_home list are matched, each by all of its joined texts and only if
        // clickable; the result is the row's performClick.
        if (v instanceof RecyclerView && v.getId() == R.id.rv_home) {
            RecyclerView list = laidOut((RecyclerView) v);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.isClickable() && AppDriver.texts(row).toString().contains(name)) return row.performClick();
            }
        }
        // Searches depth-first over every child, so a match anywhere in the window is tapped, and
        // the search stops at the first true.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tapCourse(((ViewGroup) v).getChildAt(i), name)) return true;
        }
        return false;
    }

    private RecyclerView pageList() {
        ViewPager pager = (ViewPager) app.view("viewpager_order");
        // Takes the current tab's fragment from the adapter and finds its rv_pay_not list;
        // requireView throws if that fragment has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView().findViewById(R.id.rv_pay_not);
    }

    /** The joined texts of the rows on the orders tab shown now. */
    private String pageTexts() {
        RecyclerView list = laidOut(pageList());
        StringBuilder out = new StringBuilder();
        // Rows are appended without separators, so contains checks can match across the texts of
        // two adjacent rows.
        for (int i = 0; i < list.getChildCount(); i++) out.append(AppDriver.texts(list.getChildAt(i)));
        return out.toString();
    }
}
