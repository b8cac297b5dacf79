/*
 * Connects TeamPersonnelActivity's three annotated fields to the layout views with matching ids.
 * It also sends clicks on both buttons to the activity's single onClick through debouncing
 * listeners. The constructor does the binding and unbind undoes it, after which the binding cannot
 * be used again.
 */
package com.torvovio.app.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class TeamPersonnelActivity_ViewBinding implements Unbinder {
  private TeamPersonnelActivity target;

  /**
   * Holds the leave button so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131296555;

  private View view2131296584;

  @UiThread
  public TeamPersonnelActivity_ViewBinding(TeamPersonnelActivity target) {
    // Without an explicit root, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPersonnelActivity_ViewBinding(final TeamPersonnelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.leave_team, "field 'leaveTeam' and method 'onClick'");
    target.leaveTeam = Utils.castView(view, R.id.leave_team, "field 'leaveTeam'", Button.class);
    view2131296555 = view;
    // Both buttons go to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invited_in, "field 'invitedIn' and method 'onClick'");
    target.invitedIn = Utils.castView(view, R.id.invited_in, "field 'invitedIn'", Button.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.controlContainer = Utils.findRequiredViewAsType(source, R.id.control_container, "field 'controlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPersonnelActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveTeam = null;
    target.invitedIn = null;
    target.controlContainer = null;

    // The listeners are removed so the buttons no longer reference the activity through target.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
