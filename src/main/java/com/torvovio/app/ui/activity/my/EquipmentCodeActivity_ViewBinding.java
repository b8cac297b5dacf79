/*
 * Binds the fifteen views of EquipmentCodeActivity, fourteen TextViews and one RecyclerView, to
 * its fields, and clears them again on unbind. Every lookup is required, so a layout that lacks
 * any of these ids, or holds a view of the wrong type, makes construction throw. unbind can be
 * called only once.
 */
package com.torvovio.app.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class EquipmentCodeActivity_ViewBinding implements Unbinder {
  private EquipmentCodeActivity target;

  @UiThread
  public EquipmentCodeActivity_ViewBinding(EquipmentCodeActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentCodeActivity_ViewBinding(EquipmentCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a TextView; the description string names the field in that error.
    target.repairTv = Utils.findRequiredViewAsType(source, R.id.repair_tv, "field 'repairTv'", TextView.class);
    target.tallyTv = Utils.findRequiredViewAsType(source, R.id.tally_tv, "field 'tallyTv'", TextView.class);
    target.inspectionTv = Utils.findRequiredViewAsType(source, R.id.inspection_tv, "field 'inspectionTv'", TextView.class);
    target.upkeepTv = Utils.findRequiredViewAsType(source, R.id.upkeep_tv, "field 'upkeepTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // The id and the field share the same spelling, so a renamed layout id must be changed here as
    // well.
    target.egistration_code = Utils.findRequiredViewAsType(source, R.id.egistration_code, "field 'egistration_code'", TextView.class);
    target.tvDeviceMode = Utils.findRequiredViewAsType(source, R.id.device_mode, "field 'tvDeviceMode'", TextView.class);
    target.seriaNumber = Utils.findRequiredViewAsType(source, R.id.seria_number, "field 'seriaNumber'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.inspectionTime = Utils.findRequiredViewAsType(source, R.id.inspection_time, "field 'inspectionTime'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    // This is the only lookup with a RecyclerView type, matching the photo list that the activity
    // passes to RecyclerViewHelper.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentCodeActivity target = this.target;
    // The target is nulled on the first call, so any later call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that runs after unbinding must
    // not touch them.
    target.repairTv = null;
    target.tallyTv = null;
    target.inspectionTv = null;
    target.upkeepTv = null;
    target.tvName = null;
    target.tvBrand = null;
    target.egistration_code = null;
    target.tvDeviceMode = null;
    target.seriaNumber = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.inspectionTime = null;
    target.companyName = null;
    target.mRecyclerView = null;
  }
}
