/*
 * LoadSir callback for the loading state; showLoading in the activity above selects it by class
 * and LoadSir inflates base_layout_loading.
 */
package com.jalnelia.base.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.base.R;

/**
 * 页面加载中样式
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }
}
