/*
 * Exercises course search and the course chooser after a signed-in start, reading course names
 * from rv_course through HomeTest.courseNames. search types a term and sends the keyboard's search
 * action; the test then narrows by grade, goes back, and checks that the term is kept in history
 * and can be cleared after a confirm dialog. The chooser test applies subject, type, multi-filter
 * and campus choices in turn. Each result is compared with lists captured earlier, showing that
 * the filters combine and reset.
 */
package com.jalnelia.alrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnelia.alrabex.home.ui.ClassChooseActivity;
import com.jalnelia.alrabex.home.ui.ClassSearchActivity;
import com.jalnelia.alrabex.home.ui.ClassSearchResultActivity;

import org.junit.Test;

import java.util.List;

/** Course search with its history, and choosing courses with filters. */
public class SearchChooseTest extends AppTestBase {

    @Test
    public void searchShowsResultsSwitchesGradeKeepsAndClearsHistory() {
        startSignedIn().click("ll_home").click("ll_search");
        assertTrue(app.top() instanceof ClassSearchActivity);
        assertEquals("no history yet", View.GONE, app.view("tv_delete").getVisibility());

        search("数学");
        assertTrue(app.top() instanceof ClassSearchResultActivity);
        List<String> found = courses();
        // Five results, each holding the same grade-and-subject text.
        assertEquals(found.toString(), 5, found.size());
        for (String name : found) {
            assertTrue(name, name.contains("四年级数学"));
        }
        app.click("ll_grade").clickText("五年级");
        assertEquals("五年级", ((TextView) app.view("tv_grade")).getText().toString());
        // After the grade change only one course remains, and the grade label shows the choice.
        assertEquals(1, courses().size());
        assertTrue(courses().get(0), courses().get(0).contains("五年级数学培优班"));

        app.click("rl_back");
        assertTrue(app.top() instanceof ClassSearchActivity);
        // The history keeps the one search term, read from the texts under the history layout.
        assertEquals(List.of("数学"), AppDriver.texts(app.view("ftl_history")));
        app.click("tv_delete").clickText("确定");
        assertEquals(List.of(), AppDriver.texts(app.view("ftl_history")));
        assertEquals(View.GONE, app.view("tv_delete").getVisibility());
    }

    @Test
    public void twoFiltersNarrowTheCourseList() {
        startSignedIn().click("ll_home").clickText("查看更多 >");
        assertTrue(app.top() instanceof ClassChooseActivity);
        assertEquals(5, courses().size());

        app.click("ll_subject").clickText("数学");
        List<String> math = courses();
        // The unfiltered list already holds five such courses, so the subject filter keeps the
        // same count.
        assertEquals(math.toString(), 5, math.size());
        for (String name : math) {
            assertTrue(name, name.contains("四年级数学"));
        }
        app.click("ll_type").clickText("精品小班");
        assertEquals("精品小班", ((TextView) app.view("tv_type")).getText().toString());
        List<String> narrowed = courses();
        assertEquals(narrowed.toString(), 1, narrowed.size());
        assertTrue(narrowed.get(0), narrowed.get(0).contains("四年级数学精品小班"));

        // The 筛选 pop-up's 类型 group and the 类型 button are one value.
        app.click("ll_multi_filter").clickText("全部类型").clickText("确定");
        assertEquals("类型", ((TextView) app.view("tv_type")).getText().toString());
        // Clearing the type in the pop-up resets the type label and brings back the subject-only
        // list captured earlier.
        assertEquals(math, courses());
        app.click("ll_multi_filter").clickText("精品小班").clickText("确定");
        assertEquals("精品小班", ((TextView) app.view("tv_type")).getText().toString());
        assertEquals(narrowed, courses());

        // A campus, then 全部, lists every campus's courses again.
        app.click("ll_campus").clickText("徐汇区").clickText("徐汇校区");
        // With that campus chosen the filtered list is empty; choosing all campuses brings back
        // the narrowed list.
        assertEquals(List.of(), courses());
        app.click("ll_campus").clickText("全部").clickText("全部校区");
        assertEquals(narrowed, courses());
    }

    /** Types the text into the search box and presses the keyboard's search key. */
    private void search(String text) {
        app.type("et_search", text);
        // ime sends the search key's action, and settle lets the result screen start before the
        // caller checks it.
        app.ime("et_search");
        app.settle();
    }

    private List<String> courses() {
        return HomeTest.courseNames((RecyclerView) app.view("rv_course"));
    }
}
