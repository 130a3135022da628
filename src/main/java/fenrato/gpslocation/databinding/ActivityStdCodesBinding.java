/*
 * Builds a holder of direct references to the thirteen required children of the activity_std_codes
 * layout, so callers read fields instead of searching by id each time. Either inflate method turns
 * the layout resource into a view tree and passes its root to bind, and bind can also be called
 * alone on a tree that already exists. bind finds every child by id and constructs the holder only
 * when all are present; otherwise it throws an exception naming the first id it could not find.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fenrato.gpslocation.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so every public field is
 * non-null once a caller holds one.
 */
public final class ActivityStdCodesBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's root must be one or
     * binding fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once from the lookup with the matching id, for example
     * bannerAd from R.id.banner_ad and rvAreaCode from R.id.rv_area_code, and never changes
     * afterwards.
     */
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final FrameLayout bannerAd;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final TextView iso2;

    @NonNull
    public final TextView phoneCode;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvAreaCode;

    @NonNull
    public final ImageView search;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final LinearLayout selectCountry;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View view;

    private ActivityStdCodesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
            @NonNull FrameLayout bannerAd, @NonNull ConstraintLayout header, @NonNull TextView iso2,
            @NonNull TextView phoneCode, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAreaCode,
            @NonNull ImageView search, @NonNull ConstraintLayout searchBar, @NonNull EditText searchText,
            @NonNull LinearLayout selectCountry, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.bannerAd = bannerAd;
        this.header = header;
        this.iso2 = iso2;
        this.phoneCode = phoneCode;
        this.progressBar = progressBar;
        this.rvAreaCode = rvAreaCode;
        this.search = search;
        this.searchBar = searchBar;
        this.searchText = searchText;
        this.selectCountry = selectCountry;
        this.textView = textView;
        this.view = view;
    }

    /**
     * Returns the same view object that bind received, so it is the root that was inflated or
     * supplied.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout parameters for the root, so
     * whichever code later adds the root to a container decides them.
     */
    @NonNull
    public static ActivityStdCodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always asks the inflater not to attach, then adds the root by hand when attachToParent is
     * true; a given parent still lets the inflater build fitting layout parameters. Attaching
     * requires a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static ActivityStdCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_std_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the views beneath rootView one id at a time in a fixed order, so when several views
     * are absent the order decides which one is reported.
     */
    @NonNull
    public static ActivityStdCodesBinding bind(@NonNull View rootView) {
        // Set just before each search, so when a search returns null this still holds the id that
        // failed.
        int id;
        // Any failed null check leaves the nested ifs and falls through to the throw after this
        // block; only a full set of views returns from inside it.
        missingId: {
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow != null) {
                id = R.id.banner_ad;
                FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
                if (bannerAd != null) {
                    id = R.id.header;
                    ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
                    if (header != null) {
                        id = R.id.iso2;
                        TextView iso2 = ViewBindings.findChildViewById(rootView, id);
                        if (iso2 != null) {
                            id = R.id.phoneCode;
                            TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
                            if (phoneCode != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.rv_area_code;
                                    RecyclerView rvAreaCode = ViewBindings.findChildViewById(rootView, id);
                                    if (rvAreaCode != null) {
                                        id = R.id.search;
                                        ImageView search = ViewBindings.findChildViewById(rootView, id);
                                        if (search != null) {
                                            id = R.id.search_bar;
                                            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
                                            if (searchBar != null) {
                                                id = R.id.searchText;
                                                EditText searchText = ViewBindings.findChildViewById(rootView, id);
                                                if (searchText != null) {
                                                    id = R.id.select_country;
                                                    LinearLayout selectCountry = ViewBindings.findChildViewById(rootView, id);
                                                    if (selectCountry != null) {
                                                        id = R.id.textView;
                                                        TextView textView = ViewBindings.findChildViewById(rootView, id);
                                                        if (textView != null) {
                                                            id = R.id.view;
                                                            View view = ViewBindings.findChildViewById(rootView, id);
                                                            if (view != null) {
                                                                // Arguments follow the constructor's parameter
                                                                // order; swapping two views of the same type would
                                                                // still compile but put them in the wrong fields.
                                                                return new ActivityStdCodesBinding((ConstraintLayout) rootView, backArrow, bannerAd, header, iso2, phoneCode, progressBar, rvAreaCode, search, searchBar, searchText, selectCountry, textView, view);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if backArrow and banner_ad are found but header is not, id was last set to
        // R.id.header, so the message is the prefix followed by that id's resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
