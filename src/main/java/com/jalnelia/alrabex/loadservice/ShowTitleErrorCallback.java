/*
 * LoadSir error state that inflates the show-title error layout and declares no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class ShowTitleErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.show_title_error_layout;
    }
}
