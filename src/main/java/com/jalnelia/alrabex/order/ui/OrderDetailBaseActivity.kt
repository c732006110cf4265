/*
 * Shows one order's details, looked up by the big-order id passed in the launch intent, and lets
 * the user copy the order number, delete the order, settle a partial payment or edit the mailing
 * address. Each onResume asks OrderDetailViewModel for the detail, and the dataState observer
 * stores the result in mCurrentDetailData and fills the views through setData. setData fills the
 * course list, the status-specific bottom bar and the address block in that order. The
 * pending-payment layout (initPayNotView, setPayNotData) is left as open no-op hooks here, and a
 * scroll listener fades the title bar in as the header scrolls away.
 */
package com.jalnelia.alrabex.order.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaeger.library.StatusBarUtil
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.CopyUtils
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseOrderDetailData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.constant.Constant
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationActivity
import com.jalnelia.alrabex.adapter.OrderDetailAdapter
import com.jalnelia.alrabex.adapter.SpaceItemDecoration
import com.jalnelia.alrabex.dialog.CommonAgreementDialog
import com.jalnelia.alrabex.home.ui.CourseDetailActivity
import com.jalnelia.alrabex.loadservice.DefaultLoadCallBack
import com.jalnelia.alrabex.me.ui.ChangeClassRecordActivity
import com.jalnelia.alrabex.me.ui.OrderMailAddressFillActivity
import com.jalnelia.alrabex.order.viewmodel.OrderDetailViewModel
import com.jalnelia.alrabex.utils.DialogUtil
import com.jalnelia.alrabex.utils.ImgUtils
import com.jalnelia.alrabex.utils.StringUtil
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.webview.ui.WebActivity

import kotlinx.android.synthetic.main.activity_order_detail.*

import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 订单详情
 */
open class OrderDetailBaseActivity : AbsNotificationActivity<OrderDetailViewModel>() {

    // 当前订单数据
    var mCurrentDetailData: ResponseOrderDetailData? = null
    /**
     * Read once in init; its studentId keys the detail request, its parentId goes with the delete
     * request and its head image URL fills the avatar.
     */
    protected var mainUser: ResponseUserInfoAndStudentList.StudentList? = null
    /**
     * Created in initRecyclerView, which init calls before any observer can deliver data.
     */
    lateinit var mAdapter: OrderDetailAdapter
    var mDataList = ArrayList<ResponseOrderDetailData.SignuporderVosBean>()

    /**
     * Empty until init or onNewIntent reads the intent extra; an absent extra also leaves it
     * empty, and that empty id is still sent to the view model.
     */
    var bigOrderId: String = ""

    companion object {
        const val EXTRA_BIG_ORDER_ID = "bigOrderId"

        /**
         * Does nothing when the context is null; the id travels under EXTRA_BIG_ORDER_ID, which
         * both init and onNewIntent read back.
         */
        fun openAct(context: Context?, bigOrderId: String) {
            if (context == null) return
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra(EXTRA_BIG_ORDER_ID, bigOrderId)
            context?.startActivity(intent)
        }
    }

