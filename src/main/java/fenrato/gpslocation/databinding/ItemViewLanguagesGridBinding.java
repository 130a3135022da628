/*
 * Holds one item_view_languages_grid cell: the flag ImageView, the ConstraintLayout ivSelected and
 * the title TextView, plus the root. inflate builds the cell and hands it to bind, which requires
 * all three children and otherwise throws with the name of the missing ID.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Binds one item_view_languages_grid cell: a language's flag and name on its selectable background.
 */
public final class ItemViewLanguagesGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  /**
   * ivSelected is a ConstraintLayout, not an ImageView, so ImageView calls such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final ConstraintLayout ivSelected;

  @NonNull
  public final TextView tvTitle;

  private ItemViewLanguagesGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountryFlag, @NonNull ConstraintLayout ivSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLanguagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the cell's root from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLanguagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the cell root rather than parent.
    View root = inflater.inflate(R.layout.item_view_languages_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLanguagesGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ConstraintLayout ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded here, and the cast requires the root itself to be a
      // ConstraintLayout.
      return new ItemViewLanguagesGridBinding((ConstraintLayout) rootView, ivCountryFlag, ivSelected, tvTitle);
    }
    // For example, a cell missing tv_title passes the first two checks and reports the tv_title
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
