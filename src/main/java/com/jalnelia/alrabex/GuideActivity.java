/*
 * Runs the first-launch guide: four full-screen images in a swipeable banner, with a row of dot
 * indicators and a next button that appears only on the last page. init fills the image list,
 * configures the banner and calls setBannerData, which builds one indicator per image. The page
 * listener then swaps indicator drawables, using lastBannerPosition as shared state. Tapping next
 * writes the guide flag, hands routing to ActivityUtils and closes this screen.
 */
package com.jalnelia.alrabex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.listener.OnPageChangeListener;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.alrabex.adapter.GuideImageAdapter;
import com.jalnelia.alrabex.adapter.GuideImageHolder;
import com.jalnelia.alrabex.databinding.ActivityGuideBinding;
import com.jalnelia.alrabex.utils.ActivityUtils;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GuideActivity extends MvvmBaseActivity<ActivityGuideBinding, MvvmBaseViewModel> {

    private List<Integer> guideResIds;
    private List<ImageView> indicatorImages;
    /**
     * Index of the page currently highlighted; onPageSelected reads it to reset the old dot before
     * marking the new one, and setBannerData resets it to 0.
     */
    private int lastBannerPosition;//在切换布局时保存上一个Banner position值，方便设置indicator

    @Override
    protected void init() {
        // Both lists must exist before setBannerData runs, because it clears indicatorImages and
        // the page listener indexes into it.
        guideResIds = new ArrayList<>();
        indicatorImages = new ArrayList<>();
        guideResIds.add(R.mipmap.guide_1);
        guideResIds.add(R.mipmap.guide_2);
        guideResIds.add(R.mipmap.guide_3);
        guideResIds.add(R.mipmap.guide_4);

        viewDataBinding.banner.isAutoLoop(false);     //不自动轮播
        viewDataBinding.banner.addBannerLifecycleObserver(this);      //生命周期管理
        viewDataBinding.banner.addOnPageChangeListener(onPageChangeListener);
        // A limit of 4 with four pages keeps every guide page built, so swiping back and forth
        // does not rebind the images.
        viewDataBinding.banner.getViewPager2().setOffscreenPageLimit(4);
        setBannerData(guideResIds);
        viewDataBinding.tvGoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes false to the guide flag that SplashActivity.goNext reads, then routes;
                // finish keeps back from returning to the guide.
                ApplicationPreferenceUtil.setIsShowGuide(false);
                ActivityUtils.SplashAndGuideGoWhere(GuideActivity.this);
                finish();
            }
        });
        // Page 0 is shown first, so the next button starts hidden; with four images it appears
        // only at position 3.
        setNextBtIsVisible(0);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void setNextBtIsVisible(int position) {
        if (position == guideResIds.size() - 1) {
            viewDataBinding.tvGoNext.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.tvGoNext.setVisibility(View.GONE);
        }
    }

    private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example: moving from page 1 to 2 resets dot 1 to the invalid drawable, marks dot 2
            // valid and stores 2 for the next change; indicatorImages must hold a view for every
            // position.
            indicatorImages.get(lastBannerPosition).setImageResource(R.drawable.splash_indicator_invalid_bg);
            indicatorImages.get(position).setImageResource(R.drawable.splash_indicator_valid_bg);
            lastBannerPosition = position;
            setNextBtIsVisible(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setBannerData(List<Integer> guideResList) {
        // Null or empty lists leave the banner and indicators untouched.
        if (guideResList != null && guideResList.size() > 0) {
            indicatorImages.clear();
            viewDataBinding.indicator.removeAllViews();
            lastBannerPosition = 0;
            // Dots are built only when there is more than one image; a single image gets no
            // indicator row.
            if (guideResList.size() > 1) {
                ImageView imageView;
                LinearLayout.LayoutParams params;
                for (int i = 0; i < guideResList.size(); i++) {
                    imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each dot gets a 4dp left gap, converted to pixels for the current screen.
                    params.leftMargin = AutoSizeUtils.dp2px(this, 4);
                    if (i == 0) imageView.setImageResource(R.drawable.splash_indicator_valid_bg);
                    else imageView.setImageResource(R.drawable.splash_indicator_invalid_bg);
                    indicatorImages.add(imageView);
                    viewDataBinding.indicator.addView(imageView, params);
                }
            }
            // The adapter binds each resource id into its holder's image view; the false argument
            // turns off the banner's infinite loop, so page positions run 0 to size-1 and match
            // the dot indices.
            viewDataBinding.banner.setAdapter(new GuideImageAdapter<Integer>(guideResList) {
                @Override
                public void onBindView(GuideImageHolder holder, Integer data, int position, int size) {
                    ImageLoaderManager.loadWithoutCenterCrop(holder.imageView.getContext(),data.intValue(),holder.imageView);
                }
            }, false);
        }
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected int getBindingVariable() {
        return BR._all;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        // No view model or refresh layout: this screen only shows static images.
        return null;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}
