package com.jalnelia.webview.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Web page whose back (title bar or key) leaves the page at once instead of stepping back through
 * the page's own history first. Opened by its route, with the same extras as WebActivity.
 */
@Route(path = "/base/web_back_view")
public class WebBackActivity extends WebActivity {

    @Override
    protected void init() {
        super.init();
        viewDataBinding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWhere();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goWhere();
    }
}
