/*
 * Presenter that only ties a SelectAreaView to the BasePresenter base; it issues no requests
 * itself.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.view.SelectAreaView;

public class SelectAreaPresenter extends BasePresenter<SelectAreaView> {

    public SelectAreaPresenter(SelectAreaView baseView) {
        super(baseView);
    }

}
