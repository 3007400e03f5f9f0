package backend;

import com.google.gson.JsonObject;
import com.velvanex.mbaexamlib.Backend;

import java.util.ArrayList;
import java.util.List;

/** Test helper: seeds the logged-in user's records through the stand-in's HTTP API and reads back what it kept. */
public final class Seed {
    private Seed() {
    }

    /**
     * Submits one answer set: entries are question id (or "question:sub-question" for a blank) and
     * answer pairs, judged by the stand-in.
     */
    public static JsonObject answer(int subject, int paperType, int paperId, Object... answers) {
        StringBuilder json = new StringBuilder("[[");
        for (int i = 0; i < answers.length; i += 2) {
            String[] id = String.valueOf(answers[i]).split(":");
            json.append(i == 0 ? "" : ",").append("{\"questions_id\":").append(id[0])
                    .append(id.length > 1 ? ",\"questions_child_id\":" + id[1] : "")
                    .append(",\"user_answer\":\"").append(answers[i + 1]).append("\"}");
        }
        return Backend.post("question/submitAnswer", "subject_id", "" + subject, "paper_type", "" + paperType,
                "paper_id", "" + paperId, "use_time", "60", "user_answer", json + "]]");
    }

    /**
     * Mathematics (54) practised: paper 1 with question 1 right and 3 wrong, paper 2 with 2 and 4
     * wrong; questions 1 and 2 collected.
     */
    public static void practised() {
        answer(54, 1, 1, 1, "B", 3, "A");
        answer(54, 1, 2, 2, "A", 4, "A");
        Backend.post("question/topicsCollect", "subject_id", "54", "question_id", "1", "question_type", "1");
        Backend.post("question/topicsCollect", "subject_id", "54", "question_id", "2", "question_type", "1");
    }

    /** Error reports (true) or user solutions (false) the stand-in recorded. */
    public static List<JsonObject> kept(boolean reports) {
        Store store = ApiServer.start().store;
        synchronized (store) {
            return new ArrayList<>(reports ? store.reports : store.solutions);
        }
    }
}
