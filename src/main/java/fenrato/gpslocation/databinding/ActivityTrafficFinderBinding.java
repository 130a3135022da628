/*
 * Binds the activity_traffic_finder layout. inflate builds the view tree, and bind looks up each
 * required child by ID, then passes the found views and the ConstraintLayout root to the private
 * constructor. Callers reach the map controls, the traffic rows and the header through the public
 * final fields, and use getRoot() to display the screen. The result is either an object with every
 * field set or an exception naming the first ID not found, so no field is null after a successful
 * bind.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class ActivityTrafficFinderBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView cardMapSatellite;

  @NonNull
  public final CardView cardMapSimple;

  @NonNull
  public final CardView cardMinus;

  @NonNull
  public final CardView cardMyLocation;

  @NonNull
  public final CardView cardPlus;

  /**
   * fast, heavy, medium and slow each have a TextView, a ConstraintLayout and an ImageView bound
   * under separate IDs, so all twelve must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView fast;

  @NonNull
  public final ConstraintLayout fastTraffic;

  @NonNull
  public final ImageView fastTrafficText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView heavy;

  @NonNull
  public final ConstraintLayout heavyTraffic;

  @NonNull
  public final ImageView heavyTrafficText;

  @NonNull
  public final ImageView ivLayerSatellite;

  @NonNull
  public final ImageView ivLayerSimple;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView medium;

  @NonNull
  public final ConstraintLayout mediumTraffic;

  @NonNull
  public final ImageView mediumTrafficText;

  @NonNull
  public final TextView slow;

  @NonNull
  public final ConstraintLayout slowTraffic;

  @NonNull
  public final ImageView slowTrafficText;

  @NonNull
  public final TextView titleFinder;

  @NonNull
  public final ConstraintLayout trafficResult;

  /**
   * Private, so instances come only from bind, directly or through inflate, which checks every
   * argument first. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityTrafficFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull CardView cardMapSatellite,
      @NonNull CardView cardMapSimple, @NonNull CardView cardMinus,
      @NonNull CardView cardMyLocation, @NonNull CardView cardPlus, @NonNull TextView fast,
      @NonNull ConstraintLayout fastTraffic, @NonNull ImageView fastTrafficText,
      @NonNull ConstraintLayout header, @NonNull TextView heavy,
      @NonNull ConstraintLayout heavyTraffic, @NonNull ImageView heavyTrafficText,
      @NonNull ImageView ivLayerSatellite, @NonNull ImageView ivLayerSimple,
      @NonNull ImageView ivMyLocation, @NonNull ImageView ivPlus, @NonNull ImageView ivProfile,
      @NonNull TextView medium, @NonNull ConstraintLayout mediumTraffic,
      @NonNull ImageView mediumTrafficText, @NonNull TextView slow,
      @NonNull ConstraintLayout slowTraffic, @NonNull ImageView slowTrafficText,
      @NonNull TextView titleFinder, @NonNull ConstraintLayout trafficResult) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardMapSatellite = cardMapSatellite;
    this.cardMapSimple = cardMapSimple;
    this.cardMinus = cardMinus;
    this.cardMyLocation = cardMyLocation;
    this.cardPlus = cardPlus;
    this.fast = fast;
    this.fastTraffic = fastTraffic;
    this.fastTrafficText = fastTrafficText;
    this.header = header;
    this.heavy = heavy;
    this.heavyTraffic = heavyTraffic;
    this.heavyTrafficText = heavyTrafficText;
    this.ivLayerSatellite = ivLayerSatellite;
    this.ivLayerSimple = ivLayerSimple;
    this.ivMyLocation = ivMyLocation;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.medium = medium;
    this.mediumTraffic = mediumTraffic;
    this.mediumTrafficText = mediumTrafficText;
    this.slow = slow;
    this.slowTraffic = slowTraffic;
    this.slowTrafficText = slowTrafficText;
    this.titleFinder = titleFinder;
    this.trafficResult = trafficResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view to hand to setContentView or
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityTrafficFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not turned into
    // LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself rather than the
    // parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_traffic_finder, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and parent null, addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-ID failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficFinderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the error message is built from.
    int id;
    // Each step assigns id first, then searches under rootView; the first null result breaks out
    // and skips the constructor. Lookups run in field order, so if both backArrow and header are
    // missing, only backArrow is reported.
    missingId: {
      id = R.id.backArrow;
      // findChildViewById is generic and the assignment target fixes the view type, so a view with
      // this ID but a different class fails with ClassCastException here instead of the missing-ID
      // error.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.card_map_satellite;
      CardView cardMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cardMapSatellite == null) {
        break missingId;
      }

      id = R.id.card_map_simple;
      CardView cardMapSimple = ViewBindings.findChildViewById(rootView, id);
      if (cardMapSimple == null) {
        break missingId;
      }

      id = R.id.card_minus;
      CardView cardMinus = ViewBindings.findChildViewById(rootView, id);
      if (cardMinus == null) {
        break missingId;
      }

      id = R.id.card_myLocation;
      CardView cardMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardMyLocation == null) {
        break missingId;
      }

      id = R.id.card_plus;
      CardView cardPlus = ViewBindings.findChildViewById(rootView, id);
      if (cardPlus == null) {
        break missingId;
      }

      id = R.id.fast;
      TextView fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
        break missingId;
      }

      id = R.id.fastTraffic;
      ConstraintLayout fastTraffic = ViewBindings.findChildViewById(rootView, id);
      if (fastTraffic == null) {
        break missingId;
      }

      id = R.id.fastTraffic_text;
      ImageView fastTrafficText = ViewBindings.findChildViewById(rootView, id);
      if (fastTrafficText == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heavy;
      TextView heavy = ViewBindings.findChildViewById(rootView, id);
      if (heavy == null) {
        break missingId;
      }

      id = R.id.heavyTraffic;
      ConstraintLayout heavyTraffic = ViewBindings.findChildViewById(rootView, id);
      if (heavyTraffic == null) {
        break missingId;
      }

      id = R.id.heavyTraffic_text;
      ImageView heavyTrafficText = ViewBindings.findChildViewById(rootView, id);
      if (heavyTrafficText == null) {
        break missingId;
      }

      id = R.id.iv_layer_satellite;
      ImageView ivLayerSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerSatellite == null) {
        break missingId;
      }

      id = R.id.iv_layer_simple;
      ImageView ivLayerSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerSimple == null) {
        break missingId;
      }

      id = R.id.iv_myLocation;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.medium;
      TextView medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.mediumTraffic;
      ConstraintLayout mediumTraffic = ViewBindings.findChildViewById(rootView, id);
      if (mediumTraffic == null) {
        break missingId;
      }

      id = R.id.mediumTraffic_text;
      ImageView mediumTrafficText = ViewBindings.findChildViewById(rootView, id);
      if (mediumTrafficText == null) {
        break missingId;
      }

      id = R.id.slow;
      TextView slow = ViewBindings.findChildViewById(rootView, id);
      if (slow == null) {
        break missingId;
      }

      id = R.id.slowTraffic;
      ConstraintLayout slowTraffic = ViewBindings.findChildViewById(rootView, id);
      if (slowTraffic == null) {
        break missingId;
      }

      id = R.id.slowTraffic_text;
      ImageView slowTrafficText = ViewBindings.findChildViewById(rootView, id);
      if (slowTrafficText == null) {
        break missingId;
      }

      id = R.id.titleFinder;
      TextView titleFinder = ViewBindings.findChildViewById(rootView, id);
      if (titleFinder == null) {
        break missingId;
      }

      id = R.id.trafficResult;
      ConstraintLayout trafficResult = ViewBindings.findChildViewById(rootView, id);
      if (trafficResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityTrafficFinderBinding((ConstraintLayout) rootView, backArrow,
          cardMapSatellite, cardMapSimple, cardMinus, cardMyLocation, cardPlus, fast, fastTraffic,
          fastTrafficText, header, heavy, heavyTraffic, heavyTrafficText, ivLayerSatellite,
          ivLayerSimple, ivMyLocation, ivPlus, ivProfile, medium, mediumTraffic, mediumTrafficText,
          slow, slowTraffic, slowTrafficText, titleFinder, trafficResult);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate overloads as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
