/*
 * Binds the fragment_saved_places layout, whose ConstraintLayout root holds a LinearLayout and a
 * RecyclerView. inflate builds the layout, and bind finds both children by id, passing them to the
 * private constructor or throwing with the name of the first id not found.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Only two child views are bound, so a change to either id in the layout breaks bind at run time,
 * not at compile time.
 */
public final class FragmentSavedPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noRecord;

  @NonNull
  public final RecyclerView rvSavePlaces;

  private FragmentSavedPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noRecord, @NonNull RecyclerView rvSavePlaces) {
    this.rootView = rootView;
    this.noRecord = noRecord;
    this.rvSavePlaces = rvSavePlaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when a parent is
    // given; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_saved_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPlacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // noRecord is checked before rvSavePlaces, so if both are absent the message names noRecord.
      id = R.id.noRecord;
      LinearLayout noRecord = ViewBindings.findChildViewById(rootView, id);
      if (noRecord == null) {
        break missingId;
      }

      id = R.id.rvSavePlaces;
      RecyclerView rvSavePlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvSavePlaces == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new FragmentSavedPlacesBinding((ConstraintLayout) rootView, noRecord, rvSavePlaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
