/*
 * Holds one order-detail reply: a status code and message wrapping a Data object with the order's
 * amounts, status numbers, times, shipping fields, delivery address and a list of goods lines.
 * Each goods line carries its own goods detail and an optional gift. All fields are private, with
 * getters only and no setters or constructors, so values can only be filled reflectively, as
 * deserialization does. Code that holds a bean can read it but not change it. Amounts are kept as
 * Strings, and counts and status values as ints.
 */
package com.ralmelor.android.orderinfo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One order's detail. The whole bean is passed between the supply screens inside a Bundle, so it and
 * every nested class are Serializable. Times and the shipping fields arrive as "" when not set.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Boxed, unlike the int fields below, so a reply without a code reads as null rather than 0.
     */
    private Integer code;
    /**
     * Stays null when the reply carries no data object.
     */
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
     * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from
     * each class's shape. Adding or renaming a field changes it, and a bean serialized with the
     * old shape no longer reads back.
     */
    public static class Data implements Serializable {

        private String orderNo;
        private String sellerName;
        private String sellerRemark;
        /**
         * These status and type ints default to 0 when the reply lacks them, so a 0 cannot be told
         * apart from a missing value. This bean attaches no meaning to the numbers.
         */
        private int orderStatus;
        private int payStatus;
        private int payType;
        private int orderType;
        private int orderForm;
        private int startupStatus;
        private int logisticsType;
        private int supplyType;
        private int supplyNum;
        private int goodsNum;
        private String supplyWarehouse;
        private String handleDateTime;
        private String handleDateTimeStr;
        /**
         * The amounts from here to logisticsFee are text, not numbers; arithmetic on such text
         * goes through MoneyUtils, as the adapter's line total does.
         */
        private String goodsPrice;
        private String orderPrice;
        private String couponMoney;
        private String startupFund;
        private String logisticsFee;
        private int giveHmbc;
        private int giveBeans;
        /**
         * Unlike the String amounts, these two are doubles and carry binary rounding; for example,
         * 0.1 is not held exactly.
         */
        private double giveCloudWarehouseFund;
        private double deductCloudWarehouseFund;
        /**
         * Times are kept as the text received; nothing here parses them.
         */
        private String createTime;
        private String payTime;
        private String sendTime;
        private String consignmentTime;
        private String finishTime;
        private String shippingName;
        private String shippingNo;
        /**
         * Address split into separate strings for consignee, mobile, province, city, district and
         * street address.
         */
        private OrderUserAddr orderUserAddr;
        /**
         * OrderInfoAdapter binds one row per element, in list order, and skips any element whose
         * orderDetail is null.
         */
        private List<OrderDetailList> orderDetailList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerRemark() {
            return sellerRemark;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayType() {
            return payType;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderForm() {
            return orderForm;
        }

        public int getStartupStatus() {
            return startupStatus;
        }

        public int getLogisticsType() {
            return logisticsType;
        }

        public int getSupplyType() {
            return supplyType;
        }

        public int getSupplyNum() {
            return supplyNum;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getSupplyWarehouse() {
            return supplyWarehouse;
        }

        public String getHandleDateTime() {
            return handleDateTime;
        }

        public String getHandleDateTimeStr() {
            return handleDateTimeStr;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getStartupFund() {
            return startupFund;
        }

        public String getLogisticsFee() {
            return logisticsFee;
        }

        public int getGiveHmbc() {
            return giveHmbc;
        }

        public int getGiveBeans() {
            return giveBeans;
        }

        public double getGiveCloudWarehouseFund() {
            return giveCloudWarehouseFund;
        }

        public double getDeductCloudWarehouseFund() {
            return deductCloudWarehouseFund;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getConsignmentTime() {
            return consignmentTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getShippingName() {
            return shippingName;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public OrderUserAddr getOrderUserAddr() {
            return orderUserAddr;
        }

        public List<OrderDetailList> getOrderDetailList() {
            return orderDetailList;
        }

        public static class OrderUserAddr implements Serializable {

            private String consignee;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * One goods line. refundStatus above 0 means an after-sales request exists for it.
         */
        public static class OrderDetailList implements Serializable {

            /**
             * Held beside orderDetail rather than inside it, so these values remain even for a row
             * whose detail is null.
             */
            private String goodsId;
            private int refundStatus;
            private OrderDetail orderDetail;

            public String getGoodsId() {
                return goodsId;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public OrderDetail getOrderDetail() {
                return orderDetail;
            }

            /**
             * Holds the fields the adapter shows for one goods line.
             */
            public static class OrderDetail implements Serializable {

                private String categoryId;
                private String goodsName;
                private String goodsImg;
                /**
                 * Raw spec text. The adapter strips the braces and turns quotes into spaces, so
                 * {"color":"red"} becomes " color : red " after the 规格: prefix.
                 */
                private String goodsSpec;
                /**
                 * Unit price as text. The adapter multiplies it by goodsNum at scale 2 for the
                 * line total, so "12.50" and 3 give 37.50 before formatting.
                 */
                private String goodsPrice;
                /**
                 * Defaults to 0 when the reply lacks it, which makes the adapter's line total
                 * zero.
                 */
                private int goodsNum;
                private GoodsGift goodsGift;

                public String getCategoryId() {
                    return categoryId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                /**
                 * Null when the goods come without a gift.
                 */
                public GoodsGift getGoodsGift() {
                    return goodsGift;
                }

                /**
                 * Of the two fields, the adapter reads only giftName.
                 */
                public static class GoodsGift implements Serializable {

                    private String giftName;
                    private String giftPrice;

                    public String getGiftName() {
                        return giftName;
                    }

                    public String getGiftPrice() {
                        return giftPrice;
                    }
                }
            }
        }
    }
}
