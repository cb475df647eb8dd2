/*
 * Holds the reply of the blind-box order list: code, msg and success for the call, and in data a
 * page of order records with a total. Each record is one order with its number, pay type, price,
 * status, shipping flag and recovery amount, and the prizes it drew are nested under
 * blindBoxOrderDetail.orderDetailList. Reaching a prize takes three steps, records, then
 * blindBoxOrderDetail, then orderDetailList, and any step can be null when the reply leaves it
 * out.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * One page of the user's blind-box orders. isSend is boxed because the adapters call intValue on
 * it; an order's id opens its detail and each prize's id opens the prize detail.
 */
public class BlindBoxOrderBean {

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

        /**
         * Orders of this page; total is a plain int and reads 0 when absent.
         */
        private List<Records> records;
        private int total;

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class Records {

            private String id;
            /**
             * Order number as a string, kept apart from id.
             */
            private String orderNo;
            /**
             * Pay type as a plain int code; 0 when the reply omits it.
             */
            private int payType;
            private String orderPrice;
            /**
             * Status code as a plain int, 0 when the reply omits it; its values come from the
             * server.
             */
            private int orderStatus;
            /**
             * Null when the reply leaves it out, unlike the int fields beside it, which read 0.
             */
            private Integer isSend;
            /**
             * A money amount kept as a string, like orderPrice, so parsing does no rounding.
             */
            private String recoveryMoney;
            /**
             * The prizes drawn by this order; null if the reply has none.
             */
            private BlindBoxOrderDetail blindBoxOrderDetail;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public Integer getIsSend() {
                return isSend;
            }

            public void setIsSend(Integer isSend) {
                this.isSend = isSend;
            }

            public String getRecoveryMoney() {
                return recoveryMoney;
            }

            public void setRecoveryMoney(String recoveryMoney) {
                this.recoveryMoney = recoveryMoney;
            }

            public BlindBoxOrderDetail getBlindBoxOrderDetail() {
                return blindBoxOrderDetail;
            }

            public void setBlindBoxOrderDetail(BlindBoxOrderDetail blindBoxOrderDetail) {
                this.blindBoxOrderDetail = blindBoxOrderDetail;
            }

            /**
             * A wrapper with a single list, matching the nesting of the reply.
             */
            public static class BlindBoxOrderDetail {

                private List<OrderDetailList> orderDetailList;

                public List<OrderDetailList> getOrderDetailList() {
                    return orderDetailList;
                }

                public void setOrderDetailList(List<OrderDetailList> orderDetailList) {
                    this.orderDetailList = orderDetailList;
                }

                public static class OrderDetailList {

                    private String id;
                    private String goodsName;
                    private String goodsCover;
                    /**
                     * Price kept as a string, as elsewhere in these replies.
                     */
                    private String goodsPrice;
                    /**
                     * Count of this prize in the order, as a plain int; 0 when absent.
                     */
                    private int goodsNum;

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

                    public String getGoodsCover() {
                        return goodsCover;
                    }

                    public void setGoodsCover(String goodsCover) {
                        this.goodsCover = goodsCover;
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
        }
    }
}
