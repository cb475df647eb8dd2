/*
 * Holds the refund screen's order lines and their selection state, and keeps the activity's
 * select-all box in step with them. A row tap calls setCartCheck with the line id, which toggles
 * that line and then recomputes select-all. checkAll applies the select-all box to every
 * selectable line, and getOrderConfirm collects the ids to submit. Only lines with refund status 1
 * change or count.
 */
package com.ralmelor.android.refundsales.adapter;

import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.refundsales.ReFundsalesAcvtivity;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;

import java.util.ArrayList;
import java.util.List;

public class RefundCartManager {

    private final ReFundsalesAcvtivity reFundsalesAcvtivity;
    public String cartId;
    public int num;
    private List<RefundOrderNoBean.Data> dataList = new ArrayList<>();

    public RefundCartManager(ReFundsalesAcvtivity reFundsalesAcvtivity) {
        this.reFundsalesAcvtivity = reFundsalesAcvtivity;
    }


    public List<RefundOrderNoBean.Data> getList() {
        return dataList;
    }

    /**
     * Empties the old list object, then adopts the caller's list itself rather than a copy, so the
     * caller and this manager share later check changes.
     */
    public void setList(List<RefundOrderNoBean.Data> list) {
        dataList.clear();
        dataList = list;

    }


    /**
     * The parameter is a line id, not an index; only the first matching selectable line is
     * toggled, and select-all is recomputed even when no line matched.
     */
    public void setCartCheck(String position) {
        for (int i = 0; i < dataList.size(); i++) {
            LogUtils.d("id==" + position + "dataList.get(i).getId()==" + dataList.get(i).getId());
            if (position.equals(dataList.get(i).getId())) {
                if(dataList.get(i).getRefundStatus()==1){
                    LogUtils.d("勾选未选中项1--" + dataList.get(i).isSellerItemCheck() + "id =" + position);
                    dataList.get(i).setSellerItemCheck(!dataList.get(i).isSellerItemCheck());
                    LogUtils.d("勾选未选中项2--" + dataList.get(i).isSellerItemCheck());
                    checkShopSelect(position);
                    break;
                }

            }
        }
        checkAllSelect();
    }

    private void checkShopSelect(String position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (position.equals(dataList.get(i).getId())) {
                if(dataList.get(i).getRefundStatus()==1){
                    if (!dataList.get(i).isSellerItemCheck()) {
                        dataList.get(i).setSellerItemCheck(false);
                        LogUtils.d("勾选未选中项4--" + dataList.get(i).isSellerItemCheck());
                        return;
                    } else {
                        dataList.get(i).setSellerItemCheck(true);
                        LogUtils.d("勾选未选中项3--" + dataList.get(i).isSellerItemCheck());
                    }
                }
            }
        }

    }


    /**
     * Select-all ends true only when every status-1 line is checked: the first unchecked line sets
     * it false and stops. For example, lines checked, checked, unchecked give true, true, then
     * false. With no status-1 lines, the activity is not told anything.
     */
    private void checkAllSelect() {
        for (int i = 0; i < dataList.size(); i++) {
            LogUtils.d("勾选全部--" + dataList.get(i).isSellerItemCheck());
            if(dataList.get(i).getRefundStatus()==1){
                if (!dataList.get(i).isSellerItemCheck()) {
                    reFundsalesAcvtivity.setAllSelect(false);
                    return;
                } else {
                    reFundsalesAcvtivity.setAllSelect(true);
                    LogUtils.d("进来全部--" + dataList.get(i).isSellerItemCheck());
                }
            }

        }
    }

    /**
     * Changes only the data and does not notify the adapter or the activity, so the views change
     * only once the caller refreshes them.
     */
    public void checkAll(boolean checked) {
        for (int i = 0; i < dataList.size(); i++) {
            if(dataList.get(i).getRefundStatus()==1) {
                dataList.get(i).setSellerItemCheck(checked);
            }
        }
    }

    /**
     * Ids of the checked status-1 lines in list order; an empty result means nothing is selected.
     */
    public ArrayList<String> getOrderConfirm() {
        ArrayList<String> orderConfirmList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            LogUtils.d("勾选了id--" + dataList.get(i).isSellerItemCheck());
            if (dataList.get(i).isSellerItemCheck()) {
                if(dataList.get(i).getRefundStatus()==1) {
                    orderConfirmList.add(dataList.get(i).getId());
                }
            }
        }
        return orderConfirmList;
    }
}
