/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centre popup with a title (hidden when empty), a message and a cancel and a confirm button, its
 * views built in code. Confirm calls the OnConfirmListener, cancel the OnCancelListener (if any);
 * either then dismisses the popup.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final LinearLayout body;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelBtnText, CharSequence confirmBtnText,
                            final OnConfirmListener confirmListener, final OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        int pad = dp(16);
        // In this stub the views are built in code and exist as soon as the constructor returns,
        // so the getters below work before show(); XPopup instead inflates them from a layout when
        // the popup is first created.
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.75f));

        titleView = text(context, title, 18, Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        body.addView(titleView);

        contentView = text(context, content, 15, Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(pad, pad, pad, pad);
        body.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = text(context, TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText, 16, Color.GRAY);
        confirmView = text(context, TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText, 16,
                Color.parseColor("#FF1E88E5"));
        for (TextView button : new TextView[]{cancelView, confirmView}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(12), 0, dp(12));
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        cancelView.setVisibility(isHideCancel ? GONE : VISIBLE);
        body.addView(buttons);
        contentContainer.addView(body);

        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    private TextView text(Context context, CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(popupInfo.borderRadius);
        body.setBackground(background);
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getCancelTextView() {
        return cancelView;
    }

    public TextView getConfirmTextView() {
        return confirmView;
    }
}
