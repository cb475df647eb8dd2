/*
 * Hosts a PayPassView in a title-less, full-width dialog anchored at the screen bottom. Callers
 * fetch the view with getPayViewPass to attach their listener. The close button inside the view
 * only calls the listener, so the listener must dismiss the dialog itself on that path.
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
 * Bottom dialog holding a PayPassView; it shows itself when constructed. Back closes it as the
 * close button does (onPayClose).
 */
public class PayPassDialog extends Dialog {
    private final PayPassView payPassView;

    public PayPassDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
        // Touches outside the dialog do not cancel it, so only back or the buttons end the entry.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background replaces the default dialog frame, so the layout's
            // own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancel clicks the close button, so onPayClose is heard on back as well; with no
                // listener set, nothing is called.
                payPassView.findViewById(R.id.common_pay_close).performClick();
            }
        });
        // Shown from the constructor, so callers never call show themselves.
        show();
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }
}
