/**
 * Stand-in for the app's backend: catalogue endpoints (HomeApi and the listing part of WkMyApi
 * and WkSatApi) — home page data, exam items and subjects, papers, colleges and majors, search,
 * goods and materials.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Store.Ans;
import backend.Store.Rec;

import static backend.ApiServer.LOGIN;
import static backend.ApiServer.OPEN;
import static backend.ApiServer.OPTIONAL;
import static backend.Store.id;
import static backend.Store.list;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Registers the catalogue routes on the server, and each handler builds its JSON answer from the
 * Store's loaded data, exams, subjects, papers, questions, colleges, answer records and sign-ins.
 * Paged lists go through page(), which gives an empty list past the end: page 3 of 45 items at
 * size 20 gives items 40 to 44. The category, subject and major pickers all flatten the nested
 * disciplines data through majors() and filter it, and the category and subject lists use seen()
 * to drop repeated ids. An exam's subject list comes from the subjects the user saved in custom
 * when there are any, and otherwise from that exam's subjects whose need_exam is 1.
 */
final class CatalogueApi {
    private CatalogueApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "home/banner", OPEN, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : list(st.data.getAsJsonArray("banners"))) {
                JsonObject o = b.deepCopy();
                o.addProperty("url", s.abs(str(b, "url")));
                o.addProperty("thumb", s.abs(str(b, "thumb")));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "home/rollTips", OPEN, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("roll_tips")) {
                JsonObject o = new JsonObject();
                o.add("content", e);
                out.add(o);
            }
            return out;
        });
        s.route("GET", "home/recommend", OPEN, c -> {
            int type = c.num("type", 1);
            if (type != 1) {
                return PracticeApi.recommend(st, new ArrayList<>(st.questions.values()), type);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : st.papers.values()) {
                if (num(p, "paper_type") == 1) {
                    JsonObject o = pager(st, p);
                    o.addProperty("type", 1);
                    o.addProperty("subject_id", num(p, "subject_id"));
                    o.addProperty("paper_id", id(p));
                    o.addProperty("paper_type", 1);
                    out.add(o);
                }
            }
            return out;
        });
        s.route("GET", "question/getTodayStatus", LOGIN, c -> {
            int done = 0, right = 0, judged = 0;
            for (Rec r : st.recordsOf(id(c.user))) {
                for (Ans a : r.answers) {
                    if (r.day().equals(LocalDate.now()) && a.right != -1) {
                        done++;
                        judged += a.right == 0 || a.right == 1 ? 1 : 0;
                        right += a.right == 1 ? 1 : 0;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("daily_test", true);
            o.addProperty("tips_str", done == 0 ? "今天还没有练习，来做一套题吧"
                    : "今日已练习" + done + "题，正确率" + (judged == 0 ? 0 : right * 100 / judged) + "%");
            return o;
        });
        s.route("GET", "home/examLeftTime", OPEN, c -> {
            JsonObject exam = st.examOf(null, c.num("exam_type", 0));
            String[] md = str(exam, "exam_day").split("-");
            LocalDate today = LocalDate.now();
            LocalDate date = LocalDate.of(today.getYear(), Integer.parseInt(md[0]), Integer.parseInt(md[1]));
            if (date.isBefore(today)) {
                date = date.plusYears(1);
            }
            List<JsonObject> verses = list(st.data.getAsJsonArray("verses"));
            JsonObject verse = verses.get(today.getDayOfYear() % verses.size());
            JsonObject o = new JsonObject();
            o.addProperty("exam_date", date.toString());
            o.addProperty("exam_days", ChronoUnit.DAYS.between(today, date));
            o.addProperty("verse_en", str(verse, "en"));
            o.addProperty("verse_cn", str(verse, "cn"));
            o.addProperty("verse_image", s.abs(str(verse, "image")));
            return o;
        });
        s.route("GET", "home/exercisePeriod", OPEN, c -> {
            int count = 0;
            for (Set<LocalDate> days : st.signs.values()) {
                count += days.contains(LocalDate.now()) ? 1 : 0;
            }
            JsonObject day = new JsonObject(), o = new JsonObject();
            day.addProperty("sign_count", count);
            o.add("day", day);
            return o;
        });
        s.route("GET", "plan/getList", OPTIONAL, c -> {
            JsonObject live = st.data.getAsJsonObject("live");
            LocalDateTime at = LocalDate.now().atTime(LocalTime.parse(str(live, "time")));
            if (at.isBefore(LocalDateTime.now())) {
                at = at.plusDays(1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", str(live, "title"));
            o.addProperty("number", num(live, "number"));
            o.addProperty("deadline", at.atZone(ZoneId.systemDefault()).toEpochSecond());
            return o;
        });
        s.route("GET", "system/getPageSubject", OPTIONAL, c -> {
            JsonObject exam = st.examOf(c.user, c.num("exam_type", 0));
            int from = c.num("from_type", 0);
            JsonArray out = new JsonArray();
            for (int subject : chosenSubjects(st, c.user, exam)) {
                if ((from == 2 || from == 3) && papers(st, subject, from - 1).isEmpty()) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("subject_id", subject);
                o.addProperty("subject", st.subjectName(subject));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "paper/paperList", OPTIONAL, c -> {
            int subject = c.num("subject_id", 0), type = c.num("paper_type", 1);
            List<JsonObject> all = new ArrayList<>();
            if (subject > 0) {
                all = papers(st, subject, type);
            } else {
                for (int sid : chosenSubjects(st, c.user, st.examOf(c.user, c.num("exam_type", 0)))) {
                    all.addAll(papers(st, sid, type));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : page(all, c.num("page", 1), c.num("page_num", 20))) {
                out.add(pager(st, p));
            }
            return out;
        });
        s.route("GET", "system/getExamItem", OPTIONAL, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : st.exams.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(e));
                o.addProperty("name", str(e, "name"));
                o.addProperty("subject_id", 0);
                JsonArray subs = new JsonArray();
                for (int sid : st.examSubjects(id(e))) {
                    JsonObject sub = new JsonObject();
                    sub.addProperty("subject_id", sid);
                    sub.addProperty("name", st.subjectName(sid));
                    sub.addProperty("need_exam", num(st.subjects.get(sid), "need_exam"));
                    subs.add(sub);
                }
                o.add("subjects", subs);
                out.add(o);
            }
            return out;
        });
        s.route("GET", "system/getCustomOptions", OPTIONAL, c -> st.data.getAsJsonObject("custom_options"));
        s.route("GET", "system/getExamCategory", OPTIONAL, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : majors(st)) {
                if (num(m, "class_id") == c.num("class_id", 0) && !seen(out, num(m, "category_id"))) {
                    out.add(select(num(m, "category_id"), str(m, "category"), m, 1));
                }
            }
            return out;
        });
        s.route("GET", "system/getExamSubject", OPTIONAL, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : majors(st)) {
                if (num(m, "category_id") == c.num("cate_id", 0) && !seen(out, num(m, "subject_id"))) {
                    out.add(select(num(m, "subject_id"), str(m, "subject"), m, 2));
                }
            }
            return out;
        });
        s.route("GET", "system/getExamMajor", OPTIONAL, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : majors(st)) {
                if (num(m, "subject_id") == c.num("subject_id", 0)) {
                    out.add(select(num(m, "id"), str(m, "name"), m, 3));
                }
            }
            return out;
        });
        s.route("POST", "system/searchExamMajor", OPEN, c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : majors(st)) {
                if ((c.num("type", 0) == 0 || num(m, "class_id") == c.num("type", 0))
                        && (str(m, "name").contains(c.str("name")) || str(m, "code").startsWith(c.str("name")))) {
                    hits.add(select(num(m, "id"), str(m, "name"), m, 3));
                }
            }
            JsonArray out = new JsonArray();
            page(hits, c.num("page", 1), c.num("limit", 20)).forEach(out::add);
            return out;
        });
        s.route("GET", "home/getMajors", OPEN, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : majors(st)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(m, "name"));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "home/getColleges", OPEN, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : list(st.data.getAsJsonArray("provinces"))) {
                JsonArray cols = new JsonArray();
                for (JsonObject col : st.colleges.values()) {
                    if (num(col, "province_id") == id(p)) {
                        cols.add(college(st, col));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("region_name", str(p, "name"));
                o.add("colleges", cols);
                out.add(o);
            }
            return out;
        });
        s.route("POST", "home/searchColleges", OPEN, c -> {
            String key = c.need("keyword", "搜索内容");
            JsonArray out = new JsonArray();
            for (JsonObject col : st.colleges.values()) {
                if (str(col, "name").contains(key)) {
                    out.add(college(st, col));
                }
            }
            return out;
        });
        s.route("GET", "system/getProvince", OPEN, c -> st.data.getAsJsonArray("provinces"));
        s.route("GET", "system/getCollegeType", OPEN, c -> st.data.getAsJsonArray("college_types"));
        s.route("GET", "system/getCollegeAttrs", OPEN, c -> st.data.getAsJsonArray("college_attrs"));
        s.route("POST", "system/getCollegeList", OPEN, c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject col : st.colleges.values()) {
                if ((!c.p.containsKey("province_id") || num(col, "province_id") == c.num("province_id", 0))
                        && (c.str("type_id").isEmpty() || col.getAsJsonArray("types").toString().contains("\"" + c.str("type_id") + "\""))
                        && (!c.p.containsKey("attr_id") || num(col, "attr") == c.num("attr_id", 0))
                        && str(col, "name").contains(c.str("college_name"))) {
                    hits.add(col);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject col : page(hits, c.num("page", 1), c.num("limit", 20))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(col));
                o.addProperty("college_name", str(col, "name"));
                o.addProperty("school_badge_url", s.abs("/static/img/" + str(col, "color") + ".png"));
                o.addProperty("college_type", String.join(" ", names(st, col)));
                for (JsonObject a : list(st.data.getAsJsonArray("college_attrs"))) {
                    if (num(a, "value") == num(col, "attr")) {
                        o.addProperty("attr", str(a, "name"));
                    }
                }
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", hits.size());
            o.add("list", rows);
            return o;
        });
        s.route("POST", "question/search", OPEN, c -> {
            String key = c.need("keyword", "搜索内容");
            JsonArray out = new JsonArray();
            for (JsonObject q : st.questions.values()) {
                StringBuilder text = new StringBuilder(str(q, "question"));
                for (JsonObject k : Store.kids(q)) {
                    text.append(' ').append(str(k, "small_question"));
                }
                if (text.toString().replaceAll("<[^>]*>", "").toLowerCase().contains(key.toLowerCase())) {
                    JsonObject o = new JsonObject();
                    o.addProperty("ques_id", id(q));
                    o.addProperty("topic_type", num(q, "quest_type"));
                    o.addProperty("subject", st.subjectName(num(q, "subject_id")));
                    o.addProperty("question", str(q, "question"));
                    o.addProperty("antistop", key);
                    o.addProperty("source", str(q, "source"));
                    out.add(o);
                }
            }
            return out;
        });
        s.route("GET", "system/getCommonConfig", OPEN, c -> st.data.getAsJsonObject("config"));
        s.route("GET", "Home/getHostGoodsList", OPTIONAL, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : list(st.data.getAsJsonArray("goods"))) {
                if (g.get("hot").getAsBoolean()) {
                    out.add(goods(s, g));
                }
            }
            return out;
        });
        s.route("GET", "Home/goodsList", OPTIONAL, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : page(list(st.data.getAsJsonArray("goods")), c.num("page", 1), c.num("limit", 20))) {
                out.add(goods(s, g));
            }
            return out;
        });
        s.route("GET", "User/myMaterial", LOGIN, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : page(list(st.data.getAsJsonArray("materials")), c.num("page", 1), c.num("limit", 20))) {
                JsonObject team = new JsonObject(), o = new JsonObject();
                team.addProperty("title", str(m, "title"));
                o.addProperty("title", str(m, "title"));
                o.addProperty("min_thumb", s.abs(str(m, "min_thumb")));
                o.addProperty("material_url", s.abs("/static/pdf/" + id(m) + ".pdf"));
                o.add("team", team);
                out.add(o);
            }
            return out;
        });
    }

    /** The subjects the user picked for an exam item (saveExamCustom), in their order, else its required ones. */
    static List<Integer> chosenSubjects(Store st, JsonObject user, JsonObject exam) {
        List<Integer> out = new ArrayList<>();
        String saved = user == null ? "" : str(user.getAsJsonObject("custom"), "subjects_" + id(exam));
        if (!saved.isEmpty()) {
            for (String sid : saved.split(",")) {
                out.add(Integer.valueOf(sid));
            }
            return out;
        }
        for (int sid : st.examSubjects(id(exam))) {
            if (num(st.subjects.get(sid), "need_exam") == 1) {
                out.add(sid);
            }
        }
        return out;
    }

    private static List<JsonObject> papers(Store st, int subject, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.papers.values()) {
            if (num(p, "subject_id") == subject && num(p, "paper_type") == type) {
                out.add(p);
            }
        }
        return out;
    }

    /** PagerBean: knowledge points covered and how many users have handed the paper in. */
    private static JsonObject pager(Store st, JsonObject p) {
        Set<Integer> knows = new HashSet<>(), users = new HashSet<>();
        for (JsonObject q : PracticeApi.questionsOf(st, p)) {
            knows.add(num(q, "know_id"));
        }
        for (Rec r : st.records) {
            if (r.paperId == id(p)) {
                users.add(r.user);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id(p));
        o.addProperty("category_id", num(p, "subject_id"));
        o.addProperty("paper_name", str(p, "paper_name"));
        o.addProperty("know_count", knows.size());
        o.addProperty("number", users.size());
        return o;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * Math.max(1, size));
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Math.max(1, size)));
    }

    /** Every major with its class, category and subject ids and names, and the exam item it sits. */
    static List<JsonObject> majors(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cls : list(st.data.getAsJsonArray("disciplines"))) {
            for (JsonObject cat : list(cls.getAsJsonArray("categories"))) {
                for (JsonObject sub : list(cat.getAsJsonArray("subjects"))) {
                    for (JsonObject m : list(sub.getAsJsonArray("majors"))) {
                        JsonObject o = m.deepCopy();
                        o.addProperty("id", Integer.parseInt(str(m, "code")));
                        o.addProperty("class_id", id(cls));
                        o.addProperty("category_id", id(cat));
                        o.addProperty("category", str(cat, "name"));
                        o.addProperty("item_id", num(cat, "item_id"));
                        o.addProperty("subject_id", id(sub));
                        o.addProperty("subject", str(sub, "name"));
                        out.add(o);
                    }
                }
            }
        }
        return out;
    }

    /** CommSelectBean at a level: 1 category, 2 subject, 3 major (with code, cid and sid). */
    private static JsonObject select(int id, String name, JsonObject m, int level) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("class_id", num(m, "class_id"));
        if (level >= 2) {
            o.addProperty("category_id", num(m, "category_id"));
        }
        if (level == 3) {
            o.addProperty("subject_id", num(m, "subject_id"));
            o.addProperty("code", str(m, "code"));
            o.addProperty("cid", num(m, "category_id"));
            o.addProperty("sid", num(m, "subject_id"));
        }
        return o;
    }

    private static boolean seen(JsonArray out, int id) {
        for (JsonElement e : out) {
            if (id(e.getAsJsonObject()) == id) {
                return true;
            }
        }
        return false;
    }

    private static List<String> names(Store st, JsonObject college) {
        Map<String, String> byCode = new LinkedHashMap<>();
        for (JsonObject t : list(st.data.getAsJsonArray("college_types"))) {
            byCode.put(str(t, "code"), str(t, "name"));
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : college.getAsJsonArray("types")) {
            out.add(byCode.get(e.getAsString()));
        }
        return out;
    }

    private static JsonObject college(Store st, JsonObject col) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(col));
        o.addProperty("name", str(col, "name"));
        o.add("nature", ApiServer.GSON.toJsonTree(names(st, col)));
        return o;
    }

    private static JsonObject goods(ApiServer s, JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("hot");
        o.addProperty("min_thumb", s.abs(str(g, "min_thumb")));
        return o;
    }
}
