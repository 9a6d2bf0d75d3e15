// Replacement of the app's server (test code): posting, taking and settling help requests, and the
// helpers' positions (server-api.md E10, E11, E15-E23).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Handles the help-request life cycle against the shared Db, with register binding each path.
 * addNeed checks a code that sendReleaseCode sent earlier for the same mobile under the "release"
 * purpose. takeNeed moves a status-1 need to status 2 and links a new PeopleOrder to it through
 * order_num and hahaid. cancelNeed, finishNeed and cancelTakenOrder then change the need and its
 * order status together. Order numbers join the time to the second with a three-digit counter held
 * by this instance, so the 1001st order wraps to "001".
 */
final class HelpRoutes {

    /** The app id the WeChat pay parameters are made for (the app's own id is a placeholder). */
    static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private final AppServer server;
    private final Db db;
    private int orderSeq;

    HelpRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("Peoplehelp/sendRelease", this::sendReleaseCode);
        server.route("POST", "Peoplehelp/needadd", this::addNeed);
        server.route("soil/addpeopleorder", this::takeNeed);
        server.route("Wechatpay/getOrder", this::wechatOrder);
        server.route("Peoplehelp/phorder", this::myTakenOrders);
        server.route("soil/canceltakeorder", this::cancelTakenOrder);
        server.route("soil/cancelpeopleorder", this::cancelNeed);
        server.route("soil/finishorder", this::finishNeed);
        server.route("soil/myneedlist", this::myNeeds);
        server.route("user/updatePosition", this::updatePosition);
        server.route("GET", "user/getOrderUserInfo", this::takerOfNeed);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    /** E16: a code to publish a help request, for that mobile. */
    private Object sendReleaseCode(AppServer.Req req) {
        String mobile = req.get("mobile").trim();
        if (mobile.isEmpty()) {
            return AppServer.fail("请输入手机号");
        }
        server.newSmsCode(mobile, "release");
        return AppServer.ok("验证码已发送", null);
    }

    /** E15: checks every field and the code, then adds a waiting need titled by its type. */
    private Object addNeed(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        Db.HelpType type = db.helpType(req.getInt("types", -1));
        String error = u == null ? "请先登录"
                : type == null ? "请先选择求助类型"
                : req.get("content").trim().isEmpty() ? "请输入求助内容"
                : req.get("address").trim().isEmpty() ? "请输入地址"
                : AccountRoutes.parseMoney(req.get("pay")) <= 0 ? "请输入正确的薪酬"
                : req.get("mobile").trim().isEmpty() ? "请输入手机号"
                : req.get("code").trim().isEmpty() ? "请输入验证码"
                : !server.checkSmsCode(req.get("mobile").trim(), "release", req.get("code").trim()) ? "验证码错误"
                : null;
        if (error != null) {
            return AppServer.fail(error);
        }
        Db.Need n = new Db.Need();
        for (Db.Need x : db.needs) {
            n.id = Math.max(n.id, x.id);
        }
        n.id++;
        n.uid = u.id;
        n.types = type.id;
        n.title = type.c_name;
        n.content = req.get("content").trim();
        n.lng = AccountRoutes.parseMoney(req.get("long"));
        n.lat = AccountRoutes.parseMoney(req.get("lat"));
        n.address = req.get("address").trim();
        n.area = "";
        n.pay = req.get("pay").trim();
        n.mobile = req.get("mobile").trim();
        n.create_time = now("yyyy-MM-dd HH:mm:ss");
        db.needs.add(n);
        return AppServer.ok("发布成功", null);
    }

