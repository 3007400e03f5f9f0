/**
 * Stand-in for the app's backend: its in-memory state (users, tokens, SMS codes, answer records,
 * collects, marks, uploads...) and the catalogue read from the data file /backend.json, with the
 * lookups and the answer scoring the handlers share.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Store {
    /** One submitted answer: question, sub-question (0 for none), verdict 1/0/-1 unanswered/2 pending. */
    static final class Ans {
        int qid, cid, right, usetime;
        String answer;
        double score, full;
    }

    /** One submission (or graded paper). */
    static final class Rec {
        int id, user, subject, paperType, paperId, knowId, useTime;
        long time;
        String name;
        final List<Ans> answers = new ArrayList<>();

        LocalDate day() {
            return java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
        }
    }

    final ApiServer server;
    final JsonObject data;
    final Map<Integer, JsonObject> subjects = new LinkedHashMap<>(), exams = new LinkedHashMap<>(),
            questions = new LinkedHashMap<>(), children = new HashMap<>(), knows = new LinkedHashMap<>(),
            papers = new LinkedHashMap<>(), colleges = new LinkedHashMap<>();
    /** Sub-question id to its question id; leaf knowledge id to its parent id. */
    final Map<Integer, Integer> childOf = new HashMap<>(), knowParent = new HashMap<>();

    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    /** Phones that passed verifySmsCode; "mobile:code" pairs already used to log in or register. */
    final Set<String> verified = new HashSet<>(), spent = new HashSet<>();
    final List<Rec> records = new ArrayList<>();
    final Map<Integer, LinkedHashSet<Integer>> collects = new HashMap<>();
    /** "user:question:child" to mastery mark 0/1/2. */
    final Map<String, Integer> grasps = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), solutions = new ArrayList<>();
    /** Uploaded files by path: {content type, bytes}. */
    final Map<String, Object[]> uploads = new HashMap<>();
    final Map<Integer, Set<LocalDate>> signs = new HashMap<>();
    /** "user:subject" to {know_ids, ques_num}. */
    final Map<String, JsonObject> specialSets = new HashMap<>();
    private int nextId;

    Store(ApiServer server) {
        this.server = server;
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        index("subjects", subjects);
        index("exam_items", exams);
        index("questions", questions);
        index("papers", papers);
        index("colleges", colleges);
        for (JsonElement e : data.getAsJsonArray("knowledge")) {
            JsonObject k = e.getAsJsonObject();
            knows.put(id(k), k);
            for (JsonElement c : k.getAsJsonArray("children")) {
                c.getAsJsonObject().addProperty("subject_id", num(k, "subject_id"));
                knows.put(id(c.getAsJsonObject()), c.getAsJsonObject());
                knowParent.put(id(c.getAsJsonObject()), id(k));
            }
        }
        for (JsonObject q : questions.values()) {
            for (JsonObject c : kids(q)) {
                children.put(id(c), c);
                childOf.put(id(c), id(q));
            }
        }
        reset();
    }

    private void index(String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            into.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
    }

    void reset() {
        users.clear();
        tokens.clear();
        sms.clear();
        verified.clear();
        spent.clear();
        records.clear();
        collects.clear();
        grasps.clear();
        reports.clear();
        solutions.clear();
        uploads.clear();
        signs.clear();
        specialSets.clear();
        nextId = 1;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject n = newUser(str(u, "mobile"), str(u, "password"));
            n.addProperty("nickname", str(u, "nickname"));
            n.addProperty("motto", str(u, "motto"));
            // Solutions the user sent earlier and that were reviewed: status 2 approved, 3 rejected.
            for (JsonObject sol : list(u.getAsJsonArray("solutions"))) {
                solutions.add(solution(id(n), questions.get(num(sol, "question_id")), num(sol, "status"), str(sol, "content"), null));
            }
        }
    }

    /** A user's solution to a question (PolymersListBean shape plus user, status and question_id). */
    JsonObject solution(int user, JsonObject q, int status, String content, String image) {
        JsonObject sol = new JsonObject();
        sol.addProperty("user", user);
        sol.addProperty("status", status);
        sol.addProperty("question_id", q == null ? 0 : id(q));
        sol.addProperty("content", content);
        sol.addProperty("image", image);
        sol.addProperty("source", q == null ? "" : subjectName(num(q, "subject_id")) + " · " + str(q, "source"));
        return sol;
    }

    int nextId() {
        return nextId++;
    }

    // ---- users

    JsonObject newUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId());
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("nickname", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
        for (String k : new String[]{"avatar", "motto", "major", "colleges", "college"}) {
            u.addProperty(k, "");
        }
        u.add("custom", new JsonObject());
        users.put(id(u), u);
        return u;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Issues a token and returns the LoginBean shape, without the fields the user never set. */
    JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        JsonObject o = new JsonObject();
        o.addProperty("id", id(u));
        o.addProperty("token", token);
        for (String k : new String[]{"nickname", "mobile", "avatar", "major", "colleges", "college", "motto"}) {
            if (!str(u, k).isEmpty()) {
                o.addProperty(k, str(u, k));
            }
        }
        return o;
    }

    /** The exam item the user chose (saveExamCustom item_id), else the first one. */
    JsonObject examOf(JsonObject u, int requested) {
        JsonObject e = exams.get(requested);
        if (e == null && u != null) {
            e = exams.get(num(u.getAsJsonObject("custom"), "item_id"));
        }
        return e != null ? e : exams.values().iterator().next();
    }

    // ---- catalogue

    static int id(JsonObject o) {
        return num(o, "id");
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> kids(JsonObject q) {
        return list(q.getAsJsonArray("children"));
    }

    static boolean composite(JsonObject q) {
        return q.has("children");
    }

    String typeName(JsonObject q) {
        String own = str(q, "quest_type_str");
        return own.isEmpty() ? str(data.getAsJsonObject("quest_types"), String.valueOf(num(q, "quest_type"))) : own;
    }

    /** Full marks of a question or sub-question; a composite question is worth its parts. */
    static double full(JsonObject node) {
        if (composite(node)) {
            double s = 0;
            for (JsonObject c : kids(node)) {
                s += full(c);
            }
            return s;
        }
        return node.has("score") ? node.get("score").getAsDouble() : 1;
    }

    List<Integer> examSubjects(int examId) {
        List<Integer> out = new ArrayList<>();
        JsonObject e = exams.get(examId);
        if (e != null) {
            for (JsonElement s : e.getAsJsonArray("subjects")) {
                out.add(s.getAsInt());
            }
        }
        return out;
    }

    List<JsonObject> subjectQuestions(int subject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (num(q, "subject_id") == subject) {
                out.add(q);
            }
        }
        return out;
    }

    /** Questions under a knowledge point: a leaf's own, or all of a parent's leaves. */
    List<JsonObject> knowQuestions(int know) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            int k = num(q, "know_id");
            if (k == know || Integer.valueOf(know).equals(knowParent.get(k))) {
                out.add(q);
            }
        }
        return out;
    }

    List<JsonObject> parentKnows(int subject) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : knows.entrySet()) {
            if (!knowParent.containsKey(e.getKey()) && num(e.getValue(), "subject_id") == subject) {
                out.add(e.getValue());
            }
        }
        return out;
    }

    String subjectName(int subject) {
        return str(subjects.get(subject), "name");
    }

    // ---- answers

    /** Scores one answer against the key from the data file. */
    Ans judge(int qid, int cid, String answer, int usetime) {
        JsonObject q = questions.get(qid);
        JsonObject node = cid != 0 ? children.get(cid) : q;
        Ans a = new Ans();
        a.qid = qid;
        a.cid = cid;
        a.answer = answer == null ? "" : answer.trim();
        a.usetime = Math.max(0, usetime);
        a.full = full(node);
        int types = cid != 0 ? 1 : num(q, "types");
        String key = str(node, "answer");
        if (a.answer.isEmpty()) {
            a.right = -1;
        } else if (types == 4) {
            a.right = 2;
        } else if (types == 6) {
            a.right = a.answer.replaceAll("\\s", "").equalsIgnoreCase(key.replaceAll("\\s", "")) ? 1 : 0;
        } else {
            a.right = letters(a.answer).equals(letters(key)) ? 1 : 0;
        }
        a.score = a.right == 1 ? a.full : 0;
        return a;
    }

    static String letters(String s) {
        char[] c = s.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Option indexes of an answer: "AC" gives [0, 2]. */
    static JsonArray indexes(String s) {
        JsonArray a = new JsonArray();
        for (char ch : letters(s).toCharArray()) {
            a.add(ch - 'A');
        }
        return a;
    }

    List<Rec> recordsOf(int user) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : records) {
            if (r.user == user) {
                out.add(r);
            }
        }
        return out;
    }

    /** The user's latest answer to each question/sub-question, keyed "qid:cid". */
    Map<String, Ans> latest(int user) {
        Map<String, Ans> out = new HashMap<>();
        for (Rec r : recordsOf(user)) {
            for (Ans a : r.answers) {
                if (a.right != -1) {
                    out.put(a.qid + ":" + a.cid, a);
                }
            }
        }
        return out;
    }

    /** Everyone's judged answers to one question/sub-question: {right, judged, wrong answers...}. */
    List<Ans> allAnswers(int qid, int cid) {
        List<Ans> out = new ArrayList<>();
        for (Rec r : records) {
            for (Ans a : r.answers) {
                if (a.qid == qid && a.cid == cid && (a.right == 0 || a.right == 1)) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** Share of right answers in percent, or null when nobody has answered. */
    String accuracy(int qid, int cid) {
        List<Ans> all = allAnswers(qid, cid);
        int right = 0;
        for (Ans a : all) {
            right += a.right == 1 ? 1 : 0;
        }
        return all.isEmpty() ? null : String.valueOf(right * 100 / all.size());
    }

    /** The wrong answer given most often, or null. */
    String likelyWrong(int qid, int cid) {
        Map<String, Integer> count = new HashMap<>();
        String best = null;
        for (Ans a : allAnswers(qid, cid)) {
            if (a.right == 0) {
                int n = count.merge(a.answer, 1, Integer::sum);
                if (best == null || n > count.get(best)) {
                    best = a.answer;
                }
            }
        }
        return best;
    }

    // ---- files

    /** {content type, bytes} for a path this server hands out, or null. */
    Object[] file(String path) {
        Object[] up = uploads.get(path);
        if (up != null) {
            return up;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        try {
            if (path.startsWith("/static/img/") && base.matches("[0-9a-fA-F]{6}")) {
                return new Object[]{"image/png", png(Integer.parseInt(base, 16))};
            } else if (path.startsWith("/static/pdf/") && name.endsWith(".pdf")) {
                for (JsonObject m : list(data.getAsJsonArray("materials"))) {
                    if (String.valueOf(id(m)).equals(base)) {
                        return new Object[]{"application/pdf", pdf("Material " + base)};
                    }
                }
            } else if (path.equals("/static/apk/" + str(data.getAsJsonObject("version"), "version") + ".apk")) {
                return new Object[]{"application/vnd.android.package-archive", apk()};
            } else if (path.startsWith("/page/")) {
                JsonObject q = base.matches("q\\d{1,6}") ? questions.get(Integer.valueOf(base.substring(1))) : null;
                String text = q != null ? str(q, "question") : str(data.getAsJsonObject("pages"), base);
                if (!text.isEmpty()) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + text.replaceAll("<[^>]*>", "")
                            + "</title></head><body><div>" + text + "</div></body></html>";
                    return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 24 Tf 72 700 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) {
            sb.append(String.format("%010d 00000 n \n", a));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update package: a small archive holding the version it stands for. */
    byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(str(data.getAsJsonObject("version"), "version").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Keeps an upload and returns the absolute URL it is served at. */
    String keep(String prefix, byte[] bytes, String type) {
        if (type == null || !type.startsWith("image/")) {
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            boolean jpg = bytes.length > 1 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
            type = png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream";
        }
        String ext = type.contains("png") ? ".png" : type.contains("jpeg") || type.contains("jpg") ? ".jpg" : ".bin";
        String path = "/files/" + prefix + "-" + nextId() + ext;
        uploads.put(path, new Object[]{type, bytes});
        return server.abs(path);
    }
}
