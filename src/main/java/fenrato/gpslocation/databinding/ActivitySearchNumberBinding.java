/*
 * Maps the activity_search_number layout onto typed view fields. The inflate methods turn the
 * layout resource into a view tree and pass its root to bind. Bind looks up each required child by
 * id, then either constructs the binding or throws, naming the first id it could not find. Code
 * that already holds an inflated root can call bind directly, and either path yields an object
 * whose public fields are all non-null. The root must be a ConstraintLayout, since bind casts it
 * and getRoot returns it as that type.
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

import com.hbb20.CountryCodePicker;

import fenrato.gpslocation.R;

public final class ActivitySearchNumberBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind searched, so every field
   * below lies inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout ccpL;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ConstraintLayout etPhoneNumberL;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView search;

  @NonNull
  public final CardView searchL;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEpn;

  @NonNull
  public final TextView tvScc;

  private ActivitySearchNumberBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
      @NonNull ImageView backArrow, @NonNull CountryCodePicker ccp,
      @NonNull ConstraintLayout ccpL, @NonNull EditText etPhoneNumber,
      @NonNull ConstraintLayout etPhoneNumberL, @NonNull FrameLayout flNative,
      @NonNull ConstraintLayout header, @NonNull TextView search, @NonNull CardView searchL,
      @NonNull TextView textView, @NonNull TextView tvEpn, @NonNull TextView tvScc) {
    this.rootView = rootView;
    this.adView = adView;
    this.backArrow = backArrow;
    this.ccp = ccp;
    this.ccpL = ccpL;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberL = etPhoneNumberL;
    this.flNative = flNative;
    this.header = header;
    this.search = search;
    this.searchL = searchL;
    this.textView = textView;
    this.tvEpn = tvEpn;
    this.tvScc = tvScc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout parameters are not
    // resolved against any container; the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root; attaching
    // is left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_search_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below; success can only leave
    // through the return at the block's end.
    missingId: {
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccp_l;
      ConstraintLayout ccpL = ViewBindings.findChildViewById(rootView, id);
      if (ccpL == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number_l;
      ConstraintLayout etPhoneNumberL = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberL == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_l;
      CardView searchL = ViewBindings.findChildViewById(rootView, id);
      if (searchL == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_epn;
      TextView tvEpn = ViewBindings.findChildViewById(rootView, id);
      if (tvEpn == null) {
        break missingId;
      }

      id = R.id.tv_scc;
      TextView tvScc = ViewBindings.findChildViewById(rootView, id);
      if (tvScc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ActivitySearchNumberBinding((ConstraintLayout) rootView, adView, backArrow, ccp,
          ccpL, etPhoneNumber, etPhoneNumberL, flNative, header, search, searchL, textView, tvEpn,
          tvScc);
    }
    // Only reached by a break, so id still holds the lookup that failed: if ad_view and backArrow
    // resolve but ccp does not, id is R.id.ccp and the message names it in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
