/*
 * LoadSir state that inflates the empty class search layout and declares no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class ClassSearchEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_class_search_layout;
    }
}
