/*
 * Declares only showArea, which takes no arguments; loading and error callbacks come from
 * BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;

public interface SelectAreaView extends BaseView {
    void showArea();
}
