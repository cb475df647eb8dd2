/*
 * Builds the order screen as a tabbed pager. initView fills the fragment list and hands it to an
 * inner FragmentPagerAdapter. The SlidingTabLayout is then linked to the pager, so its tab labels
 * come from the adapter's getPageTitle. The adapter reads the fragment list and the titles array
 * at the same position, so both must keep the same length and order.
 */
package com.ralmelor.android.blindboxorder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.blindboxorder.fragment.AllBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.CommentBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.PayBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.RecycledBoxOrderFragment;
import com.ralmelor.android.blindboxorder.fragment.SendBoxOrderFragment;
import com.ralmelor.android.common.base.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒订单: five tabs, one order fragment each (all, paid, shipped, reviewed, recycled).
 */
public class BlindBoxOrderActvity extends BaseActionBarActivity {

    SlidingTabLayout ctBlindOrder;
    ViewPager vpBlindOrder;
    /**
     * Filled once in initView and shared by reference with the adapter, which reads it for getItem
     * and getCount.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * getPageTitle reads titles[position] for each position from 0 up to the fragment count minus
     * one, so a sixth fragment without a sixth title would throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"全部", "待发货", "已发货", "已评价", "已回收"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_box_order;
    }

    @Override
    protected void initView() {
        setCenterText("盲盒订单");
        ctBlindOrder = findViewById(R.id.ct_blind_order);
        vpBlindOrder = findViewById(R.id.vp_blind_order);
        // Fragment index i is shown under titles[i].
        fragments.add(AllBoxOrderFragment.getInstance(this));
        fragments.add(PayBoxOrderFragment.getInstance(this));
        fragments.add(SendBoxOrderFragment.getInstance(this));
        fragments.add(CommentBoxOrderFragment.getInstance(this));
        fragments.add(RecycledBoxOrderFragment.getInstance(this));
        vpBlindOrder.setAdapter(new BoxOrderPagerAdapter(getSupportFragmentManager(), fragments));
        // This call follows setAdapter because the tab layout builds its tabs from the pager's
        // adapter.
        ctBlindOrder.setViewPager(vpBlindOrder);
        vpBlindOrder.setCurrentItem(0);
    }

    /**
     * The class is not static because getPageTitle reads the enclosing activity's titles array.
     */
    public class BoxOrderPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public BoxOrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            // Only the page on screen is resumed, so each tab loads when it is first shown.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
