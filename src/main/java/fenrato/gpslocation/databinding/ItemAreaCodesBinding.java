/*
 * Binds one row of the item_area_codes layout: a LinearLayout root holding a ConstraintLayout and
 * two TextViews. inflate builds the row and passes it to bind, which finds clItem, code and
 * countryName in that order. bind either returns a binding holding all three or throws with the
 * name of the first id it could not find.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Unlike the fragment bindings, the root here is a LinearLayout, and clItem is a child found
 * beneath it rather than the root itself.
 */
public final class ItemAreaCodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView countryName;

  private ItemAreaCodesBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull TextView code, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.code = code;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the row's layout params, while attachToRoot false keeps
    // inflate returning the row itself; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_area_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaCodesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out of the block with id naming that view, so the code after the block
    // only runs on failure.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast throws ClassCastException if the
      // row's root is not a LinearLayout.
      return new ItemAreaCodesBinding((LinearLayout) rootView, clItem, code, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
