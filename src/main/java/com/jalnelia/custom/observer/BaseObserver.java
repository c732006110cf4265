/*
 * Routes each RxJava response by its code and payload. Code 200 with a non-null payload reaches
 * onSuccess, and code 200 with a null payload goes to onNullData. Any other code reaches onError
 * with the server message and code. Stream errors are converted by ExceptionHandle and reported
 * with code -1.
 */
package com.jalnelia.custom.observer;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T extends BaseResponseData> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(String error, int code);

    /**
     * Subclasses can override this method. By default it reports a null payload as an error with a
     * fixed message and code -1.
     */
    public void onNullData(T data) {
        onError("服务器开小差了", -1);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        if (data.getCode() == 200) {
            if (data.getData() != null) {
                onSuccess(data);
            } else {
                onNullData(data);
            }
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
