/**
 * Stand-in for the app's backend: practice endpoints (WkSatApi) — papers, random sets, analysis,
 * answer submission and scoring, self-grading, history, collects, mistakes, mastery marks, error
 * reports, knowledge lists, special-practice settings, videos and user solutions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import backend.Store.Ans;
import backend.Store.Rec;

import static backend.ApiServer.LOGIN;
import static backend.ApiServer.OPEN;
import static backend.ApiServer.OPTIONAL;
import static backend.ApiServer.fail;
import static backend.Store.composite;
import static backend.Store.full;
import static backend.Store.id;
import static backend.Store.kids;
import static backend.Store.list;
import static backend.Store.num;
import static backend.Store.str;

final class PracticeApi {
    private static final Random RANDOM = new Random();

    private PracticeApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "paper/questionList", OPTIONAL, c -> {
            JsonObject paper = paper(st, c.num("paper_id", 0));
            return synthesize(st, c.user, paper, questionsOf(st, paper), null, null);
        });
        s.route("GET", "question/getRandomKnow", LOGIN, c -> {
            int know = c.num("know_id", 0), subject = c.num("subject_id", 0);
            JsonObject set = st.specialSets.get(id(c.user) + ":" + subject);
            List<JsonObject> pool = new ArrayList<>();
            if (know > 0) {
                if (!st.knows.containsKey(know)) {
                    throw fail("知识点不存在");
                }
                pool = st.knowQuestions(know);
            } else if (set != null && !str(set, "know_ids").isEmpty()) {
                for (String k : str(set, "know_ids").split(",")) {
                    pool.addAll(st.knowQuestions(Integer.parseInt(k)));
                }
            } else {
                pool = st.subjectQuestions(subject(st, c));
            }
            return special(st, c.user, setName(st, know > 0 ? 3 : 100, subject, know),
                    pick(pool, set != null ? num(set, "ques_num") : 10, RANDOM), null);
        });
        s.route("GET", "question/getRandomAssess", LOGIN, c -> {
            int subject = subject(st, c);
            Random daily = new Random(LocalDate.now().toEpochDay() * 1000 + subject);
            return special(st, c.user, setName(st, 4, subject, 0), pick(st.subjectQuestions(subject), 5, daily), null);
        });
        s.route("GET", "question/getRandomCollects", LOGIN, c -> {
            int subject = subject(st, c);
            List<JsonObject> pool = new ArrayList<>();
            for (int qid : st.collects.getOrDefault(id(c.user), new LinkedHashSet<>())) {
                if (num(st.questions.get(qid), "subject_id") == subject) {
                    pool.add(st.questions.get(qid));
                }
            }
            return special(st, c.user, setName(st, 7, subject, 0), pick(pool, 20, RANDOM), null);
        });
        s.route("GET", "question/getRandomError", LOGIN, c -> {
            int subject = subject(st, c);
            List<JsonObject> pool = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : mistakes(st, id(c.user), subject).entrySet()) {
                if (e.getValue()[1] == 1) {
                    pool.add(st.questions.get(e.getKey()));
                }
            }
            return special(st, c.user, setName(st, 8, subject, 0), pick(pool, 20, RANDOM), null);
        });
        s.route("GET", "question/getAnalysis", OPTIONAL, c -> {
            List<JsonObject> qs = new ArrayList<>();
            for (String part : c.need("question_ids", "试题").split(",")) {
                JsonObject q = question(st, part.trim());
                if (q != null && !qs.contains(q)) {
                    qs.add(q);
                }
            }
            if (qs.isEmpty()) {
                throw fail("试题不存在");
            }
            return special(st, c.user, "试题解析", qs, c.user == null ? null : st.latest(id(c.user)));
        });
        s.route("POST", "question/submitAnswer", LOGIN, c -> submit(st, c));
        s.route("POST", "question/quesGrade", LOGIN, c -> {
            Rec r = record(st, c);
            int qid = c.num("question_id", 0);
            for (Ans a : r.answers) {
                if (a.qid == qid && a.cid == 0) {
                    double score = c.num("score", -1);
                    if (score < 0 || score > a.full) {
                        throw fail("分数应在0到" + fmt(a.full) + "之间");
                    }
                    boolean wasRight = a.right == 1;
                    a.score = score;
                    a.right = score > 0 ? 1 : 0;
                    JsonObject o = new JsonObject();
                    o.addProperty("is_right", !wasRight && a.right == 1 ? 1 : 0);
                    return o;
                }
            }
            throw fail("本次作答中没有这道题");
        });
        s.route("GET", "paper/getAnalysis", LOGIN, c -> {
            Rec r = record(st, c);
            JsonObject paper = st.papers.get(r.paperId);
            List<JsonObject> qs = new ArrayList<>();
            if (paper != null) {
                qs = questionsOf(st, paper);
            } else {
                for (Ans a : r.answers) {
                    if (!qs.contains(st.questions.get(a.qid))) {
                        qs.add(st.questions.get(a.qid));
                    }
                }
            }
            Map<String, Ans> ans = new HashMap<>();
            for (Ans a : r.answers) {
                ans.put(a.qid + ":" + a.cid, a);
            }
            return synthesize(st, c.user, paper, qs, ans, r);
        });
        s.route("GET", "history/paperList", LOGIN, c -> {
            List<Rec> mine = new ArrayList<>();
            for (Rec r : st.recordsOf(id(c.user))) {
                if (r.subject == c.num("subject_id", 0)) {
                    mine.add(0, r);
                }
            }
            int page = Math.max(1, c.num("page", 1)), size = Math.max(1, c.num("page_num", 20));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                Rec r = mine.get(i);
                if (i == 0 || !mine.get(i - 1).day().equals(r.day())) {
                    JsonObject head = new JsonObject();
                    head.addProperty("type", 0);
                    head.addProperty("text", r.day().toString());
                    out.add(head);
                }
                Set<Integer> knows = new HashSet<>(), users = new HashSet<>();
                for (Ans a : r.answers) {
                    knows.add(num(st.questions.get(a.qid), "know_id"));
                }
                for (Rec other : st.records) {
                    if (r.paperId > 0 && other.paperId == r.paperId) {
                        users.add(other.user);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("type", 1);
                o.addProperty("record_id", r.id);
                o.addProperty("paper_id", r.paperId);
                o.addProperty("paper_type", r.paperType);
                o.addProperty("paper_name", r.name);
                o.addProperty("total_score", submitBean(r).get("score").getAsString());
                o.addProperty("know_count", knows.size());
                o.addProperty("number", Math.max(1, users.size()));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "paper/lastAssess", LOGIN, c -> {
            Rec last = null;
            for (Rec r : st.recordsOf(id(c.user))) {
                if (r.paperType == 4 && r.subject == c.num("subject_id", 0)) {
                    last = r;
                }
            }
            if (last == null) {
                return null;
            }
            JsonObject sb = submitBean(last);
            int right = sb.get("total_correct_count").getAsInt(), wrong = sb.get("total_error_count").getAsInt();
            int accuracy = right + wrong == 0 ? 0 : right * 100 / (right + wrong);
            JsonObject o = new JsonObject();
            o.addProperty("id", last.id);
            o.addProperty("paper_score", sb.get("total_score").getAsString());
            o.addProperty("paper_ques_count", last.answers.size());
            o.addProperty("total_score", sb.get("score").getAsString());
            o.addProperty("total_ques_count", right + wrong);
            o.addProperty("total_correct_count", right);
            o.addProperty("total_error_count", wrong);
            o.addProperty("grade", accuracy >= 80 ? "优" : accuracy >= 60 ? "良" : "中");
            o.addProperty("accuracy", accuracy);
            return o;
        });
        s.route("POST", "question/topicsCollect", LOGIN, c -> {
            JsonObject q = question(st, c.str("question_id"));
            if (q == null) {
                throw fail("试题不存在");
            }
            Set<Integer> mine = st.collects.computeIfAbsent(id(c.user), k -> new LinkedHashSet<>());
            return mine.remove(id(q)) ? "已取消收藏" : mine.add(id(q)) ? "收藏成功" : null;
        });
        s.route("POST", "question/doQuesGrasp", LOGIN, c -> {
            int qid = c.num("question_id", 0), cid = c.num("questions_child_id", 0), status = c.num("status", -1);
            if (!st.questions.containsKey(qid) || cid != 0 && !Integer.valueOf(qid).equals(st.childOf.get(cid))) {
                throw fail("试题不存在");
            }
            if (status < 0 || status > 2) {
                throw fail("状态错误");
            }
            st.grasps.put(id(c.user) + ":" + qid + ":" + cid, status);
            return "设置成功";
        });
        s.route("POST", "question/errorCorrect", LOGIN, c -> {
            if (question(st, c.str("question_id")) == null && !st.children.containsKey(c.num("question_id", 0))) {
                throw fail("试题不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("user", id(c.user));
            report.addProperty("subject_id", c.num("subject_id", 0));
            report.addProperty("question_id", c.num("question_id", 0));
            report.addProperty("question_type", c.num("question_type", 0));
            report.addProperty("error_type", c.need("error_type", "错误类型"));
            report.addProperty("error_content", c.str("error_content"));
            report.addProperty("time", System.currentTimeMillis());
            st.reports.add(report);
            return "提交成功，感谢反馈";
        });
        s.route("GET", "question/getQuesErrorType", OPEN, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.data.getAsJsonArray("error_types")) {
                JsonObject o = new JsonObject();
                o.add("name", e);
                out.add(o);
            }
            return out;
        });
        s.route("GET", "question/myCollects", LOGIN, c -> {
            List<Integer> ids = new ArrayList<>();
            for (int qid : st.collects.getOrDefault(id(c.user), new LinkedHashSet<>())) {
                if (num(st.questions.get(qid), "subject_id") == c.num("subject_id", 0)) {
                    ids.add(qid);
                }
            }
            JsonArray out = new JsonArray();
            if (!ids.isEmpty()) {
                out.add(tree(st, "全部收藏", ids, null));
            }
            return out;
        });
        s.route("GET", "question/myErrorQues", LOGIN, c -> {
            Map<Integer, int[]> m = mistakes(st, id(c.user), c.num("subject_id", 0));
            List<Integer> wrong = new ArrayList<>(), killed = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : m.entrySet()) {
                (e.getValue()[1] == 1 ? wrong : killed).add(e.getKey());
            }
            JsonArray out = new JsonArray();
            if (!m.isEmpty()) {
                out.add(tree(st, "全部错题", wrong, m));
                out.add(tree(st, "已消灭错题", killed, m));
            }
            return out;
        });
        s.route("GET", "question/getRecommendQues", OPTIONAL, c -> {
            int type = c.num("type", 2), subject = c.num("subject_id", 0);
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject q : st.questions.values()) {
                int sid = num(q, "subject_id");
                if (subject > 0 ? sid == subject : st.examSubjects(c.num("exam_type", 0)).contains(sid)) {
                    pool.add(q);
                }
            }
            return recommend(st, pool, type);
        });
        s.route("GET", "knowledge/getSpecialSetList", LOGIN, c -> {
            int subject = subject(st, c);
            JsonObject set = st.specialSets.get(id(c.user) + ":" + subject);
            Set<String> chosen = new HashSet<>();
            if (set != null && !str(set, "know_ids").isEmpty()) {
                Collections.addAll(chosen, str(set, "know_ids").split(","));
            }
            JsonArray know = new JsonArray();
            for (JsonObject p : st.parentKnows(subject)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(p));
                o.addProperty("name", str(p, "name"));
                JsonArray subs = new JsonArray();
                int picked = 0;
                for (JsonObject k : list(p.getAsJsonArray("children"))) {
                    JsonObject sub = new JsonObject();
                    sub.addProperty("id", id(k));
                    sub.addProperty("pid", id(p));
                    sub.addProperty("name", str(k, "name"));
                    sub.addProperty("is_selected", chosen.contains(String.valueOf(id(k))) ? 1 : 0);
                    picked += sub.get("is_selected").getAsInt();
                    subs.add(sub);
                }
                o.addProperty("is_selected", picked > 0 && picked == subs.size() ? 1 : 0);
                o.add("sublist", subs);
                know.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("know_list", know);
            o.addProperty("ques_num", set != null ? num(set, "ques_num") : 5);
            return o;
        });
        s.route("POST", "knowledge/saveSpecialSet", LOGIN, c -> {
            int subject = subject(st, c), count = c.num("ques_num", 0);
            if (count < 1 || count > 50) {
                throw fail("题量应在1到50之间");
            }
            List<String> ids = new ArrayList<>();
            for (String k : c.str("know_ids").split(",")) {
                if (k.trim().isEmpty()) {
                    continue;
                }
                Integer parent = st.knowParent.get(Integer.valueOf(k.trim()));
                if (parent == null || num(st.knows.get(parent), "subject_id") != subject) {
                    throw fail("知识点不存在");
                }
                ids.add(k.trim());
            }
            JsonObject set = new JsonObject();
            set.addProperty("know_ids", String.join(",", ids));
            set.addProperty("ques_num", count);
            st.specialSets.put(id(c.user) + ":" + subject, set);
            return "保存成功";
        });
        s.route("GET", "question/getQuesVideo", OPTIONAL, c -> {
            String vid = str(st.data.getAsJsonObject("videos"), c.str("video_id"));
            if (vid.isEmpty()) {
                throw fail("视频不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("polyv_vid", vid);
            return o;
        });
        s.route("GET", "question/getUserSolution", LOGIN, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject sol : st.solutions) {
                if (num(sol, "user") == id(c.user) && num(sol, "status") == c.num("status", 1)) {
                    out.add(sol);
                }
            }
            return out;
        });
        s.route("POST", "question/saveUserSolution", LOGIN, c -> {
            String content = c.str("content");
            byte[] img = c.files.get("image");
            if (content.isEmpty() && img == null) {
                throw fail("解答内容不能为空");
            }
            JsonObject q = question(st, c.str(c.p.containsKey("question_id") ? "question_id" : "questions_id"));
            st.solutions.add(st.solution(id(c.user), q, 1, content,
                    img == null ? null : st.keep("solution", img, c.fileTypes.get("image"))));
            return "提交成功，等待审核";
        });
        s.route("GET", "knowledge/getList", OPTIONAL, c -> {
            Map<String, Ans> latest = c.user == null ? new HashMap<>() : st.latest(id(c.user));
            JsonArray out = new JsonArray();
            for (JsonObject p : st.parentKnows(c.num("subject_id", 0))) {
                out.add(knowTree(st, p, latest));
            }
            return out;
        });
        s.route("GET", "knowledge/getLastTestKnow", LOGIN, c -> {
            int subject = c.num("subject_id", 0), leaf = 0;
            for (Rec r : st.recordsOf(id(c.user))) {
                for (Ans a : r.answers) {
                    if (a.right != -1 && num(st.questions.get(a.qid), "subject_id") == subject) {
                        leaf = num(st.questions.get(a.qid), "know_id");
                    }
                }
            }
            if (leaf == 0 && !st.parentKnows(subject).isEmpty()) {
                leaf = id(list(st.parentKnows(subject).get(0).getAsJsonArray("children")).get(0));
            }
            return leaf == 0 ? null : knowNode(st, st.knows.get(leaf), st.latest(id(c.user)));
        });
    }

    // ---- question sets

    static JsonObject paper(Store st, int id) {
        JsonObject p = st.papers.get(id);
        if (p == null) {
            throw fail("试卷不存在");
        }
        return p;
    }

    static List<JsonObject> questionsOf(Store st, JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            out.add(st.questions.get(e.getAsInt()));
        }
        return out;
    }

    /** A question by id, or by the id of one of its sub-questions; null if neither. */
    static JsonObject question(Store st, String id) {
        try {
            int n = Integer.parseInt(id);
            return st.questions.containsKey(n) ? st.questions.get(n) : st.questions.get(st.childOf.get(n));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int subject(Store st, ApiServer.Call c) {
        int subject = c.num("subject_id", 0);
        if (!st.subjects.containsKey(subject)) {
            throw fail("科目不存在");
        }
        return subject;
    }

    static String setName(Store st, int entrance, int subject, int know) {
        switch (entrance) {
            case 3:
                return str(st.knows.get(know), "name") + " · 专项练习";
            case 4:
                return st.subjectName(subject) + " · 每日一练";
            case 7:
                return st.subjectName(subject) + " · 收藏练习";
            case 8:
                return st.subjectName(subject) + " · 错题练习";
            default:
                return st.subjectName(subject) + " · 专项练习";
        }
    }

    /**
     * Up to n questions in random order. The app shows a set either as single questions or as
     * passages with sub-questions, so a mixed pool keeps only its larger kind.
     */
    static List<JsonObject> pick(List<JsonObject> pool, int n, Random random) {
        int passages = 0;
        for (JsonObject q : pool) {
            passages += composite(q) ? 1 : 0;
        }
        boolean keep = passages * 2 >= pool.size();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : new LinkedHashSet<>(pool)) {
            if (composite(q) == keep || passages == 0 || passages == pool.size()) {
                out.add(q);
            }
        }
        Collections.shuffle(out, random);
        return out.subList(0, Math.min(n, out.size()));
    }

    /** SpecialBean: a flat list of questions. */
    static JsonObject special(Store st, JsonObject user, String name, List<JsonObject> qs, Map<String, Ans> ans) {
        JsonArray items = new JsonArray();
        int[] index = {1};
        for (JsonObject q : qs) {
            items.add(item(st, q, user, ans, index));
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("allQuestionNumber", index[0] - 1);
        o.add("questions", items);
        return o;
    }

    /** SynthesizeBean: questions grouped by type under a rule, the paper, and a record if any. */
    static JsonObject synthesize(Store st, JsonObject user, JsonObject paper, List<JsonObject> qs, Map<String, Ans> ans, Rec rec) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject q : qs) {
            groups.computeIfAbsent(st.typeName(q), k -> new ArrayList<>()).add(q);
        }
        JsonArray out = new JsonArray();
        int[] index = {1};
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            JsonObject first = g.getValue().get(0);
            double total = 0;
            JsonArray items = new JsonArray();
            for (JsonObject q : g.getValue()) {
                total += full(q);
                items.add(item(st, q, user, ans, index));
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("id", num(first, "quest_type"));
            rule.addProperty("title", g.getKey());
            rule.addProperty("types", num(first, "types"));
            rule.addProperty("description", "本部分共" + g.getValue().size() + "题，共" + fmt(total) + "分。"
                    + str(st.data.getAsJsonObject("rules"), String.valueOf(num(first, "quest_type"))));
            JsonObject group = new JsonObject();
            group.add("rule", rule);
            group.add("questions", items);
            out.add(group);
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", paper == null ? 0 : id(paper));
        p.addProperty("paper_name", paper == null ? rec.name : str(paper, "paper_name"));
        p.addProperty("remark", paper == null ? "" : st.subjectName(num(paper, "subject_id")));
        p.addProperty("category_id", paper == null ? rec.subject : num(paper, "subject_id"));
        p.addProperty("question_count", index[0] - 1);
        p.addProperty("test_minute", paper == null ? 0 : num(paper, "test_minute"));
        p.addProperty("mock_status", paper != null && num(paper, "paper_type") == 2 ? 1 : 0);
        JsonObject o = new JsonObject();
        o.add("questions", out);
        o.add("paper", p);
        if (rec != null) {
            o.add("record", submitBean(rec));
        }
        return o;
    }

    /** One QuestionsItemsBean; ans (the user's answers by "qid:cid") adds the user_* fields. */
    static JsonObject item(Store st, JsonObject q, JsonObject user, Map<String, Ans> ans, int[] index) {
        int qid = id(q), types = num(q, "types");
        JsonObject o = new JsonObject();
        o.addProperty("id", qid);
        o.addProperty("subject_id", num(q, "subject_id"));
        o.addProperty("quest_type", num(q, "quest_type"));
        o.addProperty("quest_type_str", st.typeName(q));
        o.addProperty("topic_type", st.typeName(q));
        o.addProperty("types", types);
        o.addProperty("topic_index", index[0]);
        for (String k : new String[]{"question", "source", "sulution"}) {
            o.addProperty(k, str(q, k));
        }
        o.addProperty("point", str(st.knows.get(num(q, "know_id")), "name"));
        o.addProperty("video_id", num(q, "video_id"));
        o.addProperty("share_url", st.server.abs("/page/q" + qid));
        o.addProperty("score", fmt(full(q)));
        o.addProperty("is_collect", user != null && st.collects.getOrDefault(id(user), new LinkedHashSet<>()).contains(qid) ? 1 : 0);
        o.addProperty("is_grasp", user == null ? 0 : st.grasps.getOrDefault(id(user) + ":" + qid + ":0", 0));
        if (q.has("many_solution")) {
            JsonArray many = q.getAsJsonArray("many_solution").deepCopy();
            for (JsonElement m : many) {
                m.getAsJsonObject().addProperty("question_id", qid);
                if (m.getAsJsonObject().has("image")) {
                    m.getAsJsonObject().addProperty("image", st.server.abs(str(m.getAsJsonObject(), "image")));
                }
            }
            o.add("many_solution", many);
        }
        if (!composite(q)) {
            answerFields(st, o, q, qid, 0, types != 4 && types != 6);
            if (ans != null) {
                userFields(o, ans.get(qid + ":0"), types != 4 && types != 6);
            }
            index[0]++;
            return o;
        }
        JsonArray subs = new JsonArray();
        for (JsonObject k : kids(q)) {
            JsonObject sub = new JsonObject();
            sub.addProperty("id", id(k));
            sub.addProperty("quest_id", qid);
            sub.addProperty("topic_index", index[0]++);
            sub.addProperty("small_question", str(k, "small_question"));
            sub.addProperty("explain", str(k, "explain"));
            sub.addProperty("topic_type", st.typeName(q));
            sub.addProperty("score", fmt(full(k)));
            sub.addProperty("is_grasp", user == null ? 0 : st.grasps.getOrDefault(id(user) + ":" + qid + ":" + id(k), 0));
            answerFields(st, sub, k, qid, id(k), true);
            if (ans != null) {
                userFields(sub, ans.get(qid + ":" + id(k)), true);
            }
            subs.add(sub);
        }
        o.add("questions", subs);
        return o;
    }

    private static void answerFields(Store st, JsonObject o, JsonObject node, int qid, int cid, boolean choice) {
        o.addProperty("answer", str(node, "answer"));
        o.add("answers_idx", choice ? Store.indexes(str(node, "answer")) : new JsonArray());
        if (node.has("items")) {
            o.add("items", node.get("items").deepCopy());
        }
        o.addProperty("accuracy", st.accuracy(qid, cid));
        o.addProperty("error_likely_answer", st.likelyWrong(qid, cid));
    }

    private static void userFields(JsonObject o, Ans a, boolean choice) {
        o.addProperty("user_answer", a == null ? "" : a.answer);
        o.addProperty("user_isRight", a == null ? -1 : a.right);
        o.addProperty("user_score", a == null ? "0" : fmt(a.score));
        o.add("user_answers_idx", a != null && choice ? Store.indexes(a.answer) : new JsonArray());
    }

    // ---- submissions

    private static Object submit(Store st, ApiServer.Call c) {
        JsonArray groups;
        try {
            groups = JsonParser.parseString(c.need("user_answer", "答案")).getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof ApiServer.Fail) {
                throw e;
            }
            throw fail("答案格式错误");
        }
        Rec r = new Rec();
        r.user = id(c.user);
        r.paperType = c.num("paper_type", 0);
        r.paperId = r.paperType == 1 || r.paperType == 2 ? id(paper(st, c.num("paper_id", 0))) : 0;
        r.knowId = r.paperType == 3 ? c.num("know_id", 0) : 0;
        r.useTime = Math.max(0, c.num("use_time", 0));
        r.time = System.currentTimeMillis();
        Set<String> seen = new HashSet<>();
        for (JsonElement g : groups) {
            for (JsonElement e : g.isJsonArray() ? g.getAsJsonArray() : new JsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                int qid = num(entry, "questions_id"), cid = num(entry, "questions_child_id");
                if (!st.questions.containsKey(qid)) {
                    continue;
                }
                if (cid != 0 && !Integer.valueOf(qid).equals(st.childOf.get(cid))) {
                    cid = 0;
                }
                if (seen.add(qid + ":" + cid)) {
                    r.answers.add(st.judge(qid, cid, str(entry, "user_answer"), num(entry, "usetime")));
                }
            }
        }
        if (r.answers.isEmpty()) {
            throw fail("没有可提交的答案");
        }
        r.subject = st.subjects.containsKey(c.num("subject_id", 0)) ? c.num("subject_id", 0)
                : num(st.questions.get(r.answers.get(0).qid), "subject_id");
        r.name = r.paperId > 0 ? str(st.papers.get(r.paperId), "paper_name")
                : setName(st, r.knowId > 0 ? 3 : r.paperType == 3 ? 100 : r.paperType, r.subject, r.knowId);
        r.id = st.nextId();
        st.records.add(r);
        JsonObject o = submitBean(r);
        if (r.paperType == 4) {
            o.add("record_comment", comments(r, o));
        }
        return o;
    }

    private static Rec record(Store st, ApiServer.Call c) {
        for (Rec r : st.records) {
            if (r.id == c.num("record_id", 0) && r.user == id(c.user)) {
                return r;
            }
        }
        throw fail("作答记录不存在");
    }

    /** SubmitBean of a record; subjective answers awaiting a grade count as wrong until graded. */
    static JsonObject submitBean(Rec r) {
        int right = 0, wrong = 0, miss = 0;
        double score = 0, total = 0;
        for (Ans a : r.answers) {
            total += a.full;
            score += a.score;
            if (a.right == 1) {
                right++;
            } else if (a.right == -1) {
                miss++;
            } else {
                wrong++;
            }
        }
        int pct = total > 0 ? (int) Math.round(score * 100 / total) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("score", fmt(score));
        o.addProperty("total_score", fmt(total));
        o.addProperty("total_correct_count", String.valueOf(right));
        o.addProperty("total_error_count", String.valueOf(wrong));
        o.addProperty("total_miss_count", String.valueOf(miss));
        o.addProperty("total_question_count", String.valueOf(r.answers.size()));
        o.addProperty("record_id", String.valueOf(r.id));
        o.addProperty("score_percentage", String.valueOf(pct));
        o.addProperty("userTime", r.useTime);
        JsonObject assess = new JsonObject();
        assess.addProperty("comment", advice(pct));
        o.add("assess_comment", assess);
        o.add("course_list", new JsonArray());
        return o;
    }

    private static String advice(int pct) {
        return pct >= 80 ? "掌握扎实，继续保持。" : pct >= 60 ? "基础尚可，错题要及时复习。" : "基础薄弱，建议从知识点专项练起。";
    }

    /** Teacher review of a basic assessment (only its result screen shows one). */
    private static JsonObject comments(Rec r, JsonObject sb) {
        int pct = sb.get("score_percentage").getAsInt();
        JsonArray comments = new JsonArray();
        comments.add(comment("得分", "本次得分" + sb.get("score").getAsString() + "分，满分" + sb.get("total_score").getAsString()
                + "分，得分率" + pct + "%。"));
        comments.add(comment("作答", "答对" + sb.get("total_correct_count").getAsString() + "题，答错"
                + sb.get("total_error_count").getAsString() + "题，未答" + sb.get("total_miss_count").getAsString() + "题。"));
        comments.add(comment("用时", "共用时" + r.useTime / 60 + "分" + r.useTime % 60 + "秒，平均每题"
                + r.useTime / r.answers.size() + "秒。"));
        comments.add(comment("建议", advice(pct)));
        JsonObject record = new JsonObject();
        record.add("comment", comments);
        return record;
    }

    private static JsonObject comment(String name, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("content", content);
        return o;
    }

    // ---- mistakes, collects, recommendations

    /** The user's mistaken questions in a subject: id to {times wrong, 1 if still wrong}. */
    static Map<Integer, int[]> mistakes(Store st, int user, int subject) {
        Map<String, Integer> last = new HashMap<>();
        Map<Integer, int[]> out = new LinkedHashMap<>();
        for (Rec r : st.recordsOf(user)) {
            for (Ans a : r.answers) {
                if ((a.right == 0 || a.right == 1) && num(st.questions.get(a.qid), "subject_id") == subject) {
                    last.put(a.qid + ":" + a.cid, a.right);
                    if (a.right == 0) {
                        out.computeIfAbsent(a.qid, k -> new int[2])[0]++;
                    }
                }
            }
        }
        for (Map.Entry<String, Integer> e : last.entrySet()) {
            int[] m = out.get(Integer.valueOf(e.getKey().split(":")[0]));
            if (m != null && e.getValue() == 0) {
                m[1] = 1;
            }
        }
        return out;
    }

    /** CollectErrorBean: questions grouped by knowledge point, one row per question. */
    private static JsonObject tree(Store st, String title, List<Integer> ids, Map<Integer, int[]> times) {
        Map<Integer, List<Integer>> byKnow = new LinkedHashMap<>();
        for (int qid : ids) {
            byKnow.computeIfAbsent(num(st.questions.get(qid), "know_id"), k -> new ArrayList<>()).add(qid);
        }
        JsonArray lists = new JsonArray();
        for (Map.Entry<Integer, List<Integer>> e : byKnow.entrySet()) {
            JsonArray rows = new JsonArray();
            List<String> all = new ArrayList<>();
            for (int qid : e.getValue()) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(st.questions.get(qid), "question"));
                row.addProperty("count", times == null ? 1 : times.get(qid)[0]);
                row.addProperty("question_ids", String.valueOf(qid));
                rows.add(row);
                all.add(String.valueOf(qid));
            }
            JsonObject list = new JsonObject();
            list.addProperty("name", str(st.knows.get(e.getKey()), "name"));
            list.addProperty("count", e.getValue().size());
            list.addProperty("question_ids", String.join(",", all));
            list.add("childlist", rows);
            lists.add(list);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("total", ids.size());
        o.add("list", lists);
        return o;
    }

    /** RecommendHomeBean rows: type 2 most often answered wrong, type 3 most collected. */
    static JsonArray recommend(Store st, List<JsonObject> pool, int type) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject q : pool) {
            int count = 0, right = 0, judged = 0;
            for (int cid : unitIds(q)) {
                for (Ans a : st.allAnswers(id(q), cid)) {
                    judged++;
                    right += a.right;
                }
            }
            if (type == 3) {
                for (Set<Integer> mine : st.collects.values()) {
                    count += mine.contains(id(q)) ? 1 : 0;
                }
            } else {
                count = judged - right;
            }
            if (count > 0) {
                rows.add(new Object[]{q, count, judged == 0 ? null : String.valueOf(right * 100 / judged)});
            }
        }
        rows.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        JsonArray out = new JsonArray();
        for (Object[] row : rows.subList(0, Math.min(20, rows.size()))) {
            JsonObject q = (JsonObject) row[0], o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("subject_id", num(q, "subject_id"));
            o.addProperty("question_id", id(q));
            o.addProperty("question", str(q, "question"));
            o.addProperty("accuracy", (String) row[2]);
            o.addProperty("collect_count", type == 3 ? (Integer) row[1] : 0);
            o.addProperty("know_count", 1);
            out.add(o);
        }
        return out;
    }

    /** Sub-question ids of a question, or [0] for a plain one. */
    static List<Integer> unitIds(JsonObject q) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject k : kids(q)) {
            out.add(id(k));
        }
        if (out.isEmpty()) {
            out.add(0);
        }
        return out;
    }

    // ---- knowledge

    /** KnowledgeBean of a parent point with its children. */
    static JsonObject knowTree(Store st, JsonObject parent, Map<String, Ans> latest) {
        JsonObject o = knowNode(st, parent, latest);
        JsonArray kids = new JsonArray();
        for (JsonObject k : list(parent.getAsJsonArray("children"))) {
            kids.add(knowNode(st, k, latest));
        }
        o.add("childlist", kids);
        return o;
    }

    /** Progress, accuracy and mastery of one knowledge point from the user's latest answers. */
    static JsonObject knowNode(Store st, JsonObject k, Map<String, Ans> latest) {
        List<JsonObject> qs = st.knowQuestions(id(k));
        int done = 0, right = 0, judged = 0;
        for (JsonObject q : qs) {
            boolean any = false;
            for (int cid : unitIds(q)) {
                Ans a = latest.get(id(q) + ":" + cid);
                if (a != null) {
                    any = true;
                    if (a.right == 0 || a.right == 1) {
                        judged++;
                        right += a.right;
                    }
                }
            }
            done += any ? 1 : 0;
        }
        int accuracy = judged == 0 ? 0 : right * 100 / judged;
        JsonObject o = new JsonObject();
        o.addProperty("id", id(k));
        o.addProperty("name", str(k, "name"));
        o.addProperty("progress", qs.isEmpty() ? 0 : done * 100 / qs.size());
        o.addProperty("grasp", done == 0 ? 0 : accuracy >= 80 ? 1 : accuracy >= 50 ? 2 : 3);
        o.addProperty("accuracy", String.valueOf(accuracy));
        o.addProperty("user_ques_count", done);
        o.addProperty("ques_count", qs.size());
        return o;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 10) / 10.0);
    }
}
