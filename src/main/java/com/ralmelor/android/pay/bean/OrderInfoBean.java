/*
 * Holds one reply of the order list request: a code and message wrapping a Data page, whose
 * records each carry an order's fields and its goods lines. The order tabs append Records to their
 * list and read them to draw rows and build action requests. After a confirmed action they change
 * orderStatus, startupStatus or isActivate in place.
 */
package com.ralmelor.android.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders. A record travels to the comment screen inside a Bundle, so it and
 * everything it holds are Serializable. orderStatus: -3 refunded, -2 after-sales, -1 cancelled,
 * 0 unpaid, 1 paid, 2 shipped, 3 finished, 4 commented.
 */
public class OrderInfoBean {

    /**
     * Boxed, so it stays null when never set, where an int field would read 0.
     */
    private Integer code;
    private Data data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * total is handed by the order tabs, with the page number and page size 6, to
     * stopLoadMoreRefresh.
     */
    public static class Data {

        /**
         * The tabs call size() on this list whenever data is present, so a reply must carry a
         * list, even an empty one.
         */
        private List<Records> records;
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        /**
         * The row setters only change the local copy after a successful action; the server keeps
         * its own state.
         */
        public static class Records implements Serializable {

            private String id;
            private String orderNo;
            private String sellerId;
            private String sellerName;
            private String orderPrice;
            /**
             * The tabs set it after confirmed actions: -1 on cancel, 3 on receipt, 2 on shipping
             * and 1 on recycling.
             */
            private int orderStatus;
            private int payType;
            private Integer orderType;
            private int orderForm;
            /**
             * Set to 2, together with orderStatus 1, after a confirmed recycle.
             */
            private int startupStatus;
            /**
             * Set to 1 after a confirmed activation. orderStatus is left as it was.
             */
            private int isActivate;
            private int logisticsType;
            private int supplyType;
            /**
             * Sent as text with the shipping and recycle requests.
             */
            private int goodsNum;
            /**
             * Shipping and recycling read element 0, so those two actions need at least one goods
             * line.
             */
            private List<OrderDetailList> orderDetailList;

            public String getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSellerId() {
                return sellerId;
            }

            public String getSellerName() {
                return sellerName;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getPayType() {
                return payType;
            }

            public Integer getOrderType() {
                return orderType;
            }

            public int getOrderForm() {
                return orderForm;
            }

            public int getStartupStatus() {
                return startupStatus;
            }

            public void setStartupStatus(int startupStatus) {
                this.startupStatus = startupStatus;
            }

            public int getIsActivate() {
                return isActivate;
            }

            public void setIsActivate(int isActivate) {
                this.isActivate = isActivate;
            }

            public int getLogisticsType() {
                return logisticsType;
            }

            public int getSupplyType() {
                return supplyType;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public List<OrderDetailList> getOrderDetailList() {
                return orderDetailList;
            }

            /**
             * Wraps a single OrderDetail. Each list element holds one goods line.
             */
            public static class OrderDetailList implements Serializable {

                private OrderDetail orderDetail;

                public OrderDetail getOrderDetail() {
                    return orderDetail;
                }

                /**
                 * One goods line of the order; id is the goods id the detail screens open.
                 */
                public static class OrderDetail implements Serializable {

                    private String id;
                    private String goodsName;
                    private String goodsSpec;
                    private String goodsImg;
                    private int goodsType;
                    /**
                     * Prices stay as the text the reply carries and are not parsed to numbers
                     * here.
                     */
                    private String goodsPrice;
                    private String goodsPriceTotal;
                    private int goodsNum;

                    public String getId() {
                        return id;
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

                    public int getGoodsType() {
                        return goodsType;
                    }

                    public String getGoodsPrice() {
                        return goodsPrice;
                    }

                    public String getGoodsPriceTotal() {
                        return goodsPriceTotal;
                    }

                    public int getGoodsNum() {
                        return goodsNum;
                    }
                }
            }
        }
    }
}
