/*
 * Base activity that ties a data-binding layout to a view model and shows load states through a
 * LoadSir service and a SmartRefreshLayout. onCreate runs in a fixed order: the view model is
 * fetched and attached, the layout is inflated and bound, the refresh layout and status bar are
 * set, and then the subclass's init runs. Each show method switches the LoadSir page only after
 * setLoadSir has registered a view. It then ends any refresh or load-more and dismisses the
 * loading dialog. onDestroy detaches the view model only if it is still attached.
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
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;

public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends AppCompatActivity implements IBaseView {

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
        // This must run before performDataBinding so that the bound variable is the attached view
        // model. getViewModel is called a second time only if the first call returned null.
        initViewModel();
        performDataBinding();
        // getRefreshLayout runs after binding, so it may return a view taken from viewDataBinding.
        // A null result makes stopRefreshView skip the refresh calls.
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

    public void performDataBinding() {

        // 获取LayoutId
        if (getLayoutId() != 0) {
            this.viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
            this.viewModel = viewModel == null ? getViewModel() : viewModel;
            // A variable id of 0 or below, such as BR._all, leaves the view model unbound.
            if (getBindingVariable() > 0) {
                this.viewDataBinding.setVariable(getBindingVariable(), viewModel);
            }
            // Applies the bound variable to the views now rather than on the next frame.
            this.viewDataBinding.executePendingBindings();
        }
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
    public void showContent(boolean noMore) {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
        // noMore is passed on so the caller can mark the list as fully loaded.
        stopRefreshView(noMore);
    }

    public void showLoadingDialog() {
        // Replaces loadingDialog, dismissing any earlier one first; stopRefreshView and onDestroy
        // dismiss the latest.
        dismissDialog(loadingDialog);
        loadingDialog = DialogHelper.showLoadingDialog(this);
        loadingDialog.show();
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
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
    public void stopRefreshView(boolean noMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            // Empty and error results pass false here, so load-more stays enabled after them.
            refreshLayout.setNoMoreData(noMore);
        }
        dismissDialog(loadingDialog);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to HideKeyBroadUtils.hide before normal dispatch.
        HideKeyBroadUtils.hide(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setLoadSir(View view) {
        // The view is wrapped by the default LoadSir. Retry clicks on its callback pages go to
        // onRetryBtnClick. Until this runs, mLoadService is null and page switching is skipped.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onViewClick(View view) {
                onRetryBtnClick(view);
            }
        });
    }

    protected abstract void onRetryBtnClick(View view);

    @Override
    protected void onStop() {
        super.onStop();
    }
}
