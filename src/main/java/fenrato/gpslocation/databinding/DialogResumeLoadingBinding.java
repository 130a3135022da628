/*
 * Binds the dialog_resume_loading layout, a LinearLayout holding a SpinKitView from the SpinKit
 * library. inflate builds and optionally attaches the tree, and bind then looks up that one view.
 * If spin_kit is absent, bind throws with the ID's resource name.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import fenrato.gpslocation.R;

public final class DialogResumeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView spinKit;

  private DialogResumeLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root itself is returned; parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_resume_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogResumeLoadingBinding((LinearLayout) rootView, spinKit);
    }
    // Only reached through the break above, so id is R.id.spin_kit here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
