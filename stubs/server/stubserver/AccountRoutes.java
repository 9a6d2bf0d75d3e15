// Replacement of the app's server (test code): account routes (server-api.md E1-E6, E12).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class AccountRoutes {

    private final AppServer server;
    private final Db db;

    AccountRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("publics/login", this::login);
        server.route("publics/send", this::sendRegisterCode);
        server.route("publics/doRegister", this::doRegister);
        server.route("publics/sendChange", this::sendChangeCode);
        server.route("publics/changeSave", this::changeSave);
        server.route("GET", "user/detail", this::detail);
        server.route("myself/index", this::totals);
    }

    /** E1: account + password -> a new session and the user. */
    private Object login(AppServer.Req req) {
        Db.User u = db.userByMobile(req.get("account").trim());
        if (u == null || !u.password.equals(req.get("password"))) {
            return AppServer.fail("账号或密码错误");
        }
        String sessionId = server.newSessionId();
        server.sessions.put(sessionId, u.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("mobile", u.mobile);
        info.put("nick_name", u.nick_name);
        info.put("avatar", u.avatar);
        Map<String, Object> m = AppServer.ok("登录成功", info);
        m.put("session_id", sessionId);
        return m;
    }

    /** E2: registration code; code 1 when the mobile is already registered. */
    private Object sendRegisterCode(AppServer.Req req) {
        String mobile = req.get("mobile").trim();
        if (mobile.isEmpty()) {
            Map<String, Object> m = AppServer.fail("请输入手机号");
            m.put("code", 2);
            return m;
        }
        if (db.userByMobile(mobile) != null) {
            return AppServer.fail("该手机号已注册");
        }
        server.newSmsCode(mobile, "register");
        return AppServer.ok("验证码已发送", null);
    }

    /** E3: checks the code and creates the user. The app reads "message". */
    private Object doRegister(AppServer.Req req) {
        String mobile = req.get("mobile").trim();
        String password = req.get("password");
        String error = null;
        if (!server.checkSmsCode(mobile, "register", req.get("code").trim())) {
            error = "验证码错误";
        } else if (db.userByMobile(mobile) != null) {
            error = "该手机号已注册";
        } else if (password.isEmpty()) {
            error = "请输入密码";
        }
        if (error != null) {
            Map<String, Object> m = AppServer.fail(error);
            m.put("message", error);
            return m;
        }
        Db.User u = new Db.User();
        int max = 0;
        for (Db.User x : db.users) {
            max = Math.max(max, x.id);
        }
        u.id = max + 1;
        u.mobile = mobile;
        u.password = password;
        u.nick_name = mobile;
        u.avatar = "/uploads/avatar/default.png";
        db.users.add(u);
        Map<String, Object> m = AppServer.ok("注册成功", null);
        m.put("message", "注册成功");
        return m;
    }

    /** E4: password-reset code for a registered mobile. */
    private Object sendChangeCode(AppServer.Req req) {
        String mobile = req.get("mobile").trim();
        if (db.userByMobile(mobile) == null) {
            return AppServer.fail("该手机号未注册");
        }
        server.newSmsCode(mobile, "change");
        return AppServer.ok("验证码已发送", null);
    }

    /** E5: checks the code and sets the new password. */
    private Object changeSave(AppServer.Req req) {
        String mobile = req.get("mobile").trim();
        String pwd = req.get("new_pwd");
        Db.User u = db.userByMobile(mobile);
        if (u == null) {
            return AppServer.fail("该手机号未注册");
        }
        if (!server.checkSmsCode(mobile, "change", req.get("code").trim())) {
            return AppServer.fail("验证码错误");
        }
        if (pwd.isEmpty() || !pwd.equals(req.get("confirm_pwd"))) {
            return AppServer.fail("两次密码不一致");
        }
        u.password = pwd;
        return AppServer.ok("密码修改成功", null);
    }

    /** E6 (GET): the profile of the user with that mobile. */
    private Object detail(AppServer.Req req) {
        Db.User u = db.userByMobile(req.get("mobile").trim());
        if (u == null) {
            return AppServer.fail("用户不存在");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("mobile", u.mobile);
        info.put("nick_name", u.nick_name);
        info.put("avatar", u.avatar);
        info.put("tutecan_state", db.tutecanState(u.id));
        info.put("is_certification", u.is_certification);
        info.put("money", u.money);
        info.put("sex", u.sex);
        info.put("signature", u.signature);
        info.put("single", u.single);
        info.put("blood", u.blood);
        info.put("birth", u.birth);
        info.put("height", u.height);
        info.put("hometown", u.hometown);
        info.put("job", u.job);
        info.put("long", u.lng);
        info.put("lat", u.lat);
        return AppServer.ok("ok", info);
    }

    /** E12: the wallet balance and the user's turnover as a taker (finished needs it took). */
    private Object totals(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        if (u == null) {
            return AppServer.fail("用户不存在");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        double total = 0;
        double todayMoney = 0;
        int todayOrders = 0;
        for (Db.Need n : db.needs) {
            if (n.hahaid != u.id || n.status != 3) {
                continue;
            }
            double pay = parseMoney(n.pay);
            total += pay;
            if (n.finish_time.startsWith(today)) {
                todayMoney += pay;
                todayOrders++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("total", String.format(Locale.ROOT, "%.2f", total));
        info.put("todaymoney", String.format(Locale.ROOT, "%.2f", todayMoney));
        info.put("todayorder", todayOrders);
        info.put("money", u.money);
        return AppServer.ok("ok", info);
    }

    static double parseMoney(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
