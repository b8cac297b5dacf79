package com.torvovio.app.widget;

import java.util.List;

/**
 * Told by a TagAdapter whenever its selection changes.
 */
public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedList);
}
