/*
 * Robolectric tests of the home feed in MainActivity and of where its entries lead, run against
 * the test backend whose store supplies both the fixtures and the expected values. openHome
 * launches the main screen and waits until four known feed texts are on screen. Clicks on the main
 * screen are checked through the intent they start, and screens the test needs to look into are
 * then started from that intent. One test leaves the screen before the feed has answered.
 */
package com.ralmelor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import com.ralmelor.android.MainActivity;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.BlindBoxActivity;
import com.ralmelor.android.blindbox.BlindBoxInfoActivity;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.offlinecenter.LineCenterActivity;
import com.ralmelor.android.index.product.ProductAreaActivity;
import com.ralmelor.android.index.ruby.RubyActivity;
import com.ralmelor.android.index.search.SearchActivity;
import com.ralmelor.android.index.wholesale.WholesaleActivity;
import com.ralmelor.android.supplychain.SupplyMainActivity;
import com.ralmelor.android.user.servicecenter.ServiceCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A 3000dp-tall screen gives the layouts room, so sections and rows far down the page are laid out
 * and can be found by their text.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class IndexFeedTest extends AppTestCase {

    private MainActivity openHome() {
        MainActivity main = launchMain();
        // The wait ends only when all four texts are on screen, not when the first of them
        // arrives.
        waitUntil("feed", () -> findText(content(main), "纯棉T恤") != null && findText(content(main), "竹纤维毛巾") != null
                && findText(content(main), "东北大米") != null && findText(content(main), "产品区") != null);
        return main;
    }

    /** H1: leaving before the feed has answered leaves the answers nothing to fail on. */
    @Test
    public void leavingBeforeTheFeedAnswersIsQuiet() {
        // The activity is set up and then paused, stopped and destroyed in one chain, with no
        // idling in between.
        assertAnswersLandQuietlyAfter(() -> Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy());
    }

    @Test
    public void feedShowsItsSectionsPagesGuessYouLikeAndOpensBlindBoxes() {
        MainActivity main = openHome();
        Banner banner = main.findViewById(R.id.banner);
        // Only banners with bannerType 0 are expected in the carousel, so the pager's page count
        // must equal the number of such entries in the store.
        assertEquals(backend.store().array("banners").asList().stream()
                .filter(b -> b.getAsJsonObject().get("bannerType").getAsInt() == 0).count(),
                ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView like = main.findViewById(R.id.home_like_recyclerview);
        // The guess-you-like list starts with one page of 6 goods.
        assertEquals(6, items(like));
        SmartRefreshLayout refresh = main.findViewById(R.id.smartrefreshlayout);
        // Loading more appends a second page of 6, 12 in all, and autoLoadMore returning false
        // shows the list treats that as the last page.
        loadMore(refresh, "second page", () -> findText(content(main), "手工香皂") != null);
        assertEquals(12, items(main.findViewById(R.id.home_like_recyclerview)));
        assertFalse("past the last page", refresh.autoLoadMore());

        clickText(content(main), "手工香皂");
        // "107" is the id of the goods whose name the load-more wait looked for.
        assertEquals("107", started(main, HomeDetailActivity.class).getStringExtra("id"));
        // The hot blind box is looked up in the store so its name and id need not be hard-coded;
        // clicking the name must pass that id as BLINDBOXID.
        JsonObject box = backend.store().find("blindboxes", "isHot", 1);
        clickText(content(main), box.get("blindBoxName").getAsString());
        assertEquals(box.get("id").getAsString(), started(main, BlindBoxInfoActivity.class).getStringExtra("BLINDBOXID"));
        // The hot-box heading opens the blind box list itself, with no extra checked.
        click(main, R.id.tv_index_hot_box);
        started(main, BlindBoxActivity.class);
    }

    /** The category icon opens its screen, titled with the category, listing just that category's goods, each opening its detail. */
    private static void listsCategoryGoods(MainActivity main, String category, Class<? extends Activity> screen, String goodsId) {
        clickText(content(main), category);
        // next returns the screen the click started, so the helper can read its title and list.
        Activity area = next(main, screen);
        String name = backend.store().find("goods", "id", goodsId).get("goodsName").getAsString();
        // A count of exactly 1 together with the goods name shows the screen lists just that
        // category's single goods, not the whole catalogue.
        waitUntil(category + " goods", () -> items(area.findViewById(R.id.recyclerView)) == 1 && findText(content(area), name) != null);
        assertEquals(category, text(area, R.id.common_title_center));
        clickText(content(area), name);
        assertEquals(goodsId, started(area, HomeDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void categoriesAndSeeAllRouteToTheirScreens() {
        MainActivity main = openHome();
        listsCategoryGoods(main, "产品区", ProductAreaActivity.class, "110");
        listsCategoryGoods(main, "批发区", WholesaleActivity.class, "111");
        listsCategoryGoods(main, "红宝区", RubyActivity.class, "112");
        // Service centre, offline service and supply chain each start their own screen; only the
        // extras shown here are checked.
        clickText(content(main), "服务中心");
        assertEquals(1001, started(main, ServiceCenterActivity.class).getIntExtra("CURRENTCENTER", 0));
        clickText(content(main), "线下服务");
        started(main, LineCenterActivity.class);
        clickText(content(main), "供应链");
        assertEquals("1686969819648516097", started(main, SupplyMainActivity.class).getStringExtra("categoryId"));

        clickText(content(main), "食品生鲜");
        // Robolectric only records the intent a click starts, so the search screen is started here
        // from that recorded intent to see what it lists.
        SearchActivity category = start(SearchActivity.class, started(main, SearchActivity.class));
        waitUntil("category goods", () -> items(category.findViewById(R.id.rv_search)) == 5);
        assertNotNull(findText(content(category), "有机蜂蜜"));

        // The two see-all links both open SearchActivity and differ in the status extra, 101 and
        // 102; each launched copy must list 3 goods under its own heading.
        click(main, R.id.tv_item_newall);
        Intent special = started(main, SearchActivity.class);
        assertEquals(101, special.getIntExtra("status", 0));
        SearchActivity news = start(SearchActivity.class, special);
        waitUntil("new goods", () -> items(news.findViewById(R.id.rv_search)) == 3 && findText(content(news), "新品推荐") != null);
        click(main, R.id.tv_item_todayall);
        Intent recommend = started(main, SearchActivity.class);
        assertEquals(102, recommend.getIntExtra("status", 0));
        SearchActivity today = start(SearchActivity.class, recommend);
        waitUntil("today's goods", () -> items(today.findViewById(R.id.rv_search)) == 3 && findText(content(today), "今日爆款") != null);
    }
}
