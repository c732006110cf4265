/*
 * Shows the class-transfer screen, routed at /me/change_class, with two tabbed pages: not-finished
 * classes first and already-transferred classes second. init wires the tab bar, pager and page
 * listener, and tracks the previous tab in lastTabPosition for the tab style helper. When the
 * activity receives a new intent, onNewIntent flags every page that implements Refresh for
 * reloading and switches to the tab named by the extra_additional_tag extra. The fragments list is
 * built in init and read by onNewIntent, so both rely on the page order it holds.
 */
package com.jalnelia.alrabex.me.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.SlidingTabSelectItemUtils;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.databinding.ActivityChangeClassBinding;
import com.jalnelia.alrabex.me.fragmentinterface.Refresh;

import java.util.ArrayList;

@Route(path = "/me/change_class")
public class ChangeClassActivity extends ActivityBase<ActivityChangeClassBinding, MvvmBaseViewModel> {

    /**
     * 标题相关
     */
    private RelativeLayout rl_back;
    private TextView tv_title;

    /**
     * 其他数据
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_class;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void init() {
        //标题相关
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);

        //标题相关的设置
        tv_title.setText("转班");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Title index 0 pairs with the incomplete page and index 1 with the already-transferred
        // page, matching the order in which the fragments are added below.
        String[] titles = new String[]{
                "未结课",
                "已转入"
        };
        fragments = new ArrayList<>();

        // These are created in the opposite order from the one in which they are added; the add
        // calls, not the order of creation, decide the tab positions.
        ChangeClassAllReadyFragment allReadyFragment = new ChangeClassAllReadyFragment();
        ChangeClassIncompleteFragment incompleteFragment = new ChangeClassIncompleteFragment();

        fragments.add(incompleteFragment);
        fragments.add(allReadyFragment);

        viewDataBinding.srlTab.setViewPager(viewDataBinding.vpCourse, titles, this, fragments);
        viewDataBinding.vpCourse.addOnPageChangeListener(onPageChangeListener);
        viewDataBinding.srlTab.setCurrentTab(0);
        // lastTabPosition is still -1 from its initializer here, so the first styling call passes
        // (0, -1).
        changeSelectTabStyle(0);
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    /**
     * Runs when an existing instance receives a new intent instead of a fresh launch, so fragments
     * has already been filled by init.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /*
         * 这里添加了额外信息，分别有 all_ready 和 incomplete
         */
        String additionalInfo = intent.getStringExtra("extra_additional_tag");
        // Each page is visited in tab order; the loop both flags pages for refresh and looks for
        // the tab to select.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment comparingFragment = fragments.get(i);
            if (comparingFragment instanceof Refresh) {
                //两个Fragment刷新一个标签
                Refresh refreshFragment = ((Refresh) comparingFragment);
                // For ChangeClassAllReadyFragment this only sets a flag, which that page's
                // onResume turns into an automatic refresh.
                refreshFragment.refresh();
            }

            // The literal-first equals tolerates a missing extra; a null or unknown value selects
            // no tab and only flags refreshes. For "incomplete" the match is the page at index 0,
            // and the loop goes on, so the second page is still flagged.
            if ("incomplete".equals(additionalInfo)) {
                if (comparingFragment instanceof ChangeClassIncompleteFragment) {
                    ChangeClassIncompleteFragment incompleteFragment = ((ChangeClassIncompleteFragment) comparingFragment);
                    //选中第 i 页
                    viewDataBinding.srlTab.setCurrentTab(i);
                }
            } else if ("all_ready".equals(additionalInfo)){
                // For "all_ready" the match is at index 1, the last page, so breaking here happens
                // only after every page has been flagged.
                if (comparingFragment instanceof ChangeClassAllReadyFragment) {
                    ChangeClassAllReadyFragment allReadyFragment = ((ChangeClassAllReadyFragment) comparingFragment);
                    //选中第 i 页
                    viewDataBinding.srlTab.setCurrentTab(i);
                    break;
                }
            }
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            changeSelectTabStyle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Passes the old position before overwriting it; for example, switching from tab 0 to tab 1
     * calls the util with (1, 0).
     */
    private void changeSelectTabStyle(int currentPosition) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(viewDataBinding.srlTab, currentPosition, lastTabPosition);
        lastTabPosition = currentPosition;
    }

    /**
     * This field initializer runs at construction, before init, so the first styling call sees -1.
     */
    private int lastTabPosition = -1;
}
