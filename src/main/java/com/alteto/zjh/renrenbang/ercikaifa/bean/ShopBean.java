/*
 * Lists categories as DataBean rows, each with an int id and a name, behind plain getters and
 * setters.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of check/fen: the specialty-shop categories.
 */
public class ShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category: its id and its name (fen).
     */
    public static class DataBean {

        /**
         * An int, so a missing id reads as 0.
         */
        private int id;
        private String fen;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }
    }
}
