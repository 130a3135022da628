/*
 * Shows a splash screen that applies the saved night mode, reads the onboarding flags from
 * baseConfig, starts loading a splash interstitial and, depending on those flags, one or two
 * native ads, then opens the next screen after a delay. Each loaded native ad is handed to a
 * shared holder on PhoneNumberTracker, so the screen opened next can use it. The delay runs on a
 * main-looper handler that onPause cancels and onResume posts again, so the full wait restarts
 * after each return. The flags read once in onCreate decide both which ads load and which screen
 * opens.
 */
package fenrato.gpslocation.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.loadAndReturnAd
import fenrato.gpslocation.admob_ads.loadHighAdmobInterstitial
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.databinding.ActivityPhoneNumberTrackerSplashScreenBinding
import fenrato.gpslocation.ui.activities.helpActivity.HelpActivity
import fenrato.gpslocation.utils.baseConfig

class PhoneNumberTrackerSplashScreen : AppCompatActivity() {

    private lateinit var binding: ActivityPhoneNumberTrackerSplashScreenBinding
    /**
     * These three flags are read once from baseConfig in onCreate and are not reread, so later
     * changes made elsewhere do not affect this screen.
     */
    var langSetted = false
    var isFirstTime = false
    var isHelpLocPermissionGranted = false
    /**
     * Set once the delayed runnable is posted, so it is not posted twice; onPause clears it so
     * onResume can post again.
     */
    private var splashEnded = false
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Bound to the main looper, so splashRunnable and its startActivity run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared in onPause so that a runnable firing while paused does not navigate.
     */
    private var shouldStartSplash = true
    private var isNightMode = false

    // Leaves the splash only while the app is in the foreground
    private val splashRunnable = Runnable {
        if (shouldStartSplash && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )
        ) {
            splashEnd()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneNumberTrackerSplashScreenBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clears only the translucent-status bit and keeps every other window flag.
        window.attributes.flags = window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        // Lets the layout draw behind the status bar and asks for dark bar icons; in night mode,
        // setNightMode below turns the status bar icons light again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        // Called before the ads and the delay start, so the night mode is already set when the
        // next screen is created.
        setNightMode(isNightMode)
        isFirstTime = baseConfig.isFirstTimeAppOpen
        langSetted = baseConfig.isLangSetted
        isHelpLocPermissionGranted = baseConfig.isHelpPermissionGranted

        setTimeWhenPreviousIntrShowed(System.currentTimeMillis())

        val intrAdId = getString(R.string.admob_splash_interistitial)
        val intrHighAdId = getString(R.string.admob_high_splash_interistitial)
        // Both the high and the low ad IDs are passed, and whatever the callback receives is
        // stored for later screens to show.
        loadHighAdmobInterstitial(
            lowAdID = intrAdId,
            highAdID = intrHighAdId
        ) { interstitialAd ->
            PhoneNumberTracker.interstitialAdSplash = interstitialAd
        }
        // Only the first matching branch runs. For example, with the language set and help not
        // granted, only the onboarding ad loads. If every stage is passed and it is the first
        // open, both the main and language ads load. If it is not the first open, no native ad
        // loads.
        if (!langSetted) {
            CoroutineScope(Dispatchers.IO).launch {
                loadAndReturnAd(
                    context = this@PhoneNumberTrackerSplashScreen,
                    nativeIdHigh = getString(R.string.admob_high_language_native_ad),
                    nativeIdLow = getString(R.string.admob_language_native_ad)
                ) { nativeAd ->
                    if (nativeAd != null) {
                        Log.d("NativeAdCallBackSplash", "native ad is not null")
                        // Switches to the main dispatcher so that the shared holder is written on
                        // the main thread, not on the IO thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            PhoneNumberTracker.languageNativeAd.value = nativeAd
                        }

                    } else {
                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        } else if (!isHelpLocPermissionGranted) {

            CoroutineScope(Dispatchers.IO).launch {
                // Only a low ID is given here, unlike the other native ad requests.
                loadAndReturnAd(
                    context = this@PhoneNumberTrackerSplashScreen,
                    nativeIdLow = getString(R.string.admob_onboarding_native_ad)
                ) { nativeAd ->
                    if (nativeAd != null) {
                        Log.d("NativeAdCallBackSplash", "native ad is not null")
                        CoroutineScope(Dispatchers.Main).launch {
                            PhoneNumberTracker.helpActivityNativeAd.value = nativeAd
                        }

                    } else {
                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        } else if (isFirstTime) {
            CoroutineScope(Dispatchers.IO).launch {
                loadAndReturnAd(
                    context = this@PhoneNumberTrackerSplashScreen,
                    nativeIdHigh = getString(R.string.admob_high_main_native_ad),
                    nativeIdLow = getString(R.string.admob_main_native_ad)
                ) { nativeAd ->
                    if (nativeAd != null) {
                        Log.d("NativeAdCallBackSplash", "native ad is not null")
                        CoroutineScope(Dispatchers.Main).launch {
                            PhoneNumberTracker.mainActivityNativeAd.value = nativeAd
                        }

                    } else {
                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
            // Runs in parallel with the main ad request above; each one writes its own holder.
            CoroutineScope(Dispatchers.IO).launch {
                loadAndReturnAd(
                    context = this@PhoneNumberTrackerSplashScreen,
                    nativeIdHigh = getString(R.string.admob_high_language_native_ad),
                    nativeIdLow = getString(R.string.admob_language_native_ad)
                ) { nativeAd ->
                    if (nativeAd != null) {
                        Log.d("NativeAdCallBackSplash", "native ad is not null")
                        CoroutineScope(Dispatchers.Main).launch {
                            PhoneNumberTracker.languageNativeAd.value = nativeAd
                        }

                    } else {
                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        }

        // Starts the delay without waiting for any ad to finish loading.
        startSplash()

    }

    /**
     * Checked in the same order as the ad preloading in onCreate: language first, then help
     * permission, then the main screen. So the screen opened here matches the native ad that was
     * loaded for it; the main screen's ad is preloaded only on a first-time open.
     */
    private fun splashEnd() {
        if (!langSetted) {
            startActivity(
                Intent(
                    this,
                    LanguageActivity::class.java
                ).putExtra("isComingFromSplash", true)
            )
        } else if (!isHelpLocPermissionGranted) {
            startActivity(
                Intent(
                    this,
                    HelpActivity::class.java
                ).putExtra("isComingFromSplash", true)
            )
        } else {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                ).putExtra("isComingFromSplash", true)
            )
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }


    /**
     * Sets the app-wide default night mode and matches the status bar icons: light icons on the
     * dark theme, dark icons on the light theme.
     */
    private fun setNightMode(isNightMode: Boolean) {
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = false
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.isAppearanceLightStatusBars = true
        }
    }

    private fun startSplash() {

        // Guards against a second post when onCreate and onResume both reach this method during
        // the same start.
        if (splashEnded)
            return
        splashEnded = true

        // 8000 ms; the runnable checks the foreground state again when it fires instead of relying
        // on the state at posting time.
        handler.postDelayed(
            splashRunnable,
            8000
        )
    }

    override fun onPause() {
        super.onPause()
        shouldStartSplash = false
        // Drops the pending runnable, so time spent in the background does not count toward the
        // delay.
        handler.removeCallbacks(splashRunnable)
        splashEnded = false
    }

    override fun onResume() {
        super.onResume()
        shouldStartSplash = true
        // For example, if the user leaves after 5 s and comes back, a new 8 s wait starts, so the
        // splash lasts 13 s in total.
        if (!handler.hasCallbacks(splashRunnable)) {
            startSplash()
        }
    }

}
