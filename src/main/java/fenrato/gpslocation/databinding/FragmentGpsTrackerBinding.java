/*
 * Holds typed references to the fifteen views that the fragment_gps_tracker layout must contain,
 * plus its root ConstraintLayout. Either inflate method builds the view tree from that layout and
 * passes its root to bind, which looks each required id up under the root in a fixed order. If
 * every lookup succeeds, bind hands the views to the private constructor, so every field is set
 * once and is non-null afterwards. If one fails, bind throws instead of returning a partial
 * binding. Callers reach the tree through getRoot and the public fields.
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

public final class FragmentGpsTrackerBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, whose return type narrows the interface's
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout clAddPlace;

  @NonNull
  public final ConstraintLayout clGpsTracker;

  @NonNull
  public final ConstraintLayout clLiveTraffic;

  @NonNull
  public final ConstraintLayout clRouteFinder;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView ivAddPlace;

  @NonNull
  public final ImageView ivGpsTracker;

  @NonNull
  public final ImageView ivLiveTraffic;

  @NonNull
  public final ImageView ivRouteFinder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddPlace;

  @NonNull
  public final TextView tvGpsTracker;

  @NonNull
  public final TextView tvLiveTraffic;

  @NonNull
  public final TextView tvRouteFinder;

  /**
   * Private, so bind is the only way to create an instance and its null checks cannot be skipped.
   */
  private FragmentGpsTrackerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout clAddPlace, @NonNull ConstraintLayout clGpsTracker,
      @NonNull ConstraintLayout clLiveTraffic, @NonNull ConstraintLayout clRouteFinder,
      @NonNull FrameLayout flNative, @NonNull ImageView ivAddPlace,
      @NonNull ImageView ivGpsTracker, @NonNull ImageView ivLiveTraffic,
      @NonNull ImageView ivRouteFinder, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddPlace, @NonNull TextView tvGpsTracker,
      @NonNull TextView tvLiveTraffic, @NonNull TextView tvRouteFinder) {
    this.rootView = rootView;
    this.adView = adView;
    this.clAddPlace = clAddPlace;
    this.clGpsTracker = clGpsTracker;
    this.clLiveTraffic = clLiveTraffic;
    this.clRouteFinder = clRouteFinder;
    this.flNative = flNative;
    this.ivAddPlace = ivAddPlace;
    this.ivGpsTracker = ivGpsTracker;
    this.ivLiveTraffic = ivLiveTraffic;
    this.ivRouteFinder = ivRouteFinder;
    this.scrollView = scrollView;
    this.tvAddPlace = tvAddPlace;
    this.tvGpsTracker = tvGpsTracker;
    this.tvLiveTraffic = tvLiveTraffic;
    this.tvRouteFinder = tvRouteFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root,
    // which bind needs. With true the inflater would return the parent instead. The parent, when
    // given, only supplies layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_gps_tracker, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsTrackerBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    // Every successful lookup falls through to the return inside this block; only a break reaches
    // the code after it.
    missingId: {
      // Lookups stop at the first miss. If cl_add_place and tv_route_finder are both absent, only
      // cl_add_place is reported, because the search never reaches the later id.
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cl_add_place;
      ConstraintLayout clAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (clAddPlace == null) {
        break missingId;
      }

      id = R.id.cl_gps_tracker;
      ConstraintLayout clGpsTracker = ViewBindings.findChildViewById(rootView, id);
      if (clGpsTracker == null) {
        break missingId;
      }

      id = R.id.cl_live_traffic;
      ConstraintLayout clLiveTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clLiveTraffic == null) {
        break missingId;
      }

      id = R.id.cl_route_finder;
      ConstraintLayout clRouteFinder = ViewBindings.findChildViewById(rootView, id);
      if (clRouteFinder == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_add_place;
      ImageView ivAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlace == null) {
        break missingId;
      }

      id = R.id.iv_gps_tracker;
      ImageView ivGpsTracker = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsTracker == null) {
        break missingId;
      }

      id = R.id.iv_live_traffic;
      ImageView ivLiveTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTraffic == null) {
        break missingId;
      }

      id = R.id.iv_route_finder;
      ImageView ivRouteFinder = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteFinder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_place;
      TextView tvAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlace == null) {
        break missingId;
      }

      id = R.id.tv_gps_tracker;
      TextView tvGpsTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsTracker == null) {
        break missingId;
      }

      id = R.id.tv_live_traffic;
      TextView tvLiveTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTraffic == null) {
        break missingId;
      }

      id = R.id.tv_route_finder;
      TextView tvRouteFinder = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteFinder == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all fifteen lookups have passed.
      return new FragmentGpsTrackerBinding((ConstraintLayout) rootView, adView, clAddPlace,
          clGpsTracker, clLiveTraffic, clRouteFinder, flNative, ivAddPlace, ivGpsTracker,
          ivLiveTraffic, ivRouteFinder, scrollView, tvAddPlace, tvGpsTracker, tvLiveTraffic,
          tvRouteFinder);
    }
    // getResourceName gives the "package:type/entry" form, so a missing ad_view reports "Missing
    // required view with ID: fenrato.gpslocation:id/ad_view".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a layout that lacks a required
    // id fails at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
