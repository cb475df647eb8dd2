package com.ralmelor.android.common.net;

import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomeNewBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTitleBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.order.bean.SubmitPayBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.user.bean.BankCardInfoBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.BulletinInfoBean;
import com.ralmelor.android.user.bean.BulletinPageBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.bean.YdtojdRateBean;
import com.ralmelor.android.user.bean.YdwithdrawalBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The shop's HTTP API (base address Constant.url). Signed-in calls carry the access token in the
 * Authorization header; JSON bodies come from Utils.getRequestBody; list pages are "current"
 * (1-based) and "size".
 */
public interface APIService {

    // Home, goods and search

    @GET("banner/list")
    Observable<BannerBean> getBanner(@Query("bannerType") int bannerType);

    @GET("home/pictures")
    Observable<HomePicBean> getHomePic(@Query("isNand") String isNand);

    @GET("home/index-pictures")
    Observable<HomePicBean> getIdxHomePic(@Query("isNand") String isNand, @Query("isShow") String isShow);

    @GET("home/titles")
    Observable<HomeTitleBean> getHometitle(@Query("isNand") String isNand, @Query("isRecommend") String isRecommend);

    // "Guess you like" goods, paged.
    @GET("goods/like")
    Observable<HomeLike> getLike(@Query("type") String type, @Query("current") int page, @Query("size") int pageSize);

    // New arrivals.
    @GET("goods/special")
    Observable<HomeNewBean> getisSpecial(@Query("applyType") String applyType);

    // Today's best sellers.
    @GET("goods/recommend")
    Observable<HomeTodaySell> getisRecommend(@Query("applyType") String applyType);

    // Keyword search; sort is the field to order by, descending ("" keeps the default order).
    @GET("goods/search")
    Observable<SearchBean> getSearch(@Query("goodsName") String keyword, @Query("descs") String sort, @Query("current") int pageCurrent, @Query("size") int pageSize);

    // Search with the caller's filters (goodsName, categoryId, sellerId, isSpecial, descs, current, size...).
    @GET("goods/search")
    Observable<SearchBean> getSearchMap(@QueryMap Map<String, String> map);

    @GET("goods/detail/{code}")
    Observable<DetailInfoBean> getDetailInfo(@Path("code") String code);

    // Goods detail for a signed-in user (adds the user's own state, e.g. favourites).
    @GET("goods/detail/{code}")
    Observable<DetailInfoBean> getDetailTokenInfo(@Header("Authorization") String accessToken, @Path("code") String code);

    @GET("goods/{goodsId}/comments")
    Observable<CommentBean> getCommment(@Path("goodsId") String goodsId, @Query("current") int index, @Query("size") int size);

    // Entries of a dictionary, e.g. "seller_type".
    @GET("dict/list")
    Observable<DictbizBean> getDictbizList(@Query("dictType") String dictType);

    // Cart

    @POST("cart/add")
    Observable<AddCartShopBean> getAddCartSave(@Header("Authorization") String token, @Body RequestBody body);

    @GET("cart/count")
    Observable<CartNumberBean> getCartNumber(@Header("Authorization") String token);

    @POST("cart/update")
    Observable<CartUpdateBean> getCartUpdate(@Header("Authorization") String token, @Body RequestBody body);

    // Stores and dynamics

    @GET("store/{storeId}/coupons")
    Observable<CouponSellerListBean> getCouponList(@Path("storeId") String storeId);

    @POST("coupon/receive")
    Observable<ExitLoginBean> getReceiveCoupon(@Header("Authorization") String token, @Body RequestBody request);

    @GET("store/{storeId}/classify")
    Observable<StoreClassifyBean> getStoreClassify(@Path("storeId") String storeId);

    @GET("store/{storeId}/dynamics")
    Observable<DynamicListBean> getDynamicList(@Path("storeId") String storeId, @Query("current") int pageNum, @Query("size") int pageSize);

    @GET("dynamic/{dynamicId}")
    Observable<DynamicInfoBean> getDynamicInfo(@Path("dynamicId") String dynamicId);

    // Likes or unlikes a store dynamic, as the body says.
    @POST("dynamic/like")
    Observable<StoreLikeBean> getStoreLike(@Header("Authorization") String token, @Body RequestBody request);

