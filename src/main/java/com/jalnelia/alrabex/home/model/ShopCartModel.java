/*
 * Drives the shopping cart. It fetches the cart list, fetches the original class info for a
 * course, deletes a cart course and then reloads the list, and checks whether the cart can be
 * settled. Results go either through the base model's loadSuccess and loadFail, or straight to
 * listeners that implement IShopCartListener, which are found by scanning the inherited listener
 * list. deleteCartCourse chains the delete and the reload into one stream, reuses the caller's map
 * for the second request, and calls getCartList again on its error path.
 */
package com.jalnelia.alrabex.home.model;

import android.text.TextUtils;

import com.jalnelia.base.model.BaseModel;
import com.jalnelia.base.network.bean.BaseResponseData;
import com.jalnelia.base.network.exception.ErrorMessageException;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.utils.UpLoadConvertHelper;
import com.jalnelia.custom.api.ApiStore;
import com.jalnelia.custom.api.YytApis;
import com.jalnelia.custom.bean.ResponseGoodsDetailData;
import com.jalnelia.custom.bean.ResponseShopCartListData;
import com.jalnelia.custom.observer.BaseNoDataObserver;
import com.jalnelia.custom.observer.BaseObserver;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

public class ShopCartModel extends BaseModel<ResponseShopCartListData> {
    protected ApiStore apiStore = YytApis.getInstance().getApiStore();

    @Override
    protected void load(Map map) {

    }

    @Override
    public void refresh() {

    }

    /**
     * The refresh flag chooses how a failure is reported: true sends it through loadFail, and
     * false sends it to IShopCartListener.onError with the chooseAction value taken from params.
     * extraErrorMsg is shown as a short centred toast only after a successful load, so a message
     * from an earlier failure appears once the list is back.
     */
    public void getCartList(Map params, boolean refresh, String extraErrorMsg) {
        apiSubscribe(apiStore.getShopCartList(UpLoadConvertHelper.convertToRequestBody(params))
                , new BaseNoDataObserver<BaseResponseData<ResponseShopCartListData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        if (refresh) {
                            loadFail(msg);
                        } else {
                            for (IBaseModelListener listener : mListenerArrayList) {
                                if (listener instanceof IShopCartListener) {
                                    ((IShopCartListener) listener).onError(msg, (String) params.get("chooseAction"));
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseShopCartListData> responseData
                    ) {
                        loadSuccess(responseData.getData());
                        // TextUtils.isEmpty is also true for null, so callers that pass null skip
                        // the toast.
                        if (!TextUtils.isEmpty(extraErrorMsg)) {
                            ToastHelper.showShortToastCenter(extraErrorMsg);
                        }
                    }
                });
    }

    /**
     * Asks for the goods detail of a class. Success and failure both go only to IShopCartListener
     * instances, and failure carries a null chooseAction.
     */
    public void getOriginClassInfo(Map params) {
        apiSubscribe(apiStore.postGoodsDetailByClassId(UpLoadConvertHelper.convertToRequestBody(params))
                , new BaseObserver<BaseResponseData<ResponseGoodsDetailData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IShopCartListener) {
                                ((IShopCartListener) listener).onError(msg, null);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseGoodsDetailData> responseData) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IShopCartListener) {
                                ((IShopCartListener) listener).onOriginClassInfoGet(responseData.getData());
                            }
                        }
                    }
                });
    }

    /**
     * The delete and the cart reload run as one chain. flatMap continues to getShopCartList only
     * when the delete reply's code is 200. For that second request paramsDelete is cleared and
     * refilled with studentId alone, so the caller's map is changed.
     */
    public void deleteCartCourse(Map paramsDelete, final String studentId) {
        apiSubscribe(apiStore.deleteCartCourse(UpLoadConvertHelper.convertToRequestBody(paramsDelete))
                        .flatMap(new Function<BaseResponseData, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(BaseResponseData data) throws Exception {
                                if (200 == data.getCode()) {
                                    paramsDelete.clear();
                                    paramsDelete.put("studentId", studentId);
                                    return apiStore.getShopCartList(UpLoadConvertHelper.convertToRequestBody(paramsDelete));
                                } else {
                                    // Any other code becomes an ErrorMessageException carrying the
                                    // server's code and message, so the chain fails instead of
                                    // reloading the list.
                                    throw new ErrorMessageException(data.getCode(), data.getMessage());
                                }
                            }
                        })
                , new BaseNoDataObserver<BaseResponseData<ResponseShopCartListData>>() {
                    @Override
                    public void onError(String msg, int code) {
                        // After a failed chain, the list is reloaded with studentId only, and msg
                        // is passed as extraErrorMsg so it is toasted once that reload succeeds.
                        // Because the map then holds no chooseAction entry, a failing reload
                        // reports a null action.
                        paramsDelete.clear();
                        paramsDelete.put("studentId", studentId);
                        getCartList(paramsDelete, false, msg);
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IShopCartListener) {
                                ((IShopCartListener) listener).onDeleteSuccess();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseData<ResponseShopCartListData> responseData) {
                        // On success, each IShopCartListener gets onDeleteSuccess and then the
                        // reloaded list through onLoadSuccess, rather than through loadSuccess.
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IShopCartListener) {
                                ((IShopCartListener) listener).onDeleteSuccess();
                                ((IShopCartListener) listener).onLoadSuccess(responseData.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Posts the cart for settlement without reading the reply body. Listeners learn of success
     * through onJudgeSettleSuccess, or of failure through onError with a null action.
     */
    public void judgeCanSettle(Map map) {
        apiSubscribe(apiStore.settleCourseCart(UpLoadConvertHelper.convertToRequestBody(map))
                , new BaseNoDataObserver<BaseResponseData>() {
                    @Override
                    public void onError(String msg, int code) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IShopCartListener) {
                                ((IShopCartListener) listener).onError(msg, null);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseData responseData) {
                        for (IBaseModelListener listener : mListenerArrayList) {
                            if (listener instanceof IShopCartListener) {
                                ((IShopCartListener) listener).onJudgeSettleSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Adds the cart-specific callbacks to the model listener. The chooseAction passed to onError
     * comes from getCartList's params, and is null from the other requests.
     */
    public interface IShopCartListener<T> extends IModelListener<T> {
        void onJudgeSettleSuccess();

        void onOriginClassInfoGet(ResponseGoodsDetailData data);

        void onError(String msg,String chooseAction);

        void onDeleteSuccess();
    }
}