    /** E17: the user takes a waiting need of someone else; answers the new order's number. */
    private Object takeNeed(AppServer.Req req) {
        Db.User taker = db.userById(req.getInt("uid", -1));
        Db.Need n = db.need(req.getInt("ph_id", -1));
        String error = taker == null ? "请先登录"
                : n == null ? "该需求不存在"
                : n.uid == taker.id ? "不能接自己发布的需求"
                : n.status != 1 ? "该需求已被接单"
                : null;
        if (error != null) {
            return AppServer.fail(error);
        }
        Db.PeopleOrder o = new Db.PeopleOrder();
        o.ph_order_num = "PH" + now("yyyyMMddHHmmss") + String.format(Locale.ROOT, "%03d", ++orderSeq % 1000);
        o.uid = taker.id;
        o.ph_id = n.id;
        o.address = n.address;
        o.lng = n.lng;
        o.lat = n.lat;
        o.user_name = req.get("user_name");
        o.use_tel = req.get("use_tel");
        o.price = n.pay;
        o.create_time = now("yyyy-MM-dd HH:mm:ss");
        db.people_orders.add(o);
        n.status = 2;
        n.hahaid = taker.id;
        n.order_num = o.ph_order_num;
        return AppServer.ok("接单成功", o.ph_order_num);
    }

