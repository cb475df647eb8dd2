/*
 * Holds the reply of the box-detail request that BlindBoxInfoActivity.getBoxInfo reads: code, msg
 * and success for the call, and the box itself in data. Data carries the name, cover, one-draw
 * price and rule text that fill the page, plus blindBoxGoods, the prizes listed in the grid.
 * Prices and the probability are kept as strings, so callers do any arithmetic themselves, as the
 * activity does with MoneyUtils to get the five-draw price.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * One blind box with its prizes. stock and stockTotal give each prize's remaining share;
 * probability is the winning rate in percent.
 */
public class BlindBoxInfoBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Null when the reply has no box; getBoxInfo then only ends the refresh and leaves the page as
     * it was.
     */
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
        private String blindBoxName;
        private String blindBoxCover;
        /**
         * Price of one draw as a decimal string; the five-draw price is derived from it and is not
         * sent.
         */
        private String onePrice;
        /**
         * Rule text, shown as it is in the rules section.
         */
        private String blindBoxRule;
        /**
         * May be null; getBoxInfo then shows an empty prize grid.
         */
        private List<BlindBoxGoods> blindBoxGoods;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBlindBoxName() {
            return blindBoxName;
        }

        public void setBlindBoxName(String blindBoxName) {
            this.blindBoxName = blindBoxName;
        }

        public String getBlindBoxCover() {
            return blindBoxCover;
        }

        public void setBlindBoxCover(String blindBoxCover) {
            this.blindBoxCover = blindBoxCover;
        }

        public String getOnePrice() {
            return onePrice;
        }

        public void setOnePrice(String onePrice) {
            this.onePrice = onePrice;
        }

        public String getBlindBoxRule() {
            return blindBoxRule;
        }

        public void setBlindBoxRule(String blindBoxRule) {
            this.blindBoxRule = blindBoxRule;
        }

        public List<BlindBoxGoods> getBlindBoxGoods() {
            return blindBoxGoods;
        }

        public void setBlindBoxGoods(List<BlindBoxGoods> blindBoxGoods) {
            this.blindBoxGoods = blindBoxGoods;
        }

        /**
         * One prize that can be drawn from the box, with the fields the prize grid needs.
         */
        public static class BlindBoxGoods {

            private String id;
            private String goodsName;
            private String goodsPrice;
            private String goodsCover;
            private String probability;
            /**
             * Plain ints, so a missing value reads as 0 in both stock and stockTotal.
             */
            private int stock;
            private int stockTotal;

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

            public String getProbability() {
                return probability;
            }

            public void setProbability(String probability) {
                this.probability = probability;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getStockTotal() {
                return stockTotal;
            }

            public void setStockTotal(int stockTotal) {
                this.stockTotal = stockTotal;
            }
        }
    }
}
