/*
 * Collects a new student's name, gender, birth date, city, campus, grade, school and mailing
 * contact, then submits them through AddStudentViewModel. On start, init wires the listeners and
 * calls judgePermissionAndGetData, which either requests a one-shot AMap location or goes straight
 * to loading data with zero coordinates. Both paths end in viewModel.getCityTreeAndCampus, and the
 * result comes back through onCityTreeAndCampusGetSuccess, which fills the city and campus picker
 * lists, the avatar lists and the default campus. Grade and school lists are fetched lazily on
 * first click, and their callbacks open the picker. Each selection change re-runs judgeCanConfirm
 * to enable or disable the confirm button, and changing grade or city clears the school choice.
 */
package com.jalnelia.alrabex.me.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.utils.ChineseNameUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.utils.OptionPickerUtils;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityAddStudentBinding;
import com.jalnelia.alrabex.me.viewmodel.AddStudentViewModel;
import com.jalnelia.alrabex.utils.CalendarUtils;
import com.jalnelia.alrabex.utils.OptionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 添加学员页面
 */
public class AddStudentActivity extends MvvmBaseActivity<ActivityAddStudentBinding, AddStudentViewModel> implements AddStudentViewModel.IAddStudentView {

    private TextView tv_title;
    private RelativeLayout rl_back;
    /**
     * Holds whichever option picker was shown last; optionClickListener calls returnData and
     * dismiss on this field, so every show must assign it first.
     */
    private OptionsPickerView optionsPickerView;

    // 高德地图定位
    private AMapLocationClient mLocationClient;

    // 纬度
    private String latitude = "0";
    // 经度
    private String longitude = "0";
    // 性别
    private boolean weatherBoy = true;

    // 城市树和校区树数据
    private String cityTip;
    /**
     * Stays null until city data arrives, and actionClickCity then reloads data instead of opening
     * a picker; picker indices options1/options2 index into this list and its inner area lists.
     */
    private List<ResponseCityTreeAndCampusData.AreaVosBeanX> areaVos;
    /**
     * Assigned only when the response has a campus tree, so it can stay null, or keep an earlier
     * list, after a reload.
     */
    private List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX> campusList;

    // 年级数据
    private List<ResponseGradeData> gradeList;
    // 就读学校数据
    private List<ResponseAttendingSchoolData> schoolList;

    // 是否已选择过性别
    private boolean isChecked = false;

    // 备选性别头像
    private List<String> femaleHeads;
    /**
     * Together with femaleHeads, these are the candidate avatar strings from the city response;
     * actionClickGender picks one at random.
     */
    private List<String> maleHeads;
    // 选中任意一个头像作为自己的头像
    private String avatar;

    // 联系人名字
    private String contactName;
    // 联系人手机号
    private String contactMobile;
    // 联系人邮寄地址
    private String address;


    // 选择的城市、校区
    private String campusId;
    /**
     * These campus names are used to preselect the campus picker position when it is reopened.
     */
    private String campusAreaName;
    private String campusName;
    /**
     * The province name, city name and city id come from the view model callback, not from the
     * picker directly.
     */
    private String provinceName;
    private String cityName;
    private String cityId;
    /**
     * gradeId is compared with the newly picked value, so picking the same grade again changes
     * nothing.
     */
    private String gradeLevelName;
    private String gradeName;
    private String gradeId;
    /**
     * Stored in the CalendarUtils.yyyy_MM_ddFormat form; it seeds the date picker and is sent to
     * addStudent.
     */
    private String birthDate;
    /**
     * These stay null until a school is chosen and are reset by initSchoolPart.
     */
    private String schoolId;
    private String schoolAreaName;
    private String schoolName;

    /**
     * Kept in a field so the custom cancel and confirm views in the picker layout can dismiss it.
     */
    private TimePickerView timePickerView;

