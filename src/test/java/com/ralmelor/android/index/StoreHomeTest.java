/*
 * Robolectric tests of StoreHomeActivity, reached from a goods detail or opened directly with
 * store and seller ids. The first test, signed in, checks the seller header, coupons and posts,
 * toggles a like on a post against the backend store, pages the goods tab, switches departments
 * and opens the map-app chooser. The second, as a guest, opens a seller with no goods and checks
 * the empty goods view and that liking leads to the login screen. Goods sit at tab index 1 and
 * departments at index 2.
 */
package com.ralmelor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.user.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h3000dp")
public class StoreHomeTest extends AppTestCase {

    /**
     * STOREID is fixed at "101"; only the seller id changes between calls.
     */
    private static StoreHomeActivity open(String sellerId) {
        return start(StoreHomeActivity.class, intent(StoreHomeActivity.class)
                .putExtra("STOREID", "101").putExtra("SELLERID", sellerId));
    }

    /**
     * Reads the post's likeUserIds array straight from the store, so the checks see what the
     * backend recorded rather than what the row shows.
     */
    private static JsonArray likers(String post) {
        return backend.store().find("dynamics", "id", post).getAsJsonArray("likeUserIds");
    }

    @Test
    public void storeShowsSellerCouponsAndTabsAndTogglesALike() {
        // Signed in, so liking a post changes the store instead of opening the login screen.
        signIn("test");
        HomeDetailActivity detail = start(HomeDetailActivity.class,
                intent(HomeDetailActivity.class).putExtra("id", "101"));
        waitUntil("goods", () -> findText(content(detail), "纯棉T恤") != null);
        click(detail, R.id.ll_detail_store);
        StoreHomeActivity store = next(detail, StoreHomeActivity.class);
        // The store is ready once its name, 2 posts and 2 coupons are all shown.
        waitUntil("store", () -> findText(content(store), "优选生活馆") != null && items(store.findViewById(R.id.rv_center_dynamic)) == 2
                && items(store.findViewById(R.id.rv_store_youhuijuan)) == 2);
        assertEquals("商家店铺", text(store, R.id.tv_store_flag1));
        assertNotNull(findText(content(store), "公告：满99包邮"));
        assertNotNull(findText(content(store), "满199元减30卷"));

        // Row 1 is post 702: the first tap adds 1001 to its likers and the row shows 1, the second
        // tap empties the list and the row shows 0.
        click(row(store.findViewById(R.id.rv_center_dynamic), 1), R.id.iv_item_like);
        waitUntil("liked", () -> likers("702").contains(new JsonPrimitive(1001)) && findText(row(store.findViewById(R.id.rv_center_dynamic), 1), "1") != null);
        click(row(store.findViewById(R.id.rv_center_dynamic), 1), R.id.iv_item_like);
        waitUntil("unliked", () -> likers("702").size() == 0 && findText(row(store.findViewById(R.id.rv_center_dynamic), 1), "0") != null);

        TabLayout tabs = store.findViewById(R.id.store_tablayout);
        tabs.getTabAt(1).select();
        RecyclerView goods = store.findViewById(R.id.rv_goods_store);
        waitUntil("goods tab", () -> items(goods) == 6);
        // The expected count is the goods of seller "201" in the store, paged 6 at a time as in
        // the loop below.
        int total = (int) backend.store().array("goods").asList().stream()
                .filter(g -> g.getAsJsonObject().get("sellerId").getAsString().equals("201")).count();
        SmartRefreshLayout refresh = store.findViewById(R.id.smartrefreshlayout);
        for (int page = 2; (page - 1) * 6 < total; page++) {
            int expected = Math.min(page * 6, total);
            loadMore(refresh, "page " + page, () -> items(goods) == expected);
        }
        assertFalse("past the last page", refresh.autoLoadMore());
        clickText(goods, "纯棉T恤");
        assertEquals("101", started(store, HomeDetailActivity.class).getStringExtra("id"));

        tabs.getTabAt(2).select();
        RecyclerView depart = store.findViewById(R.id.rv_depart_store);
        // The department tab first shows goods of one department only; picking the food department
        // in tablayout1 swaps which goods appear.
        waitUntil("departments", () -> depart.isShown() && findText(depart, "纯棉T恤") != null);
        assertNull(findText(depart, "东北大米"));
        clickText(store.findViewById(R.id.tablayout1), "食品生鲜");
        waitUntil("food department", () -> findText(depart, "东北大米") != null && findText(depart, "纯棉T恤") == null);

        click(store, R.id.tv_header_address);
        // The address opens a dialog of map apps; choosing tv_gaode_map with that app absent ends
        // in a toast rather than a started activity.
        waitUntil("map apps", () -> latestDialog() != null && latestDialog().isShowing());
        click(dialogView(), R.id.tv_gaode_map);
        assertEquals("请您安装高德地图!", latestToast());
    }

    @Test
    public void storeWithoutGoodsShowsTheEmptyViewAndGuestsAreSentToLogIn() {
        // Seller "203" has one post and no goods.
        StoreHomeActivity store = open("203");
        waitUntil("posts", () -> items(store.findViewById(R.id.rv_center_dynamic)) == 1);
        assertNotNull(findText(content(store), "服务中心"));
        // As a guest, the like tap starts LoginActivity and post 703 keeps no likers.
        click(row(store.findViewById(R.id.rv_center_dynamic), 0), R.id.iv_item_like);
        started(store, LoginActivity.class);
        assertEquals(0, likers("703").size());

        ((TabLayout) store.findViewById(R.id.store_tablayout)).getTabAt(1).select();
        // The goods tab shows ll_loading_no_data1 and hides the ll_store2 list.
        waitUntil("empty goods", () -> store.findViewById(R.id.ll_loading_no_data1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, store.findViewById(R.id.ll_store2).getVisibility());
    }
}
