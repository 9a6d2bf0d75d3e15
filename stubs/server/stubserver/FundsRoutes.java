// Replacement of the app's server (test code): a specialty shop's funds (server-api.md E82, E83,
// E86, E87): withdraw, the income summary, the withdrawals by state and the income rows.
// E envelopes {"code":"201"|"202","msg","data"}; the session ones (S) {"code","msg","info"}.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class FundsRoutes {

    private final AppServer server;
    private final Db db;

    FundsRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("UserCheck/ti", this::withdraw);
        server.route("UserCheck/checkOrderShou", this::summary);
        server.route("User/withdrawInfo", this::withdrawals);
        // api/User/checkShou: the routing takes the first two segments.
        server.route("api/User", this::income);
    }

    /** The session user's shop, null when not signed in or without one. */
    private Db.Check sessionShop(AppServer.Req req) {
        Integer uid = server.sessions.get(req.sessionId);
        return uid == null ? null : db.checkOfUser(uid);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** E82: the session user's shop (else shop check_id) asks for ti_money, at most its balance. */
    private Object withdraw(AppServer.Req req) {
        Db.Check c = sessionShop(req);
        if (c == null) {
            for (Db.Check k : db.checks) {
                if (k.check_id == req.getInt("check_id", -1)) {
                    c = k;
                }
            }
        }
        if (c == null || c.state != 2) {
            return AppServer.eFail("没有可提现的店铺");
        }
        double amount;
        try {
            amount = Double.parseDouble(req.get("ti_money").trim());
        } catch (NumberFormatException e) {
            return AppServer.eFail("请输入正确的提现金额");
        }
        double left = Double.parseDouble(c.check_yu_money);
        if (!(amount > 0)) {
            return AppServer.eFail("请输入正确的提现金额");
        }
        if (amount > left) {
            return AppServer.eFail("提现金额不能大于可提现余额" + c.check_yu_money + "元");
        }
        Db.TiXian t = new Db.TiXian();
        t.check_id = c.check_id;
        t.ti_money = money(amount);
        t.state = 0;
        t.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
        db.ti_xian.add(t);
        c.check_yu_money = money(left - amount);
        return AppServer.eOk("提现申请已提交", null);
    }

    /** E83: the income summary of user_id's shop, in msg. */
    private Object summary(AppServer.Req req) {
        Db.Check c = db.checkOfUser(req.getInt("user_id", -1));
        if (c == null) {
            return AppServer.eFail("暂无店铺收入");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("check_money", c.check_money);
        data.put("check_yu_money", c.check_yu_money);
        return AppServer.eOk("累计收入" + c.check_money + "元，可提现" + c.check_yu_money + "元", data);
    }

    private static Map<String, Object> sOk(String msg, Object info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "201");
        m.put("msg", msg);
        m.put("info", info);
        return m;
    }

    /** E86 (session user): the shop's withdrawals of state ("" all), newest first. */
    private Object withdrawals(AppServer.Req req) {
        Db.Check c = sessionShop(req);
        if (c == null) {
            return AppServer.eFail("请先登录");
        }
        String state = req.get("state").trim();
        List<Object> rows = new ArrayList<>();
        for (Db.TiXian t : db.ti_xian) {
            if (t.check_id == c.check_id && (state.isEmpty() || state.equals("" + t.state))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ti_money", t.ti_money);
                m.put("createtime", t.createtime);
                m.put("state", "" + t.state);
                rows.add(0, m);
            }
        }
        return sOk("获取成功", rows);
    }

    /** E87 (session user): the income rows of the shop, newest first. */
    private Object income(AppServer.Req req) {
        Db.Check c = sessionShop(req);
        if (c == null) {
            return AppServer.eFail("请先登录");
        }
        List<Object> rows = new ArrayList<>();
        for (Db.ShouYi s : db.shou_yi) {
            if (s.check_id == c.check_id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_sn", s.order_sn);
                m.put("createtime", s.createtime);
                m.put("money", s.money);
                rows.add(0, m);
            }
        }
        return sOk("获取成功", rows);
    }
}
