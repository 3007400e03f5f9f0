/*
 * Runs a new user through four onboarding screens in order, building each one from the intent the
 * previous screen started: exam year, status and target major, exam item, then the first basics
 * test. Each screen is driven only through its views, with waits wherever data loads. At the end
 * the test checks that the earlier screens are finishing, that SpUtils holds the exam-item flag
 * and selected id, that the choices reached user/getExamCustom, and that the basics test starts
 * maths practice.
 */
package com.velvanex.mbaexamlib.ui.activity.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.Served;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Onboarding from MainActivity: exam year, status and target major, exam item, first basics test. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void newUserGoesThroughOnboarding() {
        Backend.start();
        Backend.login();
        // The privacy flag is stored before MainActivity is built, so it is already set when
        // startup reads it.
        SpUtils.setParam(RuntimeEnvironment.getApplication(), SpUtils.privacy, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // 1. exam year: drag the wheel one row up to the second year
        ParticularYearActivity year = Robolectric.buildActivity(ParticularYearActivity.class, Screens.started(main, ParticularYearActivity.class)).setup().get();
        // The wheel has no data until the private bean field is filled, so the drag waits until
        // that field is non-null.
        Backend.await(() -> ReflectionHelpers.getField(year, "bean") != null);
        View picker = year.findViewById(R.id.pickerScrollView);
        // Drags by a fifth of the picker's height; the payload checked later records year 2.
        Ui.drag(picker, picker.getHeight() / 5f);
        Screens.tap(year.findViewById(R.id.ll_next));

        // 2. status, target major through the three-level picker, cross-field exam
        ReferenceActivity ref = Robolectric.buildActivity(ReferenceActivity.class, Screens.started(year, ReferenceActivity.class)).setup().get();
        // Tapping next with no status chosen must be refused with a toast.
        Screens.tap(ref.findViewById(R.id.ll_next));
        assertEquals("目前状态未选择", ShadowToast.getTextOfLatestToast());
        Ui.click(ref.findViewById(R.id.mStateRcy), "在职");
        Screens.tap(ref.findViewById(R.id.rl_apply_for_major));
        // The major picker's dialog is read from the activity's private dialog field.
        Dialog dialog = ReflectionHelpers.getField(ref, "dialog");
        View picker3 = dialog.findViewById(R.id.mThreeSelect);
        // Each level of the three-level picker loads separately, so every click first waits for
        // that level's entries to appear.
        Backend.await(() -> Ui.texts(picker3).contains("管理学"));
        Screens.tap(dialog.findViewById(R.id.ll_major));
        Backend.await(() -> Ui.texts(picker3).contains("管理类"));
        Ui.click(picker3, "管理类");
        // Waits for the level to show a known entry, 会计, and then picks 工商管理 from the same list.
        Backend.await(() -> Ui.texts(picker3).contains("会计"));
        Ui.click(picker3, "工商管理");
        Backend.await(() -> Ui.texts(picker3).contains("工商管理(MBA)"));
        Ui.click(picker3, "工商管理(MBA)");
        // Picking in the last level puts the choice into the major label on the form.
        assertEquals("工商管理(MBA)", ((TextView) ref.findViewById(R.id.tv_apply_for_major)).getText().toString());
        Ui.click(ref.findViewById(R.id.mCrossRcy), "本专业");
        Screens.tap(ref.findViewById(R.id.ll_next));

        // 3. exam item: the major (管理类) preselects the first item; saving ends onboarding
        SubjectExaminationActivity exam = Robolectric.buildActivity(SubjectExaminationActivity.class, Screens.started(ref, SubjectExaminationActivity.class)).setup().get();
        TextView manage = exam.findViewById(R.id.tv_manage);
        // The item labels load asynchronously; the manage label reading 管理类联考 shows that they have
        // loaded.
        Backend.await(() -> "管理类联考".equals(manage.getText().toString()));
        assertEquals("经济类联考", ((TextView) exam.findViewById(R.id.tv_economics)).getText().toString());
        Screens.tap(exam.findViewById(R.id.ll_next));
        Backend.await(exam::isFinishing);
        // Saving the item screen starts the basics test, and its intent is kept for step 4.
        Intent basics = Screens.started(exam, BasicsTestActivity.class);
        assertTrue((Boolean) SpUtils.getParam(exam, SpUtils.subjectExamination, false));
        // All three earlier screens are finishing once onboarding is saved.
        assertTrue(year.isFinishing() && ref.isFinishing() && exam.isFinishing());
        assertEquals(1, SpUtils.getSelectExaminationId());
        // Compared as an exact string, so key order matters; grad_year and education stay 0
        // because this flow sets neither.
        assertEquals("{\"year\":2,\"grad_year\":0,\"current\":2,\"education\":0}",
                Served.data("user/getExamCustom"));

        // 4. first basics test: writing is refused, maths starts the test
        BasicsTestActivity test = Robolectric.buildActivity(BasicsTestActivity.class, basics).setup().get();
        View grid = test.findViewById(R.id.mRcy);
        // Both the order of the grid and its contents are asserted.
        assertEquals("[数学, 逻辑, 写作, 英语二]", Ui.texts(grid).toString());
        Ui.click(grid, "写作");
        Screens.tap(test.findViewById(R.id.ll_next));
        // 写作 can be selected, but next refuses it with this toast.
        assertEquals("此科目暂不支持,请选择其他的科目", ShadowToast.getTextOfLatestToast());
        Ui.click(grid, "数学");
        Screens.tap(test.findViewById(R.id.ll_next));
        Intent start = Screens.started(test, SyntheticalQuestionActivity.class);
        // The practice is started for subject 54 with entrance 4.
        assertEquals(54, start.getIntExtra("subJectId", 0));
        assertEquals(4, start.getIntExtra("entrance", 0));
        assertTrue(test.isFinishing());
    }
}
