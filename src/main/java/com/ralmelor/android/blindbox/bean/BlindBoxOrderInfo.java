/*
 * Holds an order reply as an envelope of code, msg and success around a Data payload. Data nests
 * the delivery address as OrderUserAddr and the prize lines inside BlindBoxOrderDetail. Every
 * member only stores or returns a value: nothing is checked, converted or defaulted beyond what
 * Java gives an unset field. Object fields therefore stay null, and int fields stay 0, until a
 * setter or a deserializer fills them. Reaching a prize line means walking Data, then
 * BlindBoxOrderDetail, then its list, with a null check at each step.
 */
package com.ralmelor.android.blindbox.bean;

import java.util.List;

/**
 * One blind-box order in detail: amounts, times, shipping, the delivery address (null until the
 * prizes are shipped) and the prizes. Empty times and shipping fields come as "".
 */
public class BlindBoxOrderInfo {

    /**
     * Boxed Integer, so a reply without a code leaves null here; a caller that unboxes it, as a
     * switch does, needs it set first.
     */
    private Integer code;
    private String msg;
    /**
     * Also boxed, giving three states: true, false, or null when the reply left it out.
     */
    private Boolean success;
    /**
     * The order itself; null until set, so read it only after checking.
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
        private String orderNo;
        private String blindBoxName;
        private String blindBoxCover;
        /**
         * payType, orderStatus and giveBeans are plain ints, so a value missing from the reply
         * reads as 0 and can't be told apart from a real 0.
         */
        private int payType;
        private int orderStatus;
        /**
         * The three amounts are kept as the text received, not as numbers. Any sum or comparison
         * means parsing each string first, and nothing here does that.
         */
        private String goodsPrice;
        private String orderPrice;
        private String logisticsFee;
        private int giveBeans;
        /**
         * The five times are plain strings with no parsing here, so their format is whatever the
         * reply sent. Test for a time not yet reached before formatting it.
         */
        private String createTime;
        private String payTime;
        private String sendTime;
        private String finishTime;
        private String recoveryTime;
        /**
         * Carrier name and tracking number are stored apart and never checked against each other.
         */
        private String shippingName;
        private String shippingNo;
        /**
         * setOrderUserAddr stores the given object itself, so later changes to it show through
         * this bean; read it only after a null check.
         */
        private OrderUserAddr orderUserAddr;
        /**
         * The prize list sits one level down and is reached as
         * getBlindBoxOrderDetail().getOrderDetailList(); either step may return null.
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

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getLogisticsFee() {
            return logisticsFee;
        }

        public void setLogisticsFee(String logisticsFee) {
            this.logisticsFee = logisticsFee;
        }

        public int getGiveBeans() {
            return giveBeans;
        }

        public void setGiveBeans(int giveBeans) {
            this.giveBeans = giveBeans;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getRecoveryTime() {
            return recoveryTime;
        }

        public void setRecoveryTime(String recoveryTime) {
            this.recoveryTime = recoveryTime;
        }

        public String getShippingName() {
            return shippingName;
        }

        public void setShippingName(String shippingName) {
            this.shippingName = shippingName;
        }

        public String getShippingNo() {
            return shippingNo;
        }

        public void setShippingNo(String shippingNo) {
            this.shippingNo = shippingNo;
        }

        public OrderUserAddr getOrderUserAddr() {
            return orderUserAddr;
        }

        public void setOrderUserAddr(OrderUserAddr orderUserAddr) {
            this.orderUserAddr = orderUserAddr;
        }

        public BlindBoxOrderDetail getBlindBoxOrderDetail() {
            return blindBoxOrderDetail;
        }

        public void setBlindBoxOrderDetail(BlindBoxOrderDetail blindBoxOrderDetail) {
            this.blindBoxOrderDetail = blindBoxOrderDetail;
        }

        /**
         * Six text fields with nothing that joins them; a display line such as province, city,
         * district and then address has to be built by the caller.
         */
        public static class OrderUserAddr {

            private String consignee;
            /**
             * Held as a string, which keeps leading zeros or a plus sign that a numeric type would
             * drop.
             */
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class BlindBoxOrderDetail {

            /**
             * Each element is one prize line; the getter returns this same list, so a caller that
             * edits it edits the bean.
             */
            private List<OrderDetailList> orderDetailList;

            public List<OrderDetailList> getOrderDetailList() {
                return orderDetailList;
            }

            public void setOrderDetailList(List<OrderDetailList> orderDetailList) {
                this.orderDetailList = orderDetailList;
            }

            /**
             * One element of the prize list: an id, name, cover, price and count.
             */
            public static class OrderDetailList {

                private String id;
                private String goodsName;
                private String goodsCover;
                /**
                 * Text like the order amounts, so it must be parsed before any arithmetic with
                 * goodsNum, which is a plain int and reads 0 when unset.
                 */
                private String goodsPrice;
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
