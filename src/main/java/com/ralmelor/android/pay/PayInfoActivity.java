/*
 * Shows a seven-tab order screen in which each tab is a fragment built with a status code and
 * paged by a ViewPager tied to a SlidingTabLayout. onCreate binds the two views with ButterKnife.
 * initView reads the starting tab from the intent, builds the fragments in the same order as the
 * titles array, and hands both to PayPagerAdapter. Two listeners keep the tab strip and the pager
 * in step in both directions. Each fragment receives this activity, and orderStatus and
 * adatperposttion are held here behind getters and setters.
 */
package com.ralmelor.android.pay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.pay.fragment.AllOrderFragment;
import com.ralmelor.android.pay.fragment.CommentOrderFragment;
import com.ralmelor.android.pay.fragment.OnSellFragment;
import com.ralmelor.android.pay.fragment.SelledoffFragment;
import com.ralmelor.android.pay.fragment.WaitReceivedgoodsFragment;
import com.ralmelor.android.pay.fragment.WaitSendgoodsFragment;
import com.ralmelor.android.pay.fragment.WaitingPayFragment;

import java.util.ArrayList;
import java.util.List;

public class PayInfoActivity extends BaseActionBarActivity {

    /**
     * One drawable per tab in tab order; both arrays give all seven entries the same drawable.
     */
    private int[] iconUnselectIds = {
            R.drawable.icon_cart, R.drawable.icon_cart,
            R.drawable.icon_cart, R.drawable.icon_cart, R.drawable.icon_cart, R.drawable.icon_cart, R.drawable.icon_cart};
    private int[] iconSelectIds = {
            R.drawable.icon_cart, R.drawable.icon_cart,
            R.drawable.icon_cart, R.drawable.icon_cart, R.drawable.icon_cart, R.drawable.icon_cart, R.drawable.icon_cart};
    /**
     * Index in this list is the tab position; the adapter keeps a reference to this same list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Starting page, 0 by default; Bundle.getInt also yields 0 when extras exist but lack the key.
     */
    private int tab = 0;
    /**
     * Intent extra key holding the index of the tab to open first.
     */
    public static final String EXTRA_TABPOSITION="EXTRA_TABPOSITION";
    @BindView(R.id.ct_coupon)
    SlidingTabLayout ctCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    PayPagerAdapter payPagerAdapter;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    private int orderStatus;
    public int getAdatperposttion() {
        return adatperposttion;
    }

    public void setAdatperposttion(int adatperposttion) {
        this.adatperposttion = adatperposttion;
    }

    private int adatperposttion;

    @Override
    protected void initView() {
        setCenterText("我的订单");

        if (getIntent().getExtras() != null) {
            tab = getIntent().getExtras().getInt(EXTRA_TABPOSITION);
        }

        // Order here must match titles, because the adapter reads both by the same position; "101"
        // marks the all-orders tab and the two recycling tabs reuse codes "2" and "3".
        fragments.add(AllOrderFragment.getInstance(this, "101"));
        fragments.add(WaitingPayFragment.getInstance(this, "0"));
        fragments.add(WaitSendgoodsFragment.getInstance(this, "1"));
        fragments.add(WaitReceivedgoodsFragment.getInstance(this, "2"));
        fragments.add(CommentOrderFragment.getInstance(this, "3"));
        fragments.add(OnSellFragment.getInstance(this, "2"));
        fragments.add(SelledoffFragment.getInstance(this, "3"));


        // titles is a field initialiser, so it is already set when initView runs even though it is
        // declared further down.
        payPagerAdapter = new PayPagerAdapter(titles, getSupportFragmentManager(), fragments);

        vpCoupon.setAdapter(payPagerAdapter);
        ctCoupon.setViewPager(vpCoupon);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created.
        vpCoupon.setOffscreenPageLimit(0);
        // ViewPager clamps the index to the page range; an extra of 9 opens the last tab, index 6.
        vpCoupon.setCurrentItem(tab);
        // Tab taps move the pager; the page listener below moves the tab highlight back, so either
        // control drives the other.
        ctCoupon.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpCoupon.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in line when the user swipes pages.
                ctCoupon.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Seven titles in the same order as the fragments list; a shorter array would throw in
     * getPageTitle.
     */
    private String[] titles = {"全部","待付款", "待发货", "待收货", "评价","回收中","已回收"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ctCoupon and vpCoupon stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);

    }

    /**
     * Serves the prebuilt fragments by position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the visible page's fragment reaches RESUMED and the others stop at STARTED.
     */
    public class PayPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] mTitles = null;


        public PayPagerAdapter(String[] title, FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.mTitles = title;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet, so the stored instance is added once.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_info;
    }

}
