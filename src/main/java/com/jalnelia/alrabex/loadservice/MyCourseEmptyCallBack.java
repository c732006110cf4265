/*
 * LoadSir state that inflates the empty my-course layout and declares no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class MyCourseEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_my_course_layout;
    }
}
