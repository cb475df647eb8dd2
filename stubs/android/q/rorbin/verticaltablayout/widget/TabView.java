/*
 * Stand-in for the VerticalTabLayout library (q.rorbin.verticaltablayout), written for this project
 * from its call sites; it is not the library's code.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** One tab: its title text, coloured by whether the tab is selected. */
public class TabView extends FrameLayout {

    private final TextView titleView;
    private ITabView.TabTitle title;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabView setTitle(ITabView.TabTitle title) {
        this.title = title;
        titleView.setText(title.getContent());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        if (title != null) {
            titleView.setTextColor(checked ? title.getColorSelected() : title.getColorNormal());
        }
    }
}
