/*
 * Wraps one inflated activity_countries_data_dialog tree and exposes its root, the country
 * RecyclerView and the search EditText as final fields. Callers either use inflate, which builds
 * the tree and hands it to bind, or call bind on a tree they already have. bind resolves both
 * children before any object exists, so a returned binding never holds a null view.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Binds activity_countries_data_dialog: the searchable country list of CountriesDataDialog.
 */
public final class ActivityCountriesDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final EditText searchBar;

  private ActivityCountriesDataDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView countriesList, @NonNull EditText searchBar) {
    this.rootView = rootView;
    this.countriesList = countriesList;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountriesDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params and the call returns
    // the new root; parent is touched only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_countries_data_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountriesDataDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countriesList;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ActivityCountriesDataDialogBinding((ConstraintLayout) rootView, countriesList, searchBar);
    }
    // id still holds the lookup that failed. If search_bar is absent, the message ends in
    // something like fenrato.gpslocation:id/search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
