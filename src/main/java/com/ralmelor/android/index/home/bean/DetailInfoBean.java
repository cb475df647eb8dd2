/*
 * Carries the full record of one goods item for its detail screen: prices, stock, sale window,
 * rewards, seller, comments, gifts, and the spec options with their SKUs. GoodsSpecKeyList gives
 * each spec name with its values. GoodsSkuList holds one entry per combination, tied to those
 * values through its spec text. There are no setters, so no field changes after the object is
 * filled.
 */
package com.ralmelor.android.index.home.bean;

import java.util.List;

/**
 * Goods detail from getDetailInfo / getDetailTokenInfo.
 */
public class DetailInfoBean {
    private int code;
    private String msg;
    /**
     * Stays null if the response has no data object, and every detail field sits below it.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Check this for null before reading any detail field.
     */
    public Data getData() {
        return data;
    }

    /**
     * goodsImgList is a comma-separated list of picture URLs; the limit times read "yyyy-MM-dd HH:mm:ss".
     * giveBeans and giveHmbc are boxed: HomeInfoActivity calls intValue() on them. isPorW and isServiceCenter are ints,
     * they travel on as int extras to the order screen.
     */
    public static class Data {
        private String id;
        private String goodsName;
        /**
         * The single main picture, kept apart from the comma-separated list in goodsImgList.
         */
        private String goodsImg;
        private String goodsImgList;
        /**
         * Prices come as strings, so sums and comparisons need parsing first.
         */
        private String goodsPrice;
        private String marketPrice;
        private String goodsBrief;
        private String goodsDetail;
        private String unit;
        /**
         * Stock for the goods as a whole; each SKU also carries its own goodsStock.
         */
        private int goodsStocksTotal;
        private int buyNum;
        private int goodsForm;
        private int goodsType;
        /**
         * An int, not a boolean, so tests compare it with a number. limitTimeBegin and
         * limitTimeEnd go with it.
         */
        private int isLimitTime;
        private String limitTimeBegin;
        private String limitTimeEnd;
        /**
         * Being Integer, a reward missing from the response stays null rather than 0, so it must
         * be present before intValue() is called. The int fields here read 0 instead.
         */
        private Integer giveBeans;
        private Integer giveHmbc;
        /**
         * giveStartupFund and startupFund stay text, while the two cloud-warehouse amounts below
         * are the only amounts typed as double.
         */
        private String giveStartupFund;
        private String startupFund;
        /**
         * Sent as its own number next to goodsCommentList; nothing here ties it to that list's
         * size.
         */
        private int goodsCommentCount;
        private String sellerId;
        private String sellerLogo;
        private String sellerName;
        /**
         * Gift ids as one string, held apart from the goodsGiftList objects.
         */
        private String giftIds;
        private int isPorW;
        private int isServiceCenter;
        /**
         * isPresale and presaleDay are plain ints, so a missing value reads 0.
         */
        private int isPresale;
        private int presaleDay;
        private double deductCloudWarehouseFund;
        private double giveCloudWarehouseFund;
        /**
         * Each of these four lists is null, not empty, when the response leaves it out.
         */
        private List<GoodsCommentList> goodsCommentList;
        private List<GoodsGiftList> goodsGiftList;
        private List<GoodsSpecKeyList> goodsSpecKeyList;
        private List<GoodsSkuList> goodsSkuList;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsImgList() {
            return goodsImgList;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getGoodsBrief() {
            return goodsBrief;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public String getUnit() {
            return unit;
        }

        public int getGoodsStocksTotal() {
            return goodsStocksTotal;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public int getGoodsForm() {
            return goodsForm;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getIsLimitTime() {
            return isLimitTime;
        }

        public String getLimitTimeBegin() {
            return limitTimeBegin;
        }

        public String getLimitTimeEnd() {
            return limitTimeEnd;
        }

        public Integer getGiveBeans() {
            return giveBeans;
        }

        public Integer getGiveHmbc() {
            return giveHmbc;
        }

        public String getGiveStartupFund() {
            return giveStartupFund;
        }

        public String getStartupFund() {
            return startupFund;
        }

        public int getGoodsCommentCount() {
            return goodsCommentCount;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerLogo() {
            return sellerLogo;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getGiftIds() {
            return giftIds;
        }

        public int getIsPorW() {
            return isPorW;
        }

        public int getIsServiceCenter() {
            return isServiceCenter;
        }

        public int getIsPresale() {
            return isPresale;
        }

        public int getPresaleDay() {
            return presaleDay;
        }

        public double getDeductCloudWarehouseFund() {
            return deductCloudWarehouseFund;
        }

        public double getGiveCloudWarehouseFund() {
            return giveCloudWarehouseFund;
        }

        public List<GoodsCommentList> getGoodsCommentList() {
            return goodsCommentList;
        }

        public List<GoodsGiftList> getGoodsGiftList() {
            return goodsGiftList;
        }

        public List<GoodsSpecKeyList> getGoodsSpecKeyList() {
            return goodsSpecKeyList;
        }

        public List<GoodsSkuList> getGoodsSkuList() {
            return goodsSkuList;
        }

        /**
         * One buyer comment; CommentActivity lists the same shape.
         */
        public static class GoodsCommentList {
            private String goodsId;
            private String nickName;
            private String avatar;
            private String content;
            private String createTime;

            public String getGoodsId() {
                return goodsId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * A gift that may be picked with the goods; its id is sent as giftId.
         */
        public static class GoodsGiftList {
            private String id;
            private String goodsName;
            private String goodsImg;

            public String getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }
        }

        /**
         * One spec dimension (e.g. colour) and its options.
         */
        public static class GoodsSpecKeyList {
            /**
             * Name of the dimension; its options follow in goodsSpecList.
             */
            private String specKey;
            /**
             * The values offered under specKey; each value carries the key again.
             */
            private List<GoodsSpecList> goodsSpecList;

            public String getSpecKey() {
                return specKey;
            }

            public List<GoodsSpecList> getGoodsSpecList() {
                return goodsSpecList;
            }

            public static class GoodsSpecList {
                /**
                 * Repeats the parent's key, so a value can be read on its own together with its
                 * key.
                 */
                private String specKey;
                private String specValue;

                public String getSpecKey() {
                    return specKey;
                }

                public String getSpecValue() {
                    return specValue;
                }
            }
        }

        /**
         * spec is JSON text such as {"colour":"red"}; the detail screen matches the chosen options against it.
         */
        public static class GoodsSkuList {
            private String id;
            /**
             * Matched against the specKey and specValue pairs from goodsSpecKeyList, which is what
             * links this SKU to one set of chosen options.
             */
            private String spec;
            /**
             * Stock of this one combination, unlike goodsStocksTotal, which is for the whole
             * goods.
             */
            private int goodsStock;
            private String img;
            /**
             * This SKU's own price as text, held apart from the goods-level goodsPrice.
             */
            private String goodsPrice;

            public String getId() {
                return id;
            }

            public String getSpec() {
                return spec;
            }

            public int getGoodsStock() {
                return goodsStock;
            }

            public String getImg() {
                return img;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }
        }
    }
}
