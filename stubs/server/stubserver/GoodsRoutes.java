// Replacement of the app's server (test code): goods types, putting goods on sale in the user's store,
// the user's goods orders and cancelling an unpaid one (server-api.md E44-E47).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsRoutes {

    /** The picture of goods put on sale without one (the upload screen picks none). */
    static final String NO_PICTURE = "/uploads/goods/none.png";

    private final AppServer server;
    private final Db db;

    GoodsRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("soil/goodssave", this::types);
        server.route("shop/goodssave", this::saveGoods);
        server.route("soil/orderlist", this::myOrders);
        server.route("soil/cancelOrder", this::cancelOrder);
    }

    /** E46: all goods types. */
    private Object types(AppServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (Db.GoodsType t : db.goods_types) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("c_name", t.c_name);
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /** E47: new goods in the store ss_id (its owner's user id), which must be an approved store. */
    private Object saveGoods(AppServer.Req req) {
        Db.User owner = db.userById(req.getInt("ss_id", -1));
        String error = owner == null ? "请先登录"
                : !"1".equals(owner.is_certification) ? "您暂未注册店铺"
                : goodsType(req.getInt("sc_id", -1)) == null ? "请选择商品分类"
                : req.get("title").trim().isEmpty() ? "请输入商品标题"
                : AccountRoutes.parseMoney(req.get("present")) <= 0 ? "请输入正确的现价"
                : AccountRoutes.parseMoney(req.get("original")) <= 0 ? "请输入正确的原价"
                : req.getInt("num", -1) < 0 ? "请输入正确的库存"
                : null;
        if (error != null) {
            return AppServer.fail(error);
        }
        Db.Goods g = new Db.Goods();
        for (Db.Goods x : db.goods) {
            g.id = Math.max(g.id, x.id);
        }
        g.id++;
        g.ss_id = owner.id;
        g.sc_id = req.getInt("sc_id", -1);
        g.title = req.get("title").trim();
        g.desc = req.get("desc").trim();
        g.original = req.get("original").trim();
        g.present = req.get("present").trim();
        g.num = req.get("num").trim();
        g.size = req.get("size").trim();
        g.weight = req.get("weight").trim();
        g.status = req.getInt("status", 1);
        String pic = req.get("pic").trim();
        g.pic = pic.startsWith("[") ? pic
                : "[{\"id\":1,\"src\":\"" + (pic.isEmpty() ? NO_PICTURE : pic) + "\"}]";
        db.goods.add(g);
        return AppServer.ok("上架成功", g.id);
    }

    private Db.GoodsType goodsType(int id) {
        for (Db.GoodsType t : db.goods_types) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** E44: the goods orders of uid (status filter when sent), newest first, paged. */
    private Object myOrders(AppServer.Req req) {
        int uid = req.getInt("uid", -1);
        int status = req.getInt("status", -1);
        List<Db.GoodsOrder> rows = new ArrayList<>();
        for (Db.GoodsOrder o : db.goods_orders) {
            if (o.uid == uid && (status == -1 || o.status == status)) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> b.create_time.compareTo(a.create_time));
        return AppServer.ok("ok", AppServer.page(rows, req.getInt("page", 1), req.getInt("limit", 15)));
    }

    /** E45: the buyer cancels an order of theirs that is not paid yet. */
    private Object cancelOrder(AppServer.Req req) {
        Db.GoodsOrder o = null;
        for (Db.GoodsOrder x : db.goods_orders) {
            if (x.ordernum.equals(req.get("order_id")) && x.uid == req.getInt("uid", -1)) {
                o = x;
            }
        }
        if (o == null) {
            return AppServer.fail("订单不存在");
        }
        if (o.status != 1) {
            return AppServer.fail("该订单不能取消");
        }
        o.status = 6;
        return AppServer.ok("订单已取消", null);
    }
}
