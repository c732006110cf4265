/*
 * Fragment counterpart of the view-model base activity. The fragment's layout is inflated and
 * registered with LoadSir. The LoadSir wrapper is returned as the fragment view, so the state
 * pages and the content share one container. onViewCreated then assigns mViewModel and calls
 * startObserver. Observed results go through parseListData, which drives the adapter, the
 * SmartRefreshLayout and the state page. Unlike the activity, retry calls an empty
 * onRetryBtnClick(view), errors show no toast, and the loading dialog is closed at the start of
 * list parsing.
 */
package com.jalnelia.base.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

abstract class BaseVMFragment<VM : BaseViewModel> : BaseFragment() {


    //全局的ViewModel 子类不需要再创建ViewModel
    lateinit var mViewModel: VM

    //LoadSir  加载View的管理类
    var mLoadService: LoadService<*>? = null

    //加载对话框
    var loadingDialog: XLoadingDialog? = null

    /**
     * 在 onCreateView 里获取布局id
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        var view: View = inflater.inflate(getLayoutId(), container, false)
        // The retry lambda forwards the view LoadSir passes in to onRetryBtnClick.
        mLoadService =
            LoadSir.getDefault().register(view) { v: View ->
                onRetryBtnClick(
                    v
                )
            }
        // 有LoadSir的包装布局时返回包装布局
        mLoadService?.loadLayout?.let { view = it }
        // Returns the LoadSir wrapper when one exists, otherwise the raw inflated layout.
        return view
    }


    /**
     * 在 onViewCreated 里进行view的操作
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so code reached from the base call can read the
        // lateinit field.
        mViewModel = createViewMdel()
        super.onViewCreated(view, savedInstanceState)

        startObserver()
    }



    /**
     * 开始观察的处理
     */
    abstract fun startObserver()

    /**
     * 创建 ViewModel
     */
    abstract fun createViewMdel(): VM



    /**
     * The owner is this fragment, so the instance is separate from any view model of the same
     * class held by the host activity.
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
        dismissDialog()
        // context is nullable here, so the fragment should be attached when this is called.
        loadingDialog = DialogHelper.showLoadingDialog(context)
        loadingDialog?.show()
    }

    /**
     * 隐藏加载对话框
     */
    open fun dismissDialog(dialog: Dialog? = loadingDialog) {
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    /**
     * 显示内容布局
     */
    open fun showContent(isNeedFooterShowNoMore: Boolean) {
        // The flag is not used; the content page is always shown.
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
        // Only the error page is shown; errMsg is not displayed here.
        mLoadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * 停止刷新
     */
    open fun stopRefreshView(
        refreshLayout: SmartRefreshLayout?,
        isNeedFooterShowNoMore: Boolean
    ) {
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
        // Unlike the registration in onCreateView, the retry callback passes the registered view
        // itself rather than the view given by LoadSir.
        mLoadService = LoadSir.getDefault().register(
            view
        ) {
            onRetryBtnClick(
                view
            )
        }
    }

    /**
     * Empty by default, so retry does nothing unless a subclass overrides it.
     */
    protected open fun onRetryBtnClick(view: View) {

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
        // Closing the dialog first means the early return for an empty refresh still leaves it
        // hidden.
        dismissDialog()
        if (data.isSuccess) {
            //是否显示footerNoMoreView
            showContent(!data.hasMore)
            // Example: a load-more page with five items and hasMore false finishes load-more,
            // appends the five items, then sets no-more-data to true.
            if (data.isRefresh) {
                //刷新
                if (data.isEmpty) {
                    //数据为空
                    refreshLayout?.finishRefresh()
                    showRefreshEmpty()
                    return
                }else{
                    //刷新完成数据 判断是否有更多数据
                    refreshLayout?.finishRefresh()
                    // setList replaces the adapter's whole list with the refreshed items.
                    adapter.setList(data.listData)
                }

            } else {
                refreshLayout?.finishLoadMore()
                adapter.addData(data.listData)
            }
            //刷新完成数据 判断是否有更多数据
            refreshLayout?.setNoMoreData(!data.hasMore)

        } else {
            // On failure both the refresh and the load-more animations are finished, whichever one
            // was running.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            showRefreshError(data.errMessage)
        }
    }

}
