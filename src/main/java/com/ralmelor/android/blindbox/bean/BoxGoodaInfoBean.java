/*
 * Holds one prize reply: the code, msg and success envelope plus a Data of five strings, each
 * stored and returned without parsing.
 */
package com.ralmelor.android.blindbox.bean;

/**
 * One prize's detail: comma-separated image URLs, price, name and the HTML detail.
 */
public class BoxGoodaInfoBean {

    private Integer code;
    private String msg;
    private Boolean success;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String id;
        private String goodsName;
        /**
         * Price as text, so parse it before any arithmetic.
         */
        private String goodsPrice;
        /**
         * One string holding every image URL. Splitting on commas gives the list: "a.png,b.png"
         * yields two entries, and String.split drops the empty entry a trailing comma would leave.
         */
        private String goodsImgs;
        /**
         * HTML markup kept as text; nothing here strips or escapes tags, so rendering it is up to
         * the caller.
         */
        private String goodsDetail;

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

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public void setGoodsImgs(String goodsImgs) {
            this.goodsImgs = goodsImgs;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
        }
    }
}
