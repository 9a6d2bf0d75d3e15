// Replacement of the app's server (test code): the 土特产 supply/demand posts, ordering one to contact
// its poster and paying for that order by Alipay or from the wallet (server-api.md E23 type 1,
// E24, E26-E29; the list E25 is in FeedRoutes, WeChat's E18 in HelpRoutes).
package stubserver;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class SoilRoutes {

    /** The app id the Alipay order strings are made for (the app's own id is not known). */
    static final String ALIPAY_APP_ID = "ALIPAY_APP_ID_PLACEHOLDER";

    private final AppServer server;
    private final Db db;
    private int orderSeq;

    SoilRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("soil/addneed", this::addPost);
        server.route("soil/deltneed", this::takeDown);
        server.route("soil/addtneedorder", this::order);
        server.route("alipay/index", this::alipayOrder);
        server.route("Walletpay/index", this::walletPay);
    }

    /** E24: a sale (types 1) or purchase (types 2) post of uid, every field filled. */
    private Object addPost(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        int types = req.getInt("types", -1);
        String error = u == null ? "请先登录"
                : types != 1 && types != 2 ? "请选择供求类型"
                : req.get("title").trim().isEmpty() ? "请输入标题"
                : req.get("content").trim().isEmpty() ? "请输入内容"
                : req.get("address").trim().isEmpty() ? "请输入地址"
                : req.get("mobile").trim().isEmpty() ? "请输入电话"
                : null;
        if (error != null) {
            return AppServer.fail(error);
        }
        Db.SoilNeed n = new Db.SoilNeed();
        for (Db.SoilNeed x : db.soil_needs) {
            n.id = Math.max(n.id, x.id);
        }
        n.id++;
        n.uid = u.id;
        n.title = req.get("title").trim();
        n.types = types;
        n.content = req.get("content").trim();
        n.address = req.get("address").trim();
        n.mobile = req.get("mobile").trim();
        n.create_time = req.get("create_time").trim().isEmpty() ? HelpRoutes.now("yyyy-MM-dd")
                : req.get("create_time").trim();
        n.lng = AccountRoutes.parseMoney(req.get("long"));
        n.lat = AccountRoutes.parseMoney(req.get("lat"));
        db.soil_needs.add(n);
        return AppServer.ok("已提交到供求信息", null);
    }

    /** E23 (type 1): the posts uid has up, newest first. */
    static Object myPosts(Db db, int uid) {
        List<Object> list = new ArrayList<>();
        for (int i = db.soil_needs.size() - 1; i >= 0; i--) {
            Db.SoilNeed n = db.soil_needs.get(i);
            if (n.uid == uid && !n.deleted) {
                list.add(FeedRoutes.soilNeedRow(n));
            }
        }
        return AppServer.ok("ok", list);
    }

    private Db.SoilNeed post(int id) {
        for (Db.SoilNeed n : db.soil_needs) {
            if (n.id == id && !n.deleted) {
                return n;
            }
        }
        return null;
    }

    /** The specialty order with that number, or null. */
    static Db.SoilOrder order(Db db, String num) {
        for (Db.SoilOrder o : db.soil_orders) {
            if (o.order_num.equals(num)) {
                return o;
            }
        }
        return null;
    }

    /** E26: the owner takes the post down; it leaves 供求信息 and the owner's list. */
    private Object takeDown(AppServer.Req req) {
        Db.SoilNeed n = post(req.getInt("id", -1));
        if (n == null || n.uid != req.getInt("uid", -1)) {
            return AppServer.fail("该信息不存在");
        }
        n.deleted = true;
        return AppServer.ok("下架成功", null);
    }

    /** E27: uid orders the contact of a post at the post's fee; answers the unpaid order's number. */
    private Object order(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        Db.SoilNeed n = post(req.getInt("t_need_id", -1));
        if (u == null || n == null) {
            return AppServer.fail(u == null ? "请先登录" : "该信息不存在");
        }
        Db.SoilOrder o = new Db.SoilOrder();
        o.order_num = "TN" + HelpRoutes.now("yyyyMMddHHmmss") + String.format(Locale.ROOT, "%03d", ++orderSeq % 1000);
        o.uid = u.id;
        o.t_need_id = n.id;
        o.amount = n.pay;
        o.create_time = HelpRoutes.now("yyyy-MM-dd HH:mm:ss");
        db.soil_orders.add(o);
        return AppServer.ok("下单成功", o.order_num);
    }

    /** E28: the Alipay order string of an unpaid specialty order (type 6), made from the order and signed. */
    private Object alipayOrder(AppServer.Req req) {
        Db.SoilOrder o = "6".equals(req.get("type")) ? order(db, req.get("num")) : null;
        if (o == null || o.paid) {
            return AppServer.fail(o == null ? "订单不存在" : "订单已支付");
        }
        Db.Payment p = new Db.Payment();
        p.trade_no = "A" + HelpRoutes.now("yyyyMMddHHmmss") + UUID.randomUUID().toString().substring(0, 8);
        p.type = "6";
        p.num = o.order_num;
        p.total = o.amount;
        db.payments.add(p);
        String content = "{\"out_trade_no\":\"" + p.trade_no + "\",\"total_amount\":\"" + p.total
                + "\",\"subject\":\"供求信息联系费\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + content + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + HelpRoutes.now("yyyy-MM-dd HH:mm:ss")
                + "&version=1.0";
        StringBuilder info = new StringBuilder();
        for (String pair : unsigned.split("&")) {
            int eq = pair.indexOf('=');
            info.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8)).append('&');
        }
        info.append("sign=").append(HelpRoutes.md5(unsigned));
        return AppServer.ok("ok", info.toString());
    }

    /** E29: uid pays its own unpaid specialty order (type 6) from its balance, if the balance covers it. */
    private Object walletPay(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        Db.SoilOrder o = "6".equals(req.get("type")) ? order(db, req.get("num")) : null;
        if (u == null || o == null || o.uid != u.id) {
            return AppServer.fail(u == null ? "请先登录" : "订单不存在");
        }
        if (o.paid) {
            return AppServer.fail("订单已支付");
        }
        BigDecimal balance = new BigDecimal(u.money);
        BigDecimal amount = new BigDecimal(o.amount);
        if (balance.compareTo(amount) < 0) {
            return AppServer.fail("余额不足");
        }
        u.money = balance.subtract(amount).setScale(2).toPlainString();
        o.paid = true;
        o.pay_type = "wallet";
        return AppServer.ok("支付成功，余额" + u.money + "元", null);
    }
}
