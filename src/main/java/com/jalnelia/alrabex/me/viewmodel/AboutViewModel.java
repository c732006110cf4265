/*
 * Asks the model for update info and turns the server's update type into two flags for the about
 * page. The constructor creates the model and registers with it, so results come back through
 * onUpdateInfoGetSuccess or onError rather than as return values.
 */
package com.jalnelia.alrabex.me.viewmodel;

import com.jalnelia.base.view.IBaseView;
import com.jalnelia.base.viewmodel.MvvmBaseViewModel;
import com.jalnelia.custom.bean.ResponseUpdateData;
import com.jalnelia.alrabex.me.model.AboutModel;

public class AboutViewModel extends MvvmBaseViewModel<AboutViewModel.IAboutView, AboutModel>
        implements AboutModel.IAboutListener {

    public AboutViewModel() {
        model = new AboutModel();
        model.register(this);
    }

    /**
     * Returns nothing. The outcome arrives later through one of the listener methods below.
     */
    public void getUpdateInfo() {
        model.getUpdateInfo();
    }

    @Override
    public void onUpdateInfoGetSuccess(ResponseUpdateData data) {
        if (data != null) {
            // Types "1" to "4" all set update, and only "4" also sets mustUpdate. Any other type
            // leaves both flags false.
            boolean update = false, mustUpdate = false;
            switch(data.getUpdate_type()) {
                case "1":
                    update = true;
                    break;
                case "2": // 2用户选择更新
                    update = true;
                    break;
                case "3": // 3可正常使用，要求更新
                    update = true;
                    break;
                case "4": // 4不可用使用，要求更新
                    update = true;
                    mustUpdate = true;
                    break;
            }
            // Both branches pass the same version, description and url and differ only in the
            // first flag. For example, type "4" gives (true, true, ...) and an unlisted type gives
            // (false, false, ...).
            if (update)
                getPageView().onUpdateInfoGetSuccess(true,
                        mustUpdate,
                        data.getVersion(),
                        data.getDescription(),
                        data.getUrl());
            else
                getPageView().onUpdateInfoGetSuccess(false,
                        mustUpdate,
                        data.getVersion(),
                        data.getDescription(),
                        data.getUrl());
        }
    }

    @Override
    public void onError(String msg) {
        // A failed check only stops the refresh indicator, and msg is not shown.
        getPageView().stopRefreshView(false);
    }

    public interface IAboutView extends IBaseView {

        void onUpdateInfoGetSuccess(boolean hasUpdate, boolean mustUpdate,
                                    String version, String description, String url);
    }
}
