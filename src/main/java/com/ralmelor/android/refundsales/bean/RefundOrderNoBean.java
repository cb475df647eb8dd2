package com.ralmelor.android.refundsales.bean;

import java.util.List;

/**
 * The goods lines of one order as offered for after-sales. refundStatus 1 marks a line that may
 * still be refunded; refundId names the after-sales request already made for the line ("" or "0"
 * when there is none). sellerItemCheck is the screen's own selection flag.
 */
public class RefundOrderNoBean {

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

    public static class Data {

        private String id;
        private String refundId;
        private int refundStatus;
        private OrderDetail orderDetail;
        private boolean sellerItemCheck;

        public String getId() {
            return id;
        }

        public String getRefundId() {
            return refundId;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public OrderDetail getOrderDetail() {
            return orderDetail;
        }

        public boolean isSellerItemCheck() {
            return sellerItemCheck;
        }

        public void setSellerItemCheck(boolean sellerItemCheck) {
            this.sellerItemCheck = sellerItemCheck;
        }

        public static class OrderDetail {

            private String goodsName;
            private String goodsSpec;
            private String goodsImg;
            private String goodsPrice;
            private int goodsForm;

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
        }
    }
}
