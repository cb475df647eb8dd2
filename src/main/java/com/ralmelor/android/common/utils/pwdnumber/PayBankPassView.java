/*
 * Collects a six-digit SMS code from an on-screen keypad and reports it through
 * OnPayClickListener. Digit keys append to one shared StringBuilder and delete removes its last
 * digit. showCode redraws all six boxes from that buffer after each change. The bank name, phone
 * and icon setters only fill labels and take no part in input. Without a listener, typed digits
 * still display but nothing is reported.
 */
package com.ralmelor.android.common.utils.pwdnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralmelor.android.R;

/**
 * SMS code entry for a bank-card payment: the card's bank (icon and name), the phone the code
 * went to, six digit boxes and a number keypad. The sixth digit calls onPassFinish with the code;
 * the close button calls onPayClose.
 */
public class PayBankPassView extends LinearLayout {
    /**
     * Digit count; boxes is sized by it and filled through BOX_IDS, so BOX_IDS must hold exactly
     * this many ids.
     */
    private static final int LENGTH = 6;
    private static final int[] BOX_IDS = {R.id.common_pay_box_1, R.id.common_pay_box_2, R.id.common_pay_box_3,
            R.id.common_pay_box_4, R.id.common_pay_box_5, R.id.common_pay_box_6};
    /**
     * Indexed by digit value: KEY_IDS[d] is the key that types d, so the order must stay 0 to 9.
     */
    private static final int[] KEY_IDS = {R.id.common_key_0, R.id.common_key_1, R.id.common_key_2, R.id.common_key_3,
            R.id.common_key_4, R.id.common_key_5, R.id.common_key_6, R.id.common_key_7, R.id.common_key_8, R.id.common_key_9};

    /**
     * Digits typed so far, 0 to 6 characters. It is not cleared after onPassFinish, so further
     * digit presses are ignored until delete frees a place.
     */
    private final StringBuilder code = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView tvBankName;
    private final TextView tvBankPhone;
    private final ImageView ivBankIcon;
    private OnPayClickListener listener;

    public PayBankPassView(Context context) {
        this(context, null);
    }

    public PayBankPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_view_pay_bank_pass, this, true);
        tvBankName = findViewById(R.id.common_pay_bank_name);
        tvBankPhone = findViewById(R.id.common_pay_bank_phone);
        ivBankIcon = findViewById(R.id.common_pay_bank_icon);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = findViewById(BOX_IDS[i]);
        }
        for (int digit = 0; digit < KEY_IDS.length; digit++) {
            // The final local gives each listener its own digit text, since the loop counter
            // itself cannot be captured.
            final String key = String.valueOf(digit);
            findViewById(KEY_IDS[digit]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Presses on a full buffer are dropped, so the code never exceeds six digits.
                    if (code.length() >= LENGTH) {
                        return;
                    }
                    code.append(key);
                    showCode();
                    // Example: after "12345", pressing 6 appends, redraws, then calls
                    // onPassFinish("123456"). After a delete and a retype, it fires again.
                    if (code.length() == LENGTH && listener != null) {
                        listener.onPassFinish(code.toString());
                    }
                }
            });
        }
        findViewById(R.id.common_key_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on an empty buffer does nothing.
                if (code.length() > 0) {
                    code.deleteCharAt(code.length() - 1);
                    showCode();
                }
            }
        });
        findViewById(R.id.common_pay_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClose();
                }
            }
        });
    }

    private void showCode() {
        for (int i = 0; i < LENGTH; i++) {
            // Boxes past the typed length are blanked, so after a delete the last filled box
            // clears. The code shows in plain digits.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    public void setBankText(String text) {
        tvBankName.setText(text);
    }

    /**
     * Loads the bank's icon from its URL.
     */
    public void setBankIconText(String iconUrl) {
        Glide.with(getContext()).load(iconUrl).into(ivBankIcon);
    }

    public void setBankPhoneText(String text) {
        tvBankPhone.setText(text);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayClickListener {
        /**
         * All six digits are typed; passContent is the SMS code.
         */
        void onPassFinish(String passContent);

        void onPayClose();

        /**
         * Declared for symmetry with PayPassView; this view has no forget link, so it is never
         * called.
         */
        void onPayForget();
    }
}
