/*
 * Holds the five child views of one activity_gps_tracker_history tree, with the ConstraintLayout
 * root behind getRoot. inflate creates the tree and forwards it to bind. bind fetches the back
 * arrow, banner frame, cl_empty layout, header and list in that order and throws at the first one
 * absent, so callers get either a complete binding or an exception.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Binds activity_gps_tracker_history: the journey list, its empty state and the banner holder.
 */
public final class ActivityGpsTrackerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * bannerAd is a FrameLayout, which matches the container type that showBannerAdmob takes.
   */
  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so the only route to an instance is bind, with all five children
   * resolved.
   */
  private ActivityGpsTrackerHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull FrameLayout bannerAd, @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bannerAd = bannerAd;
    this.clEmpty = clEmpty;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_gps_tracker_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsTrackerHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either falls through to the next one or breaks out of this block to the error
    // path below it.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed; the root must itself be a
      // ConstraintLayout or this cast throws.
      return new ActivityGpsTrackerHistoryBinding((ConstraintLayout) rootView, backArrow, bannerAd, clEmpty, header, recyclerView);
    }
    // Example: a layout without banner_ad passes the backArrow check, then breaks at banner_ad.
    // The thrown message names the banner_ad resource rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
