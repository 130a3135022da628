/*
 * Binds the add-place screen's layout to typed view references. Both inflate methods load
 * R.layout.activity_add_place and pass the root to bind, which looks up ten required child views
 * by id. It either builds the holder or throws an exception naming the first id it could not find.
 * After that, callers reach each view through a public final field and the root through getRoot,
 * with no further lookups.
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

/**
 * Each field is set once, and only after bind has checked its lookup, so every field is non-null
 * for the life of an instance.
 */
public final class ActivityAddPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ConstraintLayout clEnterName;

  @NonNull
  public final ConstraintLayout headerId;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView locationMarkerGreen;

  @NonNull
  public final EditText placeName;

  @NonNull
  public final CardView savePlaceBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSavePlace;

  private ActivityAddPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull FrameLayout bannerAd, @NonNull ConstraintLayout clEnterName,
      @NonNull ConstraintLayout headerId, @NonNull ImageView imageView2,
      @NonNull ImageView locationMarkerGreen, @NonNull EditText placeName,
      @NonNull CardView savePlaceBtn, @NonNull TextView textView, @NonNull TextView tvSavePlace) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bannerAd = bannerAd;
    this.clEnterName = clEnterName;
    this.headerId = headerId;
    this.imageView2 = imageView2;
    this.locationMarkerGreen = locationMarkerGreen;
    this.placeName = placeName;
    this.savePlaceBtn = savePlaceBtn;
    this.textView = textView;
    this.tvSavePlace = tvSavePlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is the root element of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means the parent is used only to build the root's layout
    // params, and the call returns the layout root rather than the parent. Attaching is done by
    // hand afterward, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label and the later String both use the name missingId, which Java allows because labels
    // have their own namespace. id is assigned before every break, so it is definitely assigned
    // after the block.
    missingId: {
      id = R.id.backArrow;
      // The lookup's result takes the type of the local it is assigned to, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cl_enter_name;
      ConstraintLayout clEnterName = ViewBindings.findChildViewById(rootView, id);
      if (clEnterName == null) {
        break missingId;
      }

      id = R.id.headerId;
      ConstraintLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.locationMarkerGreen;
      ImageView locationMarkerGreen = ViewBindings.findChildViewById(rootView, id);
      if (locationMarkerGreen == null) {
        break missingId;
      }

      id = R.id.place_name;
      EditText placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.savePlaceBtn;
      CardView savePlaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (savePlaceBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_save_place;
      TextView tvSavePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePlace == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityAddPlaceBinding((ConstraintLayout) rootView, backArrow, bannerAd,
          clEnterName, headerId, imageView2, locationMarkerGreen, placeName, savePlaceBtn, textView,
          tvSavePlace);
    }
    // getResourceName gives the full package:type/entry name. Checks run in a fixed order, so if
    // both savePlaceBtn and textView were missing, only savePlaceBtn would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
