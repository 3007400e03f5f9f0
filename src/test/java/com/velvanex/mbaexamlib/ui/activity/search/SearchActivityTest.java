/*
 * Searches questions on SearchActivity, checks result counts and the kept history tags, and opens
 * a hit. It then finds that hit in SearchListHistoryActivity's list. Each search sets the box text
 * and fires IME_ACTION_SEARCH on it, then awaits the list. The tags helper reads the kept terms
 * back from tfl_history. The history is expected to keep at most ten terms in search order, so the
 * test searches nine more terms, checks that the oldest is gone, and finally deletes the history.
 */
package com.velvanex.mbaexamlib.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.mvp.modle.search.SearchOnclickBean;
import com.velvanex.mbaexamlib.ui.activity.question.history.SearchListHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Searching questions, the kept search terms, and the opened results listed in 搜题历史. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchesKeepsHistoryAndOpensResults() {
        Backend.start();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.mRcy);
        // An empty search: after idling, the list holds a single item and no history tag appears,
        // so an empty box is not recorded.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("[]", tags(search).toString());

        String[] words = {"可以推出", "方程"};
        // Hits expected per term. The list always holds one row more than the hits, as the await
        // below checks.
        int[] found = {4, 1};
        for (int i = 0; i < words.length; i++) {
            box.setText(words[i]);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The count is copied into an effectively final local so the lambda can capture it.
            int count = found[i];
            Backend.await(() -> results.getAdapter().getItemCount() == count + 1);
            assertEquals("为您找到" + count + "个相关结果", ((TextView) search.findViewById(R.id.tv_head_number)).getText().toString());
        }
        assertEquals("[可以推出, 方程]", tags(search).toString());

        // Position 1 is the first hit after the extra row. Opening it starts the question screen
        // with entrance 101 and the question id as the string "3".
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(101, open.getIntExtra("entrance", 0));
        assertEquals("3", open.getStringExtra("questionIds"));
        // A fresh history screen is built after the click, so it can list the question just
        // opened, with id 3 first.
        SearchListHistoryActivity opened = Robolectric.buildActivity(SearchListHistoryActivity.class,
                SearchListHistoryActivity.newInstate(RuntimeEnvironment.getApplication())).setup().get();
        BaseQuickAdapter<SearchOnclickBean, ?> list = (BaseQuickAdapter<SearchOnclickBean, ?>)
                ((RecyclerView) opened.findViewById(R.id.mRcy)).getAdapter();
        Backend.await(() -> !list.getData().isEmpty());
        assertEquals(3, list.getData().get(0).getQuesId());

        // Past ten terms the oldest one goes and the newest comes last
        for (int i = 3; i <= 11; i++) {
            // With 可以推出 and 方程 already kept, the nine terms 第3题 to 第11题 make eleven in all. Only
            // the first one, 可以推出, falls out of the ten.
            String word = "第" + i + "题";
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waiting for each term before the next search keeps the tag order equal to the search
            // order.
            Backend.await(() -> tags(search).contains(word));
        }
        assertEquals("[方程, 第3题, 第4题, 第5题, 第6题, 第7题, 第8题, 第9题, 第10题, 第11题]", tags(search).toString());

        // Pending main-looper tasks run before the delete row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.ll_delete_history).performClick();
        Backend.await(() -> tags(search).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The history terms shown as tags. */
    private static List<String> tags(SearchActivity search) {
        List<String> out = new ArrayList<>();
        ViewGroup tags = search.findViewById(R.id.tfl_history);
        // A hidden tag layout yields an empty list, whatever children it still has. Each tag is
        // either a TextView or a group whose first child is one.
        for (int i = 0; tags.getVisibility() == View.VISIBLE && i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            out.add(((TextView) (tag instanceof TextView ? tag : ((ViewGroup) tag).getChildAt(0))).getText().toString());
        }
        return out;
    }
}
