/*
 * Same notification handling as ActivityBase, for activities built on MvvmBasePageActivity. Before
 * the parent's onCreate, it reads the notification message from the intent and processes it with
 * the subclass's getKeyExtra fields. It then sends a read-status request for the message id, if
 * one is found. Request subscriptions are kept in a CompositeDisposable that onDestroy disposes.
 * finish calls MultiProcessUtils before finishing.
 */
package com.jalnelia.alrabex.activitybase;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.orhanobut.logger.Logger;
import com.jalnelia.base.activity.MvvmBasePageActivity;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.utils.MultiProcessUtils;
import com.jalnelia.custom.utils.NotificationParseIntentUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public abstract class ActivityPageBase<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends MvvmBasePageActivity<V, VM> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the intent's notification data is handled before the
        // page parent sets anything up.
        dealNotificationRouter();
        super.onCreate(savedInstanceState);
    }
    /**
     * Created on the first addDisposable call; null means nothing has been subscribed yet.
     */
    private CompositeDisposable compositeDisposable;

    private void dealNotificationRouter() {
        Logger.d("用户点击打开了通知");
        String msg = NotificationParseIntentUtils.getNotificationIntentData(getIntent());
        Logger.w("msg content is " + msg);
        dealNotificationData(msg);
        // The read report follows the data handling and uses the same parsed msg.
        sendMsgRead(msg);
    }

    private void dealNotificationData(String msg) {
        NotificationParseIntentUtils.dealNotificationData(msg, getKeyExtra(), getIntent());
    }

    private void sendMsgRead(String msg) {
        Map<String, String> ids = NotificationParseIntentUtils.getMsgId(msg);
        // No request is made when getMsgId returns null.
        if (ids != null) {
            // The map becomes the request body; the work runs on io and the callbacks run on the
            // main thread. Success is logged and errors leave the screen unchanged.
            YytApis.getInstance().getApiStore().updateSingleMsgReadStatus(UpLoadConvertHelper.convertToRequestBody(ids))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Adding it to the composite ties the request's lifetime to the
                            // activity through onDestroy.
                            addDisposable(disposable);
                        }
                    })
                    .subscribe(new BaseNoDataObserver<BaseResponseData>() {
                        @Override
                        public void onSuccess(BaseResponseData result) {
                            Logger.e(result.toString());
                        }

                        @Override
                        public void onError(String message, int code) {

                        }
                    });
        }
    }
    public void addDisposable(Disposable disposable) {
        // A null disposable is skipped rather than added.
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 解除订阅
     */
    public void cancelDisposable() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // The isDisposed check avoids disposing twice; after this, the composite cannot hold
            // new subscriptions.
            compositeDisposable.dispose();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDisposable();
    }

    @Override
    public void finish() {
        //做主进程的判断
        MultiProcessUtils.mainProcessFinishGoWhere(this);
        // MultiProcessUtils is consulted first, then the activity finishes normally.
        super.finish();
    }

    /**
     * 子类需要单独判断的
     * 返回的是需要单独判断的某些字段
     */
    public ArrayList<String> getKeyExtra() {
        // Null means no extra fields; it is handed as-is to
        // NotificationParseIntentUtils.dealNotificationData.
        return null;
    }
}
