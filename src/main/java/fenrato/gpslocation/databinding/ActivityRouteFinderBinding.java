/*
 * Holds final references to the 24 children of a layout rooted in a ConstraintLayout: two
 * EditTexts, five CardViews, ten ImageViews, a FrameLayout, four ConstraintLayouts and two
 * TextViews. inflate creates the tree and passes its root to bind. bind looks up every id in a
 * fixed order and either returns a binding with all fields set or throws naming the first missing
 * id. The private constructor is reached only from bind, so no instance ever holds a null view.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityRouteFinderBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout clEndAddress;

  @NonNull
  public final ConstraintLayout clRoute;

  @NonNull
  public final ConstraintLayout clStartAddress;

  /**
   * The EditTexts are returned as found; any text typed into them lives in the views themselves,
   * and this binding keeps no copy.
   */
  @NonNull
  public final EditText etEndAddress;

  @NonNull
  public final EditText etStartAddress;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivLayerSatellite;

  @NonNull
  public final ImageView ivLayerSimple;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAddress;

  /**
   * Takes 25 references, the root plus 24 children, in the same order bind looks them up; all
   * fields are final, so a binding cannot be pointed at a different tree after creation.
   */
  private ActivityRouteFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull CardView cardMapSatellite,
      @NonNull CardView cardMapSimple, @NonNull CardView cardMinus,
      @NonNull CardView cardMyLocation, @NonNull CardView cardPlus,
      @NonNull ConstraintLayout clEndAddress, @NonNull ConstraintLayout clRoute,
      @NonNull ConstraintLayout clStartAddress, @NonNull EditText etEndAddress,
      @NonNull EditText etStartAddress, @NonNull FrameLayout flBanner, @NonNull ConstraintLayout header,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivLayerSatellite, @NonNull ImageView ivLayerSimple,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMyLocation, @NonNull ImageView ivPlus,
      @NonNull ImageView ivProfile, @NonNull ImageView ivSearch, @NonNull TextView textView,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cardMapSatellite = cardMapSatellite;
    this.cardMapSimple = cardMapSimple;
    this.cardMinus = cardMinus;
    this.cardMyLocation = cardMyLocation;
    this.cardPlus = cardPlus;
    this.clEndAddress = clEndAddress;
    this.clRoute = clRoute;
    this.clStartAddress = clStartAddress;
    this.etEndAddress = etEndAddress;
    this.etStartAddress = etStartAddress;
    this.flBanner = flBanner;
    this.header = header;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivLayerSatellite = ivLayerSatellite;
    this.ivLayerSimple = ivLayerSimple;
    this.ivLocation = ivLocation;
    this.ivMyLocation = ivMyLocation;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.ivSearch = ivSearch;
    this.textView = textView;
    this.tvAddress = tvAddress;
  }

  /**
   * Gives back the ConstraintLayout that bind received, not a parent or a copy, so adding it to a
   * container moves that exact view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller is then responsible for putting the
   * root into a window or container.
   */
  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only to build layout parameters, with attachToRoot false, so
   * the returned root is the layout's own root and bind can cast it. Attaching afterwards through
   * addView places the root last among the parent's children. If attachToParent is true and parent
   * is null, this throws a NullPointerException.
   */
  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 24 children one by one and fails fast on the first that findChildViewById cannot
   * find; the label below gives all those failures one shared exit.
   */
  @NonNull
  public static ActivityRouteFinderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere inside jumps past the return to the throw; because id was set just
    // before the failing lookup, it identifies that view.
    missingId: {
      id = R.id.backArrow;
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

      id = R.id.cl_end_address;
      ConstraintLayout clEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (clEndAddress == null) {
        break missingId;
      }

      id = R.id.cl_route;
      ConstraintLayout clRoute = ViewBindings.findChildViewById(rootView, id);
      if (clRoute == null) {
        break missingId;
      }

      id = R.id.cl_start_address;
      ConstraintLayout clStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (clStartAddress == null) {
        break missingId;
      }

      // Lookups are by id only; if et_end_address resolved to a view that is not an EditText, the
      // implicit cast on assignment would throw ClassCastException instead of taking the break
      // path.
      id = R.id.et_end_address;
      EditText etEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEndAddress == null) {
        break missingId;
      }

      id = R.id.et_start_address;
      EditText etStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (etStartAddress == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      // header is an id also looked up by ActivityMySpeedoMeterBinding; each bind searches only
      // its own rootView, so the same id in separate layouts does not clash.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view; the cast to ConstraintLayout throws
      // ClassCastException if the layout's root is some other ViewGroup.
      return new ActivityRouteFinderBinding((ConstraintLayout) rootView, backArrow,
          cardMapSatellite, cardMapSimple, cardMinus, cardMyLocation, cardPlus, clEndAddress, clRoute,
          clStartAddress, etEndAddress, etStartAddress, flBanner, header, imageView2, imageView3,
          ivLayerSatellite, ivLayerSimple, ivLocation, ivMyLocation, ivPlus, ivProfile, ivSearch,
          textView, tvAddress);
    }
    // Builds the message from the resource name of the missing id; for example, a layout without
    // both iv_search and tv_address yields a message naming iv_search, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
