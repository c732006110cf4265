/*
 * LoadSir state that inflates the empty shop cart layout and lists tv_empty_load_all as its
 * clickable view, the same id used by the all-course state.
 */
package com.jalnelia.alrabex.loadservice;

import com.kingja.loadsir.callback.Callback;
import com.jalnelia.alrabex.R;

public class ShopCartEmptyCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty_shop_cart_layout;
    }

    @Override
    protected int[] getNeedClickViewIds() {
        return new int[]{R.id.tv_empty_load_all};
    }
}
