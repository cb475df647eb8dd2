/*
 * Holds shared constants: HTTP status codes, payment-type codes, preference keys, order-status
 * strings, service and page addresses, and paging sizes. Most fields are static final literals,
 * which Java inlines into callers at compile time. The non-final fields, such as isIdxShow, TODAY,
 * the customer-service addresses and SYBASEAPI, can be reassigned at runtime, and every reader
 * then sees the new value. url is the one field computed from storage. Reading url or any
 * non-final field triggers class initialization, which runs the SPUtils read.
 */
package com.ralmelor.android.common.net;

import com.ralmelor.android.common.utils.SPUtils;

public class Constant {
    /**
     * These equal the standard HTTP status codes, for example 200 OK, 401 Unauthorized and 404 Not
     * Found.
     */
    public static final int HTTPCODE200 = 200;
    public static final int HTTPCODE404 = 404;
    public static final int HTTPCODE410 = 410;
    public static final int HTTPCODE500 = 500;
    public static final int HTTPCODE409 = 409;
    public static final int HTTPCODE400 = 400;
    public static final int HTTPCODE401 = 401;
    public static final String HTTPUNIONPAY = "https://www.shop-portal.example/pay.html";

    /**
     * The three payment types get distinct codes 0, 1 and 2.
     */
    public static final int PAY = 0x00;
    public static final int ALIPAY = 0x01;
    public static final int WECHATPAY = 0x02;


    public final static String BANKSAVECARD = "BANKSAVECARD";
    public final static String REALNAME = "REALNAME";
    public final static String USERID = "userid";
    public static final String NICKNAME = "nickname";
    public static final String AVATARURL = "avatarUrl";
    /**
     * LaunchActivity uses USERNAME and PASSWORD as SPUtils keys, so these strings name stored
     * entries and must stay unchanged to keep reading existing data.
     */
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    public static final String CURRENTLAT = "CURRENTLAT";
    public static final String CURRENTLON = "CURRENTLON";

    public static final String POSITIONTILTE = "POSITIONTILTE";
    public static final String CURRENTCENTER = "CURRENTCENTER";

    public static final String REFUNDLOGISTICS = "REFUNDLOGISTICS";


    public static final String TMPORDERID = "tmporderid";
    public static final String TMPORDERPRICE = "tmporderprice";
    public static final String TMPORDERTIME = "tmpordertime";
    /**
     * Keys are case-sensitive and mix styles here, so callers must use these exact strings.
     */
    public static final String TMPORDERTHUMB = "tmporderThumb";
    public static final String TMPTYPE = "tmptype";
    public static final String TMPTITLE = "tmpTitle";
    public static final String tmpDescription = "tmpDescription";


    public static final String SEARCHNAME = "searchname";

    public static final String KEYWORDS_HOSITORY = "keywords";
    public static final String SEARCHSTATUS = "searchstatus";
    public static final String ISLOCATION = "ISLOCATION";
    public static final String ISWRITESTORAGE = "ISWRITESTORAGE";
    public static final String ISNOTICESERVICE = "ISNOTICESERVICE";
    public static final String ISBINGSERVICECENTER = "ISBINGSERVICECENTER";

    public static final String PERSONALSWITCH = "PERSONALSWITCH";


    /**
     * The blind-box order states are strings "1" to "5", so comparisons must be done on strings,
     * not ints.
     */
    public static final String BLINDBOXORDERPAY = "1";
    public static final String BLINDBOXORDERSEND = "2";
    public static final String BLINDBOXORDERSIGNED = "3";
    public static final String BLINDBOXORDERCOMMENT = "4";
    public static final String BLINDBOXORDERRECYCLED = "5";

    public static final String PAYMENTNAME = "orange.membership.payment";

    public static final String KEFUSTATU = "kefuStatu";
    public static final String parentId = "0";
    public static final String isNavShow = "1";
    /**
     * isIdxShow and TODAY are not final, unlike parentId and isNavShow above, so their values may
     * change while the app runs.
     */
    public static String isIdxShow = "1";
    public static String TODAY = "1";


    public static final String RECODECOUPONS = "redcode_coupons";

    public static String SYCUSTOMURL = "https://kf.mall-service.example/s/777403nvf";
    public static String SYOPTIMIZATIONCUSTOMURL = "https://kfservice.example/s/777403nvf";
    public static String SYOPTIMIZATIONUSERCUSTOMURL = "https://kf.mall-service.example/cml/549f8";
    public static String SYUSERCUSTOMURL = "https://kfservice.example/cml/549f8";

    public static final String WECHARURL = "https://wap.mall-service.example/";
    /**
     * PrivacyPopup opens this address from its privacy link and SYOPTIMIZATIONYONGHU from its
     * user-agreement link.
     */
    public static final String SYOPTIMIZATIONYINSI = "https://www.shop-portal.example/yinsi.html";

    public static final String SYOPTIMIZATIONYONGHU = "https://www.shop-portal.example/xieyi.html";
    public static final String WECHATAPP_ID = "YOUR_WECHAT_APP_ID";


    /**
     * LaunchActivity stores 1001 under this key after consent and checks for that value at each
     * launch.
     */
    public static final String SPPRIVACY = "SPPRIVACY";


    public static final String BASEDEVAPI = "http://apitest.mall-tech.example";
    public static String SYBASEAPI = "https://api.shop-portal.example";

    public static final String UPDATEPARAMS = "nativeAndroid";

    /**
     * This is evaluated once, at class initialization, so a later change to the stored "IPch"
     * value only takes effect in a new process.
     */
    public static final String url = SPUtils.getString("IPch", "http://api.mall-service.example");

    public static final int SIZE = 6;
    public static final int TENSIZE = 10;
    public static final String CURRENT = "1";

    public static final String ORDERURL = "orderUrl";

    public static final String SupplyType = "SupplyType";

    public static final String ISORDERCOMMENT = "isordercomment";

    public static final String tmpordernum = "tmpordernum";



}
