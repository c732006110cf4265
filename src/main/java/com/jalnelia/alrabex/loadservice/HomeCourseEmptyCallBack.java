/*
 * LoadSir state that inflates the empty home course layout and declares no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class HomeCourseEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_home_course_layout;
    }
}