    /**
     * Only updates the id; the onResume that Android runs after onNewIntent then reloads the
     * detail for it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        bigOrderId = intent?.getStringExtra(EXTRA_BIG_ORDER_ID) ?: ""
    }

    override fun init() {
        iv_back.setOnClickListener {
            finish()
        }
        mainUser = StudentListCompareUtil.getMainUser()
        bigOrderId = intent.getStringExtra(EXTRA_BIG_ORDER_ID) ?: ""

        initRecyclerView()
        // Gives the content container focus at startup, so initial focus stays on the container
        // rather than on a child view.
        ll_content.isFocusableInTouchMode = true
        ll_content.requestFocus()

        tv_cancel_delete_order.setOnClickListener {
            // The delete request is sent only after the user confirms the dialog; its result
            // arrives through deleteOrderdataState.
            DialogUtil.showPxxDefaultDialog(this, "是否删除订单?", {
                mViewModel.deleteOrder(bigOrderId, mainUser?.parentId)
            })
        }

        // 复制
        tv_copy.setOnClickListener {
            CopyUtils.copyToClipBoard(this, tv_order_number.text.toString())
        }

        // 结算
        btn_settlement.setOnClickListener {
            // Passes null if the detail has not loaded yet; in the shown code the button is
            // enabled only for partially paid orders that have stage ids.
            OrderConfirmActivity.openAct(this, mCurrentDetailData?.bigOrderId)
        }

        // 选择邮寄地址
        rl_address.setOnClickListener {
            // Prefills the address form from the last loaded detail; taps before the first load do
            // nothing.
            mCurrentDetailData?.let {
                OrderMailAddressFillActivity.openAct(
                    this,
                    it.addressVo?.contactName,
                    it.addressVo?.contactMobile,
                    it.addressVo?.address
                )
            }
        }
        scrollview.setOnScrollChangeListener(onScorllListener)

        initPayNotView()

        // The status bar is made transparent in setStatusBar, so the title bar is pushed down by
        // the status-bar height plus 12dp of bottom space.
        rl_title.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, AutoSizeUtils.dp2px(this, 12f))
    }

    open fun initPayNotView() {

    }
    override fun onResume() {
        // Reloading on every resume means changes made in screens opened from here, such as
        // payment or a new address, show up on return.
        requestData()
        super.onResume()
    }

    override fun requestData() {
        mViewModel.getOrderDetail(
            mainUser?.studentId ?: "",
            bigOrderId
        )
    }

    override fun getLayoutId() = R.layout.activity_order_detail

    fun initRecyclerView() {
        mAdapter = OrderDetailAdapter(mDataList)
        rv_order_detail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_order_detail.addItemDecoration(
            SpaceItemDecoration(
                RecyclerView.VERTICAL,
                0,
                0,
                0,
                AutoSizeUtils.dp2px(this, 6f)
            )
        )
        rv_order_detail.adapter = mAdapter
        // Only the change-class row reacts, and it opens the change-class record for that item's
        // newOrderId.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_have_change_class -> {
                    ChangeClassRecordActivity.openAct(
                        this,
                        mAdapter.getItem(position).newOrderId,
                        null
                    )
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            CourseDetailActivity.openAct(
                this,
                mAdapter.getItem(position).productId
            )
        }
    }


    override fun showLoading() {
        mLoadService?.showCallback(DefaultLoadCallBack::class.java)
    }


    override fun startObserver() {
        // The loading view is shown before observing; parseData is then expected to replace it
        // once a result arrives.
        showLoading()
        mViewModel.dataState.observe(this, { result ->
            parseData(result, {
                // Null detail results are skipped, so the previous data and mCurrentDetailData
                // stay as they were.
                it?.let {
                    mCurrentDetailData = it
                    setData(it)
                }
            })
        })

        mViewModel.deleteOrderdataState.observe(this, { result ->
            parseData(result, {
                ToastHelper.showShortToast(it)
                // A successful delete shows the returned message and closes the screen.
                finish()
            }, { msg ->
                ToastHelper.showShortToast(msg)
            })
        })
        mViewModel.cancelOrderdataState.observe(this, { result ->
            parseData(result, {
                // After a successful cancel the detail is fetched again, so the bottom bar
                // switches to the cancelled state.
                mViewModel.getOrderDetail(
                    mainUser?.studentId ?: "",
                    bigOrderId
                )
            }, { msg ->
                ToastHelper.showShortToast(msg)
            })
        })

    }

    override fun createViewMdel() = getViewModel(OrderDetailViewModel::class.java)


    fun setData(data: ResponseOrderDetailData) {
        tv_student_name.text = data.studentName
        tv_phone_number.text = StringUtil.getHidePhone(data.mobile)
        tv_order_number.text = data.bigOrderNo
        tv_order_date.text = data.createDateFormatted
        tv_order_pay_type.text = data.paymentType
        // The payment-type row is hidden when the type is empty, while the payment-time row is
        // always shown here; setBottomData runs after this and hides both again for cancelled
        // orders.
        if (TextUtils.isEmpty(data.paymentType)) {
            ll_payment_type.gone()
        } else {
            ll_payment_type.visible()
        }
        tv_order_pay_date.text = data.payTime
        ll_payment_time.visible()

        // The course list and the bottom bar are updated only when the order has at least one
        // course; an empty list leaves both as they were.
        if (data.signuporderVos != null && data.signuporderVos.size > 0) {
            setCourseData(data.signuporderVos)

            setBottomData(data)
        }

        ImgUtils.setHeadImg(iv_head, mainUser?.studentHeadImgUrl, this)

        // Address handling runs for every loaded detail, even when the course list is empty.
        setAddressInfo(data)
    }

    /**
     * 底部布局设置（待支付，已支付，已取消）
     * orderStatus 订单状态：1待支付，2已支付，3部分支付，4已取消
     */
    fun setBottomData(data: ResponseOrderDetailData) {
        // Resets the top area before the switch, so status 1 and unknown status codes start with
        // the paid-style top and leave the bottom bars untouched.
        ll_pay_off_top.visible()
        ll_pay_not_top.gone()
        // orderStatus arrives as a string and is parsed to an int; status 1 is passed to
        // setPayNotData, which does nothing in this class.
        when (Integer.parseInt(data.orderStatus)) {
            // 待支付
            1 -> {
                setPayNotData(data)
            }
            // 已支付
            2 -> {
                tv_detail_tips.text = "已支付"
                tv_title.text = "已支付"
                iv_title_top.setImageResource(R.mipmap.icon_pay_success)
                rl_pay_part_bottom.gone()
                rl_pay_off_bottom.visible()
                rl_cancel_bottom.gone()
                rl_pay_not_bottom.gone()

                ll_pay_off_top.visible()
                ll_pay_not_top.gone()

                // The total_class string is formatted with the order's class count.
                tv_pay_off_class_num.text = getString(R.string.total_class, data.classNumber)
                tv_pay_off_money.text = MoneyFormatUtils.getDefaultMallMoney20Span(data.realAmount)
            }
            // 部分支付
            3 -> {
                tv_detail_tips.text = "部分支付"
                tv_title.text = "部分支付"
                iv_title_top.setImageResource(R.mipmap.icon_pay_wait)
                rl_pay_part_bottom.visible()
                rl_pay_off_bottom.gone()
                rl_cancel_bottom.gone()
                rl_pay_not_bottom.gone()

                ll_pay_off_top.visible()
                ll_pay_not_top.gone()

                tv_pay_part_class_num.text = getString(R.string.total_class, data.classNumber)
                tv_pay_part_pay_money.text = MoneyFormatUtils.getDefaultMallMoney20Span(data.realAmount)
                // Settlement is only possible when the order lists at least one stage id.
                if (data.stageIds != null && data.stageIds.size > 0) {
                    btn_settlement.isEnabled = true
                } else {
                    btn_settlement.isEnabled = false
                }
            }
            // 已取消
            4 -> {
                tv_detail_tips.text = "已取消"
                tv_title.text = "已取消"
                iv_title_top.setImageResource(R.mipmap.image_pay_cancel)
                ll_payment_type.gone()
                ll_payment_time.gone()
                rl_pay_part_bottom.gone()
                rl_pay_off_bottom.gone()
                rl_pay_not_bottom.gone()
                rl_cancel_bottom.visible()
                ll_pay_off_top.visible()
                ll_pay_not_top.gone()
                tv_cancel_class_num.text = getString(R.string.total_class, data.classNumber)
                tv_cancel_pay_money.text = MoneyFormatUtils.getDefaultMallMoney20Span(data.realAmount)
            }
        }
    }