    // Orders and payment

    // Prices the goods or cart lines in the body for the confirm-order screen, before submitting.
    @POST("order/confirm")
    Observable<ComfirmOrderBean> getOrderComfirm(@Header("Authorization") String token, @Body RequestBody body);

    @POST("order/submit")
    Observable<SubmitPayBean> getOrderSubmit(@Header("Authorization") String token, @Body RequestBody body);

    @POST("order/pay")
    Observable<PayOrderBean> getPayOrder(@Header("Authorization") String token, @Body RequestBody body);

    // Second step of a bank-card payment: the SMS code sent to the card's phone.
    @POST("order/pay/sms-confirm")
    Observable<ExitLoginBean> getpayConfirm2Step(@Header("Authorization") String token, @Body RequestBody body);

    // Payment channels enabled for the signed-in user.
    @GET("pay/config")
    Observable<PayTypeBean> getPayType(@Header("Authorization") String token);

    // Payment channels enabled for everyone.
    @GET("pay/methods")
    Observable<PayTypeBean> getTypeMethon();

    @POST("order/cancel")
    Observable<ExitLoginBean> getCancelOrder(@Header("Authorization") String accessToken, @Body RequestBody body);

    @POST("order/activate")
    Observable<OrderReceicedBean> getOrderActivate(@Header("Authorization") String accessToken, @Body RequestBody body);

    // The user's orders with the given order status.
    @GET("order/list")
    Observable<OrderInfoBean> getPayOrderInfo(@Header("Authorization") String accessToken, @Query("status") String status, @Query("current") int current, @Query("size") int size);

    // The user's orders put up for resale, with the given resale status.
    @GET("order/list/sell")
    Observable<OrderInfoBean> getPayOrderInfosell(@Header("Authorization") String accessToken, @Query("status") String status, @Query("current") int current, @Query("size") int size);

    @GET("order/list/all")
    Observable<OrderInfoBean> getAllPayOrderInfo(@Header("Authorization") String accessToken, @Query("current") int current, @Query("size") int size);

    // Supply chain

    @GET("supply/warehouse-config")
    Observable<SupplyWarehouseBean> getSupplyWarehouseConfig();

    // Supply-chain orders of the user, filtered by the map (orderStatus, current, size).
    @GET("supply/orders")
    Observable<OrderInfoBean> getWarehouseOrderPage(@Header("Authorization") String accessToken, @QueryMap Map<String, String> map);

