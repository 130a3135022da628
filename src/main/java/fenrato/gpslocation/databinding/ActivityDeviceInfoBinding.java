/*
 * Holds the views of one activity_device_info tree: the back arrow, the header, ten TextViews and
 * the LinearLayout that takes sensor rows. Build it with inflate, which inflates the layout and
 * passes the tree to bind, or call bind on an existing tree. bind looks up all thirteen children
 * in a fixed order and only then builds the binding, so every public field is set.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Binds activity_device_info: build fields, battery state and one row per sensor in ll_sensors_1.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The layout's ll_sensors_1 must really be a LinearLayout, because the generic lookup in bind
   * has no type check of its own. A mismatch shows up as a ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout llSensors1;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvBatteryHealth;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBuildNumber;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvModelName;

  /**
   * The constructor is private, so a binding only comes out of bind, after every view has been
   * found.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull ConstraintLayout header, @NonNull LinearLayout llSensors1, @NonNull TextView tvAndroidVersion, @NonNull TextView tvBatteryHealth, @NonNull TextView tvBatteryLevel, @NonNull TextView tvBatteryStatus, @NonNull TextView tvBrandName, @NonNull TextView tvBuildNumber, @NonNull TextView tvDeviceName, @NonNull TextView tvLastUpdate, @NonNull TextView tvManufacturer, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.header = header;
    this.llSensors1 = llSensors1;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBatteryHealth = tvBatteryHealth;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBrandName = tvBrandName;
    this.tvBuildNumber = tvBuildNumber;
    this.tvDeviceName = tvDeviceName;
    this.tvLastUpdate = tvLastUpdate;
    this.tvManufacturer = tvManufacturer;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so no layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false so that inflate returns the new root, not parent, and
    // bind gets the right tree; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // parent is dereferenced only here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup break to one shared error path; success leaves
    // it only by returning.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the first view in
      // this order that was missing.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_sensors_1;
      LinearLayout llSensors1 = ViewBindings.findChildViewById(rootView, id);
      if (llSensors1 == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_battery_health;
      TextView tvBatteryHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryHealth == null) {
        break missingId;
      }

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_build_number;
      TextView tvBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all thirteen lookups have passed.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, backArrow, header, llSensors1, tvAndroidVersion, tvBatteryHealth, tvBatteryLevel, tvBatteryStatus, tvBrandName, tvBuildNumber, tvDeviceName, tvLastUpdate, tvManufacturer, tvModelName);
    }
    // Example: if tv_battery_level and tv_model_name are both missing, the lookups stop at
    // tv_battery_level and id holds R.id.tv_battery_level. The message names only that entry, and
    // tv_model_name is reported once the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
