package com.jalnelia.alrabex;

import static com.jalnelia.alrabex.ChangeClassTest.clickInList;
import static com.jalnelia.alrabex.ChangeClassTest.shows;
import static com.jalnelia.alrabex.ChangeClassTest.tapRow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnelia.alrabex.me.ui.ChangeToTargetCourseClassActivity;
import com.jalnelia.alrabex.me.ui.activity.ChangeCourseActivity;
import com.jalnelia.alrabex.me.ui.activity.ChangeCourseConfirmActivity;
import com.jalnelia.alrabex.me.ui.activity.ChangeCourseRecordDetailActivity;
import com.jalnelia.alrabex.me.ui.activity.ChooseChangeCourseActivity;
import com.jalnelia.custom.bean.ResponseChooseCourseData.AttendClassSequencesBean;
import com.jalnelia.custom.ui.ResultActivity;

import org.junit.Test;

import java.util.List;

/**
 * The signed-in parent moves one coming lesson of 李小明's 四年级数学培优班 (k1) into 四年级数学精品小班 (k2, same
 * grade and subject), finds the change in the records, opens its detail and cancels it.
 */
public class ChangeLessonTest extends AppTestBase {
    private static final String ORIGIN = "四年级数学培优班";
    private static final String TARGET = "四年级数学精品小班";

    @Test
    public void changeOneLessonThenCancelItFromTheRecordDetail() {
        String lesson = changeLessonToResultPage();
        app.back();

        // Back from the result page leads to the lesson-change screen; its records list the change.
        assertTrue(app.top() instanceof ChangeCourseActivity);
        app.clickText("调课记录");
        assertTrue(app.describe(), shows(app, TARGET) && shows(app, lesson));
        tapRow(app, TARGET, "tv_change_course_state");

        assertTrue(app.top() instanceof ChangeCourseRecordDetailActivity);
        assertTrue(app.describe(), app.shows(ORIGIN) && app.shows(TARGET) && app.shows(lesson));
        app.click("btn_cancel_change_course");
        assertTrue(app.shows("确定要取消本次调课吗？"));
        app.click("tv_confirm");
        assertTrue(app.describe(), app.shows("已取消调课"));
        app.click("tv_confirm");

        // The dialog leads back to the lesson-change screen; the record now reads cancelled.
        assertTrue(app.top() instanceof ChangeCourseActivity);
        app.clickText("调课记录");
        assertTrue(app.describe(), shows(app, "调课已取消"));
    }

    @Test
    public void resultPageButtonOpensTheNewChangesDetail() {
        String lesson = changeLessonToResultPage();
        app.clickText("查看调课详情");
        assertTrue(app.describe(), app.top() instanceof ChangeCourseRecordDetailActivity);
        assertTrue(app.describe(), app.shows(ORIGIN) && app.shows(TARGET) && app.shows(lesson));
        assertTrue(app.view("btn_cancel_change_course").isShown());
    }

    /** Me tab → 调课 → class → lesson → target class → confirm; returns the lesson's label (第n次课). */
    private String changeLessonToResultPage() {
        startSignedIn().click("rl_change_course");
        assertTrue(app.top() instanceof ChangeCourseActivity);
        tapRow(app, ORIGIN, "tv_change_course");
        assertTrue(app.top() instanceof ChooseChangeCourseActivity);

        // Lesson 1 is over: the grid refuses it. The first lesson still to come is picked.
        List<AttendClassSequencesBean> lessons = ((ChooseChangeCourseActivity) app.top()).mAdapter.getData();
        app.item("rv_choose_course", 0);
        assertTrue(AppDriver.lastToast(), AppDriver.lastToast().contains("该课次已完课"));
        assertFalse(app.view("btn_confirm").isEnabled());
        int pick = 0;
        while (lessons.get(pick).isExpired() || lessons.get(pick).getStatus() != 3) {
            pick++;
        }
        String lesson = "第" + lessons.get(pick).getNumber() + "次课";
        app.item("rv_choose_course", pick);
        assertTrue(app.view("btn_confirm").isEnabled());
        app.click("btn_confirm");

        assertTrue(app.top() instanceof ChangeToTargetCourseClassActivity);
        assertFalse(shows(app, ORIGIN));
        tapRow(app, TARGET, "tv_change_class");

        assertTrue(app.top() instanceof ChangeCourseConfirmActivity);
        assertTrue(app.describe(), shows(app, "李小明") && shows(app, ORIGIN) && shows(app, TARGET) && shows(app, lesson));
        app.click("btn_confirm");

        assertTrue(app.describe(), app.top() instanceof ResultActivity);
        assertTrue(app.shows("调课成功"));
        assertFalse(app.describe(), app.shows("失败"));
        return lesson;
    }
}
