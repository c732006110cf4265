/*
 * Base ViewModel that holds its page only through a WeakReference, so the page can be collected
 * while a request is still running. attachUI sets the reference and getPageView and isUIAttached
 * read it. detachUI clears the reference and calls cancel on the model.
 */
package com.jalnelia.base.viewmodel;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.view.IBaseView;

import java.lang.ref.WeakReference;

/**
 * ViewModel 基类：弱引用持有页面，子类在构造里创建 model 并 register 自己。
 * 页面解除绑定时取消 model 中进行中的请求。
 */
public class MvvmBaseViewModel<V extends IBaseView, M extends SuperBaseModel> implements IMvvmBaseViewModel<V> {

    private WeakReference<V> mUiRef;

    /**
     * Set by subclasses; while it is null, detachUI skips the cancel call.
     */
    protected M model;

    @Override
    public void attachUI(V view) {
        mUiRef = new WeakReference<>(view);
    }

    /**
     * 解除绑定后（或页面已被回收）为 null
     */
    @Override
    public V getPageView() {
        return mUiRef == null ? null : mUiRef.get();
    }

    @Override
    public boolean isUIAttached() {
        // False both before attachUI and after the page has been garbage collected.
        return mUiRef != null && mUiRef.get() != null;
    }

    @Override
    public void detachUI() {
        if (mUiRef != null) {
            mUiRef.clear();
            mUiRef = null;
        }
        // The model is cancelled on every detach, even when no page was attached.
        if (model != null) {
            model.cancel();
        }
    }
}
