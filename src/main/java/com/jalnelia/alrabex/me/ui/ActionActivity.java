/*
 * Hosts the "my activities" screen: a sliding tab bar bound to a ViewPager with three fragment
 * pages for experience classes, lectures and group purchases. Each tab is titled from the matching
 * index of titles. Every page change reaches changeSelectTabStyle through the page listener, which
 * hands the new and previous positions to SlidingTabSelectItemUtils and then records the new one
 * in lastTabPosition.
 */
package com.jalnelia.alrabex.me.ui;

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
import com.jalnelia.alrabex.databinding.ActivityActionBinding;
import com.jalnelia.alrabex.me.viewmodel.CouponViewModel;

import java.util.ArrayList;

public class ActionActivity extends ActivityBase<ActivityActionBinding, MvvmBaseViewModel> {

    /**
     * 标题相关
     */
    private RelativeLayout rl_back;
    private TextView tv_title;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action;
    }

    @Override
    protected void init() {
        //标题相关
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);

        //标题相关的设置
        tv_title.setText("我的活动");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Titles are matched to the fragment list by index, so both must keep the same order and
        // length.
        String[] titles = new String[] {
                "体验课",
                "讲座",
                "团报"
        };
        ArrayList<Fragment> list = new ArrayList<>();

        ExperienceFragment experienceFragment = new ExperienceFragment();
        LectureFragment lectureFragment = new LectureFragment();
        GroupBuyFragment groupBuyFragment = new GroupBuyFragment();

        list.add(experienceFragment);
        list.add(lectureFragment);
        list.add(groupBuyFragment);

        // Binds the tab bar to the pager, using the titles and the three pages above.
        viewDataBinding.srlTab.setViewPager(viewDataBinding.vpAction, titles, this, list);
        viewDataBinding.vpAction.addOnPageChangeListener(onPageChangeListener);
        viewDataBinding.srlTab.setCurrentTab(0);
        // Reset to -1 so that the following call passes (0, -1) and no earlier tab is treated as
        // selected.
        lastTabPosition = -1;
        changeSelectTabStyle(0);
    }

    @Override
    public void setStatusBar() {
        // Makes the status bar transparent with zero alpha and no offset view, then switches it to
        // light mode so its icons draw dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs on every page change of the pager, so the highlighted tab style follows the
            // visible page.
            changeSelectTabStyle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The order matters: the util needs the old position before lastTabPosition is overwritten.
     * For example, moving from tab 0 to tab 2 passes (2, 0) and leaves lastTabPosition at 2.
     */
    private void changeSelectTabStyle(int currentPosition) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(viewDataBinding.srlTab, currentPosition, lastTabPosition);
        lastTabPosition = currentPosition;
    }

    /**
     * Although declared after its use, this instance-field initializer runs at construction, so
     * the value is already -1 before init.
     */
    private int lastTabPosition = -1;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected CouponViewModel getViewModel() {
        // Returns null, so this screen creates no view model of its own.
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }
}
