/*
 * Declares nothing of its own, so implementers get only BaseView's callbacks.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;

public interface SettledView extends BaseView {
}
