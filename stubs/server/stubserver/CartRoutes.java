// Replacement of the app's server (test code): a store's goods, one goods in detail, the user's cart
// (add, list, change the quantity, delete) and placing an order from the cart (server-api.md E37-E43).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CartRoutes {

    private final AppServer server;
    private final Db db;

    CartRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("shop/goodslist", this::storeGoods);
        server.route("soil/goodsinfo", this::goodsInfo);
        server.route("shopcar/caradd", this::add);
        server.route("shopcar/carlist", this::list);
        server.route("shopcar/carupd", this::update);
        server.route("shopcar/cardel", this::delete);
        server.route("soil/addorder", this::addOrder);
    }

    private Db.Goods goods(int id) {
        for (Db.Goods g : db.goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /** E37: the goods on sale in the store ss_id (its owner's user id). */
    private Object storeGoods(AppServer.Req req) {
        int ssId = req.getInt("ss_id", -1);
        List<Object> list = new ArrayList<>();
        for (Db.Goods g : db.goods) {
            if (g.ss_id == ssId && g.status == 1) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("pic", g.pic);
                m.put("title", g.title);
                m.put("desc", g.desc);
                m.put("present", g.present);
                list.add(m);
            }
        }
        return AppServer.ok("ok", list);
    }

    /** E38: one goods with all its fields. */
    private Object goodsInfo(AppServer.Req req) {
        Db.Goods g = goods(req.getInt("id", -1));
        return g == null ? AppServer.fail("商品不存在") : AppServer.ok("ok", g);
    }

    private Db.CartLine line(int uid, int id) {
        for (Db.CartLine l : db.cart_lines) {
            if (l.uid == uid && l.id == id) {
                return l;
            }
        }
        return null;
    }

    /** The error text when g_num of the goods is not to be had, else null. */
    private static String stockError(Db.Goods g, int num) {
        return num < 1 ? "请输入正确的数量" : num > AccountRoutes.parseMoney(g.num) ? "库存不足" : null;
    }

    /** E39: g_num more of goods t_gid in uid's cart (a new line, or the goods' line grows). */
    private Object add(AppServer.Req req) {
        int uid = req.getInt("uid", -1);
        Db.Goods g = goods(req.getInt("t_gid", -1));
        if (db.userById(uid) == null) {
            return AppServer.fail("请先登录");
        }
        if (g == null || g.status != 1) {
            return AppServer.fail("商品已下架");
        }
        Db.CartLine l = null;
        int id = 0;
        for (Db.CartLine x : db.cart_lines) {
            id = Math.max(id, x.id);
            if (x.uid == uid && x.t_gid == g.id) {
                l = x;
            }
        }
        int num = req.getInt("g_num", -1);
        String error = stockError(g, num < 1 ? num : num + (l == null ? 0 : l.g_num));
        if (error != null) {
            return AppServer.fail(error);
        }
        if (l == null) {
            l = new Db.CartLine();
            l.id = id + 1;
            l.uid = uid;
            l.t_gid = g.id;
            db.cart_lines.add(l);
        }
        l.g_num += num;
        return AppServer.ok("加入购物车成功", null);
    }

    /** E40: uid's cart lines joined with their goods and store, oldest first. */
    private Object list(AppServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Db.CartLine l : db.cart_lines) {
            Db.Goods g = goods(l.t_gid);
            if (l.uid != req.getInt("uid", -1) || g == null) {
                continue;
            }
            String store = "";
            for (Db.Store s : db.stores) {
                if (s.uid == g.ss_id) {
                    store = s.shop_name;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("t_gid", l.t_gid);
            m.put("ss_id", g.ss_id);
            m.put("g_num", l.g_num);
            m.put("title", g.title);
            m.put("desc", g.desc);
            m.put("present", g.present);
            m.put("size", g.size);
            m.put("pic", g.pic);
            m.put("s_title", store);
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /** E42: the line shopcar_id of uid now holds num. */
    private Object update(AppServer.Req req) {
        Db.CartLine l = line(req.getInt("uid", -1), req.getInt("shopcar_id", -1));
        if (l == null) {
            return AppServer.fail("购物车中没有该商品");
        }
        int num = req.getInt("num", -1);
        String error = stockError(goods(l.t_gid), num);
        if (error != null) {
            return AppServer.fail(error);
        }
        l.g_num = num;
        return AppServer.ok("修改成功", null);
    }

    /** E41. */
    private Object delete(AppServer.Req req) {
        Db.CartLine l = line(req.getInt("uid", -1), req.getInt("shopcar_id", -1));
        if (l == null) {
            return AppServer.fail("购物车中没有该商品");
        }
        db.cart_lines.remove(l);
        return AppServer.ok("删除成功", null);
    }

    /**
     * E43: an order to pay (status 1) of the lines in g_id (JSON [{"id":cart line id,...}]) at their
     * quantities in the cart, to the address sent; the ordered lines leave the cart.
     */
    private Object addOrder(AppServer.Req req) {
        int uid = req.getInt("uid", -1);
        List<Db.CartLine> lines = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(req.get("g_id")).getAsJsonArray()) {
                Db.CartLine l = line(uid, e.getAsJsonObject().get("id").getAsInt());
                if (l == null || goods(l.t_gid) == null) {
                    return AppServer.fail("购物车中没有该商品");
                }
                lines.add(l);
            }
        } catch (RuntimeException e) {
            return AppServer.fail("请选择商品");
        }
        if (lines.isEmpty()) {
            return AppServer.fail("请选择商品");
        }
        if (req.get("user_name").trim().isEmpty() || req.get("user_address").trim().isEmpty()) {
            return AppServer.fail("请选择收货地址");
        }
        Db.GoodsOrder o = new Db.GoodsOrder();
        o.ordernum = "SO" + HelpRoutes.now("yyyyMMddHHmmss") + String.format(Locale.ROOT, "%03d", db.goods_orders.size() + 1);
        o.uid = uid;
        o.user_name = req.get("user_name").trim();
        o.user_mobile = req.get("user_mobile").trim();
        o.user_address = req.get("user_address").trim();
        o.create_time = HelpRoutes.now("yyyy-MM-dd HH:mm:ss");
        double total = 0;
        for (Db.CartLine l : lines) {
            Db.Goods g = goods(l.t_gid);
            Db.OrderGood og = new Db.OrderGood();
            og.title = g.title;
            og.desc = g.desc;
            og.present = g.present;
            og.num = "" + l.g_num;
            og.pic = JsonParser.parseString(g.pic).getAsJsonArray().get(0).getAsJsonObject().get("src").getAsString();
            o.good.add(og);
            total += AccountRoutes.parseMoney(g.present) * l.g_num;
        }
        o.total = String.format(Locale.ROOT, "%.2f", total);
        db.goods_orders.add(o);
        db.cart_lines.removeAll(lines);
        return AppServer.ok("下单成功", o.ordernum);
    }
}
