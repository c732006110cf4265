/*
 * Shows the unpaid orders for the main user's studentId in a recycler view with pull-to-refresh
 * and load-more, and each of these calls mViewModel.getOrderList. Results come back through
 * dataState: a refresh replaces the list, a load-more appends to it, and then the adapter's
 * countdown restarts. mAdapter is lateinit, so initRecyclerView has to run before onStop or an
 * observed result uses it. The countdown stops in onStop and starts again only after a successful
 * load.
 */
package com.jalnelia.alrabex.order.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.OrderPayNotAdapter

class PayNotFragment : OrderFragment() {
    lateinit var  mAdapter: OrderPayNotAdapter

    override fun initRecyclerView() {
        mAdapter = OrderPayNotAdapter(mutableListOf())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_pay_not)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                // Only tv_go_pay (registered by OrderPayNotAdapter) reacts. Clicks on other
                // child views are ignored.
                R.id.tv_go_pay -> {
                    val bean = mAdapter.getItem(position)
                    // An empty or "1" orderSource shows the agreement dialog first. Any other
                    // value, such as "2", goes straight to PaySelectionActivity with bigOrderId
                    // and totalFee.
                    if (TextUtils.isEmpty(bean.orderSource) || "1" == bean.orderSource) {
                        showAgreementDialgo(bean)
                    } else {
                        PaySelectionActivity.openAct(context, bean.bigOrderId, bean.totalFee)
                    }

                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, OrderDetailActivity::class.java)
            // The detail screen reads this extra under the key "bigOrderId", so the key must match
            // there.
            intent.putExtra("bigOrderId", mAdapter.getItem(position).bigOrderId)
            context?.startActivity(intent)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // A null mainUser still sends a request, with an empty studentId.
            val studentId = mainUser?.studentId ?: ""
            mViewModel.getOrderList(studentId)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            val studentId = mainUser?.studentId ?: ""
            // Asks for the next page with isRefresh = false, while the other calls ask for a fresh
            // first page.
            mViewModel.getOrderList(studentId, isRefresh = false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown while the fragment is off screen. onResume reloads the list, and the
        // observer starts the countdown again.
        mAdapter.stopCountDown()
    }

    override fun onResume() {
        super.onResume()
        val studentId = mainUser?.studentId ?: ""
        mViewModel.getOrderList(studentId)
    }

    override fun startObserver() {
        mViewModel.dataState.observe(this,  {
            dismissDialog()
            if (it.isSuccess) {
                showContent(!it.hasMore)
                if (it.isRefresh) {
                    if (it.isEmpty) {
                        showRefreshEmpty()
                        // An empty refresh returns here, so finishRefresh, setNoMoreData and
                        // startCountDown are all skipped.
                        return@observe
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
                    mAdapter.setList(it.listData)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishLoadMore()
                    // Runs on the items already shown, before the new page is appended.
                    mAdapter.changeModelCountDown()
                    mAdapter.addData(it.listData)
                }
                // If hasMore is false, further load-more is disabled.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setNoMoreData(!it.hasMore)
                mAdapter.startCountDown()
                return@observe
            } else showRefreshError(it.errMessage)
        })
    }

    override fun onRetryBtnClick(view: View) {
        val studentId = mainUser?.studentId ?: ""
        mViewModel.getOrderList(studentId)
    }

}
