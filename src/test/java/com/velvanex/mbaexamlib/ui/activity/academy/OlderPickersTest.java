/*
 * Runs one logged-in flow through the older pickers, from the major list to the school list. A
 * major is picked, and the school screen is built from the intent the major screen started. A
 * school is then chosen, first by region and then by a keyword search. Picking a school finishes
 * both screens and leaves the major and school in the stored preferences, which the last assertion
 * reads back.
 */
package com.velvanex.mbaexamlib.ui.activity.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The older major and school pickers, opened by SelectMajorActivity's own intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderPickersTest {

    @Test
    public void pickMajorThenSchoolByRegionOrSearch() {
        Backend.start();
        Backend.login();
        SelectMajorActivity major = Robolectric.buildActivity(SelectMajorActivity.class,
                SelectMajorActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        View majors = major.findViewById(R.id.mRcy);
        // The major list fills asynchronously, so the test waits until all four entries are shown
        // before tapping one; Ui.texts lays the list out 6000 pixels tall, so rows below a real
        // screen's fold are still counted.
        Backend.await(() -> Ui.texts(majors).containsAll(Arrays.asList("金融学", "会计学", "会计(MPAcc)", "应用统计")));
        Ui.click(majors, "会计学");

        // The school screen is built from the intent the major screen launched after the tap, so
        // it receives whatever extras the major pick put there.
        SelectShoolActivity school = Robolectric.buildActivity(SelectShoolActivity.class,
                Screens.started(major, SelectShoolActivity.class)).setup().get();
        View regions = school.findViewById(R.id.mRcyLefet), colleges = school.findViewById(R.id.mRcyRight);
        Backend.await(() -> Ui.texts(colleges).containsAll(Arrays.asList("北京大学", "清华大学")));
        assertTrue(Ui.texts(regions).containsAll(Arrays.asList("北京", "上海", "广东")));
        // Tapping a region on the left list swaps the right list to that region's schools.
        Ui.click(regions, "广东");
        assertTrue(Ui.texts(colleges).containsAll(Arrays.asList("中山大学", "广州商学院")));
        EditText search = school.findViewById(R.id.ev_test_search);
        // Searching while the box is still empty yields the prompt toast checked next.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        search.setText("财经");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search result replaces the region's schools: the keyword match has to appear, and
        // the school from the earlier region has to be gone.
        Backend.await(() -> Ui.texts(colleges).contains("上海财经大学") && !Ui.texts(colleges).contains("中山大学"));
        Ui.click(colleges, "上海财经大学");
        Backend.await(school::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(major.isFinishing());
        assertEquals(Arrays.asList("会计学", "上海财经大学"), Arrays.asList(
                SpUtils.getParam(school, "major", ""), SpUtils.getParam(school, "academy", "")));
    }
}
