/*
 * Keeps at most one app-open ad cached, fetched when the object is built and fetched again after
 * each show or blocked attempt. The process lifecycle's ON_START event runs the show check.
 * appOpenAd and isLoading are the shared state: loadAd starts nothing while either says an ad is
 * cached or in flight, and dismissing a shown ad clears the cache before reloading.
 */
package fenrato.gpslocation.admob_ads

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R

/**
 * App-open ad manager: when the app comes to the foreground it shows a loaded app-open ad over
 * PhoneNumberTracker.currentActivity, but only while canShowAppOpen is set and no interstitial is
 * on screen; otherwise it loads one for the next time.
 */
class OpenApp(private val application: Application) : LifecycleEventObserver {

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) showAdIfAllowed()
    }

    private fun loadAd() {
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id),
            AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                }
            })
    }

    private fun showAdIfAllowed() {
        val ad = appOpenAd
        val activity = PhoneNumberTracker.currentActivity
        // Any missing piece turns this start into a preload request: no cached ad, no current
        // activity, the flag off or an interstitial on screen. loadAd returns at once when an ad
        // is already cached, so this costs nothing in that case.
        if (ad == null || activity == null || !canShowAppOpen || interstitialAdOnScreen) {
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the reference first is what lets loadAd pass its guard and fetch the
                // next ad.
                appOpenAd = null
                loadAd()
            }
        }
        ad.show(activity)
    }
}
