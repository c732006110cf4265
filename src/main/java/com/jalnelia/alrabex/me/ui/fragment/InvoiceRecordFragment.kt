/*
 * Lists the main student's invoice records in a refreshable, paged list. init reads the main
 * student once and wires refresh to getData(true) and load more to getData(false). startObserver
 * hands every orderDataState value to parseListData together with mAdapter, the load service, the
 * list and the refresh layout. Each resume starts again from the first page.
 */
package com.jalnelia.alrabex.me.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnelia.base.base.BaseVMFragment
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.InvoiceRecordAdapter
import com.jalnelia.alrabex.loadservice.CallbackDataManager
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack
import com.jalnelia.alrabex.me.viewmodel.InvoiceRecordViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.fragment_invoice_record.*

/**
 * 发票管理 - 发票记录: the main student's invoices, 20 a page, pull to refresh and load more.
 */
class InvoiceRecordFragment : BaseVMFragment<InvoiceRecordViewModel>() {

    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    lateinit var mAdapter: InvoiceRecordAdapter

    override fun getLayoutId(): Int = R.layout.fragment_invoice_record

    override fun createViewMdel(): InvoiceRecordViewModel = InvoiceRecordViewModel()

    override fun init() {
        // Read once here, so a later change of main student is seen only when init runs again.
        mainUser = StudentListCompareUtil.getMainUser()
        mAdapter = InvoiceRecordAdapter(arrayListOf())
        rv_invoice_record.layoutManager = LinearLayoutManager(activity)
        rv_invoice_record.adapter = mAdapter
        refresh_layout.setOnRefreshListener { getData(true) }
        refresh_layout.setOnLoadMoreListener { getData(false) }
    }

    override fun startObserver() {
        mViewModel.orderDataState.observe(this, Observer {
            parseListData(it, mAdapter, mLoadService, rv_invoice_record, refresh_layout)
        })
    }

    /**
     * Reloaded on every resume, so an invoice just asked for is listed on return from the confirm
     * page.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        // With no main student an empty id is still sent rather than the request being skipped.
        mViewModel.getInvoiceRecordList(mainUser?.studentId ?: "", isRefresh)
    }

    override fun showRefreshEmpty() {
        // The empty text is set first, before the empty callback is shown.
        CallbackDataManager.setCustomData("暂无发票记录~")
        mLoadService?.showCallback(DefaultEmptyCallBack::class.java)
        // Safe call, since the synthetic view is null once the fragment's view is gone; the
        // refresh spinner is stopped on an empty result too.
        refresh_layout?.finishRefresh()
    }

    override fun onRetryBtnClick(view: View) {
        getData(true)
    }
}
