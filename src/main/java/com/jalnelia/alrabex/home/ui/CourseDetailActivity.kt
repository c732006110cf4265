/*
 * Shows one course product: a video or image banner, title with a season badge, price, remaining
 * seats, services, teacher, class schedule, detail images and a bottom action button. init reads
 * the product id, subscribes the cart badge observer and prepares the scroll listener, schedule
 * list, detail list and click handlers. onResume, retry and every successful cart or appointment
 * action request the goods detail again through GoodsDetailViewModel, and the LiveData observers
 * registered in startObserver react to each result; setData fills the page from one
 * ResponseGoodsDetailData. The scroll listener measures section offsets lazily, fades the top bar
 * and status bar, and highlights the tab for the section reached, while tab clicks scroll back to
 * those same offsets. setBottomData stores a status code that clickButton later branches on to
 * evaluate, book a test, add to cart or cancel a booking.
 */
package com.jalnelia.alrabex.home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jaeger.library.StatusBarUtil
import com.velnovio.util.ConvertUtil
import com.velnovio.util.ktx.clickN
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.velnovio.video.CommonVideoView
import com.velnovio.video.VideoActivity
import com.alrabex.customer.CServiceManager
import com.alrabex.customer.GoodsInfo
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.base.utils.AppUtils
import com.jalnelia.base.utils.ImageLoaderManager
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseBadgeCount
import com.jalnelia.custom.bean.ResponseGoodsDetailData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.customtimeoption.Time
import com.jalnelia.custom.dialog.DefaultAlertDialog
import com.jalnelia.custom.observer.BadgeObservable
import com.jalnelia.custom.utils.OptionPickerUtils
import com.jalnelia.custom.view.span.BackGroundSpan
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationActivity
import com.jalnelia.alrabex.adapter.CourseScheduleAdapter
import com.jalnelia.alrabex.adapter.GoodsDetailPicAdapter
import com.jalnelia.alrabex.application.MyApplication
import com.jalnelia.alrabex.dialog.CourseServiceDialog
import com.jalnelia.alrabex.event.CourseFullEvent
import com.jalnelia.alrabex.home.viewmodel.GoodsDetailViewModel
import com.jalnelia.alrabex.loadservice.DefaultLoadCallBack
import com.jalnelia.alrabex.utils.CalendarUtils
import com.jalnelia.alrabex.utils.DialogUtil
import com.jalnelia.alrabex.utils.ImgUtils
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.alrabex.utils.TouristManager
import com.jalnelia.webview.ui.WebActivity

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_course_detail.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.internal.CancelAdapt
import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus

/**
 * 课程详情界面
 */
@Route(path = "/home/class_info")
class CourseDetailActivity : AbsNotificationActivity<GoodsDetailViewModel>(), CancelAdapt {

    companion object {
        const val TAG = "CourseDetailActivity"
        const val REQUEST_CODE_VIDEO = 10
        /**
         * Puts productId under EXTRA_PRODUCT_ID, which init reads back; a null id ends up as an
         * empty string there.
         */
        fun openAct(context: Context, productId: String?) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            context.startActivity(intent)
        }

