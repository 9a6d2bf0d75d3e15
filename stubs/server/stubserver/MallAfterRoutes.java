// Replacement of the app's server (test code): the specialty-shop mall's orders after purchase
// (server-api.md E69-E75; E envelopes, code "201" ok / "202" failure): the buyer's orders by state,
// cancel, confirm receipt (the shop is credited), reviews, return requests, the courier and the
// tracking events of a shipped order (seeded: nothing in the app ships an order).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallAfterRoutes {

    private static final int PAGE = 10;

    private final AppServer server;
    private final Db db;

    MallAfterRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("Order/order", this::orders);
        server.route("order/quOrder", this::cancel);
        server.route("order/OrderShou", this::receive);
        server.route("order/OrderEvaluate", this::evaluate);
        server.route("order/OrderTui", this::giveBack);
        server.route("Order/kuaidi", this::courier);
        server.route("Order/wuliu", this::tracking);
    }

    private Db.MallOrder order(int id, int userId) {
        for (Db.MallOrder o : db.mall_orders) {
            if (o.order_id == id && (userId < 0 || o.user_id == userId)) {
                return o;
            }
        }
        return null;
    }

    /** E69: page num of user_id's orders (in shop check_id when sent) in zhifu_state state ("" all), newest first. */
    private Object orders(AppServer.Req req) {
        int uid = req.getInt("user_id", -1);
        int checkId = req.getInt("check_id", -1);
        int state = req.getInt("state", -1);
        List<Object> rows = new ArrayList<>();
        for (Db.MallOrder o : db.mall_orders) {
            if (o.user_id == uid && (checkId < 0 || o.check_id == checkId) && (state < 0 || o.zhifu_state == state)) {
                rows.add(0, row(o));
            }
        }
        return AppServer.eOk("ok", AppServer.page(rows, req.getInt("num", 1), PAGE));
    }

    /** An order as the order lists read it: each line's goods an array of one {goods, guige}. */
    private Map<String, Object> row(Db.MallOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.order_id);
        m.put("order_sn", o.order_sn);
        m.put("order_on", o.order_on);
        m.put("createtime", o.createtime);
        m.put("money", o.money);
        m.put("num", o.num);
        m.put("zhifu_state", o.zhifu_state);
        m.put("transfer_com", o.transfer_com);
        List<Object> fu = new ArrayList<>();
        for (Db.MallOrderLine l : o.fu) {
            List<Object> one = new ArrayList<>();
            one.add(MallOrderRoutes.goodsAndSpec(db, l));
            fu.add(MallOrderRoutes.line(l, one));
        }
        m.put("fu", fu);
        return m;
    }

    /** E70: user_id's unpaid order order_sn is cancelled (it leaves every tab). */
    private Object cancel(AppServer.Req req) {
        int uid = req.getInt("user_id", -1);
        for (Db.MallOrder o : db.mall_orders) {
            if (o.order_sn.equals(req.get("order_sn")) && o.user_id == uid) {
                if (o.zhifu_state != 0) {
                    return AppServer.eFail("订单已支付，不能取消");
                }
                db.mall_orders.remove(o);
                return AppServer.eOk("取消订单成功", null);
            }
        }
        return AppServer.eFail("订单不存在");
    }

    /** E71: user_id receives the shipped order order_id; its money goes to the shop. */
    private Object receive(AppServer.Req req) {
        Db.MallOrder o = order(req.getInt("order_id", -1), req.getInt("user_id", -1));
        if (o == null || o.zhifu_state != 2) {
            return AppServer.eFail(o == null ? "订单不存在" : "订单不是待收货状态");
        }
        o.zhifu_state = 3;
        for (Db.Check c : db.checks) {
            if (c.check_id == o.check_id) {
                c.check_money = new java.math.BigDecimal(c.check_money).add(new java.math.BigDecimal(o.money)).toPlainString();
                c.check_yu_money = new java.math.BigDecimal(c.check_yu_money).add(new java.math.BigDecimal(o.money)).toPlainString();
            }
        }
        // The shop's income details list what each received order brought in.
        Db.ShouYi income = new Db.ShouYi();
        income.check_id = o.check_id;
        income.order_sn = o.order_sn;
        income.money = o.money;
        income.createtime = HelpRoutes.now("yyyy-MM-dd HH:mm");
        db.shou_yi.add(income);
        return AppServer.eOk("确认收货成功", null);
    }

    /** E72: user_id's review of the received order order_id, on each of its goods. */
    private Object evaluate(AppServer.Req req) {
        Db.MallOrder o = order(req.getInt("order_id", -1), req.getInt("user_id", -1));
        if (o == null || o.zhifu_state < 3) {
            return AppServer.eFail(o == null ? "订单不存在" : "收货后才能评价");
        }
        if (req.get("ping_text").trim().isEmpty()) {
            return AppServer.eFail("请输入评价内容");
        }
        for (Db.MallOrderLine l : o.fu) {
            Db.MallReview r = new Db.MallReview();
            for (Db.MallReview x : db.mall_reviews) {
                r.id = Math.max(r.id, x.id);
            }
            r.id++;
            r.goods_id = l.goods_id;
            r.user_id = o.user_id;
            r.ping_state = req.get("ping_state");
            r.ping_text = req.get("ping_text").trim();
            r.createtime = (int) (System.currentTimeMillis() / 1000);
            db.mall_reviews.add(r);
        }
        return AppServer.eOk("评价成功", null);
    }

    /** E73: a return request of the received order order_id (its photo uploaded as the part check_path). */
    private Object giveBack(AppServer.Req req) {
        Db.MallOrder o = order(req.getInt("order_id", -1), -1);
        if (o == null || o.zhifu_state < 2) {
            return AppServer.eFail(o == null ? "订单不存在" : "发货后才能退货");
        }
        if (req.get("tui_text").trim().isEmpty()) {
            return AppServer.eFail("请选择退货原因");
        }
        o.tui_text = req.get("tui_text").trim();
        o.tui_order = req.get("tui_order").trim();
        o.tui_image = req.get("check_path").isEmpty() ? req.get("tui_image") : req.get("check_path");
        o.zhifu_state = 4;
        return AppServer.eOk("退货申请已提交", null);
    }

    /** E74: the courier code of the courier key kuai. */
    private Object courier(AppServer.Req req) {
        for (Db.MallCourier c : db.mall_couriers) {
            if (c.key.equals(req.get("kuai"))) {
                Map<String, Object> m = AppServer.eOk("ok", null);
                m.put("com", c.com);
                return m;
            }
        }
        return AppServer.eFail("快递公司不存在");
    }

    /** E75: the courier's name and the tracking events of order_on, newest first. */
    private Object tracking(AppServer.Req req) {
        List<Object> events = new ArrayList<>();
        for (Db.MallTrackEvent e : db.mall_track_events) {
            if (e.order_on.equals(req.get("order_on"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("context", e.context);
                m.put("time", e.time);
                events.add(0, m);
            }
        }
        Map<String, Object> m = AppServer.eOk(events.isEmpty() ? "暂无物流信息" : "ok", events);
        for (Db.MallCourier c : db.mall_couriers) {
            if (c.com.equals(req.get("com"))) {
                m.put("name", c.name);
            }
        }
        return m;
    }
}
