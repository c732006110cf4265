/*
 * Loads the account's student list for the mailing-address screen and submits address edits.
 * getAccountInfo triggers the model's refresh and editAddress passes the caller's raw map on
 * unchanged. OrderMailAddressModel answers through onAccountGetSuccess, onStudentEditSuccess or
 * onError.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.alrabex.me.model.OrderMailAddressModel;

import java.util.List;
import java.util.Map;

public class OrderMailAddressViewModel extends MvvmBaseViewModel<OrderMailAddressViewModel.IOrderMailAddressView, OrderMailAddressModel>
    implements OrderMailAddressModel.IOrderMailAddressListener {

    public OrderMailAddressViewModel() {
        model = new OrderMailAddressModel();
        model.register(this);
    }

    public void getAccountInfo() {
        model.refresh();
    }

    public void editAddress(Map editAddressEquipment) {
        model.editAddress(editAddressEquipment);
    }

    @Override
    public void onStudentEditSuccess() {
        // Both success callbacks switch the view to its content state before delivering the
        // result.
        getPageView().showContent(false);
        getPageView().onStudentEditSuccess();
    }

    @Override
    public void onAccountGetSuccess(List<ResponseUserInfoAndStudentList.StudentList> accountInfo) {
        getPageView().showContent(false);
        getPageView().onAccountInfoGetSuccess(accountInfo);
    }

    @Override
    public void onError(String msg) {
        // An error produces a toast and ends the refresh indicator, without changing the view to
        // the content state.
        ToastHelper.showShortToast(msg);
        getPageView().stopRefreshView(false);
    }

    public interface IOrderMailAddressView extends IBaseView {
        void onAccountInfoGetSuccess(List<ResponseUserInfoAndStudentList.StudentList> list);

        void onStudentEditSuccess();
    }
}
