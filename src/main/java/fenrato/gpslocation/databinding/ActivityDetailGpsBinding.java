/*
 * Builds a typed holder for the activity_detail_gps layout: the inflate overloads inflate that
 * layout and hand the root to bind, which finds 22 child views by ID and passes them, with the
 * root, to the private constructor. The 22 public fields and the root are final and set once
 * there. Getting a binding therefore either gives every view non-null or throws before any object
 * is built. Callers use getRoot as the content view and reach child views through the fields
 * rather than looking them up again.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class ActivityDetailGpsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; it is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is a child of rootView found by bind; a missing view makes
   * bind throw, so no field is ever null.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ConstraintLayout clAverageSpeed;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clMaxSpeed;

  @NonNull
  public final CardView cvStartNew;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivTrackImg;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAvgSp;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvMaxSp;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * Private, so the only way in is bind, which calls this only after all 22 lookups have returned
   * a view.
   */
  private ActivityDetailGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull FrameLayout bannerAd,
      @NonNull ConstraintLayout clAverageSpeed, @NonNull ConstraintLayout clDistance,
      @NonNull ConstraintLayout clDuration, @NonNull ConstraintLayout clMaxSpeed,
      @NonNull CardView cvStartNew, @NonNull ConstraintLayout header, @NonNull ImageView ivTrackImg,
      @NonNull TextView tv, @NonNull TextView tvAvgSp, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvDis, @NonNull TextView tvDistance, @NonNull TextView tvDur,
      @NonNull TextView tvDuration, @NonNull TextView tvE, @NonNull TextView tvEndLocation,
      @NonNull TextView tvMaxSp, @NonNull TextView tvMaxSpeed, @NonNull TextView tvS,
      @NonNull TextView tvStartLocation) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bannerAd = bannerAd;
    this.clAverageSpeed = clAverageSpeed;
    this.clDistance = clDistance;
    this.clDuration = clDuration;
    this.clMaxSpeed = clMaxSpeed;
    this.cvStartNew = cvStartNew;
    this.header = header;
    this.ivTrackImg = ivTrackImg;
    this.tv = tv;
    this.tvAvgSp = tvAvgSp;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDis = tvDis;
    this.tvDistance = tvDistance;
    this.tvDur = tvDur;
    this.tvDuration = tvDuration;
    this.tvE = tvE;
    this.tvEndLocation = tvEndLocation;
    this.tvMaxSp = tvMaxSp;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvS = tvS;
    this.tvStartLocation = tvStartLocation;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must add it to a view tree.
   */
  @NonNull
  public static ActivityDetailGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always refused here and done below, so the returned root is the new view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_detail_gps, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after an
    // attach.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the success path casts it, and it
   * must contain each of the 22 IDs below somewhere among its descendants.
   */
  @NonNull
  public static ActivityDetailGpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw after it; only the success path leaves through the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed;
      // the lookups run in this order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.backArrow;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this ID.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cl_average_speed;
      ConstraintLayout clAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clAverageSpeed == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.cl_max_speed;
      ConstraintLayout clMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clMaxSpeed == null) {
        break missingId;
      }

      id = R.id.cv_start_new;
      CardView cvStartNew = ViewBindings.findChildViewById(rootView, id);
      if (cvStartNew == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_trackImg;
      ImageView ivTrackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackImg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_avg_sp;
      TextView tvAvgSp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSp == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_e;
      TextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_endLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_sp;
      TextView tvMaxSp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSp == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_startLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // All 22 lookups succeeded, so every argument is non-null; the cast throws a
      // ClassCastException if the root is some other view type.
      return new ActivityDetailGpsBinding((ConstraintLayout) rootView, backArrow, bannerAd,
          clAverageSpeed, clDistance, clDuration, clMaxSpeed, cvStartNew, header, ivTrackImg, tv,
          tvAvgSp, tvAvgSpeed, tvDis, tvDistance, tvDur, tvDuration, tvE, tvEndLocation, tvMaxSp,
          tvMaxSpeed, tvS, tvStartLocation);
    }
    // Turns the failed numeric ID back into its resource name. For example, if backArrow is found
    // but banner_ad is not, id holds R.id.banner_ad and the name resolved here is that entry's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing view's name rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
