package com.ralmelor.android.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay authorisation, read by key. resultCode is taken from the
 * "result_code" entry of the "&"-separated result text; with removeBrackets its surrounding quotes
 * are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            for (String value : result.split("&")) {
                if (value.startsWith("result_code=")) {
                    resultCode = value.substring("result_code=".length());
                    if (removeBrackets) {
                        resultCode = resultCode.replace("\"", "");
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
