/*
 * Binds the fragment_help4 layout: its root ConstraintLayout plus seven required views, among them
 * the locPermissionLayout container and the location_switch SwitchCompat. Both inflate methods
 * build the tree from that layout and pass its root to bind. bind either hands all seven non-null
 * views to the private constructor or throws, so a caller never gets a binding with a null field.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class FragmentHelp4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  @NonNull
  public final ConstraintLayout locPermissionLayout;

  /**
   * Typed as SwitchCompat, so the view under location_switch must be that class or a subclass; the
   * generic lookup's result is cast on assignment, and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final SwitchCompat locationSwitch;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView welcome;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentHelp4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOnboarding, @NonNull ConstraintLayout locPermissionLayout,
      @NonNull SwitchCompat locationSwitch, @NonNull TextView locationTitle,
      @NonNull TextView tvPermissionTitle, @NonNull TextView tvTitle, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.imageOnboarding = imageOnboarding;
    this.locPermissionLayout = locPermissionLayout;
    this.locationSwitch = locationSwitch;
    this.locationTitle = locationTitle;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvTitle = tvTitle;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelp4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with true would
    // return the parent instead of the layout root, and bind would receive the parent as its root.
    View root = inflater.inflate(R.layout.fragment_help4, parent, false);
    // Needs a non-null parent; with null, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven ids in field order and reports only the first missing one, e.g. "Missing
   * required view with ID: fenrato.gpslocation:id/location_switch". The root must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHelp4Binding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.image_onboarding;
      AppCompatImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      // locPermissionLayout is looked up from the outer root like every other id, so the later
      // lookups do not depend on which container holds their views.
      id = R.id.locPermissionLayout;
      ConstraintLayout locPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locPermissionLayout == null) {
        break missingId;
      }

      id = R.id.location_switch;
      SwitchCompat locationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // welcome is checked last, so it is reported only when all six earlier ids were found.
      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new FragmentHelp4Binding((ConstraintLayout) rootView, imageOnboarding,
          locPermissionLayout, locationSwitch, locationTitle, tvPermissionTitle, tvTitle, welcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required id fails at bind time, not at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
