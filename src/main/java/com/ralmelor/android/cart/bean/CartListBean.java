/*
 * Holds the cart list reply: code, message, success flag and the list of cart lines. CartPresenter
 * switches on code and passes the whole bean to the fragment only for 200. The fragment reads data
 * alone and treats null as an empty cart.
 */
package com.ralmelor.android.cart.bean;

import java.util.List;

/**
 * The signed-in user's cart as getCartList returns it: one Data entry per cart line.
 */
public class CartListBean {

    private Integer code;
    /**
     * Null when the reply has no data; CartFragment.getCartList then shows the empty message.
     */
    private List<Data> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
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

    /**
     * One cart line. cartId is what the quantity change and the confirm screen's cart mode send;
     * goodsPrice is the unit price as text.
     */
    public static class Data {

        /**
         * Key of the selection set in CartFragment and CartAdapter, the cartId sent in quantity
         * updates, and the id list handed to the confirm screen.
         */
        private String cartId;
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        private String goodsSpec;
        /**
         * Kept as text and passed on as a string to MoneyUtils in the total and to
         * formatZeroNumber in the row.
         */
        private String goodsPrice;
        /**
         * A primitive, so it stays 0 when never set; the minus button sends nothing unless it is
         * above 1.
         */
        private int goodsNum;

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
