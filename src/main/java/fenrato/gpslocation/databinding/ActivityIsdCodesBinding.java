/*
 * Holds typed references to the views of the ISD codes screen layout, so callers read fields
 * instead of searching the view tree by id. Either inflate method builds the tree from
 * R.layout.activity_isd_codes and passes its root to bind. bind looks up sixteen views by id,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. Every field is final and set once, so a binding always reflects the tree it was
 * made from; binding another tree takes a new call to bind.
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

public final class ActivityIsdCodesBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imvDialer;

  @NonNull
  public final ImageView imvDownIcon;

  @NonNull
  public final ImageView imvWorldIcon;

  @NonNull
  public final CardView resultLyt;

  @NonNull
  public final CardView selectCountry;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSelectCountry;

  @NonNull
  public final TextView tvSelectedCode;

  @NonNull
  public final TextView tvSelectedCountryName;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the constructor itself stores the arguments without checking them.
   */
  private ActivityIsdCodesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull FrameLayout bannerAd, @NonNull ConstraintLayout clCode,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout header, @NonNull ImageView img,
      @NonNull ImageView imvDialer, @NonNull ImageView imvDownIcon,
      @NonNull ImageView imvWorldIcon, @NonNull CardView resultLyt,
      @NonNull CardView selectCountry, @NonNull TextView textView,
      @NonNull TextView tvSelectCountry, @NonNull TextView tvSelectedCode,
      @NonNull TextView tvSelectedCountryName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bannerAd = bannerAd;
    this.clCode = clCode;
    this.clName = clName;
    this.header = header;
    this.img = img;
    this.imvDialer = imvDialer;
    this.imvDownIcon = imvDownIcon;
    this.imvWorldIcon = imvWorldIcon;
    this.resultLyt = resultLyt;
    this.selectCountry = selectCountry;
    this.textView = textView;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSelectedCode = tvSelectedCode;
    this.tvSelectedCountryName = tvSelectedCountryName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached;
   * behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityIsdCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root's layout params are built for that
   * container, while attachToRoot is always false. Attaching happens afterwards through addView
   * when attachToParent is true, so the method returns the layout root rather than the parent.
   * With attachToParent true and a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityIsdCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_isd_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding points at the newly inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Resolves each child in field order and returns a binding over rootView. On the first id that
   * is not found, it throws a NullPointerException naming that id's full resource name, in
   * package:id/entry form. For example, a layout lacking only view_line passes fifteen checks and
   * then reports view_line.
   */
  @NonNull
  public static ActivityIsdCodesBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that was just found
    // missing.
    int id;
    // Labeled block: each break skips the return below and jumps straight to the error code, so
    // the error path is written once for all sixteen checks.
    missingId: {
      id = R.id.backArrow;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imv_dialer;
      ImageView imvDialer = ViewBindings.findChildViewById(rootView, id);
      if (imvDialer == null) {
        break missingId;
      }

      id = R.id.imv_down_icon;
      ImageView imvDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvDownIcon == null) {
        break missingId;
      }

      id = R.id.imv_world_icon;
      ImageView imvWorldIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvWorldIcon == null) {
        break missingId;
      }

      id = R.id.resultLyt;
      CardView resultLyt = ViewBindings.findChildViewById(rootView, id);
      if (resultLyt == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      CardView selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_select_country;
      TextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_selected_code;
      TextView tvSelectedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCode == null) {
        break missingId;
      }

      id = R.id.tv_selected_country_name;
      TextView tvSelectedCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountryName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, which none of the checks above test.
      return new ActivityIsdCodesBinding((ConstraintLayout) rootView, backArrow, bannerAd, clCode,
          clName, header, img, imvDialer, imvDownIcon, imvWorldIcon, resultLyt, selectCountry,
          textView, tvSelectCountry, tvSelectedCode, tvSelectedCountryName, viewLine);
    }
    // Turns the numeric id into its readable resource name for the message; id still holds the
    // value from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
