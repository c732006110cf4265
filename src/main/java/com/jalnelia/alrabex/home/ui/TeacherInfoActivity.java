/*
 * Shows one teacher's profile: a header with name, education and photo, a sliding tab bar over a
 * two-page pager with an intro page and a course page, and a share button. The view model is built
 * from the teacher id in the launching intent, and onTeacherInfoGetSuccess later fills the header,
 * builds both pages and keeps the data for sharing. Scroll reports from the intro page call
 * scrollAnim, which animates the content panel's top margin between just below the title bar and
 * 228dp and swaps corner, shadow and background styles. The static isTop flag is shared with
 * TeacherInfoFragment so the fragment reports only changes of state.
 */
package com.jalnelia.alrabex.home.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.base.utils.SlidingTabSelectItemUtils;
import com.jalnelia.custom.bean.ResponseTeacherInfoData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.activitybase.ActivityBase;
import com.jalnelia.alrabex.databinding.ActivityTeacherInfoBinding;
import com.jalnelia.alrabex.home.viewmodel.TeacherInfoViewModel;
import com.jalnelia.alrabex.utils.AppletsManager;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TeacherInfoActivity extends ActivityBase<ActivityTeacherInfoBinding, TeacherInfoViewModel> implements TeacherInfoViewModel.ITeacherInfoView, TeacherInfoFragment.OnInfoFragmentScrollListener {

    private RelativeLayout rl_back;
    private TextView tv_title;
    private ImageView iv_right;
    private ValueAnimator valueAnimator;
    private String headUrl;
    private ResponseTeacherInfoData mTeacherInfoData;

    //0 老师简介页面  1 TA的课程
    private int lastTabPosition = -1;
    public static final String EXTRA_TEACHER_ID = "teacherId";
    /**
     * Written by scrollAnim when it accepts a request and read by TeacherInfoFragment's scroll
     * listener, which fires only the callback that would change it; being static, it is shared by
     * every instance of this activity.
     */
    public static boolean isTop = false;
    /**
     * Only page selection is handled, so the tab bar is restyled whether the page changes by swipe
     * or by tab tap.
     */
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

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.iv_right:
                    // Null until onTeacherInfoGetSuccess has run, so tapping share before the data
                    // loads does nothing.
                    if (mTeacherInfoData != null){
                        // render the share card off-screen into a bitmap
                        View shareImageView = LayoutInflater.from(TeacherInfoActivity.this).inflate(R.layout.layout_share_teacher_info, null);
                        ImageView shareHeadIV = shareImageView.findViewById(R.id.iv_share_head);
                        TextView shareNameTV = shareImageView.findViewById(R.id.tv_share_name);
                        shareNameTV.setText(mTeacherInfoData.getTeacherName());
                        // Copies whatever drawable the header shows at tap time, so the default
                        // head image is shared if the photo has not loaded yet.
                        shareHeadIV.setImageDrawable(viewDataBinding.ivHead.getDrawable());
                        // The inflated card has no parent, so it must be measured and laid out by
                        // hand at a fixed 284x240 dp before drawing; without this its size stays 0
                        // and Bitmap.createBitmap throws on a zero width or height.
                        int width = View.MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(TeacherInfoActivity.this, 284), View.MeasureSpec.EXACTLY);
                        int height = View.MeasureSpec.makeMeasureSpec(AutoSizeUtils.dp2px(TeacherInfoActivity.this, 240), View.MeasureSpec.EXACTLY);
                        shareImageView.measure(width, height);
                        shareImageView.layout(0, 0, shareImageView.getMeasuredWidth(), shareImageView.getMeasuredHeight());
                        Bitmap shareBitmap = Bitmap.createBitmap(shareImageView.getWidth(), shareImageView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(shareBitmap);
                        shareImageView.draw(canvas);
                        // Sends a page path carrying the teacher id as a query parameter, a title
                        // built from the teacher's name and the rendered card bitmap.
                        AppletsManager.INSTANCE.share(TeacherInfoActivity.this, "/pages/teacher-detail/index?teacherId=" + mTeacherInfoData.getTeacherId(),
                                "向您推荐" + mTeacherInfoData.getTeacherName() + "老师，学过都说好~", shareBitmap, false);
                    }

                    break;

            }

        }
    };

    private TeacherInfoFragment.OnInfoFragmentScrollListener onInfoFragmentScrollListener = new TeacherInfoFragment.OnInfoFragmentScrollListener(){

        @Override
        public void onScrollToStart() {
            scrollAnim(false);
        }

        @Override
        public void onScrollPassStart() {
            scrollAnim(true);
        }
    };

    /**
     * Each frame writes the animated int into slContent's top margin, and setLayoutParams asks for
     * a relayout so the panel moves frame by frame.
     */
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.slContent.getLayoutParams();
            layoutParams.topMargin = (int) animation.getAnimatedValue();
            viewDataBinding.slContent.setLayoutParams(layoutParams);
        }
    };

    /**
     * The id is stored under EXTRA_TEACHER_ID, the key getViewModel reads back to build the view
     * model.
     */
    public static void openAct(final Context mContext, final String teacherId) {
        Intent intent = new Intent(mContext, TeacherInfoActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        mContext.startActivity(intent);
    }

    @Override
    protected void init() {
        setLoadSir(viewDataBinding.llContent);
        rl_back = findViewById(R.id.rl_back);
        // The title view id comes from another module's R class, not this app's R.
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("授课老师");
        rl_back.setOnClickListener(onClickListener);
        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.image_share_black);
        iv_right.setOnClickListener(onClickListener);
        showLoadingDialog();
    }

    /**
     * Passes the previous position so the util can restyle both the old and the new tab, then
     * records the new one; a swipe from page 0 to 1 calls it with (1, 0) and leaves
     * lastTabPosition at 1.
     */
    private void changeSelectTabStyle(int tabPosition) {
        SlidingTabSelectItemUtils.changeSelectTabStyle(viewDataBinding.srlTab, tabPosition, lastTabPosition);
        lastTabPosition = tabPosition;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected TeacherInfoViewModel getViewModel() {
        Intent intent = getIntent();
        // A null intent gives an empty id, while a missing extra gives null from getStringExtra;
        // either is passed to the view model as is.
        String teacherId = intent == null ? "" : intent.getStringExtra(EXTRA_TEACHER_ID);
        return new TeacherInfoViewModel(teacherId);
    }

    @Override
    public void onTeacherInfoGetSuccess(ResponseTeacherInfoData teacherInfoData) {
        // Kept for the share button, which ignores taps while this is null.
        mTeacherInfoData = teacherInfoData;
        viewDataBinding.tvName.setText(teacherInfoData.getTeacherName());
        viewDataBinding.tvContent.setText(getString(R.string.teacher_info_graduate_from_and_education, teacherInfoData.getGraduatedFrom(), teacherInfoData.getEducation()));
        headUrl = teacherInfoData.getTeacherHeadImgUrl();
        ImageLoaderManager.load(this, teacherInfoData.getTeacherHeadImgUrl(), viewDataBinding.ivHead, R.mipmap.image_teacher_info_head_default, R.mipmap.image_teacher_info_head_default);
        // Titles are matched to the fragments by index: 0 is the intro page, 1 the course page.
        String[] tabTitles = new String[]{"老师简介", "Ta的课程"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        Bundle teacherIntroBundle = new Bundle();
        teacherIntroBundle.putString(TeacherInfoFragment.EXTRA_TEACH_GRADE, teacherInfoData.getGrade());
        teacherIntroBundle.putString(TeacherInfoFragment.EXTRA_TEACH_INFO, teacherInfoData.getTeacherIntroduce());
        Bundle teacherCourseBundle = new Bundle();
        teacherCourseBundle.putSerializable("courseCardData", teacherInfoData.getClassInfoVos());
        TeacherInfoFragment introFragment = new TeacherInfoFragment();
        introFragment.setArguments(teacherIntroBundle);
        TeacherCourseFragment courseFragment = new TeacherCourseFragment();
        courseFragment.setArguments(teacherCourseBundle);
        fragments.add(introFragment);
        fragments.add(courseFragment);
        // The page listener is added only after the pager is bound, and it never fires for the
        // first page, hence the manual styling that follows.
        viewDataBinding.srlTab.setViewPager(viewDataBinding.vpTeacherInfo, tabTitles, this, fragments);
        viewDataBinding.vpTeacherInfo.addOnPageChangeListener(onPageChangeListener);
        // Styles tab 0 as selected with no previous tab. lastTabPosition is then set to 0, so the
        // first page change restyles tab 0 as the previous tab.
        SlidingTabSelectItemUtils.changeSelectTabStyle(viewDataBinding.srlTab, 0, -1);
        lastTabPosition = 0;
    }

    /**
     * While an animation runs, new requests return early, before isTop is written. So rapid scroll
     * reports neither pile up animations nor flip the flag mid-move.
     */
    private void scrollAnim(boolean isTop) {
        if (valueAnimator != null && valueAnimator.isRunning())return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.slContent.getLayoutParams();
        int endTopMargin;
        TeacherInfoActivity.isTop = isTop;
        if (isTop){
            // getBottom is the title's bottom edge in pixels within its parent, so the panel stops
            // just under the title bar.
            endTopMargin = viewDataBinding.title.getBottom();
        }else {
            endTopMargin = AutoSizeUtils.dp2px(this, 228);
        }
        // If the margin already equals the target, nothing is animated or restyled. For example, a
        // second "pass start" report after the panel reached the title is a no-op.
        if (layoutParams.topMargin != endTopMargin){
            valueAnimator = ValueAnimator.ofInt(layoutParams.topMargin, endTopMargin);
            valueAnimator.setDuration(100);
            valueAnimator.setStartDelay(0);
            valueAnimator.addUpdateListener(animatorUpdateListener);
            valueAnimator.start();
            // Styles switch at the start of the 100 ms move, not at its end: flat and shadowless
            // with a filled title when raised, rounded 12dp with a transparent title when lowered.
            if (isTop){
                viewDataBinding.slContent.setCornerRadius(0);
                viewDataBinding.viewPlaceholder.setBackgroundColor(getColor(R.color.color_teacher_info_teacher_intro_bg));
                viewDataBinding.slContent.setShadowHiddenTop(true);
                viewDataBinding.title.setBackgroundColor(getColor(R.color.color_teacher_info_teacher_intro_bg));
            }else {
                viewDataBinding.slContent.setCornerRadius(AutoSizeUtils.dp2px(this, 12));
                viewDataBinding.viewPlaceholder.setBackgroundColor(0);
                viewDataBinding.slContent.setShadowHiddenTop(false);
                // The tab bar background is set only in the lowered branch; raising the panel
                // leaves it unchanged.
                viewDataBinding.srlTab.setBackgroundColor(getColor(R.color.color_teacher_info_teacher_intro_bg));
                viewDataBinding.title.setBackgroundColor(0);
            }
        }
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    /**
     * TeacherInfoFragment casts its host context to this interface in onAttach, so these
     * overrides, not the field listener, receive its scroll reports; returning to the top lowers
     * the panel.
     */
    @Override
    public void onScrollToStart() {
        scrollAnim(false);
    }

    /**
     * Scrolling the intro list off its top raises the panel under the title bar.
     */
    @Override
    public void onScrollPassStart() {
        scrollAnim(true);
    }
}
