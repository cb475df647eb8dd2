/*
 * Stand-in for the youth Banner 1.x library (com.youth.banner), written for this project from its
 * call sites; it is not the library's code.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for {@link Banner#setBannerAnimation(Class)}. */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    /** Plain sliding pages. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
        }
    }

    /** Pages shrink and fade as they slide away from the centre. */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
