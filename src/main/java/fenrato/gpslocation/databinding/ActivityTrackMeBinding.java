/*
 * Builds a holder of direct references to the twenty-six required children of the
 * activity_track_me layout, among them a map view, several card views and pairs of text views, so
 * callers use fields instead of repeated id searches. The inflate methods turn the layout resource
 * into a tree and pass its root to bind, which may also be called directly on an existing tree.
 * bind looks the children up one at a time and returns a holder only if none is missing. The first
 * failed lookup ends the search with an exception naming that id, and every lookup stays within
 * the given root's tree.
 */
package fenrato.gpslocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import fenrato.gpslocation.R;

/**
 * Instances come only from bind through the private constructor, so a holder never exists with a
 * missing view and callers need no null checks on its fields.
 */
public final class ActivityTrackMeBinding implements ViewBinding {
    /**
     * The root passed to bind is cast to ConstraintLayout, so activity_track_me must keep a
     * ConstraintLayout at its top or binding ends in a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * backArrow, banner_ad, header and textView are also ids in activity_std_codes; R.id holds one
     * constant per name, and each bind searches only under the root it is given, so the shared
     * names do not make the two holders pick up each other's views.
     */
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final FrameLayout bannerAd;

    /**
     * ViewBindings.findChildViewById is generic, and its result is cast to the declared type when
     * assigned, so if a layout tag such as one of these CardViews changes to another class without
     * changing the field type here, bind fails at run time with a ClassCastException.
     */
    @NonNull
    public final CardView btnResumePause;

    @NonNull
    public final CardView btnStart;

    @NonNull
    public final CardView btnStopJourney;

    @NonNull
    public final CardView cardHistory;

    /**
     * These ConstraintLayout fields are nested layouts distinct from the root; getRoot returns
     * rootView, never header or any of these.
     */
    @NonNull
    public final ConstraintLayout clAverageSpeed;

    @NonNull
    public final ConstraintLayout clDistance;

    @NonNull
    public final ConstraintLayout clDuration;

    @NonNull
    public final ConstraintLayout clMaxSpeed;

    @NonNull
    public final CardView cvStartNew;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView ivProfile;

    /**
     * MapView expects its host to forward lifecycle calls such as onCreate, onResume, onPause and
     * onDestroy; this holder only keeps the reference and makes none of those calls.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView textView;

    /**
     * textView56 comes from R.id.textView56 and textView from R.id.textView; they are different
     * views despite the similar names.
     */
    @NonNull
    public final TextView textView56;

    /**
     * Each short-named text view has a longer-named partner bound from a different id, such as
     * tvAvgSp from tv_avg_sp and tvAvgSpeed from tv_avg_speed, or tvDur from tv_dur and tvDuration
     * from tv_duration; writing to one never changes the other.
     */
    @NonNull
    public final TextView tvAvgSp;

    @NonNull
    public final TextView tvAvgSpeed;

    @NonNull
    public final TextView tvDis;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDur;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMaxSp;

    @NonNull
    public final TextView tvMaxSpeed;

    /**
     * tvStart comes from R.id.tv_Start with a capital S; resource names are case-sensitive, so the
     * layout id must keep exactly that spelling.
     */
    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStopStart;

