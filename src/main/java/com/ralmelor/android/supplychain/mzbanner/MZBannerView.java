package com.ralmelor.android.supplychain.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Banner that shows its pages in a CustomViewPager and, while started, moves to the next page
 * every mDelayedTime ms. pause() stops the switching; start() resumes it when there is more than
 * one page.
 */
public class MZBannerView extends RelativeLayout {

    private CustomViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mDelayedTime = 3000;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
                mHandler.postDelayed(this, mDelayedTime);
            }
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new CustomViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 开始自动切换
     */
    public void start() {
        pause();
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    /**
     * 暂停自动切换
     */
    public void pause() {
        mHandler.removeCallbacks(mLoopRunnable);
    }
}
