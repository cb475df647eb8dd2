/*
 * Wraps a PayBankPassView in a title-less dialog pinned to the bottom at full width. Callers reach
 * the view through getPayViewPass and set their listener there. The view's close button only
 * notifies that listener, so dismissing the dialog on that path is the listener's job.
 */
package com.ralmelor.android.common.utils.pwdnumber;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ralmelor.android.R;

/**
 * Bottom dialog holding a PayBankPassView; it shows itself when constructed. Back closes it as the
 * close button does (onPayClose).
 */
public class PayBankPassDialog extends Dialog {
    private final PayBankPassView payBankPassView;

    public PayBankPassDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payBankPassView = new PayBankPassView(context);
        setContentView(payBankPassView);
        // Outside touches are ignored so the code entry is not dropped by a stray tap, while back
        // still cancels.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Reuses the close button's handler, so a cancel reaches onPayClose too; with no
                // listener set, nothing is notified.
                payBankPassView.findViewById(R.id.common_pay_close).performClick();
            }
        });
        // Shown from the constructor, so callers never call show themselves.
        show();
    }

    public PayBankPassView getPayViewPass() {
        return payBankPassView;
    }
}
