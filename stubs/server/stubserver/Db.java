// Replacement of the app's server (test code): the in-memory state, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** All rows the server holds. Field names are the JSON keys of seed.json. */
final class Db {

    static final class User {
        int id;
        String mobile;
        String password;
        String nick_name;
        String avatar;
        String sex = "1";
        String signature = "";
        String single = "";
        String blood = "";
        String birth = "";
        String height = "";
        String hometown = "";
        String job = "";
        @SerializedName("long") double lng;
        double lat;
        String money = "0.00";
        /** "-1" no store, "1" store approved, "2" application wrong. */
        String is_certification = "-1";
        /** When the app last reported the user's position (user/updatePosition), "" if never. */
        String position_time = "";
    }

    static final class HelpType {
        int id;
        String c_name;
        String pic;
    }

    /** A help request ("need"). status: 1 waiting, 2 taken, 3 done, 4 cancelled, 5 cancel asked, 6 returned. */
    static final class Need {
        int id;
        int uid;
        int types;
        String title;
        String content;
        @SerializedName("long") double lng;
        double lat;
        String address;
        String area;
        String pay;
        String mobile;
        int status = 1;
        String create_time;
        int hahaid;
        String order_num = "";
        String finish_time = "";
    }

    /**
     * A people-order: a user (uid) took a need (ph_id). po_status: 0 taking, 1 done, 2 cancel asked,
     * 3 cancelled. user_name and use_tel are the publisher's, as the app sends them.
     */
    static final class PeopleOrder {
        String ph_order_num;
        int uid;
        int ph_id;
        String address;
        @SerializedName("long") double lng;
        double lat;
        String user_name;
        String use_tel;
        String price;
        int po_status;
        String create_time;
    }

    /** A payment asked of WeChat or Alipay: type 5 people-order, 6 specialty order; never paid here. */
    static final class Payment {
        String trade_no;
        String type;
        String num;
        String total;
        boolean paid;
    }

    static final class Banner {
        int id;
        int types;
        String pic;
    }

    static final class CheckCategory {
        int id;
        String fen;
    }

    /** A specialty shop. state: 1 under review, 2 approved, 3 rejected. */
    static final class Check {
        int check_id;
        int user_id;
        String check_name;
        int check_state;
        String check_path;
        String check_yingye_path;
        String check_phone;
        String check_username;
        String check_wei = "";
        String check_shenfenz = "";
        String check_ssq;
        String check_address;
        String check_jianjie;
        String check_zhi = "";
        String check_money = "0.00";
        String check_yu_money = "0.00";
        long createtime;
        long updatetime;
        int shen_state;
        int state;
    }

    /** A specialty supply/demand post. types: 1 sale, 2 sell. */
    static final class SoilNeed {
        int id;
        int uid;
        String title;
        int types;
        String content;
        String address;
        String mobile;
        String create_time;
        @SerializedName("long") double lng;
        double lat;
        int status = 1;
        String pay = "0.01";
        boolean deleted;
    }

    static final class GoodsType {
        int id;
        String c_name;
    }

    /**
     * Goods put on sale. ss_id: the store, known by its owner's user id (a user has one store, and
     * the app knows it only by the user id). status 1 on sale. pic: a JSON-array string [{"id","src"}].
     */
    static final class Goods {
        int id;
        int ss_id;
        int sc_id;
        String title;
        String desc;
        String original;
        String present;
        String num;
        String size;
        String weight;
        int status = 1;
        String pic;
    }

    /** A goods order of a buyer (uid). status: 1 to pay, 2 to ship, 3 to receive, 4 done, 5 refunding, 6 cancelled. */
    static final class GoodsOrder {
        String ordernum;
        int uid;
        int status = 1;
        String user_name;
        String user_mobile;
        String user_address;
        String total;
        String create_time;
        List<OrderGood> good = new ArrayList<>();
    }

    /** A goods line of an order, as it was when ordered; pic is a relative picture path. */
    static final class OrderGood {
        String title;
        String desc;
        String present;
        String num;
        String pic;
    }

    /** An order to contact the poster of a specialty post (t_need_id) by uid; paid only from the wallet. */
    static final class SoilOrder {
        String order_num;
        int uid;
        int t_need_id;
        String amount;
        String create_time;
        boolean paid;
        String pay_type = "";
    }

    /** A certified store of the main module (shop/applyshop): autor is its picture, shop_license the licence's. */
    static final class Store {
        int id;
        int uid;
        String autor;
        String real_name;
        String wx = "";
        String zfb = "";
        String shop_name;
        String tel_phone;
        String id_num;
        String industry_type;
        @SerializedName("long") double lng;
        double lat;
        String shop_address;
        String shop_license;
        int type = 1;
        int star;
    }

    /** A shipping address of uid; status 1 is the user's default. */
    static final class Address {
        int id;
        int uid;
        String user_name;
        String moblie;
        String address_detail;
        int status;
        @SerializedName("long") double lng;
        double lat;
    }

    /** A line of uid's cart (main module): g_num of the goods t_gid. */
    static final class CartLine {
        int id;
        int uid;
        int t_gid;
        int g_num;
    }

    /** A mall (specialty shop) address of user_id; is_state 1 is the user's default. */
    static final class MallAddress {
        int address_id;
        int user_id;
        String address_name;
        String address_phone;
        String address_ssq;
        String address_address;
        int is_state;
    }

