package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * A store's goods by category. GoodsList is declared here and Data extends this class, so
 * StoreClassifyBean.GoodsList and StoreClassifyBean.Data.GoodsList name the same type (both names are used).
 */
public class StoreClassifyBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data extends StoreClassifyBean {
        private String categoryName;
        private List<GoodsList> goodsList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<GoodsList> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * isSpec 1 means the goods has specs to choose; buyNum is the quantity in the store cart.
     */
    public static class GoodsList {
        private String id;
        private String categoryId;
        private String goodsName;
        private String goodsBrief;
        private String goodsPrice;
        private String marketPrice;
        private int isSpec;
        private String goodsImg;
        private int buyNum;

        public String getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsBrief() {
            return goodsBrief;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public int getIsSpec() {
            return isSpec;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }
    }
}
