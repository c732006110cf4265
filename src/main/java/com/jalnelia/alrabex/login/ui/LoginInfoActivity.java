/*
 * Collects the profile a new login needs before a student record is added: a name, a gender with a
 * random avatar, a city, a campus and a grade. On start it asks for fine location. If location is
 * granted, it takes one fix from the AMap client and passes the coordinates and city to the view
 * model. Otherwise it asks with zero coordinates and an empty city. The view model answers through
 * onCityTreeAndCampusGetSuccess and onGradeDataGetSuccess, which fill the shared label lists that
 * the three pickers read. Name edits, picker choices and every city load re-run judgeCanConfirm,
 * and confirm sends the collected ids to addStudent, whose success is routed by the behavior type
 * taken from the intent.
 */
package com.jalnelia.alrabex.login.ui;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.utils.ChineseNameUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.custom.utils.ContentProviderUtils;
import com.jalnelia.custom.utils.OptionPickerUtils;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityLoginInfoBinding;
import com.jalnelia.alrabex.login.viewmodel.LoginInfoViewModel;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.alrabex.utils.OptionUtils;
import com.jalnelia.alrabex.utils.TouristManager;
import com.jalnelia.webview.ui.WebActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 登录信息完善界面
 */
public class LoginInfoActivity extends MvvmBaseActivity<ActivityLoginInfoBinding, LoginInfoViewModel> implements LoginInfoViewModel.ILoginInfoView {
    public static final int REQUEST_CODE_MAIL_ADDRESS = 5 * 273;
    /**
     * Coordinates are kept as strings and start at "0". Until a successful fix arrives, a city
     * reload from actionClickCity sends zero coordinates.
     */
    private String latitude = "0";
    private String longitude = "0";

    private AMapLocationClient mLocationClient;
    private String avatar;
    /**
     * true means male. This is the gender flag sent to addStudent, and it starts as male until
     * actionClickGender changes it.
     */
    private boolean weatherBoy = true;
    /**
     * Set by the first call to actionClickGender, including the default one made on the first city
     * load. Later loads then keep the chosen gender and avatar instead of resetting them to male.
     */
    private boolean isChecked = false;
    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * City tree from the last load. The city picker's first and second positions are used as
     * indexes into this list and its nested areaVos.
     */
    private List<ResponseCityTreeAndCampusData.AreaVosBeanX> areaVos;
    private List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX> campusList;
    /**
     * Picker labels: one string per first-level entry, plus a list of second-level strings for
     * each of those entries. The same pattern is used for area/campus and grade/gradeDetail.
     */
    private List<String> province = new ArrayList<>();
    private List<List<String>> city = new ArrayList<>();

    private List<String> area = new ArrayList<>();
    private List<List<String>> campus = new ArrayList<>();

    private List<String> grade = new ArrayList<>();
    private List<List<String>> gradeDetail = new ArrayList<>();
    private OptionsPickerView optionsPickerView;
    /**
     * Tip text from the last city load. It is shown only at the head of the city picker.
     */
    private String cityTip;
    private TimePickerView timePickerView;
    private List<String> femaleHeads;
    private List<String> maleHeads;
    private List<ResponseGradeData> gradeList;
    private Intent mIntent;
    private String provinceName;
    private String cityName;
    private String campusAreaName;
    private String campusName;
    private String campusId;
    private String gradeId;
    private String gradeLevelName;
    private String gradeName;
    private String cityId;
    private String birthDate;
    /**
     * Read from the intent in init. The default 0 leads to the tourist flow after a successful
     * add; other values are compared with the web types in Constant.
     */
    private int typeBehavior = 0;

