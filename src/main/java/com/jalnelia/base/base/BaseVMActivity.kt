/*
 * Base activity that pairs a view model with LoadSir state pages, a loading dialog and
 * SmartRefreshLayout list handling. onCreate assigns mViewModel, registers the whole activity with
 * LoadSir, then calls startObserver, so observers always find both the view model and a state
 * service. LoadSir's retry click goes to onRetryBtnClick and from there to requestData. Results
 * observed by subclasses are passed to parseListData or parseData, which switch the state page
 * between content, empty and error, update the adapter and refresh layout, and close the loading
 * dialog.
 */
package com.jalnelia.base.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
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
 * 带ViewModel的Activity基类
 */

abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    //全局的ViewModel 子类不需要再创建ViewModel
    lateinit var mViewModel: VM

    //LoadSir  加载View的管理类
    var mLoadService: LoadService<*>? = null

    //加载对话框
    var loadingDialog: XLoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        //创建ViewModel前赋值
        mViewModel = createViewMdel()
        // mViewModel is assigned before super.onCreate, so code reached from the base onCreate can
        // read this lateinit field without an UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)

        //状态页成功页面的处理
        mLoadService = LoadSir.getDefault()
            .register(this) { onRetryBtnClick() }
        // Runs after the LoadSir registration, so observers that call showLoading or
        // showRefreshError already have mLoadService set.
        startObserver()
    }

    /**
     * 创建 ViewModel
     */
    abstract fun createViewMdel(): VM


    /**
     * 开始观察
     */
    abstract fun startObserver()


    /**
     * The provider is scoped to this activity, so asking twice for the same class returns the same
     * instance, and that instance survives configuration changes.
     */
    protected fun <T : BaseViewModel> getViewModel(vmClass: Class<T>): T {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(BaseApplication.application)
        ).get(vmClass)
    }

    /**
     * 显示加载对话框
     */
    open fun showLoadingDialog() {
        // A dialog from an earlier call that is still showing is dismissed before the reference
        // is replaced.
        dismissDialog()
        loadingDialog = DialogHelper.showLoadingDialog(this)
        loadingDialog?.show()
    }

    /**
     * 隐藏加载对话框
     */
    open fun dismissDialog(dialog: Dialog? = loadingDialog) {
        // The default argument is read at call time, so it uses the current loadingDialog; a null
        // or already hidden dialog is a no-op.
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    /**
     * 显示内容布局
     */
    open fun showContent(@Suppress("UNUSED_PARAMETER") isNeedFooterShowNoMore:Boolean = false) {
        // The flag is ignored here and the content page is shown in every case.
        mLoadService?.showSuccess()
    }

    /**
     * 显示加载中布局
     */
    open fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 显示加载为空的布局
     */
    open fun showRefreshEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 显示加载错误的布局
     */
    open fun showRefreshError(errMsg: String) {
        // The message is toasted before the error page is shown.
        ToastHelper.showLongToast(errMsg)
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 停止刷新
     */
    open fun stopRefreshView(
        refreshLayout: SmartRefreshLayout?,
        isNeedFooterShowNoMore: Boolean
    ) {
        // A null layout makes this a no-op; passing true marks the layout as having no more data.
        refreshLayout?.run {
            //刷新完成数据 判断是否有更多数据
            finishLoadMore()
            //刷新完成
            finishRefresh()

            setNoMoreData(isNeedFooterShowNoMore)
        }
    }

    /**
     * 设置LoadingSir to content
     */
    open fun setLoadSir(view: View) {
        // This replaces mLoadService, so later state calls act on the wrapped view and not on the
        // activity-wide registration.
        mLoadService = LoadSir.getDefault().register(
            view
        ) { onRetryBtnClick() }
    }

    protected open fun onRetryBtnClick(){
        // requestData does nothing by default, so retry only reloads when a subclass overrides it.
        requestData()
    }

    protected open fun requestData(){

    }

    /**
     * 解析请求数据是 列表数据的
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> parseListData(
        data: ListDataUiState<T>,
        adapter: BaseQuickAdapter<T, *>,
        loadService: LoadService<*>?,
        recyclerView: RecyclerView,
        refreshLayout: SmartRefreshLayout?
    ) {
        // Example: a refresh with ten items and hasMore true shows content, finishes the refresh,
        // sets no-more-data to false and replaces the adapter list.
        if (data.isSuccess) {
            //是否显示footerNoMoreView
            showContent(!data.hasMore)
            // A refresh with no items shows the empty page and returns early, so it closes the
            // dialog itself.
            if (data.isRefresh) {
                //刷新
                if (data.isEmpty) {
                    //数据为空
                    showRefreshEmpty()
                    refreshLayout?.finishRefresh()
                    dismissDialog()
                    return
                } else {
                    //刷新完成数据 判断是否有更多数据
                    refreshLayout?.finishRefresh()
                    refreshLayout?.setNoMoreData(!data.hasMore)
                    adapter.replaceData(data.listData)
                }
            } else {
                //加载更多
                refreshLayout?.finishLoadMore()
                // Load-more appends to the existing items instead of replacing them.
                adapter.addData(data.listData)
                //刷新完成数据 判断是否有更多数据
                refreshLayout?.setNoMoreData(!data.hasMore)
            }
        } else {
            // A failure finishes both the refresh and the load-more of refreshLayout.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            showRefreshError(data.errMessage)
        }
        // Reached on every path except the early return for an empty refresh.
        dismissDialog()
    }

    /**
     * The dialog is closed before the branch, so both the success path and the error path leave it
     * hidden.
     */
    fun <R> parseData(
        uiState: BaseViewModel.UiState<R>,
        block: (R) -> Unit,
        error: (String) -> Unit = { showRefreshError(it) },
    ) {
        dismissDialog()
        if (uiState.isSuccess) {
            showContent()
            block(uiState.data as R)
        } else {
            // By default the error goes to showRefreshError, which toasts and shows the error
            // page; a null errorMsg is passed on as an empty string.
            error(uiState.errorMsg?:"")
        }
    }


}
