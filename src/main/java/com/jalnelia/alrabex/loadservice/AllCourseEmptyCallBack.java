/*
 * LoadSir state that inflates the empty all-course layout and lists tv_empty_load_all as its
 * clickable view.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class AllCourseEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_all_course_layout;
    }

    @Override
    protected int[] getNeedClickViewIds() {
        return new int[]{R.id.tv_empty_load_all};
    }
}
