// Replacement of the app's server (test code): the profile change and the wallet top-up (server-api.md E7, E9).
package stubserver;

import java.math.BigDecimal;

final class ProfileRoutes {

    private final AppServer server;
    private final Db db;

    ProfileRoutes(AppServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.route("POST", "user/detail", this::change);
        server.route("user/moneyadd", this::moneyAdd);
    }

    /** E7: sets each profile field sent (a null value is left out by the app, so that field stays). */
    private Object change(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("id", -1));
        if (u == null) {
            return AppServer.fail("用户不存在");
        }
        if (req.params.containsKey("nick_name") && req.get("nick_name").trim().isEmpty()) {
            return AppServer.fail("请输入昵称");
        }
        u.nick_name = req.params.getOrDefault("nick_name", u.nick_name).trim();
        u.signature = req.params.getOrDefault("signature", u.signature);
        u.sex = req.params.getOrDefault("sex", u.sex);
        u.single = req.params.getOrDefault("single", u.single);
        u.blood = req.params.getOrDefault("blood", u.blood);
        u.birth = req.params.getOrDefault("birth", u.birth);
        u.height = req.params.getOrDefault("height", u.height);
        u.hometown = req.params.getOrDefault("hometown", u.hometown);
        u.job = req.params.getOrDefault("job", u.job);
        u.avatar = req.params.getOrDefault("avatar", u.avatar);
        return AppServer.ok("修改成功", null);
    }

    /** E9: adds a positive amount (at most 2 decimals) to uid's balance. */
    private Object moneyAdd(AppServer.Req req) {
        Db.User u = db.userById(req.getInt("uid", -1));
        if (u == null) {
            return AppServer.fail("请先登录");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("number").trim());
        } catch (NumberFormatException e) {
            return AppServer.fail("请输入正确的金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return AppServer.fail("请输入正确的金额");
        }
        u.money = new BigDecimal(u.money).add(amount).setScale(2).toPlainString();
        return AppServer.ok("充值成功", "充值成功，余额" + u.money + "元");
    }
}
