/*
 * Holds typed, final references to the children of one inflated layout whose root is a
 * ConstraintLayout, including an ImageSpeedometer gauge, a Chronometer and several text and image
 * views. The only ways to get an instance are the two inflate overloads and bind. inflate builds
 * the view tree and hands its root to bind. bind resolves every child id before the private
 * constructor stores the references. If any listed child is absent, bind throws instead of
 * returning a partly filled object, so every public field of a returned binding is non-null.
 * getRoot exposes the root so callers can show it or add it to a container.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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

import com.github.anastr.speedviewlib.ImageSpeedometer;

import fenrato.gpslocation.R;

public final class ActivityMySpeedoMeterBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot; it is the very View
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final CardView btnStart;

  @NonNull
  public final ConstraintLayout clSpeedAverage;

  @NonNull
  public final ConstraintLayout clSpeedDistance;

  @NonNull
  public final ConstraintLayout clSpeedDuration;

  @NonNull
  public final ConstraintLayout clSpeedMaximum;

  /**
   * A Chronometer keeps its own base time and ticking state; this binding only holds the reference
   * and never starts or stops it.
   */
  @NonNull
  public final Chronometer durationtvz;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivSpeedAverage;

  @NonNull
  public final ImageView ivSpeedDistance;

  @NonNull
  public final ImageView ivSpeedDuration;

  @NonNull
  public final ImageView ivSpeedMaximum;

  @NonNull
  public final ImageView ivTripState;

  /**
   * Typed as ImageSpeedometer from the speedviewlib library; if the view under this id were of
   * another class, the assignment in bind would fail with a ClassCastException rather than through
   * the null check.
   */
  @NonNull
  public final ImageSpeedometer pointerSpeedometer;

  @NonNull
  public final ImageView resetbt;

  @NonNull
  public final ScrollView scrollView;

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
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvSpeedDuration;

  @NonNull
  public final TextView tvTripState;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only caller, and it passes a non-null view for every parameter; the
   * constructor does no checks of its own and copies each reference into its final field.
   */
  private ActivityMySpeedoMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull FrameLayout bannerAd, @NonNull CardView btnStart,
      @NonNull ConstraintLayout clSpeedAverage, @NonNull ConstraintLayout clSpeedDistance,
      @NonNull ConstraintLayout clSpeedDuration, @NonNull ConstraintLayout clSpeedMaximum,
      @NonNull Chronometer durationtvz, @NonNull ConstraintLayout header,
      @NonNull ImageView ivSpeedAverage, @NonNull ImageView ivSpeedDistance,
      @NonNull ImageView ivSpeedDuration, @NonNull ImageView ivSpeedMaximum,
      @NonNull ImageView ivTripState, @NonNull ImageSpeedometer pointerSpeedometer,
      @NonNull ImageView resetbt, @NonNull ScrollView scrollView, @NonNull TextView tv,
      @NonNull TextView tvAvgSp, @NonNull TextView tvAvgSpeed, @NonNull TextView tvDis,
      @NonNull TextView tvDistance, @NonNull TextView tvDur, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvSpeedDuration, @NonNull TextView tvTripState, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bannerAd = bannerAd;
    this.btnStart = btnStart;
    this.clSpeedAverage = clSpeedAverage;
    this.clSpeedDistance = clSpeedDistance;
    this.clSpeedDuration = clSpeedDuration;
    this.clSpeedMaximum = clSpeedMaximum;
    this.durationtvz = durationtvz;
    this.header = header;
    this.ivSpeedAverage = ivSpeedAverage;
    this.ivSpeedDistance = ivSpeedDistance;
    this.ivSpeedDuration = ivSpeedDuration;
    this.ivSpeedMaximum = ivSpeedMaximum;
    this.ivTripState = ivTripState;
    this.pointerSpeedometer = pointerSpeedometer;
    this.resetbt = resetbt;
    this.scrollView = scrollView;
    this.tv = tv;
    this.tvAvgSp = tvAvgSp;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDis = tvDis;
    this.tvDistance = tvDistance;
    this.tvDur = tvDur;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvSpeedDuration = tvSpeedDuration;
    this.tvTripState = tvTripState;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the same root on every call; the ConstraintLayout return type lets callers use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent ViewGroup to resolve
   * its layout parameters against until the caller places it somewhere.
   */
  @NonNull
  public static ActivityMySpeedoMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. This way the parent
   * still shapes the layout parameters, while bind receives the layout's own root rather than the
   * parent. If attachToParent is true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMySpeedoMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_speedo_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the order listed, and returns a fully
   * populated binding; it works on a tree inflated elsewhere as well as on one from inflate.
   */
  @NonNull
  public static ActivityMySpeedoMeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block that serves as one exit for every failed lookup: a break skips the return and
    // falls through to the throw below, with id still holding the id that was not found.
    missingId: {
      // id is written before each lookup so that, on failure, it names exactly the missing view.
      // Only the first missing view in this order is reported; for example, a layout lacking both
      // banner_ad and tv_unit reports banner_ad.
      id = R.id.backArrow;
      // findChildViewById searches below rootView and returns null when nothing matches; the
      // generic result type comes from the variable, so a wrong widget class appears as a
      // ClassCastException here, not as null.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnStart;
      CardView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_speed_average;
      ConstraintLayout clSpeedAverage = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedAverage == null) {
        break missingId;
      }

      id = R.id.cl_speed_distance;
      ConstraintLayout clSpeedDistance = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedDistance == null) {
        break missingId;
      }

      id = R.id.cl_speed_duration;
      ConstraintLayout clSpeedDuration = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedDuration == null) {
        break missingId;
      }

      id = R.id.cl_speed_maximum;
      ConstraintLayout clSpeedMaximum = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedMaximum == null) {
        break missingId;
      }

      id = R.id.durationtvz;
      Chronometer durationtvz = ViewBindings.findChildViewById(rootView, id);
      if (durationtvz == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_speed_average;
      ImageView ivSpeedAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedAverage == null) {
        break missingId;
      }

      id = R.id.iv_speed_distance;
      ImageView ivSpeedDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedDistance == null) {
        break missingId;
      }

      id = R.id.iv_speed_duration;
      ImageView ivSpeedDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedDuration == null) {
        break missingId;
      }

      id = R.id.iv_speed_maximum;
      ImageView ivSpeedMaximum = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedMaximum == null) {
        break missingId;
      }

      id = R.id.iv_trip_state;
      ImageView ivTripState = ViewBindings.findChildViewById(rootView, id);
      if (ivTripState == null) {
        break missingId;
      }

      id = R.id.pointerSpeedometer;
      ImageSpeedometer pointerSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpeedometer == null) {
        break missingId;
      }

      id = R.id.resetbt;
      ImageView resetbt = ViewBindings.findChildViewById(rootView, id);
      if (resetbt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_duration;
      TextView tvSpeedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDuration == null) {
        break missingId;
      }

      id = R.id.tv_trip_state;
      TextView tvTripState = ViewBindings.findChildViewById(rootView, id);
      if (tvTripState == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMySpeedoMeterBinding((ConstraintLayout) rootView, backArrow, bannerAd,
          btnStart, clSpeedAverage, clSpeedDistance, clSpeedDuration, clSpeedMaximum, durationtvz,
          header, ivSpeedAverage, ivSpeedDistance, ivSpeedDuration, ivSpeedMaximum, ivTripState,
          pointerSpeedometer, resetbt, scrollView, tv, tvAvgSp, tvAvgSpeed, tvDis, tvDistance, tvDur,
          tvMaxSpeed, tvSpeedDuration, tvTripState, tvUnit);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it would
    // itself throw if the id were unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child, whichever lookup failed, surfaces as the same NullPointerException
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
