/*
 * Wraps one item_view_gps_history root with the delete ImageView, the inner cl_small layout and
 * three TextViews. The three-argument inflate takes a parent for layout params and adds the row to
 * it only when asked. bind then resolves the five children in order and throws at the first one
 * missing, so a returned binding is always complete.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Binds one item_view_gps_history row: a saved journey with its delete button.
 */
public final class ItemViewGpsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteJourney;

  @NonNull
  public final ConstraintLayout clSmall;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDurationMain;

  @NonNull
  public final TextView tvTrackTitle;

  /**
   * The constructor is private, so each instance comes from bind and holds only non-null views.
   */
  private ItemViewGpsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDeleteJourney, @NonNull ConstraintLayout clSmall, @NonNull TextView tvDateTime, @NonNull TextView tvDurationMain, @NonNull TextView tvTrackTitle) {
    this.rootView = rootView;
    this.btnDeleteJourney = btnDeleteJourney;
    this.clSmall = clSmall;
    this.tvDateTime = tvDateTime;
    this.tvDurationMain = tvDurationMain;
    this.tvTrackTitle = tvTrackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGpsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGpsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attachToRoot stays false, so the row comes
    // back unattached unless attachToParent requests addView.
    View root = inflater.inflate(R.layout.item_view_gps_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGpsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: any failed check jumps straight past the return to the
    // error code below.
    missingId: {
      id = R.id.btnDeleteJourney;
      ImageView btnDeleteJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteJourney == null) {
        break missingId;
      }

      id = R.id.cl_small;
      ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, id);
      if (clSmall == null) {
        break missingId;
      }

      id = R.id.tv_dateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_main;
      TextView tvDurationMain = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMain == null) {
        break missingId;
      }

      id = R.id.tv_track_title;
      TextView tvTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackTitle == null) {
        break missingId;
      }

      // The root cast happens only after btnDeleteJourney, cl_small, tv_dateTime, tv_duration_main
      // and tv_track_title have all been found.
      return new ItemViewGpsHistoryBinding((ConstraintLayout) rootView, btnDeleteJourney, clSmall, tvDateTime, tvDurationMain, tvTrackTitle);
    }
    // Example: with btnDeleteJourney and tv_track_title both missing, the first check breaks while
    // id still equals R.id.btnDeleteJourney. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
