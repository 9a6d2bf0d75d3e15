/*
 * Holds the server address and the relative paths of its endpoints; callers pass a path as the url
 * argument of an OkHttpNutils request, and Retrofit resolves it against LOGIN_URL. For example
 * check/getBanner becomes the base address followed by check/getBanner, since the base ends in
 * index/ and relative paths are appended after its last slash.
 */
package com.alteto.zjh.renrenbang.ercikaifa.utils;

public class Api {
    /**
     * Read once as the Retrofit base URL when the OkHttpNutils singleton is built, so reassigning
     * it later does not redirect requests; it must keep its trailing slash, which Retrofit
     * requires.
     */
    public static  String LOGIN_URL = "http://203.0.113.10/index.php/index/";

    /**
     * The fields are static but not final, so any code can replace a path before the call that
     * uses it.
     */
    public static String banner="check/getBanner";//轮播

    public static String zhifu="order/pay";//支付

    public static String kuaidi="Order/kuaidi";//快递

    public static  String grddcx="Order/order";//个人订单查询

    public static  String scdd="Order/orderAdd";//生成订单

    public static String spxx="check/getCheck";//商品信息

    public static String ttcrz="UserCheck/checkAdd";

    public static String gwcjian="Order/gouDelOne";//购物车减

    public static String spxq="goods/getGoodsOne";//商品详情

    public static String sppj="goods/goodsPing";//商品评价

    public static  String wuliu="Order/wuliu";//物流

    public static String shdz="address/getAddress";//获取收货地址

    public static String tijilu="UserCheck/tiJilu";//提现记录

    public static String tixian="UserCheck/ti";//提现

    public static  String scsp="goods/goods";

    public static String jrguc="Order/addGou";//加入购物车

    public static String scshdz="address/delAddress";//删除地址

    public static String ddxq="order/getOrderOne";//订单详情

    public static String mrshdz="address/sMoAddress";//默认地址

    public static String ddpj="order/OrderEvaluate";//订单评价

    public static  String spsrxx="UserCheck/checkOrderShou";

    public static String gwcjia="Order/gouAddOne";//购物车加一

    public static String xgdz="address/up_address";//修改地址

    public static  String qxdd="order/quOrder";//取消订单

    public static String spfl="check/fen";//商品分类

    public static String gwccx="Order/getGou";//购物车查询

    public static  String fllb="goods/checkFen";//分类列表

    public static String ddsqth="order/OrderTui";//订单申请退货

    public static  String sssp="goods/goodsSou";//商品搜索

    public static String zhifubao="Talipay/index";//支付宝

    public static  String grxx="user/detail";//个人信息

    public static String txmx="UserCheck/checkTi";//提现明细

    public static  String ddsh="order/OrderShou";//订单收货

    public static String tjshdz="address/addAddress";//添加收货地址

    public static String scgwc="Order/delGou";//删除购物车

    public static String xgshdz="order/order_check";

    public static String fujin="check/fjCheck";//附近商品


}
