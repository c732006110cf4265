/*
 * Requests a verification code and logs in by code or by token, then loads parent info to choose
 * the next step. Both login methods chain the login call to a parent-info fetch. On a 200 response
 * the returned token is stored and the second request is sent; any other code throws
 * ErrorMessageException and ends the chain. When parent data arrives, the mobile number is saved
 * under "user_phone_num", the student list goes to StudentListCompareUtil, and each ILoginListener
 * receives onLoginSuccess with GOINFO or GONEXT. Verification results use a single callback for
 * success and failure, told apart by a boolean.
 */
package com.jalnelia.alrabex.login.model;

import com.jalnelia.base.model.SuperBaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.exception.ErrorMessageException;
import com.jalnelia.base.preference.PreferencesUtil;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseGetCode;
import com.jalnelia.custom.bean.ResponseLogin;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;
import com.jalnelia.alrabex.utils.ApplicationPreferenceUtil;
import com.jalnelia.alrabex.utils.StudentListCompareUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

public class LoginModel<T> extends YytBaseModel<T> {
    /**
     * Step code passed to onLoginSuccess when the parent has no students; GONEXT is passed when at
     * least one student exists.
     */
    public static final int GOINFO = 16;
    public static final int GONEXT = 17;

    public interface ILoginListener extends SuperBaseModel.IBaseModelListener {
        void onError(String msg);
        void onLoginSuccess(int type);
        /**
         * The string is either the returned code or an error message, depending on isCode.
         */
        void onVerificationGet(String msg, boolean isCode);
    }

    public LoginModel() {

    }

    /**
     * Empty override; this model starts requests only from its public methods.
     */
    @Override
    protected void load(Map paramsMap) {

    }

    @Override
    protected void notifyCachedData(Object object) {

    }

    /**
     * Both outcomes go to onVerificationGet, so a listener must check the boolean before treating
     * the string as a code.
     */
    public void getVerification(Map<String, String> map) {
        apiSubscribe(apiStore.sendCode(UpLoadConvertHelper.convertToRequestBody(map)), new BaseObserver<BaseResponseData<ResponseGetCode>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseGetCode> data) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginListener) {
                        ((ILoginListener) listener).onVerificationGet(data.getData().getCode(), true);
                    }
                }

            }

            @Override
            public void onError(String msg, int code) {
                // The error message travels in the same string argument as a code would, with
                // isCode set to false.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginListener) {
                        ((ILoginListener) listener).onVerificationGet(msg, false);
                    }
                }
            }
        });
    }


    /**
     * Logs in with a verification code, then fetches parent info using the same chain as
     * loginByToken.
     */
    public void loginByCode(Map<String, String> map) {
        Observable<BaseResponseData<ResponseUserInfoAndStudentList>> studentListBaseResponseData = apiStore.loginByCode(UpLoadConvertHelper.convertToRequestBody(map)).flatMap(new Function<BaseResponseData<ResponseLogin>, ObservableSource<BaseResponseData<ResponseUserInfoAndStudentList>>>() {
            @Override
            public ObservableSource<BaseResponseData<ResponseUserInfoAndStudentList>> apply(BaseResponseData<ResponseLogin> baseResponseData) throws Exception {
                if (200 == baseResponseData.getCode()) {
                    // The token is saved as soon as login returns 200, so it stays stored even if
                    // the parent-info step fails afterwards.
                    ApplicationPreferenceUtil.putUserToken(baseResponseData.getData().getToken());
                    return apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody(""));
                } else {
                    // Carries the server's code and message into the error path, where listeners
                    // see only the message.
                    throw new ErrorMessageException(baseResponseData.getCode(), baseResponseData.getMessage());
                }
            }
        });

        apiSubscribe(studentListBaseResponseData, new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> data) {
                // Without parent data there is no mobile number or parent id to use, so the
                // response is reported as an error.
                if (data.getData() != null && data.getData().getParentData() != null) {
                    PreferencesUtil.getInstance().putUserString("user_phone_num", data.getData().getParentData().getMobile());
                    // Runs before the step is chosen; the choice below reads the list from the
                    // response after this call.
                    StudentListCompareUtil.compareStudentList(data.getData().getStudentList(), data.getData().getParentData().getParentId());
                    // Example: a null or empty student list leaves jumpStep at 16 (GOINFO); a list
                    // of two students sets it to 17 (GONEXT).
                    int jumpStep = GOINFO;
                    if (data.getData().getStudentList() != null && data.getData().getStudentList().size() > 0) {
                        jumpStep = GONEXT;
                    }
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ILoginListener) {
                            ((ILoginListener) listener).onLoginSuccess(jumpStep);
                        }
                    }
                } else {
                    // Routes through this observer's own onError override with code -1, so
                    // listeners get onError rather than onLoginSuccess.
                    onError("无数据", -1);
                }
            }

            @Override
            public void onError(String msg, int code) {
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginListener) {
                        ((ILoginListener) listener).onError(msg);
                    }
                }
            }
        });

    }

    /**
     * Empty override; nothing is reloaded here.
     */
    @Override
    public void refresh() {

    }
    /**
     * Same as loginByCode except for the first endpoint; any change to the token, phone or step
     * handling has to be made in both methods.
     */
    public void loginByToken(Map<String, String> map) {

        Observable<BaseResponseData<ResponseUserInfoAndStudentList>> studentListBaseResponseData = apiStore.loginByToken(UpLoadConvertHelper.convertToRequestBody(map)).flatMap(new Function<BaseResponseData<ResponseLogin>, ObservableSource<BaseResponseData<ResponseUserInfoAndStudentList>>>() {
            @Override
            public ObservableSource<BaseResponseData<ResponseUserInfoAndStudentList>> apply(BaseResponseData<ResponseLogin> baseResponseData) throws Exception {
                if (200 == baseResponseData.getCode()) {
                    ApplicationPreferenceUtil.putUserToken(baseResponseData.getData().getToken());
                    return apiStore.getParentInfo(UpLoadConvertHelper.convertToRequestBody(""));
                } else {
                    throw new ErrorMessageException(baseResponseData.getCode(), baseResponseData.getMessage());
                }
            }
        });

        apiSubscribe(studentListBaseResponseData, new BaseObserver<BaseResponseData<ResponseUserInfoAndStudentList>>() {
            @Override
            public void onSuccess(BaseResponseData<ResponseUserInfoAndStudentList> data) {
                if (data.getData() != null && data.getData().getParentData() != null) {
                    // The phone number is written only when parent data is present, before
                    // listeners are notified.
                    PreferencesUtil.getInstance().putUserString("user_phone_num", data.getData().getParentData().getMobile());
                    StudentListCompareUtil.compareStudentList(data.getData().getStudentList(), data.getData().getParentData().getParentId());
                    int jumpStep = GOINFO;
                    if (data.getData().getStudentList() != null && data.getData().getStudentList().size() > 0) {
                        jumpStep = GONEXT;
                    }
                    for (IBaseModelListener listener : mListenerArrayList) {
                        if (listener instanceof ILoginListener) {
                            ((ILoginListener) listener).onLoginSuccess(jumpStep);
                        }
                    }
                } else {
                    // A missing payload or parent data is reported through the same error callback
                    // as a failed request.
                    onError("无数据", -1);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Listeners that do not implement ILoginListener are skipped, as in every handler
                // in this class.
                for (IBaseModelListener listener : mListenerArrayList) {
                    if (listener instanceof ILoginListener) {
                        ((ILoginListener) listener).onError(msg);
                    }
                }
            }
        });

    }
}
