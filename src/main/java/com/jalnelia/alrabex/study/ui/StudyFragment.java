/*
 * Shows a month calendar and, below it, the courses for the selected day, for a set of student
 * ids. init wires the listeners. The first visible onResume sets today's date and fetches data;
 * later resumes and re-shows clear the student ids and fetch again. getData either asks the view
 * model for the month's courses or, when no ids are held, first loads all students, whose callback
 * fills the ids and calls getData again. onCourseSuccess stores the per-day groups, fills the list
 * for the selected day and marks course days on the calendar. The shared date fields are mirrored
 * into static fields of CustomWeekView and reset in onDestroy.
 */
package com.jalnelia.alrabex.study.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.fragment.MvvmBaseFragment;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.utils.GsonUtils;
import com.jalnelia.custom.bean.ResponseMyCourseData;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.adapter.StudyCourseRvAdapter;
import com.jalnelia.alrabex.customview.CustomWeekBar;
import com.jalnelia.alrabex.customview.CustomWeekView;
import com.jalnelia.alrabex.databinding.FragmentStudyBinding;
import com.jalnelia.alrabex.dialog.StudyStudentChooseDialog;
import com.jalnelia.alrabex.home.ui.NavigationActivity;
import com.jalnelia.alrabex.study.viewmodel.StudyViewModel;
import com.jalnelia.alrabex.utils.CalendarUtils;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;
import com.jalnelia.alrabex.utils.UmengManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the IStudyView callback target of StudyViewModel, so the view model's results arrive in
 * onStudentInfoGetSuccess, onCourseSuccess and onError.
 */
public class StudyFragment extends MvvmBaseFragment<FragmentStudyBinding, StudyViewModel> implements StudyViewModel.IStudyView {
    private View empty;
    private StudyCourseRvAdapter courseRvAdapter;
    private View footer;

    /**
     * currentMonth is 1-based, and currentWeekDay runs from Sunday = 0 to Saturday = 6, as set in
     * initTimeAndGetData.
     */
    private int currentYear;
    private int currentMonth;
    private int currentWeekDay;
    private int currentDay;

    /**
     * Set true by the first initTimeAndGetData; onResume uses it to choose between setting the
     * date to today and only refetching.
     */
    private boolean haveInitData = false;
    private ResponseUserInfoAndStudentList.StudentList mainUser;
    /**
     * Ids sent with the course query; when empty, getData loads all students instead. The same
     * list object is handed to the chooser dialog and sent as JSON to MyCourseActivity.
     */
    private List<String> studentIds;

    /**
     * Per-date course groups from the last course response for the displayed month; fillCourse
     * picks the selected day from them and fillSchemeCalendar marks each date.
     */
    private List<ResponseMyCourseData.MyClassInWordDateVosBean> classInWordDateVosBeans;

    @Override
    protected void init() {
        // Must exist before any getData or clearStudentAndGetData call, since both use it without
        // creating it.
        studentIds = new ArrayList<>();
        viewDataBinding.tvCourse.setOnClickListener(onClickListener);
        viewDataBinding.ivMonthLast.setOnClickListener(onClickListener);
        viewDataBinding.ivMonthNext.setOnClickListener(onClickListener);
        viewDataBinding.ivHead.setOnClickListener(onClickListener);

        AppUtils.setTextViewMedium(viewDataBinding.tvTimeTitle);
        AppUtils.setTextViewMedium(viewDataBinding.tvTitle);

        viewDataBinding.rvCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; fillCourse supplies the list later.
        courseRvAdapter = new StudyCourseRvAdapter(R.layout.item_study_course, null);
        courseRvAdapter.setOnItemChildClickListener(onItemChildClickListener);
        courseRvAdapter.setOnItemClickListener(onItemClickListener);
        viewDataBinding.rvCourse.setAdapter(courseRvAdapter);

        viewDataBinding.cvCalendar.setOnMonthChangeListener(onMonthChangeListener);
        viewDataBinding.cvCalendar.setOnCalendarSelectListener(onCalendarSelectListener);
        viewDataBinding.cvCalendar.setOnCalendarInterceptListener(onCalendarInterceptListener);

        // Inflated once and reused; setEmptyView attaches it only while it has no parent.
        empty = View.inflate(getContext(), R.layout.study_rv_empty, null);

        showAllCoursePoint();
    }

