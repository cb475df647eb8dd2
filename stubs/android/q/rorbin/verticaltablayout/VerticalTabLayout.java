/*
 * Stand-in for the VerticalTabLayout library (q.rorbin.verticaltablayout), written for this project
 * from its call sites; it is not the library's code.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * A scrollable column of tabs, one TabView per adapter item. The first tab starts selected; a
 * click selects the clicked tab and tells the listeners (onTabReselected when it was already
 * selected).
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the tabs with one per adapter item and selects the first (without telling listeners). */
    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            int background = adapter.getBackground(i);
            if (background != 0) {
                tab.setBackgroundResource(background);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (tabStrip.getChildCount() > 0) {
            selected = 0;
            getTabAt(0).setChecked(true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    private TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    private int getTabCount() {
        return tabStrip.getChildCount();
    }

    /** Selects the tab at the position and tells the listeners. */
    private void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0 && selected < getTabCount()) {
                getTabAt(selected).setChecked(false);
            }
            tab.setChecked(true);
            selected = position;
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