    /**
     * Assigns each argument to the field of the same name and checks nothing, trusting bind to
     * have passed twenty-six non-null views in this parameter order.
     */
    private ActivityTrackMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
            @NonNull FrameLayout bannerAd, @NonNull CardView btnResumePause, @NonNull CardView btnStart,
            @NonNull CardView btnStopJourney, @NonNull CardView cardHistory,
            @NonNull ConstraintLayout clAverageSpeed, @NonNull ConstraintLayout clDistance,
            @NonNull ConstraintLayout clDuration, @NonNull ConstraintLayout clMaxSpeed,
            @NonNull CardView cvStartNew, @NonNull ConstraintLayout header, @NonNull ImageView ivProfile,
            @NonNull MapView mapView, @NonNull TextView textView, @NonNull TextView textView56,
            @NonNull TextView tvAvgSp, @NonNull TextView tvAvgSpeed, @NonNull TextView tvDis,
            @NonNull TextView tvDistance, @NonNull TextView tvDur, @NonNull TextView tvDuration,
            @NonNull TextView tvMaxSp, @NonNull TextView tvMaxSpeed, @NonNull TextView tvStart,
            @NonNull TextView tvStopStart) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.bannerAd = bannerAd;
        this.btnResumePause = btnResumePause;
        this.btnStart = btnStart;
        this.btnStopJourney = btnStopJourney;
        this.cardHistory = cardHistory;
        this.clAverageSpeed = clAverageSpeed;
        this.clDistance = clDistance;
        this.clDuration = clDuration;
        this.clMaxSpeed = clMaxSpeed;
        this.cvStartNew = cvStartNew;
        this.header = header;
        this.ivProfile = ivProfile;
        this.mapView = mapView;
        this.textView = textView;
        this.textView56 = textView56;
        this.tvAvgSp = tvAvgSp;
        this.tvAvgSpeed = tvAvgSpeed;
        this.tvDis = tvDis;
        this.tvDistance = tvDistance;
        this.tvDur = tvDur;
        this.tvDuration = tvDuration;
        this.tvMaxSp = tvMaxSp;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvStart = tvStart;
        this.tvStopStart = tvStopStart;
    }

    /**
     * Returns the object given to bind, so when the tree came from inflate this is the freshly
     * inflated root.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root is returned detached and the code that later
     * places it in a container sets its layout parameters.
     */
    @NonNull
    public static ActivityTrackMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then calls addView itself only when attachToParent is
     * true; a non-null parent still lets the inflater build layout parameters that suit it. With
     * attachToParent true the parent must not be null, since addView is called on it directly.
     */
    @NonNull
    public static ActivityTrackMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_track_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing child throws with the root already
        // attached to parent.
        return bind(root);
    }

    /**
     * Walks the twenty-six ids in a fixed order, looking each up among the views beneath rootView,
     * and nests every next lookup inside the previous non-null check.
     */
    @NonNull
    public static ActivityTrackMeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the throw it still holds the id whose search came back
        // null; searches after that one are never run.
        int id;
        // A failed check skips to the end of this labeled block and reaches the throw below; only
        // the innermost branch, reached when all views exist, returns from inside.
        missingId: {
            id = R.id.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow != null) {
                id = R.id.banner_ad;
                FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
                if (bannerAd != null) {
                    id = R.id.btnResumePause;
                    CardView btnResumePause = ViewBindings.findChildViewById(rootView, id);
                    if (btnResumePause != null) {
                        id = R.id.btnStart;
                        CardView btnStart = ViewBindings.findChildViewById(rootView, id);
                        if (btnStart != null) {
                            id = R.id.btnStopJourney;
                            CardView btnStopJourney = ViewBindings.findChildViewById(rootView, id);
                            if (btnStopJourney != null) {
                                id = R.id.card_history;
                                CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
                                if (cardHistory != null) {
                                    id = R.id.cl_average_speed;
                                    ConstraintLayout clAverageSpeed = ViewBindings.findChildViewById(rootView, id);
                                    if (clAverageSpeed != null) {
                                        id = R.id.cl_distance;
                                        ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
                                        if (clDistance != null) {
                                            id = R.id.cl_duration;
                                            ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
                                            if (clDuration != null) {
                                                id = R.id.cl_max_speed;
                                                ConstraintLayout clMaxSpeed = ViewBindings.findChildViewById(rootView, id);
                                                if (clMaxSpeed != null) {
                                                    id = R.id.cv_start_new;
                                                    CardView cvStartNew = ViewBindings.findChildViewById(rootView, id);
                                                    if (cvStartNew != null) {
                                                        id = R.id.header;
                                                        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
                                                        if (header != null) {
                                                            id = R.id.iv_profile;
                                                            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivProfile != null) {
                                                                // Example of the order mattering: if both the map
                                                                // view and tv_dur were absent, thirteen lookups
                                                                // succeed, id becomes R.id.mapView on the
                                                                // fourteenth, that search returns null, and only
                                                                // mapView's name is reported.
                                                                id = R.id.mapView;
                                                                MapView mapView = ViewBindings.findChildViewById(rootView, id);
                                                                if (mapView != null) {
                                                                    id = R.id.textView;
                                                                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView != null) {
                                                                        id = R.id.textView56;
                                                                        TextView textView56 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView56 != null) {
                                                                            id = R.id.tv_avg_sp;
                                                                            TextView tvAvgSp = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvAvgSp != null) {
                                                                                id = R.id.tv_avg_speed;
                                                                                TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAvgSpeed != null) {
                                                                                    id = R.id.tv_dis;
                                                                                    TextView tvDis = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvDis != null) {
                                                                                        id = R.id.tv_distance;
                                                                                        TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvDistance != null) {
                                                                                            id = R.id.tv_dur;
                                                                                            TextView tvDur = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvDur != null) {
                                                                                                id = R.id.tv_duration;
                                                                                                TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDuration != null) {
                                                                                                    id = R.id.tv_max_sp;
                                                                                                    TextView tvMaxSp = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvMaxSp != null) {
                                                                                                        id = R.id.tv_max_speed;
                                                                                                        TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvMaxSpeed != null) {
                                                                                                            id = R.id.tv_Start;
                                                                                                            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvStart != null) {
                                                                                                                id = R.id.tv_stopStart;
                                                                                                                TextView tvStopStart = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvStopStart != null) {
                                                                                                                    // Arguments are passed by position and many share
                                                                                                                    // the type TextView, so their order must match the
                                                                                                                    // constructor's parameters exactly or views land in
                                                                                                                    // the wrong fields without any compile error.
                                                                                                                    return new ActivityTrackMeBinding((ConstraintLayout) rootView, backArrow, bannerAd, btnResumePause, btnStart, btnStopJourney, cardHistory, clAverageSpeed, clDistance, clDuration, clMaxSpeed, cvStartNew, header, ivProfile, mapView, textView, textView56, tvAvgSp, tvAvgSpeed, tvDis, tvDistance, tvDur, tvDuration, tvMaxSp, tvMaxSpeed, tvStart, tvStopStart);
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
        // getResourceName turns the numeric id back into its resource name, so the message names
        // the missing view readably instead of as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
