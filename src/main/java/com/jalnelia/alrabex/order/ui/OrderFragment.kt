/*
 * Serves as the abstract base for each order-list tab fragment. init reads the main user, lets the
 * subclass build its list in initRecyclerView and then shows a loading dialog. Every subclass gets
 * the same layout and an OrderViewModel from getViewModel, and an empty result brings up the
 * order-specific empty page. showAgreementDialgo shows the sign-up agreement before payment:
 * agreeing opens payment selection, and either agreement link opens its text in a web page.
 */
package com.jalnelia.alrabex.order.ui

import com.jalnelia.base.base.BaseVMFragment
import com.jalnelia.custom.bean.ResponseOrderListData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.constant.Constant
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.dialog.CommonAgreementDialog
import com.jalnelia.alrabex.loadservice.CallbackDataManager
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack
import com.jalnelia.alrabex.order.viewmodel.OrderViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import com.jalnelia.webview.ui.WebActivity

/**
 * 我的订单某一类的fragment基类
 */
abstract class OrderFragment : BaseVMFragment<OrderViewModel>() {
    /**
     * Set in init before initRecyclerView runs, so subclasses can read it while building their
     * lists.
     */
    var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_pay_not
    }

    override fun init() {
        mainUser = StudentListCompareUtil.getMainUser()

        initRecyclerView()
        showLoadingDialog()
    }

    abstract fun initRecyclerView()

    override fun createViewMdel(): OrderViewModel {
        return getViewModel(OrderViewModel::class.java)
    }

    /**
     * Empty here, so this base class registers no observers of its own.
     */
    override fun startObserver() {

    }

    override fun showRefreshEmpty() {
        // The order empty style is set before the callback is shown, so the empty page uses it.
        CallbackDataManager.setOrderEmpty()
        mLoadService?.showCallback(DefaultEmptyCallBack::class.java)
    }

    fun showAgreementDialgo(data: ResponseOrderListData) {
        CommonAgreementDialog(
                requireActivity(), getString(R.string.sign_up_know), "同意并进入支付", "取消",
                getString(R.string.sign_up_agreement_content),
                getString(R.string.sign_up_agreement), getString(R.string.student_agreement),
                onClickListenter = object : CommonAgreementDialog.OnTypeClickListenter {
                    override fun changeDeviceOnClick(type: Int) {
                        // Type values other than these three match no branch and do nothing.
                        when (type) {
                            CommonAgreementDialog.AGREE -> {
                                // Agreeing opens payment selection for this order, using its
                                // totalFee as the amount.
                                PaySelectionActivity.openAct(
                                        context,
                                        data.bigOrderId,
                                        data.totalFee
                                )
                            }
                            CommonAgreementDialog.FIRST_AGREEMENT -> {
                                // Each agreement link opens its page with the same title string
                                // that the dialog shows for it, with no extra options passed.
                                WebActivity.openAct(
                                        context,
                                        Constant.BUY_AGREEMENT,
                                        getString(R.string.sign_up_agreement),
                                        false,
                                        null
                                )
                            }
                            CommonAgreementDialog.SECOND_AGREEMENT -> {
                                WebActivity.openAct(
                                        context,
                                        Constant.STUDENT_TRAIN_AGREEMENT,
                                        getString(R.string.student_agreement),
                                        false,
                                        null
                                )
                            }
                        }
                    }
                }
        ).show()
    }
}
