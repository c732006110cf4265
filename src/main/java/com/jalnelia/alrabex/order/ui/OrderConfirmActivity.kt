/*
 * Runs the order confirmation screen for the main student. An optional bigOrderId from the launch
 * intent switches every request between normal settlement and part-payment settlement. Each
 * onResume reloads settlement data through the view model, and the observed result is stored in
 * mCurrentData and sent to the list adapter, the bottom total and the address card. The commit
 * button passes a fixed order of gates: the agreement checkbox, then the missing-address prompt,
 * then the coupon prompt, then creating or modifying the order. A successful order opens the
 * payment screen and closes this one, while a failed one shows the message and reloads settlement
 * data.
 */
package com.jalnelia.alrabex.order.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lihang.ShadowLayout
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.MoneyFormatUtils
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseSettleData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.constant.Constant
import com.jalnelia.custom.view.ConfirmButton
import com.jalnelia.custom.view.MoneyTextView
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationVMTitleActivity
import com.jalnelia.alrabex.adapter.OrderSettleAdapter
import com.jalnelia.alrabex.adapter.SpaceItemDecoration
import com.jalnelia.alrabex.me.ui.OrderMailAddressFillActivity
import com.jalnelia.alrabex.order.viewmodel.OrderConfirmViewModel
import com.jalnelia.alrabex.utils.DialogUtil
import com.jalnelia.alrabex.utils.ImgUtils
import com.jalnelia.alrabex.utils.StringUtil
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.webview.ui.WebActivity

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 确认订单
 */
