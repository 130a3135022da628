/*
 * Maps the activity_search_number_details layout onto typed view fields in the same way as the
 * search screen binding: inflate produces the view tree, bind resolves thirty-five required
 * children by id under that root, and the private constructor stores them. A single missing child
 * aborts the whole bind with a NullPointerException naming that child's id, so no binding object
 * exists with some fields unset. Several ids, such as ad_view, backArrow, fl_native, header and
 * textView, also appear in the other layout. Each lookup is confined to the root passed in, so the
 * shared constants do not collide.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class ActivitySearchNumberDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it so the caller can place
   * the whole screen, while the public fields give direct access to its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CardView under id ad_view; the id uses an underscore while the field is camel case, a pattern
   * followed by every underscored id here.
   */
  @NonNull
  public final CardView adView;

  @NonNull
  public final ConstraintLayout addContactToBook;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout block;

  /**
   * Declared as LinearLayout, so the element with id bottomLayoutCard must be a LinearLayout in
   * the XML; a view of another class there makes the lookup in bind fail with ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout bottomLayoutCard;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView callText;

  /**
   * The location, Network and Type rows are each bound as four views: a ConstraintLayout with a
   * cl_ id, a TextView with a tv_dots_ id, a placeholder TextView and a detail TextView with a
   * txt_ id, so adding or removing a row touches four ids here.
   */
  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clNetwork;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView createIcon;

  @NonNull
  public final TextView createText;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ConstraintLayout makeCall;

  @NonNull
  public final CardView mapCardview;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final TextView numberDetail;

  @NonNull
  public final ConstraintLayout sendMessage;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDotsLocation;

  @NonNull
  public final TextView tvDotsNetwork;

  @NonNull
  public final TextView tvDotsType;

  @NonNull
  public final TextView tvLocationPlaceholder;

  @NonNull
  public final TextView tvNd;

  @NonNull
  public final TextView tvNetworkPlaceholder;

  @NonNull
  public final TextView tvTypePlaceholder;

  @NonNull
  public final TextView txtLocationDetail;

  @NonNull
  public final TextView txtNetworkDetail;

  @NonNull
  public final TextView txtTypeDetail;

  /**
   * From id view_searchresult; only the underscore triggers a capital, so the field keeps the
   * lowercase r.
   */
  @NonNull
  public final ConstraintLayout viewSearchresult;

  private ActivitySearchNumberDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adView, @NonNull ConstraintLayout addContactToBook,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout block,
      @NonNull LinearLayout bottomLayoutCard, @NonNull ImageView callIcon,
      @NonNull TextView callText, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clNetwork, @NonNull ConstraintLayout clType,
      @NonNull ImageView createIcon, @NonNull TextView createText, @NonNull FrameLayout flNative,
      @NonNull ConstraintLayout header, @NonNull ImageView ivBlock,
      @NonNull ConstraintLayout makeCall, @NonNull CardView mapCardview,
      @NonNull ImageView messageIcon, @NonNull TextView nameDetail, @NonNull TextView numberDetail,
      @NonNull ConstraintLayout sendMessage, @NonNull TextView smsText, @NonNull TextView textView,
      @NonNull TextView tvBlock, @NonNull TextView tvDotsLocation, @NonNull TextView tvDotsNetwork,
      @NonNull TextView tvDotsType, @NonNull TextView tvLocationPlaceholder, @NonNull TextView tvNd,
      @NonNull TextView tvNetworkPlaceholder, @NonNull TextView tvTypePlaceholder,
      @NonNull TextView txtLocationDetail, @NonNull TextView txtNetworkDetail,
      @NonNull TextView txtTypeDetail, @NonNull ConstraintLayout viewSearchresult) {
    // Each parameter is stored under the field of the same name; the positional call at the end of
    // bind is what ties each view to its parameter, and because most arguments share the TextView
    // type, a swapped pair there would compile and bind the wrong view.
    this.rootView = rootView;
    this.adView = adView;
    this.addContactToBook = addContactToBook;
    this.backArrow = backArrow;
    this.block = block;
    this.bottomLayoutCard = bottomLayoutCard;
    this.callIcon = callIcon;
    this.callText = callText;
    this.clLocation = clLocation;
    this.clNetwork = clNetwork;
    this.clType = clType;
    this.createIcon = createIcon;
    this.createText = createText;
    this.flNative = flNative;
    this.header = header;
    this.ivBlock = ivBlock;
    this.makeCall = makeCall;
    this.mapCardview = mapCardview;
    this.messageIcon = messageIcon;
    this.nameDetail = nameDetail;
    this.numberDetail = numberDetail;
    this.sendMessage = sendMessage;
    this.smsText = smsText;
    this.textView = textView;
    this.tvBlock = tvBlock;
    this.tvDotsLocation = tvDotsLocation;
    this.tvDotsNetwork = tvDotsNetwork;
    this.tvDotsType = tvDotsType;
    this.tvLocationPlaceholder = tvLocationPlaceholder;
    this.tvNd = tvNd;
    this.tvNetworkPlaceholder = tvNetworkPlaceholder;
    this.tvTypePlaceholder = tvTypePlaceholder;
    this.txtLocationDetail = txtLocationDetail;
    this.txtNetworkDetail = txtNetworkDetail;
    this.txtTypeDetail = txtTypeDetail;
    this.viewSearchresult = viewSearchresult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers get the layout type without casting;
    // this holds because bind already cast the root.
    return rootView;
  }

  @NonNull
  public static ActivitySearchNumberDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout parameters;
    // attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNumberDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout parameters,
    // and the root is added explicitly below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search_number_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child is detected here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNumberDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block; success leaves only through the
    // return at its end.
    missingId: {
      // Lookups run in alphabetical order of id, ignoring case, and stop at the first absent view,
      // so with two views missing, only the one earlier in this order is reported.
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addContactToBook;
      ConstraintLayout addContactToBook = ViewBindings.findChildViewById(rootView, id);
      if (addContactToBook == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.block;
      ConstraintLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.bottomLayoutCard;
      LinearLayout bottomLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutCard == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      // The id keeps its capital N, as cl_Network, while the field is clNetwork; the XML id must
      // match R.id.cl_Network exactly, as must the other Network and Type ids below.
      id = R.id.cl_Network;
      ConstraintLayout clNetwork = ViewBindings.findChildViewById(rootView, id);
      if (clNetwork == null) {
        break missingId;
      }

      id = R.id.cl_Type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.create_icon;
      ImageView createIcon = ViewBindings.findChildViewById(rootView, id);
      if (createIcon == null) {
        break missingId;
      }

      id = R.id.createText;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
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

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.makeCall;
      ConstraintLayout makeCall = ViewBindings.findChildViewById(rootView, id);
      if (makeCall == null) {
        break missingId;
      }

      id = R.id.map_cardview;
      CardView mapCardview = ViewBindings.findChildViewById(rootView, id);
      if (mapCardview == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.name_detail;
      TextView nameDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.number_detail;
      TextView numberDetail = ViewBindings.findChildViewById(rootView, id);
      if (numberDetail == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ConstraintLayout sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.smsText;
      TextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_dots_location;
      TextView tvDotsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDotsLocation == null) {
        break missingId;
      }

      id = R.id.tv_dots_Network;
      TextView tvDotsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvDotsNetwork == null) {
        break missingId;
      }

      id = R.id.tv_dots_Type;
      TextView tvDotsType = ViewBindings.findChildViewById(rootView, id);
      if (tvDotsType == null) {
        break missingId;
      }

      id = R.id.tv_location_placeholder;
      TextView tvLocationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_nd;
      TextView tvNd = ViewBindings.findChildViewById(rootView, id);
      if (tvNd == null) {
        break missingId;
      }

      id = R.id.tv_Network_placeholder;
      TextView tvNetworkPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_Type_placeholder;
      TextView tvTypePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_location_detail;
      TextView txtLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationDetail == null) {
        break missingId;
      }

      id = R.id.txt_Network_detail;
      TextView txtNetworkDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtNetworkDetail == null) {
        break missingId;
      }

      id = R.id.txt_Type_detail;
      TextView txtTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDetail == null) {
        break missingId;
      }

      // Last of the thirty-five lookups; if only view_searchresult is missing, all earlier lookups
      // still run before the exception.
      id = R.id.view_searchresult;
      ConstraintLayout viewSearchresult = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchresult == null) {
        break missingId;
      }

      // All lookups returned non-null here; the cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout, and that failure bypasses the missing-view path below.
      return new ActivitySearchNumberDetailsBinding((ConstraintLayout) rootView, adView,
          addContactToBook, backArrow, block, bottomLayoutCard, callIcon, callText, clLocation,
          clNetwork, clType, createIcon, createText, flNative, header, ivBlock, makeCall,
          mapCardview, messageIcon, nameDetail, numberDetail, sendMessage, smsText, textView,
          tvBlock, tvDotsLocation, tvDotsNetwork, tvDotsType, tvLocationPlaceholder, tvNd,
          tvNetworkPlaceholder, tvTypePlaceholder, txtLocationDetail, txtNetworkDetail,
          txtTypeDetail, viewSearchresult);
    }
    // id names the lookup that failed: for example, if everything up to call_icon resolves but
    // callText does not, id is R.id.callText and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // catching a bind failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
