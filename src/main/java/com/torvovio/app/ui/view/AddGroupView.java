/*
 * Declares showAdduccess, a no-argument callback; loading and error callbacks come from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;

public interface AddGroupView extends BaseView {
    void showAdduccess();
}
