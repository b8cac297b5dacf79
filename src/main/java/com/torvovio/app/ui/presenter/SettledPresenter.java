/*
 * Presenter bound to a SettledView through the base constructor; it makes no requests.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.view.SettledView;

public class SettledPresenter extends BasePresenter<SettledView> {
    public SettledPresenter(SettledView baseView) {
        super(baseView);
    }

    public void onSkipSettled(){

    }
}
