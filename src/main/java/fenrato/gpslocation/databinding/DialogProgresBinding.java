/*
 * Binds the dialog_progres layout. inflate builds the view tree and optionally adds it to a
 * parent, and bind finds the single ProgressBar by ID under the ConstraintLayout root. A missing
 * ProgressBar ends in an exception naming the ID.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

public final class DialogProgresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar customProgressBar;

  private DialogProgresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar customProgressBar) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned; attaching happens below only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgresBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor with id still set for the
    // message.
    missingId: {
      id = R.id.customProgressBar;
      ProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when the
      // ProgressBar was found.
      return new DialogProgresBinding((ConstraintLayout) rootView, customProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
