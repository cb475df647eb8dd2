package com.ralmelor.android.common.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView set-up helpers.
 */
public class RecyclerviewUtils {

    /**
     * Keeps a staggered grid from shuffling its columns: gaps are not moved around while
     * scrolling, and the spans are laid out again once the list is back at the top.
     */
    public static void setStaggeredGridLayout(final StaggeredGridLayoutManager layoutManager, RecyclerView recyclerView) {
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
    }
}