    // Cloud-warehouse supply records of the user, filtered by the map.
    @GET("supply/page")
    Observable<SupplyPageBean> getSupplyPage(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    // Cloud-warehouse value records of the user, filtered by the map.
    @GET("supply/extend-list")
    Observable<WlletListBean> getSupplyExtendList(@Header("Authorization") String uid, @QueryMap Map<String, String> map);

    // Exchange terms for cloud beans: minimum, ratios and balances.
    @GET("supply/yd-withdrawal")
    Observable<YdwithdrawalBean> getYdWithdrawal(@Header("Authorization") String uid);

    // The fee for exchanging the given amount of cloud beans.
    @GET("supply/yd-withdrawal/fee")
    Observable<YdtojdRateBean> getYdService(@Header("Authorization") String uid, @Query("amount") String type);

    // Exchanges the given amount of cloud beans into gold beans.
    @POST("supply/yd-withdrawal")
    Observable<ExitLoginBean> getYdWithdrawalToJd(@Header("Authorization") String uid, @Query("amount") String yd);

    // User, balances and bank cards

    @GET("user/info")
    Observable<UserInfoBean> getUserInfo(@Header("Authorization") String token);

    // The user's member-card account.
    @GET("user/member-card")
    Observable<ClUserInfo> getClUserInfo(@Header("Authorization") String token);

    // The user's balances of one kind (callers pass "3").
    @GET("user/money-data")
    Observable<UserMoneyDataBean> getUserMoneyData(@Header("Authorization") String token, @Query("type") String type);

    // Whether a feature switch is on; callers pass its key (Constant.PAYMENTNAME).
    @GET("config/switch")
    Observable<RedBaoBean> getRedBao(@Query("key") String key);

    // The bank a card number belongs to.
    @GET("bankcard/bank")
    Observable<BankCardInfoBean> getBankInfo(@Header("Authorization") String token, @Query("cardNo") String bankCode);

    @GET("bankcard/list")
    Observable<BankCardListBean> getBankList(@Header("Authorization") String token, @Query("current") int pageNum, @Query("size") int pageSize);

    @POST("bankcard/save")
    Observable<ExitLoginBean> getBankSave(@Header("Authorization") String token, @Body RequestBody body);

    @POST("bankcard/update")
    Observable<ExitLoginBean> getBankUpdate(@Header("Authorization") String token, @Body RequestBody body);

    @DELETE("bankcard/{id}")
    Observable<ExitLoginBean> getBankRemove(@Header("Authorization") String token, @Path("id") String id);

    @GET("bulletin/page")
    Observable<BulletinPageBean> getBulletinPage(@Header("Authorization") String token, @Query("current") int page, @Query("size") int pageSize);

    @GET("bulletin/{id}")
    Observable<BulletinInfoBean> getBulletinInfo(@Header("Authorization") String token, @Path("id") String id);

    // Uploads one picture (form part "file"); the reply holds its link.
    @Multipart
    @POST("file/upload")
    Call<PutFileBean> uploadImg(@Header("Authorization") String token, @Part MultipartBody.Part file);

    // Blind boxes

    @GET("blindbox/categories")
    Observable<BlindBoxCategoryBean> getBoxCateoryList();

    // Blind boxes filtered by the map (categoryId, blindBoxName, isHot, current, size...).
    @GET("blindbox/list")
    Observable<BlindBoxListBean> getBoxList(@QueryMap Map<String, String> mMap);

    @GET("blindbox/list")
    Observable<BlindBoxListBean> getIsHotBoxList(@Query("current") int page, @Query("size") int pageSize, @Query("isHot") String isHot);

    @GET("blindbox/{id}")
    Observable<BlindBoxInfoBean> getBoxInfo(@Path("id") String id);

    // Recent winners of a blind box, shown as a barrage.
    @GET("blindbox/{id}/winners")
    Observable<BoxBarrageBean> getSelectUserPage(@Path("id") String id);

    @GET("blindbox/goods/{id}")
    Observable<BoxGoodaInfoBean> getboxGoodsInfo(@Path("id") String id);

    @POST("blindbox/order/submit")
    Observable<BlindBoxSubmitOrderBean> getBoxSubmitOder(@Header("Authorization") String token, @Body RequestBody mMap);

    @POST("blindbox/order/pay")
    Observable<PayOrderBean> getBoxPayOrder(@Header("Authorization") String token, @Body RequestBody mMap);

    // The blind-box step whose reply is BlindBoxOGSDBean; the body names the box order.
    @POST("blindbox/order/ogsd")
    Observable<BlindBoxOGSDBean> getBlindBoxOGSD(@Header("Authorization") String token, @Body RequestBody mMap);

    // Sells a won prize back (online recovery) instead of having it shipped.
    @POST("blindbox/order/recovery")
    Observable<ExitLoginBean> getBlindonLineRecovery(@Header("Authorization") String token, @Body RequestBody mMap);

    // ---- main ----

    // Sign-in with {"username","password"}; data holds the tokens and the basic profile.
    @POST("auth/login")
    Observable<com.ralmelor.android.common.bean.LoginBean> getLogin(@Body RequestBody body);

    // Latest published version of the given client type (e.g. "nativeAndroid").
    @GET("app/version")
    Observable<com.ralmelor.android.user.bean.UpdateBean> getUpdateVersion(@Query("type") String type);

    // The version below which updating is forced, with the isForced flag.
    @GET("app/version/forced")
    Observable<com.ralmelor.android.user.bean.UpdateBean> getUpdateForcedInfoVersion(@Query("type") String type);

    // The signed-in user's cart lines.
    @GET("cart/list")
    Observable<com.ralmelor.android.cart.bean.CartListBean> getCartList(@Header("Authorization") String token);

    // One page of the user's blind-box orders (current, size, optional orderStatus).
    @GET("blindbox/order/list")
    Observable<com.ralmelor.android.blindbox.bean.BlindBoxOrderBean> getBlindBoxOrder(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @GET("blindbox/order/{id}")
    Observable<com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo> getBlindBoxOrderInfo(@Header("Authorization") String token, @Path("id") String id);

    // The amount an online recovery of the order in the body would return (data, as text).
    @POST("blindbox/order/recovery-info")
    Observable<com.ralmelor.android.user.bean.ShareCodeBean> getOnLineRecoveryInfo(@Header("Authorization") String token, @Body RequestBody body);

    @POST("blindbox/order/receipt")
    Observable<ExitLoginBean> getBlindBoxOrderReceipt(@Header("Authorization") String token, @Body RequestBody body);

    // Ships the prizes of the order in the body to the address addrId.
    @POST("blindbox/order/send")
    Observable<ExitLoginBean> getBlindBoxOrderSend(@Header("Authorization") String token, @Body RequestBody body);

    // ---- order ----

    // Confirms receipt of the order in the body ({"orderNo"}).
    @POST("order/receive")
    Observable<OrderReceicedBean> getOrderReceived(@Header("Authorization") String token, @Body RequestBody body);

    // Comments each goods of the received order in the body ({"orderNo", "content"}).
    @POST("order/comment")
    Observable<ExitLoginBean> getOrderComment(@Header("Authorization") String token, @Body RequestBody body);

    // Ships (type "1") or recycles (type "2") the goods of one order line.
    @POST("order/consignment")
    Observable<ExitLoginBean> getOrderConsignment(@Header("Authorization") String token, @Query("orderDetailId") String orderDetailId, @Query("goodsNum") String goodsNum, @Query("orderNo") String orderNo, @Query("type") String type);

    @GET("order/detail")
    Observable<com.ralmelor.android.orderinfo.bean.OrderDetailBean> getOrderInfo(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    // After-sales. The number of after-sales requests of an order (data, as text).
    @GET("refund/count")
    Observable<ExitLoginBean> getOrderRefundLogCount(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    // The goods lines of an order with their after-sales state.
    @GET("refund/order-lines")
    Observable<com.ralmelor.android.refundsales.bean.RefundOrderNoBean> getOrderDetailByOrderNo(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    // The chosen goods lines (comma-joined ids) with the amount a refund would return.
    @GET("refund/order-lines/by-ids")
    Observable<com.ralmelor.android.refundsales.bean.RefundbyIdsBean> getOrderDetailByIds(@Header("Authorization") String token, @Query("ids") String ids);

    // Applies for after-sales: {amount, imgs?, mobile, orderDetailId, orderNo, refundTag, refundType, userRemark?}.
    @POST("refund/apply")
    Observable<com.ralmelor.android.refundsales.bean.RefundReasonBean> getApplyOrderRefund(@Header("Authorization") String token, @Body RequestBody body);

    @GET("refund/detail")
    Observable<com.ralmelor.android.refundsales.bean.RefundInfoBean> getRefundInfo(@Header("Authorization") String token, @Query("id") String id);

    // The log of one after-sales request, newest first.
    @GET("refund/records")
    Observable<com.ralmelor.android.refundsales.bean.RefundRecordBean> getRefundRecord(@Header("Authorization") String token, @Query("id") String id);

    @POST("refund/cancel")
    Observable<ExitLoginBean> getCancelOrderRefund(@Header("Authorization") String token, @Query("id") String id);

    @GET("refund/logistics-firms")
    Observable<com.ralmelor.android.refundsales.bean.LogisticsFirmBean> getLogisticsFirm(@Header("Authorization") String token);

    // The return shipment of an approved request: {id, shippingName, shippingNo}.
    @POST("refund/logistics")
    Observable<ExitLoginBean> getRefundLogistics(@Header("Authorization") String token, @Body RequestBody body);

    // ---- user ----

    // One page of the goods the user has looked at; the Mine tab shows only total.
    @GET("user/browse-records")
    Observable<com.ralmelor.android.user.bean.BrowseRecordBean> getBrowseRecord(@Header("Authorization") String token, @Query("current") int current, @Query("size") int size);

    // Ends the session of the token.
    @POST("auth/logout")
    Observable<ExitLoginBean> getExitLogin(@Header("Authorization") String token);

    // Same upload as uploadImg, as an Observable; data.link is the stored file's URL.
    @Multipart
    @POST("file/upload")
    Observable<PutFileBean> getPutFile(@Header("Authorization") String token, @Part MultipartBody.Part file);

    // Changes the profile fields in the body ("nickName", "avatar"); replies with the profile.
    @POST("user/update")
    Observable<UserInfoBean> getUserUpdate(@Header("Authorization") String token, @Body RequestBody body);

    // Exchanges amount red beans into red-code coupons.
    @POST("user/red-code/exchange")
    Observable<com.ralmelor.android.user.bean.BeansListBean> getexchangeHmbc(@Header("Authorization") String token, @Query("amount") String amount);

    // One page of the user's account records of the given type ("1" gold beans, "2" points, "9" red-code coupons).
    @GET("user/account-records")
    Observable<WlletListBean> getRedCodeCouponList(@Header("Authorization") String token, @Query("current") int current, @Query("size") int size, @Query("type") String type);

    @GET("address/list")
    Observable<com.ralmelor.android.user.bean.AddressListBean> getAddressList(@Header("Authorization") String token);

    // Deletes the address {"id"}.
    @POST("address/delete")
    Observable<com.ralmelor.android.user.bean.AddressDeleteBean> getAddressDelete(@Header("Authorization") String token, @Body RequestBody body);

    // Provinces with their cities and districts (children).
    @GET("address/tree")
    Observable<com.ralmelor.android.user.bean.AddressTreeBean> getAddressTree();

    // Saves an address: a new one without "id", else the one with that id.
    @POST("address/submit")
    Observable<com.ralmelor.android.user.bean.AddressSubmitBean> getAddressSubmit(@Header("Authorization") String token, @Body RequestBody body);

    // ---- supplychain ----

    // Pickup details of a supply order: consignee, mobile, warehouse and (once approved) its address.
    @GET("supply/order/pickup-info")
    Observable<com.ralmelor.android.supplychain.bean.SupplyApplyMessage> getOrderSupplyInfo(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    // Changes how a supply order is settled: {"orderNo", "supplyType"} ("0" sell, "1" keep, "2" apply for pickup).
    @POST("supply/order/supply-type")
    Observable<ExitLoginBean> getOrderSupplyType(@Header("Authorization") String token, @Body RequestBody body);

    // Sell quote of a supply order: quantity, unit supply price and total.
    @GET("supply/order/sell-info")
    Observable<com.ralmelor.android.supplychain.bean.SupplySellInfoBean> getOrderSupplySellInfo(@Header("Authorization") String token, @Query("orderNo") String orderNo);

    // One rule text by its key (e.g. "gylsp", "gylspgz", "hd", "cm", "cyz").
    @GET("supply/rules")
    Observable<com.ralmelor.android.supplychain.bean.Chainrules> getRuleInfoByKeyGoods(@Query("ruleKey") String key);

    // One page of the settlement records of a supply order (current, size, orderNo).
    @GET("supply/settle-records")
    Observable<com.ralmelor.android.supplychain.bean.SettleRecordListBean> getOrderSupplyRecordPage(@Header("Authorization") String token, @QueryMap Map<String, String> map);

    @GET("supply/settle-records/{id}")
    Observable<com.ralmelor.android.supplychain.bean.SettleRecordInfoBean> getOrderSupplyRecordInfo(@Header("Authorization") String token, @Path("id") String id);

    // ---- index ----

    // One page of the service centres nearest to lat/lng (current, size, optional sellerName).
    @GET("service-center/nearby")
    Observable<com.ralmelor.android.user.bean.NearbyShopBean> getNearbyList(@QueryMap Map<String, String> map);

    // Binds the signed-in user to the service centre with that id.
    @POST("service-center/bind")
    Observable<com.ralmelor.android.user.bean.ChangePwdBean> getBindUserServiceCenter(@Header("Authorization") String token, @Query("id") String id);
}
