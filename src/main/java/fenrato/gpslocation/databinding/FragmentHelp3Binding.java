/*
 * Binds the fragment_help3 layout: its root ConstraintLayout plus the required image_onboarding
 * and tv_help_description1 views. inflate passes the freshly inflated root to bind, which builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class FragmentHelp3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  @NonNull
  public final AppCompatTextView tvHelpDescription1;

  private FragmentHelp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOnboarding,
      @NonNull AppCompatTextView tvHelpDescription1) {
    this.rootView = rootView;
    this.imageOnboarding = imageOnboarding;
    this.tvHelpDescription1 = tvHelpDescription1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelp3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root that bind expects. The parent only
    // shapes layout params, and attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelp3Binding bind(@NonNull View rootView) {
    // The first lookup that finds no view breaks out with its id still in "id".
    int id;
    // The break skips the return; if image_onboarding is missing, tv_help_description1 is never
    // looked up.
    missingId: {
      id = R.id.image_onboarding;
      AppCompatImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_help_description1;
      AppCompatTextView tvHelpDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription1 == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentHelp3Binding((ConstraintLayout) rootView, imageOnboarding,
          tvHelpDescription1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every field of a returned binding is a found view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
