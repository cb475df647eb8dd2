/*
 * A page transformer that shrinks pages vertically with their distance from the centered position,
 * down to a floor scale of 0.2.
 */
package com.ralmelor.android.supplychain.mzbanner.trans;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.2f;

    @Override
    public void transformPage(@NonNull View view, float position) {

        if (position < -1){
            view.setScaleY(MIN_SCALE);
        }else if (position <= 1) {
            // Example: position 0.5 gives scale 0.5, and position 0.9 gives 0.1, which is clamped
            // up to 0.2.
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else {
            view.setScaleY(MIN_SCALE);
        }

    }

}
