/*
 * Connects the fields of YdWithdrawalActivity to views under a source view, and sends clicks on
 * the save button to the activity's no-argument onViewClicked(). The base class binding runs
 * first, so fields shared with BaseActionBarActivity are set before this class's own. unbind
 * clears this class's fields and listener and then hands off to the base class, so the two levels
 * are set up and torn down as a pair. A binding can be unbound only once.
 */
package com.ralmelor.android.user.supplyhouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class YdWithdrawalActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets this to null to mark the binding as cleared.
     */
    private YdWithdrawalActivity target;

    /**
     * Save button, kept so unbind can remove its click listener.
     */
    private View view7f0800b6;

    @UiThread
    public YdWithdrawalActivity_ViewBinding(YdWithdrawalActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YdWithdrawalActivity_ViewBinding(final YdWithdrawalActivity target, View source) {
        // Base class fields are bound before this class's lookups, since Java requires this call
        // before any other statement.
        super(target, source);

        this.target = target;

        // Every lookup fails with an error naming the field if the id is missing or the view has
        // another type, so the layout must contain all of these ids.
        target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
        target.tvWithdrawalMinimum = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_minimum, "field 'tvWithdrawalMinimum'", TextView.class);
        target.etWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'etWithdrawalMoney'", EditText.class);
        target.tvWithdrawalRate = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_rate, "field 'tvWithdrawalRate'", TextView.class);
        View view;
        // Kept in a local so it can be cast to Button for the field and also remembered for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_withdrawal_save, "field 'btnWithdrawalSave' and method 'onViewClicked'");
        target.btnWithdrawalSave = Utils.castView(view, R.id.btn_withdrawal_save, "field 'btnWithdrawalSave'", Button.class);
        view7f0800b6 = view;
        // A debounced listener drops extra taps that arrive before the first is handled, which
        // keeps a double tap from sending two fee quote requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvYdVlaue = Utils.findRequiredViewAsType(source, R.id.tv_yd_vlaue, "field 'tvYdVlaue'", TextView.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        target.tvTixianYd = Utils.findRequiredViewAsType(source, R.id.tv_tixian_yd, "field 'tvTixianYd'", TextView.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.tvDesCommission = Utils.findRequiredViewAsType(source, R.id.tv_des_commission, "field 'tvDesCommission'", TextView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.ivClearNumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_number, "field 'ivClearNumber'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvBenefitAmount = Utils.findRequiredViewAsType(source, R.id.tv_benefit_amount, "field 'tvBenefitAmount'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvBeneiftDes = Utils.findRequiredViewAsType(source, R.id.tv_beneift_des, "field 'tvBeneiftDes'", TextView.class);
        target.llBenifLimit = Utils.findRequiredViewAsType(source, R.id.ll_benif_limit, "field 'llBenifLimit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YdWithdrawalActivity target = this.target;
        // A second unbind throws here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithdrawalMoney = null;
        target.tvWithdrawalMinimum = null;
        target.etWithdrawalMoney = null;
        target.tvWithdrawalRate = null;
        target.btnWithdrawalSave = null;
        target.tvYdVlaue = null;
        target.llLoadingData = null;
        target.tvTixianYd = null;
        target.tvCommission = null;
        target.tvDesCommission = null;
        target.tvDuihuan = null;
        target.ivClearNumber = null;
        target.tvPrice = null;
        target.tvBenefitAmount = null;
        target.tvPhone = null;
        target.tvBeneiftDes = null;
        target.llBenifLimit = null;

        // Detaching the listener releases the anonymous class that refers to the activity.
        view7f0800b6.setOnClickListener(null);
        view7f0800b6 = null;

        // The base class is unbound last, after this class's own fields, which reverses the
        // constructor's order.
        super.unbind();
    }
}