    /**
     * 显示显示全部课程提示信息的引导提示
     */
    private void showAllCoursePoint() {
        // Reads the flag with a default of true, then stores false at once, so the popup appears
        // only while the stored flag is still true or unset.
        boolean flag = PreferencesUtil.getInstance().getAppStatusBoolean("study_all_course_point", true);
        PreferencesUtil.getInstance().putAppStatusBoolean("study_all_course_point", false);
        if (flag) {
            PopupWindow popupWindow = new PopupWindow(getContext());
            Drawable bgDrawable = getResources().getDrawable(android.R.color.transparent, null);
            popupWindow.setBackgroundDrawable(bgDrawable);

            View popView = View.inflate(getContext(), R.layout.popwindow_all_course_point, null);
            popupWindow.setContentView(popView);
            popupWindow.setOutsideTouchable(true);

            // Anchored below the title bar and shifted 26dp to the side; an outside touch
            // dismisses it.
            popupWindow.showAsDropDown(viewDataBinding.rlTitle, AutoSizeUtils.dp2px(getContext(), 26), 0);


        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again via hide/show, it reports the page name and
        // reloads with the student ids rebuilt.
        if (!hidden) {
            UmengManager.INSTANCE.uploadEventPageName(this.getClass().getSimpleName());
            clearStudentAndGetData();
        }
    }


    /*#######################################  SECTION 生命周期调用  #######################################*/

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.INSTANCE.uploadEventPageName(this.getClass().getSimpleName());
        // onResume also runs while the fragment is hidden, so the work is skipped in that state.
        if (!isHidden()) {
            if (haveInitData) {
                clearStudentAndGetData();
            } else {
                initTimeAndGetData();
            }
        }
    }


    /**
     * Emptying the ids forces getData down the all-students branch, so the id list is rebuilt
     * before courses are loaded.
     */
    public void clearStudentAndGetData() {
        studentIds.clear();
        getData();
    }


    /**
     * 初始化时间和获取数据
     */
    public void initTimeAndGetData() {
        haveInitData = true;
        mainUser = StudentListCompareUtil.getMainUser();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // java.util.Calendar months are 0-based, so 1 is added to match the 1-based month the
        // calendar view uses.
        setCurrentYearAndCurrentMonth(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1);
        currentDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK gives Sunday = 1, so subtracting 1 maps Wednesday (4) to 3.
        currentWeekDay = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;

        viewDataBinding.cvCalendar.scrollToCalendar(currentYear, currentMonth, currentDay);

        // Old day marks are removed before the new data arrives.
        viewDataBinding.cvCalendar.clearSchemeDate();

        getData();
    }

    /*#######################################  SECTION onCalendarListener  #######################################*/

