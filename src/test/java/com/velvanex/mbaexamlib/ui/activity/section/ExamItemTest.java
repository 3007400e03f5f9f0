/*
 * Changes the exam item twice and checks the places that follow it. On MainActivity, the home
 * tab's major dialog is walked column by column until a single major remains and is tapped. That
 * renames the home header, replaces its subjects, stores examination id 2 in SpUtils, and makes
 * the report tab list the new subjects. CategoryActivity then picks the 专业课 course, refuses Next
 * with no subject, and finishes once two are picked. It stores id 9 and the course name, and
 * Served.exam reads back both subjects. Backend.start, login and returningUser run before any
 * screen is built.
 */
package com.velvanex.mbaexamlib.ui.activity.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.Served;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.fragment.home_two.HomeTwoFragment;
import com.velvanex.mbaexamlib.ui.fragment.report.ReportFragment;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

/** Changing the exam item: the home tab's major picker, then CategoryActivity. */
@RunWith(RobolectricTestRunner.class)
public class ExamItemTest {

    @Test
    public void homePickerAndCategoryChangeTheExamItem() {
        Backend.start();
        Backend.login();
        Backend.returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTwoFragment home = Ui.fragment(main, HomeTwoFragment.class);
        TextView name = home.getView().findViewById(R.id.tv_select_name);
        View subjects = home.getView().findViewById(R.id.mRcy);
        // The home header starts on 管理类联考 with its four subjects.
        Backend.await(() -> "管理类联考".equals(name.getText().toString()));
        assertTrue(Ui.texts(subjects).containsAll(Arrays.asList("数学", "逻辑", "写作", "英语二")));

        // home tab: a professional major of the economics class switches to the economics exam
        Screens.tap(home.getView().findViewById(R.id.rl_category));
        // The dialog is only held in a private field, so it is read by reflection. The third child
        // of mThreeSelect is the column the test clicks through.
        Dialog dialog = ReflectionHelpers.getField(home, "mSelectMajorDialog");
        View picker = ((ViewGroup) dialog.findViewById(R.id.mThreeSelect)).getChildAt(2);
        Backend.await(() -> Ui.texts(picker).contains("管理学"));
        // ll_major switches the column from 管理学 to the list of major classes, which includes 经济类.
        Screens.tap(dialog.findViewById(R.id.ll_major));
        Backend.await(() -> Ui.texts(picker).contains("经济类"));
        Ui.click(picker, "经济类");
        Backend.await(() -> Ui.texts(picker).contains("应用统计"));
        Ui.click(picker, "金融");
        // After 金融 is picked, the column narrows to it alone, and clicking it again confirms the
        // choice.
        Backend.await(() -> Ui.texts(picker).equals(Collections.singletonList("金融")));
        Ui.click(picker, "金融");
        Backend.await(() -> "经济类联考".equals(name.getText().toString()));
        assertTrue(Ui.texts(subjects).containsAll(Arrays.asList("经济类数学", "经济类逻辑", "经济类写作", "经济类英语")));
        // The stored examination id follows the picked major.
        assertEquals(2, SpUtils.getSelectExaminationId());
        // the report tab asks for the subjects of the chosen exam
        Screens.tap(main.findViewById(R.id.tv_tab_report));
        ReportFragment report = Ui.fragment(main, ReportFragment.class);
        // The report tab is opened only after the change, so it must show the economics subjects.
        Backend.await(() -> Ui.texts(report.getView()).contains("经济类写作"));

        // CategoryActivity: the professional course needs at least one subject
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.newInstate(main)).setup().get();
        Backend.await(() -> "专业课".equals(((TextView) category.findViewById(R.id.tv_other_major)).getText().toString()));
        Screens.tap(category.findViewById(R.id.ll_other_major));
        View grid = category.findViewById(R.id.mRcy);
        // Three subjects are offered. Next with none picked shows 至少选一项 and leaves the screen
        // open.
        assertEquals("[英语一, 管理学, 经济学]", Ui.texts(grid).toString());
        Screens.tap(category.findViewById(R.id.ll_next));
        assertEquals("至少选一项", ShadowToast.getTextOfLatestToast());
        Ui.click(grid, "管理学");
        Ui.click(grid, "经济学");
        Screens.tap(category.findViewById(R.id.ll_next));
        // Waiting for the screen to finish ensures the choice is saved before SpUtils and
        // Served.exam are read.
        Backend.await(category::isFinishing);
        assertEquals(9, SpUtils.getSelectExaminationId());
        assertEquals("专业课", SpUtils.getSelectExaminationName());
        assertEquals("专业课: [管理学, 经济学]", Served.exam());
    }
}
