/*
 * Robolectric tests of SearchActivity: paging the full goods list opened from a goods detail,
 * sorting it by price and by sales, and filtering it by a keyword entered through the search
 * history screen. Expected counts and extremes come from the backend store, so the tests follow
 * the fixture data. shown reads the adapter's data list, and max scans the store for the largest
 * value of a field.
 */
package com.ralmelor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.search.SearchActivity;
import com.ralmelor.android.index.search.SearchHistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;

@Config(qualifiers = "w400dp-h3000dp")
public class SearchTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private static List<SearchBean.Data.Records> shown(SearchActivity search) {
        // Reads the bound data list, which holds every loaded page, not just the rows on screen.
        return ((BaseQuickAdapter<SearchBean.Data.Records, ?>) ((RecyclerView) search.findViewById(R.id.rv_search)).getAdapter()).getData();
    }

    private static BigDecimal max(String key) {
        // Starts from zero and skips goods lacking the key, so if none has it, or all values are
        // negative, the result is 0.
        BigDecimal max = BigDecimal.ZERO;
        for (JsonElement goods : backend.store().array("goods")) {
            JsonElement value = goods.getAsJsonObject().get(key);
            max = value == null ? max : max.max(value.getAsBigDecimal());
        }
        return max;
    }

    @Test
    public void allGoodsPageToTheEndAndSortByPriceAndSales() {
        HomeDetailActivity detail = start(HomeDetailActivity.class,
                intent(HomeDetailActivity.class).putExtra("id", "101"));
        click(detail, R.id.ll_search_detail);
        SearchActivity search = next(detail, SearchActivity.class);
        waitUntil("first page", () -> shown(search).size() == 6 && findText(content(search), "全部商品") != null);
        int total = backend.store().array("goods").size();
        SmartRefreshLayout refresh = search.findViewById(R.id.smartrefreshlayout);
        // Pages hold 6 goods; with 14 goods page 2 expects 12 and page 3 expects 14, and the loop
        // stops at page 4 because 3 × 6 = 18 is not below 14.
        for (int page = 2; (page - 1) * 6 < total; page++) {
            int expected = Math.min(page * 6, total);
            loadMore(refresh, "page " + page, () -> shown(search).size() == expected);
        }
        assertFalse("past the last page", refresh.autoLoadMore());

        click(search, R.id.tv_search_price);
        waitUntil("by price", () -> shown(search).size() == 6);
        // compareTo is used because BigDecimal.equals also compares scale, so 49 and 49.00 would
        // not be equal.
        assertEquals(0, max("goodsPrice").compareTo(new BigDecimal(shown(search).get(0).getGoodsPrice())));
        // The first row holds the highest price and the sixth is not above it, which shows a
        // descending order.
        assertTrue(new BigDecimal(shown(search).get(5).getGoodsPrice()).compareTo(new BigDecimal(shown(search).get(0).getGoodsPrice())) <= 0);
        click(search, R.id.tv_search_sell);
        waitUntil("by sales", () -> shown(search).size() == 6 && shown(search).get(0).getSalesVolume() == max("salesVolume").intValue());
        // The top seller's row opens its detail with its own id.
        clickText(search.findViewById(R.id.rv_search), shown(search).get(0).getGoodsName());
        assertEquals(shown(search).get(0).getId(), started(search, HomeDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void keywordTypedInTheHistoryFiltersTheListUntilCleared() {
        // These extras open the list of 3 new goods that the keyword is then applied to.
        Intent intent = intent(SearchActivity.class).putExtra("status", 101).putExtra("isSpecial", "1");
        ActivityController<SearchActivity> controller = controller(SearchActivity.class, intent);
        SearchActivity search = controller.get();
        waitUntil("new goods", () -> shown(search).size() == 3);

        // Entering the keyword through the search box narrows the 3 goods to the 1 match, and the
        // box shows the keyword.
        searchFor(controller, R.id.rl_search, "坚果");
        waitUntil("filtered", () -> shown(search).size() == 1 && findText(content(search), "限时坚果礼盒") != null);
        assertEquals("坚果", text(search, R.id.tv_search_goods));
        // A fresh search screen with status 100 is checked right after starting, with no wait, and
        // already shows the same single match and keyword.
        SearchActivity next = start(SearchActivity.class, intent(SearchActivity.class).putExtra("status", 100));
        assertEquals(1, shown(next).size());
        assertEquals("限时坚果礼盒", shown(next).get(0).getGoodsName());
        assertEquals("坚果", text(next, R.id.tv_search_goods));

        // An empty keyword returns the history screen, which still lists the earlier keyword, and
        // the original list goes back to all 3 goods.
        SearchHistoryActivity history = searchFor(controller, R.id.rl_search, "");
        assertNotNull(findText(content(history), "坚果"));
        waitUntil("unfiltered", () -> shown(search).size() == 3);
    }
}
