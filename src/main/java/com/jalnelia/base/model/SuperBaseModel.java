/*
 * Base for RxJava-backed data sources that can show stored data before fresh data arrives.
 * Listeners sit in a concurrent queue guarded against duplicates. Requests go through
 * apiSubscribe, whose subscriptions collect in one CompositeDisposable that cancel() disposes.
 * When getCachedPreferenceKey() is non-null, saveDataToPreference writes data to the user
 * preferences, and getCachedDataAndLoad reads it back using the type that getDataType resolves by
 * reflection. It hands that data to notifyCachedData and then calls load.
 */
package com.jalnelia.base.model;

import com.google.gson.reflect.TypeToken;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.base.utils.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Model 基类：监听者队列、请求订阅管理，以及可选的数据缓存。
 * 子类返回非 null 的 getCachedPreferenceKey() 即开启缓存：成功的数据存入偏好设置，
 * getCachedDataAndLoad 先把缓存（或 apk 预置数据）交给 notifyCachedData，再发起请求。
 */
public abstract class SuperBaseModel<T> {

    /**
     * 监听者，一个监听者只登记一次
     */
    protected ConcurrentLinkedQueue<IBaseModelListener> mListenerArrayList = new ConcurrentLinkedQueue<>();

    /**
     * Created on first use and recreated after cancel(), so a model can start new requests after
     * earlier ones were cancelled.
     */
    private CompositeDisposable compositeDisposable;

    public interface IBaseModelListener {
    }

    public void register(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        // The scan and the add share one lock so two threads cannot both add the same listener;
        // the match is by identity (==), not equals.
        synchronized (this) {
            for (IBaseModelListener l : mListenerArrayList) {
                if (l == listener) {
                    return;
                }
            }
            mListenerArrayList.add(listener);
        }
    }

    public void unRegister(IBaseModelListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            mListenerArrayList.remove(listener);
        }
    }

    /**
     * 发起请求
     */
    protected abstract void load(Map map);

    public abstract void refresh();

    /**
     * 把缓存数据交给监听者
     */
    protected abstract void notifyCachedData(T data);

    /**
     * 缓存键；null 表示不缓存
     */
    protected String getCachedPreferenceKey() {
        return null;
    }

    /**
     * apk 内预置的数据（JSON），没有缓存时先用它显示；null 表示没有
     */
    protected String getApkString() {
        return null;
    }

    /**
     * 先通知缓存（没有缓存时通知预置数据），再请求新数据。
     */
    public void getCachedDataAndLoad(Map map) {
        String key = getCachedPreferenceKey();
        if (key != null) {
            // T is erased at runtime, so the parameterized type BaseCachedData<T> is built from
            // getDataType() for the parser to produce real T values.
            BaseCachedData<T> cached = PreferencesUtil.getInstance().getUserObject(key, "",
                    TypeToken.getParameterized(BaseCachedData.class, getDataType()).getType());
            // A missing entry, or one without data, falls back to the apk preset; a preset that
            // parses to null is skipped.
            if (cached != null && cached.data != null) {
                notifyCachedData(cached.data);
            } else if (getApkString() != null) {
                T preset = GsonUtils.fromLocalJson(getApkString(), getDataType());
                if (preset != null) {
                    notifyCachedData(preset);
                }
            }
        }
        // load runs in every case, with or without cached data, so stored data shows first and
        // fresh data follows.
        load(map);
    }

    /**
     * 连同保存时间存入偏好设置
     */
    protected void saveDataToPreference(T data) {
        String key = getCachedPreferenceKey();
        // With no key, caching is off; null data is not written, so an existing entry is kept
        // rather than removed.
        if (key == null || data == null) {
            return;
        }
        BaseCachedData<T> cached = new BaseCachedData<>();
        cached.data = data;
        cached.updateTimeInMills = System.currentTimeMillis();
        PreferencesUtil.getInstance().putUserObject(key, cached);
    }

    /**
     * io 线程请求、主线程回调；订阅记入 CompositeDisposable，cancel() 时一并取消。
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void apiSubscribe(Observable<?> observable, Observer<?> observer) {
        ((Observable) observable).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The Disposable is recorded at subscription time, before the request
                        // completes, so cancel() can stop requests still in flight.
                        addDisposable(disposable);
                    }
                })
                .subscribe((Observer) observer);
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        synchronized (this) {
            // A disposed CompositeDisposable immediately disposes anything added to it, so a fresh
            // one is made after cancel().
            if (compositeDisposable == null || compositeDisposable.isDisposed()) {
                compositeDisposable = new CompositeDisposable();
            }
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 取消所有进行中的请求
     */
    public void cancel() {
        synchronized (this) {
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                // The disposed container stays in place until the next addDisposable replaces it.
                compositeDisposable.dispose();
            }
        }
    }

    /**
     * 子类声明的 T 的实际类型（沿父类链解析类型变量），解析不到时为 Object。
     */
    private Type getDataType() {
        // Collects, per class in the superclass chain, what each type variable is bound to,
        // walking upward from the runtime class.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> clazz = getClass();
        while (clazz != null && clazz != SuperBaseModel.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) pt.getRawType();
                Type[] args = pt.getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    // A type-variable argument takes what a subclass already bound to it. Example:
                    // with C extends B<Foo> and B<X> extends SuperBaseModel<X>, the walk maps X to
                    // Foo first and then T to Foo.
                    bound.put(vars[i], arg instanceof TypeVariable ? bound.get(arg) : arg);
                }
                clazz = raw;
            } else {
                // A non-generic superclass is followed as a plain class, with no bindings
                // recorded.
                clazz = (Class<?>) superType;
            }
        }
        Type type = bound.get(SuperBaseModel.class.getTypeParameters()[0]);
        // Without a binding Object is used, which makes Gson parse into generic maps and lists
        // rather than T.
        return type == null ? Object.class : type;
    }
}
