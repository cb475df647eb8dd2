/*
 * Event object that carries a tab index, read back through getTab.
 */
package com.ralmelor.android.pay;

public class PayTabEvent {
    public int getTab() {
        return tab;
    }

    int tab = 0;

    public PayTabEvent(int tab, int adapterPosition) {

        this.tab = tab;
    }
}
