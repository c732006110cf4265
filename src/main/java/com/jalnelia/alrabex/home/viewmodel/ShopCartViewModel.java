/*
 * Connects a shopping cart screen to ShopCartModel. Each request method builds the parameter map
 * the model expects and forwards it. The model answers through the IShopCartListener callbacks
 * implemented below. A list load ends in the content, empty or error state, while deletion, the
 * original class lookup and the settle check each have their own success callback. onError toasts
 * the error, stops the refresh indicator and, when msg is non-empty, hands msg to onSelectAllFail.
 */
package com.jalnelia.alrabex.home.viewmodel;

import android.text.TextUtils;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseGoodsDetailData;
import com.jalnelia.custom.bean.ResponseShopCartListData;
import com.jalnelia.alrabex.home.model.ShopCartModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * desc   : 购物车VM
 */
public class ShopCartViewModel extends MvvmBaseViewModel<ShopCartViewModel.IShopCartView, ShopCartModel> implements ShopCartModel.IShopCartListener<ResponseShopCartListData> {

    /**
     * onSelectAllFail is called only from onError, and only when its msg argument is non-empty.
     */
    public interface IShopCartView extends IBaseView {

        void onShopCartListDataGetSuccess(ResponseShopCartListData data);

        void onDeleteSuccess();

        void onOriginClassInfoGet(ResponseGoodsDetailData data);

        void onSettleSuccess();

        void onSelectAllFail(String text);
    }

    public ShopCartViewModel() {
        model = new ShopCartModel();
        model.register(this);
    }

    /**
     * refresh is passed through unchanged; the third argument is always null from here.
     */
    public void getShopCartList(Map map, boolean refresh) {
        model.getCartList(map, refresh, null);
    }

    /**
     * The id list goes into the map under the key cardIds, while studentId reaches the model as a
     * separate argument rather than inside the map.
     */
    public void deleteCartCourse(List list, String studentId) {
        Map map = new HashMap();
        map.put("cardIds", list);
        model.deleteCartCourse(map, studentId);
    }

    /**
     * skuId is sent under the key classId, next to studentId.
     */
    public void getOriginClassInfo(String studentId, String skuId) {
        Map map = new HashMap();
        map.put("studentId", studentId);
        map.put("classId", skuId);
        model.getOriginClassInfo(map);
    }

    public void judgeCanSettle(String studentId) {
        Map map = new HashMap();
        map.put("studentId", studentId);
        model.judgeCanSettle(map);
    }

    @Override
    public void onLoadSuccess(ResponseShopCartListData data) {
        // The cart counts as empty when data is null, when getOrderPxxclassVos is null, or when
        // that list has zero items. Each of these cases leads to showRefreshEmpty.
        if (data != null && data.getOrderPxxclassVos() != null && data.getOrderPxxclassVos().size() > 0) {
            getPageView().onShopCartListDataGetSuccess(data);
            getPageView().showContent(false);
        } else {
            getPageView().showRefreshEmpty();
        }
    }

    @Override
    public void onLoadFail(String error) {
        ToastHelper.showShortToastCenter(error);
        getPageView().showRefreshError(error);
    }

    @Override
    public void onOriginClassInfoGet(ResponseGoodsDetailData data) {
        getPageView().onOriginClassInfoGet(data);
        getPageView().showContent(false);
    }

    @Override
    public void onError(String error, String msg) {
        ToastHelper.showShortToastCenter(error);
        // The refresh indicator is stopped before the optional message is passed on, so it stops
        // even when msg is empty.
        getPageView().stopRefreshView(false);
        if (!TextUtils.isEmpty(msg)) {
            getPageView().onSelectAllFail(msg);
        }
    }

    @Override
    public void onJudgeSettleSuccess() {
        // The view is told about the settle result first, and the refresh indicator is stopped
        // after it.
        getPageView().onSettleSuccess();
        getPageView().stopRefreshView(false);
    }

    @Override
    public void onDeleteSuccess() {
        getPageView().onDeleteSuccess();
    }
}