    /**
     * E18: WeChat pay parameters for a people-order (type 5) or a specialty order (type 6), made from
     * the order and signed; the payment stays unpaid, as nothing here can complete it.
     */
    private Object wechatOrder(AppServer.Req req) {
        String type = req.get("type");
        Db.PeopleOrder o = db.peopleOrder(req.get("num"));
        Db.SoilOrder s = "6".equals(type) ? SoilRoutes.order(db, req.get("num")) : null;
        if (s == null && (!"5".equals(type) || o == null)) {
            return AppServer.fail("订单不存在");
        }
        Db.Payment p = new Db.Payment();
        p.trade_no = "T" + now("yyyyMMddHHmmss") + UUID.randomUUID().toString().substring(0, 8);
        p.type = type;
        p.num = req.get("num");
        p.total = s != null ? s.amount : o.price;
        db.payments.add(p);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("appid", WECHAT_APP_ID);
        info.put("partnerid", "1900000109");
        info.put("prepayid", "wx" + p.trade_no);
        info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.put("package", "Sign=WXPay");
        // WeChat Pay gets the prepay id from its unified-order API and signs the fields sorted by
        // key together with a merchant key. Here the prepay id is made locally, and the hash
        // covers the fields in insertion order plus the total, with no key.
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : info.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        info.put("sign", md5(signed + "total=" + p.total));
        info.put("tradeno", p.trade_no);
        return AppServer.ok("ok", info);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** E19: the orders uid took (po_status filter when sent), newest first, with the need and publisher. */
    private Object myTakenOrders(AppServer.Req req) {
        int uid = req.getInt("uid", -1);
        int status = req.getInt("status", -1);
        List<Db.PeopleOrder> rows = new ArrayList<>();
        for (Db.PeopleOrder o : db.people_orders) {
            if (o.uid == uid && (status == -1 || o.po_status == status)) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> b.create_time.compareTo(a.create_time));
        List<Object> list = new ArrayList<>();
        for (Db.PeopleOrder o : AppServer.page(rows, req.getInt("page", 1), req.getInt("limit", 15))) {
            Db.Need n = db.need(o.ph_id);
            Db.User owner = n == null ? null : db.userById(n.uid);
            Db.HelpType type = n == null ? null : db.helpType(n.types);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ph_order_num", o.ph_order_num);
            m.put("po_status", o.po_status);
            m.put("title", n == null ? "" : n.title);
            m.put("content", n == null ? "" : n.content);
            m.put("c_name", type == null ? "" : type.c_name);
            m.put("nick_avatar", owner == null ? "" : owner.avatar);
            m.put("create_time", o.create_time);
            m.put("price", o.price);
            m.put("address", o.address);
            m.put("mobile", o.use_tel);
            m.put("long", o.lng);
            m.put("lat", o.lat);
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /** E20: the taker withdraws (or the publisher accepts the withdrawal): order cancelled, need returned. */
    private Object cancelTakenOrder(AppServer.Req req) {
        Db.PeopleOrder o = db.peopleOrder(req.get("order_num"));
        if (o == null || o.uid != req.getInt("uid", -1)) {
            return AppServer.fail("订单不存在");
        }
        if (o.po_status != 0) {
            return AppServer.fail("该订单不能退单");
        }
        o.po_status = 3;
        Db.Need n = db.need(o.ph_id);
        if (n != null) {
            n.status = 6;
        }
        return AppServer.ok("退单成功", null);
    }

    /** E21: the publisher cancels a need not yet done; an open order on it is cancelled too. */
    private Object cancelNeed(AppServer.Req req) {
        Db.Need n = db.need(req.getInt("need_id", -1));
        if (n == null || n.uid != req.getInt("uid", -1)) {
            return AppServer.fail("该需求不存在");
        }
        if (n.status != 1 && n.status != 2) {
            return AppServer.fail("该需求不能取消");
        }
        Db.PeopleOrder o = n.status == 2 ? db.peopleOrder(n.order_num) : null;
        if (o != null) {
            o.po_status = 3;
        }
        n.status = 4;
        return AppServer.ok("取消成功", null);
    }

    /** E22: the publisher confirms a taken need done: need and order done. */
    private Object finishNeed(AppServer.Req req) {
        Db.Need n = db.need(req.getInt("ph_id", -1));
        if (n == null || n.uid != req.getInt("uid", -1)) {
            return AppServer.fail("该需求不存在");
        }
        if (n.status != 2) {
            return AppServer.fail(n.status == 1 ? "该需求还没有人接单" : "该需求不能完成");
        }
        n.status = 3;
        n.finish_time = now("yyyy-MM-dd HH:mm:ss");
        Db.PeopleOrder o = db.peopleOrder(n.order_num);
        if (o != null) {
            o.po_status = 1;
        }
        return AppServer.ok("订单已完成", null);
    }

    /** E23 (type 2): the help requests uid published, newest first; use_tel is the taker's phone. Type 1: SoilRoutes. */
    private Object myNeeds(AppServer.Req req) {
        if (req.getInt("type", -1) == 1) {
            return SoilRoutes.myPosts(db, req.getInt("uid", -1));
        }
        if (req.getInt("type", -1) != 2) {
            return AppServer.fail("不支持的类型");
        }
        int uid = req.getInt("uid", -1);
        List<Db.Need> rows = new ArrayList<>();
        for (Db.Need n : db.needs) {
            if (n.uid == uid) {
                rows.add(n);
            }
        }
        rows.sort((a, b) -> b.create_time.compareTo(a.create_time));
        List<Object> list = new ArrayList<>();
        for (Db.Need n : rows) {
            Db.User taker = db.userById(n.hahaid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("uid", n.uid);
            m.put("hahaid", n.hahaid);
            m.put("order_num", n.order_num);
            m.put("status", n.status);
            m.put("title", n.title);
            m.put("content", n.content);
            m.put("create_time", n.create_time);
            m.put("address", n.address);
            m.put("mobile", n.mobile);
            m.put("pay", n.pay);
            m.put("use_tel", taker == null ? null : taker.mobile);
            list.add(m);
        }
        return AppServer.ok("ok", list);
    }

    /** E10: the user's current position, as the app's location service reports it. */
    private Object updatePosition(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("id", -1));
        if (u == null) {
            return AppServer.fail("用户不存在");
        }
        u.lng = AccountRoutes.parseMoney(req.get("long"));
        u.lat = AccountRoutes.parseMoney(req.get("lat"));
        u.position_time = now("yyyy-MM-dd HH:mm:ss");
        return AppServer.ok("位置已更新", null);
    }

    /** E11: the profile and last reported position of the user who took the need ph_id. */
    private Object takerOfNeed(AppServer.Req req) {
        Db.Need n = db.need(req.getInt("ph_id", -1));
        Db.User u = n == null ? null : db.userById(n.hahaid);
        if (u == null) {
            return AppServer.fail("该需求还没有人接单");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("mobile", u.mobile);
        info.put("nick_name", u.nick_name);
        info.put("avatar", u.avatar);
        info.put("long", u.lng);
        info.put("lat", u.lat);
        info.put("position_time", u.position_time);
        return AppServer.ok("ok", info);
    }
}
