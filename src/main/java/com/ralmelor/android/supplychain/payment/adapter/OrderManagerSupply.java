/*
 * Keeps the per-seller cart data for the payment screen and derives from it item counts, seller
 * and item check states, a region-limit flag, the goods total and the transport fee total. Totals
 * are recomputed by walking every seller group and every item with MoneyUtils string arithmetic.
 * The goods total is pushed to the activity through setSum, while the fee total and region flag
 * are returned. setCartNum reads the public cartId and num fields, so callers set both first.
 */
package com.ralmelor.android.supplychain.payment.adapter;

import com.ralmelor.android.common.utils.MoneyUtils;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.supplychain.payment.PaymentOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerSupply {
    private final PaymentOrderActivity orderActivity;

    //私有化一个列表
    private List<ComfirmOrderBean.Data.SellerCartList> dataList = new ArrayList<>();

    /**
     * Compared with equals against item cart ids; a null value throws once any item is scanned.
     */
    public String cartId;

    public int num;

    public OrderManagerSupply(PaymentOrderActivity fragment) {
        this.orderActivity = fragment;
    }

    public List<ComfirmOrderBean.Data.SellerCartList> getList() {
        return dataList;
    }


    public void setList(List<ComfirmOrderBean.Data.SellerCartList> list) {
        // The old list is emptied before the reference swap, so other holders see it empty;
        // setList(getList()) leaves the manager with an empty list.
        dataList.clear();
        this.dataList = list;
    }

    /**
     * 更新数量状态
     */
    public void setCartNum() {
        // Only the first item with a matching cart id gets the count; a duplicate id in a later
        // group is left as is.
        for (int i = 0; i < dataList.size(); i++) {
            ComfirmOrderBean.Data.SellerCartList sellerCartList = dataList.get(i);
            for (int k = 0; k < sellerCartList.getSellerCartItemList().size(); k++) {
                if (cartId.equals(sellerCartList.getSellerCartItemList().get(k).getCartId())) {
                    sellerCartList.getSellerCartItemList().get(k).setGoodsNum(num);
                    return;
                }
            }
        }
    }


    /**
     * 更新数量状态
     */
    public void setCartNumInit(int num) {
        // The parameter shadows the field, so the field num keeps its old value.
        for (int i = 0; i < dataList.size(); i++) {
            ComfirmOrderBean.Data.SellerCartList sellerCartList = dataList.get(i);
            for (int k = 0; k < sellerCartList.getSellerCartItemList().size(); k++) {
                if (cartId.equals(sellerCartList.getSellerCartItemList().get(k).getCartId())) {
                    sellerCartList.getSellerCartItemList().get(k).setGoodsNum(num);
                    return;
                }
            }
        }
    }

    /**
     * 更新购物车商铺或者商品状态
     */
    public void setCartCheck(String id) {
        // The id is first tried as a seller id: a match flips the seller check, copies it to all
        // its items and ends the scan. Otherwise it is tried as a cart id in that group; a match
        // flips the item and recomputes its seller's check, and the break leaves only the inner
        // loop, so later groups are still scanned.
        for (int i = 0; i < dataList.size(); i++) {
            if (id.equals(dataList.get(i).getSellerId())) {
                dataList.get(i).setSellerCheck(!dataList.get(i).isSellerCheck());
                for (int k = 0; k < dataList.get(i).getSellerCartItemList().size(); k++) {
                    dataList.get(i).getSellerCartItemList().get(k).setSellerItemCheck(dataList.get(i).isSellerCheck());
                }
                break;
            } else {
                for (int k = 0; k < dataList.get(i).getSellerCartItemList().size(); k++) {
                    if (id.equals(dataList.get(i).getSellerCartItemList().get(k).getCartId())) {
                        dataList.get(i).getSellerCartItemList().get(k).setSellerItemCheck(!dataList.get(i).getSellerCartItemList().get(k).isSellerItemCheck());
                        checkShopSelect(dataList.get(i).getSellerCartItemList().get(k).getSellerId());
                        break;
                    }
                }
            }
        }
    }

    /**
     * 判断是否有限制区域的商品
     */
    public int getIsLimitRegion() {
        // Returns 1 if any item has isLimitRegion 1, otherwise 0, including for an empty list.
        int isLimitRegion = 0;
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                if (dataList.get(i).getSellerCartItemList().get(j).getIsLimitRegion() == 1) {
                    isLimitRegion = dataList.get(i).getSellerCartItemList().get(j).getIsLimitRegion();
                }
            }
        }
        return isLimitRegion;
    }

    /**
     * 更新总金额
     */
    public void getTotalMoney() {
        // Each item adds price times count, e.g. price 12.5 and count 3 adds the product of "12.5"
        // and "3"; an empty list reports "0.00".
        String totalMoney = "0.00";
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                String itemTotal = MoneyUtils.Algorithm.multiply(dataList.get(i).getSellerCartItemList().get(j).getGoodsPrice() + "", dataList.get(i).getSellerCartItemList().get(j).getGoodsNum() + "", 2);
                totalMoney = MoneyUtils.Algorithm.add(totalMoney, itemTotal);
            }
        }
        orderActivity.setSum(totalMoney);
    }


    /**
     * 计算总邮费金额
     */
    public String getTotalTransportFee() {
        // The fee is per unit: each item's transport fee is multiplied by its count before summing
        // from "0".
        String TransportFee = "0";
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                String itemTransportFee = MoneyUtils.Algorithm.multiply(dataList.get(i).getSellerCartItemList().get(j).getTransportFee() + "", dataList.get(i).getSellerCartItemList().get(j).getGoodsNum() + "", 2);
                TransportFee = MoneyUtils.Algorithm.add(TransportFee, itemTransportFee);
            }
        }
        return TransportFee;
    }

    /**
     * Walks items with this seller id in order: each checked item sets its group's seller check
     * true, and the first unchecked one sets it false and stops, e.g. checked then unchecked gives
     * false.
     */
    private void checkShopSelect(String id) {
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                if (id.equals(dataList.get(i).getSellerCartItemList().get(j).getSellerId())) {
                    if (!dataList.get(i).getSellerCartItemList().get(j).isSellerItemCheck()) {
                        dataList.get(i).setSellerCheck(false);
                        return;
                    } else {
                        dataList.get(i).setSellerCheck(true);
                    }
                }
            }
        }
    }

}
