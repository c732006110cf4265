/*
 * LoadSir state that inflates the empty coupon layout with no clickable views.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class CouponEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_coupon_layout;
    }
}
