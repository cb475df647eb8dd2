/*
 * Exercises the blind box flows against the backend store, across three screens. The home screen
 * shows hot boxes, category tabs, a banner and paged lists. The hot and search list restarts
 * paging on each new query. The box detail screen draws prizes, takes the pay password, recovers
 * prizes into the balance and refuses payment on missing stock or balance. Several assertions poll
 * fields of a JsonObject taken from the store, such as an order's status, so they depend on the
 * backend updating that same object.
 */
package com.ralmelor.android.blindbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * A 3000dp-tall window lets rows further down the long lists be laid out so they can be found and
 * clicked.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class BlindBoxTest extends AppTestCase {

    @Test
    public void homeShowsHotBoxesCategoriesBannerAndPagesAndOpensABox() {
        BlindBoxActivity home = start(BlindBoxActivity.class);
        RecyclerView all = home.findViewById(R.id.rv_box_all);
        // The first page holds 6 boxes; the category text comes from a later load than the list,
        // so both are awaited together.
        waitUntil("lists", () -> items(all) == 6 && findText(content(home), "美妆护肤盲盒") != null);
        assertEquals(3, items(home.findViewById(R.id.rv_hot_box)));
        TabLayout tabs = home.findViewById(R.id.blindbox_tablayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("实用家电", tabs.getTabAt(2).getText().toString());
        Banner banner = home.findViewById(R.id.banner);
        // Only banners with bannerType 0 in the store become pages, so the count is taken from the
        // store rather than fixed.
        assertEquals(backend.store().array("banners").asList().stream()
                        .filter(b -> b.getAsJsonObject().get("bannerType").getAsInt() == 0).count(),
                ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        SmartRefreshLayout refresh = home.findViewById(R.id.smartrefreshlayout);
        // Loading more brings the list to 8, the last page; autoLoadMore returning false then
        // shows no further load is started.
        loadMore(refresh, "second page", () -> items(all) == 8);
        assertNotNull(findText(content(home), "母婴好物盲盒"));
        assertFalse(refresh.autoLoadMore());

        // Tab 2 (实用家电) replaces the list with that category's 2 boxes rather than appending to it.
        tabs.getTabAt(2).select();
        waitUntil("category", () -> items(all) == 2);
        assertNotNull(findText(content(home), "数码配件盲盒"));
        assertNull(findText(content(home), "运动鞋服盲盒"));

        click(row(all, 1));
        BlindBoxInfoActivity info = next(home, BlindBoxInfoActivity.class);
        waitUntil("box", () -> findText(content(info), "数码配件盲盒") != null);
    }

    @Test
    public void hotListAndSearchReloadFromTheFirstPage() {
        BlindBoxActivity home = start(BlindBoxActivity.class);
        // The hot list shows 4 boxes, and a box present on the home list (运动鞋服盲盒) is absent from
        // it.
        click(home, R.id.tv_blind_all);
        BoxHotActivity hot = next(home, BoxHotActivity.class);
        waitUntil("hot boxes", () -> items(hot.findViewById(R.id.rv_box_all)) == 4);
        assertNull(findText(content(hot), "运动鞋服盲盒"));

        // Built through a controller so searchFor can drive the same instance; with BOXISHOT 10001
        // the screen pages through all 8 boxes in pages of 6.
        Intent intent = intent(BoxHotActivity.class).putExtra("BOXISHOT", 10001);
        ActivityController<BoxHotActivity> controller = controller(BoxHotActivity.class, intent);
        BoxHotActivity search = controller.get();
        RecyclerView list = search.findViewById(R.id.rv_box_all);
        SmartRefreshLayout refresh = search.findViewById(R.id.smartrefreshlayout);
        waitUntil("first page", () -> items(list) == 6);
        loadMore(refresh, "last page", () -> items(list) == 8);

        // Each search restarts at page one: "盲盒" gives 6 then 8 after load more, and the title
        // shows the query; "手办" narrows the list to the single matching box.
        searchFor(controller, R.id.ll_blind_bgsearch, "盲盒");
        waitUntil("search results", () -> items(list) == 6);
        assertEquals("盲盒", text(search, R.id.toolbar_username));
        loadMore(refresh, "second page of the results", () -> items(list) == 8);

        searchFor(controller, R.id.ll_blind_bgsearch, "手办");
        waitUntil("one result", () -> items(list) == 1 && findText(content(search), "潮玩手办盲盒") != null);
    }

    /**
     * Starts the detail screen for a box id and returns once the box name is on screen.
     */
    private BlindBoxInfoActivity openBox(String id, String name) {
        BlindBoxInfoActivity info = start(BlindBoxInfoActivity.class,
                intent(BlindBoxInfoActivity.class).putExtra("BLINDBOXID", id));
        waitUntil("box", () -> findText(content(info), name) != null);
        return info;
    }

    /** Taps the open button; the server asks for the pay password (409), which is typed into the dialog. */
    private static void openAndPay(BlindBoxInfoActivity info, int button, String password) {
        click(info, button);
        typeCode(password);
    }

    @Test
    public void boxShowsPrizesRulesAndWinsAndOpensFivePaidFromTheBalance() {
        // The test account starts with 1000, so five draws at 295 must leave 1000 − 295 = 705.
        JsonObject account = signIn("test");
        BlindBoxInfoActivity info = openBox("1", "潮玩手办盲盒");
        assertEquals(3, items(info.findViewById(R.id.rv_box_all)));
        assertNotNull(findText(content(info), "限定款手办"));
        assertNotNull(findText(content(info), "中奖率：5%"));
        assertNotNull(findText(content(info), "¥295 开5次"));
        waitUntil("barrage", () -> text(info, R.id.tv_box_barrage)
                .startsWith("空钱包用户 抽中了 限定款手办"));
        // The rules text must become visible after tapping 规则.
        clickText(content(info), "规则");
        assertTrue(findText(content(info), "每次开盒随机获得一件奖品，奖品可选择发货或在线回收，回收金额按奖品金额返还到余额。").isShown());

        openAndPay(info, R.id.tv_five_open, "123456");
        dialogWith("恭喜获得");
        JsonObject order = last("blindbox_orders");
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("295.00", order.get("orderPrice").getAsString());
        assertEquals(0, new BigDecimal("705").compareTo(account.get("money").getAsBigDecimal()));
        RecyclerView drawn = latestDialog().findViewById(R.id.rv_box_result);
        assertEquals(5, drawn.getAdapter().getItemCount());
        // Sums goodsNum over the order lines (must total 5) and goodsPrice × goodsNum into worth,
        // the amount recovery should add to the balance.
        int prizes = 0;
        BigDecimal worth = BigDecimal.ZERO;
        for (JsonElement line : order.getAsJsonObject("blindBoxOrderDetail").getAsJsonArray("orderDetailList")) {
            int num = line.getAsJsonObject().get("goodsNum").getAsInt();
            prizes += num;
            worth = worth.add(line.getAsJsonObject().get("goodsPrice").getAsBigDecimal().multiply(new BigDecimal(num)));
        }
        assertEquals(5, prizes);

        // Recovering every prize sets the order to status 5 and credits worth, so the balance
        // becomes 705 + worth.
        clickText(dialogView(), "在线回收");
        waitUntil("recovered", () -> order.get("orderStatus").getAsInt() == 5);
        assertEquals(0, new BigDecimal("705").add(worth).compareTo(account.get("money").getAsBigDecimal()));
    }

    /** B2: the prizes' stock bars fill also where the locale writes a space before the percent sign. */
    @Test
    public void prizeStockBarsFillWhereThePercentSignIsSpaced() {
        // The default locale is process-wide, so it is restored in finally to keep later tests
        // unaffected.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            BlindBoxInfoActivity info = openBox("1", "潮玩手办盲盒");
            RecyclerView prizes = info.findViewById(R.id.rv_box_all);
            // The first prize's stock bar must read 30 under the French locale.
            assertEquals(30, ((ProgressBar) row(prizes, 0).findViewById(R.id.progress_bar)).getProgress());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void drawTakesOnlyPrizesInStockAndPaymentNeedsTheRightPasswordAndBalance() {
        JsonObject account = signIn("test");
        BlindBoxInfoActivity info = openBox("7", "9.9文具盲盒");
        // A wrong password is refused: the order stays at status 0 and the 1000 balance is
        // untouched.
        openAndPay(info, R.id.tv_one_open, "111111");
        waitUntil("refused", () -> "支付密码错误".equals(latestToast()));
        JsonObject refused = last("blindbox_orders");
        assertEquals(0, refused.get("orderStatus").getAsInt());
        assertEquals(0, new BigDecimal("1000").compareTo(account.get("money").getAsBigDecimal()));

        // Box 7's draws must each return prize 702, which is expected to be the only prize with
        // stock left.
        for (int i = 0; i < 2; i++) {
            openAndPay(info, R.id.tv_one_open, "123456");
            JsonObject order = last("blindbox_orders");
            waitUntil("drawn", () -> order.getAsJsonObject("blindBoxOrderDetail").getAsJsonArray("orderDetailList").size() == 1);
            assertEquals("702", order.getAsJsonObject("blindBoxOrderDetail").getAsJsonArray("orderDetailList")
                    .get(0).getAsJsonObject().get("id").getAsString());
            dialogWith("恭喜获得");
            latestDialog().dismiss();
        }
        // After the two paid draws, the order left at status 0 by the wrong password reads status
        // 1.
        assertEquals(1, refused.get("orderStatus").getAsInt());
        JsonObject box = backend.store().find("blindboxes", "id", 7);
        // The two draws leave stock 0 on prize index 1, so the next open is refused and the order
        // count stays the same.
        assertEquals(0, box.getAsJsonArray("blindBoxGoods").get(1).getAsJsonObject().get("stock").getAsInt());
        int orders = backend.store().array("blindbox_orders").size();
        click(info, R.id.tv_one_open);
        waitUntil("sold out", () -> "盲盒库存不足".equals(latestToast()));
        assertEquals(orders, backend.store().array("blindbox_orders").size());

        // The empty account opens box 1 with its own password and is refused for balance; its
        // order stays at status 0.
        signIn("empty");
        BlindBoxInfoActivity poor = openBox("1", "潮玩手办盲盒");
        openAndPay(poor, R.id.tv_one_open, "654321");
        waitUntil("no balance", () -> "余额不足".equals(latestToast()));
        assertEquals(0, last("blindbox_orders").get("orderStatus").getAsInt());
    }
}
