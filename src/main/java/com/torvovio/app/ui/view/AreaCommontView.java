/*
 * Receives an AreaCommontInfo result; every other callback is inherited from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.AreaCommontInfo;

public interface AreaCommontView extends BaseView {
    void showAreaInfo(AreaCommontInfo areaCommontInfo);
}
