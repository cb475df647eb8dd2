package com.ralmelor.android.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down the time left to handle a pick-up request (millisInFuture in ms) and writes it into
 * the TextView once per countDownInterval, e.g. "剩余1天02时03分04秒".
 */
public class RefundCountDownTimerUtils extends CountDownTimer {
    private final TextView textView;

    public RefundCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        textView.setText(String.format("剩余%d天%02d时%02d分%02d秒", seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        textView.setText("剩余0天00时00分00秒");
    }
}
