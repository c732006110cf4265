/*
 * Shows and edits one student's profile, which arrives as a parcelable intent extra, and sends
 * every field back in one save request. init copies the student into plain fields and the views.
 * Each row's tap handler either opens a picker from cached option data or first asks the view
 * model for that data. The matching IStudentInfoView callback then caches the result, builds the
 * picker lists and opens the picker. Picker choices overwrite the fields that actionClickConfirm
 * later sends. Choosing a new city clears campus and school, and choosing a new grade clears
 * school, because those lists depend on the city and grade ids.
 */
package com.jalnelia.alrabex.me.ui;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.activity.MvvmBaseActivity;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.utils.ChineseNameUtils;
import com.jalnelia.base.utils.ImageLoaderManager;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.custom.bean.ResponseAttendingSchoolData;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseHeadImgData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.utils.OptionPickerUtils;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.databinding.ActivityStudentInfoBinding;
import com.jalnelia.alrabex.dialog.HeadDialog;
import com.jalnelia.alrabex.me.viewmodel.StudentInfoViewModel;
import com.jalnelia.alrabex.utils.CalendarUtils;
import com.jalnelia.alrabex.utils.ImgUtils;
import com.jalnelia.alrabex.utils.OptionUtils;
import com.jalnelia.alrabex.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StudentInfoActivity extends MvvmBaseActivity<ActivityStudentInfoBinding, StudentInfoViewModel> implements StudentInfoViewModel.IStudentInfoView {

    private RelativeLayout rl_back;
    private TextView tv_title, tv_right;

    /**
     * Intent extra key under which openAct stores the student and init reads it back as a
     * parcelable.
     */
    public static String EXTRA_STUDENT_INFO = "extra_student_info";

    private ResponseUserInfoAndStudentList.StudentList studentInfo;
    /**
     * The picker lists come in pairs: a first-level list and a list of second-level lists, where
     * entry i of the second list holds the choices under entry i of the first. The picker's i and
     * i1 indexes are resolved against the cached source lists in the same order.
     */
    private List<String> schoolArea = new ArrayList<>();                           //一级 区域信息
    private List<List<String>> school = new ArrayList<>();                         //二级 学校信息
    private List<String> grade = new ArrayList<>();                                //一级 年级
    private List<List<String>> gradeDetail = new ArrayList<>();                    //二级 具体年级
    private List<String> province = new ArrayList<>();                             //一级 省份
    private List<List<String>> city = new ArrayList<>();                           //二级 城市
    private List<String> area = new ArrayList<>();                                 //一级 区域
    private List<List<String>> campus = new ArrayList<>();                         //二级 校区
    /**
     * Filled in init with "男" then "女". actionClickGender depends on that order: index 0 means
     * boy.
     */
    private List<String> genders = new ArrayList<>();                              //性别

    /**
     * Entry point. The student must be parcelable because it travels in the intent; a missing
     * extra makes init close the screen.
     */
    public static void openAct(Context context, ResponseUserInfoAndStudentList.StudentList studentInfo) {
        Intent intent = new Intent(context, StudentInfoActivity.class);
        intent.putExtra(EXTRA_STUDENT_INFO, studentInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Runs when the screen starts. It reads the student and copies each value into both a field
     * and its view. The fields, not the views, are what the save request sends. Listeners are
     * attached only when the student exists; otherwise the screen shows an error toast and
     * finishes.
     */
    @Override
    protected void init() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_title.setText("学员信息");
        tv_right.setText("保存");
        studentInfo = getIntent().getParcelableExtra(EXTRA_STUDENT_INFO);
        if (studentInfo != null) {
            avatar = studentInfo.getStudentHeadImgUrl();
            ImgUtils.setHeadImg(viewDataBinding.ivHead, avatar, this);
            studentName = studentInfo.getStudentName();
            viewDataBinding.etName.setText(studentName);
            weatherBoy = studentInfo.isStudentSex();
            viewDataBinding.tvGender.setText(weatherBoy ? "男" : "女");

            gradeId = studentInfo.getGrade();
            gradeName = studentInfo.getGradeName();
            viewDataBinding.tvGrade.setText(gradeName);

            cityId = studentInfo.getCityId();
            cityName = studentInfo.getCityName();
            viewDataBinding.tvCity.setText(cityName);

            campusId = studentInfo.getCampusId();
            campusName = studentInfo.getCampusName();
            viewDataBinding.tvCampus.setText(campusName);

            schoolId = studentInfo.getAttendSchoolId();
            schoolName = studentInfo.getAttendSchoolName();
            viewDataBinding.tvSchool.setText(schoolName);

            birthDate = studentInfo.getBirthday();
            try {
                // Converts the stored birth date between the two CalendarUtils formats: it is
                // parsed with yyyy_MM_ddFormat and shown with yyyyMMddFormat. A null or
                // unparseable date throws, which is caught, so the birth text is simply left unset
                // while birthDate keeps its raw value.
                viewDataBinding.tvBirth.setText(CalendarUtils.yyyyMMddFormat.format(CalendarUtils.yyyy_MM_ddFormat.parse(birthDate)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            contactName = studentInfo.getContactName();
            contactMobile = studentInfo.getContactMobile();
            address = studentInfo.getAddress();
            fillMail();
            // Limits the name to what ChineseNameInputFilter accepts and to at most 8 characters.
            // The filters are set after setText, so they only constrain later edits.
            viewDataBinding.etName.setFilters(new InputFilter[]{new ChineseNameUtils.ChineseNameInputFilter(), new InputFilter.LengthFilter(8)});
            // The phone number is only displayed, passed through getHidePhone. It is not a field
            // and is never sent on save.
            viewDataBinding.tvMobile.setText(StringUtil.INSTANCE.getHidePhone(studentInfo.getMobile()));
            viewDataBinding.tvNum.setText(studentInfo.getStudentNo());
            viewDataBinding.rlHead.setOnClickListener(onClickListener);
            rl_back.setOnClickListener(onClickListener);
            viewDataBinding.rlGender.setOnClickListener(onClickListener);
            viewDataBinding.rlBirth.setOnClickListener(onClickListener);
            viewDataBinding.rlCity.setOnClickListener(onClickListener);
            viewDataBinding.rlGrade.setOnClickListener(onClickListener);
            viewDataBinding.rlCampus.setOnClickListener(onClickListener);
            viewDataBinding.rlSchool.setOnClickListener(onClickListener);
            viewDataBinding.rlMailAddress.setOnClickListener(onClickListener);
            tv_right.setOnClickListener(onClickListener);
            genders.add("男");
            genders.add("女");
        } else {
            ToastHelper.showShortToast("数据错误");
            finish();
        }
    }

    /**
     * Opens the contact-address page with the current three values so it can prefill them. Its
     * reply comes back in onActivityResult.
     */
    private void actionClickMail() {
        MailAddressFillActivity.openAct(this, contactName, contactMobile, address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the mail address page
        if (requestCode == MailAddressFillActivity.REQUEST_CODE_MAIL_ADDRESS) {
            if (data != null ) {
                contactName = data.getStringExtra("contactName");
                contactMobile = data.getStringExtra("contactMobile");
                address = data.getStringExtra("address");
                fillMail();
            }
        }
    }

    /**
     * Rebuilds the contact line from scratch, skipping empty parts, with a space after the name
     * and after the mobile. Example: name "A", empty mobile and address "X" give "A X". Name and
     * mobile with no address leave a trailing space.
     */
    private void fillMail() {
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
     * Sends every cached field plus the trimmed name text. The name is the only value read from a
     * view at save time. Success arrives in onStudentEditSuccess, which closes the screen.
     */
    private void actionClickConfirm() {
        showLoadingDialog();
        viewModel.editStudent(studentInfo.getStudentId(), avatar, birthDate, campusId, campusName,
                cityId, cityName, gradeId, gradeName, schoolId, schoolName,
                viewDataBinding.etName.getText().toString().trim(), weatherBoy, contactName, contactMobile, address);
    }

    /**
     * schoolList doubles as the "already fetched" flag. cleanSchool sets it back to null when the
     * city or grade changes, so the next tap refetches with the new cityId and gradeId.
     */
    private void actionClickSchool() {
        if (schoolList == null) {
            showLoadingDialog();
            viewModel.getAttendingSchool(cityId, gradeId);
        } else {
            showSchoolOption();
        }
    }

    /**
     * Same lazy pattern as the school row, keyed on campusList. cleanCampus nulls it when the city
     * changes, so campuses are refetched for the new cityId.
     */
    private void actionClickCampus() {
        if (campusList == null) {
            showLoadingDialog();
            viewModel.getCampus(cityId);
        } else {
            showCampusOption();
        }
    }

    private void actionClickGrade() {
        if (gradeList == null) {
            showLoadingDialog();
            viewModel.getGradeData();
        } else {
            // The grade lists are parsed only when both are still empty. This keeps repeated taps
            // from appending the same options again, since onGradeDataGetSuccess has normally
            // filled them already.
            if (grade.size() < 1 && gradeDetail.size() < 1) {
                OptionUtils.parseGradeLevelAndGradeDetailOptions(gradeList, grade, gradeDetail);
            }
            showGradeOption();
        }
    }

    private void actionClickCity() {
        if (areaVos == null) {
            showLoadingDialog();
            viewModel.getProvinceAndCity();
        } else {
            showCityOption();
        }
    }

    /**
     * The selectable range runs from 1 January 1900 to the current moment. The flag array enables
     * the first three of the six picker columns, which in this picker library are year, month and
     * day.
     */
    private void actionClickBirth() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        timePickerView = OptionPickerUtils.showTimerPicker(this, new boolean[]{true, true, true, false, false, false},
                birthDate, startDate, Calendar.getInstance(),
                (date, v) -> {
                    // The picked date is stored in birthDate in the same format that init parses
                    // from the server value. Only the displayed text uses the other format.
                    String birth = CalendarUtils.yyyy_MM_ddFormat.format(date);
                    viewDataBinding.tvBirth.setText(CalendarUtils.yyyyMMddFormat.format(date));
                    birthDate = birth;
                },
                CalendarUtils.yyyy_MM_ddFormat,
                v -> {
                    TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                    TextView tv_title = v.findViewById(R.id.tv_title);
                    TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                    tv_title.setText("选择出生日期");
                    AppUtils.setTextViewMedium(tv_title);
                    AppUtils.setTextViewMedium(tv_confirm);
                    // This picker has its own cancel and confirm handlers because it is a
                    // TimePickerView. The shared optionClickListener only acts on
                    // optionsPickerView.
                    tv_cancel.setOnClickListener(view -> {
                        if (timePickerView != null) {
                            timePickerView.dismiss();
                        }
                    });
                    tv_confirm.setOnClickListener(view -> {
                        if (timePickerView != null) {
                            // returnData makes the picker deliver the current wheel selection to
                            // the select callback above. It must run before dismiss, or the choice
                            // would be lost.
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        }
                    });
                }
        );
        timePickerView.show();
    }

    private void actionClickGender() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2, View v) {
                        // The bounds check ignores an index outside the list. Index 0 is "男", so
                        // weatherBoy becomes true only for the first entry.
                        if (genders != null && genders.size() > i) {
                            weatherBoy = (i == 0);
                            viewDataBinding.tvGender.setText(weatherBoy ? "男" : "女");
                        }
                    }
                },
                18,
                R.layout.dialog_option_picker_school_choose,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        initOptionView(v, "选择性别", false);
                    }
                },
                genders,
                null,
                null);
        // The text set in init is always "男" or "女", so this finds index 0 or 1 and opens the
        // wheel on the current gender.
        int position = genders.indexOf(viewDataBinding.tvGender.getText().toString());
        optionsPickerView.setSelectOptions(position);
        optionsPickerView.show();
    }

    /**
     * Avatar choices are fetched once and then reused from headImgData on later taps.
     */
    private void actionClickHead() {
        if (headImgData == null) {
            showLoadingDialog();
            viewModel.getHeadImgs();
        } else {
            showHeadChooseDialog(headImgData);
        }
    }

    @Override
    protected StudentInfoViewModel getViewModel() {
        return new StudentInfoViewModel();
    }

    /**
     * Called after editStudent succeeds. Closing here means a failed save leaves the screen open
     * with the user's edits still in place.
     */
    @Override
    public void onStudentEditSuccess() {
        ToastHelper.showShortToast("编辑成功");
        finish();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected void onRetryBtnClick(View v) {

    }

    /**
     * Holds whichever option picker was created most recently. optionClickListener dismisses or
     * confirms through this field, so only the latest picker responds.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * When null, the data has not been fetched yet, or was reset by a clean method; a non-null
     * value means the matching picker can open straight away. headImgData and gradeList work the
     * same way.
     */
    private List<ResponseAttendingSchoolData> schoolList;               //学校列表
    private List<ResponseCityTreeAndCampusData.AreaVosBeanX> areaVos;   //区域列表
    private List<ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX> campusList;        //校区列表
    private ResponseHeadImgData headImgData;                                //头像信息
    private List<ResponseGradeData> gradeList;
    private TimePickerView timePickerView;
    /**
     * true for boy, false for girl. It is sent as the sex flag on save.
     */
    private boolean weatherBoy;
    /**
     * Ids and names are kept in pairs and sent together on save. The clean methods set both
     * members of a pair to empty strings.
     */
    private String schoolId, cityId, gradeId, campusId, avatar, studentName, birthDate;
    private String contactName, contactMobile, address;
    private String campusName, cityName, schoolName, gradeName;

    /**
     * Caches the fetched schools and turns them into area and school columns for the picker.
     */
    @Override
    public void onAttendingSchoolGetSuccess(List<ResponseAttendingSchoolData> list) {
        schoolList = list;
        OptionUtils.parseAreaAndSchoolOptions(list, schoolArea, school);
        showSchoolOption();
    }

    private void showSchoolOption() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2, View v) {
                        // Guards every level of the lookup so a stale or out-of-range index
                        // changes nothing. When it passes, the school name and id are taken from
                        // the same entry.
                        if (schoolList != null && schoolList.size() > i && schoolList.get(i) != null
                                && schoolList.get(i).getSchoolVOList() != null && schoolList.get(i).getSchoolVOList().size() > i1) {
                            schoolName = schoolList.get(i).getSchoolVOList().get(i1).getSchoolName();
                            schoolId = schoolList.get(i).getSchoolVOList().get(i1).getSchoolId();
                            viewDataBinding.tvSchool.setText(schoolName);
                        }
                    }
                },
                18,
                R.layout.dialog_option_picker_school_choose,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        initOptionView(v, "选择就读学校", false);
                    }
                },
                schoolArea,
                school,
                null);
        // The two returned indexes place the wheels on the current school. They are computed from
        // schoolId against the cached list.
        int[] pos = OptionUtils.getSchoolOptionPosition(schoolId, schoolList);
        optionsPickerView.setSelectOptions(pos[0], pos[1]);
        optionsPickerView.show();
    }

    @Override
    public void onGradeDataGetSuccess(List<ResponseGradeData> list) {
        gradeList = list;
        OptionUtils.parseGradeLevelAndGradeDetailOptions(list, grade, gradeDetail);
        showGradeOption();
    }

    /**
     * The grade picker uses the first level for grade groups and the second for specific grades.
     */
    private void showGradeOption() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                (i, i1, i2, v) -> {
                    if (gradeList != null && gradeList.size() > i && gradeList.get(i) != null
                            && gradeList.get(i).getSysDictVos() != null && gradeList.get(i).getSysDictVos().size() > i1) {
                        ResponseGradeData.SysDictVosBean sysDictVosBean = gradeList.get(i).getSysDictVos().get(i1);
                        // Only a grade whose value differs from gradeId counts as a change.
                        // Re-confirming the same grade therefore keeps the chosen school, while a
                        // new grade clears it because schools are fetched per grade.
                        if (!sysDictVosBean.getValue().equals(gradeId)) {
                            gradeId = sysDictVosBean.getValue();
                            gradeName = sysDictVosBean.getLabel();
                            viewDataBinding.tvGrade.setText(gradeName);
                            cleanSchool();
                        }
                    }
                },
                18,
                R.layout.dialog_option_picker_choose,
                v -> initOptionView(v, "选择年级", false),
                grade,
                gradeDetail,
                null);
        int[] pos = OptionUtils.getGradeOptionPosition(gradeId, gradeList);
        optionsPickerView.setSelectOptions(pos[0], pos[1]);
        optionsPickerView.show();
    }


    /**
     * Sets up a picker's custom header. Every call here passes false for isShowCity, so the tips
     * line stays hidden. Cancel and confirm go through optionClickListener.
     */
    private void initOptionView(View v, String title, boolean isShowCity) {
        TextView tips = v.findViewById(R.id.tv_tips);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
        AppUtils.setTextViewMedium(tv_title);
        AppUtils.setTextViewMedium(tv_confirm);
        if (isShowCity) {
            tips.setText(viewDataBinding.tvCity.getText());
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_cancel.setOnClickListener(optionClickListener);
        tv_confirm.setOnClickListener(optionClickListener);
    }

    /**
     * Keeps the child list as campusList for index lookups, and fills area and campus for the two
     * picker columns.
     */
    @Override
    public void onCampusGetSuccess(ResponseCityTreeAndCampusData.CampusOrganTreeVoBean campusOrganTreeVoBeans) {
        campusList = campusOrganTreeVoBeans.getChildList();
        OptionUtils.parseToAreaAndCampus(campusOrganTreeVoBeans, area, campus);
        showCampusOption();
    }

    private void showCampusOption() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                (i, i1, i2, v) -> {
                    if (campusList != null && campusList.size() > i && campusList.get(i) != null
                            && campusList.get(i).getChildList() != null && campusList.get(i).getChildList().size() > i1) {
                        ResponseCityTreeAndCampusData.CampusOrganTreeVoBean.ChildListBeanX.ChildListBean campus = campusList.get(i).getChildList().get(i1);
                        campusId = campus.getId();
                        campusName = campus.getName();
                        viewDataBinding.tvCampus.setText(campusName);
                    }
                },
                18,
                R.layout.dialog_option_picker_choose,
                v -> initOptionView(v, "选择校区", false),
                area,
                campus,
                null);
        int[] pos = OptionUtils.getCampusOptionPosition(campusId, campusList);
        optionsPickerView.setSelectOptions(pos[0], pos[1]);
        optionsPickerView.show();
    }

    /**
     * Caches the province tree and builds the province and city columns.
     */
    @Override
    public void onProvinceAndCityGetSuccess(List<ResponseCityTreeAndCampusData.AreaVosBeanX> data) {
        areaVos = data;
        OptionUtils.parseToProvinceAndCity(areaVos, province, city);
        showCityOption();
    }

    @Override
    public void onHeadImgsGetSuccess(ResponseHeadImgData data) {
        headImgData = data;
        showHeadChooseDialog(headImgData);
    }

    /**
     * The list starts with the female avatars, followed by the male ones. Nothing is shown if
     * either list is null. The current avatar is passed in along with the list.
     */
    private void showHeadChooseDialog(ResponseHeadImgData data) {
        if (data.getFemaleAvatars() != null && data.getMaleAvatars() != null) {
            List<String> headList = (List<String>) data.getFemaleAvatars().clone();
            headList.addAll(data.getMaleAvatars());
            HeadDialog headDialog = new HeadDialog(this, headList, avatar);
            headDialog.setOnHeadDialogItemChooseListener(onHeadDialogItemChooseListener);
            headDialog.show();
        }
    }


    /**
     * Sends each tapped row to its action by view id. Ids without a case are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_right:
                    actionClickConfirm();
                    break;
                case R.id.rl_head:
                    actionClickHead();
                    break;
                case R.id.rl_gender:
                    actionClickGender();
                    break;
                case R.id.rl_grade:
                    actionClickGrade();
                    break;
                case R.id.rl_birth:
                    actionClickBirth();
                    break;
                case R.id.rl_city:
                    actionClickCity();
                    break;
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.rl_campus:
                    actionClickCampus();
                    break;
                case R.id.rl_school:
                    actionClickSchool();
                    break;
                case R.id.rl_mail_address:
                    actionClickMail();
                    break;
                default:
                    break;
            }
        }
    };

    private void showCityOption() {
        optionsPickerView = OptionPickerUtils.createOptionPickerView(this,
                (i, i1, i2, v) -> {
                    if (areaVos != null && areaVos.size() > i && areaVos.get(i) != null
                            && areaVos.get(i).getAreaVos() != null && areaVos.get(i).getAreaVos().size() > i1) {
                        ResponseCityTreeAndCampusData.AreaVosBeanX.AreaVosBean area
                                = areaVos.get(i).getAreaVos().get(i1);
                        // A city counts as changed only when its id differs from cityId. Campus
                        // and school are then both cleared, since getCampus takes cityId and
                        // getAttendingSchool takes both cityId and gradeId.
                        if (!area.getAreaId().equals(cityId)) {
                            cityId = area.getAreaId();
                            cityName = area.getAreaName();
                            viewDataBinding.tvCity.setText(cityName);
                            cleanCampus();
                            cleanSchool();
                        }
                    }
                },
                18,
                R.layout.dialog_option_picker_choose,
                v -> initOptionView(v, "选择城市", false),
                province,
                city,
                null);
        int[] pos = OptionUtils.getCityOptionPosition(cityId, areaVos);
        optionsPickerView.setSelectOptions(pos[0], pos[1]);
        optionsPickerView.show();
    }

    /**
     * Clears the campus view, id and name, and nulls campusList. The next campus tap then fetches
     * again instead of showing campuses from the old city.
     */
    private void cleanCampus() {
        viewDataBinding.tvCampus.setText("");
        campusId = "";
        campusName = "";
        campusList = null;
    }

    /**
     * Clears the school selection and nulls schoolList, so the school row refetches for the
     * current city and grade.
     */
    private void cleanSchool() {
        viewDataBinding.tvSchool.setText("");
        schoolName = "";
        schoolId = "";
        schoolList = null;
    }

    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    if (optionsPickerView != null) {
                        optionsPickerView.dismiss();
                    }
                    break;
                case R.id.tv_confirm:
                    if (optionsPickerView != null) {
                        // returnData triggers the active picker's select callback, which writes
                        // the chosen values into the fields. Dismissing first would discard the
                        // choice.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private HeadDialog.OnHeadDialogItemChooseListener onHeadDialogItemChooseListener = new HeadDialog.OnHeadDialogItemChooseListener() {
        @Override
        public void onHeadItemChoose(String head) {
            // The new avatar is stored for the save request and drawn as a circle crop. The server
            // copy stays unchanged until the user confirms with save.
            avatar = head;
            ImageLoaderManager.loadCircleCrop(StudentInfoActivity.this, avatar, viewDataBinding.ivHead);
        }
    };

}
