/*
 * Picks subjects for the 专业课 course in CategoryActivity, then edits them in SubjectDragActivity.
 * There, mManageRcy lists the chosen subjects in order, mAllRcy lists the rest, and a click moves
 * a subject between the two. The drag is simulated by calling onMove on the ItemTouchHelper
 * callback, which is reached by reflection. Completing sends the new order, which Served.exam
 * reads back and a freshly built screen shows. Emptying the chosen list shows ll_add_view, and
 * completing is then refused with 至少选择一科.
 */
package com.velvanex.mbaexamlib.ui.activity.subject;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.Ui;
import com.velvanex.mbaexamlib.Served;
import com.velvanex.mbaexamlib.ui.activity.section.CategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The professional course's subjects: chosen in CategoryActivity, then edited and reordered. */
@RunWith(RobolectricTestRunner.class)
public class SubjectDragActivityTest {

    @Test
    public void chooseAndReorderSubjectsOfTheProfessionalCourse() {
        Backend.start();
        Backend.login();
        Backend.returningUser();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                CategoryActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        Backend.await(() -> "专业课".equals(((TextView) category.findViewById(R.id.tv_other_major)).getText().toString()));
        Screens.tap(category.findViewById(R.id.ll_other_major));
        Ui.click(category.findViewById(R.id.mRcy), "英语一");
        Ui.click(category.findViewById(R.id.mRcy), "管理学");
        Screens.tap(category.findViewById(R.id.ll_next));
        Backend.await(category::isFinishing);

        SubjectDragActivity drag = open();
        RecyclerView chosen = drag.findViewById(R.id.mManageRcy);
        View others = drag.findViewById(R.id.mAllRcy);
        // The screen opens with the two subjects picked in CategoryActivity, in the order picked.
        assertEquals("[英语一, 管理学]", Ui.texts(chosen).toString());
        assertEquals("[经济学]", Ui.texts(others).toString());
        // Clicking a subject in the other list appends it to the chosen ones, and clicking a
        // chosen one moves it back.
        Ui.click(others, "经济学");
        Ui.click(chosen, "英语一");
        assertEquals("[管理学, 经济学]", Ui.texts(chosen).toString());
        assertEquals("[英语一]", Ui.texts(others).toString());
        // drag 经济学 in front of 管理学 (adapter positions count the header row)
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(ReflectionHelpers.getField(drag, "helper"), "mCallback");
        // 经济学 is list index 1, so adapter position 2, and 管理学 is index 0, position 1. Moving 2
        // onto 1 swaps them.
        callback.onMove(chosen, chosen.findViewHolderForAdapterPosition(2), chosen.findViewHolderForAdapterPosition(1));
        assertEquals("[经济学, 管理学]", Ui.texts(chosen).toString());
        Screens.tap(drag.findViewById(R.id.ll_complete));
        Backend.await(drag::isFinishing);
        assertEquals("专业课: [经济学, 管理学]", Served.exam());

        // kept for this user: opening again shows the new order; an empty choice is refused
        drag = open();
        chosen = drag.findViewById(R.id.mManageRcy);
        // The order saved above comes back on a new screen.
        assertEquals("[经济学, 管理学]", Ui.texts(chosen).toString());
        Ui.click(chosen, "经济学");
        Ui.click(chosen, "管理学");
        assertEquals(View.VISIBLE, drag.findViewById(R.id.ll_add_view).getVisibility());
        // Removed subjects are appended to the other list in the order removed, after 英语一.
        assertEquals("[英语一, 经济学, 管理学]", Ui.texts(drag.findViewById(R.id.mAllRcy)).toString());
        Screens.tap(drag.findViewById(R.id.ll_complete));
        // With nothing chosen, completing shows the toast instead of sending an empty list.
        assertEquals("至少选择一科", ShadowToast.getTextOfLatestToast());
    }

    private static SubjectDragActivity open() {
        return Robolectric.buildActivity(SubjectDragActivity.class,
                SubjectDragActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
    }
}
