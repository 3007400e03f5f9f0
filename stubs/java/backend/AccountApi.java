/**
 * Stand-in for the app's backend: account endpoints (WkUserApi) — SMS codes, register, password
 * and code login, one-tap login, reset password, sign-in, version check and the profile.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Random;

import signin.OneTapSignIn;

import static backend.ApiServer.LOGIN;
import static backend.ApiServer.OPEN;
import static backend.ApiServer.fail;
import static backend.Store.id;
import static backend.Store.str;

final class AccountApi {
    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.route("POST", "sms/send", OPEN, c -> {
            String mobile = mobile(c.str("mobile"));
            if ("2".equals(c.str("type")) && st.userByMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return "验证码已发送";
        });
        s.route("POST", "user/verifySmsCode", OPEN, c -> {
            String mobile = mobile(c.str("mobile"));
            checkCode(st, mobile, c.need("code", "验证码"), false);
            st.verified.add(mobile);
            return "验证成功";
        });
        s.route("POST", "user/register", OPEN, c -> {
            String mobile = mobile(c.str("mobile"));
            String pwd = password(c.str("new_pwd"), c.str("next_pwd"));
            if (st.userByMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(st, mobile, c.need("code", "验证码"), true);
            st.newUser(mobile, pwd);
            return "注册成功";
        });
        s.route("POST", "user/setLoginPwd", OPEN, c -> {
            String mobile = mobile(c.str("mobile"));
            String pwd = password(c.str("new_pwd"), c.str("next_pwd"));
            if (!st.verified.contains(mobile)) {
                throw fail("请先验证手机号");
            }
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                throw fail("该手机号未注册");
            }
            u.addProperty("password", pwd);
            st.verified.remove(mobile);
            return "密码设置成功";
        });
        s.route("POST", "user/loginPwd", OPEN, c -> {
            String mobile = mobile(c.str("mobile"));
            String pwd = c.need("password", "密码");
            JsonObject u = st.userByMobile(mobile);
            if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(pwd)) {
                throw fail("账号或密码错误");
            }
            return st.login(u);
        });
        s.route("POST", "user/login", OPEN, c -> {
            String mobile;
            if (!c.str("access_token").isEmpty()) {
                mobile = OneTapSignIn.phoneOf(c.str("access_token"));
                if (mobile == null) {
                    throw fail("一键登录失败，请使用验证码登录");
                }
            } else {
                mobile = mobile(c.str("mobile"));
                checkCode(st, mobile, c.need("code", "验证码"), true);
            }
            JsonObject u = st.userByMobile(mobile);
            return st.login(u != null ? u : st.newUser(mobile, ""));
        });
        s.route("POST", "mission/signIn", LOGIN, c -> {
            if (!st.signs.computeIfAbsent(id(c.user), k -> new HashSet<>()).add(LocalDate.now())) {
                throw fail("今日已签到");
            }
            return "签到成功";
        });
        s.route("GET", "system/checkVersion", OPEN, c -> {
            JsonObject v = st.data.getAsJsonObject("version").deepCopy();
            String latest = str(v, "version"), app = c.need("app_version", "版本号");
            v.addProperty("is_update", compare(app, latest) < 0);
            // Below the lowest supported version the update is forced.
            v.addProperty("is_forced", compare(app, str(v, "min_version")) < 0);
            v.remove("min_version");
            v.addProperty("apk_url", s.abs("/static/apk/" + latest + ".apk"));
            v.addProperty("apk_length", st.apk().length);
            return v;
        });
        s.route("GET", "user/myBaseInfo", LOGIN, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("nickname", str(c.user, "nickname"));
            o.addProperty("avatar", str(c.user, "avatar"));
            return o;
        });
        s.route("POST", "user/saveBaseInfo", LOGIN, c -> {
            boolean saved = false;
            if (c.p.containsKey("colleges_id")) {
                JsonObject college = st.colleges.get(c.num("colleges_id", 0));
                if (college == null) {
                    throw fail("院校不存在");
                }
                c.user.addProperty("colleges", str(college, "name"));
                c.user.addProperty("major", c.need("major", "专业"));
                saved = true;
            }
            if (c.p.containsKey("nickname")) {
                String n = c.need("nickname", "昵称");
                if (n.length() > 16) {
                    throw fail("昵称不能超过16个字");
                }
                c.user.addProperty("nickname", n);
                saved = true;
            }
            if (c.p.containsKey("motto")) {
                String m = c.need("motto", "签名");
                if (m.length() > 50) {
                    throw fail("签名不能超过50个字");
                }
                c.user.addProperty("motto", m);
                saved = true;
            }
            if (!saved) {
                throw fail("没有可保存的内容");
            }
            return "保存成功";
        });
        s.route("POST", "user/updateAvatar", LOGIN, c -> {
            byte[] img = c.files.get("avatar");
            if (img == null || img.length == 0) {
                throw fail("请选择头像");
            }
            c.user.addProperty("avatar", st.keep("avatar", img, c.fileTypes.get("avatar")));
            return "头像修改成功";
        });
    }

    static String mobile(String m) {
        if (!m.matches("1\\d{10}")) {
            throw fail(m.isEmpty() ? "手机号不能为空" : "手机号格式不正确");
        }
        return m;
    }

    private static String password(String pwd, String again) {
        if (pwd.isEmpty()) {
            throw fail("密码不能为空");
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw fail("密码为6-20位");
        }
        if (!pwd.equals(again)) {
            throw fail("两次输入的密码不一致");
        }
        return pwd;
    }

    /** A code is good until used by a login or a register, or replaced by a new one. */
    private static void checkCode(Store st, String mobile, String code, boolean use) {
        if (!code.equals(st.sms.get(mobile)) || st.spent.contains(mobile + ":" + code)) {
            throw fail("验证码错误");
        }
        if (use) {
            st.spent.add(mobile + ":" + code);
        }
    }

    /** Compares dotted versions numerically: "1.0.9" is lower than "1.1.0". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] v, int i) {
        try {
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
