package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * One line of an order being placed. A list of these is sent with Gson as the "goods"
 * parameter of Order/orderAdd, so the field names are the JSON keys.
 */
public class TijiaoBean {

    private String goods_id;
    private String goods_num;
    private String guige_id;

    /**
     * Takes the goods id, the quantity and the spec id, all as text.
     */
    public TijiaoBean(String goods_id, String goods_num, String guige_id) {
        this.goods_id = goods_id;
        this.goods_num = goods_num;
        this.guige_id = guige_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGuige_id() {
        return guige_id;
    }

    public void setGuige_id(String guige_id) {
        this.guige_id = guige_id;
    }
}
