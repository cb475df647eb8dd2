package com.ralmelor.android;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, as MainActivity's tabs use it.
 */
public class ComnonPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ComnonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the page on screen is resumed, so a tab's onResume runs when it is shown.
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
}
