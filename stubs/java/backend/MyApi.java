/**
 * Stand-in for the app's backend: the user's own area (WkMyApi / HomeApi) — exam preferences,
 * study report, rank, study plan card and share poster.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import backend.Store.Ans;
import backend.Store.Rec;

import static backend.ApiServer.LOGIN;
import static backend.ApiServer.fail;
import static backend.Store.id;
import static backend.Store.list;
import static backend.Store.num;
import static backend.Store.str;

final class MyApi {
    /** saveExamCustom fields checked against getCustomOptions lists. */
    private static final String[][] OPTIONS = {{"year", "years"}, {"grad_year", "grad_years"},
            {"current", "current"}, {"education", "education"}, {"cross_exam", "cross"}};

    private MyApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "user/myExamType", LOGIN, c -> {
            // Every subject of the item, the chosen ones first and marked need_exam 1.
            JsonObject exam = st.examOf(c.user, 0);
            List<Integer> chosen = CatalogueApi.chosenSubjects(st, c.user, exam), all = new ArrayList<>(chosen);
            for (int sid : st.examSubjects(id(exam))) {
                if (!all.contains(sid)) {
                    all.add(sid);
                }
            }
            JsonArray subs = new JsonArray();
            for (int sid : all) {
                JsonObject subject = st.subjects.get(sid), o = new JsonObject();
                o.addProperty("subject_id", sid);
                o.addProperty("name", str(subject, "name"));
                o.addProperty("sub_name", str(subject, "sub_name"));
                o.addProperty("image", s.abs("/static/img/" + str(subject, "color") + ".png"));
                o.addProperty("need_exam", chosen.contains(sid) ? 1 : 0);
                subs.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id(exam));
            o.addProperty("name", str(exam, "name"));
            o.add("subjects", subs);
            return o;
        });
        s.route("GET", "user/getExamCustom", LOGIN, c -> {
            JsonObject custom = c.user.getAsJsonObject("custom"), o = new JsonObject();
            for (String k : new String[]{"year", "grad_year", "current", "education"}) {
                o.addProperty(k, num(custom, k));
            }
            return o;
        });
        s.route("POST", "user/saveExamCustom", LOGIN, c -> {
            JsonObject custom = c.user.getAsJsonObject("custom");
            boolean saved = false;
            for (String[] opt : OPTIONS) {
                if (c.p.containsKey(opt[0])) {
                    if (!hasId(st.data.getAsJsonObject("custom_options").getAsJsonArray(opt[1]), c.num(opt[0], -1))) {
                        throw fail("选项不存在");
                    }
                    custom.addProperty(opt[0], c.num(opt[0], 0));
                    saved = true;
                }
            }
            int item = c.p.containsKey("item_id") ? c.num("item_id", -1) : id(st.examOf(c.user, 0));
            if (c.p.containsKey("item_id")) {
                if (!st.exams.containsKey(item)) {
                    throw fail("考试项目不存在");
                }
                custom.addProperty("item_id", item);
                saved = true;
            }
            if (c.p.containsKey("item_subject_id")) {
                List<String> ids = new ArrayList<>();
                for (String sid : c.str("item_subject_id").split(",")) {
                    if (!sid.trim().isEmpty() && !sid.trim().equals("0")) {
                        if (!st.examSubjects(item).contains(Integer.valueOf(sid.trim()))) {
                            throw fail("科目不存在");
                        }
                        ids.add(sid.trim());
                    }
                }
                custom.addProperty("subjects_" + item, String.join(",", ids));
                saved = true;
            }
            if (!c.str("major_code").isEmpty()) {
                JsonObject major = null;
                for (JsonObject m : CatalogueApi.majors(st)) {
                    major = str(m, "code").equals(c.str("major_code")) ? m : major;
                }
                if (major == null) {
                    throw fail("专业不存在");
                }
                for (String k : new String[]{"class_id", "category_id", "subject_id"}) {
                    custom.addProperty(k, num(major, k));
                }
                custom.addProperty("major_code", str(major, "code"));
                if (!c.p.containsKey("item_id")) {
                    custom.addProperty("item_id", num(major, "item_id"));
                }
                c.user.addProperty("major", str(major, "name"));
                saved = true;
            }
            if (c.p.containsKey("college_id")) {
                JsonObject college = st.colleges.get(c.num("college_id", 0));
                if (college == null) {
                    throw fail("院校不存在");
                }
                custom.addProperty("college_id", id(college));
                c.user.addProperty("college", str(college, "name"));
                saved = true;
            }
            if (!saved) {
                throw fail("没有可保存的内容");
            }
            return "保存成功";
        });
        s.route("GET", "studyreport/detail", LOGIN, c -> {
            int subject = c.num("subject_id", 0);
            List<Rec> recs = new ArrayList<>();
            for (Rec r : st.recordsOf(id(c.user))) {
                if (r.subject == subject) {
                    recs.add(r);
                }
            }
            int[] all = count(recs, null), today = count(recs, LocalDate.now());
            JsonArray times = new JsonArray(), accs = new JsonArray();
            int maxTime = 0, maxAcc = 0;
            for (int i = 6; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                int seconds = 0;
                for (Rec r : recs) {
                    seconds += r.day().equals(day) ? r.useTime : 0;
                }
                int[] n = count(recs, day);
                JsonObject t = new JsonObject(), a = new JsonObject();
                t.addProperty("study_day", day.format(DateTimeFormatter.ofPattern("MM-dd")));
                t.addProperty("ques_time", (seconds + 59) / 60);
                a.addProperty("study_day", day.format(DateTimeFormatter.ofPattern("MM-dd")));
                a.addProperty("accuracy", n[2]);
                maxTime = Math.max(maxTime, (seconds + 59) / 60);
                maxAcc = Math.max(maxAcc, n[2]);
                times.add(t);
                accs.add(a);
            }
            Map<String, Ans> latest = st.latest(id(c.user));
            JsonArray known = new JsonArray(), remain = new JsonArray();
            for (JsonObject p : st.parentKnows(subject)) {
                JsonObject node = PracticeApi.knowTree(st, p, latest);
                (num(node, "user_ques_count") > 0 ? known : remain).add(node);
            }
            JsonObject o = new JsonObject();
            o.addProperty("today_ques_count", today[0]);
            o.addProperty("ques_count_total", all[0]);
            o.addProperty("ques_accuracy", all[2]);
            o.add("ques_time_list", times);
            o.add("ques_accuracy_list", accs);
            o.addProperty("ques_time_recent7_max", maxTime);
            o.addProperty("ques_accuracy_recent7_max", maxAcc);
            o.add("know_list", known);
            o.add("know_remain_list", remain);
            return o;
        });
        s.route("GET", "rank/myRank", LOGIN, c -> {
            int[] n = count(st.recordsOf(id(c.user)), null);
            int score = n[0] + n[1] + 5 * st.signs.getOrDefault(id(c.user), new HashSet<>()).size();
            List<JsonObject> levels = list(st.data.getAsJsonArray("levels"));
            int level = 0;
            while (level + 1 < levels.size() && score >= num(levels.get(level + 1), "score")) {
                level++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("level", level + 1);
            o.addProperty("rank", str(levels.get(level), "name"));
            o.addProperty("score", score);
            return o;
        });
        s.route("POST", "plan/getPlan", LOGIN, c -> {
            JsonObject card = st.data.getAsJsonObject("study_cards").getAsJsonObject(c.str("type"));
            if (card == null) {
                throw fail("类型错误");
            }
            JsonObject info = new JsonObject(), o = new JsonObject();
            info.addProperty("wx_url", s.abs(str(card, "wx_url")));
            info.addProperty("wx_str", str(card, "wx_str"));
            o.addProperty("card_num", num(card, "card_num"));
            o.add("card_info", info);
            return o;
        });
        s.route("GET", "Share/getPoster", LOGIN, c -> {
            JsonObject poster = st.data.getAsJsonObject("poster"), o = new JsonObject();
            JsonArray images = new JsonArray();
            for (com.google.gson.JsonElement e : poster.getAsJsonArray("images")) {
                images.add(s.abs(e.getAsString()));
            }
            o.addProperty("invite_count", 0);
            o.addProperty("invite_reward", num(poster, "invite_reward"));
            o.addProperty("qrcode_url", s.abs(str(poster, "qrcode")));
            o.addProperty("greet", str(poster, "greet"));
            o.add("poster", images);
            o.addProperty("username", str(c.user, "nickname"));
            return o;
        });
    }

    /** {answered, right, accuracy %} over the records, limited to one day when day is set. */
    private static int[] count(List<Rec> recs, LocalDate day) {
        int done = 0, right = 0, judged = 0;
        for (Rec r : recs) {
            if (day != null && !r.day().equals(day)) {
                continue;
            }
            for (Ans a : r.answers) {
                done += a.right != -1 ? 1 : 0;
                right += a.right == 1 ? 1 : 0;
                judged += a.right == 0 || a.right == 1 ? 1 : 0;
            }
        }
        return new int[]{done, right, judged == 0 ? 0 : right * 100 / judged};
    }

    private static boolean hasId(JsonArray options, int id) {
        for (JsonObject o : list(options)) {
            if (id(o) == id) {
                return true;
            }
        }
        return false;
    }
}
