/*
 * Reads and clears the image disk cache through GlideCacheUtil off the main thread, and delivers
 * the resulting size string to listeners. Each method builds a one-shot Observable whose work runs
 * on a fresh thread and whose results are observed on the Android main thread, so listener
 * callbacks can touch views. Subscriptions are handed to addDisposable from the base model.
 * Results go only to listeners in mListenerArrayList that implement ISettingListener.
 */
package com.jalnelia.alrabex.me.model;

import android.content.Context;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.utils.GlideCacheUtil;
import com.jalnelia.alrabex.model.YytBaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingModel<T> extends YytBaseModel<T> {

    /**
     * The size is computed with the application context, so the passed context is only used to
     * reach it.
     */
    public void getCacheSize(Context context){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // An exception thrown here is caught by Observable.create and delivered to onError
                // below, which reports a fixed message instead of the exception text.
                emitter.onNext(GlideCacheUtil.getInstance().getCacheSize(context.getApplicationContext()));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base model through addDisposable rather
                        // than keeping it in this method.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String cacheSize) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof SettingModel.ISettingListener) {
                                SettingModel.ISettingListener accountListener = (SettingModel.ISettingListener) listener;
                                accountListener.onCacheSizeGetSuccess(cacheSize);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof SettingModel.ISettingListener) {
                                SettingModel.ISettingListener accountListener = (SettingModel.ISettingListener) listener;
                                accountListener.onError("获取缓存大小失败");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void cleanCacheSize(Context context) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Clearing comes first so the size read on the next line reflects the cache after
                // deletion, and listeners get the new size rather than the old one.
                GlideCacheUtil.getInstance().clearImageDiskCache(context.getApplicationContext());
                emitter.onNext(GlideCacheUtil.getInstance().getCacheSize(context.getApplicationContext()));
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String cacheSize) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof SettingModel.ISettingListener) {
                                SettingModel.ISettingListener accountListener = (SettingModel.ISettingListener) listener;
                                accountListener.onCacheCleanSuccess(cacheSize);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof SettingModel.ISettingListener) {
                                SettingModel.ISettingListener accountListener = (SettingModel.ISettingListener) listener;
                                // Unlike getCacheSize, the exception's own message is passed
                                // through, and that can be null if the throwable carries none.
                                accountListener.onError(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Listeners implement this to receive both the current size and the size after cleaning;
     * onError is shared by both operations.
     */
    public interface ISettingListener extends SuperBaseModel.IBaseModelListener {
        void onCacheSizeGetSuccess(String cacheSize);

        void onCacheCleanSuccess(String cacheSize);

        void onError(String error);
    }
}
