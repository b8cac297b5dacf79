/*
 * memberEnter carries no data, and showRecommendList passes the page number together with the
 * EngineerOrderList.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.EngineerOrderList;

public interface HomeFragmentView extends BaseView {
    void memberEnter();

    void showRecommendList(int page, EngineerOrderList body);

}
