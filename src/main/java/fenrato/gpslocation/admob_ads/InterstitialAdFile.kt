/*
 * Keeps interstitial ad state in top-level variables shared across callers, and gates ads on a
 * 20-second interval from a recorded time. The extension functions pass their context or activity
 * and optional callbacks straight to the NewInterstitialAdClass singleton for loading and showing.
 */
package fenrato.gpslocation.admob_ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.interstitial.InterstitialAd

var interstitialAdOnScreen = false
var canShowAppOpen = false
var interstitialAdCounter = 0
var isFirstTimeAd = true
var isFirst20SecondAdControlled = false
var isFirstClick = true

/**
 * The first call returns false and the second stamps the current time and returns true. Later
 * calls return true only when more than 20 000 ms have passed since that stamp: for example, 25
 * 000 ms returns true, while 12 000 ms returns false.
 */
fun isTimeDifferenceGreaterThan20Seconds(): Boolean {
    if (isFirstClick) {
        // If it's the first click, set isFirstClick to false and return false
        isFirstClick = false
        return false
    } else if (isFirstTimeAd) {
        // If it's the first time pressing, set isFirstTimeAd to false and assign the current time to timeWhenPreviousIntrShowed (return true)
        isFirstTimeAd = false
        timeWhenPreviousIntrShowed = System.currentTimeMillis()
        return true
    } else {
        // Compare current time to timeWhenPreviousIntrShowed
        if (isFirst20SecondAdControlled) {
            // Once a gap over 20 seconds has been seen, every later call returns true without
            // checking the time.
            return true
        }
        val currentTime = System.currentTimeMillis()
        val previousTime = timeWhenPreviousIntrShowed

        val timeDiffInMillis = previousTime?.let { currentTime - previousTime }
        Log.d("TAG", "isTimeDifferenceGreaterThan20Seconds: $timeDiffInMillis")

        if (timeDiffInMillis != null) {
            isFirst20SecondAdControlled = timeDiffInMillis > 20_000
            return timeDiffInMillis > 20_000 // Check if the difference is greater than 20 seconds
        }
        // With no recorded time there is nothing to compare, so the ad is allowed.
        return true
    }
}


/**
 * This is null until the second gate call stamps it.
 */
var timeWhenPreviousIntrShowed: Long? = null






fun Activity.showAdmobInterstitial(closeListener: (() -> Unit)? = null, failListener: (() -> Unit)? = null, showListener: (() -> Unit)? = null) {
    NewInterstitialAdClass.getInstance().showInterstitialAdNew(this, closeListener, failListener, showListener)
}


fun Context.loadAdmobInterstitial() {
    NewInterstitialAdClass.getInstance().loadInterstitialAd(this)
}


fun Activity.showHighAdmobInterstitial(ad: InterstitialAd? = null, closeListener: (() -> Unit)? = null, failListener: (() -> Unit)? = null, showListener: (() -> Unit)? = null) {
    NewInterstitialAdClass.getInstance().showHighInterstitialAdNew(this, ad, closeListener, failListener, showListener)
}


fun Context.loadHighAdmobInterstitial(lowAdID: String, highAdID: String, loadListener: ((InterstitialAd?) -> Unit)? = null) {
    NewInterstitialAdClass.getInstance().loadHighInterstitialAd(lowAdID, highAdID, this, loadListener)
}