    /**
     * 设置待支付
     */
    open fun setPayNotData(data: ResponseOrderDetailData){

    }

    fun setCourseData(data: List<ResponseOrderDetailData.SignuporderVosBean>) {
        mAdapter.setList(data)
    }

    /**
     * AGREE opens payment selection with the order id and its realAmount; the two agreement types
     * open the purchase or training agreement page in a WebActivity.
     */
    fun showAgreementDialgo(data: ResponseOrderDetailData) {
        val dialog = CommonAgreementDialog(
            this,
            getString(R.string.sign_up_know),
            "同意并进入支付",
            "取消",
            getString(R.string.sign_up_agreement_content),
            getString(R.string.sign_up_agreement),
            getString(R.string.student_agreement),
            onClickListenter = object : CommonAgreementDialog.OnTypeClickListenter {
                override fun changeDeviceOnClick(type: Int) {
                    when (type) {
                        CommonAgreementDialog.AGREE -> {
                            PaySelectionActivity.openAct(
                                this@OrderDetailBaseActivity,
                                data.bigOrderId,
                                data.realAmount
                            )
                        }
                        CommonAgreementDialog.FIRST_AGREEMENT -> {
                            WebActivity.openAct(
                                this@OrderDetailBaseActivity,
                                Constant.BUY_AGREEMENT,
                                getString(R.string.sign_up_agreement),
                                false,
                                null
                            )
                        }
                        CommonAgreementDialog.SECOND_AGREEMENT -> {
                            WebActivity.openAct(
                                this@OrderDetailBaseActivity,
                                Constant.STUDENT_TRAIN_AGREEMENT,
                                getString(R.string.student_agreement),
                                false,
                                null
                            )
                        }
                    }
                }
            })
        dialog.show()
    }

    override fun setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null)
        StatusBarUtil.setLightMode(this)
    }

    fun setAddressInfo(data: ResponseOrderDetailData) {
        // isShowAddressFlag decides if the block appears at all; within it, the address is shown
        // only when contact name, mobile and address are all non-empty, otherwise the no-address
        // hint is shown.
        if (data.isShowAddressFlag) {
            rl_address.visible()
            if (data.addressVo != null && !TextUtils.isEmpty(data.addressVo.contactName)
                &&
                !TextUtils.isEmpty(
                    data.addressVo.contactMobile
                ) && !TextUtils.isEmpty(data.addressVo.address)
            ) {
                rl_address_content.visible()
                tv_receive_name.text = data.addressVo.contactName
                tv_receive_phone_number.text = data.addressVo.contactMobile
                tv_address.text = data.addressVo.address
                tv_no_address.gone()
            } else{
                rl_address_content.gone()
                tv_no_address.visible()
            }
        } else {
            rl_address.gone()
        }
    }

    /**
     * The scroll offset is divided by the header height to get a fade ratio. With a 400px header,
     * a scrollY of 250 gives 0.625 and shows the gradient title, while a scrollY of 100 gives 0.25
     * and keeps the bar transparent.
     */
    var onScorllListener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        var y = scrollY.toFloat() / ll_top_view.height
        y = if (y > 1) 1F else y
        if (y > 0.5f) {
            rl_title.setBackgroundResource(R.drawable.shape_title_gradient_bg)
            tv_title.visible()
        } else {
            rl_title.setBackgroundResource(R.color.transparent)
            tv_title.gone()
        }
    }
}
