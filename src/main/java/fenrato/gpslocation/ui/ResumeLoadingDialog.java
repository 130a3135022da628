/*
 * Shows the resume-loading layout as a dialog drawn edge to edge under a transparent status bar.
 * On creation it sets up the window, then reads a night-mode flag from the activity's "MODE"
 * preferences to choose light or dark status bar icons.
 */
package fenrato.gpslocation.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

import fenrato.gpslocation.R;

public class ResumeLoadingDialog extends Dialog {

    SharedPreferences sharedPreferences;
    Boolean isNightMode = false;
    Activity activity;

    /**
     * The activity is kept so its preferences can be read later in onCreate.
     */
    public ResumeLoadingDialog(Activity activity) {
        super(activity, R.style.NoStatusbarTheme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resume_loading);
        Window window = this.getWindow();
        if (window != null) {
            window.setStatusBarColor(getContext().getResources().getColor(android.R.color.transparent));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The translucent flag must be cleared, or the transparent status bar color set above
            // is not applied.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(layoutParams);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and the light flags
            // request dark icons.
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            sharedPreferences = activity.getSharedPreferences("MODE", Context.MODE_PRIVATE);
            isNightMode = sharedPreferences.getBoolean("nightMode", false);
            // This overrides the status bar icon choice above; a missing key counts as day mode,
            // which keeps dark icons.
            if (isNightMode) {
                new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
            } else {
                new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
            }
        }
    }
}
