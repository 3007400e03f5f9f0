/*
 * Opens the right title of the mistakes book and of the favourites, then checks the most-missed
 * and most-collected lists built from seeded practice. Each list must hold the expected question
 * ids and have one header, and tapping its first item must start the question screen with entrance
 * 101 and that single question. For favourites, it also adds a favourite behind the list's back,
 * pulls to refresh, and checks that the list grows and springs back.
 */
package com.velvanex.mbaexamlib.ui.activity.question.errors_collect_more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.mvp.modle.home.RecommendHomeBean;
import com.velvanex.mbaexamlib.ui.activity.question.collect_error.CollectErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import backend.Seed;

/** 高频错题 and 收藏最多, from the right title of the mistakes book and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class ErrorsCollectMoreActivityTest {

    @Test
    public void listsMostMissedAndMostCollected() {
        Backend.start();
        Backend.login();
        Seed.practised();
        // These are the expected ids after sorting: [2, 3, 4] for type 1 and [1, 2] for type 2.
        String[] expected = {"[2, 3, 4]", "[1, 2]"};
        for (int type = 1; type <= 2; type++) {
            CollectErrorActivity book = Robolectric.buildActivity(CollectErrorActivity.class,
                    CollectErrorActivity.newState(RuntimeEnvironment.getApplication(), type)).setup().get();
            Backend.await(() -> !book.getSupportFragmentManager().getFragments().isEmpty());
            ((ViewGroup) book.findViewById(R.id.title_bar)).getChildAt(2).performClick();
            ErrorsCollectMoreActivity more = Robolectric.buildActivity(ErrorsCollectMoreActivity.class,
                    shadowOf(book).getNextStartedActivity()).setup().get();
            RecyclerView list = more.findViewById(R.id.mRcy);
            BaseQuickAdapter<RecommendHomeBean, ?> adapter = (BaseQuickAdapter<RecommendHomeBean, ?>) list.getAdapter();
            Backend.await(() -> !adapter.getData().isEmpty());
            // The ids are sorted so the check does not depend on the order the backend returns.
            List<Integer> ids = adapter.getData().stream().map(RecommendHomeBean::getQuestionId).sorted().collect(Collectors.toList());
            assertEquals(expected[type - 1], ids.toString());
            // The single header puts data item 0 at adapter position 1, which is why the next tap
            // uses position 1.
            assertEquals(1, adapter.getHeaderLayoutCount());

            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent open = shadowOf(more).getNextStartedActivity();
            assertEquals(101, open.getIntExtra("entrance", 0));
            assertEquals(String.valueOf(adapter.getData().get(0).getQuestionId()), open.getStringExtra("questionIds"));
            if (type == 2) {
                // one more favourite; pulling down asks again and the pull ends with the answer
                Backend.post("question/topicsCollect", "subject_id", "54", "question_id", "3", "question_type", "1");
                // 300 dp is converted to pixels so the drag is long enough on any screen density.
                float dy = 300 * more.getResources().getDisplayMetrics().density;
                Screens.touch(more.findViewById(R.id.smart_refresh), 20, 10, 50, dy, dy);
                // The refreshed list has the new favourite as its third item.
                Backend.await(() -> adapter.getData().size() == 3);
                Screens.later(300);
                // Waiting 300 ms lets the pull-back animation finish; a translation of 0 means the
                // list returned to rest when the pull ended.
                assertEquals(0f, list.getTranslationY(), 0f);
            }
        }
    }
}
