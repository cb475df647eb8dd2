/*
 * Holds the parsed confirm-order reply on three levels. The top wrapper has the code and message.
 * A Data block holds the order-wide figures, and its lists of coupons and of sellers each carry
 * their own cart lines. Most fields have only getters, so only the reply fills them. The few
 * setters (the coupon's isSelect, the two check flags and goodsNum) let the screen change its own
 * copy without a new request. The presenter reads code to decide which screen callback receives
 * the bean.
 */
package com.ralmelor.android.order.bean;

import java.util.List;

/**
 * Order preview returned by the confirm request: address, bound service center, coupons, the goods
 * grouped by seller and the totals. Money values arrive as text.
 */
public class ComfirmOrderBean {

    /**
     * Boxed, so a reply without a code leaves it null; the presenter's switch unboxes it, so a
     * usable reply must carry a code.
     */
    private Integer code;
    /**
     * Null when the reply carries no data object; the presenter hands the bean on for display only
     * when code is 200.
     */
    private Data data;
    /**
     * Server message; the presenter shows it as a toast, or hands it to the screen, when code is
     * not 200.
     */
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

    public static class Data {

        private UserAddress userAddress;
        private UserBindSellerInfo userBindSellerInfo;
        /**
         * myStartupFund, couponsMoney and myRedCodeCoupon are strings: any arithmetic needs
         * parsing first, and an absent value is null rather than zero.
         */
        private String myStartupFund;
        private String couponsMoney;
        private String myRedCodeCoupon;
        /**
         * Each list is null, not empty, when the reply omits it, so a loop over it needs a null
         * check first.
         */
        private List<CouponsList> couponsList;
        private List<SellerCartList> sellerCartList;
        private String goodsPriceTotal;
        private String orderPriceTotal;
        /**
         * Order-wide fee; each SellerCartItemList also carries its own transportFee string.
         */
        private String transportFee;
        private String supplyWarehouse;
        /**
         * Unlike the money strings above, these two are primitive doubles: an absent value reads
         * as 0.0, never null, and they can be used in arithmetic as they are.
         */
        private double giveCloudWarehouseFund;
        private double deductCloudWarehouseFund;

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public UserBindSellerInfo getUserBindSellerInfo() {
            return userBindSellerInfo;
        }

        public String getMyStartupFund() {
            return myStartupFund;
        }

        public String getCouponsMoney() {
            return couponsMoney;
        }

        public String getMyRedCodeCoupon() {
            return myRedCodeCoupon;
        }

        public List<CouponsList> getCouponsList() {
            return couponsList;
        }

        public List<SellerCartList> getSellerCartList() {
            return sellerCartList;
        }

        public String getGoodsPriceTotal() {
            return goodsPriceTotal;
        }

        public String getOrderPriceTotal() {
            return orderPriceTotal;
        }

        public String getTransportFee() {
            return transportFee;
        }

        public String getSupplyWarehouse() {
            return supplyWarehouse;
        }

        public double getGiveCloudWarehouseFund() {
            return giveCloudWarehouseFund;
        }

        public double getDeductCloudWarehouseFund() {
            return deductCloudWarehouseFund;
        }

        /**
         * Every part is null when the user has no address yet.
         */
        public static class UserAddress {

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
         * The service center the user is bound to; name and address are null when none is bound.
         */
        public static class UserBindSellerInfo {

            private String sellerName;
            private String address;

            public String getSellerName() {
                return sellerName;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * isSelect is 1 for the coupon applied to this preview and 0 otherwise.
         */
        public static class CouponsList {

            private String id;
            private String name;
            private String brief;
            private String money;
            /**
             * Primitive, so a coupon sent without the flag counts as 0, unselected. setIsSelect
             * changes only this object; for example, marking one coupon 1 and the rest 0 leaves
             * the server's choice as it was.
             */
            private int isSelect;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBrief() {
                return brief;
            }

            public String getMoney() {
                return money;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }
        }

        /**
         * One seller's goods. sellerCheck is a screen-side selection flag, not sent by the server.
         */
        public static class SellerCartList {

            private String sellerId;
            private String sellerName;
            private List<SellerCartItemList> sellerCartItemList;
            /**
             * Starts as false for each seller after parsing, since the reply never sets it.
             */
            private boolean sellerCheck;

            public String getSellerId() {
                return sellerId;
            }

            public String getSellerName() {
                return sellerName;
            }

            public List<SellerCartItemList> getSellerCartItemList() {
                return sellerCartItemList;
            }

            public boolean isSellerCheck() {
                return sellerCheck;
            }

            public void setSellerCheck(boolean sellerCheck) {
                this.sellerCheck = sellerCheck;
            }

            /**
             * goodsNum and goodsTotal (the stock) are boxed, so compare them with intValue().
             * sellerItemCheck is a screen-side selection flag.
             */
            public static class SellerCartItemList {

                private String cartId;
                private String sellerId;
                private String goodsName;
                private String goodsImg;
                private String goodsSpec;
                private String goodsPrice;
                private String transportFee;
                /**
                 * goodsType, isLimitRegion, isPresale and presaleDay are primitive, so any of them
                 * missing from the reply reads as 0.
                 */
                private int goodsType;
                /**
                 * Boxed, so an item sent without a count or a stock value gives null here, and
                 * intValue() on that null throws.
                 */
                private Integer goodsNum;
                private Integer goodsTotal;
                private int isLimitRegion;
                private int isPresale;
                private int presaleDay;
                private boolean sellerItemCheck;

                public String getCartId() {
                    return cartId;
                }

                public String getSellerId() {
                    return sellerId;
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

                public String getTransportFee() {
                    return transportFee;
                }

                public int getGoodsType() {
                    return goodsType;
                }

                public Integer getGoodsNum() {
                    return goodsNum;
                }

                /**
                 * Takes an int and boxes it, so after this call getGoodsNum is non-null even if
                 * the reply had omitted the count.
                 */
                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public Integer getGoodsTotal() {
                    return goodsTotal;
                }

                public int getIsLimitRegion() {
                    return isLimitRegion;
                }

                public int getIsPresale() {
                    return isPresale;
                }

                public int getPresaleDay() {
                    return presaleDay;
                }

                public boolean isSellerItemCheck() {
                    return sellerItemCheck;
                }

                public void setSellerItemCheck(boolean sellerItemCheck) {
                    this.sellerItemCheck = sellerItemCheck;
                }
            }
        }
    }
}
