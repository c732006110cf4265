/*
 * Adds a ViewModel and page states to a title-bar activity. onCreate builds and attaches the
 * ViewModel, lets the parent set up the screen, then registers LoadSir on the fl_real_content
 * frame. After that, showLoading, showContent, showRefreshEmpty and showRefreshError switch that
 * frame between loading, real, empty and error views. Every state that ends a load also goes
 * through stopRefreshView, which finishes the optional SmartRefreshLayout and dismisses the
 * loading dialog. onDestroy dismisses the dialog and detaches the ViewModel.
 */
package com.jalnelia.base.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalnelia.base.R
import com.jalnelia.base.customview.XLoadingDialog
import com.jalnelia.base.loadservice.EmptyCallback
import com.jalnelia.base.loadservice.ErrorCallback
import com.jalnelia.base.loadservice.LoadingCallback
import com.jalnelia.base.utils.DialogHelper
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.base.view.IBaseView
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel

/**
 * 带标题栏的 MVVM Activity：BaseTitleActivity 的标题栏 + MvvmBaseActivity 的 ViewModel 绑定。
 * 页面自身即 IBaseView，ViewModel 通过 getPageView() 回调它。
 */
abstract class BaseMvvmTitleActivity<VM : IMvvmBaseViewModel<*>> : BaseTitleActivity(), IBaseView {

    private var mViewModel: VM? = null

    /**
     * getViewModel() 创建的实例（JVM 上 getViewModel 这个名字已由子类实现的抽象方法占用）
     */
    val viewModel: VM
        /**
         * Throws NullPointerException if read before onCreate assigns mViewModel, or if
         * getViewModel() returned null.
         */
        @JvmName("requireViewModel") get() = mViewModel!!

    private var mRefreshLayout: SmartRefreshLayout? = null
    var mLoadService: LoadService<*>? = null
    var loadingDialog: XLoadingDialog? = null

    /**
     * ViewModel 在 super.onCreate 之前创建并绑定页面，init() 里即可使用。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = getViewModel()
        @Suppress("UNCHECKED_CAST")
        (mViewModel as IMvvmBaseViewModel<Any>?)?.attachUI(this)
        super.onCreate(savedInstanceState)
        mRefreshLayout = getRefreshLayout()
        // Registering replaces the frame's on-screen content with LoadSir's layout, so later
        // showCallback and showSuccess calls swap what the frame shows; retry taps reach
        // onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(findViewById<FrameLayout>(R.id.fl_real_content)) { v: View? ->
            onRetryBtnClick(v)
        }
    }

    /**
     * 变量 id 大于 0 时把 ViewModel 绑定到内容布局（内容布局须为 data binding 布局）。
     */
    override fun setCustomContentView() {
        super.setCustomContentView()
        // With the default of 0 nothing is bound, so layouts without data binding also work.
        if (getBindingVariable() > 0) {
            // Only the frame's first child is bound, so the subclass layout root must be that
            // child.
            val content: View? = findViewById<FrameLayout>(R.id.fl_real_content)?.getChildAt(0)
            content?.let { DataBindingUtil.bind<ViewDataBinding>(it) }?.run {
                setVariable(getBindingVariable(), mViewModel)
                executePendingBindings()
            }
        }
    }

    abstract fun getViewModel(): VM

    open fun getBindingVariable(): Int = 0

    open fun getRefreshLayout(): SmartRefreshLayout? = null

    open fun onRetryBtnClick(v: View?) {}

    open fun showLoadingDialog() {
        // The previous dialog is dismissed before the reference is replaced, so an earlier dialog
        // is not left showing without a handle.
        dismissDialog()
        loadingDialog = DialogHelper.showLoadingDialog(this)
        loadingDialog?.show()
    }

    /**
     * Defaults to the current loadingDialog; a null or already hidden dialog is ignored.
     */
    open fun dismissDialog(dialog: Dialog? = loadingDialog) {
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    override fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    override fun showContent(noMore: Boolean) {
        mLoadService?.showSuccess()
        stopRefreshView(noMore)
    }

    override fun showRefreshEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
        stopRefreshView(false)
    }

    override fun showRefreshError(errorMsg: String?) {
        // The message is toasted as well as the error page shown; passing false to stopRefreshView
        // keeps load-more available.
        ToastHelper.showLongToast(errorMsg)
        mLoadService?.showCallback(ErrorCallback::class.java)
        stopRefreshView(false)
    }

    override fun stopRefreshView(noMore: Boolean) {
        mRefreshLayout?.run {
            finishLoadMore()
            finishRefresh()
            // true marks the list as having no more data; the empty and error paths pass false.
            setNoMoreData(noMore)
        }
        dismissDialog()
    }

    override fun onDestroy() {
        dismissDialog()
        // The null-safe call and the isUIAttached check skip detaching when there is no ViewModel
        // or it is already detached.
        if (mViewModel?.isUIAttached == true) {
            mViewModel?.detachUI()
        }
        super.onDestroy()
    }
}
