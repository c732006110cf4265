/*
 * Runs the app's home screen. On first entry it may ask for location permission and take one
 * location fix, then loads home data. Tourists get a default city and grade looked up from the
 * coordinates; signed-in users get them from the stored user record. Each response rebuilds one
 * tab page per subject, and the cart badge is kept in sync through the shared BadgeObservable.
 * Grade and city can be changed through HomeGradeDialog, and EventBus events trigger reloads or
 * move the floating button. currentGrade and currentCity are the shared state that every reload
 * reads.
 */
package com.jalnelia.alrabex.home.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.base.utils.SlidingTabSelectItemUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseHomeData;
import com.jalnelia.custom.bean.ResponseTouristCityAndGrade;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.custom.observer.BadgeObservable;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.PagerAdapter2;
import com.jalnelia.alrabex.databinding.FragmentHomeBinding;
import com.jalnelia.alrabex.dialog.HomeGradeDialog;
import com.jalnelia.alrabex.event.HomeAndStudyUpdateEvent;
import com.jalnelia.alrabex.event.HomeFloatBtnEvent;
import com.jalnelia.alrabex.event.HomeTabFirstRefreshEvent;
import com.jalnelia.alrabex.event.TouristLoginSuccessEvent;
import com.jalnelia.alrabex.home.viewmodel.HomeViewModel;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.alrabex.utils.PopUtils;
import com.jalnelia.alrabex.utils.TouristManager;
import com.jalnelia.alrabex.utils.UmengManager;
import com.jalnelia.webview.ui.WebActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends MvvmBaseFragment<FragmentHomeBinding, HomeViewModel> implements HomeViewModel.IHomeView {

    /**
     * Keys for the Bundle that initTab gives each subject tab fragment, so the tab pages must read
     * their arguments with these same names.
     */
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_CITY_ID = "cityId";
    public static final String EXTRA_GRADE = "grade";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_ALERT_LOCATION = "alertLocation";

    /**
     * Starts true so the first load asks for location permission. It turns false when the
     * permission result arrives or a tab set is built, and after that judgeHowToGetData goes
     * straight to getData.
     */
    private boolean alertLocation = true;
    private QBadgeView cartBadge;
    private List<ResponseGradeData> gradeData;
    //当前选中的年级
    private ResponseGradeData.SysDictVosBean currentGrade;
    //城市
    private HomeGradeDialog.SelectCity currentCity;
    //选择框打开时显示的页：0为年级，1为城市
    private int showDialogPage;
    /**
     * City tree used only in tourist mode; it stays null until getGradeData(true) answers through
     * onGradeAndCityDataGetSuccess.
     */
    private List<ResponseCityTreeAndCampusData.AreaVosBeanX> cityData;


    /**
     * Re-read from TouristManager on each setCurrentGrade call and may be null, so every read
     * below falls back to an empty string.
     */
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    private HomeGradeDialog gradeDialog;
    private PagerAdapter2 homePagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Stays false until the first setCurrentGrade call, so onResume and onHiddenChanged do not
     * request the cart count before any home data has been asked for.
     */
    private boolean needGetCartNum = false;
    private AMapLocationClient mLocationClient = null;
    /**
     * Both stay empty if permission is refused or the fix fails, and the tourist lookup then gets
     * empty strings.
     */
    private String latitude = "";
    private String longitude = "";

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        BadgeObservable.getInstance().subscribe(badgeObserver);

        initBadge();
        viewDataBinding.llGrade.setOnClickListener(onClickListener);
        viewDataBinding.llSearch.setOnClickListener(onClickListener);
        viewDataBinding.tvCity.setOnClickListener(onClickListener);
        viewDataBinding.rlShopCart.setOnClickListener(onClickListener);
        viewDataBinding.tvCity.setOnClickListener(onClickListener);
        viewDataBinding.fbtn.setOnClickListener(onClickListener);
        setLoadSir(viewDataBinding.llContent);
        //判断如何获取首页数据
        judgeHowToGetData();
    }

    /**
     * 判断如何获取首页数据
     */
    private void judgeHowToGetData() {
        // The loading dialog is shown before choosing a path because both the permission path and
        // the direct path end in a network request.
        showLoadingDialog();
        // 尚未申请过定位时先申请定位权限

        if (alertLocation) {
            // 判断是否已经授权定位权限
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits a single Boolean that is true only when both location
            // permissions are granted, so partial approval is handled like a refusal.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // Cleared inside the callback so that a retry or a later call does not show
                    // the permission prompt again, whatever the answer was.
                    alertLocation = false;
                    if (granted) {
                        //已授权开启定位
                        startListenLocation();
                    } else {
                        //未授权，直接获取数据
                        getData();
                    }
                }
            });
        } else {
            // 直接获取数据
            getData();
        }
    }

    /**
     * 已授权开启定位
     */
    private void startListenLocation() {
        // The client is created once and reused on retries; it is built with the application
        // context so it does not hold on to the Activity.
        if (null == mLocationClient) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // The listener is set again on each start because the callback unregisters itself after
        // its first fix.
        mLocationClient.startLocation();
    }

    /**
     * 获取页面数据
     */
    private void getData() {
        // In tourist mode the default city and grade come back in onTouristCityAndGradeGetSuccess,
        // which then calls setCurrentGrade(false). The badge is zeroed here because tourists have
        // no cart.
        if (TouristManager.INSTANCE.isTouristMode()) {
            // 游客模式：根据定位查询默认选择的城市以及年级
            viewModel.getTouristCityAndGrade(longitude, latitude);
            //没有购物车数据
            BadgeObservable.getInstance().setBadgeNum(new ResponseBadgeCount());
        } else {
            //非游客，从用户信息里取值
            setCurrentGrade(false);
        }
    }

    /**
     * One-shot listener: it stops locating on the first callback. Every outcome goes on to
     * getData, but only a non-null fix with error code 0 (AMap's success code) fills in the
     * coordinates. Those are also copied into BaseApplication's static fields.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            //定位完成后终止定位连续计算
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(this);

            if (location != null) {
                if (location.getErrorCode() == 0) {
                    Logger.d(location.toString());
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    BaseApplication.sLatitude = latitude;
                    BaseApplication.sLongitude = longitude;
                    //获取数据
                    getData();
                } else {
                    //获取数据
                    getData();
                }
            } else {
                //获取数据
                getData();
            }
        }
    };

    /**
     * A null count is shown as 0. cartBadge is null only before initBadge has run.
     */
    private BadgeObservable.BadgeObserver badgeObserver = new BadgeObservable.BadgeObserver() {
        @Override
        public void onBadgeChange(ResponseBadgeCount count) {
            //更新购物车角标数量
            if (null != cartBadge) {
                cartBadge.setBadgeNumber(count == null ? 0 : count.getCourseCartCount());
            }
        }
    };

    /**
     * 获取首页数据
     */
    private void getHomeData() {
        // The city label comes from mainUser, while the request below uses currentCity; a trailing
        // "市" is dropped for display, so a three-character name ending in 市 keeps its first two
        // characters.
        String city = mainUser == null ? "" : mainUser.getCityName();
        String strCity = city;
        if (!TextUtils.isEmpty(city)) {
            strCity = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        }

        viewDataBinding.llGrade.setVisibility(View.VISIBLE);
        viewDataBinding.tvCity.setText(strCity);
        // Precondition: currentGrade and currentCity must already be set, either by
        // setCurrentGrade(false) or by the tourist callback, or these calls throw.
        viewDataBinding.tvGrade.setText(currentGrade.getLabel());

        viewModel.getHomeData(currentCity.getCityId(), currentGrade.getValue(), mainUser == null ? "" : mainUser.getStudentId());
    }

    /**
     * 设置当前年级
     * @param firstLoadPage 为true时沿用当前的年级和城市
     */
    public void setCurrentGrade(boolean firstLoadPage) {
        // With firstLoadPage false, grade and city are overwritten from the user record, reusing
        // the existing objects when present. With true, they are kept as they are, and only
        // mainUser is refreshed before reloading.
        mainUser = TouristManager.INSTANCE.getUser();
        if (!firstLoadPage) {
            //从用户信息中取年级和城市
            if (currentGrade == null) {
                currentGrade = new ResponseGradeData.SysDictVosBean();
            }
            currentGrade.setValue(mainUser == null ? "" : mainUser.getGrade());
            currentGrade.setLabel(mainUser == null ? "" : mainUser.getGradeName());

            if (currentCity == null) {
                currentCity = new HomeGradeDialog.SelectCity();
            }
            currentCity.setCityName(mainUser == null ? "" : mainUser.getCityName());
            currentCity.setCityId(mainUser == null ? "" : mainUser.getCityId());
        }

        //调用首页接口
        getHomeData();

        //更新购物车数量
        needGetCartNum = true;
        // The flag is set just before the call, so this first badge request passes the check in
        // getBadgeCount; afterwards every resume also refreshes the count.
        getBadgeCount();
    }

    private void changeSelectTabStyle(int newPosition) {
        // The previous position is passed so the helper can reset the old tab's style as it styles
        // the new one; it is then stored for the next change.
        SlidingTabSelectItemUtils.changeSelectTabStyle(viewDataBinding.srlTab, newPosition, lastTabPosition);
        lastTabPosition = newPosition;
    }

    @Override
    public void onResume() {
        // Refreshes the page statistics and the cart count each time the fragment resumes; the
        // count request is skipped until the first load and in tourist mode.
        super.onResume();
        //友盟统计
        UmengManager.INSTANCE.uploadEventPageName(getClass().getSimpleName());
        //获取购物车商品数量
        getBadgeCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown or hidden with a fragment transaction, onResume is not
        // called, so the same refresh is repeated here when the fragment becomes visible.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //友盟统计
            UmengManager.INSTANCE.uploadEventPageName(getClass().getSimpleName());
            //获取购物车商品数量
            getBadgeCount();
        }
    }

    /**
     * 购物车商品数量
     */
    private void getBadgeCount() {
        // Tourists have no cart, so they never make a request; their badge was already zeroed in
        // getData.
        if (needGetCartNum && !TouristManager.INSTANCE.isTouristMode()) {
            viewModel.getBadgeNum(mainUser == null ? "" : mainUser.getStudentId());
        }
    }

    /**
     * 点击切换年级
     */
    private void actionClickGrade() {

        // Lists are fetched lazily. Tourists need both the grade and city lists, while signed-in
        // users need only grades. When the request succeeds, its callback calls this method again,
        // the lists are now present, and the dialog opens.
        if (TouristManager.INSTANCE.isTouristMode()) {
            //游客模式
            if (gradeData == null || cityData == null) {
                //请求年级和城市数据
                showLoadingDialog();
                viewModel.getGradeData(true);
            } else {
                //弹出年级
                showHomeGradeSelectDialog();
            }
        } else {
            if (gradeData == null) {
                showLoadingDialog();
                viewModel.getGradeData(false);
            } else {
                //弹出年级
                showHomeGradeSelectDialog();
            }
        }
    }

    /**
     * 显示年级选择框
     */
    private void showHomeGradeSelectDialog() {
        // Tourists get the city list and open on the page chosen by showDialogPage. Signed-in
        // users get no city list and page 0, so they can only change the grade.
        if (TouristManager.INSTANCE.isTouristMode()) {
            gradeDialog = new HomeGradeDialog(getContext(), gradeData, currentGrade, cityData, currentCity, showDialogPage);
        } else {
            gradeDialog = new HomeGradeDialog(getContext(), gradeData, currentGrade, null, currentCity, 0);
        }
        gradeDialog.setGradeSelectListener(gradeSelectListener);
        // The arrow is turned down again on dismissal, matching the upward turn made just before
        // show below.
        gradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopUtils.arrowAnim(viewDataBinding.ivDrop, false);
            }
        });
        PopUtils.arrowAnim(viewDataBinding.ivDrop, true);
        gradeDialog.show();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both ll_grade and tv_city lead to the same dialog; they set showDialogPage first (0
            // for grade, 1 for city), and the city page is offered only to tourists.
            switch (view.getId()) {
                case R.id.ll_grade:
                    showDialogPage = 0;
                    actionClickGrade();
                    break;
                case R.id.ll_search:
                    // Search opens only once a grade exists. The current hint is passed along as a
                    // string, or as an empty string when there is no hint.
                    if (null != currentGrade) {
                        /*设置当前年级再次跳转课程搜索*/
                        ClassSearchActivity.openAct(getContext(), currentGrade.getValue(),
                                currentGrade.getLabel(), TextUtils.isEmpty(viewDataBinding.tvSearch.getHint()) ? ""
                                        : viewDataBinding.tvSearch.getHint().toString());
                    }
                    break;
                case R.id.rl_shop_cart:
                    //购物车
                    startActivity(new Intent(getContext(), ShopCartActivity.class));
                    break;
                case R.id.fbtn:
                    //邀请好友
                    WebActivity.openAct(getActivity(), Constant.URL_INVITE, "示范学堂", false, null);
                    break;
                case R.id.tv_city:
                    if (TouristManager.INSTANCE.isTouristMode()) {
                        //游客模式可弹框选城市
                        showDialogPage = 1;
                        actionClickGrade();
                    } else {
                        ToastHelper.showShortToastCenter("如需查看其它城市课程，请点击下方“课程咨询”联系客服。");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //更改年级成功
    private HomeGradeDialog.OnGradeSelectListener gradeSelectListener = new HomeGradeDialog.OnGradeSelectListener() {
        @Override
        public void onGradeSelect(ResponseGradeData.SysDictVosBean newGrade) {
            // Nothing happens if the current value is null or the new grade equals it. A tourist's
            // choice is stored in TouristManager and then re-read by setCurrentGrade(false). A
            // signed-in user's choice is kept only in memory, so a later HomeAndStudyUpdateEvent
            // resets it to the user record.
            if (currentGrade.getValue() != null && !currentGrade.getValue().equals(newGrade.getValue())) {
                if (TouristManager.INSTANCE.isTouristMode()) {
                    //游客模式，更新游客数据
                    TouristManager.INSTANCE.putTouristGrade(newGrade.getValue(), newGrade.getLabel());
                    setCurrentGrade(false);
                } else {
                    //非游客，更新当前年级
                    currentGrade = newGrade;
                    //调用首页接口
                    getHomeData();
                }
            }
        }

        @Override
        public void onCitySelect(HomeGradeDialog.SelectCity selectCity) {
            if (TouristManager.INSTANCE.isTouristMode()) {
                // This marks the city as chosen by hand even when the same city is picked again,
                // before the change check below.
                ApplicationPreferenceUtil.putTouristCitySelect(true);
                // Same rule as for grades: the tourist city is stored, then re-read and reloaded,
                // but only when the id differs from a non-null current id.
                if (currentCity.getCityId() != null && !currentCity.getCityId().equals(selectCity.getCityId())) {
                    TouristManager.INSTANCE.putTouristCity(selectCity.getCityName(), selectCity.getCityId());
                    setCurrentGrade(false);
                }
            } else {
                // For signed-in users the new city replaces currentCity in memory only, and the
                // home data is reloaded with its id.
                if (currentCity.getCityId() != null && !currentCity.getCityId().equals(selectCity.getCityId())) {
                    //非游客，更新当前城市
                    currentCity = selectCity;
                    //调用首页接口
                    getHomeData();
                }
            }
        }

        @Override
        public void onLocationPermissionRequest() {
            //定位权限申请
            RxPermissions rxPermissions = new RxPermissions(HomeFragment.this);
            // Permission asked for from inside the dialog. Location starts only if both
            // permissions are granted and the dialog is still open when the answer arrives.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted && gradeDialog != null && gradeDialog.isShowing()) {
                        gradeDialog.startListenLocation();
                    }
                }
            });

        }
    };

    private void initBadge() {
        // The badge sits on the top-end corner of the cart button. The true flags give the text
        // size in sp (10) and the padding in dp (1.5).
        cartBadge = new QBadgeView(getContext());
        cartBadge.setShowShadow(false);
        cartBadge.bindTarget(viewDataBinding.rlShopCart);
        cartBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        cartBadge.setBadgeBackgroundColor(getResources().getColor(R.color.color_home_cart_badge_bg));
        cartBadge.setBadgeTextSize(10, true);
        cartBadge.setBadgePadding(1.5f, true);
        cartBadge.setBadgeTextColor(getResources().getColor(R.color.color_home_cart_badge_text));
    }

    @Override
    public HomeViewModel getViewModel() {
        return new HomeViewModel();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No pull-to-refresh layout is supplied to the base class.
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {
        // Retry re-runs the whole decision, so the permission prompt appears again only if
        // alertLocation is still true.
        judgeHowToGetData();
    }

    @Override
    public void onHomeDataGetSuccess(ResponseHomeData responseHomeData) {

        // When the server sends no search name, the hint falls back to the default string
        // resource. The subject tabs are rebuilt from each response, and the invite button's
        // visibility follows the response flag.
        viewDataBinding.tvSearch.setHint(TextUtils.isEmpty(responseHomeData.getSearchClassName()) ? getString(R.string.search_hint) : responseHomeData.getSearchClassName());
        initTab(responseHomeData.getSubjectList());
        if (responseHomeData.isWhetherShowInviteFriendIcon()) {
            viewDataBinding.fbtn.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.fbtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> gradeList) {
        // Stores the list and re-enters actionClickGrade, which now finds the data and opens the
        // dialog.
        gradeData = gradeList;
        //年级请求成功，调用切换年级方法
        actionClickGrade();
    }

    @Override
    public void onGradeAndCityDataGetSuccess(List<ResponseGradeData> gradeList, List<ResponseCityTreeAndCampusData.AreaVosBeanX> cities) {
        gradeData = gradeList;
        cityData = cities;
        //年级请求成功，调用切换年级和城市方法
        actionClickGrade();
    }

    @Override
    public void onBadgeNumGetSuccess(ResponseBadgeCount responseBadgeCount) {
        //购物车信息回来
        setBadgeNum(responseBadgeCount);
    }

    /**
     * 如果是游客，进来默认城市和年级，保存游客缓存（城市和年级）
     */
    @Override
    public void onTouristCityAndGradeGetSuccess(ResponseTouristCityAndGrade responseTouristCityAndGrade) {
        //更新游客数据，如果之前有值，优先用之前的
        TouristManager.INSTANCE.putTouristCityAndGradeIfNotExist(responseTouristCityAndGrade.getCityName()
                , responseTouristCityAndGrade.getCityId()
                , responseTouristCityAndGrade.getGrade()
                , responseTouristCityAndGrade.getGradeName());
        // TouristManager keeps any city and grade saved earlier, and only an empty cache takes the
        // server's defaults. The located province and city go onto currentCity for the dialog, and
        // setCurrentGrade(false) then overwrites only the name and id from the user record.
        if (currentCity == null) {
            currentCity = new HomeGradeDialog.SelectCity();
        }
        currentCity.setLocationProvince(responseTouristCityAndGrade.getLocationProvince());
        currentCity.setLocationCity(responseTouristCityAndGrade.getLocationCity());
        setCurrentGrade(false);
    }

    private void setBadgeNum(ResponseBadgeCount responseBadgeCount) {
        // The count is published through BadgeObservable instead of being set on cartBadge
        // directly, so every subscriber, this fragment's badgeObserver included, gets the same
        // value.
        BadgeObservable.getInstance().setBadgeNum(responseBadgeCount);
    }

    /**
     * -1 means no tab has been styled yet, so there is no previous tab to reset.
     */
    private int lastTabPosition = -1;

    /**
     * 初始化适配器和滑动列表
     */
    private void initTab(List<ResponseHomeData.SubjectListBean> subjectList) {
        // A null or empty subject list leaves the current tabs and alertLocation untouched.
        // Otherwise new fragments are built each time: with three subjects, index 0 gets
        // HomeTabFirstFragment and indexes 1 and 2 get HomeTabOtherFragment.
        if (subjectList != null && subjectList.size() > 0) {
            String[] mTitles = new String[subjectList.size()];
            //第一个科目使用首个tab页面
            boolean firstSub = true;

            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            fragments.clear();
            for (int i = 0; i < subjectList.size(); i++) {
                ResponseHomeData.SubjectListBean subjectListBean = subjectList.get(i);
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_VALUE, subjectListBean.getValue());
                // Each argument prefers the current selection and falls back to the user record,
                // then to an empty string.
                bundle.putString(EXTRA_CITY_ID, currentCity == null ? (mainUser == null ? "" : mainUser.getCityId()) : currentCity.getCityId());
                bundle.putString(EXTRA_GRADE, currentGrade == null ? (mainUser == null ? "" : mainUser.getGrade()) : currentGrade.getValue());
                bundle.putString(EXTRA_GRADE_NAME, currentGrade == null ? (mainUser == null ? "" : mainUser.getGradeName()) : currentGrade.getLabel());
                bundle.putString(EXTRA_STUDENT_ID, mainUser == null ? "" : mainUser.getStudentId());

                if (firstSub) {
                    HomeTabFirstFragment f = new HomeTabFirstFragment();
                    f.setArguments(bundle);
                    fragments.add(f);
                    firstSub = false;
                } else {
                    HomeTabOtherFragment f = new HomeTabOtherFragment();
                    f.setArguments(bundle);
                    fragments.add(f);
                }
                mTitles[i] = subjectListBean.getLabel();
            }
            // The listener is detached while the adapter and tab strip are reset, so page
            // callbacks fired during the swap do not reach changeSelectTabStyle; it is attached
            // again afterwards.
            viewDataBinding.vpHome.removeOnPageChangeListener(onPageChangeListener);
            if (homePagerAdapter == null) {
                homePagerAdapter = new PagerAdapter2(getChildFragmentManager(), fragments, mTitles);
                viewDataBinding.vpHome.setAdapter(homePagerAdapter);
            } else {
                // An existing adapter is reused: its old pages are cleared from the pager before
                // the new fragments and titles are set.
                homePagerAdapter.clear(viewDataBinding.vpHome);
                homePagerAdapter.setData(fragments, mTitles);
            }
            viewDataBinding.srlTab.setViewPager(viewDataBinding.vpHome, mTitles);
            viewDataBinding.vpHome.addOnPageChangeListener(onPageChangeListener);

            if (fragments != null && fragments.size() > 0) {
                //选中第一个tab
                lastTabPosition = -1;
                viewDataBinding.srlTab.setCurrentTab(0);
                changeSelectTabStyle(0);
            }

            // After a tab set has been built, later retries skip the permission prompt.
            alertLocation = false;
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab strip's styling in step when the user swipes between pages.
            changeSelectTabStyle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onDestroy() {
        // This undoes what init registered, both the EventBus subscription and the badge observer,
        // and releases the location client if one was created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BadgeObservable.getInstance().unsubscribe(badgeObserver);
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 按用户信息重新设置年级和城市并刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGet(HomeAndStudyUpdateEvent event) {
        //切换年级
        setCurrentGrade(false);
    }

    /**
     * 沿用当前年级和城市，重新获取首页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGet(HomeTabFirstRefreshEvent event) {
        // Keeps the current grade and city and only reloads, so it relies on both having been set
        // by an earlier load.
        setCurrentGrade(true);
    }

    /**
     * 事件：设置浮动按钮
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetFloatBtn(HomeFloatBtnEvent event) {
        //判断浮动按钮
        if (event.isShow()) {
            // Showing slides the button back to its resting position. Hiding shifts it 50dp toward
            // the end edge, converted to pixels for this activity.
            ViewCompat.animate(viewDataBinding.fbtn).translationX(0);
        } else {
            ViewCompat.animate(viewDataBinding.fbtn).translationX(AutoSizeUtils.dp2px(getActivity(), 50));
        }
    }

    /**
     * 游客登录成功后，重新获取首页数据
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGet(TouristLoginSuccessEvent event) {
        // Runs the whole entry flow again, because tourist mode and the stored user may have
        // changed after the login.
        judgeHowToGetData();
    }
}
