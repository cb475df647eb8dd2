/*
 * Holds the after-sales detail reply: code and msg around a single Data record. Data nests the
 * request's goods as OrderDetailList entries, and each entry wraps one OrderDetail with its price,
 * quantity and optional gift. The classes have only getters, so every value comes from parsing the
 * reply.
 */
package com.ralmelor.android.refundsales.bean;

import java.util.List;

/**
 * One after-sales request. refundType "0" is a refund only, "1" a return with refund. refundStatus:
 * 0 waiting for review, 1 approved (a return then waits for the buyer's shipment), 2 return
 * shipped, 3 refunded, -1 rejected, -2 cancelled by the buyer. imgs is a comma-joined list of
 * picture links, "" when none were uploaded.
 */
public class RefundInfoBean {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String orderNo;
        private String refundType;
        /**
         * Unlike refundType, this is an int, so the status codes are compared as numbers,
         * including the negative ones.
         */
        private int refundStatus;
        /**
         * Kept as the text the reply gives; nothing here computes with it.
         */
        private String amount;
        private String refundTag;
        private String userRemark;
        private String mobile;
        /**
         * Splitting on commas gives the links, but "".split(",") gives one empty element, not
         * none, so check for "" before splitting.
         */
        private String imgs;
        private String createTime;
        /**
         * One entry per goods line in the request.
         */
        private List<OrderDetailList> orderDetailList;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRefundType() {
            return refundType;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getAmount() {
            return amount;
        }

        public String getRefundTag() {
            return refundTag;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImgs() {
            return imgs;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<OrderDetailList> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * A wrapper per line; the goods fields sit one level deeper, in orderDetail.
         */
        public static class OrderDetailList {

            private OrderDetail orderDetail;

            public OrderDetail getOrderDetail() {
                return orderDetail;
            }

            /**
             * goodsGift is null when the goods come without a gift.
             */
            public static class OrderDetail {

                private String goodsId;
                private String goodsName;
                private String goodsSpec;
                private String goodsImg;
                /**
                 * Text, like amount.
                 */
                private String goodsPrice;
                private int goodsForm;
                private int goodsNum;
                private GoodsGift goodsGift;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsForm() {
                    return goodsForm;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public GoodsGift getGoodsGift() {
                    return goodsGift;
                }

                /**
                 * Only the gift's name is read.
                 */
                public static class GoodsGift {

                    private String giftName;

                    public String getGiftName() {
                        return giftName;
                    }
                }
            }
        }
    }
}
