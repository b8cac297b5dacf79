/*
 * Binds views from SettledChooseActivity's layout into its fields and sends clicks on the
 * engineer, customer and confirm views to its single onClick method, which must tell them apart by
 * the view passed in. The one-argument constructor uses the window's decor view as the search
 * root, and the two-argument constructor does the lookups. unbind reverses all of it and may run
 * only once per binding.
 */
package com.torvovio.app.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class SettledChooseActivity_ViewBinding implements Unbinder {
    private SettledChooseActivity target;

    /**
     * Kept only so unbind can detach the listener from the btn_join_engineer view; the next two
     * fields do the same for btn_join_customer and confirm.
     */
    private View view7f09007e;

    private View view7f09007d;

    private View view7f0900ac;

    @UiThread 
    public SettledChooseActivity_ViewBinding(SettledChooseActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread 
    public SettledChooseActivity_ViewBinding(final SettledChooseActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at bind time if the id is absent, and the description string says which
        // field and method needed it.
        view = Utils.findRequiredView(source, R.id.btn_join_engineer, "field 'joinEngineer' and method 'onClick'");
        target.joinEngineer = Utils.castView(view, R.id.btn_join_engineer, "field 'joinEngineer'", LinearLayout.class);
        view7f09007e = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_join_customer, "field 'joinCustomer' and method 'onClick'");
        target.joinCustomer = Utils.castView(view, R.id.btn_join_customer, "field 'joinCustomer'", LinearLayout.class);
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are bound as fields only and get no click listener.
        target.llAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'llAudit'", LinearLayout.class);
        target.viewAudit = Utils.findRequiredView(source, R.id.view_audit, "field 'viewAudit'");
        // Confirm has no field on the target; its view is kept only in view7f0900ac so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettledChooseActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running the
        // cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinEngineer = null;
        target.joinCustomer = null;
        target.llAudit = null;
        target.viewAudit = null;

        // Removing the listeners drops the anonymous listeners' references to the old target
        // activity.
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
    }
}
