// Replacement of the app's server (test code): help types, the help-request feed, specialty posts and
// banners (server-api.md E13, E14, E25, E48).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers four read-only feed requests from the in-memory Db that the AppServer holds. register
 * binds each path to a handler, and each handler builds LinkedHashMap rows so the keys keep their
 * insertion order, then wraps the list with AppServer.ok. The need list filters, sorts newest
 * first by comparing create_time strings, pages, and joins each need with its owner and help type.
 * Its distance text comes from the haversine formula in meters, which is infinite when the request
 * gives no position or when either point is exactly 0,0.
 */
final class FeedRoutes {

    private final AppServer server;
    private final Db db;

    FeedRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("GET", "Peoplehelp/needadd", this::helpTypes);
        server.route("Peoplehelp/needlist", this::needList);
        server.route("Soil/needlist", this::soilNeedList);
        server.route("banner/getBanner", this::banners);
    }

    /** E13: all help types; avatar absolute, pic relative. */
    private Object helpTypes(AppServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Db.HelpType t : db.help_types) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("c_name", t.c_name);
            m.put("avatar", AppServer.absolute(t.pic));
            m.put("pic", t.pic);
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /**
     * E14: needs filtered by status, types and area (each only when sent), newest first, paged by
     * page/limit. The item's "limit" is the distance from (long, lat).
     */
    private Object needList(AppServer.Req req) {
        int status = req.getInt("status", -1);
        int types = req.getInt("types", -1);
        String area = req.get("area").trim();
        List<Db.Need> rows = new ArrayList<>();
        for (Db.Need n : db.needs) {
            if (status != -1 && n.status != status) {
                continue;
            }
            if (types != -1 && n.types != types) {
                continue;
            }
            if (!area.isEmpty() && !area.equals(n.area) && !n.address.contains(area)) {
                continue;
            }
            rows.add(n);
        }
        rows.sort((a, b) -> b.create_time.compareTo(a.create_time));
        Double lng = parse(req.get("long"));
        Double lat = parse(req.get("lat"));
        List<Object> list = new ArrayList<>();
        for (Db.Need n : AppServer.page(rows, req.getInt("page", 1), req.getInt("limit", 15))) {
            Db.User owner = db.userById(n.uid);
            Db.HelpType type = db.helpType(n.types);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("uid", n.uid);
            m.put("title", n.title);
            m.put("content", n.content);
            m.put("pay", n.pay);
            m.put("address", n.address);
            m.put("long", n.lng);
            m.put("lat", n.lat);
            m.put("create_time", n.create_time);
            m.put("types", n.types);
            m.put("c_name", type == null ? "" : type.c_name);
            m.put("c_avatar", type == null ? "" : type.pic);
            m.put("nick_name", owner == null ? "" : owner.nick_name);
            m.put("avatar", owner == null ? "" : owner.avatar);
            m.put("user_mobile", owner == null ? "" : owner.mobile);
            m.put("mobile", n.mobile);
            m.put("limit", distance(lng, lat, n.lng, n.lat));
            m.put("status", n.status);
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /** E25: all specialty posts not withdrawn, newest first. */
    private Object soilNeedList(AppServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (int i = db.soil_needs.size() - 1; i >= 0; i--) {
            Db.SoilNeed n = db.soil_needs.get(i);
            if (!n.deleted) {
                list.add(soilNeedRow(n));
            }
        }
        return AppServer.ok("ok", list);
    }

    static Map<String, Object> soilNeedRow(Db.SoilNeed n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("uid", n.uid);
        m.put("title", n.title);
        m.put("types", n.types);
        m.put("content", n.content);
        m.put("address", n.address);
        m.put("mobile", n.mobile);
        m.put("create_time", n.create_time);
        m.put("long", n.lng);
        m.put("lat", n.lat);
        m.put("status", n.status);
        m.put("pay", n.pay);
        m.put("hahaid", 0);
        m.put("order_num", "");
        m.put("use_tel", "");
        return m;
    }

    /** E48: banners of kind types (1 home, 3 shop), at most limit; pic is absolute. */
    private Object banners(AppServer.Req req) {
        int types = req.getInt("types", -1);
        int limit = req.getInt("limit", Integer.MAX_VALUE);
        List<Object> list = new ArrayList<>();
        for (Db.Banner b : db.banners) {
            if ((types == -1 || b.types == types) && list.size() < limit) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("types", b.types);
                m.put("pic", AppServer.absolute(b.pic));
                list.add(m);
            }
        }
        return AppServer.ok("ok", list);
    }

    static Double parse(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance as text ("850m", "12.3km"); "未知" when either position is unknown. */
    static String distance(Double lng1, Double lat1, double lng2, double lat2) {
        double meters = meters(lng1, lat1, lng2, lat2);
        if (Double.isInfinite(meters)) {
            return "未知";
        }
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.ROOT, "%.1fkm", meters / 1000);
    }

    /** Great-circle distance in meters; infinite when either position is unknown. */
    static double meters(Double lng1, Double lat1, double lng2, double lat2) {
        if (lng1 == null || lat1 == null || (lng1 == 0 && lat1 == 0) || (lng2 == 0 && lat2 == 0)) {
            return Double.POSITIVE_INFINITY;
        }
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
