/*
 * Reads a six-digit pay password from an on-screen keypad and reports it through
 * OnPayClickListener. Digit keys append to one StringBuilder and delete trims it. After each
 * change, showPassword redraws all six boxes from the buffer's length alone. The listener must be
 * set for any callback to fire.
 */
package com.ralmelor.android.common.utils.pwdnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelor.android.R;

/**
 * Six-digit pay password entry with its own number keypad. Each typed digit shows as a dot; the
 * sixth digit calls onPassFinish with the whole password. The close button calls onPayClose and
 * "忘记密码?" calls onPayForget.
 */
public class PayPassView extends LinearLayout {
    /**
     * Password length; boxes is sized by it and filled through BOX_IDS, so BOX_IDS must hold
     * exactly this many ids.
     */
    private static final int LENGTH = 6;
    private static final int[] BOX_IDS = {R.id.common_pay_box_1, R.id.common_pay_box_2, R.id.common_pay_box_3,
            R.id.common_pay_box_4, R.id.common_pay_box_5, R.id.common_pay_box_6};
    /**
     * Position equals digit value: the listener on KEY_IDS[d] appends d, so the ids must stay
     * ordered 0 to 9.
     */
    private static final int[] KEY_IDS = {R.id.common_key_0, R.id.common_key_1, R.id.common_key_2, R.id.common_key_3,
            R.id.common_key_4, R.id.common_key_5, R.id.common_key_6, R.id.common_key_7, R.id.common_key_8, R.id.common_key_9};

    /**
     * Typed digits, 0 to 6 characters. It is kept after onPassFinish, so more digits are ignored
     * until delete shortens it.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_view_pay_pass, this, true);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = findViewById(BOX_IDS[i]);
        }
        for (int digit = 0; digit < KEY_IDS.length; digit++) {
            final String key = String.valueOf(digit);
            findViewById(KEY_IDS[digit]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Full buffer: the press is dropped, which keeps the password at six digits at
                    // most.
                    if (password.length() >= LENGTH) {
                        return;
                    }
                    password.append(key);
                    showPassword();
                    // Example: with "12345" typed, pressing 9 fills the last box, then
                    // onPassFinish("123459") is called. A delete and a new digit call it again.
                    if (password.length() == LENGTH && listener != null) {
                        listener.onPassFinish(password.toString());
                    }
                }
            });
        }
        findViewById(R.id.common_key_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete with nothing typed is a no-op.
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    showPassword();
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
        findViewById(R.id.common_pay_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayForget();
                }
            }
        });
    }

    private void showPassword() {
        for (int i = 0; i < LENGTH; i++) {
            // Only the count is shown: one dot per typed digit, and blanks after it.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayClickListener {
        /**
         * All six digits are typed; passContent is the plain password.
         */
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