        /**
         * Key shared by openAct and init, so both sides must keep using this constant rather than
         * a literal.
         */
        const val EXTRA_PRODUCT_ID = "id"
    }

    /**
     * Assigned in init from the intent extra and sent with every detail, share and cart request;
     * reading it before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var mProductId: String
    private var mFirstOffset = 0 //讲师信息距离顶部的高度
    private var mSecondOffset = 0 //课程安排距离顶部的高度
    private var mThirdOffset = 0 //详细信息距离顶部的高度
    private var mCourseContentHeight = 0 //课程内容高度
    private var mTeacherContentHeight = 0 //讲师信息高度
    private var mScheduleContentHeight = 0 //课程安排高度
    private var mDetailContentHeight = 0 //详细信息高度
    private var mAlphaControlHeight = 0 //渐变范围高度
    /**
     * Highlighted tab: 0 course, 1 teacher, 2 schedule, 3 detail. It starts at 0, so
     * setSelectTabPostion(0) does nothing until another tab has been selected.
     */
    private var mCurrentIndex = 0
    var isFirstRefreshData = true
    /**
     * False until getViewHeight has measured the sections. Expanding the schedule or laying out
     * detail images clears it again, so the next scroll event measures the offsets anew.
     */
    var isGetHeight = false

    /**
     * Re-read on every onResume; its studentId goes with each request and is sent as an empty
     * string when there is no main user.
     */
    var mainUser: ResponseUserInfoAndStudentList.StudentList? = null
    var mCurrentDetailData: ResponseGoodsDetailData? = null
    /**
     * Holds the full schedule so the look-more click can show every entry after the visible list
     * was cut to five.
     */
    var mCourseScheduleList = arrayListOf<ResponseGoodsDetailData.AttendClassListBean>()
    /**
     * Handed to CourseServiceDialog when the service row is tapped.
     */
    var mCourseServiceList = arrayListOf<ResponseGoodsDetailData.ServiceDescripBean>()
    /**
     * Status code saved by setBottomData and read by clickButton; the initial "1" branch there
     * only rewrites the button label.
     */
    private var mCurrentBtnStatus = "1" //当前按钮状态
    lateinit var mAdapter: CourseScheduleAdapter //课程安排adapter
    lateinit var mDetailAdapter: GoodsDetailPicAdapter //详情图片adapter
    /**
     * Rebuilt on each showAppointmentTimeChoose call; optionClickListener confirms or dismisses
     * whichever instance is current.
     */
    var timePickerView: OptionsPickerView<Time>? = null
    private var month: MutableList<Time> = ArrayList() //月，数据源中的一级列表
    private var day: MutableList<MutableList<Time>> = ArrayList() //日，数据源中的二级列表,左表对应月，右表对应日
    private var hour: MutableList<MutableList<MutableList<Time>>> =
        ArrayList() //时，数据源中的三级列表。左表对应月，中表对应日，右表对应时
    /**
     * Display text for the chosen slot, built in the picker callback and only read by the booking
     * success dialog.
     */
    private var mAppointTime = "" //约测时间
    private var mCampusName = "" //校区名称

    /**
     * Fills the month, day and hour lists through CalendarUtils, builds the picker over them with
     * the custom layout, and shows it; choosing a slot sends appointmentNow.
     */
    private fun showAppointmentTimeChoose() {


        CalendarUtils.fill6MonthTimeImp(month, day, hour)
        timePickerView = OptionPickerUtils.createAppointmentOptionPickerView(this, {
                options1, options2, options3, _ ->
            showLoadingDialog()
            val calendar = Calendar.getInstance()
            // The three option indexes address the nested lists in order month, day, hour.
            // Calendar.MONTH is 0-based, so the month is reduced by one, e.g. month 3 becomes
            // Calendar.MARCH (value 2).
            val itemValue = hour[options1][options2][options3]
            calendar.set(Calendar.YEAR, itemValue.year)
            calendar.set(Calendar.MONTH, itemValue.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, itemValue.day)
            calendar.set(Calendar.HOUR_OF_DAY, itemValue.hour)
            // Minutes and seconds are zeroed so the booked time is on the hour, e.g. 14:00:00.
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            mAppointTime = CalendarUtils.MM_dd_HHFormat.format(calendar.time)
            // The Time's own string form is appended after the MM_dd_HH text; the result is only
            // shown in the success dialog, while the request uses the full yyyy_MM_dd_HH_mm_ss
            // format.
            mAppointTime = "$mAppointTime $itemValue"
            // A missing student or detail is sent as an empty string instead of skipping the
            // request.
            mViewModel.appointmentNow(mainUser?.studentId ?: "",
                mCurrentDetailData?.classId ?: "",
                mCurrentDetailData?.subject ?: "",
                CalendarUtils.yyyy_MM_dd_HH_mm_ssFormat.format(calendar.time))
        }, 18,  R.layout.dialog_option_picker_course_detail,{ v ->
            CourseDetailActivityAppointTimeLayout(this).onCustomLayout(v)
        }, "月", "日", "", month, day as MutableList<MutableList<*>>, hour as MutableList<MutableList<MutableList<*>>>) as OptionsPickerView<Time>?

        timePickerView?.show()

    }


    /**
     * Shared by the picker's confirm and cancel views, which initOptionView wires up. Confirm
     * calls returnData so the picker delivers its current selection to its select callback, then
     * closes; cancel only closes.
     */
    private val optionClickListener = View.OnClickListener { view ->
        when (view.id) {
            com.velnovio.video.R.id.tv_confirm -> {
                timePickerView?.let {
                    it.returnData()
                    it.dismiss()
                }
            }


            R.id.tv_cancel -> {
                timePickerView?.let {
                    it.dismiss()
                }
            }
        }
    }

    /**
     * Date-based variant of the booking call: the chosen date is formatted and sent as it is, and
     * mAppointTime is left unchanged.
     */
    private val timeSelectListener = OnTimeSelectListener { date, _ ->
        showLoadingDialog()
        mViewModel.appointmentNow(mainUser?.studentId ?: "",
            mCurrentDetailData?.classId ?: "",
            mCurrentDetailData?.subject ?: "",
            CalendarUtils.yyyy_MM_dd_HH_mm_ssFormat.format(date))
    }


    /**
     * Subscribed in init and unsubscribed in onDestroy; each change writes courseCartCount into
     * the cart badge, and a null count is ignored.
     */
    var carNumObserver: BadgeObservable.BadgeObserver = object : BadgeObservable.BadgeObserver {
        override fun onBadgeChange(countBean: ResponseBadgeCount?) {

            countBean?.let {
                tv_shopping_cart_count.setBadgeNum(it.courseCartCount)
            }
        }
    }

    /**
     * Reloads the detail on every resume so status, seats and cart count follow changes made on
     * other screens. The main user is read first because its studentId is part of the request.
     */
    override fun onResume() {
        videoview.onActivityResume()
        super.onResume()
        mainUser = StudentListCompareUtil.getMainUser()
        mViewModel.getGoodsDetail(mainUser?.studentId ?: "", mProductId)
    }


    /**
     * Stops video playback before the base class handles the pause.
     */
    override fun onPause() {
        videoview.onActivityStop()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription made in init so the shared badge observable no longer calls
        // into this destroyed activity's views.
        BadgeObservable.getInstance().unsubscribe(carNumObserver)
        TouristManager.clearListener()
    }

    /**
     * Retry repeats the same detail request that onResume makes.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        mViewModel.getGoodsDetail(mainUser?.studentId ?: "", mProductId)
    }

    /**
     * Order matters: mProductId has to be set before any request, and both adapters must exist
     * before setData reaches setCourseSchuduleData or the detail picture methods.
     */
    override fun init() {
        BadgeObservable.getInstance().subscribe(carNumObserver)
        mProductId = intent.getStringExtra(EXTRA_PRODUCT_ID) ?: ""
        scroll_view.setOnScrollChangeListener(onScorllListener)
        initVideoView()
        initScheduleView()
        initDetailView()
        initListener()
    }

    var onScorllListener = View.OnScrollChangeListener { v,
                                                         scrollX,
                                                         scrollY,
                                                         oldScrollX,
                                                         oldScrollY ->


        if (!isGetHeight) {
            // Views have real heights only after layout, so the offsets are measured on the first
            // scroll event rather than in init.
            getViewHeight()
        }
        // The fraction grows from 0 at the top to 1 when scrollY reaches mAlphaControlHeight; e.g.
        // 150 px scrolled over a 300 px range gives 0.5.
        val fraction = scrollY.toFloat() / mAlphaControlHeight
        //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度
        var alpha = fraction
        // Values above 1 are clamped so scrolling past the banner keeps the bar fully opaque.
        alpha = when {
            alpha > 1 -> {
                1f
            }
            else -> {
                fraction
            }
        }

        // The tabs stay disabled while the bar is mostly transparent (alpha 0.2 or less), so taps
        // on the faint tab row do nothing.
        if (alpha.toDouble() > 0.2) {
            rl_course_tab.isEnabled = true
            rl_teacher_tab.isEnabled = true
            rl_course_schedule_tab.isEnabled = true
            rl_detail_tab.isEnabled = true
        } else {
            rl_course_tab.isEnabled = false
            rl_teacher_tab.isEnabled = false
            rl_course_schedule_tab.isEnabled = false
            rl_detail_tab.isEnabled = false
        }

        // Above half opacity the centered title appears and grey icons on a transparent background
        // replace the banner-style back and share icons.
        if (alpha.toDouble() > 0.5) {
            tv_title_center.visibility = View.VISIBLE
            iv_back.setImageResource(R.drawable.ic_vector_arrow_left_grey)
            iv_share.setImageResource(R.drawable.ic_vector_share_grey)
            iv_back.setBackgroundColor(Color.TRANSPARENT)
            iv_share.setBackgroundColor(Color.TRANSPARENT)
        } else {
            tv_title_center.visibility = View.GONE
            iv_back.setImageResource(R.mipmap.icon_back_coursedetail)
            iv_share.setImageResource(R.mipmap.icon_share_coursedetail)
        }


        //将透明度转换成16进制的形式
        var alphaFF = Integer.toHexString((alpha * 255).toInt()) + "ffffff"
        // Example: alpha 0.5 gives 127, hex "7f", so the color is "7fffffff". Below 16/255 there
        // is only one hex digit, e.g. 5 gives "5ffffff", so a leading 0 restores the 8-digit ARGB
        // form "05ffffff".
        alphaFF =
            if (alphaFF.length < 8) "0$alphaFF" else alphaFF //颜色值数据为8位,2位透明度+6位色值

        ll_layout_top_content.alpha = alpha

        //状态栏背景透明度变化
        window.statusBarColor = Color.parseColor("#$alphaFF")

        // Checks run from the deepest section upward so the lowest section reached wins; e.g.
        // scrollY between mSecondOffset and mThirdOffset selects tab 2.
        if (scrollY >= mThirdOffset) {
            setSelectTabPostion(3)
        } else if (scrollY >= mSecondOffset) {
            setSelectTabPostion(2)
        } else if (scrollY >= mFirstOffset) {
            setSelectTabPostion(1)
        } else {
            setSelectTabPostion(0)
        }
    }

    fun initListener() {

        iv_back.setOnClickListener {
            finish()
        }

        // Share only requests share data; the result is handled by the shareDataState observer.
        iv_share.clickN {
            showLoadingDialog()
            mViewModel.getShareData(mProductId)
        }

        // The course tab scrolls to the end of the fade range, the point where the top bar becomes
        // fully opaque.
        rl_course_tab.setOnClickListener {
            scroll_view.scrollTo(0, mAlphaControlHeight)
            setSelectTabPostion(0)

        }

        rl_teacher_tab.setOnClickListener {
            scroll_view.scrollTo(0, mFirstOffset)
            setSelectTabPostion(1)
        }

        // The tab is set before scrolling here; the scroll then fires the listener, which selects
        // the tab for the reached offset anyway.
        rl_course_schedule_tab.setOnClickListener {
            setSelectTabPostion(2)
            scroll_view.scrollTo(0, mSecondOffset)

        }

        rl_detail_tab.setOnClickListener {
            scroll_view.scrollTo(0, mThirdOffset)
            setSelectTabPostion(3)
        }

        rl_course_service.setOnClickListener {
            CourseServiceDialog(
                this@CourseDetailActivity,
                mCourseServiceList
            ).show()
        }


        btn_confirm.setOnClickListener(CourseDetailActivityConfirmClickListener(this))


        tv_shopping_cart.setOnClickListener {
            startActivity(Intent(this@CourseDetailActivity, ShopCartActivity::class.java))
        }


        tv_customer_service.setOnClickListener(CourseDetailActivityCustomerServiceClickListener(this))


        // The teacher id comes from the last loaded detail and may be null before any detail has
        // arrived.
        ll_teacher_content.setOnClickListener {
            TeacherInfoActivity.openAct(
                this@CourseDetailActivity,
                mCurrentDetailData?.teacherId
            )
        }


        // Coordinates and campus fields come from the last loaded detail; all of them are nullable
        // and are passed on as they are.
        ll_navigation.setOnClickListener {
            NavigationActivity.openAct(
                this@CourseDetailActivity,
                mCurrentDetailData?.latitude,
                mCurrentDetailData?.longitude,
                mCurrentDetailData?.campusName,
                mCurrentDetailData?.campusDetailAddress
            )
        }

        //拦截顶部栏的点击
        ll_layout_top.setOnClickListener(CourseDetailActivityTopBarClickInterceptor)


    }

    /**
     * 打开客服
     *
     */
    fun openCustomerService() {
        // Builds the user map and a goods card from the main user and the current detail, then
        // opens the customer service session. Missing detail fields are sent as empty strings,
        // except the label, which can stay null.
        val customInfo = HashMap<String, String>()
        customInfo["app_key"] = "YOUR_CUSTOMER_SERVICE_APP_KEY"
        // User id, nickname and phone are added only when a main user exists.
        mainUser?.let {
            customInfo["user_id"] = it.parentId
            customInfo["nickname"] = it.studentName
            customInfo["phone"] = it.mobile
        }


        customInfo["head_photo_url"] = mCurrentDetailData?.teacherHeadImgUrl ?: ""
        customInfo["visit_title"] = mCurrentDetailData?.className ?: ""


        val goods = GoodsInfo()

        goods.title = mCurrentDetailData?.className ?: ""
        goods.describle = mCurrentDetailData?.campusName ?: ""
        goods.lable = mCurrentDetailData?.teacherName
        goods.imgUrl = mCurrentDetailData?.teacherHeadImgUrl ?: ""
        goods.fromUrl = mCurrentDetailData?.shareCommodityLinkUrl ?: ""

        goods.isAutoSend = true //是否自动发送商品信息进会话

        //打开客服
        CServiceManager.openCustomerService(customInfo, goods)
    }

    /**
     * 获取控件高度的方法 不能在初始化方法里获取 因为获取的为0
     */
    fun getViewHeight() {
        // Heights are read from laid-out views. Each offset is the scroll position where that
        // section meets the bottom of the top bar.
        mCourseContentHeight = ll_course_content.height
        mDetailContentHeight = ll_detail_content.height
        mScheduleContentHeight = ll_course_schedule_content.height
        mTeacherContentHeight = ll_teacher_content.height
        // Fade range = banner height − top bar − status bar, e.g. 600 − 120 − 72 = 408 px.
        mAlphaControlHeight =
            rl_video_view.height - ll_layout_top.height - getStatusBarHeight(this)
        // Example: course block 900, its top margin 20, top bar 120, 8 dp = 24 px, status bar 72
        // gives 900 − 20 − 120 + 24 − 72 = 712.
        mFirstOffset =
            mCourseContentHeight - ((ll_course_content.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - ll_layout_top.height + ConvertUtil.dp2px(
                8f
            ) - getStatusBarHeight(this)
        // Adds the height of the section just passed and that section's top margin, e.g. 712 + 300
        // + 20 = 1032; mThirdOffset repeats this for the schedule block.
        mSecondOffset =
            mFirstOffset + mTeacherContentHeight + ((ll_teacher_content.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        mThirdOffset =
            mSecondOffset + mScheduleContentHeight + ((ll_course_schedule_content.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        isGetHeight = true
    }

    /**
     * 初始化排课表信息
     */
    fun initScheduleView() {
        // The adapter starts empty and is filled by setCourseSchuduleData.
        mAdapter = CourseScheduleAdapter(ArrayList())
        recyclerview.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = mAdapter


        // Look-more shows the full schedule kept in mCourseScheduleList. The longer list moves
        // every section below it, so isGetHeight is cleared to force a new measurement.
        tv_look_more.setOnClickListener {
            tv_look_more.visibility = View.GONE
            mAdapter.setList(mCourseScheduleList)
            isGetHeight = false  //数据更新重新获取高度 以便正确设置点击事件
        }

    }

    fun initDetailView() {
        mDetailAdapter = GoodsDetailPicAdapter(arrayListOf())
        rv_detail_pic.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_detail_pic.adapter = mDetailAdapter
    }


    override fun startObserver() {
        // The default loading callback stays until the base load service is switched by the detail
        // result handling.
        showLoading()
        // The first result builds the page, later ones (onResume, cart, appointment) refresh the
        // bottom; showRefreshError sets isFirstRefreshData back to true.
        mViewModel.dataState.observe(this, CourseDetailActivityDetailObserver(this))

        mViewModel.shareDataState.observe(this, CourseDetailActivityShareObserver(this))

        // Both outcomes reload the detail so the button and cart count follow the server; only the
        // failure branch closes the loading dialog here.
        mViewModel.cartDataState.observe(this, object : Observer<BaseViewModel.UiState<String>> {
            override fun onChanged(uiState: BaseViewModel.UiState<String>) {
                if (uiState.isSuccess) {
                    mViewModel.getGoodsDetail(mainUser?.studentId ?: "", mProductId)
                    ToastHelper.showShortToastCenter("加入购课车成功")
                } else {
                    dismissDialog()
                    ToastHelper.showLongToast(uiState.errorMsg)
                    mViewModel.getGoodsDetail(mainUser?.studentId ?: "", mProductId)
                }

            }
        })

        // On success the detail is reloaded and a dialog shows mAppointTime and mCampusName; on
        // failure the loading dialog is closed and a toast shows, with no reload.
        mViewModel.dataAppointState.observe(this, object : Observer<BaseViewModel.UiState<String>> {
            override fun onChanged(uiState: BaseViewModel.UiState<String>) {
                if (uiState.isSuccess) {
                    mViewModel.getGoodsDetail(mainUser?.studentId ?: "", mProductId)
                    val mOkCancelDialog = DefaultAlertDialog(this@CourseDetailActivity)
                    mOkCancelDialog.setTitle("约测成功")
                    mOkCancelDialog.setContent("请于$mAppointTime 准时到${mCampusName}参加入学测评哦~")
                    mOkCancelDialog.setOkContent(getString(R.string.dialog_single_btn_text))
                    mOkCancelDialog.setSingleBtn(true)
                    mOkCancelDialog.setCanceledOnTouchOutside(false)
                    mOkCancelDialog.show()
                } else {
                    dismissDialog()
                    ToastHelper.showLongToast(uiState.errorMsg)
                }

            }
        })


        // Same pattern as booking: success reloads and confirms with a toast, failure closes the
        // loading dialog and shows the error.
        mViewModel.dataCancelAppointState
            .observe(this, object : Observer<BaseViewModel.UiState<String>> {
                override fun onChanged(uiState: BaseViewModel.UiState<String>) {
                    if (uiState.isSuccess) {
                        mViewModel.getGoodsDetail(mainUser?.studentId ?: "", mProductId)
                        ToastHelper.showShortToastCenter("取消约测成功")
                    } else {
                        dismissDialog()
                        ToastHelper.showLongToast(uiState.errorMsg)
                    }

                }
            })

    }

    override fun createViewMdel(): GoodsDetailViewModel {
        return getViewModel(GoodsDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_detail
    }

    fun initVideoView() {
        videoview.setOnCommonVideoViewListener(object : CommonVideoView.OnCommonVideoViewListener {
            override fun onClickFullScreen() {
                val intent = Intent(this@CourseDetailActivity, VideoActivity::class.java)
                intent.putExtra("video_url", mCurrentDetailData?.commodityUrl ?: "")
                intent.putExtra("progress", videoview.getVideoProgress())
                intent.putExtra("is_playing", videoview.isPlaying())
                startActivityForResult(intent, REQUEST_CODE_VIDEO)


            }

        })
    }

    /**
     * 透明状态栏显示
     */
    override fun setStatusBar() {
        // Lets the top bar draw under a transparent status bar and switches the status bar to
        // light mode for dark icons.
        StatusBarUtil.setTransparentForImageView(this, ll_layout_top)
        StatusBarUtil.setLightMode(this)
    }


    /**
     * 改变tab 状态 正常 选中
     *
     * @param index
     */
    fun setSelectTabPostion(index: Int) {
        // Selecting the current tab returns at once. Otherwise every marker is hidden and every
        // label greyed before the chosen one is highlighted; unknown indexes fall back to the
        // course tab.
        if (mCurrentIndex == index) return
        mCurrentIndex = index
        iv_course_tab.visibility = View.INVISIBLE
        iv_teacher_tab.visibility = View.INVISIBLE
        iv_schedule_tab.visibility = View.INVISIBLE
        iv_detail_tab.visibility = View.INVISIBLE
        tv_course_tab.setTextColor(getColor(R.color.color_999999))
        tv_teacher_tab.setTextColor(getColor(R.color.color_999999))
        tv_detail_tab.setTextColor(getColor(R.color.color_999999))
        tv_schedule_tab.setTextColor(getColor(R.color.color_999999))
        when (index) {
            0 -> {
                iv_course_tab.visibility = View.VISIBLE
                tv_course_tab.setTextColor(getColor(R.color.black))
            }
            1 -> {
                iv_teacher_tab.visibility = View.VISIBLE
                tv_teacher_tab.setTextColor(getColor(R.color.black))
            }
            2 -> {
                iv_schedule_tab.visibility = View.VISIBLE
                tv_schedule_tab.setTextColor(getColor(R.color.black))
            }
            3 -> {
                iv_detail_tab.visibility = View.VISIBLE
                tv_detail_tab.setTextColor(getColor(R.color.black))
            }
            else -> {
                iv_course_tab.visibility = View.VISIBLE
                tv_course_tab.setTextColor(getColor(R.color.black))
            }
        }
    }


    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name and returns its size in pixels.
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun showRefreshError(errMsg: String) {
        super.showRefreshError(errMsg)
        isFirstRefreshData = true
    }

    override fun showLoading() {
        // Safe-call: nothing is shown when the base class has no load service.
        mLoadService?.showCallback(DefaultLoadCallBack::class.java)
    }

    fun setData(data: ResponseGoodsDetailData) {
        // setServiceData and setCourseSchuduleData append to these lists.
        mCourseScheduleList.clear(); mCourseServiceList.clear()
        // Cleared because a null distance skips the assignment below and would otherwise leave the
        // previous text.
        tv_navigation.text = ""
        //banner
        setVideoData(data)
        val spanBuilder = StringBuilder()

        //课程名称
        val dp_width = AutoSizeUtils.dp2px(this, 18f)
        val dp_height = AutoSizeUtils.dp2px(this, 18f)

        val dp_left = AutoSizeUtils.dp2px(this, 6f)
        val dp_radius = AutoSizeUtils.sp2px(this, 12f)
        val dp_text_color = resources.getColor(R.color.color_home_hot_course_season_text)
        val dp_text_radius = AutoSizeUtils.dp2px(this, 3.5f)
        val bgDrawable = resources.getDrawable(R.drawable.custom_shape_tv_season_bg)
        val backGroundSpan = BackGroundSpan(
            dp_width,
            dp_height,
            0,
            dp_left,
            dp_radius.toFloat(),
            dp_text_color,
            dp_text_radius,
            bgDrawable
        )
        spanBuilder.delete(0, spanBuilder.length)
        // With a season, the season and class name are joined, and the background span covers only
        // character 0, so just the first character gets the badge.
        if (TextUtils.isEmpty(data.season).not()) {
            spanBuilder.append(data.season).append(data.className)
            val spanString = SpannableString(spanBuilder.toString())
            spanString.setSpan(backGroundSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_class_name.text = spanString
        } else {
            tv_class_name.text = data.className
        }

        //剩余课次
        tv_left_times.text =
            getString(R.string.left_and_total_times, data.leftSequence, data.totalTimes)

        //具体地址
        tv_location.text = data.campusDetailAddress

        //上课时间
        tv_time_during.text = data.attendTime + " · " + data.classWeekDay + " · " + data.timeslotName

        //校区距离信息
        tv_campus_name.text = data.campusName
        mCampusName = data.campusName
        // The distance is shown in km, e.g. 2.3 becomes "2.3km"; a null distance leaves the field
        // empty.
        data.distance?.let {
            tv_navigation.text = "${it}km"
        }

        //价格
        data.currentPrice?.let {
            // Shrinks the ¥ sign and the decimals to 60% of the text size.
            setPriceStyle(it, tv_real_price, 0.6f, true)
        }

        //剩余名额
        var leftNum = data.leftNum.toInt()
        // Five seats or fewer shows the counter, e.g. 3 shows 3 while 8 hides it. Zero or less
        // shows 0 and posts CourseFullEvent with the product id on every detail load.
        if (leftNum <= 5) {
            tv_left_num.visible()
            if (leftNum <= 0) {
                leftNum = 0
                EventBus.getDefault().post(CourseFullEvent(mProductId))
            }
            tv_left_num.text = getString(R.string.left_num, "$leftNum")
        } else {
            tv_left_num.gone()
        }

        //匹配助教
        val paidAssistantStr = if (TextUtils.isEmpty(data.paidAssistant)) {
            "无"
        } else {
            data.paidAssistant
        }
        // An empty paidAssistant is shown as 无.
        tv_match_value.text = paidAssistantStr

        //服务信息
        setServiceData(data.serviceDescrip)

        //讲师信息
        setTeacherData(data)

        //课程安排
        setCourseSchuduleData(data.attendClassList)

        //详情数据
        val bannerUrl = data.commodityBannerUrl
        // Detail images are built from the banner URL; an empty URL gives the default list.
        setDetailPicData(bannerUrl)

        //底部按钮、提示和购物车数量
        setBottomData(data)

    }

    fun setVideoData(data: ResponseGoodsDetailData) {
        // For a "video" cover with a non-empty URL, the image banner is hidden and the video view
        // shows the URL. A video cover with an empty URL leaves the banner untouched, and any
        // other type loads the URL as an image with the default banner as placeholder and error
        // image.
        if ("video" == data.commodityCoverType) {
            val url = data.commodityUrl
            if (TextUtils.isEmpty(url).not()) {
                iv_banner.visibility = View.GONE
                videoview.showFirst(url)
            }
        } else {
            ImageLoaderManager.loadWithoutCenterCrop(
                this, data.commodityUrl, iv_banner,
                R.mipmap.icon_banner_default,
                R.mipmap.icon_banner_default
            )
        }
    }

    fun setPriceStyle(
        price: String,
        textview: TextView,
        scale: Float,
        isScaleYuan: Boolean = false
    ) {
        // Prefixes ¥ and shrinks the ¥ (when isScaleYuan) and every digit after the first '.' by
        // scale. Example: "199.50" at 0.6 becomes "¥199.50" with ¥ and "50" at 60%. An empty price
        // leaves the text view as it was.
        if (TextUtils.isEmpty(price).not()) {
            val priceStr = "¥$price"
            val specialString = SpannableString(priceStr)
            if (isScaleYuan) {
                specialString.setSpan(
                    RelativeSizeSpan(scale),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            if (priceStr.contains(".")) {
                specialString.setSpan(
                    RelativeSizeSpan(scale),
                    priceStr.indexOf(".") + 1,
                    specialString.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                textview.text = specialString
            } else {
                textview.text = specialString
            }
        }
    }

    /**
     * Appends to mCourseServiceList and joins the titles with "·", e.g. [A, B, C] gives "A·B·C".
     * An empty list clears the text, while a null list leaves both the text and the list
     * unchanged.
     */
    fun setServiceData(list: List<ResponseGoodsDetailData.ServiceDescripBean>?) {
        list?.let {
            mCourseServiceList.addAll(list)
            val serviceBuilder = StringBuilder()
            if (list.size > 0) {
                for (x in list.indices) {

                    if (x != list.lastIndex) {
                        serviceBuilder.append(list[x].title).append("·")
                    } else {
                        serviceBuilder.append(list[x].title)
                    }

                }
            }
            tv_service_value.text = serviceBuilder.toString()
        }
    }

    /**
     * 老师信息
     *
     * @param data
     */
    fun setTeacherData(data: ResponseGoodsDetailData) {
        // Fills the teacher block from the detail; ImgUtils handles the head image load.
        ImgUtils.setHeadImg(iv_teacher_head, data.teacherHeadImgUrl, this)
        tv_teacher_name.text = data.teacherName
        tv_teacher_intro.text = data.teacherIntroduce
    }

    /**
     * 设置课程安排信息
     *
     * @param list
     */
    fun setCourseSchuduleData(list: List<ResponseGoodsDetailData.AttendClassListBean>?) {
        // Appends to mCourseScheduleList. Up to five entries are shown in full. More than five
        // shows the first five and a look-more label with the total, e.g. 8 entries give five rows
        // and a label with 8. A null or empty list leaves the adapter as it was.
        list?.let {
            if (list.size > 0) {

                //设置课程安排列表
                mCourseScheduleList.addAll(list)


                if (mCourseScheduleList.size <= 5) {
                    mAdapter.replaceData(mCourseScheduleList)
                    tv_look_more.visibility = View.GONE
                } else {
                    tv_look_more.visibility = View.VISIBLE
                    tv_look_more.text =
                        getString(R.string.look_all_course, "${mCourseScheduleList.size}")
                    val newlist =
                        arrayListOf<ResponseGoodsDetailData.AttendClassListBean>()
                    for (x in list.indices) {
                        if (x < 5) {
                            newlist.add(list[x])
                        }
                    }
                    mAdapter.setList(newlist)
                }

            }
        }
    }

    /**
     * Runs the size lookup off the main thread because reading image bounds can involve network
     * access.
     */
    fun setDetailPicData(url: String) {
        if (TextUtils.isEmpty(url).not()) {
            // The size is read on the IO dispatcher (image bounds, else the "_WxH" in the name).
            // Errors fall back to the default list on the UI thread.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    loadDetailPicSize(url)
                } catch (e: Exception) {
                    runOnUiThread(Runnable {
                        setDefaultRecyclerView()
                    })
                }

            }
        } else {
            // No banner URL, so the default single-entry list is shown directly.
            setDefaultRecyclerView()
        }

    }

    fun setDetailPicDataByOrigin(url: String) {
        try {
            // The size is taken from the text after the last underscore, e.g. "pic_750x1800.jpg"
            // gives "750x1800.jpg", then width 750 and height 1800 (the extension is cut at the
            // first dot). Any parse error shows the default list.
            val wh = url.substring(url.lastIndexOf("_") + 1)
            val whList = wh.split("x")
            val width = whList[0].toInt()
            var tempHeight = whList[1]
            val heightList = tempHeight.split(".")
            val height = heightList[0].toInt()
            runOnUiThread { setRecyclerPic(url, width, height) }
            // The detail list changes the page height, so the section offsets are marked for a new
            // measurement.
            isGetHeight = false
        } catch (e: Exception) {
            runOnUiThread(Runnable {
                setDefaultRecyclerView()
            })
        }
    }

    fun setDefaultRecyclerView() {
        // A single-entry list used when there is no banner URL or its size cannot be read.
        val picList = ArrayList<String>()
        picList.add("")
        mDetailAdapter.setList(picList)
    }

    fun setRecyclerPic(picUrl: String, picWidth: Int, picHeight: Int) {
        // Cuts a tall image into 500 px strips through crop parameters in the URL. The count is
        // height / 500 rounded up: 1800 gives 4 strips at y 0, 500, 1000 and 1500, while 1000
        // gives 2. A height of 0 gives an empty list.
        var count = 0 //需要切几张图片
        if (picHeight % 500 != 0) {
            count = picHeight / 500 + 1
        } else {
            count = picHeight / 500
        }
        val picList = ArrayList<String>()
        for (x in 0 until count) {
            picList.add(picUrl + "?x-oss-process=image/crop,x_0,y_${x * 500},w_${picWidth},h_500")
        }
        mDetailAdapter.setList(picList)
    }

    /**
     * 设置底部信息和按钮
     *
     * @param data
     */
    fun setBottomData(data: ResponseGoodsDetailData) {
        // Maps status codes "1" to "6" to button labels and keeps the code for clickButton; any
        // other code gives an empty label. Whether the button is enabled comes only from
        // isWhetherCanTouch.
        btn_confirm.visibility = View.VISIBLE
        mCurrentBtnStatus = data.classStatusCode
        when (data.classStatusCode) {
            "1" -> {
                btn_confirm.text = "尚未开始报名"//未开始
            }
            "2" -> {
                btn_confirm.text = "诊断后报名"
            }
            "3" -> {
                btn_confirm.text = "立即约测"
            }
            "4" -> {
                btn_confirm.text = "查看测评结果"
            }
            "5" -> {
                btn_confirm.text = "报名"
            }
            "6" -> {
                btn_confirm.text = "取消约测"
            }
            else -> {
                btn_confirm.text = ""
            }
        }
        if (data.isWhetherCanTouch) {
            btn_confirm.isEnabled = true
        } else {
            btn_confirm.isEnabled = false
        }

        // The tips row is hidden when the text is empty. When styles are present the text goes
        // through setBottomTips, otherwise it is shown plain.
        if (TextUtils.isEmpty(data.tips)) {
            ll_bottom_tips.visibility = View.GONE
        } else {
            ll_bottom_tips.visibility = View.VISIBLE
        }
        if (data.tipsStyles != null) {
            setBottomTips(data.tips, data.tipsStyles)
        } else {
            tv_bottom_tips.text = data.tips
        }

        //设置购物车数量
        if (data.numberOfShopCart != null) {
            if (data.numberOfShopCart.toInt() != 0) {
                BadgeObservable.getInstance().badgeNum.courseCartCount =
                    data.numberOfShopCart.toInt()
                BadgeObservable.getInstance().setBadgeNum(BadgeObservable.getInstance().badgeNum)
            } else {
                BadgeObservable.getInstance().badgeNum.courseCartCount = 0
                BadgeObservable.getInstance().setBadgeNum(BadgeObservable.getInstance().badgeNum)
            }
        }


    }

    fun clickButton() {
        // Acts on the status saved by setBottomData: 2 opens the evaluation, asking for
        // confirmation first when testFlag is "untested"; 3 opens the time picker; 4 opens the
        // evaluation; 5 adds to the cart; 6 asks before cancelling the booking.
        when (mCurrentBtnStatus) {
            "1" -> {//未开始 不可点击
                btn_confirm.text = "尚未开始报名"
            }
            "2" -> {//诊断后报名
                // Codes 2 and 3 go ahead when isCommodityWhetherValid is true, or when no detail
                // is loaded; otherwise invalidToastMessage is shown.
                if (mCurrentDetailData?.isCommodityWhetherValid ?: true) {
                    if (mCurrentDetailData?.evaluationResultVo?.matchedEvaluation?.testFlag == "untested") {
                        DialogUtil.showPxxDialog(
                            this,
                            "入学评估只有1次机会，请谨慎作答！",
                            "",
                            false, "立即评估", "取消",
                            {
                                goEvaluation(mCurrentDetailData?.evaluationResultVo)
                            }
                        )
                    } else {
                        goEvaluation(mCurrentDetailData?.evaluationResultVo)
                    }
                } else {
                    ToastHelper.showTisToastCenter(mCurrentDetailData?.invalidToastMessage)
                }
            }
            "3" -> {//立即约测
                if (mCurrentDetailData?.isCommodityWhetherValid ?: true) {
                    showAppointmentTimeChoose()
                } else {
                    ToastHelper.showTisToastCenter(mCurrentDetailData?.invalidToastMessage)
                }
            }
            "4" -> {//查看测评结果
                goEvaluation(mCurrentDetailData?.evaluationResultVo)
            }
            "5" -> {//报名
                showLoadingDialog()
                mViewModel.addCart(mainUser?.studentId ?: "", mProductId)
            }
            "6" -> {//取消约测
                DialogUtil.showPxxDefaultDialog(this, "是否取消当前入学评估测试预约？", {
                    showLoadingDialog()
                    // Cancels by the booking record id from the last detail, sent as an empty
                    // string when it is missing.
                    mViewModel.cancelAappointment(mCurrentDetailData?.entryTestRecordId ?: "")
                })
            }
        }
    }

    private fun goEvaluation(data: ResponseGoodsDetailData.EvaluationResultVoBean?) {
        // Builds the evaluation page URL from matchedEvaluation.baseUrl plus paper type,
        // evaluation id, source, app token, channel and student id, and opens it in WebActivity.
        // Null data or an empty base URL does nothing.
        data?.let {
            if (TextUtils.isEmpty(it.matchedEvaluation?.baseUrl).not()) {
                val uriBuilder =
                    Uri.parse(it.matchedEvaluation?.baseUrl).buildUpon()
                uriBuilder.appendQueryParameter("paperType", "1")
                uriBuilder.appendQueryParameter("evaluationId", it.matchedEvaluation?.id)
                uriBuilder.appendQueryParameter("source", "alrabex")
                uriBuilder.appendQueryParameter("token", MyApplication.appToken)
                uriBuilder.appendQueryParameter("channel", "1")
                uriBuilder.appendQueryParameter("studentId", mainUser?.studentId)
                val url: String = uriBuilder.toString()
                WebActivity.openAct(this, url, "", false, null)
            }
        }
    }

    fun setBottomTips(
        orgTips: String,
        styleData: List<ResponseGoodsDetailData.TipsStylesBean>
    ) {
        // First replaces each keyword with its text, then styles the first occurrence of each
        // text, since indexOf finds only the earliest match.
        var tips = orgTips
        styleData.forEach {
            tips = tips.replace(it.keyword, it.text)
        }

        val spannableString = SpannableString(tips)
        styleData.forEach {
            val color = Color.parseColor(it.color)
            val foregroundColorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(
                foregroundColorSpan,
                spannableString.indexOf(it.text),
                spannableString.indexOf(it.text) + it.text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Size = current tip text size + the style's size in px; e.g. 42 px + 6 gives
            // AbsoluteSizeSpan(48).
            val bodySize = tv_bottom_tips.textSize.toInt()
            val finalSize = bodySize + it.size
            val sizetan = AbsoluteSizeSpan(finalSize)
            spannableString.setSpan(
                sizetan,
                spannableString.indexOf(it.text),
                spannableString.indexOf(it.text) + it.text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )


            // Weight "0" adds no style, "1" uses CourseDetailActivityBoldTipSpan, "2" uses a bold
            // StyleSpan; other values also add none.
            if ("0" == it.weight) {

            } else if ("1" == it.weight) {
                spannableString.setSpan(
                    CourseDetailActivityBoldTipSpan(),
                    spannableString.indexOf(it.text),
                    spannableString.indexOf(it.text) + it.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else if ("2" == it.weight) {
                val styleSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(
                    styleSpan,
                    spannableString.indexOf(it.text),
                    spannableString.indexOf(it.text) + it.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        tv_bottom_tips.text = spannableString

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Restores the playback position reported by the full-screen player, defaulting to 0 when
        // the extra is missing; the result code is not checked.
        if (requestCode == REQUEST_CODE_VIDEO) {
            data?.let {
                val progress = data.getIntExtra("progress", 0)
                videoview.seekToProgress(progress)
            }
        }
    }

    /**
     * Prepares the picker's custom layout: hides the tips view, sets a medium-weight title, and
     * routes both cancel and confirm to optionClickListener.
     */
    private fun initOptionView(
        v: View,
        title: String
    ) {
        val tvTips = v.findViewById<TextView>(R.id.tv_tips)
        val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
        val mTitleTv = v.findViewById<TextView>(com.velnovio.video.R.id.tv_title)
        val mConfirmTv = v.findViewById<TextView>(com.velnovio.video.R.id.tv_confirm)
        AppUtils.setTextViewMedium(mTitleTv)

        tvTips.setVisibility(View.GONE)
        mTitleTv.setText(title)
        tvCancel.setOnClickListener(optionClickListener)
        mConfirmTv.setOnClickListener(optionClickListener)
    }


}
