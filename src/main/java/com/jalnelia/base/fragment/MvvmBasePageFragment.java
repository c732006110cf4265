/*
 * Base fragment for paged lists. It inflates its layout by data binding, optionally gives a
 * ViewModel to the binding, and reports page states through IBasePageView. getViewModel runs in
 * onCreate, where the ViewModel is attached, and the ViewModel is detached in onDestroy.
 * onCreateView binds, reads the refresh layout and then calls init, where setLoadSir may wrap the
 * content. Full-page outcomes switch the LoadSir page while onLoadMoreFail leaves the page as it
 * is, and every outcome except showLoading ends in stopRefreshView.
 */
package com.jalnelia.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnelia.base.customview.XLoadingDialog;
import com.jalnelia.base.loadservice.EmptyCallback;
import com.jalnelia.base.loadservice.ErrorCallback;
import com.jalnelia.base.loadservice.LoadingCallback;
import com.jalnelia.base.utils.DialogHelper;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBasePageView;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;

/**
 * Same wiring as MvvmBaseFragment, plus load-more failure handling for paged lists (fragment
 * version of MvvmBasePageActivity).
 */
public abstract class MvvmBasePageFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends Fragment implements IBasePageView {

    protected V viewDataBinding;
    protected VM viewModel;
    protected SmartRefreshLayout refreshLayout;

    protected LoadService mLoadService;

    public XLoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before onCreateView so the same instance is given to the binding; it may be
        // null.
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUI(this);
        }
    }

    /**
     * init runs here, before the view is returned, so setLoadSir may wrap the layout root: the
     * LoadSir layout is then what the fragment shows.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Ids of 0 or less skip setting the ViewModel on the binding.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Pending bindings run at once, before init reads or changes views.
        viewDataBinding.executePendingBindings();
        // Set before init, so a result reported during init already finishes the refresh layout; a
        // null value disables that step.
        refreshLayout = getRefreshLayout();
        init();
        View root = viewDataBinding.getRoot();
        // The load layout is returned only when the root itself was registered; otherwise the root
        // is returned.
        if (mLoadService != null && root.getParent() == mLoadService.getLoadLayout()) {
            return mLoadService.getLoadLayout();
        }
        return root;
    }

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    protected abstract void init();

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected abstract void onRetryBtnClick(View view);

    @Override
    public void onDestroy() {
        // A dialog that is still showing when the fragment is destroyed is dismissed first.
        dismissDialog(loadingDialog);
        if (viewModel != null && viewModel.isUIAttached()) {
            viewModel.detachUI();
        }
        super.onDestroy();
    }

    public void setLoadSir(View view) {
        // Until this is called the show methods change no page state. Retry clicks go to
        // onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onViewClick(View v) {
                onRetryBtnClick(v);
            }
        });
    }

    public void showLoadingDialog() {
        // Any earlier dialog is dismissed before loadingDialog is replaced.
        dismissDialog(loadingDialog);
        loadingDialog = DialogHelper.showLoadingDialog(getContext());
        loadingDialog.show();
    }

    public void dismissDialog(Dialog dialog) {
        // Accepts null and hidden dialogs.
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

    @Override
    public void showContent(boolean noMore) {
        if (mLoadService != null) {
            // showSuccess brings back the registered view's own content.
            mLoadService.showSuccess();
        }
        // A true noMore marks the list as fully loaded in the refresh layout.
        stopRefreshView(noMore);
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
        // The error page replaces the content; msg is not shown here, unlike in onLoadMoreFail.
        stopRefreshView(false);
    }

    @Override
    public void onLoadMoreFail(String msg) {
        // Only a toast; loaded content stays visible and load-more stays available for a retry.
        ToastHelper.showShortToast(msg);
        stopRefreshView(false);
    }

    @Override
    public void stopRefreshView(boolean noMore) {
        if (refreshLayout != null) {
            // Both finish calls run whichever action was in progress.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(noMore);
        }
        // Ends the loading dialog on every outcome except showLoading, since those show methods
        // all pass through here.
        dismissDialog(loadingDialog);
    }
}
