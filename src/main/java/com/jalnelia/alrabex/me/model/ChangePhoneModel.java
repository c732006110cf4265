/*
 * Sends three phone-related requests: fetching a verification code, changing the phone number, and
 * verifying by phone. Each method turns its parameter map into a request body and subscribes
 * through apiSubscribe from YytBaseModel. When the request completes, it walks mListenerArrayList
 * and calls only the entries that implement IChangePhoneListener. Each request has one callback
 * that carries both success and error, with a boolean flag, so listeners branch on that flag
 * rather than on separate methods.
 */
package com.jalnelia.alrabex.me.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseGetCode;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.Map;

public class ChangePhoneModel<T> extends YytBaseModel<T> {

    /**
     * The map becomes the request body as is. On success, the listener text is the server message,
     * a colon, then the returned code; for example, a message of sent with code 4821 yields
     * sent:4821. On error, the error text goes to the same callback with false.
     */
    public void getVerification(Map<String, String> map) {
        apiSubscribe(apiStore.bindCode(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseObserver<BaseResponseData<ResponseGetCode>>() {
                    @Override
                    public void onSuccess(BaseResponseData<ResponseGetCode> responseGetCodeBaseResponseData) {
                        // Listeners of other types share this list but are skipped by the
                        // instanceof check.
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IChangePhoneListener) {
                                IChangePhoneListener listener = (IChangePhoneListener) iBaseModelListener;
                                listener.onGetVerifySuccess(responseGetCodeBaseResponseData.getMessage() + ":" +
                                        responseGetCodeBaseResponseData.getData().getCode(), true);
                            }
                        }
                    }

                    @Override
                    public void onError(String e, int code) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IChangePhoneListener) {
                                IChangePhoneListener listener = (IChangePhoneListener) iBaseModelListener;
                                listener.onGetVerifySuccess(e, false);
                            }
                        }
                    }
                });
    }

    /**
     * Success passes the server message with true. An error callback whose code is 200 is still
     * reported with true, carrying the error text; any other code gives false.
     */
    public void changePhone(Map<String, String> map) {
        apiSubscribe(apiStore.changePhone(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseNoDataObserver<BaseResponseData<String>>() {
                    @Override
                    public void onSuccess(BaseResponseData<String> baseResponseData) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IChangePhoneListener) {
                                IChangePhoneListener listener = (IChangePhoneListener) iBaseModelListener;
                                listener.onChangePhoneSuccess(baseResponseData.getMessage(), true);
                            }
                        }
                    }

                    @Override
                    public void onError(String e, int code) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IChangePhoneListener) {
                                IChangePhoneListener listener = (IChangePhoneListener) iBaseModelListener;
                                if(code == 200) {
                                    listener.onChangePhoneSuccess(e, true);
                                } else {
                                    listener.onChangePhoneSuccess(e, false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as changePhone against the verify endpoint, reporting through
     * onIdentifySuccess. Success gives the server message with true. On error, the flag is true
     * only when the code is 200, otherwise false.
     */
    public void identifyByPhone(Map<String, String> map) {
        apiSubscribe(apiStore.verify(UpLoadConvertHelper.convertToRequestBody(map)),
                new BaseNoDataObserver<BaseResponseData<String>>() {
                    @Override
                    public void onSuccess(BaseResponseData<String> baseResponseData) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IChangePhoneListener) {
                                IChangePhoneListener listener = (IChangePhoneListener) iBaseModelListener;
                                listener.onIdentifySuccess(baseResponseData.getMessage(), true);
                            }
                        }
                    }

                    @Override
                    public void onError(String e, int code) {
                        for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                            if (iBaseModelListener instanceof IChangePhoneListener) {
                                IChangePhoneListener listener = (IChangePhoneListener) iBaseModelListener;
                                if(code == 200) {
                                    listener.onIdentifySuccess(e, true);
                                } else {
                                    listener.onIdentifySuccess(e, false);
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Callbacks for the requests above. The boolean argument of each result method says whether
     * the request succeeded. The message is either the server message or the error text.
     */
    public interface IChangePhoneListener extends IBaseModelListener {
        /**
         * Receives both outcomes of getVerification; on success the message also contains the code
         * after a colon.
         */
        void onGetVerifySuccess(String message, boolean success);
        void onChangePhoneSuccess(String message, boolean success);
        void onError(String message);
        void onIdentifySuccess(String message, boolean success);
    }
}
