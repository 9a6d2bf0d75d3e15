// Replacement of the app's server (test code): the specialty-shop mall's orders and their payment
// parameters, and the buyer's mall addresses (server-api.md E65-E68, E76-E81; E envelopes, code "201"
// ok / "202" failure; Talipay/index answers in the R envelope its PayInfo reads). An order holds what
// its request sent about the goods (goods id, spec id, quantity) and the unit price the sent total
// gives; goods rows show the goods by id. WeChat and Alipay parameters are made from the order and
// never mark it paid.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class MallOrderRoutes {

    private final AppServer server;
    private final Db db;
    private int snSeq;

    MallOrderRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("Order/orderAdd", this::addOrder);
        server.route("order/getOrderOne", this::order);
        server.route("order/pay", this::wechatPay);
        server.route("Talipay/index", this::alipay);
        server.route("order/order_check", this::changeAddress);
        server.route("address/getAddress", this::addresses);
        server.route("address/addAddress", this::addAddress);
        server.route("address/up_address", this::updateAddress);
        server.route("address/delAddress", this::deleteAddress);
        server.route("address/sMoAddress", this::makeDefault);
    }

    /** E65: an unpaid order of user_id in shop check_id for the goods sent, to the user's default address. */
    private Object addOrder(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("user_id", -1));
        if (u == null) {
            return AppServer.eFail("请先登录");
        }
        Db.MallAddress a = null;
        for (Db.MallAddress x : db.mall_addresses) {
            if (x.user_id == u.id && (a == null || x.is_state == 1 && a.is_state != 1)) {
                a = x;
            }
        }
        if (a == null) {
            return AppServer.eFail("请先添加收货地址");
        }
        Db.MallOrder o = new Db.MallOrder();
        for (JsonElement e : goods(req.get("goods"))) {
            JsonObject g = e.getAsJsonObject();
            Db.MallOrderLine l = new Db.MallOrderLine();
            l.goods_id = number(g, "goods_id", "goodsid", "id");
            l.goods_num = number(g, "goods_num", "num", "number");
            l.guige_id = number(g, "guige_id", "guige", "guigeid");
            o.num += l.goods_num;
            o.fu.add(l);
        }
        BigDecimal money = new BigDecimal(String.valueOf(AccountRoutes.parseMoney(req.get("money"))));
        if (o.fu.isEmpty() || o.num <= 0 || money.signum() <= 0) {
            return AppServer.eFail("请选择商品");
        }
        for (Db.MallOrderLine l : o.fu) {
            Db.MallSpec spec = MallRoutes.spec(db, l.guige_id);
            l.goods_money = spec != null ? spec.goods_money
                    : money.divide(BigDecimal.valueOf(o.num), 2, RoundingMode.HALF_UP).toPlainString();
        }
        // The cart lines ordered (gou_id, a JSON array of their ids) leave the cart.
        List<String> ordered = new ArrayList<>();
        try {
            for (JsonElement id : JsonParser.parseString(req.get("gou_id")).getAsJsonArray()) {
                ordered.add(id.getAsString());
            }
        } catch (RuntimeException buyNow) {
            // Buy-now sends no cart lines.
        }
        db.mall_cart_lines.removeIf(c -> c.user_id == u.id && ordered.contains(String.valueOf(c.id)));
        for (Db.MallOrder x : db.mall_orders) {
            o.order_id = Math.max(o.order_id, x.order_id);
        }
        o.order_id++;
        o.order_sn = "E" + HelpRoutes.now("yyyyMMddHHmmss") + String.format(Locale.ROOT, "%03d", ++snSeq % 1000);
        o.user_id = u.id;
        o.check_id = req.getInt("check_id", 0);
        o.money = money.setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.createtime = HelpRoutes.now("yyyy-MM-dd HH:mm:ss");
        shipTo(o, a);
        db.mall_orders.add(o);
        return AppServer.eOk("下单成功", o.order_id);
    }

    /** The goods JSON as sent: an array of lines (or one line); lines that are not objects are left out. */
    private static List<JsonElement> goods(String json) {
        List<JsonElement> out = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(json);
            for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : java.util.Collections.singletonList(e)) {
                if (x.isJsonObject()) {
                    out.add(x);
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: no goods
        }
        return out;
    }

    /** The first of these keys that holds a number (or numeric text), 0 if none. */
    private static int number(JsonObject g, String... keys) {
        for (String k : keys) {
            try {
                if (g.has(k) && !g.get(k).isJsonNull()) {
                    return Integer.parseInt(g.get(k).getAsString().trim());
                }
            } catch (RuntimeException ignored) {
                // try the next key
            }
        }
        return 0;
    }

    private static void shipTo(Db.MallOrder o, Db.MallAddress a) {
        o.address_id = a.address_id;
        o.user_name = a.address_name;
        o.user_phone = a.address_phone;
        o.user_address = a.address_ssq + a.address_address;
    }

    private Db.MallOrder byId(int id) {
        for (Db.MallOrder o : db.mall_orders) {
            if (o.order_id == id) {
                return o;
            }
        }
        return null;
    }

    private Db.MallOrder bySn(String sn) {
        for (Db.MallOrder o : db.mall_orders) {
            if (o.order_sn.equals(sn)) {
                return o;
            }
        }
        return null;
    }

    /** E66 (GET and POST): one order of user_id, in the shape both order screens read. */
    private Object order(AppServer.Req req) {
        Db.MallOrder o = byId(req.getInt("order_id", -1));
        if (o == null || o.user_id != req.getInt("user_id", -1)) {
            return AppServer.eFail("订单不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.order_id);
        m.put("order_sn", o.order_sn);
        m.put("order_on", o.order_on);
        m.put("createtime", o.createtime);
        m.put("money", o.money);
        m.put("num", o.num);
        m.put("user_name", o.user_name);
        m.put("user_phone", o.user_phone);
        m.put("user_address", o.user_address);
        m.put("zhifu_state", o.zhifu_state);
        m.put("transfer_com", o.transfer_com);
        List<Object> fu = new ArrayList<>();
        for (Db.MallOrderLine l : o.fu) {
            fu.add(line(l, goodsAndSpec(db, l)));
        }
        m.put("fu", fu);
        return AppServer.eOk("ok", m);
    }

    /** An order line's goods and spec as {goods: {goods_id, goods_name, goods_path}, guige: {id, goods_guige, goods_money}}. */
    static Map<String, Object> goodsAndSpec(Db db, Db.MallOrderLine l) {
        Db.MallGoods g = MallRoutes.goods(db, l.goods_id);
        Db.MallSpec spec = MallRoutes.spec(db, l.guige_id);
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("goods_id", l.goods_id);
        goods.put("goods_name", g != null ? g.goods_name : "商品" + l.goods_id);
        goods.put("goods_path", AppServer.absolute(g != null ? g.goods_path : "/uploads/mall/goods/" + l.goods_id + ".png"));
        Map<String, Object> guige = new LinkedHashMap<>();
        guige.put("id", l.guige_id);
        guige.put("goods_guige", spec != null ? spec.goods_guige : "规格" + l.guige_id);
        guige.put("goods_money", l.goods_money);
        Map<String, Object> both = new LinkedHashMap<>();
        both.put("goods", goods);
        both.put("guige", guige);
        return both;
    }

    /** An order line as the order screens read it, its "goods" as given. */
    static Map<String, Object> line(Db.MallOrderLine l, Object goods) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goods_id", l.goods_id);
        row.put("guige_id", l.guige_id);
        row.put("goods_num", l.goods_num);
        row.put("goods_money", l.goods_money);
        row.put("goods", goods);
        return row;
    }

    /** A payment asked of WeChat or Alipay for an unpaid order; null when there is no such order or it is paid. */
    private Db.Payment payment(Db.MallOrder o, String prefix) {
        if (o == null || o.zhifu_state != 0) {
            return null;
        }
        Db.Payment p = new Db.Payment();
        p.trade_no = prefix + HelpRoutes.now("yyyyMMddHHmmss") + UUID.randomUUID().toString().substring(0, 8);
        p.type = "mall";
        p.num = o.order_sn;
        p.total = o.money;
        db.payments.add(p);
        return p;
    }

    /** E67: the WeChat app-pay parameters of an unpaid order, flat, signed over the order's total. */
    private Object wechatPay(AppServer.Req req) {
        Db.Payment p = payment(byId(req.getInt("order_id", -1)), "T");
        if (p == null) {
            return AppServer.eFail("订单不存在或已支付");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", HelpRoutes.WECHAT_APP_ID);
        m.put("partnerid", "1900000109");
        m.put("prepayid", "wx" + p.trade_no);
        m.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        m.put("sign", HelpRoutes.md5(signed + "total=" + p.total));
        m.put("code", "201");
        m.put("msg", "ok");
        return m;
    }

    /** E68: the signed Alipay order string of an unpaid order (R envelope, read as PayInfo). */
    private Object alipay(AppServer.Req req) {
        Db.Payment p = payment(bySn(req.get("order_sn")), "A");
        if (p == null) {
            return AppServer.fail("订单不存在或已支付");
        }
        String content = "{\"out_trade_no\":\"" + p.trade_no + "\",\"total_amount\":\"" + p.total
                + "\",\"subject\":\"特产商城订单" + p.num + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=" + SoilRoutes.ALIPAY_APP_ID + "&biz_content=" + content + "&charset=utf-8"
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

    /** E76: the unpaid order order_sn ships to its buyer's address address_id. */
    private Object changeAddress(AppServer.Req req) {
        Db.MallOrder o = bySn(req.get("order_sn"));
        Db.MallAddress a = address(req.getInt("address_id", -1), o == null ? -1 : o.user_id);
        if (o == null || a == null) {
            return AppServer.eFail(o == null ? "订单不存在" : "地址不存在");
        }
        if (o.zhifu_state != 0) {
            return AppServer.eFail("订单已支付，不能修改地址");
        }
        shipTo(o, a);
        return AppServer.eOk("修改地址成功", null);
    }

    private Db.MallAddress address(int id, int userId) {
        for (Db.MallAddress a : db.mall_addresses) {
            if (a.address_id == id && a.user_id == userId) {
                return a;
            }
        }
        return null;
    }

    /** E77: the user's mall addresses, the default first. */
    private Object addresses(AppServer.Req req) {
        int uid = req.getInt("user_id", -1);
        List<Object> list = new ArrayList<>();
        for (Db.MallAddress a : db.mall_addresses) {
            if (a.user_id == uid) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("address_id", a.address_id);
                m.put("address_name", a.address_name);
                m.put("address_phone", a.address_phone);
                m.put("address_ssq", a.address_ssq);
                m.put("address_address", a.address_address);
                m.put("is_state", a.is_state);
                list.add(a.is_state == 1 ? 0 : list.size(), m);
            }
        }
        return AppServer.eOk("ok", list);
    }

    /** The form's name, phone, ssq and address, or the failure answer when one is empty. */
    private static String missing(AppServer.Req req) {
        return req.get("name").trim().isEmpty() ? "请输入收货人"
                : req.get("phone").trim().isEmpty() ? "请输入手机号"
                : req.get("ssq").trim().isEmpty() ? "请选择所在地区"
                : req.get("address").trim().isEmpty() ? "请输入详细地址" : null;
    }

    private static void fill(Db.MallAddress a, AppServer.Req req) {
        a.address_name = req.get("name").trim();
        a.address_phone = req.get("phone").trim();
        a.address_ssq = req.get("ssq").trim();
        a.address_address = req.get("address").trim();
    }

    /** E78: a new address of user_id; the user's first becomes the default. */
    private Object addAddress(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("user_id", -1));
        String error = u == null ? "请先登录" : missing(req);
        if (error != null) {
            return AppServer.eFail(error);
        }
        Db.MallAddress a = new Db.MallAddress();
        a.is_state = 1;
        for (Db.MallAddress x : db.mall_addresses) {
            a.address_id = Math.max(a.address_id, x.address_id);
            if (x.user_id == u.id) {
                a.is_state = 0;
            }
        }
        a.address_id++;
        a.user_id = u.id;
        fill(a, req);
        db.mall_addresses.add(a);
        return AppServer.eOk("添加成功", null);
    }

    /** E79: changes the user's address address_id. */
    private Object updateAddress(AppServer.Req req) {
        Db.MallAddress a = address(req.getInt("address_id", -1), req.getInt("user_id", -1));
        String error = a == null ? "地址不存在" : missing(req);
        if (error != null) {
            return AppServer.eFail(error);
        }
        fill(a, req);
        return AppServer.eOk("修改成功", null);
    }

    /** E81: deletes the user's address address_id. */
    private Object deleteAddress(AppServer.Req req) {
        Db.MallAddress a = address(req.getInt("address_id", -1), req.getInt("user_id", -1));
        if (a == null) {
            return AppServer.eFail("地址不存在");
        }
        db.mall_addresses.remove(a);
        return AppServer.eOk("删除成功", null);
    }

    /** E80: address_id becomes the user's default, the others not. */
    private Object makeDefault(AppServer.Req req) {
        Db.MallAddress a = address(req.getInt("address_id", -1), req.getInt("user_id", -1));
        if (a == null) {
            return AppServer.eFail("地址不存在");
        }
        for (Db.MallAddress x : db.mall_addresses) {
            if (x.user_id == a.user_id) {
                x.is_state = x == a ? 1 : 0;
            }
        }
        return AppServer.eOk("设置默认地址成功", null);
    }
}
