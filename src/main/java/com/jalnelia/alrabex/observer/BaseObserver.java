/*
 * Same split as BaseNoDataObserver, plus a check on the payload. A code-200 response with non-null
 * getData goes to onSuccess, and one with null data goes to onNullData. By default onNullData
 * reports a fixed message with code -1. Non-200 codes and stream errors also end in
 * onError(String, int).
 */
package com.jalnelia.alrabex.observer;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer
 * 拦截错误
 */
public abstract class BaseObserver<T extends BaseResponseData> implements Observer<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        int code = t.getCode();
        if (code == 200) {
            Object o = t.getData();
            // A 200 response without a payload is routed separately, so subclasses can override
            // onNullData where an empty body is acceptable.
            if (o != null) {
                onSuccess(t);
            } else {
                onNullData(t);
            }
        } else {
            onError(t.getMessage(), code);
        }
    }

    @Override
    public void onError(Throwable e) {
        String error = ExceptionHandle.handleException(e);

        onError(error, -1);
    }

    /**
     * error信息
     *
     * @param msg
     */
    public abstract void onError(String msg, int code);

    /**
     * 处理数据
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 处理数据为空
     *
     * @param t
     */
    public void onNullData(T t) {
        onError("服务器开小差了", -1);
    }
}
