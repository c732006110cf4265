/*
 * Lists partly paid orders, passing status = 3 on every request (refresh, load more, resume and
 * retry). A child click opens OrderConfirmActivity and a row click opens OrderDetailBaseActivity,
 * both keyed by bigOrderId. All result handling is passed to parseListData with the adapter,
 * mLoadService, the recycler view and the refresh layout. Unlike PayNotFragment, there is no
 * countdown handling here.
 */
package com.jalnelia.alrabex.order.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.OrderPayPartAdapter

class PayPartFragment : OrderFragment() {
    lateinit var mAdapter: OrderPayPartAdapter

    override fun initRecyclerView() {
        mAdapter = OrderPayPartAdapter(mutableListOf())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_pay_not)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mAdapter
        // There is no view id check, so a click on any registered child view opens the confirm
        // screen.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            OrderConfirmActivity.openAct(context, mAdapter.getItem(position).bigOrderId)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            OrderDetailBaseActivity.openAct(context, mAdapter.getItem(position).bigOrderId)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            val studentId = mainUser?.studentId ?: ""
            // status 3 is passed on every load path (refresh, load more, resume and retry),
            // so this tab always requests the same filtered list.
            mViewModel.getOrderList(studentId, status = 3)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            val studentId = mainUser?.studentId ?: ""
            // The positional false is the third parameter. PayNotFragment passes the same one as
            // isRefresh = false.
            mViewModel.getOrderList(studentId, status = 3, false)
        }
    }

    override fun onResume() {
        super.onResume()
        val studentId = mainUser?.studentId ?: ""
        mViewModel.getOrderList(studentId, status = 3)
    }

    override fun startObserver() {
        mViewModel.dataState.observe(this,  {
            // The views are looked up on each emission with requireView, which throws if the
            // fragment has no view at that moment.
            parseListData(it, mAdapter, mLoadService, requireView().findViewById(R.id.rv_pay_not), requireView().findViewById(R.id.refresh_layout))
        })
    }

    override fun onRetryBtnClick(view: View) {
        val studentId = mainUser?.studentId ?: ""
        mViewModel.getOrderList(studentId, status = 3)
    }

}
