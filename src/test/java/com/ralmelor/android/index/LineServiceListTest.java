/*
 * Robolectric tests of LineServiceListActivity, the list of nearby service centres a signed-in
 * user picks from. With location granted up front, the list pages, filters by a typed name and
 * binds the chosen centre to the account in the backend store. With location denied through the
 * permission callback, it shows its empty view and does not ask again when opened a second time.
 * centre reads names from the adapter's data, so checks do not depend on which rows are laid out.
 */
package com.ralmelor.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;
import com.ralmelor.android.index.offlinecenter.LineServiceListActivity;
import com.ralmelor.android.user.bean.NearbyShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@Config(qualifiers = "w400dp-h3000dp")
public class LineServiceListTest extends AppTestCase {

    /**
     * Fine and coarse location, granted together in one test and denied together in the other.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @SuppressWarnings("unchecked")
    private static String centre(LineServiceListActivity list, int position) {
        // The cast assumes the rv_service adapter is a BaseQuickAdapter over NearbyShopBean
        // records; any other adapter type fails here with a ClassCastException.
        return ((BaseQuickAdapter<NearbyShopBean.Data.Records, ?>) ((RecyclerView) list.findViewById(R.id.rv_service)).getAdapter())
                .getData().get(position).getSellerName();
    }

    @Test
    public void grantedLocationListsNearbyCentresPagesFiltersAndBindsThePickedOne() {
        signIn("test");
        // Permissions are granted before the activity is created, so it can go straight to loading
        // instead of waiting on a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // A controller rather than a started activity is kept because searchFor takes it to drive
        // the search step.
        ActivityController<LineServiceListActivity> controller = controller(LineServiceListActivity.class, intent(LineServiceListActivity.class));
        LineServiceListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.rv_service);
        waitUntil("first page", () -> items(rows) == 6);
        SmartRefreshLayout refresh = list.findViewById(R.id.smartrefreshlayout);
        // 6 rows on the first page plus 1 on the next gives 7, after which loading more is
        // refused.
        loadMore(refresh, "last page", () -> items(rows) == 7);
        assertFalse("past the last page", refresh.autoLoadMore());

        searchFor(controller, R.id.index_ll_search, "江");
        // Both remaining rows must contain the keyword, so the filter is checked by content and
        // not only by count.
        waitUntil("centres named 江", () -> items(rows) == 2 && centre(list, 0).contains("江") && centre(list, 1).contains("江"));

        clickText(rows, centre(list, 1));
        // The clicked centre's id is taken from the store by seller name, to compare with what the
        // save writes to the account.
        String picked = backend.store().find("sellers", "sellerName", centre(list, 1)).get("id").getAsString();
        click(list, R.id.btn_address_save);
        waitUntil("bound", () -> list.isFinishing());
        assertEquals("绑定成功", latestToast());
        assertEquals(picked, backend.store().find("accounts", "username", "test").get("serviceCenterId").getAsString());
    }

    @Test
    public void deniedLocationShowsTheEmptyListAndIsNotAskedAgain() {
        signIn("test");
        LineServiceListActivity list = start(LineServiceListActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // The request the activity made is answered with both permissions denied, using its own
        // request code and permission list.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_loading_no_data).getVisibility());
        assertEquals(0, items(list.findViewById(R.id.rv_service)));

        // A second start finds no new permission request and comes up on the empty view with
        // loading more refused.
        LineServiceListActivity again = start(LineServiceListActivity.class);
        assertTrue(shadowOf(again).getLastRequestedPermission() == null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_loading_no_data).getVisibility());
        assertFalse(((SmartRefreshLayout) again.findViewById(R.id.smartrefreshlayout)).autoLoadMore());
    }
}
