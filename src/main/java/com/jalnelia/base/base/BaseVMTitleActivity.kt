/*
 * Binds a view model to a title activity and drives the page's loading, empty, error and content
 * views. onCreate builds the view model before the superclass runs, then registers LoadSir on the
 * fl_real_content frame and only then calls startObserver. parseListData and parseData turn
 * view-model results into adapter updates, finished refresh or load-more animations, page states
 * and dismissal of the loading dialog. The LoadSir retry button calls requestData through
 * onRetryBtnClick.
 */
package com.jalnelia.base.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalnelia.base.BaseApplication
import com.jalnelia.base.bean.ListDataUiState
import com.jalnelia.base.customview.XLoadingDialog
import com.jalnelia.base.loadservice.EmptyCallback
import com.jalnelia.base.loadservice.ErrorCallback
import com.jalnelia.base.loadservice.LoadingCallback
import com.jalnelia.base.utils.DialogHelper
import com.jalnelia.base.utils.ToastHelper

/**
 *
 * @Desc 基类Activity
 */
abstract class BaseVMTitleActivity<VM : BaseViewModel> : BaseTitleActivity() {

    /**
     * 加载布局管理类
     */
    var mLoadService: LoadService<*>? = null
    var loadingDialog: XLoadingDialog? = null

    /**
     * viewModel
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate, so mViewModel is already set while the
        // superclass's onCreate code runs.
        mViewModel = createViewMdel()
        super.onCreate(savedInstanceState)
        // The load service is registered before startObserver, so observers that call showLoading
        // or showContent act on a non-null mLoadService; before this, those calls do nothing.
        setLoadSir(findViewById<FrameLayout>(com.jalnelia.base.R.id.fl_real_content))
        startObserver()
    }

    /**
     * 注册观察者
     */
    abstract fun startObserver()

    /**
     * 请求数据
     */
    open fun requestData() {}

    abstract fun createViewMdel(): VM

    /**
     * Java代码用来返回ViewModel的方法
     */
    protected fun <T : BaseViewModel> getViewModel(vmClass: Class<T>): T {
        // The provider is scoped to this activity and uses the application for the factory, so
        // asking twice for the same class returns the same instance while the activity's store
        // lives.
        val appViewModelStore = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.application)
        )
        return appViewModelStore[vmClass]
    }

    /**
     * 显示加载框
     */
    open fun showLoadingDialog() {
        // Each call dismisses the earlier dialog, then stores a new one.
        dismissDialog()
        loadingDialog = DialogHelper.showLoadingDialog(this)
        loadingDialog?.let {
            it.show()
        }
    }

    /**
     * The default is read at call time, so a call with no argument targets the current
     * loadingDialog; a null or already hidden dialog is skipped.
     */
    open fun dismissDialog(dialog: Dialog? = loadingDialog) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * The flag is not used here; only the LoadSir success page is shown.
     */
    open fun showContent(isNeedFooterShowNoMore: Boolean = false) {
        mLoadService?.showSuccess()
    }

    open fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    open fun showRefreshEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    open fun showRefreshError(errMsg: String?) {
        ToastHelper.showLongToast(errMsg)
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    open fun stopRefreshView(refreshLayout: SmartRefreshLayout?, isNeedFooterShowNoMore: Boolean) {
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()
        refreshLayout?.setNoMoreData(isNeedFooterShowNoMore)
    }

    /**
     * 加载中、空数据、错误的处理
     */
    open fun setLoadSir(view: View?) {
        // The lambda ignores the clicked view and always routes to onRetryBtnClick.
        mLoadService =
            LoadSir.getDefault().register(view) { v: View? -> onRetryBtnClick() }
    }

    /**
     * 重试点击
     */
    protected open fun onRetryBtnClick() {
        requestData()
    }

    /**
     * 处理ListData
     */
    fun <T> parseListData(
        data: ListDataUiState<T>,
        adapter: BaseQuickAdapter<T, *>,
        loadService: LoadService<*>?,
        recyclerView: RecyclerView,
        refreshLayout: SmartRefreshLayout?
    ) {
        if (data.isSuccess) {
            // Content is shown first. An empty refresh then switches to the empty page.
            showContent(!data.hasMore)
            // On refresh, the no-more footer follows hasMore: for example, hasMore false gives
            // setNoMoreData(true).
            if (data.isRefresh) {
                refreshLayout?.finishRefresh()
                refreshLayout?.setNoMoreData(!data.hasMore)
                // This branch returns early, so it dismisses the dialog itself instead of reaching
                // the final dismissDialog.
                if (data.isEmpty) {
                    showRefreshEmpty()
                    dismissDialog()
                    return
                }
                adapter.replaceData(data.listData)
            } else {
                // Load more appends to the existing items instead of replacing them.
                refreshLayout?.finishLoadMore()
                adapter.addData(data.listData)
                refreshLayout?.setNoMoreData(!data.hasMore)
            }
        } else {
            // On failure both animations are finished, because the state does not say which one
            // was running.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            val msg = data.errMessage
            showRefreshError(msg)
        }

        dismissDialog()
    }


    /**
     * 处理普通Data
     */
    fun <R> parseData(
        uiState: BaseViewModel.UiState<R>,
        block: (R) -> Unit,
        error: (String) -> Unit = { msg -> showRefreshError(msg) },
        isDismissDialog: Boolean = true,
    ) {
        // The dialog is dismissed before the result is handled, whether the call succeeded or
        // failed.
        if (isDismissDialog) {
            dismissDialog()
        }
        if (uiState.isSuccess) {
            showContent()
            @Suppress("UNCHECKED_CAST")
            block(uiState.data as R)
        } else {
            // A null message is passed as an empty string; the default error handler shows it as a
            // long toast and switches to the error page.
            error(uiState.errorMsg ?: "")
        }
    }
}
