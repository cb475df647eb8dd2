/*
 * Tests the goods detail screen against backend goods. It covers what the detail shows and where
 * its links lead, the limited-time countdown and the spec popup that adds to the cart or opens
 * buy-now with a chosen SKU and quantity. It also checks the purchase and stock limits and leaving
 * before the detail loads. open() starts the screen with an id and waits for the goods name.
 * openPopup() waits until the spec dialog shows before tests read it through dialogView(). Some
 * tests change backend goods before opening the screen, so the changes shape the next load.
 */
package com.ralmelor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.index.homedetail.CommentActivity;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.homedetail.touch.BigImgActivity;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.order.ComfirmOrderActivity;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.user.login.LoginActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h3000dp")
public class HomeDetailTest extends AppTestCase {

    /**
     * Returns only after the goods name appears, so callers can read fields loaded with the
     * detail.
     */
    private static HomeDetailActivity open(String id, String name) {
        HomeDetailActivity detail = start(HomeDetailActivity.class,
                intent(HomeDetailActivity.class).putExtra("id", id));
        waitUntil("goods " + id, () -> findText(content(detail), name) != null);
        return detail;
    }

    /**
     * Waits for the dialog to be showing, not just created, before the test taps inside it.
     */
    private static void openPopup(HomeDetailActivity detail, int button) {
        click(detail, button);
        waitUntil("popup", () -> latestDialog() != null && latestDialog().isShowing());
    }

    /** H2: backing out before the detail has answered leaves the answer nothing to fail on. */
    @Test
    public void leavingBeforeTheDetailAnswersIsQuiet() {
        // The activity is driven through setup, pause, stop and destroy straight away, before any
        // answer arrives.
        assertAnswersLandQuietlyAfter(() -> Robolectric.buildActivity(HomeDetailActivity.class,
                intent(HomeDetailActivity.class).putExtra("id", "101")).setup().pause().stop().destroy());
    }

    @Test
    public void detailShowsTheGoodsAndLinksToPicturesCommentsStoreAndShare() {
        HomeDetailActivity detail = open("101", "纯棉T恤");
        assertNotNull(findText(content(detail), "¥49"));
        assertNotNull(findText(content(detail), "商品评价(3)"));
        assertNotNull(findText(content(detail), "赠送5红豆"));
        assertNotNull(findText(content(detail), "保温杯"));
        assertEquals("优选生活馆", text(detail, R.id.tv_detaal_shopname));
        assertEquals(2, items(detail.findViewById(R.id.rv_detail_commpent)));
        waitUntil("recommendations", () -> items(detail.findViewById(R.id.rv_shop_recommend)) == 3);

        // Tapping the first banner page opens the picture viewer with both images of the goods.
        click(((ViewPager) ((Banner) detail.findViewById(R.id.banner_detail)).getChildAt(0)).getChildAt(0));
        Intent big = started(detail, BigImgActivity.class);
        assertEquals(2, big.getStringArrayListExtra("imgData").size());
        click(detail, R.id.tv_all_order_center);
        CommentActivity comments = next(detail, CommentActivity.class);
        waitUntil("all comments", () -> items(comments.findViewById(R.id.rv_comment)) == 3);
        // The store block and the store name both open seller 201's store.
        for (int store : new int[]{R.id.ll_detail_store, R.id.tv_detaal_shopname}) {
            click(detail, store);
            assertEquals("201", started(detail, StoreHomeActivity.class).getStringExtra("SELLERID"));
        }
        // The customer service entry sends a signed-out user to login.
        click(detail, R.id.ll_detail_kefu);
        started(detail, LoginActivity.class);
        for (int share : new int[]{R.id.iv_share, R.id.ll_share}) {
            click(detail, share);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        }
        // Opening a recommended goods starts a new detail for id 103 and finishes the current one.
        clickText(detail.findViewById(R.id.rv_shop_recommend), "高山绿茶");
        assertEquals("103", started(detail, HomeDetailActivity.class).getStringExtra("id"));
        assertTrue(detail.isFinishing());
    }

