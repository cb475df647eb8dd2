package com.ralmelor.android.cart.bean;

/**
 * EventBus event asking MainActivity to show the tab at the given position.
 */
public class TabEvent {
    private int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
