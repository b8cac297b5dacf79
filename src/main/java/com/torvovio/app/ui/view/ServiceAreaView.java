/*
 * Receives an AreaCommontInfo like AreaCommontView does, and adds the no-argument confirmArea
 * callback.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.AreaCommontInfo;

public interface ServiceAreaView extends BaseView {
    void showAreaInfo(AreaCommontInfo areaCommontInfo);

    void confirmArea();
}