    /**
     * One-shot listener: the first callback stops the client and unregisters this listener, so
     * each request uses a single fix.
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            if (location != null) {
                // An error code of 0 means the fix succeeded; any other code is treated like a
                // missing location.
                if (location.getErrorCode() == 0) {
                    Logger.d(location.toString());
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    //获取当前城市城市数据
                    getData(latitude, longitude, location.getCity(), true, true);
                } else {
                    // A failed fix falls back to the same request used when permission is denied,
                    // so the page still gets its city and campus data.
                    noLocationGetData();
                }
            } else {
                noLocationGetData();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_info;
    }

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title =  findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("完善用户信息");
        viewDataBinding.etName.addTextChangedListener(watcher);
        // Input must pass the Chinese name filter and is capped at 8 characters, the same upper
        // bound that judgeCanConfirm checks.
        viewDataBinding.etName.setFilters(new InputFilter[]{new ChineseNameUtils.ChineseNameInputFilter(), new InputFilter.LengthFilter(8)});
        viewDataBinding.rlCampus.setOnClickListener(onClickListener);
        viewDataBinding.rlCity.setOnClickListener(onClickListener);
        viewDataBinding.rlGrade.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);
        viewDataBinding.btConfirm.setOnClickListener(onClickListener);
        viewDataBinding.llFemale.setOnClickListener(onClickListener);
        viewDataBinding.llMale.setOnClickListener(onClickListener);

        // The intent is kept so that onBackPressed and the web route can restart other screens
        // with its extras.
        mIntent = getIntent();
        // Must be read before any data arrives, because onStudentAddSuccess relies on it.
        typeBehavior = mIntent.getIntExtra(Constant.KEY_TYPE_BEHAVIOR_LOGIN, 0);
        judgePermissionAndGetData();
    }

    /**
     * Both branches show the loading dialog before data is requested, one after a location fix and
     * one without. City and campus taps call this again when no data has loaded yet, which retries
     * the whole load.
     */
    private void judgePermissionAndGetData() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showLoadingDialog();
                            startListenLocation();
                        } else {
                            showLoadingDialog();
                            noLocationGetData();
                        }
                    }
                });
    }

    private void noLocationGetData() {
        // Sends zero coordinates, an empty city name and needLocal false, while isFirstGet stays
        // true.
        getData("0", "0", "", false, true);
    }

    private void getData(String latitude, String longitude, String cityName, boolean needLocal, boolean isFirstGet) {
        viewModel.getCityTreeAndCampus(cityName, latitude, longitude, needLocal, isFirstGet);
    }

    /**
     * The client is created once and reused. The listener is set again on every call because
     * onLocationChanged unregisters it.
     */
    private void startListenLocation() {
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Picks a random avatar from the list for the chosen gender; for example, with 4 male avatars
     * nextInt(4) yields an index from 0 to 3. If that list is null or empty, the previous avatar
     * is kept and may still be null.
     */
    private void actionClickGender(boolean isMale) {
        isChecked = true;
        Random random = new Random();
        if (!isMale) {
            List<String> list = femaleHeads;
            if (null != list && list.size() > 0) {
                avatar = list.get(random.nextInt(list.size()));
            }
            weatherBoy = false;
            // Both gender views are restyled together, so exactly one appears selected.
            viewDataBinding.llFemale.setBackgroundResource(R.drawable.gender_valid_female_bg);
            viewDataBinding.ivFemale.setImageResource(R.drawable.icon_female_valid);
            viewDataBinding.tvFemale.setTextColor(getColor(R.color.color_gender_valid_female_text));
            viewDataBinding.llMale.setBackgroundResource(R.drawable.gender_invalid_bg);
            viewDataBinding.ivMale.setImageResource(R.drawable.icon_male_invalid);
            viewDataBinding.tvMale.setTextColor(getColor(R.color.color_gender_invalid_text));
        } else {
            List<String> list = maleHeads;
            if (null != list && list.size() > 0) {
                avatar = list.get(random.nextInt(list.size()));
            }
            weatherBoy = true;
            viewDataBinding.llFemale.setBackgroundResource(R.drawable.gender_invalid_bg);
            viewDataBinding.ivFemale.setImageResource(R.drawable.icon_female_invalid);
            viewDataBinding.tvFemale.setTextColor(getColor(R.color.color_gender_invalid_text));
            viewDataBinding.llMale.setBackgroundResource(R.drawable.gender_valid_male_bg);
            viewDataBinding.ivMale.setImageResource(R.drawable.icon_male_valid);
            viewDataBinding.tvMale.setTextColor(getColor(R.color.color_gender_valid_male_text));
        }
    }

    @Override
    public void onBackPressed() {
        ApplicationPreferenceUtil.putUserToken(null);
        mIntent.setClass(this, LoginActivity.class);
        startActivity(mIntent);
        finish();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    actionClickConfirm();
                    break;
                case R.id.rl_back:
                    // Clears the token like onBackPressed, but starts login without the kept
                    // intent's extras.
                    ApplicationPreferenceUtil.putUserToken(null);
                    startActivityAndFinish(LoginActivity.class);
                    break;
                case R.id.rl_city:
                    actionClickCity();
                    break;
                case R.id.rl_campus:
                    actionClickCampus();
                    break;
                case R.id.rl_grade:
                    actionClickGrade();
                    break;
                case R.id.ll_female:
                    actionClickGender(false);
                    break;
                case R.id.ll_male:
                    actionClickGender(true);
                    break;
            }
        }
    };

    private void actionClickConfirm() {
        showLoadingDialog();
        // The name is sent exactly as typed. The avatar can be null if both avatar lists were
        // empty when the gender was set.
        viewModel.addStudent(avatar, campusId, cityId, gradeId, viewDataBinding.etName.getText().toString(), weatherBoy);
    }

    /**
     * The first tap requests grade data, and the picker opens from onGradeDataGetSuccess. Later
     * taps reuse gradeList and parse labels only when both label lists are still empty, which
     * avoids parsing a second time into lists that are already filled.
     */
    private void actionClickGrade() {
        if (null == gradeList) {
            showLoadingDialog();
            viewModel.getGradeData();
        } else {
            if (grade.size() < 1 && gradeDetail.size() < 1) {
                OptionUtils.parseGradeLevelAndGradeDetailOptions(gradeList, grade, gradeDetail);
            }
            showGradeOption();
        }
    }

    private void actionClickCity() {
        // Without city data, this reruns the permission and load path instead of opening the
        // picker.
        if (null == areaVos) {
            judgePermissionAndGetData();
        } else {
            optionsPickerView = OptionPickerUtils.createOptionPickerView(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (null != areaVos
                                    && areaVos.size() > options1 && null != areaVos.get(options1)
                                    && null != areaVos.get(options1).getAreaVos()
                                    && areaVos.get(options1).getAreaVos().size() > option2) {
                                // The first picker level comes from province and the second from
                                // city, so options1 and option2 index areaVos and its nested
                                // areaVos.
                                ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean areaVosBean = areaVos.get(options1).getAreaVos().get(option2);
                                // Reloads only when a different city is picked. The reload sends
                                // the stored coordinates with needLocal true and isFirstGet false.
                                // onCityTreeAndCampusGetSuccess then replaces the city, the campus
                                // lists and the default campus.
                                if (!cityId.equals(areaVosBean.getAreaId())) {
                                    showLoadingDialog();
                                    getData(latitude, longitude, areaVosBean.getAreaName(), true, false);
                                }
                            }
                        }
                    },
                    18,
                    R.layout.dialog_option_picker_choose,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            initOptionView(v, "选择城市", true);
                        }
                    },
                    province,
                    city,
                    null
            );
            // Preselects the rows that match the stored province and city names, so the picker
            // opens on the city that was last loaded.
            int[] positions = OptionUtils.getOptionSelectPositionTwoLevel(provinceName, cityName, province, city);
            optionsPickerView.setSelectOptions(positions[0], positions[1]);
            optionsPickerView.show();
        }
    }

    /**
     * Stores the campus id and names together so that the confirm check, addStudent and the campus
     * picker's preselection all stay in step. A null name clears the shown text.
     */
    private void setCampus(String id, String name, String areaName) {
        this.campusId = id;
        this.campusName = name;
        this.campusAreaName = areaName;
        viewDataBinding.tvCampus.setText(name);
    }

    private void actionClickCampus() {
        // Without campus data, this reruns the permission and load path instead of opening the
        // picker.
        if (null == campusList) {
            judgePermissionAndGetData();
        } else {
            optionsPickerView = OptionPickerUtils.createOptionPickerView(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        if (null != campusList
                                && campusList.size() > options1 && null != campusList.get(options1)
                                && null != campusList.get(options1).getChildList()
                                && campusList.get(options1).getChildList().size() > option2) {
                            ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX.ChildListBean campusBean = campusList.get(options1).getChildList().get(option2);
                            // The area name is taken from the first-level entry, so the next time
                            // the picker opens it can reselect both levels.
                            setCampus(campusBean.getId(), campusBean.getName(), campusList.get(options1).getName());
                            judgeCanConfirm();
                        }
                    },
                    18,
                    R.layout.dialog_option_picker_choose,
                    v -> initOptionView(v, "选择校区", false),
                    area,
                    campus,
                    null
            );
            int[] positions = OptionUtils.getOptionSelectPositionTwoLevel(campusAreaName, campusName, area, campus);
            optionsPickerView.setSelectOptions(positions[0], positions[1]);
            optionsPickerView.show();
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change to the name re-checks whether confirm can be enabled.
            judgeCanConfirm();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void judgeCanConfirm() {
        String name = viewDataBinding.etName.getText().toString();
        // Enables confirm only for a name of 2 to 8 characters with non-empty grade, city and
        // campus ids. For example, a 1-character name keeps the button off even when everything
        // else is picked. Gender is not checked because the first city load sets a default.
        if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 8 || TextUtils.isEmpty(gradeId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(campusId)) {
            viewDataBinding.btConfirm.setEnabled(false);
        } else {
            viewDataBinding.btConfirm.setEnabled(true);
        }

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected LoginInfoViewModel getViewModel() {
        return new LoginInfoViewModel();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    public void onStudentAddSuccess() {
        ToastHelper.showShortToast("添加成功");
        // 0 is the default when the intent lacks the extra, so such a start goes to the tourist
        // flow.
        if (typeBehavior == 0) {
            TouristManager.INSTANCE.action(this);
        } else if (typeBehavior == Constant.TYPE_LOGIN_WEB) {
            if (null != mIntent) {
                // The kept intent, with its extras, is redirected to the web screen.
                mIntent.setClass(this, WebActivity.class);
                startActivity(mIntent);
            }
        } else if (typeBehavior == Constant.TYPE_RELOAD_WEB) {
            // Only records a login event for the web process; no screen is started from here.
            ContentProviderUtils.setWebProcessLoginEvent(getApplicationContext(), true);
        }
        // Runs for every behavior type, including values that match no branch.
        finish();
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data) {
        // Storing the list lets later grade taps skip the request and open the picker directly.
        gradeList = data;
        OptionUtils.parseGradeLevelAndGradeDetailOptions(data, grade, gradeDetail);
        showGradeOption();
    }

    private void showGradeOption() {
        // A new picker is built on each call. optionsPickerView is shared by all three pickers, so
        // optionClickListener acts on whichever picker was built last.
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                (options1, option2, options3, v) -> {
                    if (null != gradeList && gradeList.size() > options1

                            && null != gradeList.get(options1)

                            && null != gradeList.get(options1).getSysDictVos()

                            && gradeList.get(options1).getSysDictVos().size() > option2) {
                        ResponseGradeData.SysDictVosBean gradeBean = gradeList.get(options1).getSysDictVos().get(option2);
                        // The value is the id sent to addStudent and the label is what is shown.
                        // The first-level dictValue is kept only to preselect the rows next time.
                        this.gradeId = gradeBean.getValue();
                        this.gradeName = gradeBean.getLabel();
                        this.gradeLevelName = gradeList.get(options1).getDictValue();
                        viewDataBinding.tvGrade.setText(gradeName);
                        judgeCanConfirm();
                    }
                },
                18,
                R.layout.dialog_option_picker_choose,
                view -> initOptionView(view, "选择年级", false),
                grade,
                gradeDetail,
                null);
        // Preselects the grade level and grade stored from the last choice; before any choice both
        // names are null.
        int[] positions = OptionUtils.getOptionSelectPositionTwoLevel(gradeLevelName, gradeName, grade, gradeDetail);
        optionsPickerView.setSelectOptions(positions[0], positions[1]);
        optionsPickerView.show();
    }

    /**
     * Sets up the custom picker layout. The tip line is shown only when showHead is true, which
     * only the city picker passes, and both buttons are routed to optionClickListener.
     */
    private void initOptionView(View v, String titleText, boolean showHead) {
        TextView tvTips = v.findViewById(R.id.tv_tips);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvTitle = v.findViewById(com.velnovio.video.R.id.tv_title);
        TextView tvConfirm = v.findViewById(com.velnovio.video.R.id.tv_confirm);
        AppUtils.setTextViewMedium(tvTitle);
        if (showHead) {
            tvTips.setText(cityTip);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
        tvTitle.setText(titleText);
        tvCancel.setOnClickListener(optionClickListener);
        tvConfirm.setOnClickListener(optionClickListener);
    }

    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.velnovio.video.R.id.tv_confirm:
                    if (null != optionsPickerView) {
                        // returnData hands the current positions to the select listener given at
                        // creation, and only then is the dialog closed. Cancel just closes it.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                    break;
                case R.id.tv_cancel:
                    if (null != optionsPickerView) {
                        optionsPickerView.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData data, String cityTip, String cityId, String cityName, String provinceName) {

        // Avatar lists are replaced on each load, but an avatar that was already chosen is kept.
        femaleHeads = data.getFemaleAvatars();
        maleHeads = data.getMaleAvatars();
        // Only the first load applies the male default; the call sets isChecked, so later loads
        // skip it.
        if (!isChecked) {
            actionClickGender(true);
        }

        this.cityName = cityName;
        this.cityId = cityId;
        this.provinceName = provinceName;
        areaVos = data.getAreaVos();
        // If the response has no campus tree, campusList keeps its previous value.
        if (null != data.getCampusOrganTreeVo()) {
            campusList = data.getCampusOrganTreeVo().getChildList();
        }

        // Rebuilds the label lists that the city and campus pickers read.
        OptionUtils.parseProvinceAndCityOptions(data, province, city);
        OptionUtils.parseAreaAndCampusOptions(data, area, campus);

        this.cityTip = cityTip;

        viewDataBinding.tvCity.setText(cityName);
        // Each load replaces the campus: with the server default when there is one, otherwise with
        // nulls, which keeps confirm disabled until a campus is picked.
        if (null != data.getDefaultCampus()) {
            campusId = data.getDefaultCampus().getId();
            campusName = data.getDefaultCampus().getName();
            campusAreaName = data.getDefaultCampus().getParentName();
        } else {
            campusId = null;
            campusName = null;
            campusAreaName = null;
        }
        setCampus(campusId, campusName, campusAreaName);

        // Re-checks confirm because the city and campus ids may both have changed.
        judgeCanConfirm();
    }
}
