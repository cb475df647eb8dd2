/*
 * Fragment for one tab that supplies its layout id to BaseMvpFragment and adds no view setup of
 * its own.
 */
package com.ralmelor.android.fudou;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpFragment;

/**
 * 福兜 tab. The page shows its title only.
 */
public class FudouFragment extends BaseMvpFragment {

    public static FudouFragment newInstance() {
        return new FudouFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fudou;
    }

    @Override
    protected void initView() {
    }
}
