/*
 * Static helpers that fill in payment-choice views: showing or hiding payment rows from flags,
 * setting five checkboxes at once, labelling an order's payment way from a type code, and showing
 * balances from a response bean. The helpers share no state; each works only on the views passed
 * in.
 */
package com.ralmelor.android.pay;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;

public class PaywayUtils {

    /**
     * 支付方式 显示与隐藏
     */
    public static   void payWayGoneVisable(RelativeLayout layout_aliPay, RelativeLayout layout_wechat, RelativeLayout layout_jindou,
                                           RelativeLayout layout_integral, int flag_aliPay, int flag_wechat,
                                           int flag_jindou, int flag_integral, int flag_clMemberCar) {

        if (flag_aliPay == 0) {
            layout_aliPay.setVisibility(View.GONE);
        } else {
            layout_aliPay.setVisibility(View.GONE);
        }
        // The jindou row shows for any nonzero flag, so 2 shows it as well as 1.
        if (flag_jindou == 0) {
            layout_jindou.setVisibility(View.GONE);
        } else {
            layout_jindou.setVisibility(View.VISIBLE);
        }
        if (flag_wechat == 0) {
            layout_wechat.setVisibility(View.GONE);
        } else {
            layout_wechat.setVisibility(View.GONE);
        }

        // The integral row needs both flags to be exactly 1; integral 1 with flag_clMemberCar 0
        // hides it.
        if (flag_clMemberCar == 1 && flag_integral == 1) {
            layout_integral.setVisibility(View.VISIBLE);
        } else {
            layout_integral.setVisibility(View.GONE);
        }
    }

    /**
     * 选择中更改checkbox
     */
    public static  void changeCheckbox(CheckBox cb_aliPay, CheckBox cb_wechat, CheckBox cb_jindou, CheckBox cb_integral,
                                CheckBox cb_clMemberCar, boolean a, boolean b, boolean c, boolean d, boolean e) {
        // Arguments a to e map in order to aliPay, wechat, jindou, integral and clMemberCar, so
        // only the caller decides whether one or several boxes are checked.
        cb_aliPay.setChecked(a);
        cb_wechat.setChecked(b);
        cb_jindou.setChecked(c);
        cb_integral.setChecked(d);
        cb_clMemberCar.setChecked(e);
    }


    /**
     * 显示支付方式：1 支付宝，2 微信，3 金豆，4 积分，5 快捷支付，6 橙鹿会员卡
     */
    public static  void setTvOrderPayWay(TextView tv_order_ways, int orderPayType) {
        // Codes outside 1 to 6 set nothing, and the view keeps whatever text it already had.
        switch (orderPayType) {
            case 1:
                tv_order_ways.setText("支付方式:支付宝支付");
                break;
            case 2:
                tv_order_ways.setText("支付方式:微信支付");
                break;
            case 3:
                tv_order_ways.setText("支付方式:金豆支付");
                break;
            case 4:
                tv_order_ways.setText("支付方式:积分支付");
                break;
            case 5:
                tv_order_ways.setText("支付方式:快捷支付");
                break;
            case 6:
                tv_order_ways.setText("支付方式:橙鹿会员卡支付");
                break;
        }
    }

    /**
     * 显示余额
     */
    public static void setUserMoney(Context context, UserMoneyDataBean dataBean, TextView tv_money_change, TextView tv_membercar_change){
        // Success means getCode() equals the boxed Integer 200; any other code hides both balance
        // views.
        if (dataBean.getCode().equals(200)){
            tv_money_change.setVisibility(View.VISIBLE);
            // Both views use the same balance prefix; the general balance comes from getMoney and
            // the member-card one from getClMemberCarMoney, each formatted by Utils.doubleTrans2.
            tv_money_change.setText(context.getString(R.string.user_money_balance) + "¥" + Utils.doubleTrans2(dataBean.getData().getMoney()));
            //会员卡金额
            tv_membercar_change.setVisibility(View.VISIBLE);
            tv_membercar_change.setText(context.getString(R.string.user_money_balance) + "¥" + Utils.doubleTrans2(dataBean.getData().getClMemberCarMoney()));
        }else {
            tv_money_change.setVisibility(View.GONE);
            tv_membercar_change.setVisibility(View.GONE);
        }
    }
}