    /** A mall order of user_id in shop check_id. zhifu_state: 0 to pay, 1 to ship, 2 to receive, 3 done, 4 after-sale. */
    static final class MallOrder {
        int order_id;
        String order_sn;
        String order_on = "";
        int user_id;
        int check_id;
        int zhifu_state;
        String money;
        int num;
        int address_id;
        String user_name;
        String user_phone;
        String user_address;
        String transfer_com = "";
        String createtime;
        List<MallOrderLine> fu = new ArrayList<>();
        String tui_text;
        String tui_order;
        String tui_image;
    }

    /** A goods line of a mall order, as the order request sent it; goods_money is the unit price. */
    static final class MallOrderLine {
        int goods_id;
        int guige_id;
        int goods_num;
        String goods_money;
    }

    /** A goods category of the specialty shop check_id (mall, goods/checkFen). */
    static final class MallCategory {
        int id;
        int check_id;
        String fen_name;
    }

    /**
     * A goods of the specialty shop check_id in category fen_id. Pictures are relative paths:
     * goods_path the main one, goods_path1 the gallery, goods_path2 the detail picture.
     * xia_state 0 on sale, 1 off the shelf. xiaoliang: how many were sold.
     */
    static final class MallGoods {
        int goods_id;
        int check_id;
        int fen_id;
        String goods_name;
        String goods_jianjie;
        String goods_path;
        List<String> goods_path1 = new ArrayList<>();
        String goods_path2;
        int xiaoliang;
        int xia_state;
    }

    /** A spec ("guige") of a mall goods: its label and price (numeric text). */
    static final class MallSpec {
        int id;
        int goods_id;
        String goods_guige;
        String goods_money;
    }

    /** A review of a mall goods by user_id; createtime in unix seconds. */
    static final class MallReview {
        int id;
        int goods_id;
        int user_id;
        String ping_text;
        int createtime;
        String ping_state;
    }

    /** A banner picture of the specialty shop check_id (relative path). */
    static final class MallBanner {
        int id;
        int check_id;
        String path;
    }

    /** A line of user_id's mall cart in the shop check_id: goods_num of the spec guige_id of goods_id. */
    static final class MallCartLine {
        int id;
        int user_id;
        int check_id;
        int goods_id;
        int guige_id;
        int goods_num;
    }

    /** An income row of a specialty shop: what a received order brought in. */
    static final class ShouYi {
        int check_id;
        String order_sn;
        String money;
        String createtime;
    }

    /** A withdrawal of a specialty shop. state: 0 pending, 1 approved, 2 rejected. */
    static final class TiXian {
        int check_id;
        String ti_money;
        int state;
        String createtime;
    }

    /** A courier: the key mall orders name it by (transfer_com), its code and its name. */
    static final class MallCourier {
        String key;
        String com;
        String name;
    }

    /** A tracking event of the mall shipment order_on (tracking number), oldest first. */
    static final class MallTrackEvent {
        String order_on;
        String context;
        String time;
    }

    /** A social post ("dynamic"); nothing in the app creates one, so they are seeded. */
    static final class Dynamic {
        int id;
        int uid;
        String content;
        @SerializedName("long") double lng;
        double lat;
        String create_time;
    }

    List<User> users = new ArrayList<>();
    List<HelpType> help_types = new ArrayList<>();
    List<Need> needs = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<CheckCategory> check_categories = new ArrayList<>();
    List<Check> checks = new ArrayList<>();
    List<SoilNeed> soil_needs = new ArrayList<>();
    List<PeopleOrder> people_orders = new ArrayList<>();
    List<Payment> payments = new ArrayList<>();
    List<GoodsType> goods_types = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<GoodsOrder> goods_orders = new ArrayList<>();
    List<SoilOrder> soil_orders = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<CartLine> cart_lines = new ArrayList<>();
    List<MallAddress> mall_addresses = new ArrayList<>();
    List<MallOrder> mall_orders = new ArrayList<>();
    List<MallCategory> mall_categories = new ArrayList<>();
    List<MallGoods> mall_goods = new ArrayList<>();
    List<MallSpec> mall_specs = new ArrayList<>();
    List<MallReview> mall_reviews = new ArrayList<>();
    List<MallBanner> mall_banners = new ArrayList<>();
    List<MallCartLine> mall_cart_lines = new ArrayList<>();
    List<ShouYi> shou_yi = new ArrayList<>();
    List<TiXian> ti_xian = new ArrayList<>();
    List<MallCourier> mall_couriers = new ArrayList<>();
    List<MallTrackEvent> mall_track_events = new ArrayList<>();
    List<Dynamic> dynamics = new ArrayList<>();

    static Db load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Db.class);
        }
    }

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Need need(int id) {
        for (Need n : needs) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    PeopleOrder peopleOrder(String num) {
        for (PeopleOrder o : people_orders) {
            if (o.ph_order_num.equals(num)) {
                return o;
            }
        }
        return null;
    }

    HelpType helpType(int id) {
        for (HelpType t : help_types) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    Check checkOfUser(int userId) {
        for (Check c : checks) {
            if (c.user_id == userId) {
                return c;
            }
        }
        return null;
    }

    /** 0 not applied, 1 under review, 2 approved, 3 rejected: the state of the user's specialty shop. */
    int tutecanState(int userId) {
        Check c = checkOfUser(userId);
        return c == null ? 0 : c.state;
    }
}
