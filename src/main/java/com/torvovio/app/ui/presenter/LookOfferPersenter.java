/*
 * Loads one quotation by its id and hands it to LookOfferView. A loading indicator is shown until
 * the request ends, and on failure the error message goes to showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.QuotnInfo;
import com.torvovio.app.ui.view.LookOfferView;

public class LookOfferPersenter extends BasePresenter<LookOfferView> {

    public LookOfferPersenter(LookOfferView baseView) {
        super(baseView);
    }
    /**
     * The id is passed through unchecked; an unknown id reaches the view only as the error message
     * from onError.
     */
    public void quotnInfo(long id) {
        baseView.showLoading();

        addDisposable(apiServer.quotnInfo(id), new BaseObserver<QuotnInfo>(baseView) {
            @Override
            public void onSuccess(QuotnInfo result) {
                baseView.hideLoading();
                baseView.showQuotnInfo(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
