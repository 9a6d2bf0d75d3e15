// Replacement of the app's server (test code): the specialty-shop mall (server-api.md E54-E64 and
// E85): a shop's banners and goods, goods by category, search, one goods and its reviews, the cart
// (add, list, one more, one less, delete), and the signed-in user's name for the mall's 我的.
// E envelopes {"code":"201"|"202","msg","data"}; User/getUserInfo answers {"code","msg","info"}.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MallRoutes {

    /** Rows per page of goods/goods (the app sends only the page number). */
    static final int GOODS_PAGE = 4;
    /** Rows per page of goods/goodsSou and goods/goodsPing. */
    static final int PAGE = 10;

    private final AppServer server;
    private final Db db;

    MallRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("check/getBanner", this::banners);
        server.route("goods/goods", this::goodsPage);
        server.route("goods/checkFen", this::byCategory);
        server.route("goods/goodsSou", this::search);
        server.route("goods/getGoodsOne", this::goodsOne);
        server.route("goods/goodsPing", this::reviews);
        server.route("User/getUserInfo", this::userInfo);
        server.route("Order/addGou", this::addToCart);
        server.route("Order/getGou", this::cart);
        server.route("Order/gouAddOne", req -> changeCount(req, 1));
        server.route("Order/gouDelOne", req -> changeCount(req, -1));
        server.route("Order/delGou", this::deleteLine);
    }

    static Db.MallGoods goods(Db db, int id) {
        for (Db.MallGoods g : db.mall_goods) {
            if (g.goods_id == id) {
                return g;
            }
        }
        return null;
    }

    /** The specs of a goods, in their order; the first is the one the lists show. */
    static List<Db.MallSpec> specs(Db db, int goodsId) {
        List<Db.MallSpec> out = new ArrayList<>();
        for (Db.MallSpec s : db.mall_specs) {
            if (s.goods_id == goodsId) {
                out.add(s);
            }
        }
        return out;
    }

    static Db.MallSpec spec(Db db, int id) {
        for (Db.MallSpec s : db.mall_specs) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** The goods on sale in the shop check_id, in their order. */
    private List<Db.MallGoods> onSale(int checkId) {
        List<Db.MallGoods> out = new ArrayList<>();
        for (Db.MallGoods g : db.mall_goods) {
            if (g.check_id == checkId && g.xia_state == 0) {
                out.add(g);
            }
        }
        return out;
    }

    private static Map<String, Object> specRow(Db.MallSpec s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("goods_guige", s.goods_guige);
        m.put("goods_money", s.goods_money);
        return m;
    }

    /**
     * A goods as the lists show it. guige is its first spec: an object for goods/goods and
     * goods/checkFen, its id as text for goods/goodsSou (each as the screen's bean reads it).
     */
    private Map<String, Object> row(Db.MallGoods g, boolean specAsId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", g.goods_id);
        m.put("check_id", g.check_id);
        m.put("goods_name", g.goods_name);
        m.put("goods_jianjie", g.goods_jianjie);
        m.put("goods_path", AppServer.absolute(g.goods_path));
        Db.MallSpec first = specs(db, g.goods_id).get(0);
        m.put("guige", specAsId ? (Object) ("" + first.id) : specRow(first));
        return m;
    }

    /** E54: the shop's banner pictures. */
    private Object banners(AppServer.Req req) {
        int checkId = req.getInt("check_id", -1);
        List<Object> list = new ArrayList<>();
        for (Db.MallBanner b : db.mall_banners) {
            if (b.check_id == checkId) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.id);
                m.put("path", AppServer.absolute(b.path));
                list.add(m);
            }
        }
        return AppServer.eOk("ok", list);
    }

    /** E55: page num of the shop's goods. */
    private Object goodsPage(AppServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (Db.MallGoods g : onSale(req.getInt("check_id", -1))) {
            rows.add(row(g, false));
        }
        return AppServer.eOk("ok", AppServer.page(rows, req.getInt("num", 1), GOODS_PAGE));
    }

    /** E59: the shop's categories, each with its goods. */
    private Object byCategory(AppServer.Req req) {
        int checkId = req.getInt("check_id", -1);
        List<Object> list = new ArrayList<>();
        for (Db.MallCategory c : db.mall_categories) {
            if (c.check_id != checkId) {
                continue;
            }
            List<Object> goods = new ArrayList<>();
            for (Db.MallGoods g : onSale(checkId)) {
                if (g.fen_id == c.id) {
                    goods.add(row(g, false));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fen_id", c.id);
            m.put("fen_name", c.fen_name);
            m.put("goods", goods);
            list.add(m);
        }
        return AppServer.eOk("ok", list);
    }

    /** E56: the shop's goods whose name contains name, page num. */
    private Object search(AppServer.Req req) {
        String name = req.get("name").trim().toLowerCase(Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        for (Db.MallGoods g : onSale(req.getInt("check_id", -1))) {
            if (g.goods_name.toLowerCase(Locale.ROOT).contains(name)) {
                rows.add(row(g, true));
            }
        }
        return AppServer.eOk("ok", AppServer.page(rows, req.getInt("num", 1), PAGE));
    }

    /** E57: one goods with all its pictures and specs. */
    private Object goodsOne(AppServer.Req req) {
        Db.MallGoods g = goods(db, req.getInt("goods_id", -1));
        if (g == null) {
            return AppServer.eFail("商品不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", g.goods_id);
        m.put("check_id", g.check_id);
        m.put("goods_name", g.goods_name);
        m.put("goods_jianjie", g.goods_jianjie);
        m.put("xiaoliang", g.xiaoliang);
        m.put("goods_path", AppServer.absolute(g.goods_path));
        List<String> gallery = new ArrayList<>();
        for (String p : g.goods_path1) {
            gallery.add(AppServer.absolute(p));
        }
        m.put("goods_path1", gallery);
        m.put("goods_path2", AppServer.absolute(g.goods_path2));
        List<Object> guige = new ArrayList<>();
        for (Db.MallSpec s : specs(db, g.goods_id)) {
            guige.add(specRow(s));
        }
        m.put("guige", guige);
        return AppServer.eOk("ok", m);
    }

    /** E58: page num of the goods' reviews, newest first. */
    private Object reviews(AppServer.Req req) {
        int goodsId = req.getInt("goods_id", -1);
        List<Db.MallReview> found = new ArrayList<>();
        for (Db.MallReview r : db.mall_reviews) {
            if (r.goods_id == goodsId) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Integer.compare(b.createtime, a.createtime));
        List<Object> rows = new ArrayList<>();
        for (Db.MallReview r : found) {
            Db.User u = db.userById(r.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("user_id", r.user_id);
            m.put("nick_name", u == null ? "" : u.nick_name);
            m.put("ping_text", r.ping_text);
            m.put("createtime", r.createtime);
            rows.add(m);
        }
        return AppServer.eOk("ok", AppServer.page(rows, req.getInt("num", 1), PAGE));
    }

    /** E85 (session user): the user's name and the money of the user's specialty shop. */
    private Object userInfo(AppServer.Req req) {
        Integer uid = server.sessions.get(req.sessionId);
        Db.User u = uid == null ? null : db.userById(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        if (u == null) {
            m.put("code", "202");
            m.put("msg", "请先登录");
            return m;
        }
        Db.Check c = db.checkOfUser(u.id);
        String total = c == null ? "0.00" : c.check_money;
        String left = c == null ? "0.00" : c.check_yu_money;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nick_name", u.nick_name);
        info.put("check_money", total);
        info.put("check_yu_money", left);
        info.put("withdraw_money", String.format(Locale.ROOT, "%.2f",
                Double.parseDouble(total) - Double.parseDouble(left)));
        m.put("code", "201");
        m.put("msg", "获取成功");
        m.put("info", info);
        return m;
    }

    /** E60: one more of (goods, spec) in the user's cart of the goods' shop; a new line holds one. */
    private Object addToCart(AppServer.Req req) {
        int uid = req.getInt("user_id", -1);
        Db.MallGoods g = goods(db, req.getInt("goods_id", -1));
        Db.MallSpec s = spec(db, req.getInt("guige_id", -1));
        if (db.userById(uid) == null) {
            return AppServer.eFail("请先登录");
        }
        if (g == null || s == null || s.goods_id != g.goods_id) {
            return AppServer.eFail("请选择商品规格");
        }
        if (g.xia_state != 0) {
            return AppServer.eFail("该商品已下架");
        }
        for (Db.MallCartLine l : db.mall_cart_lines) {
            if (l.user_id == uid && l.goods_id == g.goods_id && l.guige_id == s.id) {
                l.goods_num++;
                return AppServer.eOk("加入购物车成功", null);
            }
        }
        Db.MallCartLine l = new Db.MallCartLine();
        for (Db.MallCartLine o : db.mall_cart_lines) {
            l.id = Math.max(l.id, o.id);
        }
        l.id++;
        l.user_id = uid;
        l.check_id = g.check_id;
        l.goods_id = g.goods_id;
        l.guige_id = s.id;
        l.goods_num = 1;
        db.mall_cart_lines.add(l);
        return AppServer.eOk("加入购物车成功", null);
    }

    /** E61: the user's cart lines in the shop check_id. */
    private Object cart(AppServer.Req req) {
        int uid = req.getInt("user_id", -1);
        int checkId = req.getInt("check_id", -1);
        List<Object> list = new ArrayList<>();
        for (Db.MallCartLine l : db.mall_cart_lines) {
            Db.MallGoods g = goods(db, l.goods_id);
            Db.MallSpec s = spec(db, l.guige_id);
            if (l.user_id != uid || l.check_id != checkId || g == null || s == null) {
                continue;
            }
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("goods_id", g.goods_id);
            goods.put("goods_name", g.goods_name);
            goods.put("goods_path", AppServer.absolute(g.goods_path));
            Map<String, Object> guige = specRow(s);
            guige.put("goods_money", Double.parseDouble(s.goods_money));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("user_id", l.user_id);
            m.put("check_id", l.check_id);
            m.put("goods_num", l.goods_num);
            m.put("xia_state", g.xia_state);
            m.put("goods", goods);
            m.put("guige", guige);
            list.add(m);
        }
        return AppServer.eOk("ok", list);
    }

    private Db.MallCartLine line(AppServer.Req req) {
        int uid = req.getInt("user_id", -1);
        int id = req.getInt("gou_id", -1);
        for (Db.MallCartLine l : db.mall_cart_lines) {
            if (l.id == id && l.user_id == uid) {
                return l;
            }
        }
        return null;
    }

    /** E62/E63: one more or one less of a cart line; never below one. */
    private Object changeCount(AppServer.Req req, int by) {
        Db.MallCartLine l = line(req);
        if (l == null) {
            return AppServer.eFail("购物车里没有这件商品");
        }
        if (l.goods_num + by < 1) {
            return AppServer.eFail("数量不能少于1");
        }
        l.goods_num += by;
        return AppServer.eOk("数量已改为" + l.goods_num, null);
    }

    /** E64: deletes a cart line. */
    private Object deleteLine(AppServer.Req req) {
        Db.MallCartLine l = line(req);
        if (l == null) {
            return AppServer.eFail("购物车里没有这件商品");
        }
        db.mall_cart_lines.remove(l);
        return AppServer.eOk("删除成功", null);
    }
}
