/*
 * Binds the activity_sim_info_details layout to typed fields so callers reach its views without
 * looking them up by id. Either inflate overload inflates R.layout.activity_sim_info_details and
 * hands its root to bind, which can also be called on a root inflated elsewhere. bind resolves
 * each required id under that root and stops with an exception at the first one it cannot find.
 * Only when all are found does it call the private constructor, so a binding either holds every
 * view or is never created.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class ActivitySimInfoDetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same view that bind cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor; bind guarantees each is non-null
   * before construction.
   */
  @NonNull
  public final ImageView backArrow;

  /**
   * The cl-prefixed containers map to ids spelled cl_... in bind. A field's name and its id are
   * linked only by the lookup there.
   */
  @NonNull
  public final ConstraintLayout clCustomerCareNumber;

  @NonNull
  public final ConstraintLayout clKnowYourNumber;

  @NonNull
  public final ConstraintLayout clMainBalance;

  @NonNull
  public final ConstraintLayout clMessageBalance;

  @NonNull
  public final ConstraintLayout clNetBalance;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ScrollView scrollView;

  /**
   * title is a TextView found by the id R.id.title. Changing its class in the layout would make
   * the implicit cast in bind throw ClassCastException.
   */
  @NonNull
  public final TextView title;

  /**
   * The tv fields pair a label-style name with a ...Code name. Each pair is looked up separately,
   * so either one missing aborts bind.
   */
  @NonNull
  public final TextView tvCustomerCareNumber;

  @NonNull
  public final TextView tvCustomerCareNumberCode;

  @NonNull
  public final TextView tvKnowYourNumber;

  @NonNull
  public final TextView tvKnowYourNumberCode;

  @NonNull
  public final TextView tvMainBalance;

  @NonNull
  public final TextView tvMainBalanceCode;

  /**
   * Its id is tv_main_net_balance_code, and bind looks it up between tv_main_balance_code and
   * tv_message_balance.
   */
  @NonNull
  public final TextView tvMainNetBalanceCode;

  @NonNull
  public final TextView tvMessageBalance;

  @NonNull
  public final TextView tvMessageBalanceCode;

  @NonNull
  public final TextView tvNetBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeCode;

  /**
   * Reached only from bind. Many neighbouring TextView parameters share a type, so the argument
   * order in bind must match this list exactly, because a swap would still compile.
   */
  private ActivitySimInfoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout clCustomerCareNumber,
      @NonNull ConstraintLayout clKnowYourNumber, @NonNull ConstraintLayout clMainBalance,
      @NonNull ConstraintLayout clMessageBalance, @NonNull ConstraintLayout clNetBalance,
      @NonNull ConstraintLayout clRecharge, @NonNull ConstraintLayout header,
      @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull TextView tvCustomerCareNumber, @NonNull TextView tvCustomerCareNumberCode,
      @NonNull TextView tvKnowYourNumber, @NonNull TextView tvKnowYourNumberCode,
      @NonNull TextView tvMainBalance, @NonNull TextView tvMainBalanceCode,
      @NonNull TextView tvMainNetBalanceCode, @NonNull TextView tvMessageBalance,
      @NonNull TextView tvMessageBalanceCode, @NonNull TextView tvNetBalance,
      @NonNull TextView tvRecharge, @NonNull TextView tvRechargeCode) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clCustomerCareNumber = clCustomerCareNumber;
    this.clKnowYourNumber = clKnowYourNumber;
    this.clMainBalance = clMainBalance;
    this.clMessageBalance = clMessageBalance;
    this.clNetBalance = clNetBalance;
    this.clRecharge = clRecharge;
    this.header = header;
    this.scrollView = scrollView;
    this.title = title;
    this.tvCustomerCareNumber = tvCustomerCareNumber;
    this.tvCustomerCareNumberCode = tvCustomerCareNumberCode;
    this.tvKnowYourNumber = tvKnowYourNumber;
    this.tvKnowYourNumberCode = tvKnowYourNumberCode;
    this.tvMainBalance = tvMainBalance;
    this.tvMainBalanceCode = tvMainBalanceCode;
    this.tvMainNetBalanceCode = tvMainNetBalanceCode;
    this.tvMessageBalance = tvMessageBalance;
    this.tvMessageBalanceCode = tvMessageBalanceCode;
    this.tvNetBalance = tvNetBalance;
    this.tvRecharge = tvRecharge;
    this.tvRechargeCode = tvRechargeCode;
  }

  /**
   * Always returns the root passed to bind, not a copy or a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a window or
   * container.
   */
  @NonNull
  public static ActivitySimInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so callers that attach must
   * pass a parent.
   */
  @NonNull
  public static ActivitySimInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. With attachToRoot true it would return parent, not the
    // layout root that bind needs; parent is passed only so layout params come from it.
    View root = inflater.inflate(R.layout.activity_sim_info_details, parent, false);
    // Attaching happens before bind, so if bind throws the root is already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in a fixed order. The first absent id is the one reported,
   * even if later ids are missing too.
   */
  @NonNull
  public static ActivitySimInfoDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves the block without reaching the return and falls through to the single
    // exception below.
    missingId: {
      // Example: if both title and tv_recharge_code are absent, the exception names title, because
      // it is checked earlier.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cl_customer_care_number;
      ConstraintLayout clCustomerCareNumber = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerCareNumber == null) {
        break missingId;
      }

      id = R.id.cl_know_your_number;
      ConstraintLayout clKnowYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (clKnowYourNumber == null) {
        break missingId;
      }

      id = R.id.cl_main_balance;
      ConstraintLayout clMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (clMainBalance == null) {
        break missingId;
      }

      id = R.id.cl_message_balance;
      ConstraintLayout clMessageBalance = ViewBindings.findChildViewById(rootView, id);
      if (clMessageBalance == null) {
        break missingId;
      }

      id = R.id.cl_net_balance;
      ConstraintLayout clNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (clNetBalance == null) {
        break missingId;
      }

      id = R.id.cl_recharge;
      ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_customer_care_number;
      TextView tvCustomerCareNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCareNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_care_number_code;
      TextView tvCustomerCareNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCareNumberCode == null) {
        break missingId;
      }

      id = R.id.tv_know_your_number;
      TextView tvKnowYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowYourNumber == null) {
        break missingId;
      }

      id = R.id.tv_know_your_number_code;
      TextView tvKnowYourNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowYourNumberCode == null) {
        break missingId;
      }

      id = R.id.tv_main_balance;
      TextView tvMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalance == null) {
        break missingId;
      }

      id = R.id.tv_main_balance_code;
      TextView tvMainBalanceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBalanceCode == null) {
        break missingId;
      }

      id = R.id.tv_main_net_balance_code;
      TextView tvMainNetBalanceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNetBalanceCode == null) {
        break missingId;
      }

      id = R.id.tv_message_balance;
      TextView tvMessageBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBalance == null) {
        break missingId;
      }

      id = R.id.tv_message_balance_code;
      TextView tvMessageBalanceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBalanceCode == null) {
        break missingId;
      }

      id = R.id.tv_net_balance;
      TextView tvNetBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_code;
      TextView tvRechargeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCode == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySimInfoDetailsBinding((ConstraintLayout) rootView, backArrow,
          clCustomerCareNumber, clKnowYourNumber, clMainBalance, clMessageBalance, clNetBalance,
          clRecharge, header, scrollView, title, tvCustomerCareNumber, tvCustomerCareNumberCode,
          tvKnowYourNumber, tvKnowYourNumberCode, tvMainBalance, tvMainBalanceCode,
          tvMainNetBalanceCode, tvMessageBalance, tvMessageBalanceCode, tvNetBalance, tvRecharge,
          tvRechargeCode);
    }
    // Turns the failing numeric id into its "package:type/entry" name, e.g. one ending in
    // ":id/tv_recharge_code".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, thrown as NullPointerException on the
    // first bind of a layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
