/*
 * Keeps typed references to the views of the fragment_locator layout, so callers reach each child
 * through a field instead of looking it up by id. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up every required child by id in a fixed order. It then either
 * hands them all to the private constructor or throws an exception naming the first id it could
 * not find. The root is kept privately and exposed through getRoot, while the child references are
 * public final fields, set once and never changed.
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
 * The seven cl, seven iv and eight tv fields line up by suffix, such as clSimInfo, ivSimInfo and
 * tvSimInfo. tvNumberTrackerDesc is the one text field without a matching layout or image.
 */
public final class FragmentLocatorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout clCamAddress;

  @NonNull
  public final ConstraintLayout clFindAddress;

  @NonNull
  public final ConstraintLayout clIsdCodes;

  @NonNull
  public final ConstraintLayout clNumberTracker;

  @NonNull
  public final ConstraintLayout clPhoneContacts;

  @NonNull
  public final ConstraintLayout clSimInfo;

  @NonNull
  public final ConstraintLayout clStdCodes;

  @NonNull
  public final FrameLayout flNative;

  /**
   * Keeps the trailing 2 from its id iv_cam_address2, unlike its partners clCamAddress and
   * tvCamAddress.
   */
  @NonNull
  public final ImageView ivCamAddress2;

  @NonNull
  public final ImageView ivFindAddress;

  @NonNull
  public final ImageView ivIsdCodes;

  @NonNull
  public final ImageView ivNumberTracker;

  @NonNull
  public final ImageView ivPhoneContacts;

  @NonNull
  public final ImageView ivSimInfo;

  @NonNull
  public final ImageView ivStdCodes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCamAddress;

  @NonNull
  public final TextView tvFindAddress;

  @NonNull
  public final TextView tvIsdCodes;

  @NonNull
  public final TextView tvNumberTracker;

  @NonNull
  public final TextView tvNumberTrackerDesc;

  @NonNull
  public final TextView tvPhoneContacts;

  @NonNull
  public final TextView tvSimInfo;

  @NonNull
  public final TextView tvStdCodes;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The parameter order must match the argument order of the call at the end of bind: many
   * neighbouring parameters share a type, so swapping two of them would still compile but wire the
   * wrong views.
   */
  private FragmentLocatorBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ConstraintLayout clCamAddress, @NonNull ConstraintLayout clFindAddress,
      @NonNull ConstraintLayout clIsdCodes, @NonNull ConstraintLayout clNumberTracker,
      @NonNull ConstraintLayout clPhoneContacts, @NonNull ConstraintLayout clSimInfo,
      @NonNull ConstraintLayout clStdCodes, @NonNull FrameLayout flNative,
      @NonNull ImageView ivCamAddress2, @NonNull ImageView ivFindAddress,
      @NonNull ImageView ivIsdCodes, @NonNull ImageView ivNumberTracker,
      @NonNull ImageView ivPhoneContacts, @NonNull ImageView ivSimInfo,
      @NonNull ImageView ivStdCodes, @NonNull ScrollView scrollView, @NonNull TextView tvCamAddress,
      @NonNull TextView tvFindAddress, @NonNull TextView tvIsdCodes,
      @NonNull TextView tvNumberTracker, @NonNull TextView tvNumberTrackerDesc,
      @NonNull TextView tvPhoneContacts, @NonNull TextView tvSimInfo,
      @NonNull TextView tvStdCodes) {
    this.rootView = rootView;
    this.adView = adView;
    this.clCamAddress = clCamAddress;
    this.clFindAddress = clFindAddress;
    this.clIsdCodes = clIsdCodes;
    this.clNumberTracker = clNumberTracker;
    this.clPhoneContacts = clPhoneContacts;
    this.clSimInfo = clSimInfo;
    this.clStdCodes = clStdCodes;
    this.flNative = flNative;
    this.ivCamAddress2 = ivCamAddress2;
    this.ivFindAddress = ivFindAddress;
    this.ivIsdCodes = ivIsdCodes;
    this.ivNumberTracker = ivNumberTracker;
    this.ivPhoneContacts = ivPhoneContacts;
    this.ivSimInfo = ivSimInfo;
    this.ivStdCodes = ivStdCodes;
    this.scrollView = scrollView;
    this.tvCamAddress = tvCamAddress;
    this.tvFindAddress = tvFindAddress;
    this.tvIsdCodes = tvIsdCodes;
    this.tvNumberTracker = tvNumberTracker;
    this.tvNumberTrackerDesc = tvNumberTrackerDesc;
    this.tvPhoneContacts = tvPhoneContacts;
    this.tvSimInfo = tvSimInfo;
    this.tvStdCodes = tvStdCodes;
  }

  /**
   * Returns the same view that was given to bind; every public field refers to a view found under
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Keeping
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // is the view bind needs; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_locator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLocatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets a failed lookup jump past the constructor call straight to the throw
    // below. At that point id still holds the resource that was just searched for.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if ad_view is found but cl_cam_address and cl_sim_info are both absent, bind
      // stops at cl_cam_address and the message names that id alone.
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cl_cam_address;
      ConstraintLayout clCamAddress = ViewBindings.findChildViewById(rootView, id);
      if (clCamAddress == null) {
        break missingId;
      }

      id = R.id.cl_find_address;
      ConstraintLayout clFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (clFindAddress == null) {
        break missingId;
      }

      id = R.id.cl_isd_codes;
      ConstraintLayout clIsdCodes = ViewBindings.findChildViewById(rootView, id);
      if (clIsdCodes == null) {
        break missingId;
      }

      id = R.id.cl_number_tracker;
      ConstraintLayout clNumberTracker = ViewBindings.findChildViewById(rootView, id);
      if (clNumberTracker == null) {
        break missingId;
      }

      id = R.id.cl_phone_contacts;
      ConstraintLayout clPhoneContacts = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneContacts == null) {
        break missingId;
      }

      id = R.id.cl_sim_info;
      ConstraintLayout clSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSimInfo == null) {
        break missingId;
      }

      id = R.id.cl_std_codes;
      ConstraintLayout clStdCodes = ViewBindings.findChildViewById(rootView, id);
      if (clStdCodes == null) {
        break missingId;
      }

      // The two container views ad_view and fl_native are checked like the rest, so the layout
      // must contain both for binding to succeed.
      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_cam_address2;
      ImageView ivCamAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCamAddress2 == null) {
        break missingId;
      }

      id = R.id.iv_find_address;
      ImageView ivFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivFindAddress == null) {
        break missingId;
      }

      id = R.id.iv_isd_codes;
      ImageView ivIsdCodes = ViewBindings.findChildViewById(rootView, id);
      if (ivIsdCodes == null) {
        break missingId;
      }

      id = R.id.iv_number_tracker;
      ImageView ivNumberTracker = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberTracker == null) {
        break missingId;
      }

      id = R.id.iv_phone_contacts;
      ImageView ivPhoneContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneContacts == null) {
        break missingId;
      }

      id = R.id.iv_sim_info;
      ImageView ivSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSimInfo == null) {
        break missingId;
      }

      id = R.id.iv_std_codes;
      ImageView ivStdCodes = ViewBindings.findChildViewById(rootView, id);
      if (ivStdCodes == null) {
        break missingId;
      }

      // Its id uses the same spelling as the field, unlike the underscored ids around it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cam_address;
      TextView tvCamAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCamAddress == null) {
        break missingId;
      }

      id = R.id.tv_find_address;
      TextView tvFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAddress == null) {
        break missingId;
      }

      id = R.id.tv_isd_codes;
      TextView tvIsdCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvIsdCodes == null) {
        break missingId;
      }

      id = R.id.tv_number_tracker;
      TextView tvNumberTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTracker == null) {
        break missingId;
      }

      id = R.id.tv_number_tracker_desc;
      TextView tvNumberTrackerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTrackerDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_contacts;
      TextView tvPhoneContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContacts == null) {
        break missingId;
      }

      id = R.id.tv_sim_info;
      TextView tvSimInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimInfo == null) {
        break missingId;
      }

      id = R.id.tv_std_codes;
      TextView tvStdCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvStdCodes == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentLocatorBinding((ConstraintLayout) rootView, adView, clCamAddress,
          clFindAddress, clIsdCodes, clNumberTracker, clPhoneContacts, clSimInfo, clStdCodes,
          flNative, ivCamAddress2, ivFindAddress, ivIsdCodes, ivNumberTracker, ivPhoneContacts,
          ivSimInfo, ivStdCodes, scrollView, tvCamAddress, tvFindAddress, tvIsdCodes,
          tvNumberTracker, tvNumberTrackerDesc, tvPhoneContacts, tvSimInfo, tvStdCodes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message alone tells which view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
