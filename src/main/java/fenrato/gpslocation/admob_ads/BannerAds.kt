/*
 * Builds a new BANNER-sized AdView for the given unit id, puts it in the frame and starts its
 * load, and passes the frame to hideView if the load fails.
 */
package fenrato.gpslocation.admob_ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Loads a banner into the frame; the frame is hidden again when no banner loads. */
fun showBannerAdmob(bannerFrame: FrameLayout, activity: Activity, bannerId: String) {
    val adView = AdView(activity)
    adView.adUnitId = bannerId
    adView.setAdSize(AdSize.BANNER)
    adView.adListener = object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            hideView(bannerFrame)
        }
    }
    // Clearing the frame first means a second call replaces the earlier banner instead of stacking
    // another one beside it.
    bannerFrame.removeAllViews()
    bannerFrame.addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
