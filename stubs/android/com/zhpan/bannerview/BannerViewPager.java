/*
 * Stand-in for the zhpan BannerViewPager library (com.zhpan.bannerview), written for this project
 * from its call sites; it is not the library's code.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of pages: create(list) inflates one page per item from the adapter's layout, binds it
 * with BaseBannerAdapter.bindData and shows the pages in a ViewPager, the neighbours peeking in by
 * the reveal width (page style 8 also shrinks them), turning every 3 s while attached to a window.
 * Page clicks go to the OnPageClickListener with the item's position. The indicator settings are
 * kept but no indicator is drawn: every caller hides it (setIndicatorVisibility(GONE)).
 */
public class BannerViewPager<T> extends RelativeLayout {

    /** Page style: neighbouring pages shown smaller. */
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    private static final float SIDE_PAGE_SCALE = 0.85f;
    private static final int INTERVAL = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pages = new ArrayList<>();

    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private int pageStyle;
    private int revealWidth;
    private int pageMargin;
    private int indicatorGravity;
    private int indicatorHeight;
    private int indicatorVisibility = View.VISIBLE;
    private int indicatorStyle;
    private int indicatorSliderGap;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // Like the banner stub, this wraps to page 0 with a smooth backward slide through
                // all pages. The library's default loop scrolls forward without end.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int indicatorSliderGap) {
        this.indicatorSliderGap = indicatorSliderGap;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        return this;
    }

    /** Builds and shows one page per item of the list. */
    public void create(List<T> data) {
        handler.removeCallbacks(autoPlayTask);
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int size = data == null ? 0 : data.size();
        for (int i = 0; i < size; i++) {
            View page = inflater.inflate(adapter.getLayoutId(adapter.getViewType(i)), viewPager, false);
            adapter.bindData(new BaseViewHolder<T>(page), data.get(i), i, size);
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null) {
                        onPageClickListener.onPageClick(v, position);
                    }
                }
            });
            pages.add(page);
        }
        int side = revealWidth + pageMargin;
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setPageMargin(pageMargin);
        viewPager.setOffscreenPageLimit(Math.max(1, size));
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // position is measured from the padded start, so the centred page sits at the
                    // padding's share of the page width.
                    float offset = viewPager.getPaddingLeft() / (float) Math.max(1, page.getWidth());
                    float distance = Math.min(1f, Math.abs(position - offset));
                    float scale = 1f - (1f - SIDE_PAGE_SCALE) * distance;
                    page.setScaleY(scale);
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        scheduleAutoPlay();
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        // The loop is never paused by touches here. The library stops it on touch down and
        // restarts it when the finger lifts.
        if (pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
