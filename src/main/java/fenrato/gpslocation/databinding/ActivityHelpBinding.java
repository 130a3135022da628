/*
 * Collects the six child views of an activity_help tree in typed final fields, with the root
 * ConstraintLayout kept private behind getRoot. Both inflate overloads end in bind. bind resolves
 * ad_view, btn_done, btn_next, fl_native, pageIndicator and viewPager in turn, then either returns
 * a full binding or throws, naming the first absent ID.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * Binds activity_help: the four onboarding pages, their indicator, Next and Done, and the native ad holder.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adView is typed as a CardView; the only FrameLayout among these fields is flNative.
   */
  @NonNull
  public final CardView adView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout flNative;

  /**
   * pageIndicator is a TabLayout and viewPager is a ViewPager2. Nothing in this binding connects
   * the two, so any link between them has to be made by its callers.
   */
  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView, @NonNull TextView btnDone, @NonNull TextView btnNext, @NonNull FrameLayout flNative, @NonNull TabLayout pageIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.flNative = flNative;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the new root, which bind needs; addView
    // attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null ends the block early.
    missingId: {
      id = R.id.ad_view;
      CardView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No field is assigned until every lookup has passed, so a partial binding cannot exist.
      return new ActivityHelpBinding((ConstraintLayout) rootView, adView, btnDone, btnNext, flNative, pageIndicator, viewPager);
    }
    // getResourceName turns the int in id into a readable name. For example, a missing btn_next
    // gives a message ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
