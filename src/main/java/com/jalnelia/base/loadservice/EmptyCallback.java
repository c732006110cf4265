/*
 * Supplies LoadSir's empty-data page by returning the empty_layout resource id from onCreateView.
 */
package com.jalnelia.base.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.base.R;

/**
 * 页面中空数据页面样式
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_layout;
    }
}
