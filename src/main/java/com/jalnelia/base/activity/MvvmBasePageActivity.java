/*
 * Base activity for paged lists. It binds a data-binding layout to a view model and reports load
 * states through LoadSir and a SmartRefreshLayout. onCreate fetches and attaches the view model,
 * inflates and binds the layout, stores the refresh layout, sets the status bar, and then calls
 * init. Unlike the non-paged base, this class always inflates the layout and has onLoadMoreFail,
 * which keeps the current page, shows a toast and ends loading. Every state method ends refresh
 * and load-more and dismisses the loading dialog. onDestroy dismisses the dialog and detaches the
 * view model if it is still attached.
 */
package com.jalnelia.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.R;
import com.jalnelia.base.customview.XLoadingDialog;
import com.jalnelia.base.loadservice.EmptyCallback;
import com.jalnelia.base.loadservice.ErrorCallback;
import com.jalnelia.base.loadservice.LoadingCallback;
import com.jalnelia.base.utils.DialogHelper;
import com.jalnelia.base.utils.HideKeyBroadUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;

public abstract class MvvmBasePageActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends AppCompatActivity implements IBasePageView {

    protected V viewDataBinding;
    protected VM viewModel;
    protected SmartRefreshLayout refreshLayout;

    protected LoadService mLoadService;

    public XLoadingDialog loadingDialog;

    public void setStatusBar() {
        // 设置statusBar
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before performDataBinding so that the attached view model is the one bound.
        // performDataBinding calls getViewModel again only if this call returned null.
        initViewModel();
        performDataBinding();
        // getRefreshLayout runs after binding, so it may return a view from viewDataBinding. If it
        // returns null, stopRefreshView leaves refresh state alone.
        setRefreshLayout();
        setStatusBar();
        init();
    }

    private void setRefreshLayout() {
        refreshLayout = getRefreshLayout();
    }

    protected abstract void init();

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUI(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getBindingVariable();

    protected abstract SmartRefreshLayout getRefreshLayout();

    /**
     * @return 对应的ViewModel
     */
    protected abstract VM getViewModel();

    /**
     * The dialog stored here is the one that stopRefreshView and onDestroy later dismiss.
     */
    public void showLoadingDialog() {
        // Replaces loadingDialog, dismissing any earlier one first.
        dismissDialog(loadingDialog);
        loadingDialog = DialogHelper.showLoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void performDataBinding() {
        // No layout-id check here, so setContentView is always called with getLayoutId.
        this.viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.viewModel = viewModel == null ? getViewModel() : viewModel;
        // A variable id of 0 or below, such as BR._all, skips setVariable.
        if (getBindingVariable() > 0) {
            this.viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Forces the bindings to apply now instead of waiting for the next frame.
        this.viewDataBinding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        dismissDialog(loadingDialog);
        if (viewModel != null && viewModel.isUIAttached()) {
            viewModel.detachUI();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches pass through HideKeyBroadUtils.hide first and are then dispatched normally.
        HideKeyBroadUtils.hide(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showContent(boolean noMore) {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
        stopRefreshView(noMore);
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void startActivityAndFinish(Class<?> clz) {
        startActivity(clz);
        finish();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void showRefreshEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
        stopRefreshView(false);
    }

    @Override
    public void showRefreshError(String msg) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
        stopRefreshView(false);
    }

    @Override
    public void onLoadMoreFail(String msg) {
        // The LoadSir page is left as it is, so items already loaded stay visible. noMore is false
        // so that load-more can be tried again.
        ToastHelper.showShortToast(msg);
        stopRefreshView(false);
    }

    @Override
    public void stopRefreshView(boolean noMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // noMore true marks the list as fully loaded. The empty, error and load-more failure
            // paths all pass false.
            refreshLayout.setNoMoreData(noMore);
        }
        dismissDialog(loadingDialog);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setLoadSir(View view) {
        // Registers the view with the default LoadSir. Retry clicks on its callback pages call
        // onRetryBtnClick. Before this runs, mLoadService is null and each show method only ends
        // refresh.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onViewClick(View view) {
                onRetryBtnClick(view);
            }
        });
    }

    protected abstract void onRetryBtnClick(View view);

}
