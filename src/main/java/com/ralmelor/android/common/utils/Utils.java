package com.ralmelor.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelor.android.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Number formatting for prices and balances, JSON request bodies and a few view helpers.
 */
public class Utils {

    /**
     * Drops trailing zeros from a decimal string: "12.50" gives "12.5", "8.00" gives "8", "-3.10"
     * gives "-3.1". Text that is not a number comes back unchanged (null as "").
     */
    public static String formatZeroNumber(String number) {
        if (number == null) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.signum() == 0) {
                return "0";
            }
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Keeps only the integer part: "42.00" gives "42", "7.9" gives "7". Text that is not a number
     * comes back unchanged (null as "").
     */
    public static String formatZeroNumberPoint(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).setScale(0, RoundingMode.DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Shortens large amounts to units of 万: "12345" gives "1.23万"; below 10000 the text is
     * returned as it is.
     */
    public static String formatEnum(String number) {
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.abs().compareTo(new BigDecimal("10000")) < 0) {
                return number;
            }
            return value.divide(new BigDecimal("10000"), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (RuntimeException e) {
            return number;
        }
    }

    /**
     * At most two decimals, without trailing zeros: 5.0 gives "5", 12.345 gives "12.35".
     */
    public static String doubleTrans2(double number) {
        BigDecimal value = BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP);
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    /**
     * Rounds an amount to two decimals: "15" gives "15.00", "1.005" gives "1.01".
     */
    public static String dealRateStr(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    /**
     * True when money is at least minimum. Text that is not a number counts as too small.
     */
    public static boolean compareMoney(String money, String minimum) {
        try {
            return new BigDecimal(money.trim()).compareTo(new BigDecimal(minimum.trim())) >= 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * A JSON request body (application/json) holding the object's text.
     */
    public static RequestBody getRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * Masks the middle of a phone number: "12345678901" gives "123****8901". Numbers shorter than
     * 7 characters are returned as they are.
     */
    public static String getStarMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * The installed package's versionName, e.g. "1.0.0"; "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shows a goods price by its type and makes the view visible: type 2 (points exchange) as
     * "<price>积分", every other type as "¥<price>".
     */
    public static void goodsType(int type, TextView textView, String price) {
        textView.setVisibility(View.VISIBLE);
        if (type == 2) {
            textView.setText(formatZeroNumber(price) + "积分");
        } else {
            textView.setText("¥" + formatZeroNumber(price));
        }
    }

    /**
     * Replaces the content with the no-data layout. Its icon and text say whether the device is
     * offline or the result was simply empty.
     */
    public static void noNetWork(Context context, LinearLayout llData, LinearLayout llNoData, ImageView ivNoData, TextView tvNoData) {
        llData.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetworkEnabled(context)) {
            ivNoData.setImageResource(R.drawable.common_no_data);
            tvNoData.setText("暂无数据");
        } else {
            ivNoData.setImageResource(R.drawable.common_no_network);
            tvNoData.setText("网络连接失败，请检查网络设置");
        }
    }

    /**
     * The src of every img tag in the html, in document order.
     */
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher img = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        while (img.find()) {
            urls.add(img.group(1));
        }
        return urls;
    }

    /**
     * Common X5 WebView settings (JavaScript, DOM storage, page fitted to the width). Returns the
     * same view.
     */
    public static WebView webX5init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        return webView;
    }
}
