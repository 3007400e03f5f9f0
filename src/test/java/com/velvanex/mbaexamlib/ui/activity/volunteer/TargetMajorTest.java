/*
 * Walks the target-major flow as a user does, building each Robolectric activity from the Intent
 * that Screens.started returns for the screen before it. The path runs from the my tab through the
 * category tree (academic side, then professional degree, class, category and major) and then
 * through the name search. At each end it checks the extras handed to SelectSchoolTwoActivity and
 * the major saved through SpUtils. TargetSchoolTest reuses openFromMyTab, while majors and
 * assertSchool serve only this test.
 */
package com.velvanex.mbaexamlib.ui.activity.volunteer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.fragment.my.MyFragment;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Target major from the my tab: by class, category and sub-category, or by name search. */
@RunWith(RobolectricTestRunner.class)
public class TargetMajorTest {

    @Test
    public void pickByCategoryOrSearchByName() {
        Backend.start();
        Backend.login();
        Backend.returningUser();
        // main stays alive for the whole test: openFromMyTab taps inside it, and the saved major
        // is read at the end with main as the SpUtils context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SelectMajorTwoActivity pick = Robolectric.buildActivity(SelectMajorTwoActivity.class, openFromMyTab(main)).setup().get();
        // Both lists are looked up once and reused, so every later check reads the same views
        // after each tap reloads them.
        View left = pick.findViewById(R.id.rcy_left), right = pick.findViewById(R.id.rcy_right);
        // This wait must pass before the left list is asserted, so the academic side has loaded;
        // it is the side shown before any tab is tapped.
        Backend.await(() -> Ui.texts(right).contains("应用经济学"));
        // The left list is compared as one string, which pins both its order and its size.
        assertEquals("[经济学, 管理学]", Ui.texts(left).toString());
        Screens.tap(pick.findViewById(R.id.ll_professional_degree));
        // After the switch to the professional degree, the right list is compared whole, not with
        // contains, so academic entries left over from before would fail here.
        Backend.await(() -> Ui.texts(right).equals(Arrays.asList("工商管理", "会计")));
        Ui.click(left, "经济类");
        Backend.await(() -> Ui.texts(right).equals(Arrays.asList("金融", "应用统计")));
        Ui.click(left, "管理类");
        Backend.await(() -> Ui.texts(right).contains("会计"));
        Ui.click(right, "会计");

        SelectMajorTwoListActivity list = Robolectric.buildActivity(SelectMajorTwoListActivity.class,
                Screens.started(pick, SelectMajorTwoListActivity.class)).setup().get();
        Backend.await(() -> Ui.texts(list.findViewById(R.id.mRcy)).contains("【125300】会计(MPAcc)"));
        Ui.click(list.findViewById(R.id.mRcy), "【125300】会计(MPAcc)");
        assertSchool(Screens.started(list, SelectSchoolTwoActivity.class), 2, 23, 1253, "125300");
        // Only the name without its bracketed code is saved under "major".
        assertEquals("会计(MPAcc)", SpUtils.getParam(main, "major", ""));

        // search by name: the search button and the keyboard's search key read the field
        Screens.tap(pick.findViewById(R.id.tb_test_bar));
        // The search screen is started from pick, the activity that received the tap on
        // tb_test_bar.
        MajorSearchActivity search = Robolectric.buildActivity(MajorSearchActivity.class,
                Screens.started(pick, MajorSearchActivity.class)).setup().get();
        View found = search.findViewById(R.id.mRcy);
        EditText name = search.findViewById(R.id.ev_test_search);
        // Before any query the list already holds four majors. majors() counts only bracketed
        // rows, so an empty-state row would not be counted.
        Backend.await(() -> majors(found).size() == 4);
        name.setText("会计");
        Screens.tap(search.findViewById(R.id.ll_search));
        Backend.await(() -> majors(found).equals(Arrays.asList("【120201】会计学")));
        // Switching to the professional degree reruns the search with the field still holding 会计,
        // and the academic 会计学 row disappears.
        Screens.tap(search.findViewById(R.id.ll_professional_degree));
        Backend.await(() -> majors(found).equals(Arrays.asList("【125300】会计(MPAcc)")));
        name.setText("物理");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This check goes through Ui.texts, not majors(), because majors() keeps only rows that
        // start with 【 and so would drop 暂无专业.
        Backend.await(() -> Ui.texts(found).contains("暂无专业"));
        name.setText("金融");
        Screens.tap(search.findViewById(R.id.ll_search));
        Backend.await(() -> majors(found).equals(Arrays.asList("【025100】金融")));
        Ui.click(found, "【025100】金融");
        assertSchool(Screens.started(search, SelectSchoolTwoActivity.class), 2, 14, 251, "025100");
    }

    /** Opens the target major screen from the my tab, as the user does. */
    static Intent openFromMyTab(MainActivity main) {
        // tv_tab_my is tapped first so MyFragment has a view. Fragment.getView() is null for a
        // fragment whose view is not created, and the next line would then throw.
        Screens.tap(main.findViewById(R.id.tv_tab_my));
        Screens.tap(Ui.fragment(main, MyFragment.class).getView().findViewById(R.id.ll_academy_view));
        // Package-private so that TargetSchoolTest, in the same package, can start its flow the
        // same way.
        return Screens.started(main, SelectMajorTwoActivity.class);
    }

    /** The majors a search shows (its rows start with the code in brackets). */
    private static List<String> majors(View list) {
        // Order is kept and nothing is deduplicated, so callers' equals checks cover order and
        // count; when no row has a bracket the result is an empty list.
        List<String> out = new ArrayList<>();
        for (String text : Ui.texts(list)) {
            if (text.startsWith("【")) {
                out.add(text);
            }
        }
        return out;
    }

    private static void assertSchool(Intent school, int classId, int categoryId, int subjectId, String code) {
        // All four values sit in one list so a failure shows every mismatch at once. A missing int
        // extra reads 0 and a missing majorCode reads null, and neither matches the values passed
        // here.
        assertEquals(Arrays.asList(classId, categoryId, subjectId, code), Arrays.asList(school.getIntExtra("classId", 0),
                school.getIntExtra("categoryId", 0), school.getIntExtra("subjectId", 0), school.getStringExtra("majorCode")));
    }
}
