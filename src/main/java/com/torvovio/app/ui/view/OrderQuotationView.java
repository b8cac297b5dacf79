/*
 * Single no-argument callback; errors and loading come through BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;

public interface OrderQuotationView extends BaseView {

    void showQuotationComplete();
}
