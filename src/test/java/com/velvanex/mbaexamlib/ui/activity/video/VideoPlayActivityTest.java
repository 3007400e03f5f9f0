/*
 * Opens SyntheticalQuestionActivity for two questions by id and taps the video row on each page to
 * collect the started intents. It then plays the second question's video in VideoPlayActivity. The
 * PolyvVideoView inside the PlayView is driven by advancing Robolectric's main-looper clock. Three
 * seconds after the play button on the mobile-data prompt the video is playing, and two seconds
 * after pausing its position has not moved. find walks the window's view tree depth first to
 * locate the pause control by its label.
 */
package com.velvanex.mbaexamlib.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;
import com.zaltemex.play.PlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A question's explanation video, from the 视频解析 row of the question screen, through the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void questionVideoPlaysAndPauses() {
        Backend.start();
        Backend.login();
        // Entrance 101 with questionIds "1,6" names the questions directly, and the await below
        // expects exactly two.
        Intent open = SyntheticalQuestionActivity.newInstate(RuntimeEnvironment.getApplication())
                .putExtra("patternType", 2).putExtra("entrance", 101).putExtra("questionIds", "1,6");
        SyntheticalQuestionActivity question = Robolectric.buildActivity(SyntheticalQuestionActivity.class, open).setup().get();
        Backend.await(() -> question.mData.size() == 2);
        List<Intent> started = new ArrayList<>();
        // Each page fragment is visited once. Its intent is taken before the next tap, so the two
        // started intents stay in page order.
        for (Fragment page : question.getSupportFragmentManager().getFragments()) {
            assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_video).getVisibility());
            page.getView().findViewById(R.id.rl_video_play).performClick();
            Backend.await(() -> shadowOf(question).peekNextStartedActivity() != null);
            started.add(shadowOf(question).getNextStartedActivity());
            // Lets the screen settle before the next page's row is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each question's intent carries its own video id under polyvVid.
        assertEquals("a1b2c3d4e5_a", started.get(0).getStringExtra("polyvVid"));
        assertEquals("f6e5d4c3b2_b", started.get(1).getStringExtra("polyvVid"));

        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, started.get(1)).setup().get();
        PolyvVideoView player = ((PlayView) video.findViewById(R.id.play_view)).getVideoView();
        // Robolectric's network is mobile: the player first asks before using mobile data.
        assertTrue(video.findViewById(R.id.flow_play_layout).isShown());
        video.findViewById(R.id.flow_play_button).performClick();
        // Three seconds of looper time after the tap, the time label should read one to three
        // seconds into a ten-minute video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.isPlaying());
        assertEquals("f6e5d4c3b2_b", player.getVideo());
        TextView pause = find(video.getWindow().getDecorView(), "暂停");
        // The time label is the second child of the pause button's parent.
        TextView time = (TextView) ((ViewGroup) pause.getParent()).getChildAt(1);
        assertTrue(pause.isShown() && time.getText().toString().matches("00:0[1-3]/10:00"));
        pause.performClick();
        // The position is read right after pausing and must be the same two looper seconds later.
        int at = player.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.isPlaying());
        assertEquals(at, player.getCurrentPosition());
        assertEquals("播放", pause.getText().toString());
    }

    private static TextView find(View view, String text) {
        // contentEquals compares against any CharSequence text, such as a Spanned, without
        // converting it first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Children are searched in order, and the first match wins; null means no view in this
        // branch has the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
