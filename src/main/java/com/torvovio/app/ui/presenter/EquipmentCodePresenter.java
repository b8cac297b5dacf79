package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.EqpCodeInfo;
import com.torvovio.app.ui.view.EquipmentCodeView;

public class EquipmentCodePresenter extends BasePresenter<EquipmentCodeView> {

    public EquipmentCodePresenter(EquipmentCodeView baseView) {
        super(baseView);
    }

    /**
     * Fetches equipment details for the given code and passes them to the view. No loading state
     * is shown.
     */
    public void getEqpCode(String code) {
        addDisposable(apiServer.eqpCode(code), new BaseObserver<EqpCodeInfo>(baseView) {
            @Override
            public void onSuccess(EqpCodeInfo bean) {
                baseView.showEquipmentCode(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
