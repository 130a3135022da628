/*
 * Wraps the activity_sim_info layout in an object whose public fields hold its child views, so
 * callers read fields instead of repeating findViewById. Control flows one way: either inflate
 * overload builds the tree from R.layout.activity_sim_info and hands its root to bind, or a caller
 * passes an already inflated root straight to bind. bind looks up each required id under that root
 * and throws at the first one it cannot find; otherwise it passes every view to the private
 * constructor. The object holds nothing but those final references, so one binding always
 * describes exactly one inflated tree.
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

public final class ActivitySimInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only in the constructor, and bind has checked each one for
   * null, so none is ever null once a binding exists.
   */
  @NonNull
  public final ImageView backArrow;

  /**
   * The cl-prefixed fields come from ids spelled cl_... in bind. Most ids are snake case, while
   * backArrow, scrollView and textView use camel-case ids, so renaming an id in the layout means
   * changing its lookup in bind.
   */
  @NonNull
  public final ConstraintLayout clAircel;

  @NonNull
  public final ConstraintLayout clAirtel;

  @NonNull
  public final ConstraintLayout clBsnl;

  @NonNull
  public final ConstraintLayout clMobilink;

  @NonNull
  public final ConstraintLayout clMtnl;

  @NonNull
  public final ConstraintLayout clRelianceJio;

  @NonNull
  public final ConstraintLayout clTataDocomo;

  @NonNull
  public final ConstraintLayout clTelenor;

  @NonNull
  public final ConstraintLayout clUfone;

  @NonNull
  public final ConstraintLayout clVodafoneIdea;

  @NonNull
  public final ConstraintLayout clZong;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivAircel;

  @NonNull
  public final ImageView ivAirtel;

  @NonNull
  public final ImageView ivBsnl;

  @NonNull
  public final ImageView ivMobilink;

  @NonNull
  public final ImageView ivMtnl;

  @NonNull
  public final ImageView ivRelianceJio;

  @NonNull
  public final ImageView ivTataDocom;

  @NonNull
  public final ImageView ivTelenor;

  @NonNull
  public final ImageView ivUfone;

  @NonNull
  public final ImageView ivVodafoneIdea;

  @NonNull
  public final ImageView ivZong;

  /**
   * bind checks only that this id exists somewhere under the root. It does not check that the cl
   * containers sit inside this ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAircel;

  @NonNull
  public final TextView tvAirtel;

  @NonNull
  public final TextView tvBsnl;

  @NonNull
  public final TextView tvMobilink;

  @NonNull
  public final TextView tvMtnl;

  @NonNull
  public final TextView tvRelianceJio;

  @NonNull
  public final TextView tvTataDocom;

  @NonNull
  public final TextView tvTelenor;

  @NonNull
  public final TextView tvUfone;

  @NonNull
  public final TextView tvVodafoneIdea;

  @NonNull
  public final TextView tvZong;

  /**
   * Private, so a binding can only come from bind, directly or through inflate, after every
   * argument has been found. Many adjacent parameters share a type, so swapping two of them in the
   * call from bind would still compile and silently point fields at the wrong views.
   */
  private ActivitySimInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout clAircel, @NonNull ConstraintLayout clAirtel,
      @NonNull ConstraintLayout clBsnl, @NonNull ConstraintLayout clMobilink,
      @NonNull ConstraintLayout clMtnl, @NonNull ConstraintLayout clRelianceJio,
      @NonNull ConstraintLayout clTataDocomo, @NonNull ConstraintLayout clTelenor,
      @NonNull ConstraintLayout clUfone, @NonNull ConstraintLayout clVodafoneIdea,
      @NonNull ConstraintLayout clZong, @NonNull ConstraintLayout header, @NonNull ImageView ivAircel,
      @NonNull ImageView ivAirtel, @NonNull ImageView ivBsnl, @NonNull ImageView ivMobilink,
      @NonNull ImageView ivMtnl, @NonNull ImageView ivRelianceJio, @NonNull ImageView ivTataDocom,
      @NonNull ImageView ivTelenor, @NonNull ImageView ivUfone, @NonNull ImageView ivVodafoneIdea,
      @NonNull ImageView ivZong, @NonNull ScrollView scrollView, @NonNull TextView textView,
      @NonNull TextView tvAircel, @NonNull TextView tvAirtel, @NonNull TextView tvBsnl,
      @NonNull TextView tvMobilink, @NonNull TextView tvMtnl, @NonNull TextView tvRelianceJio,
      @NonNull TextView tvTataDocom, @NonNull TextView tvTelenor, @NonNull TextView tvUfone,
      @NonNull TextView tvVodafoneIdea, @NonNull TextView tvZong) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clAircel = clAircel;
    this.clAirtel = clAirtel;
    this.clBsnl = clBsnl;
    this.clMobilink = clMobilink;
    this.clMtnl = clMtnl;
    this.clRelianceJio = clRelianceJio;
    this.clTataDocomo = clTataDocomo;
    this.clTelenor = clTelenor;
    this.clUfone = clUfone;
    this.clVodafoneIdea = clVodafoneIdea;
    this.clZong = clZong;
    this.header = header;
    this.ivAircel = ivAircel;
    this.ivAirtel = ivAirtel;
    this.ivBsnl = ivBsnl;
    this.ivMobilink = ivMobilink;
    this.ivMtnl = ivMtnl;
    this.ivRelianceJio = ivRelianceJio;
    this.ivTataDocom = ivTataDocom;
    this.ivTelenor = ivTelenor;
    this.ivUfone = ivUfone;
    this.ivVodafoneIdea = ivVodafoneIdea;
    this.ivZong = ivZong;
    this.scrollView = scrollView;
    this.textView = textView;
    this.tvAircel = tvAircel;
    this.tvAirtel = tvAirtel;
    this.tvBsnl = tvBsnl;
    this.tvMobilink = tvMobilink;
    this.tvMtnl = tvMtnl;
    this.tvRelianceJio = tvRelianceJio;
    this.tvTataDocom = tvTataDocom;
    this.tvTelenor = tvTelenor;
    this.tvUfone = tvUfone;
    this.tvVodafoneIdea = tvVodafoneIdea;
    this.tvZong = tvZong;
  }

  /**
   * Returns the same instance on every call: the view bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySimInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivitySimInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. With attachToRoot true, LayoutInflater would return parent
    // rather than the layout's own root, and bind needs the latter. parent is still supplied so
    // that layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_sim_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, with the layout params created during
      // inflation.
      parent.addView(root);
    }
    // When attachToParent is true, root is already in parent before bind runs, so if bind throws
    // the partly bound view stays attached.
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere. Lookups run in a fixed order, and the
   * first missing id stops the search.
   */
  @NonNull
  public static ActivitySimInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any check skips the return and falls to the code after the block, so all the
    // lookups share a single throw site.
    missingId: {
      // The order of these lookups decides which id is reported. For example, if both header and
      // textView are absent, only header is named, because it is looked up first.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cl_aircel;
      // Assigning to a ConstraintLayout inserts an implicit cast of findChildViewById's generic
      // result. A view that has this id but is of another class therefore throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout clAircel = ViewBindings.findChildViewById(rootView, id);
      if (clAircel == null) {
        break missingId;
      }

      id = R.id.cl_airtel;
      ConstraintLayout clAirtel = ViewBindings.findChildViewById(rootView, id);
      if (clAirtel == null) {
        break missingId;
      }

      id = R.id.cl_bsnl;
      ConstraintLayout clBsnl = ViewBindings.findChildViewById(rootView, id);
      if (clBsnl == null) {
        break missingId;
      }

      id = R.id.cl_mobilink;
      ConstraintLayout clMobilink = ViewBindings.findChildViewById(rootView, id);
      if (clMobilink == null) {
        break missingId;
      }

      id = R.id.cl_mtnl;
      ConstraintLayout clMtnl = ViewBindings.findChildViewById(rootView, id);
      if (clMtnl == null) {
        break missingId;
      }

      id = R.id.cl_reliance_jio;
      ConstraintLayout clRelianceJio = ViewBindings.findChildViewById(rootView, id);
      if (clRelianceJio == null) {
        break missingId;
      }

      id = R.id.cl_tata_docomo;
      ConstraintLayout clTataDocomo = ViewBindings.findChildViewById(rootView, id);
      if (clTataDocomo == null) {
        break missingId;
      }

      id = R.id.cl_telenor;
      ConstraintLayout clTelenor = ViewBindings.findChildViewById(rootView, id);
      if (clTelenor == null) {
        break missingId;
      }

      id = R.id.cl_ufone;
      ConstraintLayout clUfone = ViewBindings.findChildViewById(rootView, id);
      if (clUfone == null) {
        break missingId;
      }

      id = R.id.cl_vodafone_idea;
      ConstraintLayout clVodafoneIdea = ViewBindings.findChildViewById(rootView, id);
      if (clVodafoneIdea == null) {
        break missingId;
      }

      id = R.id.cl_zong;
      ConstraintLayout clZong = ViewBindings.findChildViewById(rootView, id);
      if (clZong == null) {
        break missingId;
      }

      id = R.id.header;
      // header is checked with the containers, so it must exist before any ImageView is even
      // looked up.
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_aircel;
      ImageView ivAircel = ViewBindings.findChildViewById(rootView, id);
      if (ivAircel == null) {
        break missingId;
      }

      id = R.id.iv_airtel;
      ImageView ivAirtel = ViewBindings.findChildViewById(rootView, id);
      if (ivAirtel == null) {
        break missingId;
      }

      id = R.id.iv_bsnl;
      ImageView ivBsnl = ViewBindings.findChildViewById(rootView, id);
      if (ivBsnl == null) {
        break missingId;
      }

      id = R.id.iv_mobilink;
      ImageView ivMobilink = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilink == null) {
        break missingId;
      }

      id = R.id.iv_mtnl;
      ImageView ivMtnl = ViewBindings.findChildViewById(rootView, id);
      if (ivMtnl == null) {
        break missingId;
      }

      id = R.id.iv_reliance_jio;
      ImageView ivRelianceJio = ViewBindings.findChildViewById(rootView, id);
      if (ivRelianceJio == null) {
        break missingId;
      }

      id = R.id.iv_tata_docom;
      ImageView ivTataDocom = ViewBindings.findChildViewById(rootView, id);
      if (ivTataDocom == null) {
        break missingId;
      }

      id = R.id.iv_telenor;
      ImageView ivTelenor = ViewBindings.findChildViewById(rootView, id);
      if (ivTelenor == null) {
        break missingId;
      }

      id = R.id.iv_ufone;
      ImageView ivUfone = ViewBindings.findChildViewById(rootView, id);
      if (ivUfone == null) {
        break missingId;
      }

      id = R.id.iv_vodafone_idea;
      ImageView ivVodafoneIdea = ViewBindings.findChildViewById(rootView, id);
      if (ivVodafoneIdea == null) {
        break missingId;
      }

      id = R.id.iv_zong;
      ImageView ivZong = ViewBindings.findChildViewById(rootView, id);
      if (ivZong == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      // Each TextView lookup, like the others, is cast by its assignment. Changing a view's class
      // in the layout means changing the field type, the constructor parameter and this local
      // together.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_aircel;
      TextView tvAircel = ViewBindings.findChildViewById(rootView, id);
      if (tvAircel == null) {
        break missingId;
      }

      id = R.id.tv_airtel;
      TextView tvAirtel = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtel == null) {
        break missingId;
      }

      id = R.id.tv_bsnl;
      TextView tvBsnl = ViewBindings.findChildViewById(rootView, id);
      if (tvBsnl == null) {
        break missingId;
      }

      id = R.id.tv_mobilink;
      TextView tvMobilink = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilink == null) {
        break missingId;
      }

      id = R.id.tv_mtnl;
      TextView tvMtnl = ViewBindings.findChildViewById(rootView, id);
      if (tvMtnl == null) {
        break missingId;
      }

      id = R.id.tv_reliance_jio;
      TextView tvRelianceJio = ViewBindings.findChildViewById(rootView, id);
      if (tvRelianceJio == null) {
        break missingId;
      }

      id = R.id.tv_tata_docom;
      TextView tvTataDocom = ViewBindings.findChildViewById(rootView, id);
      if (tvTataDocom == null) {
        break missingId;
      }

      id = R.id.tv_telenor;
      TextView tvTelenor = ViewBindings.findChildViewById(rootView, id);
      if (tvTelenor == null) {
        break missingId;
      }

      id = R.id.tv_ufone;
      TextView tvUfone = ViewBindings.findChildViewById(rootView, id);
      if (tvUfone == null) {
        break missingId;
      }

      id = R.id.tv_vodafone_idea;
      TextView tvVodafoneIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvVodafoneIdea == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      TextView tvZong = ViewBindings.findChildViewById(rootView, id);
      if (tvZong == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout throws ClassCastException even when all the lookups succeeded.
      return new ActivitySimInfoBinding((ConstraintLayout) rootView, backArrow, clAircel, clAirtel,
          clBsnl, clMobilink, clMtnl, clRelianceJio, clTataDocomo, clTelenor, clUfone,
          clVodafoneIdea, clZong, header, ivAircel, ivAirtel, ivBsnl, ivMobilink, ivMtnl,
          ivRelianceJio, ivTataDocom, ivTelenor, ivUfone, ivVodafoneIdea, ivZong, scrollView,
          textView, tvAircel, tvAirtel, tvBsnl, tvMobilink, tvMtnl, tvRelianceJio, tvTataDocom,
          tvTelenor, tvUfone, tvVodafoneIdea, tvZong);
    }
    // getResourceName turns the numeric id into "package:type/entry" form, so the message names
    // the view, e.g. ending in ":id/header".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. A layout lacking any of these ids therefore fails on the
    // first bind call, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
