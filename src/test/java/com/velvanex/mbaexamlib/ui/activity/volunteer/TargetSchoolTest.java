/*
 * Takes the major path from the my tab to 金融学, then checks the school screen's count text as a
 * name search and three popup filters narrow six colleges. Choosing a college must close every
 * picker screen and put the school and major on the my tab. choose opens a filter popup, finds it
 * as Robolectric's latest PopupWindow, clicks an entry and waits for the count. The last assertion
 * compares Served.exam() with the professional-course subjects.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Served;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Target school: colleges filtered by name, region, type and nature; the choice shows on the my tab. */
@RunWith(RobolectricTestRunner.class)
public class TargetSchoolTest {

    @Test
    public void filterChooseAndShowOnMyTab() {
        Backend.start();
        Backend.login();
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openFromMyTab is visible here because both tests share a package.
        SelectMajorTwoActivity pick = Robolectric.buildActivity(SelectMajorTwoActivity.class, TargetMajorTest.openFromMyTab(main)).setup().get();
        Backend.await(() -> Ui.texts(pick.findViewById(R.id.rcy_right)).contains("应用经济学"));
        // 应用经济学 is on the academic side that shows by default, so no tab is tapped.
        Ui.click(pick.findViewById(R.id.rcy_right), "应用经济学");
        SelectMajorTwoListActivity majors = Robolectric.buildActivity(SelectMajorTwoListActivity.class,
                Screens.started(pick, SelectMajorTwoListActivity.class)).setup().get();
        Backend.await(() -> Ui.texts(majors.findViewById(R.id.mRcy)).contains("【020204】金融学"));
        Ui.click(majors.findViewById(R.id.mRcy), "【020204】金融学");
        SelectSchoolTwoActivity school = Robolectric.buildActivity(SelectSchoolTwoActivity.class,
                Screens.started(majors, SelectSchoolTwoActivity.class)).setup().get();

        TextView count = school.findViewById(R.id.tv_academy_number);
        View list = school.findViewById(R.id.mRcy);
        // Six colleges match before any filter; each later step is read from this count text.
        Backend.await(() -> "共6所".equals(count.getText().toString()));
        EditText name = school.findViewById(R.id.ev_test_search);
        name.setText("财经");
        Screens.tap(school.findViewById(R.id.ll_search));
        // Only the count is awaited; the list is checked after it, once the count has changed.
        Backend.await(() -> "共1所".equals(count.getText().toString()));
        assertTrue(Ui.texts(list).contains("上海财经大学"));
        // A college without types shows none, not those of the row drawn there before
        name.setText("商学院");
        Screens.tap(school.findViewById(R.id.ll_search));
        Backend.await(() -> Ui.texts(list).contains("广州商学院"));
        assertEquals("", Ui.<TextView>in(list, "广州商学院", R.id.tv_school_type).getText().toString());
        // An empty query brings back all six before the popup filters, so the filters start from
        // the full list.
        name.setText("");
        Screens.tap(school.findViewById(R.id.ll_search));
        Backend.await(() -> "共6所".equals(count.getText().toString()));
        // The filters add up: region 上海 gives 2 and 985 leaves 1. Nature 民办 gives 0 with the 暂无院校
        // row, and 公办 then gives 1 again, so a new nature choice replaces the old one while region
        // and type stay.
        choose(school.findViewById(R.id.ll_select_region), "上海", count, "共2所");
        choose(school.findViewById(R.id.ll_select_academy), "985", count, "共1所");
        choose(school.findViewById(R.id.ll_select_nature), "民办", count, "共0所");
        assertTrue(Ui.texts(list).contains("暂无院校"));
        choose(school.findViewById(R.id.ll_select_nature), "公办", count, "共1所");

        // 复旦大学 is the one college left after the filters.
        Ui.click(list, "复旦大学");
        Backend.await(school::isFinishing);
        // All three picker screens must be finishing, so the flow returns to main with no picker
        // left on the back stack.
        assertTrue(majors.isFinishing() && pick.isFinishing());
        assertEquals("复旦大学", ((TextView) main.findViewById(R.id.tv_academy_name)).getText().toString());
        // The my tab shows the major name without its bracketed code.
        assertEquals("金融学", ((TextView) main.findViewById(R.id.tv_major_name)).getText().toString());
        // an academic economics major is examined in the professional course
        assertEquals("专业课: [英语一, 管理学]", Served.exam());
    }

    /** Opens a filter popup, taps an entry and waits for the count it gives. */
    private static void choose(View filter, String entry, TextView count, String expected) {
        Screens.tap(filter);
        // The popup must exist and also be showing. After the first call, the latest popup can be
        // one an earlier choose already closed.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The popup is looked up again rather than kept from the await, and the entry is clicked
        // inside its content view.
        Ui.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        Backend.await(() -> expected.equals(count.getText().toString()));
    }
}
