/*
 * Opens 一题多解 from a favourited question and checks the two solutions already there. It then
 * submits one of its own. An empty text is refused with a toast; a picture is picked through
 * ACTION_GET_CONTENT, shown, and opened in PreviewImagViewActivity; the text is filled in and the
 * form submitted. Finally, the stored solution is read back through Seed.kept(false), and the
 * question id, text and a .png image name are checked.
 */
package com.velvanex.mbaexamlib.ui.activity.question.polykeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvanex.mbaexamlib.Backend;
import com.velvanex.mbaexamlib.R;
import com.velvanex.mbaexamlib.Screens;
import com.velvanex.mbaexamlib.ui.activity.question.SyntheticalQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Seed;

/** 一题多解 from a practised question: other solutions, then one's own with a picture. */
@RunWith(RobolectricTestRunner.class)
public class PolykeysActivityTest {

    @Test
    public void showsSolutionsAndSubmitsOwnWithPicture() throws Exception {
        Backend.start();
        Backend.login();
        // Question 1 is favourited first, so the screen opened with entrance 7 loads exactly that
        // one question.
        Backend.post("question/topicsCollect", "subject_id", "54", "question_id", "1", "question_type", "1");
        Intent open = SyntheticalQuestionActivity.newInstate(RuntimeEnvironment.getApplication())
                .putExtra("patternType", 1).putExtra("entrance", 7).putExtra("subJectId", 54);
        SyntheticalQuestionActivity question = Robolectric.buildActivity(SyntheticalQuestionActivity.class, open).setup().get();
        Backend.await(() -> question.mData.size() == 1);
        // ll_polykeys is tapped only after ll_peek, so the first tap opens the part of the screen
        // it sits in.
        Screens.tap(question.findViewById(R.id.ll_peek));
        Screens.tap(question.findViewById(R.id.ll_polykeys));
        PolykeysActivity polykeys = Robolectric.buildActivity(PolykeysActivity.class, shadowOf(question).getNextStartedActivity()).setup().get();
        RecyclerView others = polykeys.findViewById(R.id.mRcy);
        // The question already has two solutions from other users.
        assertEquals(2, others.getAdapter().getItemCount());

        Screens.tap(polykeys.findViewById(R.id.tv_submit));
        // Submitting with no text is refused before any upload.
        assertEquals("请输入您的解法", ShadowToast.getTextOfLatestToast());
        Screens.tap(polykeys.findViewById(R.id.tv_add_image));
        // Despite its name, tv_camera_photo starts a content picker, as the next assertion shows.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera_photo));
        Intent pick = shadowOf(polykeys).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 8×8 PNG is written to the cache dir, so loading the image, the preview and the
        // upload have a file that decodes.
        File picture = new File(polykeys.getCacheDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result is delivered by hand, since no picker app runs under Robolectric.
        shadowOf(polykeys).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, polykeys.findViewById(R.id.iv_image).getVisibility());
        Screens.tap(polykeys.findViewById(R.id.iv_image));
        PreviewImagViewActivity preview = Robolectric.buildActivity(PreviewImagViewActivity.class,
                shadowOf(polykeys).getNextStartedActivity()).setup().get();
        // The preview decodes the picked file into a drawable.
        assertNotNull(((ImageView) preview.findViewById(R.id.iv)).getDrawable());

        ((EditText) polykeys.findViewById(R.id.et_content)).setText("设a=3+t，b=4-t，代入ab=12得t=0。");
        Screens.tap(polykeys.findViewById(R.id.tv_submit));
        Backend.await(polykeys::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The newest kept solution is the last entry, this user's own submission.
        JsonObject mine = Seed.kept(false).get(Seed.kept(false).size() - 1);
        assertEquals(1, mine.get("question_id").getAsInt());
        assertEquals("设a=3+t，b=4-t，代入ab=12得t=0。", mine.get("content").getAsString());
        // The picture is uploaded and stored as a name ending in .png.
        assertTrue(mine.get("image").getAsString().endsWith(".png"));
    }
}
