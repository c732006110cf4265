/*
 * List adapter that puts each string from its data into the tv_navigation text view of the given
 * item layout.
 */
package com.jalnelia.custom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.R;

import java.util.List;

public class NavigationRvAdapter  extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * The layout passed in must contain a view with id tv_navigation, which convert fills.
     */
    public NavigationRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_navigation, s);
    }
}
