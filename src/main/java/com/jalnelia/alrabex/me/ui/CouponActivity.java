/*
 * Shows the main student's coupons in three swipeable tabs. init sets up the title bar and asks
 * CouponViewModel for the coupon list using the main user's student id, or an empty string when
 * there is no main user. The result comes back through ICouponView.onCouponListGetSuccess, which
 * builds one CouponFragment per list, tags each with a type constant, and installs them in the
 * pager. The retry button repeats the same request. lastTabPosition is shared by the page listener
 * and the tab-styling helper, so the previously selected tab is known when the selection moves.
 */
package com.jalnelia.alrabex.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.SlidingTabSelectItemUtils;
import com.jalnelia.custom.bean.ResponseCouponListData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.adapter.PagerAdapter2;
import com.jalnelia.alrabex.databinding.ActivityCouponBinding;
import com.jalnelia.alrabex.me.viewmodel.CouponViewModel;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.webview.ui.WebActivity;

import java.util.ArrayList;

public class CouponActivity extends ActivityBase<ActivityCouponBinding, CouponViewModel>
        implements CouponViewModel.ICouponView {

    /**
     * Type codes handed to each CouponFragment together with its list, one per tab, in tab order:
     * unused, used, expired.
     */
    public static final int COUPON_TYPE_VALID = 25;
    public static final int COUPON_TYPE_USED = 32;
    public static final int COUPON_TYPE_EXPIRE = 33;
    /**
     * Created on the first successful load and reused after that, so a reload swaps the pages
     * instead of setting a second adapter.
     */
    private PagerAdapter2 couponPagerAdapter;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init() {
        // Load-state handling is bound to llContent before the request at the end of init is sent.
        setLoadSir(viewDataBinding.llContent);
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        ll_right = findViewById(R.id.ll_right);
        iv_right = findViewById(R.id.iv_right);
        // The right-hand icon is the rules entry; tapping ll_right opens the coupon agreement page
        // in WebActivity.
        iv_right.setImageResource(R.drawable.icon_rules);

        tv_title.setText("优惠券");

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.openAct(CouponActivity.this, Constant.COUPON_AGREEMENT, "优惠券使用说明", false, null);
            }
        });

        // getMainUser may return null; a null user is mapped to an empty student id here and in
        // onRetryBtnClick.
        mainUser = StudentListCompareUtil.getMainUser();
        viewModel.getCouponList(mainUser == null ? "" : mainUser.getStudentId());
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private ImageView iv_right;
    private LinearLayout ll_right;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private ResponseUserInfoAndStudentList.StudentList mainUser;

    /**
     * Index of the tab last styled as selected; it is -1 before the first styling and is reset to
     * -1 before each rebuild of the tabs.
     */
    private int lastTabPosition = -1;

    /**
     * 选中的Tab改变样式
     */
    private void changeSelectTabStyle(int tab) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(viewDataBinding.srlTab,
                tab, lastTabPosition);

        lastTabPosition = tab;
    }

    /**
     * Only onPageSelected does anything; each newly selected page restyles the tabs.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            changeSelectTabStyle(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    protected void onRetryBtnClick(View v) {
        viewModel.getCouponList(mainUser == null ? "" : mainUser.getStudentId());
    }

    @Override
    protected CouponViewModel getViewModel() {
        return new CouponViewModel();
    }

    @Override
    public void onCouponListGetSuccess(ResponseCouponListData couponListData) {
        String[] tabTexts = new String[]{"未使用", "已使用", "已失效"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        CouponFragment couponFragment1 = new CouponFragment();
        CouponFragment couponFragment2 = new CouponFragment();
        CouponFragment couponFragment3 = new CouponFragment();
        if (couponListData != null) {
            couponFragment1.setDataAndType(couponListData.getNoUserList(), COUPON_TYPE_VALID);
            couponFragment2.setDataAndType(couponListData.getUserList(), COUPON_TYPE_USED);
            couponFragment3.setDataAndType(couponListData.getExpireList(), COUPON_TYPE_EXPIRE);
        } else {
            couponFragment1.setDataAndType(null, COUPON_TYPE_VALID);
            couponFragment2.setDataAndType(null, COUPON_TYPE_USED);
            couponFragment3.setDataAndType(null, COUPON_TYPE_EXPIRE);
        }

        fragments.add(couponFragment1);
        fragments.add(couponFragment2);
        fragments.add(couponFragment3);
        // The first load creates the adapter; later loads clear the old pages from vpHome before
        // passing in the new fragments and titles.
        if (couponPagerAdapter == null) {
            couponPagerAdapter = new PagerAdapter2(getSupportFragmentManager(), fragments, tabTexts);
            viewDataBinding.vpHome.setAdapter(couponPagerAdapter);
        } else {
            couponPagerAdapter.clear(viewDataBinding.vpHome);
            couponPagerAdapter.setData(fragments, tabTexts);
        }

        // The tab strip is bound only after the pager has its adapter and pages.
        viewDataBinding.srlTab.setViewPager(viewDataBinding.vpHome);
        viewDataBinding.vpHome.addOnPageChangeListener(onPageChangeListener);

        // Selects the first tab, then resets lastTabPosition to -1 so that styling tab 0 does not
        // compare against a tab left over from an earlier load.
        viewDataBinding.srlTab.setCurrentTab(0);
        lastTabPosition = -1;
        changeSelectTabStyle(0);

    }
}
