/*
 * Holds the seller cart lists of the confirm-order page and edits them in place. It sets an item's
 * quantity by cart id, toggles seller and item check flags while keeping each seller's flag in
 * step with its items, and checks for region-limited items. It also sums goods prices and
 * transport fees as strings through MoneyUtils. The public cartId must be set before either
 * quantity setter runs, and num as well before setCartNum. getTotalMoney hands its total to
 * ComfirmOrderActivity.setSum instead of returning it.
 */
package com.ralmelor.android.order.adapter;

import com.ralmelor.android.common.utils.MoneyUtils;
import com.ralmelor.android.order.ComfirmOrderActivity;
import com.ralmelor.android.order.bean.ComfirmOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:订单列表缓存管理器
 */

public class OrderManager {


    private List<ComfirmOrderBean.Data.SellerCartList> dataList = new ArrayList<>();
    private final ComfirmOrderActivity orderActivity;
    public String cartId;
    public int num;


    public OrderManager(ComfirmOrderActivity fragment) {
        orderActivity = fragment;
    }


    public List<ComfirmOrderBean.Data.SellerCartList> getList() {
        return dataList;
    }

    /**
     * The given list is stored by reference, so later edits here change the caller's beans too.
     */
    public void setList(List<ComfirmOrderBean.Data.SellerCartList> list) {
        this.dataList.clear();
        this.dataList = list;
    }

    //多条件嵌套遍历
    public void setCartNum() {
        // Reads both cartId and num from the public fields, and a null cartId throws. The search
        // stops at the first matching item.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                if (cartId.equals(dataList.get(i).getSellerCartItemList().get(j).getCartId())) {
                    dataList.get(i).getSellerCartItemList().get(j).setGoodsNum(num);
                    return;
                }
            }
        }
    }

    //多条件嵌套遍历
    public void setCartNumInit(int num) {
        // Uses the same search as setCartNum, but the count comes from the parameter, which hides
        // the num field. cartId still comes from the field.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                if (cartId.equals(dataList.get(i).getSellerCartItemList().get(j).getCartId())) {
                    dataList.get(i).getSellerCartItemList().get(j).setGoodsNum(num);
                    return;
                }
            }
        }
    }

    //设置选中状态
    public void setCartCheck(String idKey) {
        for (int i = 0; i < dataList.size(); i++) {
            // A seller id toggles the seller flag, copies it to all of that seller's items and
            // returns. Any other id is matched against cart ids, and a hit toggles that item and
            // recomputes its seller's flag. After a hit the outer loop still goes on through the
            // remaining sellers.
            if (idKey.equals(dataList.get(i).getSellerId())) { //如果点击是的标题栏，进行设置所有选中状态
                    dataList.get(i).setSellerCheck(!dataList.get(i).isSellerCheck());
                    for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                        dataList.get(i).getSellerCartItemList().get(j).setSellerItemCheck(dataList.get(i).isSellerCheck());
                    }

                return;
            } else { //如果点击是的详情
                for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                    if (idKey.equals(dataList.get(i).getSellerCartItemList().get(j).getCartId())) {
                        dataList.get(i).getSellerCartItemList().get(j).setSellerItemCheck(!dataList.get(i).getSellerCartItemList().get(j).isSellerItemCheck());
                         checkShopSelect(dataList.get(i).getSellerCartItemList().get(j).getSellerId());//再次验证商品项数据的选中状态，来改变商家选中状态
                        break;
                    }
                }
            }
        }
    }

    private void checkShopSelect(String sellerId) {
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                // For each item carrying the seller id, an unchecked one sets the seller false and
                // stops, while a checked one sets it true. Items checked then unchecked leave the
                // seller false, and two checked items leave it true.
                if (sellerId.equals(dataList.get(i).getSellerCartItemList().get(j).getSellerId())) {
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

    /**
     * 验证是否有限制地址商品
     */
    public int getIsLimitRegion() {
        // Starts at 0 and can only become 1, so the result is 1 when any item is region-limited.
        int isLimitRegion = 0;
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                if (dataList.get(i).getSellerCartItemList().get(j).getIsLimitRegion()==1) {
                    isLimitRegion = dataList.get(i).getSellerCartItemList().get(j).getIsLimitRegion();
                }
            }
        }
        return isLimitRegion;
    }

    public void getTotalMoney() {
        String tatol = "0.00";
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                // Each item adds its price times its quantity, both passed as strings, to the
                // running total. An empty list leaves the total at the starting string.
                tatol = MoneyUtils.Algorithm.add(tatol, MoneyUtils.Algorithm.multiply("" + dataList.get(i).getSellerCartItemList().get(j).getGoodsPrice(), (dataList.get(i).getSellerCartItemList().get(j).getGoodsNum())+"", 2));
            }
        }

        //调用Activity中的方法实时更新主界面上的合计金额
        orderActivity.setSum(tatol);

    }

    public String getTotalTransportFee() {
        String Total = "0";
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSellerCartItemList().size(); j++) {
                // The transport fee is multiplied by quantity, so it is charged per unit. This sum
                // starts from the string 0 rather than 0.00.
                Total = MoneyUtils.Algorithm.add(Total , MoneyUtils.Algorithm.multiply("" + dataList
                        .get(i).getSellerCartItemList().get(j).getTransportFee(),(dataList.get(i).getSellerCartItemList().get(j).getGoodsNum())+"", 2));
            }
        }
        return Total;
    }
}
