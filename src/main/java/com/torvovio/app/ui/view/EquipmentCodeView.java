/*
 * Single callback that delivers an EqpCodeInfo; other callbacks come from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.EqpCodeInfo;

public interface EquipmentCodeView extends BaseView {

    void showEquipmentCode(EqpCodeInfo eqpCodeInfo);
}