    /** The countdown reads the wall clock, so a tick waits a real second. */
    private static void tick() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // After the real second, the looper clock is also advanced so the countdown's scheduled
        // tick runs.
        idleFor(1000);
    }

    @Test
    public void limitedTimeGoodsCountDownOnlyWhileTheSaleRuns() {
        HomeDetailActivity running = open("104", "限时坚果礼盒");
        // For limited-time goods the add and buy row is hidden.
        assertEquals(View.GONE, running.findViewById(R.id.rl_add_and_buy).getVisibility());
        tick();
        assertEquals(View.VISIBLE, running.findViewById(R.id.ll_countdown).getVisibility());
        String seconds = text(running, R.id.tv_countdown_ss);
        tick();
        // Two ticks a second apart must show different seconds, proving the countdown runs.
        assertFalse(seconds.equals(text(running, R.id.tv_countdown_ss)));

        JsonObject goods = backend.store().find("goods", "id", "104");
        // The backend goods record is edited in place, so each later open() loads the new sale
        // window.
        goods.addProperty("limitTimeBegin", "now+1d");
        HomeDetailActivity early = open("104", "限时坚果礼盒");
        tick();
        // A sale not yet started shows 活动未开始 with no countdown; one already ended shows the
        // end-time label instead.
        assertNotNull(findText(content(early), "活动未开始"));
        assertEquals(View.GONE, early.findViewById(R.id.ll_countdown).getVisibility());
        goods.addProperty("limitTimeBegin", "now-3d");
        goods.addProperty("limitTimeEnd", "now-1d");
        HomeDetailActivity over = open("104", "限时坚果礼盒");
        tick();
        assertEquals(View.VISIBLE, over.findViewById(R.id.tv_limit_endtime).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.ll_countdown).getVisibility());
    }

    @Test
    public void addToCartTakesTheChosenSkuAndGiftAndCountsTheBadge() {
        signIn("test");
        HomeDetailActivity detail = open("101", "纯棉T恤");
        // The cart badge starts at 1 for the test account.
        waitUntil("badge", () -> "1".contentEquals(((TextView) detail.findViewById(R.id.tv_shop_number)).getText()));
        openPopup(detail, R.id.tv_detail_add_shop);
        // The popup opens on the default SKU, 白色 and M, with 10 in stock.
        assertEquals("库存：10件", text(dialogView(), R.id.tv_cart_goods_save));
        assertEquals("已选：颜色:白色,尺码:M", text(dialogView(), R.id.tv_cart_sku_speckey1));
        clickText(dialogView(), "黑色");
        // 黑色 with M has no stock, so the button reads 无货 and is disabled; choosing L then gives
        // ¥55 with 8 in stock.
        assertEquals("无货", text(dialogView(), R.id.btn_add_shop));
        assertFalse(dialogView().findViewById(R.id.btn_add_shop).isEnabled());
        clickText(dialogView(), "L");
        assertEquals("¥55", text(dialogView(), R.id.tv_cart_goodsTotalPrice));
        assertEquals("库存：8件", text(dialogView(), R.id.tv_cart_goods_save));
        clickText(dialogView().findViewById(R.id.rv_detail_flow3), "保温杯");
        click(dialogView(), R.id.btn_add_shop);
        waitUntil("badge 2", () -> "2".contentEquals(((TextView) detail.findViewById(R.id.tv_shop_number)).getText()));
        assertEquals("加入购物车成功", latestToast());
        // The cart line for SKU 1014 carries the chosen gift 302, quantity 1, price 55.00 and
        // seller 201.
        JsonObject line = backend.store().find("carts", "goodsSkuId", "1014");
        assertEquals("302", line.get("giftId").getAsString());
        assertEquals(1, line.get("goodsNum").getAsInt());
        assertEquals("55.00", line.get("goodsPrice").getAsString());
        assertEquals("201", line.get("sellerId").getAsString());

        // Signed in, customer service opens the service page carrying the goods id as tmporderid.
        click(detail, R.id.ll_detail_kefu);
        assertEquals("101", started(detail, KeFuWebViewActivity.class).getStringExtra("tmporderid"));
    }

    @Test
    public void buyNowOpensTheConfirmOrderWithTheChosenSkuAndQuantity() {
        signIn("test");
        HomeDetailActivity detail = open("102", "东北大米");
        openPopup(detail, R.id.tv_detail_buy);
        // Choosing 10kg and one tap on add gives quantity 2; buy-now passes goods 102, SKU 1022,
        // quantity 2 and GOODSTYPE 1.
        clickText(dialogView(), "10kg");
        click(dialogView(), R.id.rl_cart_add);
        click(dialogView(), R.id.btn_add_shop);
        Intent order = started(detail, ComfirmOrderActivity.class);
        assertEquals("102", order.getStringExtra("goodsId"));
        assertEquals("1022", order.getStringExtra("goodsSkuId"));
        assertEquals(2, order.getIntExtra("goodsNum", 0));
        assertEquals(1, order.getIntExtra("GOODSTYPE", 0));
        ComfirmOrderActivity confirm = start(ComfirmOrderActivity.class, order);
        waitUntil("order preview", () -> findText(content(confirm), "东北大米") != null);
    }

    /** H2: a purchase limit of one keeps the quantity at one. */
    @Test
    public void quantityStopsAtAPurchaseLimitOfOne() {
        signIn("test");
        // A buyNum of 1 on the goods makes the add button keep the quantity at 1 and show the
        // limit toast.
        backend.store().find("goods", "id", "102").addProperty("buyNum", 1);
        HomeDetailActivity detail = open("102", "东北大米");
        openPopup(detail, R.id.tv_detail_add_shop);
        click(dialogView(), R.id.rl_cart_add);
        assertEquals("1", text(dialogView(), R.id.et_cart_goodsNum));
        assertEquals("最大购买数量为1", latestToast());
    }

    @Test
    public void singleSpecChipsAndQuantityStayWithinTheSkuStock() {
        signIn("test");
        HomeDetailActivity detail = open("102", "东北大米");
        openPopup(detail, R.id.tv_detail_add_shop);
        assertEquals("¥39.90", text(dialogView(), R.id.tv_cart_goodsTotalPrice));
        // Minus at quantity 1 stays at 1.
        click(dialogView(), R.id.rl_cart_minus);
        assertEquals("1", text(dialogView(), R.id.et_cart_goodsNum));
        clickText(dialogView(), "10kg");
        assertEquals("¥75", text(dialogView(), R.id.tv_cart_goodsTotalPrice));
        assertEquals("库存：2袋", text(dialogView(), R.id.tv_cart_goods_save));
        // The 10kg SKU has 2 in stock, so the second add leaves the quantity at 2.
        click(dialogView(), R.id.rl_cart_add);
        click(dialogView(), R.id.rl_cart_add);
        assertEquals("2", text(dialogView(), R.id.et_cart_goodsNum));
        click(dialogView(), R.id.btn_add_shop);
        waitUntil("added", () -> !latestDialog().isShowing());

        // The cart already holds all 2 in stock, so adding one more is refused and the cart line
        // stays at 2.
        openPopup(detail, R.id.tv_detail_add_shop);
        click(dialogView(), R.id.btn_add_shop);
        waitUntil("refused", () -> "库存不足".equals(latestToast()));
        assertEquals(2, backend.store().find("carts", "goodsSkuId", "1022").get("goodsNum").getAsInt());
    }
}