class OrderConfirmActivity : AbsNotificationVMTitleActivity<OrderConfirmViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_order_confirm

    /**
     * Set once in init. Its studentId goes with every settlement and order request, and a null
     * user sends null.
     */
    var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    /**
     * Backing list handed to mAdapter. Coupon clicks look up classId in it by adapter position.
     */
    var mDataList: ArrayList<ResponseSettleData.FindCloseAccountVoListBean> = arrayListOf()
    /**
     * Built in initRecyclerView at the end of init. dealCouponDialog and setData read it, so they
     * must not run before that.
     */
    lateinit var mAdapter: OrderSettleAdapter

    /**
     * 当前订单数据
     */
    var mCurrentData: ResponseSettleData? = null

    /**
     * 订单id
     */
    var bigOrderId: String? = null

    /**
     * 勾选状态
     */
    var isCheck = false

    /**
     * 是否需要填写地址弹窗
     */
    var isShowAddressDialog = false


    /**
     * Sets up the header, listeners and list but loads no data; onResume does the loading.
     */
    override fun init() {
        setTitleText("确认订单")

        // Focusing the container at start keeps focus off the other views inside it when the
        // screen opens.
        findViewById<LinearLayout>(R.id.ll_content).isFocusableInTouchMode = true
        findViewById<LinearLayout>(R.id.ll_content).requestFocus()

        mainUser = StudentListCompareUtil.getMainUser()

        bigOrderId = intent.getStringExtra("bigOrderId")

        // An order id means an existing part-payment order is being changed, so the agreement
        // starts checked. A new order starts unchecked, with the commit button dimmed to 0.4
        // alpha.
        if (TextUtils.isEmpty(bigOrderId)) {
            isCheck = false
            setCheckState()
        } else {
            isCheck = true
            setCheckState()
        }

        // 默认主用户信息
        findViewById<MyTextView>(R.id.tv_student_name).text = mainUser?.studentName

        val mobile: String? = mainUser?.mobile
        // 13812345678 shows as 138****5678; a missing or short number is shown as it is.
        val phoneNumber = StringUtil.getHidePhone(mobile)
        findViewById<TextView>(R.id.tv_phone_number).text = phoneNumber

        // The button stays clickable while unchecked: the alpha only signals the state, and this
        // listener enforces the checkbox.
        findViewById<ConfirmButton>(R.id.btn_commit_order).setOnClickListener {
            // 判断是否有勾选
            if (!isCheck) {
                ToastHelper.showTisToastCenter("请阅读《中小学生校外培训服务合同》，同意后请勾选～")
                return@setOnClickListener
            }
            // 判断是否要提示填写地址
            if (isShowAddressDialog) {
                // isShowAddressDialog comes from the last settlement response via setAddressInfo.
                // While it is true, the coupon prompt and order call are not reached. Coming back
                // from the address screen triggers onResume, which reloads the data and
                // re-evaluates the flag.
                DialogUtil.showPxxDialog(
                    activity = this,
                    content = "课程教材需要\n邮寄，请填写收件信息哦~",
                    sureContent = "去填写",
                    cancelContent = "暂不",
                    cancelCallback = {

                    },
                    sureCallback = {
                        if (mCurrentData != null) {
                            // If no settlement has loaded yet, the confirm choice does nothing.
                            OrderMailAddressFillActivity.openAct(
                                this,
                                mCurrentData?.addressVo?.contactName,
                                mCurrentData?.addressVo?.contactMobile,
                                mCurrentData?.addressVo?.address
                            )
                        }
                    }
                )
            } else {
                dealCouponDialog()
            }
        }

        findViewById<ShadowLayout>(R.id.rl_address).setOnClickListener {
            if (mCurrentData != null) {
                // Opens the same address screen as the dialog path, prefilled with the current
                // address values, which may be null.
                OrderMailAddressFillActivity.openAct(
                    this,
                    mCurrentData?.addressVo?.contactName,
                    mCurrentData?.addressVo?.contactMobile,
                    mCurrentData?.addressVo?.address
                )
            }
        }
        findViewById<RelativeLayout>(R.id.rl_cbox).setOnClickListener {
            // Toggling only changes the flag and its display; the commit listener reads the flag.
            isCheck = !isCheck
            setCheckState()
        }
        findViewById<TextView>(R.id.tv_student_scheme).setOnClickListener {
            WebActivity.openAct(
                this, Constant.STUDENT_TRAIN_AGREEMENT, getString(R.string.student_scheme), false, null
            )
        }

        initRecyclerView()
    }

    /**
     *  优惠券相关
     * */
    fun dealCouponDialog() {
        // The adapter decides from its current items whether coupons are available. Choosing not
        // to use one goes straight on to dealOrder.
        if (mAdapter.isShowCouponTips()) {
            DialogUtil.showPxxDialog(
                activity = this,
                content = "当前课程有可用的优惠券，\n请选择是否使用？",
                sureContent = "去使用",
                cancelContent = "不使用",
                sureCallback = {
                },
                cancelCallback = {
                    dealOrder()
                }
            )
        } else {
            dealOrder()
        }
    }

    /**
     *  执行对应订单
     */
    fun dealOrder() {
        // Uses the same empty test on bigOrderId as init. Each call reports on its own LiveData,
        // handled in startObserver.
        if (TextUtils.isEmpty(bigOrderId)) {
            // 正常订单
            mViewModel.generateOrder(mainUser?.studentId)
        } else {
            // 分期订单
            mViewModel.modifyPartPayOrder(mainUser?.studentId, bigOrderId)
        }

    }

    // 设置勾选框显示状态
    fun setCheckState() {
        if (isCheck) {
            findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_vector_shopping_rule_select)
            (findViewById<ConfirmButton>(R.id.btn_commit_order)).alpha = 1f
        } else {
            findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_vector_cbox_unselected)
            (findViewById<ConfirmButton>(R.id.btn_commit_order)).alpha = 0.4f
        }
    }

    /**
     * Reloading on every resume refreshes prices and the address after coming back from the
     * address or coupon screens.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun requestData() {
        getSettleInfo()
    }

    /**
     * Only the first part-payment settlement request sends true; every later reload, such as one
     * after a failed order, sends false.
     */
    var isFirst = true

    fun getSettleInfo() {
        showLoadingDialog()

        if (TextUtils.isEmpty(bigOrderId)) {
            // 结算
            mViewModel.getSettleInfo(mainUser?.studentId)
        } else {
            // 分期结算
            mViewModel.getPartSettleInfo(mainUser?.studentId, bigOrderId, isFirst)
            if (isFirst) {
                isFirst = false
            }
        }
    }

    fun initRecyclerView() {
        mAdapter = OrderSettleAdapter(mDataList)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_order_detail)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Only the last offset argument is non-zero: 16dp converted to pixels.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                RecyclerView.VERTICAL,
                0,
                0,
                0,
                AutoSizeUtils.dp2px(this, 16f)
            )
        )
        recyclerView.adapter = mAdapter

        mAdapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                // Opens coupon choice for the tapped row's classId together with bigOrderId, which
                // is null for a normal order.
                R.id.rl_coupon -> {
                    CouponChooseActivity.openAct(
                        this,
                        bigOrderId,
                        mDataList[position].classId
                    )
                }
            }
        }
    }

    override fun startObserver() {
        showContent()

        // Both kinds of settlement request report here. The response is kept because the address
        // screens and the part-payment price read it later.
        mViewModel.dataState.observe(this) {
            parseData(it, {
                it?.run {
                    mCurrentData = it
                    setData(it)
                }
            })
        }
        
        mViewModel.partPaydataState.observe(this) {
            parseData(it, {
                it?.run {
                    // 修改订单后，进入支付页面
                    PaySelectionActivity.openAct(this@OrderConfirmActivity, this@OrderConfirmActivity.bigOrderId ?: "",
                        mCurrentData?.realPrice ?: "", true
                    )
                    finish()
                }
            },{
                // After a failed change, settlement is reloaded so prices and coupons on screen
                // match the server again.
                ToastHelper.showShortToast(it)
                getSettleInfo()
            })
        }
        mViewModel.generateOrderdataState.observe(this) {
            parseData(it, {
                it?.run {
                    // 生成订单后，进入支付页面
                    PaySelectionActivity.openAct(this@OrderConfirmActivity, bigOrderId ,totalFee)
                    finish()
                }
            },{
                ToastHelper.showShortToast(it)
                getSettleInfo()
            })
        }
    }

    override fun createViewMdel(): OrderConfirmViewModel {
        return getViewModel(OrderConfirmViewModel::class.java)
    }

    fun setData(data: ResponseSettleData) {
        // Both flags are set before setList so the new rows are bound with them.
        mAdapter.isWhetherPayAll = data.whetherPayAll
        mAdapter.isPayPart = !TextUtils.isEmpty(bigOrderId)
        mAdapter.setList(data.findCloseAccountVoList)
        ImgUtils.setHeadImg(findViewById<ImageView>(R.id.iv_head), mainUser?.studentHeadImgUrl, this)
        setBottomData(data)
        setAddressInfo(data)
    }

    /**
     *  设置底部数据
     */
    fun setBottomData(data: ResponseSettleData) {
        // If the list is null, the safe call makes the count text "null" instead of 0.
        findViewById<TextView>(R.id.tv_class_num).text =
            getString(R.string.total_class, data.findCloseAccountVoList?.size.toString() + "")

        val tvPayMoney = findViewById<MoneyTextView>(R.id.tv_pay_money)
        // Displays the settlement's realPrice, the same value later sent to the payment screen for
        // part payments.
        tvPayMoney.setText(MoneyFormatUtils.getDefaultMallMoney20Span(data.realPrice))
    }

    /**
     *  设置地址内容
     */
    fun setAddressInfo(data: ResponseSettleData) {

        // Reset first, so a response that hides the card or has a complete address clears any
        // earlier prompt.
        isShowAddressDialog = false
        if (data.isShowAddressFlag) {
            val rlAddress = findViewById<ShadowLayout>(R.id.rl_address)
            rlAddress.visible()

            // All three fields must be non-empty. A single blank field shows the empty state and
            // makes commit ask for an address.
            if (data.addressVo != null && !TextUtils.isEmpty(data.addressVo.contactName)
                && !TextUtils.isEmpty(data.addressVo.contactMobile)
                && !TextUtils.isEmpty(data.addressVo.address)
            ) {
                // 有数据
                findViewById<RelativeLayout>(R.id.rl_address_content).visible()
                findViewById<MyTextView>(R.id.tv_receive_name).text = data.addressVo.contactName
                findViewById<TextView>(R.id.tv_receive_phone_number).text = data.addressVo.contactMobile
                findViewById<TextView>(R.id.tv_address).text = data.addressVo.address

                findViewById<MyTextView>(R.id.tv_no_address).gone()
            } else {
                // 无数据
                isShowAddressDialog = true

                findViewById<RelativeLayout>(R.id.rl_address_content).gone()
                findViewById<MyTextView>(R.id.tv_no_address).visible()
            }
        } else {
            findViewById<ShadowLayout>(R.id.rl_address).gone()
        }
    }

    companion object {
        fun openAct(
            context: Context?,
            bigOrderId: String?,
        ) {
            // A null context returns without starting anything. A null bigOrderId still goes into
            // the intent and leads to the normal order flow.
            if (context == null) return
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("bigOrderId", bigOrderId)
            context?.startActivity(intent)
        }
    }
}
