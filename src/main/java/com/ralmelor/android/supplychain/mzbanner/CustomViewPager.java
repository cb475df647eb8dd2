/*
 * A ViewPager that turns off padding clipping and the over-scroll effect and reorders child
 * drawing so pages nearer the pager's horizontal center are drawn later and appear on top.
 * getChildDrawingOrder builds a distance table from the current screen positions once per drawing
 * pass and answers each later index from that table.
 */
package com.ralmelor.android.supplychain.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 自定义ViewPager，关闭clipToPadding，并按子View与中心的距离决定绘制顺序。
 */
public class CustomViewPager extends ViewPager {

    /**
     * Each child's distance from the pager's center, sorted ascending after each rebuild.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();

    /**
     * Maps each distance key to the child index it came from; its size is compared with childCount
     * to detect a stale table.
     */
    private SparseArray<Integer> childIndex = new SparseArray<>();

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Lets side pages draw into the padding area so neighbours stay visible.
        setClipToPadding(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 离中心越近的子View越后绘制，显示在最上层。
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int index) {
        // Rebuild on the first call of a pass (index 0) or when the child count changed, so the
        // order follows the current scroll.
        if (index == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();
            int viewCenterX = getViewCenterX(this);
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childCenterX = getViewCenterX(child);
                int centerXAbs = Math.abs(viewCenterX - childCenterX);
                // Two children at the same distance would share a SparseArray key. Bumping one by
                // 1 until the key is free keeps both in the table.
                while (childIndex.get(centerXAbs) != null) {
                    centerXAbs++;
                }
                childCenterXAbs.add(centerXAbs);
                childIndex.append(centerXAbs, i);
            }
            Collections.sort(childCenterXAbs);
        }
        // Reading from the end draws the farthest child first: distances 0, 300 and 300 become
        // keys [0, 300, 301], so index 0 gets 301 and index 2 gets 0, the centered page.
        int centerXAbs = childCenterXAbs.get(childCount - 1 - index);
        int childIndex = this.childIndex.get(centerXAbs);
        return childIndex;
    }

    /**
     * The pager and its children are measured in the same screen frame, so only the difference
     * between centers matters.
     */
    private int getViewCenterX(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int width = v.getWidth();
        return location[0] + width / 2;
    }

}
