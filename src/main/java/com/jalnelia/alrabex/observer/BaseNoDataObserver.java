/*
 * RxJava Observer base that turns each BaseResponseData into one of two callbacks. Code 200 goes
 * to onSuccess, and any other code goes to onError(String, int) with the response's message. A
 * stream Throwable is turned into text by ExceptionHandle and reported with code -1. Unlike
 * BaseObserver, it never checks the data payload.
 */
package com.jalnelia.alrabex.observer;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseNoDataObserver<T extends BaseResponseData> implements Observer<T> {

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
            onSuccess(t);
        } else {
            onError(t.getMessage(), code);
        }
    }

    @Override
    public void onError(Throwable e) {
        String error = ExceptionHandle.handleException(e);
        // Code -1 tells subclasses the failure came from the stream itself, not from a response
        // code.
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

}
