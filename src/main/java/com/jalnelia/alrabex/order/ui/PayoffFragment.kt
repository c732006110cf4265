/*
 * Shows the main student's paid orders in a refreshable, paged list, and a tap on an order opens
 * its details by bigOrderId. initRecyclerView finds the list and refresh layout, and onResume and
 * retry load the first page while load more asks for the next. startObserver passes each dataState
 * value to parseListData with the adapter, load service, list and refresh layout.
 */
package com.jalnelia.alrabex.order.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.OrderPayoffAdapter

/**
 * 我的订单-已支付
 */
class PayoffFragment : OrderFragment() {
    lateinit var mAdapter: OrderPayoffAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    override fun initRecyclerView() {
        mAdapter = OrderPayoffAdapter(mutableListOf())
        // requireView throws when no view has been created yet, so this must run after the layout
        // is inflated.
        recyclerView = requireView().findViewById(R.id.rv_pay_not)
        refreshLayout = requireView().findViewById(R.id.refresh_layout)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            OrderDetailBaseActivity.openAct(context, mAdapter.getItem(position).bigOrderId)
        }
        refreshLayout.setOnRefreshListener { getOrderList(true) }
        refreshLayout.setOnLoadMoreListener { getOrderList(false) }
    }

    // status 2: paid orders
    private fun getOrderList(isRefresh: Boolean) {
        // A missing main student sends an empty id instead of skipping the request.
        mViewModel.getOrderList(mainUser?.studentId ?: "", status = 2, isRefresh = isRefresh)
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page, so the list reflects changes made on the detail
        // screen.
        getOrderList(true)
    }

    override fun startObserver() {
        mViewModel.dataState.observe(this, {
            parseListData(it, mAdapter, mLoadService, recyclerView, refreshLayout)
        })
    }

    override fun onRetryBtnClick(view: View) {
        getOrderList(true)
    }
}
