/*
 * Holds the reply that getBlindBoxOGSD reads after a paid draw: code, msg and success for the
 * call, and in data one entry per prize drawn, each with an id, a name, a price and a cover image.
 * BlindBoxInfoActivity copies data into its result popup, which shows three prizes per row; a null
 * list gives an empty popup.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * The prizes drawn by one paid blind-box order.
 */
public class BlindBoxOGSDBean {

    private Integer code;
    private String msg;
    private Boolean success;
    private List<Data> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String id;
        private String goodsName;
        /**
         * Price kept as a string, like the other prices in these replies.
         */
        private String goodsPrice;
        private String goodsCover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }
    }
}
