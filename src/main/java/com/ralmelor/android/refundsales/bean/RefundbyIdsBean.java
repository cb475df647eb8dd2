/*
 * Holds the reply for the chosen goods lines: code and msg, plus one Data with payPriceTotal and
 * the list of lines. Each line wraps an OrderDetail and its optional gift. The outer class is not
 * Serializable; only Data and the classes it holds can be written into an Intent.
 */
package com.ralmelor.android.refundsales.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The chosen goods lines of an order with the amount that would be refunded for them. data travels
 * to the reason screen as an Intent extra, so it and its nested classes are Serializable.
 */
public class RefundbyIdsBean {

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

    /**
     * Every object reachable from Data must be Serializable, or writing the extra fails with
     * NotSerializableException; a new nested field type needs the marker too.
     */
    public static class Data implements Serializable {

        private String payPriceTotal;
        /**
         * The list object behind this field must itself be Serializable for the extra to be
         * written.
         */
        private List<OrderDetailVOList> orderDetailVOList;

        public String getPayPriceTotal() {
            return payPriceTotal;
        }

        public List<OrderDetailVOList> getOrderDetailVOList() {
            return orderDetailVOList;
        }

        public static class OrderDetailVOList implements Serializable {

            /**
             * One more level of nesting: the goods fields are in orderDetail, not on the list
             * entry.
             */
            private OrderDetail orderDetail;

            public OrderDetail getOrderDetail() {
                return orderDetail;
            }

            /**
             * goodsGift is null when the goods come without a gift.
             */
            public static class OrderDetail implements Serializable {

                private String goodsId;
                private String goodsName;
                private String goodsSpec;
                private String goodsImg;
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
                 * Needed whenever a gift is present; a null goodsGift is written as null whatever
                 * its type.
                 */
                public static class GoodsGift implements Serializable {

                    private String giftName;

                    public String getGiftName() {
                        return giftName;
                    }
                }
            }
        }
    }
}