    private CalendarView.OnCalendarInterceptListener onCalendarInterceptListener = new CalendarView.OnCalendarInterceptListener() {
        @Override
        public boolean onCalendarIntercept(Calendar calendar) {
            // Returns true, which blocks the day, for any day outside the displayed year and
            // month; with month 3 shown, a visible day of month 4 is intercepted.
            return calendar.getYear() != currentYear || calendar.getMonth() != currentMonth;
        }

        @Override
        public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        }
    };


    private CalendarView.OnCalendarSelectListener onCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(Calendar calendar) {

        }

        @Override
        public void onCalendarSelect(Calendar calendar, boolean isClick) {
            // The selected day becomes the shared current date, which the title, the course filter
            // and getData all read.
            setCurrentYearAndCurrentMonth(calendar.getYear(), calendar.getMonth());
            currentWeekDay = calendar.getWeek();
            currentDay = calendar.getDay();

            initTimeTitle();
            // Only user taps refill the list here; other selections just update the title, and the
            // list is filled when onCourseSuccess runs.
            if (isClick) {
                fillCourse();
            }
        }
    };

    private CalendarView.OnMonthChangeListener onMonthChangeListener = new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            setCurrentYearAndCurrentMonth(year, month);

            // The day is recomputed by the helper from the previous day for the new month before
            // the week day is derived and the calendar scrolls to it.
            currentDay = CalendarUtils.getFitDate(currentYear, currentMonth, currentDay);

            currentWeekDay = CalendarUtils.getWeekDay(currentYear, currentMonth, currentDay);

            viewDataBinding.cvCalendar.scrollToCalendar(currentYear, currentMonth, currentDay);

            // Course data covers one month, so every month change needs a new fetch.
            getData();
        }
    };


    /*#######################################  SECTION child click listener  #######################################*/
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem may return null, for example for a position with no data item, so the click
            // is ignored in that case.
            ResponseMyCourseData.MyClassInWordDateVosBean.MyClassCourseVosBean courseVosBean = courseRvAdapter.getItem(position);
            if (courseVosBean != null) {
                CourseScheduleActivity.Companion.openAct(getContext(), courseVosBean.getClassId(), courseVosBean.getCurrentTimes());
            }
        }
    };

    private OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ResponseMyCourseData.MyClassInWordDateVosBean.MyClassCourseVosBean courseVosBean = courseRvAdapter.getItem(position);
            if (courseVosBean != null) {
                // A child view click opens navigation to the course's campus, using its
                // coordinates, name and detailed address.
                NavigationActivity.openAct(getContext(), courseVosBean.getLatitude(), courseVosBean.getLongitude(),
                        courseVosBean.getCampusName(), courseVosBean.getCampusDetailAddress());
            }
        }
    };

    /*#######################################  SECTION button click listener  #######################################*/

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_course:
                    // The current student ids are passed as a JSON string.
                    MyCourseActivity.openAct(getContext(), GsonUtils.toJson(studentIds));
                    break;
                case R.id.iv_month_last:
                    // The arrow only scrolls the calendar; the month change itself, with its
                    // refetch, is handled by onMonthChangeListener.
                    viewDataBinding.cvCalendar.scrollToPre(true);
                    break;
                case R.id.iv_month_next:
                    viewDataBinding.cvCalendar.scrollToNext(true);
                    break;
                case R.id.iv_head:
                    showLoadingDialog();
                    // The flag true makes onStudentInfoGetSuccess open the student chooser instead
                    // of filling the ids silently.
                    viewModel.getAllStudents(true);
                    break;
                default:
                    break;
            }
        }
    };

    /*#######################################  SECTION 数据获取相关  #######################################*/

    private void setCurrentYearAndCurrentMonth(int year, int month) {
        currentYear = year;
        currentMonth = month;
        // Static fields, so every CustomWeekView reads the year and month this fragment displays;
        // onDestroy sets them back to -1.
        CustomWeekView.currentShowYear = currentYear;
        CustomWeekView.currentShowMonth = currentMonth;
    }

    private void initTimeTitle() {
        // Builds the title from the year, the month text and the week-day text of the current
        // selection.
        String tip = String.format(getString(R.string.study_course_time_title),
                String.valueOf(currentYear),
                CalendarUtils.getMonthString(currentMonth),
                CustomWeekBar.getWeekString(getContext(), currentWeekDay, 1));
        viewDataBinding.tvTimeTitle.setText(tip);
    }


    private void getData() {
        // The count text is cleared until onCourseSuccess writes the new one.
        viewDataBinding.tvTimes.setText("");
        // Index 0 holds the start and index 1 the end of the current month's range.
        String[] timeString = CalendarUtils.getStartTimeAndEndTimeString(currentYear, currentMonth);
        // With no student ids, all students are fetched silently (showStudentsDialog false).
        // onStudentInfoGetSuccess then fills studentIds and calls getData again, which loads the
        // courses.
        if (studentIds != null && studentIds.size() > 0) {
            viewModel.findMyCourse(studentIds, timeString[0], timeString[1]);
        } else {
            viewModel.getAllStudents(false);
        }
    }

    /**
     * 填充数据和时间
     */
    private void fillCourse() {
        // With no month data the list is cleared in the else branch below.
        if (classInWordDateVosBeans != null && classInWordDateVosBeans.size() > 0) {
            viewDataBinding.rvCourse.smoothScrollToPosition(0);
            // The helper is given a 0-based month, so March (3) is passed as 2; the result is
            // compared with each group's workDate string.
            String day = CalendarUtils.getTimeStringByYearMonthDay(currentYear, currentMonth - 1, currentDay);
            List<ResponseMyCourseData.MyClassInWordDateVosBean.MyClassCourseVosBean> list = null;
            // The loop does not break, so if two groups share a date, the later one supplies the
            // list.
            for (ResponseMyCourseData.MyClassInWordDateVosBean dateVosBean : classInWordDateVosBeans) {
                if (day.equals(dateVosBean.getWorkDate())) {
                    list = dateVosBean.getMyClassCourseVos();
                }
            }
            courseRvAdapter.setList(list);
            // When the day has no courses, the bottom spacer is taken out so only the empty view
            // remains.
            if (list == null) {
                if (footer != null) {
                    courseRvAdapter.removeFooterView(footer);
                }
            } else {
                // A 50dp blank footer is created once and reused, and it is added only while it
                // has no parent, so it is never attached twice.
                if (footer == null) {
                    footer = new View(getContext());
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            AutoSizeUtils.dp2px(getContext(), 50));
                    footer.setLayoutParams(layoutParams);
                }
                if (footer.getParent() == null) {
                    courseRvAdapter.addFooterView(footer);
                }
            }
        } else {
            courseRvAdapter.setList(null);
        }

        // Keeps the empty view attached; the adapter shows it whenever the list has no items.
        setEmptyView();
    }

    /*#######################################  SECTION 回调  #######################################*/

    @Override
    public StudyViewModel getViewModel() {
        // Supplies a new StudyViewModel each time it is called.
        return new StudyViewModel();
    }

    @Override
    public void onStudentInfoGetSuccess(boolean showStudentsDialog, ArrayList<ResponseUserInfoAndStudentList.StudentList> userInfoList) {
        if (showStudentsDialog) {
            // The dialog receives the fragment's own studentIds list; dismissing it triggers
            // getData through onDismissListener.
            StudyStudentChooseDialog chooseDialog = new StudyStudentChooseDialog(getContext(), userInfoList, studentIds);
            chooseDialog.setOnDismissListener(onDismissListener);
            chooseDialog.show();
        } else {
            // Reached from getData's empty-id branch, which fills the ids and then reloads so the
            // course query can run.
            for (ResponseUserInfoAndStudentList.StudentList studentList : userInfoList) {
                studentIds.add(studentList.getStudentId());
            }
            getData();
        }
    }

    @Override
    public void onCourseSuccess(ResponseMyCourseData response) {
        // The groups are stored before fillCourse and fillSchemeCalendar, which both read the
        // field. The text shows the month with its scheduled and attended class counts.
        classInWordDateVosBeans = response.getMyClassInWordDateVos();
        String info = String.format(getString(R.string.study_course_times), response.getCurrentMonth(),
                response.getScheduledClassTimes(), response.getAttendedClassTimes());
        viewDataBinding.tvTimes.setText(info);

        fillCourse();
        fillSchemeCalendar();
    }


    private void setEmptyView() {
        // Adding a view that already has a parent would attach it twice, so this is skipped when
        // it is already attached.
        if (empty.getParent() == null) {
            courseRvAdapter.setEmptyView(empty);
        }
    }

    @Override
    public void onError() {
        // On failure, only the empty view is ensured; the current list is left as it is.
        setEmptyView();
    }

    /*#######################################  SECTION 日历红点  #######################################*/

    private void fillSchemeCalendar() {
        if (classInWordDateVosBeans != null && classInWordDateVosBeans.size() > 0) {
            Map<String, Calendar> map = new HashMap<>();
            for (ResponseMyCourseData.MyClassInWordDateVosBean bean : classInWordDateVosBeans) {
                // A workDate that the helper cannot turn into a calendar gives null and is
                // skipped.
                java.util.Calendar calendar = CalendarUtils.getCalendarByTimeString(bean.getWorkDate());
                if (calendar != null) {
                    // Again, 1 is added to the 0-based month for the calendar view.
                    Calendar c = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),
                            calendar.get(java.util.Calendar.MONTH) + 1,
                            calendar.get(java.util.Calendar.DAY_OF_MONTH),
                            getResources().getColor(
                                    bean.isWhetherAttendClass() ? R.color.color_study_course_no_class : R.color.color_study_course_has_class),
                            bean.isWhetherAttendClass() ? "" : "have_class");
                    // Keyed by the calendar's toString, so two groups for the same date leave only
                    // the later mark.
                    map.put(c.toString(), c);
                }
            }
            viewDataBinding.cvCalendar.setSchemeDate(map);
        } else {
            // Passing null removes every mark when the month has no data.
            viewDataBinding.cvCalendar.setSchemeDate(null);
        }
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /*#######################################  SECTION common core  #######################################*/
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Reloads with whatever student ids the chooser left in the shared list.
            getData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the shared static year and month to -1, so CustomWeekView no longer reads this
        // fragment's date.
        CustomWeekView.currentShowYear = -1;
        CustomWeekView.currentShowMonth = -1;
    }

    /*#######################################  SECTION common override  #######################################*/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Returns null, so this screen has no refresh layout.
        return null;
    }

    @Override
    public int getBindingVariable() {
        // Returns 0 as the binding variable id.
        return 0;
    }

    @Override
    protected void onRetryBtnClick(View view) {

    }
}
