package backend;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvanex.mbaexamlib.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test helper: seeds the logged-in user's records through the stand-in's HTTP API and reads back what it kept. */
public final class Seed {
    private Seed() {
    }

    /** POSTs a form (key, value, key, value...) with the stored token; returns the envelope. */
    public static JsonObject post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Context context = RuntimeEnvironment.getApplication();
        try {
            String json = new OkHttpClient().newCall(new Request.Builder()
                    .url(System.getProperty("mbaexamlib.server") + ApiServer.API + path)
                    .header("token", SpUtils.getToken(context)).post(body.build()).build()).execute().body().string();
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Submits one answer set: entries are question id and answer pairs, judged by the stand-in. */
    public static JsonObject answer(int subject, int paperType, int paperId, Object... answers) {
        StringBuilder json = new StringBuilder("[[");
        for (int i = 0; i < answers.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"questions_id\":").append(answers[i])
                    .append(",\"user_answer\":\"").append(answers[i + 1]).append("\"}");
        }
        return post("question/submitAnswer", "subject_id", "" + subject, "paper_type", "" + paperType,
                "paper_id", "" + paperId, "use_time", "60", "user_answer", json + "]]");
    }

    /**
     * Mathematics (54) practised: paper 1 with question 1 right and 3 wrong, paper 2 with 2 and 4
     * wrong; questions 1 and 2 collected.
     */
    public static void practised() {
        answer(54, 1, 1, 1, "B", 3, "A");
        answer(54, 1, 2, 2, "A", 4, "A");
        post("question/topicsCollect", "subject_id", "54", "question_id", "1", "question_type", "1");
        post("question/topicsCollect", "subject_id", "54", "question_id", "2", "question_type", "1");
    }

    /** Error reports (true) or user solutions (false) the stand-in recorded. */
    public static List<JsonObject> kept(boolean reports) {
        Store store = ApiServer.start().store;
        synchronized (store) {
            return new ArrayList<>(reports ? store.reports : store.solutions);
        }
    }
}
