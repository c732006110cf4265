/*
 * Adapts an RxJava Observer so that a response with code 200 goes to onSuccess and any other code
 * goes to onError with the server message and code. Unlike BaseObserver, it does not check the
 * payload for null. A thrown error becomes an onError call with code -1.
 */
package com.jalnelia.custom.observer;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseNoDataObserver<T extends BaseResponseData> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(String error, int code);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        if (data.getCode() == 200) {
            onSuccess(data);
        } else {
            onError(data.getMessage(), data.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e), -1);
    }

    @Override
    public void onComplete() {

    }
}
