/*
 * Serves the home screen: the home content, the grade list, the province and city tree, the badge
 * count and a city-and-grade bundle for tourists. Each method sends one independent request and,
 * on success, calls the matching method on every registered listener that implements
 * IHomeListener. Failures go to a single onError, whose flag is true for the home-content and
 * tourist requests and false for the grade and region requests. A failed badge request produces no
 * callback. Nothing orders the calls, so responses can arrive in any order.
 */
package com.jalnelia.alrabex.home.model;

import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.bean.ResponseBadgeCount;
import com.jalnelia.custom.bean.ResponseCityTreeAndCampusData;
import com.jalnelia.custom.bean.ResponseGradeData;
import com.jalnelia.custom.bean.ResponseHomeData;
import com.jalnelia.custom.bean.ResponseTouristCityAndGrade;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;
import com.jalnelia.alrabex.model.YytBaseModel;

import java.util.List;
import java.util.Map;

public class HomeModel<T> extends YytBaseModel<T> {

    /**
     * Listeners in mListenerArrayList that do not implement this interface never hear about any of
     * these requests.
     */
    public interface IHomeListener extends IBaseModelListener {

        /**
         * isHomeData is true when the failure comes from getHomeData or getTouristCityAndGrade,
         * and false when it comes from getGradeData or getProvinceAndCity; the numeric error code
         * is dropped.
         */
        void onError(String message, boolean isHomeData);

        void onHomeDataGetSuccess(ResponseHomeData response);

        void onGradeDataGetSuccess(List<ResponseGradeData> gradeData, boolean withCity);

        void onBadgeNumGetSuccess(ResponseBadgeCount badgeCount);

        void onProvinceAndCityGetSuccess(List<ResponseCityTreeAndCampusData.AreaVosBeanX> provinceAndCityData);

        void onTouristCityAndGradeGetSuccess(ResponseTouristCityAndGrade touristCityAndGrade);

    }

    public void getHomeData(Map<String, String> params) {
        apiSubscribe(apiStore.getHomeData(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseHomeData>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onError(message, true);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseHomeData> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onHomeDataGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    /**
     * withCity is never sent to the server; it comes back unchanged with the result, so a call
     * made with true ends in onGradeDataGetSuccess(list, true). That lets a listener tell which
     * kind of grade request this response answers.
     */
    public void getGradeData(Map<String, String> params, boolean withCity) {
        apiSubscribe(apiStore.getGradeData(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<List<ResponseGradeData>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onError(message, false);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseGradeData>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onGradeDataGetSuccess(data.getData(), withCity);
                    }
                }
            }
        });
    }

    /**
     * Takes no parameters; the request body carries no caller data.
     */
    public void getProvinceAndCity() {
        apiSubscribe(apiStore.getProvinceAndCity(UpLoadConvertHelper.convertToRequestBody("")), new BaseObserver<BaseResponseData<List<ResponseCityTreeAndCampusData.AreaVosBeanX>>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onError(message, false);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<List<ResponseCityTreeAndCampusData.AreaVosBeanX>> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onProvinceAndCityGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    /**
     * The error handler is empty, so after a failed badge request listeners keep whatever count
     * they last received.
     */
    public void getBadgeNum(Map<String, String> params) {
        apiSubscribe(apiStore.getBadgeNum(UpLoadConvertHelper.convertToRequestBody(params)), new BaseNoDataObserver<BaseResponseData<ResponseBadgeCount>>() {
            @Override
            public void onError(String message, int code) {

            }

            @Override
            public void onSuccess(BaseResponseData<ResponseBadgeCount> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onBadgeNumGetSuccess(data.getData());
                    }
                }
            }
        });
    }

    /**
     * A failure here sets onError's flag to true, the same as a home-content failure, so the flag
     * alone cannot tell the two apart.
     */
    public void getTouristCityAndGrade(Map params) {
        apiSubscribe(apiStore.getTouristCityAndGrade(UpLoadConvertHelper.convertToRequestBody(params)), new BaseObserver<BaseResponseData<ResponseTouristCityAndGrade>>() {
            @Override
            public void onError(String message, int code) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onError(message, true);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponseData<ResponseTouristCityAndGrade> data) {
                for (IBaseModelListener iBaseModelListener : mListenerArrayList) {
                    if (iBaseModelListener instanceof IHomeListener) {
                        ((IHomeListener) iBaseModelListener).onTouristCityAndGradeGetSuccess(data.getData());
                    }
                }
            }
        });
    }
}
