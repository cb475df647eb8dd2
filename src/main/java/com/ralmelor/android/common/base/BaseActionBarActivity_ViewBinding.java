package com.ralmelor.android.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding of the base title-bar screen. The base wires its title bar itself, so nothing is
 * required here and every subclass layout binds. Subclass bindings call super(target, source)
 * first and super.unbind() last.
 */
public class BaseActionBarActivity_ViewBinding implements Unbinder {
    private BaseActionBarActivity target;

    @UiThread
    public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
