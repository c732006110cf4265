/*
 * Holds shared state for view models: a network-status LiveData, a queue of listeners and the
 * RxJava subscriptions. apiSubscribe runs an Observable on the io scheduler, delivers results on
 * the main thread and records each Disposable in a CompositeDisposable created on first use, and
 * onCleared disposes them through cancel. UiState carries one result, merging several alternative
 * constructor parameters into isSuccess, errorMsg and data. register and unRegister throw unless
 * SuperBaseModel has created the listener queue first.
 */
package com.jalnelia.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentLinkedQueue

/**
 *
 * @Desc 基类Model
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * The init block sets it to true.
     */
    var mNetworkLiveData: MutableLiveData<Boolean>

    /**
     * 刷新新数据
     */
    fun refresh() {}

    /**
     * 加载数据
     */
    protected fun load(params: Map<String, String?>) {}

    interface IBaseModelListener

    /**
     * Stays null until the first addDisposable, so cancel does nothing when nothing was
     * subscribed.
     */
    private var compositeDisposable: CompositeDisposable? = null

    //注册监听集合
    protected var mListenerArrayList: ConcurrentLinkedQueue<IBaseModelListener>? = null

    init {
        mNetworkLiveData = MutableLiveData()
        mNetworkLiveData.setValue(true)
    }

    /**
     * This must run before register or unRegister; a second call swaps in a new empty queue and
     * drops the listeners already registered.
     */
    open fun SuperBaseModel() {
        mListenerArrayList = ConcurrentLinkedQueue()
    }

    open fun <T> apiSubscribe(observable: Observable<T>, observer: Observer<T>) {
        // doOnSubscribe records the Disposable as soon as the subscription starts, so cancel can
        // also stop requests still in flight.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { disposable -> addDisposable(disposable) })
            .subscribe(observer)
    }

    open class UiState<T>(
        val isLoading: Boolean = false,
        val isRefresh: Boolean = false,
        isSuccess: Boolean = false,
        errorMsg: String? = null,
        data: T? = null,
        // Other names the view models pass; they fold into isSuccess, errorMsg and data.
        success: Boolean = false,
        hasSuccess: Boolean = false,
        error: String? = null,
        errMsg: String? = null,
        showFailureDialog: String? = null,
        showSuccessDialog: T? = null,
        successMsg: T? = null
    ) {
        /**
         * Each value takes the first one supplied: for example, success true with isSuccess false
         * gives true, and errorMsg null with error "x" gives "x".
         */
        val isSuccess = isSuccess || success || hasSuccess
        val errorMsg = errorMsg ?: error ?: errMsg ?: showFailureDialog
        val data = data ?: showSuccessDialog ?: successMsg
    }

    open fun register(listener: IBaseModelListener?) {
        if (listener == null) {
            return
        }
        // Listeners are compared by identity, so the same instance is added at most once.
        synchronized(this) {
            if (null == mListenerArrayList) {
                throw NullPointerException()
            }
            for (l in mListenerArrayList!!) {
                if (listener === l) {
                    return
                }
            }
            if (mListenerArrayList != null) {
                mListenerArrayList!!.add(listener)
            }
        }
    }

    /**
     * Only the first identical entry is removed; a listener that was never registered leaves the
     * queue unchanged.
     */
    public open fun unRegister(listener: IBaseModelListener?) {
        if (listener == null) {
            return
        }
        synchronized(this) {
            if (null == mListenerArrayList) {
                throw NullPointerException()
            }
            for (l in mListenerArrayList!!) {
                if (listener === l) {
                    if (mListenerArrayList != null) {
                        mListenerArrayList!!.remove(l)
                    }
                    break
                }
            }
        }
    }

    // 取消所有订阅
    open fun cancel() {
        // After dispose, an RxJava CompositeDisposable disposes anything added later straight
        // away, so subscriptions started after cancel end at once.
        if (compositeDisposable != null) {
            if (!compositeDisposable!!.isDisposed) {
                if (compositeDisposable == null) {
                    throw NullPointerException()
                }
                compositeDisposable!!.dispose()
            }
        }
    }

    open fun addDisposable(d: Disposable?) {
        if (d == null) {
            return
        }
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(d)
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

}
