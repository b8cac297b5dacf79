/*
 * Single callback that receives a QuotnInfo; other callbacks come from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.QuotnInfo;

public interface LookOfferView extends BaseView {

    void showQuotnInfo(QuotnInfo quotnInfo);
}
