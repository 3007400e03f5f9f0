/*
 * Records a school, a major and two answers through Backend.post, logs in again on the password
 * screen, and then opens MainActivity's my tab. It checks the profile texts, the level, the growth
 * value and which activity each entry starts. assertOpens clicks one view and reads Robolectric's
 * next started activity. The grid entries are driven by calling onItemClick with positions 0 to 3.
 */
package com.velvanex.mbaexamlib.ui.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.ui.activity.app.MainActivity;
import com.velvanex.mbaexamlib.ui.activity.group.GroupActivity;
import com.velvanex.mbaexamlib.ui.activity.my.grade.GradeWebActivity;
import com.velvanex.mbaexamlib.ui.activity.my.share.ShareActivity;
import com.velvanex.mbaexamlib.ui.activity.question.collect_error.CollectErrorActivity;
import com.velvanex.mbaexamlib.ui.activity.question.history.ExerciseHistoryActivity;
import com.velvanex.mbaexamlib.ui.activity.question.polykeys.PolymersListActivity;
import com.velvanex.mbaexamlib.ui.activity.set.MySetActivity;
import com.velvanex.mbaexamlib.ui.activity.set.SetActivity;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



/** The my tab of MainActivity against the stand-in: profile, rank and level, and where each entry leads. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Test
    public void showsTheProfileAndRankAndOpensEachEntry() {
        Backend.start();
        Backend.returningUser();
        // school, major and two answers recorded by the stand-in before this device logs in
        Backend.login();
        // College 2 and major code 125100 are expected back on the tab as 清华大学 and 工商管理(MBA).
        Backend.post("user/saveExamCustom", "college_id", "2", "major_code", "125100", "save_type", "2");
        Backend.post("question/submitAnswer", "subject_id", "54", "paper_type", "4", "use_time", "60",
                "user_answer", "[[{\"questions_id\":1,\"user_answer\":\"B\"},{\"questions_id\":2,\"user_answer\":\"A\"}]]");
        // The token is cleared before the password login, so the app logs in again after the data
        // above was posted.
        SpUtils.clearToken(RuntimeEnvironment.getApplication());
        Screens.passwordLogin(Backend.PHONE, Backend.PASSWORD);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the daily sign-in (5 points) is in before the tab asks for the rank
        Backend.await(() -> !"".equals(SpUtils.getParam(main, SpUtils.signIsToday, "")));
        // The tab is switched with performClick, and MyFragment is fetched only after that.
        main.findViewById(R.id.tv_tab_my).performClick();
        MyFragment my = Ui.fragment(main, MyFragment.class);
        // The growth value is the last text awaited; the other texts are asserted after it fills.
        Backend.await(() -> my.mTvGrowthValue.getText().length() > 0);
        assertEquals("考研小白", my.mTvName.getText().toString());
        assertEquals("清华大学", my.mTvAcademyName.getText().toString());
        assertEquals("工商管理(MBA)", my.mTvMajorName.getText().toString());
        assertEquals("LV.1 新手", my.mTvGrade.getText().toString());
        assertEquals("成长值 8", my.mTvGrowthValue.getText().toString()); // 2 answered + 1 right + 5 signed in

        assertOpens(my, R.id.tv_name, MySetActivity.class);
        assertOpens(my, R.id.ll_set, SetActivity.class);
        assertOpens(my, R.id.rl_share, ShareActivity.class);
        assertOpens(my, R.id.ll_grade, GradeWebActivity.class);
        assertOpens(my, R.id.rl_information, GroupActivity.class);
        // Positions 0 and 1 both open CollectErrorActivity, 2 opens PolymersListActivity and 3
        // opens ExerciseHistoryActivity.
        Class<?>[] grid = {CollectErrorActivity.class, CollectErrorActivity.class, PolymersListActivity.class,
                ExerciseHistoryActivity.class};
        for (int i = 0; i < grid.length; i++) {
            // Only the position is given; the parent and the view are passed as null.
            my.onItemClick(null, null, i);
            // getNextStartedActivity takes the Intent off Robolectric's queue, so each position's
            // check sees only the activity it started.
            assertEquals(grid[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void assertOpens(MyFragment my, int id, Class<?> screen) {
        Backend.await(() -> true); // ButterKnife takes one click per main-loop turn
        // The click is made on the fragment's own view, and the started activity is read from its
        // hosting activity.
        my.getView().findViewById(id).performClick();
        assertEquals(screen.getName(), shadowOf(my.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
