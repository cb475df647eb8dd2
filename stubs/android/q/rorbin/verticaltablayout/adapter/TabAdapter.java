/*
 * Stand-in for the VerticalTabLayout library (q.rorbin.verticaltablayout), written for this project
 * from its call sites; it is not the library's code.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/** Supplies the tabs of a VerticalTabLayout. */
public interface TabAdapter {

    int getCount();

    /** null: no badge. */
    ITabView.TabBadge getBadge(int position);

    /** null: no icon. */
    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** Background resource of the tab (0: none). */
    int getBackground(int position);
}
