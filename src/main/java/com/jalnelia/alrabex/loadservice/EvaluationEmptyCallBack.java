/*
 * LoadSir state that inflates the empty evaluation layout and declares no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class EvaluationEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_evaluation_layout;
    }
}
