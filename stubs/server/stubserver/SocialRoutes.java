// Replacement of the app's server (test code): the social module's posts near me and people near me
// (server-api.md E49, E50). "Near" is within NEAR_METERS of the position sent.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialRoutes {

    static final double NEAR_METERS = 50000;

    private final AppServer server;
    private final Db db;

    SocialRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("dynamic/dynamicList", this::dynamics);
        server.route("user/nearperson", this::nearPeople);
    }

    /** E49: seeded posts within reach of (long, lat), nearest first, paged by page/limit. */
    private Object dynamics(AppServer.Req req) {
        Double lng = FeedRoutes.parse(req.get("long"));
        Double lat = FeedRoutes.parse(req.get("lat"));
        List<Db.Dynamic> rows = new ArrayList<>();
        for (Db.Dynamic d : db.dynamics) {
            if (FeedRoutes.meters(lng, lat, d.lng, d.lat) <= NEAR_METERS) {
                rows.add(d);
            }
        }
        rows.sort((a, b) -> Double.compare(FeedRoutes.meters(lng, lat, a.lng, a.lat), FeedRoutes.meters(lng, lat, b.lng, b.lat)));
        List<Object> list = new ArrayList<>();
        for (Db.Dynamic d : AppServer.page(rows, req.getInt("page", 1), req.getInt("limit", 15))) {
            Db.User author = db.userById(d.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.id);
            m.put("uid", d.uid);
            m.put("nick_name", author == null ? "" : author.nick_name);
            m.put("avatar", author == null ? "" : AppServer.absolute(author.avatar));
            m.put("content", d.content);
            m.put("create_time", d.create_time);
            m.put("distance", FeedRoutes.distance(lng, lat, d.lng, d.lat));
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /** E50: other users within reach of (long, lat), of the sex sent ("1" 男, "2" 女, else all), nearest first. */
    private Object nearPeople(AppServer.Req req) {
        Double lng = FeedRoutes.parse(req.get("long"));
        Double lat = FeedRoutes.parse(req.get("lat"));
        int self = req.getInt("id", -1);
        String sex = req.get("sex");
        List<Db.User> rows = new ArrayList<>();
        for (Db.User u : db.users) {
            boolean sexMatches = !"1".equals(sex) && !"2".equals(sex) || sex.equals(u.sex);
            if (u.id != self && sexMatches && FeedRoutes.meters(lng, lat, u.lng, u.lat) <= NEAR_METERS) {
                rows.add(u);
            }
        }
        rows.sort((a, b) -> Double.compare(FeedRoutes.meters(lng, lat, a.lng, a.lat), FeedRoutes.meters(lng, lat, b.lng, b.lat)));
        List<Object> list = new ArrayList<>();
        for (Db.User u : AppServer.page(rows, req.getInt("page", 1), req.getInt("limit", 15))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("nick_name", u.nick_name);
            m.put("avatar", AppServer.absolute(u.avatar));
            m.put("sex", u.sex);
            m.put("distance", FeedRoutes.distance(lng, lat, u.lng, u.lat));
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }
}
