/*
 * Keeps typed references to the views of the fragment_tools layout, so callers reach each child
 * through a field. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed sequence and then calls the private constructor
 * with all of them. If any lookup returns null, bind throws an exception naming that view's
 * resource instead. The root stays private behind getRoot, while the children are public final
 * fields fixed at construction.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * The four cl, four iv and four tv fields line up by suffix (Compass, DataUsage, DeviceInfo,
 * Speedometer), one of each per entry.
 */
public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout clCompass;

  @NonNull
  public final ConstraintLayout clDataUsage;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clSpeedometer;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivDataUsage;

  @NonNull
  public final ImageView ivDeviceInfo;

  @NonNull
  public final ImageView ivSpeedometer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvDataUsage;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvSpeedometer;

  /**
   * Private, so only bind creates instances, after checking every view for null. The argument
   * order in bind must follow this parameter list exactly, because several adjacent parameters
   * share a type and a swap would compile unnoticed.
   */
  private FragmentToolsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout clCompass, @NonNull ConstraintLayout clDataUsage,
      @NonNull ConstraintLayout clDeviceInfo, @NonNull ConstraintLayout clSpeedometer,
      @NonNull FrameLayout flNative, @NonNull ImageView ivCompass, @NonNull ImageView ivDataUsage,
      @NonNull ImageView ivDeviceInfo, @NonNull ImageView ivSpeedometer,
      @NonNull ScrollView scrollView, @NonNull TextView tvCompass, @NonNull TextView tvDataUsage,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvSpeedometer) {
    this.rootView = rootView;
    this.adView = adView;
    this.clCompass = clCompass;
    this.clDataUsage = clDataUsage;
    this.clDeviceInfo = clDeviceInfo;
    this.clSpeedometer = clSpeedometer;
    this.flNative = flNative;
    this.ivCompass = ivCompass;
    this.ivDataUsage = ivDataUsage;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivSpeedometer = ivSpeedometer;
    this.scrollView = scrollView;
    this.tvCompass = tvCompass;
    this.tvDataUsage = tvDataUsage;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvSpeedometer = tvSpeedometer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that container. Keeping attachToRoot
    // false still returns the layout's own root for bind to use.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id left at the resource
    // that failed.
    missingId: {
      // The checks run in a fixed sequence, so only the first absent view is reported. For
      // example, if cl_compass is present but both iv_compass and tv_speedometer are absent, the
      // message names iv_compass.
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cl_compass;
      ConstraintLayout clCompass = ViewBindings.findChildViewById(rootView, id);
      if (clCompass == null) {
        break missingId;
      }

      id = R.id.cl_data_usage;
      ConstraintLayout clDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (clDataUsage == null) {
        break missingId;
      }

      id = R.id.cl_device_info;
      ConstraintLayout clDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cl_speedometer;
      ConstraintLayout clSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedometer == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_data_usage;
      ImageView ivDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivDataUsage == null) {
        break missingId;
      }

      id = R.id.iv_device_info;
      ImageView ivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_speedometer;
      ImageView ivSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedometer == null) {
        break missingId;
      }

      // Uses the same camel-case spelling as its field, unlike the underscored ids around it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_compass;
      TextView tvCompass = ViewBindings.findChildViewById(rootView, id);
      if (tvCompass == null) {
        break missingId;
      }

      id = R.id.tv_data_usage;
      TextView tvDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvDataUsage == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_speedometer;
      TextView tvSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedometer == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups have found their views; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentToolsBinding((ConstraintLayout) rootView, adView, clCompass, clDataUsage,
          clDeviceInfo, clSpeedometer, flNative, ivCompass, ivDataUsage, ivDeviceInfo, ivSpeedometer,
          scrollView, tvCompass, tvDataUsage, tvDeviceInfo, tvSpeedometer);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
