// Replacement of the app's server (test code): specialty shops ("checks") and their categories
// (server-api.md E51-E53; E envelopes, code "201").
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CheckRoutes {

    /** Rows per page of check/getCheck and check/fjCheck (the app sends only the page number). */
    static final int PAGE_SIZE = 10;

    private final AppServer server;
    private final Db db;

    CheckRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("check/fen", this::categories);
        server.route("check/getCheck", this::shops);
        server.route("check/fjCheck", this::nearShops);
    }

    /** E51: all shop categories. */
    private Object categories(AppServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Db.CheckCategory c : db.check_categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("fen", c.fen);
            list.add(m);
        }
        return AppServer.eOk("ok", list);
    }

    /** E52: approved shops of category fen_id (all when 0 or not a number), page num. */
    private Object shops(AppServer.Req req) {
        int fen = req.getInt("fen_id", 0);
        List<Object> rows = new ArrayList<>();
        for (Db.Check c : db.checks) {
            if (c.state == 2 && (fen <= 0 || c.check_state == fen)) {
                Map<String, Object> m = row(c);
                m.put("check_preview_path", AppServer.absolute(c.check_path));
                rows.add(m);
            }
        }
        return AppServer.eOk("ok", AppServer.page(rows, req.getInt("num", 1), PAGE_SIZE));
    }

    /**
     * E53: approved shops in the area ssq (the check's ssq contains it or the other way round;
     * all when empty), category fen_id, page num.
     */
    private Object nearShops(AppServer.Req req) {
        int fen = req.getInt("fen_id", 0);
        String ssq = req.get("ssq").trim();
        List<Object> rows = new ArrayList<>();
        for (Db.Check c : db.checks) {
            boolean inArea = ssq.isEmpty() || c.check_ssq.contains(ssq) || ssq.contains(c.check_ssq);
            if (c.state == 2 && inArea && (fen <= 0 || c.check_state == fen)) {
                rows.add(row(c));
            }
        }
        return AppServer.eOk("ok", AppServer.page(rows, req.getInt("num", 1), PAGE_SIZE));
    }

    private static Map<String, Object> row(Db.Check c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("check_id", c.check_id);
        m.put("user_id", c.user_id);
        m.put("check_name", c.check_name);
        m.put("check_path", AppServer.absolute(c.check_path));
        m.put("check_phone", c.check_phone);
        m.put("check_jianjie", c.check_jianjie);
        m.put("check_username", c.check_username);
        m.put("check_shenfenz", c.check_shenfenz);
        m.put("check_wei", c.check_wei);
        m.put("check_zhi", c.check_zhi);
        m.put("check_yu_money", c.check_yu_money);
        m.put("check_money", c.check_money);
        m.put("check_ssq", c.check_ssq);
        m.put("check_address", c.check_address);
        m.put("check_yingye_path", AppServer.absolute(c.check_yingye_path));
        m.put("check_state", c.check_state);
        m.put("createtime", c.createtime);
        m.put("updatetime", c.updatetime);
        m.put("shen_state", c.shen_state);
        m.put("state", c.state);
        return m;
    }
}
