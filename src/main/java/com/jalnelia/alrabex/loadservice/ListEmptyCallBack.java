/*
 * LoadSir state that inflates the generic empty list layout with no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class ListEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_list_layout;
    }
}
