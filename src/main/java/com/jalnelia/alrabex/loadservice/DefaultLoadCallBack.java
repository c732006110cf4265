package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

/**
 * Loading page shown over a screen's content while its first data loads.
 */
public class DefaultLoadCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.default_load_layout;
    }
}
