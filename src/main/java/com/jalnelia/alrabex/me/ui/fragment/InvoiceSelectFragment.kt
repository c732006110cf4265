package com.jalnelia.alrabex.me.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnelia.base.base.BaseVMFragment
import com.jalnelia.custom.bean.ResponseInvoiceOrderData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.InvoiceOrderSelectAdapter
import com.jalnelia.alrabex.loadservice.CallbackDataManager
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack
import com.jalnelia.alrabex.me.ui.activity.InvoiceConfirmActivity
import com.jalnelia.alrabex.me.viewmodel.InvoiceSelectViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.fragment_invoice_select.*

/**
 * 发票管理 - 订单选择: the main student's orders. One order that can be invoiced (isWhetherSend) is
 * picked and taken on to InvoiceConfirmActivity.
 */
class InvoiceSelectFragment : BaseVMFragment<InvoiceSelectViewModel>() {

    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    /**
     * The picked order, keyed by order id; it holds at most one, since an invoice is asked for one
     * order.
     */
    private val mSelect = HashMap<String, ResponseInvoiceOrderData>()

    lateinit var mAdapter: InvoiceOrderSelectAdapter

    override fun getLayoutId(): Int = R.layout.fragment_invoice_select

    override fun createViewMdel(): InvoiceSelectViewModel = InvoiceSelectViewModel()

    override fun init() {
        mainUser = StudentListCompareUtil.getMainUser()
        mAdapter = InvoiceOrderSelectAdapter(arrayListOf())
        rv_invoice_order.layoutManager = LinearLayoutManager(activity)
        rv_invoice_order.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.iv_invoice_check && item.isWhetherSend) {
                // A tap on the picked order drops it; a tap on another one replaces it.
                val picked = mSelect.containsKey(item.id)
                mSelect.clear()
                if (!picked) {
                    mSelect[item.id] = item
                }
                mAdapter.setSelect(mSelect)
                updateNext()
            }
        }
        refresh_layout.setEnableLoadMore(false)
        refresh_layout.setOnRefreshListener { getData() }
        tv_invoice_next.setOnClickListener {
            mSelect.keys.firstOrNull()?.let { InvoiceConfirmActivity.openAct(activity, it) }
        }
        updateNext()
    }

    override fun startObserver() {
        mViewModel.orderDataState.observe(this, Observer {
            parseListData(it, mAdapter, mLoadService, rv_invoice_order, refresh_layout)
        })
    }

    /**
     * Reloaded on every resume, so an order invoiced from the confirm page is no longer offered.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        mSelect.clear()
        mAdapter.setSelect(mSelect)
        updateNext()
        mViewModel.getInvoiceOrderlist(mainUser?.studentId ?: "", true)
    }

    private fun updateNext() {
        tv_invoice_next.isEnabled = mSelect.isNotEmpty()
        tv_invoice_next.alpha = if (mSelect.isNotEmpty()) 1f else 0.4f
    }

    override fun showRefreshEmpty() {
        CallbackDataManager.setCustomData("暂无可开发票的订单~")
        mLoadService?.showCallback(DefaultEmptyCallBack::class.java)
        refresh_layout?.finishRefresh()
    }

    override fun onRetryBtnClick(view: View) {
        getData()
    }
}
