/*
 * Gives typed access to the main screen layout, whose root is a DrawerLayout with the content
 * container, bottom navigation bar and a NavigationView among its descendants. inflate builds
 * R.layout.activity_main, and bind resolves twenty-one child views by id, stopping with a
 * NullPointerException at the first one that is missing. The root is also exposed as the public
 * drawerLayout field, so getRoot() and drawerLayout return the same object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import fenrato.gpslocation.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawerLayout. It is stored with the DrawerLayout type so getRoot can return
   * it without a cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView bottomNav;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is never a
   * different view from getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout headerTitle;

  @NonNull
  public final CardView ivAddNewPlaceIcon;

  @NonNull
  public final CardView ivDrawer;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivLocator;

  @NonNull
  public final CardView ivMode;

  @NonNull
  public final ImageView ivSavedPlaces;

  @NonNull
  public final ImageView ivTools;

  @NonNull
  public final LinearLayout llGps;

  @NonNull
  public final LinearLayout llLocator;

  @NonNull
  public final LinearLayout llSavedPlaces;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView nightModeToggle;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvLocator;

  @NonNull
  public final TextView tvSavedPlaces;

  @NonNull
  public final TextView tvTools;

  /**
   * Takes the root and drawerLayout as separate parameters, although bind passes the same view for
   * both.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull CardView bottomNav,
      @NonNull DrawerLayout drawerLayout, @NonNull ConstraintLayout headerTitle,
      @NonNull CardView ivAddNewPlaceIcon, @NonNull CardView ivDrawer,
      @NonNull ImageView ivGps, @NonNull ImageView ivLocator,
      @NonNull CardView ivMode, @NonNull ImageView ivSavedPlaces,
      @NonNull ImageView ivTools, @NonNull LinearLayout llGps,
      @NonNull LinearLayout llLocator, @NonNull LinearLayout llSavedPlaces,
      @NonNull LinearLayout llTools, @NonNull FrameLayout mainContainer,
      @NonNull NavigationView navView, @NonNull ImageView nightModeToggle,
      @NonNull TextView tvAppTitle, @NonNull TextView tvGps, @NonNull TextView tvLocator,
      @NonNull TextView tvSavedPlaces, @NonNull TextView tvTools) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.headerTitle = headerTitle;
    this.ivAddNewPlaceIcon = ivAddNewPlaceIcon;
    this.ivDrawer = ivDrawer;
    this.ivGps = ivGps;
    this.ivLocator = ivLocator;
    this.ivMode = ivMode;
    this.ivSavedPlaces = ivSavedPlaces;
    this.ivTools = ivTools;
    this.llGps = llGps;
    this.llLocator = llLocator;
    this.llSavedPlaces = llSavedPlaces;
    this.llTools = llTools;
    this.mainContainer = mainContainer;
    this.navView = navView;
    this.nightModeToggle = nightModeToggle;
    this.tvAppTitle = tvAppTitle;
    this.tvGps = tvGps;
    this.tvLocator = tvLocator;
    this.tvSavedPlaces = tvSavedPlaces;
    this.tvTools = tvTools;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent only for layout params and never attaches. Attaching is done
   * below so the method still returns the layout root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the id checks, requires rootView itself to be a DrawerLayout. That cast runs after
   * bottom_nav is found and before any other lookup, so a wrong root type fails with
   * ClassCastException rather than the missing-id message. The exception is when bottom_nav is
   * already missing, which is reported first.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav;
      CardView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The drawer is the root itself. findChildViewById never matches the view it is called on,
      // so the drawer could not be found by an id lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.header_title;
      ConstraintLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_new_place_icon;
      CardView ivAddNewPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewPlaceIcon == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      CardView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      // The id names mix camelCase (ivGps, ivTools, nightModeToggle) with underscores. Each lookup
      // must use the exact R.id name defined in the layout.
      id = R.id.ivGps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_locator;
      ImageView ivLocator = ViewBindings.findChildViewById(rootView, id);
      if (ivLocator == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      CardView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_saved_places;
      ImageView ivSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedPlaces == null) {
        break missingId;
      }

      id = R.id.ivTools;
      ImageView ivTools = ViewBindings.findChildViewById(rootView, id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.ll_gps;
      LinearLayout llGps = ViewBindings.findChildViewById(rootView, id);
      if (llGps == null) {
        break missingId;
      }

      id = R.id.ll_locator;
      LinearLayout llLocator = ViewBindings.findChildViewById(rootView, id);
      if (llLocator == null) {
        break missingId;
      }

      id = R.id.ll_saved_places;
      LinearLayout llSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (llSavedPlaces == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The lookup checks only that a view with this id exists. The field's type requires the
      // layout to use a Material NavigationView for nav_view.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nightModeToggle;
      ImageView nightModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (nightModeToggle == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_locator;
      TextView tvLocator = ViewBindings.findChildViewById(rootView, id);
      if (tvLocator == null) {
        break missingId;
      }

      id = R.id.tv_saved_places;
      TextView tvSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPlaces == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout a second time here. Both casts refer to the same view, so
      // the private root and the public drawerLayout field end up identical.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNav, drawerLayout, headerTitle,
          ivAddNewPlaceIcon, ivDrawer, ivGps, ivLocator, ivMode, ivSavedPlaces, ivTools, llGps,
          llLocator, llSavedPlaces, llTools, mainContainer, navView, nightModeToggle, tvAppTitle,
          tvGps, tvLocator, tvSavedPlaces, tvTools);
    }
    // id holds the last id assigned before the break. The drawerLayout step assigns no id, so it
    // never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