    /**
     * These are parallel two-level label lists: the outer list holds the first column, and entry i
     * of the nested list holds the second-column labels for first-column index i. OptionUtils
     * fills them, and picker indices must line up with the bean lists.
     */
    private List<String> province = new ArrayList<>();
    private List<List<String>> city = new ArrayList<>();
    private List<String> area = new ArrayList<>();
    private List<List<String>> campus = new ArrayList<>();
    /**
     * Filled once from gradeList; actionClickGrade reparses only when both lists are empty.
     */
    private List<String> grade = new ArrayList<>();
    private List<List<String>> gradeDetail = new ArrayList<>();
    /**
     * Filled by parseAreaAndSchoolOptions each time a school list is fetched.
     */
    private List<String> schoolArea = new ArrayList<>();
    private List<List<String>> school = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_student;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // This screen supplies no refresh layout.
        return null;
    }

    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        // The title view and the picker confirm and title ids come from the com.velnovio.video
        // resources, not this module's R.
        tv_title = findViewById(com.velnovio.video.R.id.tv_title);
        tv_title.setText("添加学员");

        // Each edit to the name re-evaluates whether the confirm button can be enabled.
        viewDataBinding.etName.addTextChangedListener(watcher);
        // The Chinese-name filter runs first, then input is capped at 8 characters, which matches
        // the upper bound in judgeCanConfirm.
        viewDataBinding.etName.setFilters(new InputFilter[]{new ChineseNameUtils.ChineseNameInputFilter(), new InputFilter.LengthFilter(8)});

        viewDataBinding.rlBirth.setOnClickListener(onClickListener);
        viewDataBinding.rlCampus.setOnClickListener(onClickListener);
        viewDataBinding.rlCity.setOnClickListener(onClickListener);
        viewDataBinding.rlGrade.setOnClickListener(onClickListener);
        viewDataBinding.rlSchool.setOnClickListener(onClickListener);
        rl_back.setOnClickListener(onClickListener);
        viewDataBinding.btConfirm.setOnClickListener(onClickListener);
        viewDataBinding.llFemale.setOnClickListener(onClickListener);
        viewDataBinding.llMale.setOnClickListener(onClickListener);
        viewDataBinding.rlMailAddress.setOnClickListener(onClickListener);

        // This starts the first city and campus load; the pickers stay unusable until its callback
        // fills the lists.
        judgePermissionAndGetData();

    }

    /**
     * 判断是否有权限使用高德定位
     */
    private void judgePermissionAndGetData() {
        // Either fine or coarse permission is enough to try locating. Without either, data loads
        // without coordinates and no permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showLoadingDialog();
            startListenLocation();
        } else {
            showLoadingDialog();
            noLocationGetData();
        }
    }

    /**
     * 未定位时获取数据
     */
    private void noLocationGetData() {
        // Uses zero coordinates, an empty city name, locate false and isFirstGet true.
        getData("0", "0", "",false, true);
    }

    /**
     * 获取位置相关数据
     *
     * @param latitude         纬度
     * @param longitude        经度
     * @param clickCityName    点击的城市
     * @param locate           是否定位获取
     */
    private void getData(String latitude, String longitude, String clickCityName, boolean locate, boolean isFirstGet) {
        // All city and campus loads go through here; the argument order changes, with the city
        // name moved first. The response arrives in onCityTreeAndCampusGetSuccess.
        viewModel.getCityTreeAndCampus(clickCityName, latitude, longitude, locate, isFirstGet);
    }

    /**
     * 开始监听定位
     */
    private void startListenLocation() {
        // The client is created once and reused when city or campus clicks retry the load. The
        // listener is set again each time because onLocationChanged unregisters it.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        }
        mLocationClient.setLocationListener(mAMapLocationListener);
        mLocationClient.startLocation();
    }

    /**
     * 点击邮寄地址的条目
     */
    private void actionClickMail() {
        // Passes the current contact values so the fill page can prefill them; the edited values
        // come back in onActivityResult.
        MailAddressFillActivity.openAct(this, contactName, contactMobile, address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 邮寄地址填写页返回
        if (requestCode == MailAddressFillActivity.REQUEST_CODE_MAIL_ADDRESS && data != null) {
            contactName = data.getStringExtra("contactName");
            contactMobile = data.getStringExtra("contactMobile");
            address = data.getStringExtra("address");
            fillMail();
            // Mail fields are not part of the confirm rule, but the rule is re-evaluated after
            // every change anyway.
            judgeCanConfirm();
        }
    }

    /**
     * 填写邮寄地址
     */
    private void fillMail() {
        // Clears the text, then appends only non-empty parts, each followed by a space except the
        // address. For example, name "A", an empty mobile and address "X" give "A X".
        viewDataBinding.tvMail.setText("");
        if (!TextUtils.isEmpty(contactName)) {
            viewDataBinding.tvMail.append(contactName);
            viewDataBinding.tvMail.append(" ");
        }
        if (!TextUtils.isEmpty(contactMobile)) {
            viewDataBinding.tvMail.append(contactMobile);
            viewDataBinding.tvMail.append(" ");
        }
        if (!TextUtils.isEmpty(address)) {
            viewDataBinding.tvMail.append(address);
        }
    }

    /**
     * 点击选择性别
     *
     * @param isBoy 男
     */
    private void actionClickGender(boolean isBoy) {
        // Marks an explicit choice, so a later city reload does not reset the gender to male.
        isChecked = true;
        // random.nextInt(size) yields an index in [0, size). If the matching list is null or
        // empty, avatar keeps whatever value it held before.
        Random random = new Random();
        if (isBoy) {
            if (maleHeads != null && maleHeads.size() > 0) {
                avatar = maleHeads.get(random.nextInt(maleHeads.size()));
            }
            weatherBoy = true;
            // Both gender buttons are restyled each time, so only the chosen one looks active.
            viewDataBinding.llFemale.setBackgroundResource(R.drawable.gender_invalid_bg);
            viewDataBinding.ivFemale.setImageResource(R.drawable.icon_female_invalid);
            viewDataBinding.tvFemale.setTextColor(getColor(R.color.color_gender_invalid_text));
            viewDataBinding.llMale.setBackgroundResource(R.drawable.gender_valid_male_bg);
            viewDataBinding.ivMale.setImageResource(R.drawable.icon_male_valid);
            viewDataBinding.tvMale.setTextColor(getColor(R.color.color_gender_valid_male_text));
        } else {
            if (femaleHeads != null && femaleHeads.size() > 0) {
                avatar = femaleHeads.get(random.nextInt(femaleHeads.size()));
            }
            weatherBoy = false;
            viewDataBinding.llFemale.setBackgroundResource(R.drawable.gender_valid_female_bg);
            viewDataBinding.ivFemale.setImageResource(R.drawable.icon_female_valid);
            viewDataBinding.tvFemale.setTextColor(getColor(R.color.color_gender_valid_female_text));
            viewDataBinding.llMale.setBackgroundResource(R.drawable.gender_invalid_bg);
            viewDataBinding.ivMale.setImageResource(R.drawable.icon_male_invalid);
            viewDataBinding.tvMale.setTextColor(getColor(R.color.color_gender_invalid_text));
        }
    }

    /**
     * 点击确认按钮，提交信息
     */
    private void actionClickConfirm() {
        showLoadingDialog();
        // School and mail fields may still be null here, because the confirm rule does not require
        // them. Success comes back through onStudentAddSuccess.
        viewModel.addStudent(avatar, birthDate, campusId, cityId, gradeId, schoolId, viewDataBinding.etName.getText().toString(), weatherBoy, contactName, contactMobile, address);
    }

    /**
     * 点击就读学校选择选项
     */
    private void actionClickSchool() {
        // A grade is required because the school request needs both cityId and gradeId.
        if (TextUtils.isEmpty(gradeId)) {
            ToastHelper.showShortToast("请先选择年级");
        } else {
            // A null schoolList means it was never loaded or was cleared by initSchoolPart, so it
            // is fetched and onAttendingSchoolGetSuccess opens the picker. Otherwise the cached
            // lists are reused.
            if (schoolList == null) {
                showLoadingDialog();
                viewModel.getAttendingSchool(cityId, gradeId);
            } else {
                showSchoolOption();
            }
        }
    }

    /**
     * 显示学校选择选项
     */
    private void showSchoolOption() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The index checks stop a picker position that is missing from schoolList
                        // from throwing.
                        if (schoolList != null && schoolList.size() > options1) {
                            if (schoolList.get(options1) != null) {
                                if (schoolList.get(options1).getSchoolVOList() != null && schoolList.get(options1).getSchoolVOList().size() > options2) {
                                    // The area and school names are stored so the next opening
                                    // preselects them through getOptionSelectPositionTwoLevel.
                                    schoolAreaName = schoolList.get(options1).getCityName();
                                    schoolName = schoolList.get(options1).getSchoolVOList().get(options2).getSchoolName();
                                    schoolId = schoolList.get(options1).getSchoolVOList().get(options2).getSchoolId();
                                    viewDataBinding.tvSchool.setText(schoolName);
                                    judgeCanConfirm();
                                }
                            }
                        }
                    }
                },
                18,
                R.layout.dialog_option_picker_school_choose,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        initOptionView(v, "选择就读学校", true);
                    }
                },
                schoolArea,
                school,
                null);
        // Converts the stored first- and second-level names into the two picker indices.
        int[] optionSelectPositionTwoLevel = OptionUtils.getOptionSelectPositionTwoLevel(schoolAreaName, schoolName, schoolArea, school);
        optionsPickerView.setSelectOptions(optionSelectPositionTwoLevel[0], optionSelectPositionTwoLevel[1]);
        optionsPickerView.show();
    }

    /**
     * 点击年级选择选项
     */
    private void actionClickGrade() {
        // The first click only fetches; onGradeDataGetSuccess parses the data and shows the
        // picker.
        if (gradeList == null) {
            showLoadingDialog();
            viewModel.getGradeData();
        } else {
            if (grade.size() < 1 && gradeDetail.size() < 1) {
                OptionUtils.parseGradeLevelAndGradeDetailOptions(gradeList, grade, gradeDetail);
            }

            showGradeOption();
        }
    }

    /**
     * 点击城市选择选项
     */
    private void actionClickCity() {
        // With no city data yet, the click reruns the location and data load instead of opening an
        // empty picker.
        if (areaVos == null) {
            judgePermissionAndGetData();
        } else {
            optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            if (areaVos != null && areaVos.size() > options1) {
                                if (areaVos.get(options1) != null) {
                                    if (areaVos.get(options1).getAreaVos() != null && areaVos.get(options1).getAreaVos().size() > options2) {
                                        ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean areaVosBean = areaVos.get(options1).getAreaVos().get(options2);
                                        // Reloads only when a different city is picked, so
                                        // choosing the current city does nothing. The school is
                                        // cleared first because the school list depends on the
                                        // city.
                                        if (!cityId.equals(areaVosBean.getAreaId())) {
                                            initSchoolPart();
                                            showLoadingDialog();
                                            // Reuses the stored coordinates, passes the picked
                                            // city name, and sets isFirstGet to false.
                                            getData(latitude, longitude, areaVosBean.getAreaName(), true, false);
                                        }
                                    }
                                }
                            }
                        }
                    },
                    18,
                    R.layout.dialog_option_picker_choose,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // true shows cityTip above the city list.
                            initOptionView(v, "选择城市", true);
                        }
                    },
                    province,
                    city,
                    null);
            int[] optionSelectPositionTwoLevel = OptionUtils.getOptionSelectPositionTwoLevel(provinceName, cityName, province, city);
            optionsPickerView.setSelectOptions(optionSelectPositionTwoLevel[0], optionSelectPositionTwoLevel[1]);
            optionsPickerView.show();
        }
    }

    /**
     * 就读学校需要选择为空
     */
    private void initSchoolPart() {
        // Nulling schoolList forces the next school click to fetch again for the new city or
        // grade.
        viewDataBinding.tvSchool.setText("");
        schoolId = null;
        schoolName = null;
        schoolAreaName = null;
        schoolList = null;
        judgeCanConfirm();
    }

    /**
     * 设置校区
     */
    private void setCampus(String sCampusId, String sCampusName, String sCampusAreaName) {
        // Updates the three campus fields and the displayed campus name together.
        this.campusId = sCampusId;
        this.campusName = sCampusName;
        this.campusAreaName = sCampusAreaName;
        viewDataBinding.tvCampus.setText(campusName);
    }

    /**
     * 点击校区选择选项
     */
    private void actionClickCampus() {
        // Follows the same pattern as the city click: with no data yet, it reloads instead of
        // showing a picker.
        if (campusList == null) {
            judgePermissionAndGetData();
        } else {
            optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                    (options1, options2, options3, v) -> {
                        if (campusList != null && campusList.size() > options1) {
                            if (campusList.get(options1) != null) {
                                if (campusList.get(options1).getChildList() != null && campusList.get(options1).getChildList().size() > options2) {
                                    // Stores the child entry's id and name and the parent entry's
                                    // name as the campus area.
                                    setCampus(campusList.get(options1).getChildList().get(options2).getId(), campusList.get(options1).getChildList().get(options2).getName(), campusList.get(options1).getName());
                                    judgeCanConfirm();
                                }
                            }
                        }
                    },
                    18,
                    R.layout.dialog_option_picker_choose,
                    v -> initOptionView(v, "选择校区", false),
                    area,
                    campus,
                    null);
            int[] optionSelectPositionTwoLevel = OptionUtils.getOptionSelectPositionTwoLevel(campusAreaName, campusName, area, campus);
            optionsPickerView.setSelectOptions(optionSelectPositionTwoLevel[0], optionSelectPositionTwoLevel[1]);
            optionsPickerView.show();
        }
    }

    /**
     * 点击选择出生日期
     */
    private void actionClickBirth() {

        // The allowed range runs from 1 January 1900 to the current moment.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.MONTH, Calendar.JANUARY);
        startDate.set(Calendar.DAY_OF_MONTH, 1);

        // The flags show only year, month and day. birthDate, parsed with yyyy_MM_ddFormat, sets
        // the initial selection.
        timePickerView = OptionPickerUtils.showTimerPicker(this, new boolean[]{true, true, true, false, false, false},
                birthDate, startDate, Calendar.getInstance(),
                (date, v) -> {
                    // The stored value and the displayed text use two different CalendarUtils
                    // formats.
                    String formatTime = CalendarUtils.yyyy_MM_ddFormat.format(date);
                    viewDataBinding.tvBirth.setText(CalendarUtils.yyyyMMddFormat.format(date));
                    birthDate = formatTime;
                    judgeCanConfirm();
                }, CalendarUtils.yyyy_MM_ddFormat, v -> {
                    // The custom layout replaces the picker's own buttons, so cancel and confirm
                    // are wired here; returnData fires the select callback before dismiss.
                    TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                    TextView tv_title = (TextView) v.findViewById(com.velnovio.video.R.id.tv_title);
                    TextView tv_confirm = (TextView) v.findViewById(com.velnovio.video.R.id.tv_confirm);
                    tv_title.setText("选择出生日期");
                    AppUtils.setTextViewMedium(tv_title);
                    cancel.setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                        }
                    });

                    tv_confirm.setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                    });
                });
        timePickerView.show();
    }

    /**
     * 判断是否可以提交信息
     */
    private void judgeCanConfirm() {
        // A name of 2 to 8 characters plus non-empty grade, city and campus ids enables the
        // button; birth date, school and mail are optional. For example, "张三" with a grade and
        // city but no campus leaves the button disabled.
        String name = viewDataBinding.etName.getText().toString();
        if (!TextUtils.isEmpty(name) &&
                name.length() >= 2 &&
                name.length() <= 8 &&
                !TextUtils.isEmpty(gradeId) &&
                !TextUtils.isEmpty(cityId) &&
                !TextUtils.isEmpty(campusId)) {
            viewDataBinding.btConfirm.setEnabled(true);
        } else {
            viewDataBinding.btConfirm.setEnabled(false);
        }
    }

    @Override
    protected AddStudentViewModel getViewModel() {
        return new AddStudentViewModel();
    }

    @Override
    protected void onDestroy() {
        // The client stops, loses its listener and is destroyed before the field is nulled, and
        // all of this happens before the superclass teardown.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }

    @Override
    public void onStudentAddSuccess() {
        // Shows a toast and closes the screen after the view model reports success.
        ToastHelper.showShortToast("添加成功");
        finish();
    }

    @Override
    public void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> data) {
        // Caches the list, builds the picker labels, then opens the picker that the triggering
        // click asked for.
        schoolList = data;
        OptionUtils.parseAreaAndSchoolOptions(schoolList, schoolArea, school);
        showSchoolOption();
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> data) {
        // Builds the grade labels, then opens the picker that the first grade click deferred.
        gradeList = data;
        OptionUtils.parseGradeLevelAndGradeDetailOptions(gradeList, grade, gradeDetail);
        showGradeOption();
    }

    /**
     * 显示年级选择选项
     */
    private void showGradeOption() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                (options1, options2, options3, v) -> {
                    if (gradeList != null && gradeList.size() > options1) {
                        if (gradeList.get(options1) != null) {
                            if (gradeList.get(options1).getSysDictVos() != null && gradeList.get(options1).getSysDictVos().size() > options2) {
                                ResponseGradeData.SysDictVosBean sysDictVosBean = gradeList.get(options1).getSysDictVos().get(options2);
                                // A different grade clears the school, because schools are fetched
                                // per grade; picking the same grade keeps the school.
                                if (!sysDictVosBean.getValue().equals(gradeId)) {
                                    gradeId = sysDictVosBean.getValue();
                                    gradeName = sysDictVosBean.getLabel();
                                    gradeLevelName = gradeList.get(options1).getDictValue();
                                    viewDataBinding.tvGrade.setText(gradeName);
                                    initSchoolPart();
                                    judgeCanConfirm();
                                }
                            }
                        }
                    }
                },
                18,
                R.layout.dialog_option_picker_choose,
                v -> initOptionView(v, "选择年级", false),
                grade,
                gradeDetail,
                null);
        int[] optionSelectPositionTwoLevel = OptionUtils.getOptionSelectPositionTwoLevel(gradeLevelName, gradeName, grade, gradeDetail);
        optionsPickerView.setSelectOptions(optionSelectPositionTwoLevel[0], optionSelectPositionTwoLevel[1]);
        optionsPickerView.show();
    }

    /**
     * 初始化选项选择器
     *
     * @param v       视图
     * @param message 标题
     */
    private void initOptionView(View v, String message, boolean showOpenTip) {
        // The cancel and confirm views in every option picker layout share optionClickListener.
        // The tips line shows cityTip only when showOpenTip is true, which the city and school
        // pickers pass.
        TextView tv_tips = v.findViewById(R.id.tv_tips);
        TextView cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_title = v.findViewById(com.velnovio.video.R.id.tv_title);
        TextView tv_confirm = v.findViewById(com.velnovio.video.R.id.tv_confirm);
        AppUtils.setTextViewMedium(tv_title);
        if (showOpenTip) {
            tv_tips.setText(cityTip);
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        tv_title.setText(message);
        cancel.setOnClickListener(optionClickListener);
        tv_confirm.setOnClickListener(optionClickListener);
    }

    /**
     * 实现高德的定位接口
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Location is one-shot: the first callback stops updates and unregisters the listener.
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mAMapLocationListener);
            if (null != aMapLocation) {
                // An error code of 0 means a valid fix. The coordinates are kept in fields for
                // later city changes, and the located city name is sent.
                if (aMapLocation.getErrorCode() == 0) {
                    Logger.d(aMapLocation.toString());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    getData(latitude, longitude, aMapLocation.getCity(), true, true);
                } else {
                    // A failed fix, or a null result, falls back to the same load that runs when
                    // permission is missing.
                    noLocationGetData();
                }
            } else {
                noLocationGetData();
            }
        }
    };

    /**
     * 城市校区信息获取成功
     */
    @Override
    public void onCityTreeAndCampusGetSuccess(ResponseCityTreeAndCampusData data, String cityTip, String cityId, String cityName, String provinceName) {

        // The avatar lists are replaced on every response, and male is applied as the default
        // until the user picks a gender, which also draws an avatar from the new list.
        femaleHeads = data.getFemaleAvatars();
        maleHeads = data.getMaleAvatars();

        if (!isChecked) {
            actionClickGender(true);
        }

        this.cityName = cityName;
        this.cityId = cityId;
        this.provinceName = provinceName;


        // The city and campus label lists are rebuilt from this response.
        areaVos = data.getAreaVos();

        if (data.getCampusOrganTreeVo() != null) {
            campusList = data.getCampusOrganTreeVo().getChildList();
        }

        OptionUtils.parseProvinceAndCityOptions(data, province, city);
        OptionUtils.parseAreaAndCampusOptions(data, area, campus);
        this.cityTip = cityTip;

        viewDataBinding.tvCity.setText(cityName);

        // Each response replaces the campus selection with the default campus, or clears it when
        // none is given. setCampus then writes the same values back and refreshes the text.
        if (data.getDefaultCampus() != null) {
            this.campusId = data.getDefaultCampus().getId();
            this.campusName = data.getDefaultCampus().getName();
            this.campusAreaName = data.getDefaultCampus().getParentName();
        } else {
            this.campusId = null;
            this.campusName = null;
            this.campusAreaName = null;
        }

        setCampus(this.campusId, this.campusName, this.campusAreaName);
        judgeCanConfirm();
    }

    /**
     * 监听学员姓名输入
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke re-evaluates the confirm rule.
            judgeCanConfirm();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 点击事件监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches each tappable row or button to its handler by view id.
            switch (v.getId()) {
                case R.id.rl_birth:
                    actionClickBirth();
                    break;
                case R.id.rl_campus:
                    actionClickCampus();
                    break;
                case R.id.rl_city:
                    actionClickCity();
                    break;
                case R.id.rl_grade:
                    actionClickGrade();
                    break;
                case R.id.rl_school:
                    actionClickSchool();
                    break;
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.bt_confirm:
                    actionClickConfirm();
                    break;
                case R.id.ll_male:
                    actionClickGender(true);
                    break;
                case R.id.ll_female:
                    actionClickGender(false);
                    break;
                case R.id.rl_mail_address:
                    actionClickMail();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 点击选择选项取消或者确认
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The confirm id comes from the com.velnovio.video resources and cancel from this
                // module. Confirm delivers the current selection to onOptionsSelect before
                // dismissing, and both act on the latest optionsPickerView.
                case com.velnovio.video.R.id.tv_confirm:
                    if (optionsPickerView != null) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                    break;
                case R.id.tv_cancel:
                    if (optionsPickerView != null) {
                        optionsPickerView.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
