/*
 * Binds the confirm TextView of MyGroupListActivity's layout into its mConfirm field and clears it
 * again in unbind. The one-argument constructor searches the window's decor view. unbind throws
 * IllegalStateException on a second call because it nulls target first.
 */
package com.torvovio.app.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class MyGroupListActivity_ViewBinding implements Unbinder {
    private MyGroupListActivity target;

    @UiThread 
    public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread 
    public MyGroupListActivity_ViewBinding(MyGroupListActivity target, View source) {
        this.target = target;

        // Fails at bind time if the confirm view is missing or is not a TextView.
        target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfirm = null;
    }
}
