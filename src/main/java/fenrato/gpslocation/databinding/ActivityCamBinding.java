/*
 * Binds the camera screen's layout to typed view references. inflate loads R.layout.activity_cam
 * and hands the root to bind, which looks up 34 required descendant views by id. bind either
 * builds the holder through the private constructor or throws an exception naming the first id it
 * could not resolve. The preview, the capture and share icons, the coordinate and address text,
 * the altitude/date/GMT/time rows and the progress bar are then available as public final fields,
 * and the root is returned by getRoot.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * The holder only stores references. Every field is assigned exactly once in the constructor, and
 * bind never calls the constructor with a null, so no field can be null.
 */
public final class ActivityCamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * camView is a CameraX PreviewView, so the view under cam_view in the layout must be that class,
   * or a subclass of it, for the lookup's assignment to succeed.
   */
  @NonNull
  public final PreviewView camView;

  @NonNull
  public final ImageView cameracapturebutton;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ConstraintLayout clLocationWithImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView currentAddress;

  /**
   * etLatitude and etLongitude are typed TextView, so only TextView methods are available on them
   * through this binding.
   */
  @NonNull
  public final TextView etLatitude;

  @NonNull
  public final TextView etLongitude;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView lat;

  @NonNull
  public final LinearLayout latLangLayout;

  @NonNull
  public final LinearLayout llAltitude;

  @NonNull
  public final ConstraintLayout llBase;

  @NonNull
  public final ConstraintLayout llSharePic;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView log;

  /**
   * progressBar is the only ProgressBar here, and the lookup requires the view under progressBar
   * to be one.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvGmt;

  @NonNull
  public final TextView tvGmtValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Takes the root plus all 34 views in field order. bind is the only caller, so the argument list
   * here and the call in bind must change together when a view is added or removed.
   */
  private ActivityCamBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView camView,
      @NonNull ImageView cameracapturebutton, @NonNull ConstraintLayout cardView,
      @NonNull ConstraintLayout clLocationWithImage, @NonNull ConstraintLayout container,
      @NonNull TextView currentAddress, @NonNull TextView etLatitude, @NonNull TextView etLongitude,
      @NonNull ImageView flash, @NonNull ImageView gallery, @NonNull ConstraintLayout header,
      @NonNull ImageView imgCapture, @NonNull ImageView ivBack, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivMail, @NonNull ImageView ivShare, @NonNull ImageView ivWhatsapp,
      @NonNull TextView lat, @NonNull LinearLayout latLangLayout,
      @NonNull LinearLayout llAltitude, @NonNull ConstraintLayout llBase,
      @NonNull ConstraintLayout llSharePic, @NonNull LinearLayout llTime, @NonNull TextView log,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView tvAltitude,
      @NonNull TextView tvAltitudeValue, @NonNull TextView tvDate, @NonNull TextView tvDateValue,
      @NonNull TextView tvGmt, @NonNull TextView tvGmtValue, @NonNull TextView tvTime,
      @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.camView = camView;
    this.cameracapturebutton = cameracapturebutton;
    this.cardView = cardView;
    this.clLocationWithImage = clLocationWithImage;
    this.container = container;
    this.currentAddress = currentAddress;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.flash = flash;
    this.gallery = gallery;
    this.header = header;
    this.imgCapture = imgCapture;
    this.ivBack = ivBack;
    this.ivFacebook = ivFacebook;
    this.ivMail = ivMail;
    this.ivShare = ivShare;
    this.ivWhatsapp = ivWhatsapp;
    this.lat = lat;
    this.latLangLayout = latLangLayout;
    this.llAltitude = llAltitude;
    this.llBase = llBase;
    this.llSharePic = llSharePic;
    this.llTime = llTime;
    this.log = log;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeValue = tvAltitudeValue;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvGmt = tvGmt;
    this.tvGmtValue = tvGmtValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityCamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent only for layout params and returns the
    // layout root itself. Attaching by hand below keeps that return value, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup follows the same pattern: set id, find, and break on null. The id left in place
    // when the block exits is the one reported below.
    missingId: {
      id = R.id.cam_view;
      // The found view's type comes from the local it is assigned to, so a view of another class
      // under cam_view throws ClassCastException rather than being reported as missing.
      PreviewView camView = ViewBindings.findChildViewById(rootView, id);
      if (camView == null) {
        break missingId;
      }

      id = R.id.cameracapturebutton;
      ImageView cameracapturebutton = ViewBindings.findChildViewById(rootView, id);
      if (cameracapturebutton == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_location_with_image;
      ConstraintLayout clLocationWithImage = ViewBindings.findChildViewById(rootView, id);
      if (clLocationWithImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentAddress;
      TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      TextView etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      // The resource entry here is et_Longitude with a capital L, and the lookup must use that
      // exact name.
      id = R.id.et_Longitude;
      TextView etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // header and the other ConstraintLayout lookups require those ids to sit on ConstraintLayout
      // elements in the layout.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      // lat and log are separate TextViews from etLatitude and etLongitude, and each id must be
      // present on its own.
      id = R.id.lat;
      TextView lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.latLangLayout;
      LinearLayout latLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (latLangLayout == null) {
        break missingId;
      }

      id = R.id.ll_altitude;
      LinearLayout llAltitude = ViewBindings.findChildViewById(rootView, id);
      if (llAltitude == null) {
        break missingId;
      }

      id = R.id.ll_base;
      ConstraintLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.ll_share_pic;
      ConstraintLayout llSharePic = ViewBindings.findChildViewById(rootView, id);
      if (llSharePic == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // R.id.textView is one app-wide id shared with other layouts that use the same name. That
      // causes no clash, because the search only covers views under this rootView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_altitude_value;
      TextView tvAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_gmt;
      TextView tvGmt = ViewBindings.findChildViewById(rootView, id);
      if (tvGmt == null) {
        break missingId;
      }

      id = R.id.tv_gmt_value;
      TextView tvGmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGmtValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last check, so passing it means all 34 lookups succeeded.
      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. The argument order
      // matches the constructor's parameters one for one.
      return new ActivityCamBinding((ConstraintLayout) rootView, camView, cameracapturebutton,
          cardView, clLocationWithImage, container, currentAddress, etLatitude, etLongitude, flash,
          gallery, header, imgCapture, ivBack, ivFacebook, ivMail, ivShare, ivWhatsapp, lat,
          latLangLayout, llAltitude, llBase, llSharePic, llTime, log, progressBar, textView,
          tvAltitude, tvAltitudeValue, tvDate, tvDateValue, tvGmt, tvGmtValue, tvTime, tvTimeValue);
    }
    // Checks run in field order, so if both flash and tv_time were missing, only flash's full
    // package:type/entry name would appear in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
