// Replacement of the app's server (test code): becoming a merchant (server-api.md E8 picture upload,
// E34 certify a store, E35 my store; E88 apply as a specialty shop, E89 read my application back).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MerchantRoutes {

    private final AppServer server;
    private final Db db;

    MerchantRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("Upload/uploadEditor", this::upload);
        server.route("shop/applyshop", this::applyShop);
        server.route("shop/shoplist", this::myStores);
        server.route("UserCheck/checkAdd", this::applyCheck);
        server.route("usercheck/isAudit", this::myCheck);
    }

    /** E8: the path of the uploaded picture (part "resource", or any file part). */
    private Object upload(AppServer.Req req) {
        for (String value : req.params.values()) {
            if (server.upload(value) != null) {
                Map<String, Object> m = AppServer.ok("上传成功", value);
                m.put("url", AppServer.absolute(value));
                return m;
            }
        }
        return AppServer.fail("请选择要上传的图片");
    }

    /** E34: the user's store (created, or replaced on a new application), certified at once. */
    private Object applyShop(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        if (u == null) {
            return AppServer.fail("用户不存在");
        }
        if (req.get("shop_name").trim().isEmpty() || req.get("autor").isEmpty() || req.get("shop_license").isEmpty()) {
            return AppServer.fail("请填写店铺名称并上传店铺图片和营业执照");
        }
        Db.Store s = storeOf(u.id);
        if (s == null) {
            s = new Db.Store();
            for (Db.Store x : db.stores) {
                s.id = Math.max(s.id, x.id);
            }
            s.id++;
            s.uid = u.id;
            db.stores.add(s);
        }
        s.autor = req.get("autor");
        s.real_name = req.get("real_name");
        s.wx = req.get("wx");
        s.zfb = req.get("zfb");
        s.shop_name = req.get("shop_name").trim();
        s.tel_phone = req.get("tel_phone");
        s.id_num = req.get("id_num");
        s.industry_type = req.get("industry_type");
        s.lng = AccountRoutes.parseMoney(req.get("long"));
        s.lat = AccountRoutes.parseMoney(req.get("lat"));
        s.shop_address = req.get("shop_address");
        s.shop_license = req.get("shop_license");
        s.type = req.getInt("type", 1);
        u.is_certification = "1";
        return AppServer.ok("店铺认证成功", null);
    }

    /** E35 (a): the stores of user uid. */
    private Object myStores(AppServer.Req req) {
        List<Object> rows = new ArrayList<>();
        for (Db.Store s : db.stores) {
            if (s.uid == req.getInt("uid", -1)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.id);
                m.put("pic", s.autor);
                m.put("src", s.shop_license);
                m.put("title", s.shop_name);
                m.put("user_mobile", s.tel_phone);
                m.put("nick_name", s.real_name);
                m.put("wx", s.wx);
                m.put("zfb", s.zfb);
                m.put("card_id", s.id_num);
                m.put("camp", s.industry_type);
                m.put("address", s.shop_address);
                m.put("star", s.star);
                rows.add(m);
            }
        }
        return AppServer.ok("ok", rows);
    }

    private Db.Store storeOf(int uid) {
        for (Db.Store s : db.stores) {
            if (s.uid == uid) {
                return s;
            }
        }
        return null;
    }

    /**
     * E88 (session user): creates or updates the user's specialty shop, which then waits for review
     * (state 1). A picture part left empty keeps the picture sent before.
     */
    private Object applyCheck(AppServer.Req req) {
        Integer uid = server.sessions.get(req.sessionId);
        if (uid == null) {
            return sResult("202", "请先登录");
        }
        if (category(req.getInt("check_state", 0)) == null) {
            return sResult("202", "请选择店铺分类");
        }
        if (req.get("check_name").trim().isEmpty()) {
            return sResult("202", "请填写店铺名称");
        }
        Db.Check c = db.checkOfUser(uid);
        String pic = req.get("check_path");
        String licence = req.get("check_yingye_path");
        if (c == null && (pic.isEmpty() || licence.isEmpty())) {
            return sResult("202", "请上传店铺照片和营业执照");
        }
        long now = System.currentTimeMillis() / 1000;
        if (c == null) {
            c = new Db.Check();
            for (Db.Check x : db.checks) {
                c.check_id = Math.max(c.check_id, x.check_id);
            }
            c.check_id++;
            c.user_id = uid;
            c.check_jianjie = "";
            c.createtime = now;
            db.checks.add(c);
        }
        c.check_state = req.getInt("check_state", 0);
        c.check_name = req.get("check_name").trim();
        c.check_path = pic.isEmpty() ? c.check_path : pic;
        c.check_yingye_path = licence.isEmpty() ? c.check_yingye_path : licence;
        c.check_phone = req.get("check_phone");
        c.check_username = req.get("check_username");
        c.check_wei = req.get("check_wei");
        c.check_shenfenz = req.get("check_shenfenz");
        c.check_ssq = req.get("check_ssq");
        c.check_address = req.get("check_address");
        c.updatetime = now;
        c.state = 1;
        return sResult("201", "提交成功，请等待审核");
    }

    /** E89 (session user): the user's specialty-shop application, has_check 0 when there is none. */
    private Object myCheck(AppServer.Req req) {
        Integer uid = server.sessions.get(req.sessionId);
        Db.Check c = uid == null ? null : db.checkOfUser(uid);
        Map<String, Object> m = uid == null ? AppServer.fail("请先登录") : AppServer.ok("ok", null);
        m.put("has_check", c == null ? 0 : 1);
        if (c != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("check_id", c.check_id);
            info.put("user_id", c.user_id);
            info.put("check_name", c.check_name);
            info.put("check_state", c.check_state);
            Db.CheckCategory cat = category(c.check_state);
            info.put("check_state_name", cat == null ? "" : cat.fen);
            info.put("check_path", AppServer.absolute(c.check_path));
            info.put("check_preview_path", AppServer.absolute(c.check_path));
            info.put("check_yingye_path", AppServer.absolute(c.check_yingye_path));
            info.put("check_yingye_preview_path", AppServer.absolute(c.check_yingye_path));
            info.put("check_phone", c.check_phone);
            info.put("check_username", c.check_username);
            info.put("check_wei", c.check_wei);
            info.put("check_shenfenz", c.check_shenfenz);
            info.put("check_ssq", c.check_ssq);
            info.put("check_address", c.check_address);
            info.put("check_jianjie", c.check_jianjie);
            info.put("check_zhi", c.check_zhi);
            info.put("check_money", c.check_money);
            info.put("check_yu_money", c.check_yu_money);
            info.put("createtime", c.createtime);
            info.put("shen_state", c.shen_state);
            m.put("info", info);
        }
        return m;
    }

    private Db.CheckCategory category(int id) {
        for (Db.CheckCategory c : db.check_categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** S envelope: {"code":"201"|"202","msg":...}. */
    private static Map<String, Object> sResult(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }
}
