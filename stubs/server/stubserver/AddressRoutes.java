// Replacement of the app's server (test code): the users' shipping addresses (server-api.md E30-E33).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AddressRoutes {

    private final AppServer server;
    private final Db db;

    AddressRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("user/useraddress", this::addresses);
        server.route("user/addaddress", this::add);
        server.route("user/updateaddress", this::update);
        server.route("user/deladdress", this::delete);
    }

    /** E30: the user's addresses, the default first; with status=1 only the default, code 1 if none. */
    private Object addresses(AppServer.Req req) {
        int uid = req.getInt("uid", -1);
        boolean onlyDefault = req.getInt("status", 0) == 1;
        List<Object> list = new ArrayList<>();
        for (Db.Address a : db.addresses) {
            if (a.uid == uid && (!onlyDefault || a.status == 1)) {
                list.add(a.status == 1 ? 0 : list.size(), row(a));
            }
        }
        if (onlyDefault && list.isEmpty()) {
            return AppServer.fail("请先设置默认收货地址");
        }
        return AppServer.ok("ok", list);
    }

    private static Map<String, Object> row(Db.Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("uid", a.uid);
        m.put("user_name", a.user_name);
        m.put("moblie", a.moblie);
        m.put("address_detail", a.address_detail);
        m.put("status", a.status);
        m.put("long", a.lng);
        m.put("lat", a.lat);
        return m;
    }

    /** Fills the address from the form; the error text when a field is missing. */
    private static String fill(Db.Address a, AppServer.Req req) {
        a.user_name = req.get("user_name").trim();
        a.moblie = req.get("moblie").trim();
        a.address_detail = req.get("address_detail").trim();
        a.status = req.getInt("status", 0) == 1 ? 1 : 0;
        a.lng = AccountRoutes.parseMoney(req.get("long"));
        a.lat = AccountRoutes.parseMoney(req.get("lat"));
        return a.user_name.isEmpty() ? "请输入收货人" : a.moblie.isEmpty() ? "请输入手机号"
                : a.address_detail.isEmpty() ? "请输入详细地址" : null;
    }

    /** A new default address makes the user's others not default. */
    private void keepOneDefault(Db.Address a) {
        if (a.status == 1) {
            for (Db.Address other : db.addresses) {
                if (other.uid == a.uid && other != a) {
                    other.status = 0;
                }
            }
        }
    }

    /** E31. */
    private Object add(AppServer.Req req) {
        Db.Address a = new Db.Address();
        a.uid = req.getInt("uid", -1);
        if (db.userById(a.uid) == null) {
            return AppServer.fail("请先登录");
        }
        String error = fill(a, req);
        if (error != null) {
            return AppServer.fail(error);
        }
        for (Db.Address x : db.addresses) {
            a.id = Math.max(a.id, x.id);
        }
        a.id++;
        db.addresses.add(a);
        keepOneDefault(a);
        return AppServer.ok("添加成功", null);
    }

    private Db.Address byId(int id) {
        for (Db.Address a : db.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** E32. */
    private Object update(AppServer.Req req) {
        Db.Address a = byId(req.getInt("id", -1));
        if (a == null) {
            return AppServer.fail("地址不存在");
        }
        Db.Address changed = new Db.Address();
        String error = fill(changed, req);
        if (error != null) {
            return AppServer.fail(error);
        }
        fill(a, req);
        keepOneDefault(a);
        return AppServer.ok("修改成功", null);
    }

    /** E33. */
    private Object delete(AppServer.Req req) {
        Db.Address a = byId(req.getInt("id", -1));
        if (a == null) {
            return AppServer.fail("地址不存在");
        }
        db.addresses.remove(a);
        return AppServer.ok("删除成功", null);
    }
}
