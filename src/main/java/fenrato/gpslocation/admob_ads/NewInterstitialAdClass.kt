/*
 * Manages AdMob interstitial ads through one shared instance from getInstance. There are two load
 * paths. loadHighInterstitialAd tries a high and then a low ad unit and hands the result to the
 * caller, while loadInterstitialAd keeps one ad in mInterstitialAd and retries failed loads
 * through the companion's failCounter. showHighInterstitialAdNew shows an ad the caller supplies
 * and, if that ad fails to show, falls back to showInterstitialAdNew, which shows the cached ad
 * and reloads the cache once it is dismissed or fails. Both show paths check the network, wait one
 * second, and show only while the app process is resumed, otherwise calling failListener.
 */
package fenrato.gpslocation.admob_ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import fenrato.gpslocation.R
import fenrato.gpslocation.utils.isNetworkAvailable

class NewInterstitialAdClass {

    /**
     * Cached ad for the showInterstitialAdNew path. Only loadInterstitialAd fills it, and it is
     * cleared on a failed load, after each dismissal or failed show, and by the runnable.
     */
    var mInterstitialAd: InterstitialAd? = null
    private val logTag = "interstitialAdFlow"
    private var handler: Handler? = null
    /**
     * Read only by the runnable. The show methods take their own failListener parameter, which
     * shadows this field inside them.
     */
    private var failListener: (() -> Unit)? = null
    /**
     * Set to false just before a show is scheduled and to true when the SDK reports the ad shown
     * or failed to show. The runnable reads it to tell whether either callback arrived.
     */
    private var showCallbackReceived = false

    /**
     * Passes the same loadListener to both attempts, so the caller receives either the first ad
     * that loads or a single null after both units fail. The loaded ad is not stored in
     * mInterstitialAd.
     */
    fun loadHighInterstitialAd(
        lowAdId: String,
        highAdID: String,
        context: Context,
        loadListener: ((InterstitialAd?) -> Unit)?
    ) {

        // Try the high-priority unit first, fall back to the low one, then report null
        loadAdmobInterstitialAd(highAdID, "High", context, loadListener) {
            loadAdmobInterstitialAd(lowAdId, "Low", context, loadListener) {
                loadListener?.invoke(null)
            }
        }

    }

    private fun loadAdmobInterstitialAd(
        adID: String, message: String, context: Context,
        loadListener: ((InterstitialAd?) -> Unit)?,
        callback: () -> Unit,

        ) {
        // Looper.myLooper()!! throws if the calling thread has no Looper, so this must be called
        // from a thread that has one, such as the main thread; the same holds for
        // loadInterstitialAd.
        handler = Handler(Looper.myLooper()!!)

        showInterstitialAdLog("Loading $message Ad 2...")

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context, adID, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The fallback runs before the log line, so a chained low-unit load starts
                    // ahead of this failure message.
                    callback()
                    showInterstitialAdLog("$message Ad failed to load because $adError")
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    showInterstitialAdLog("$message Ad successfully loaded")
                    loadListener?.invoke(interstitialAd)
                }
            })
    }

    fun showHighInterstitialAdNew(
        activity: Activity,
        highInterstitialAd: InterstitialAd? = null,
        closeListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null, showListener: (() -> Unit)? = null
    ) {
        // Marked on screen before any checks. Every branch that ends without a successful show
        // resets it to false.
        interstitialAdOnScreen = true
        showInterstitialAdLog("Showing High Ad ...")

        if (activity.isNetworkAvailable()) {
            if (highInterstitialAd != null) {
                showInterstitialAdLog("High Ad is not null , Calling show and setting listener ...")

                highInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            showInterstitialAdLog("High Ad closed by user")


                            interstitialAdOnScreen = false

                            closeListener?.invoke()

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showCallbackReceived = true
                            showInterstitialAdLog("High Ad failed to show")
                            interstitialAdOnScreen = false


                            // When the supplied ad cannot be shown, the cached mInterstitialAd
                            // gets a chance with the same listeners. If the cache is also null,
                            // that method calls failListener.
                            showInterstitialAdNew(
                                activity,
                                closeListener,
                                failListener,showListener
                            )

                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            showInterstitialAdLog("High Ad successfully showed")
                            interstitialAdOnScreen = true

                            showCallbackReceived = true
                            showListener?.invoke()
                        }
                    }

                // Reset before posting so that a callback from an earlier show cannot count for
                // this one.
                showCallbackReceived = false

                // Handler() binds to the calling thread's Looper. After 1000 ms the process state
                // is checked, and the ad is shown only if the app is at least RESUMED; otherwise
                // the show is treated as failed.
                Handler().postDelayed({
                    val isForeground =
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    if (isForeground) {
                        highInterstitialAd.show(activity)
                    } else {
                        interstitialAdOnScreen = false
                        failListener?.invoke()
                    }
                }, 1000)

            } else {
                showInterstitialAdLog("High Ad is null , not showing ...")
                // A missing high ad calls showListener, not failListener, so the caller carries on
                // as if it had been shown; no ad is on screen.
                interstitialAdOnScreen = false
                showListener?.invoke()
            }
        } else {
            interstitialAdOnScreen = false
            failListener?.invoke()
        }
    }

    private val runnable: Runnable

    /**
     * Built in init so the lambda can read the instance fields. It treats the absence of any show
     * callback as a failed show, dropping the cached ad and calling the field failListener.
     */
    init {
        runnable = Runnable {
            showInterstitialAdLog("checking safe operation ... ")
            if (!showCallbackReceived) {
                showInterstitialAdLog("safe operation needed , performing")

                mInterstitialAd = null
                failListener?.invoke()
            } else {
                showInterstitialAdLog("safe operation not needed")
            }
        }
    }

    fun loadInterstitialAd(context: Context) {
        handler = Handler(Looper.myLooper()!!)

        showInterstitialAdLog("Loading Ad ...")

        // A cached ad suppresses a new request, so repeated calls do not stack loads. The first
        // log line still prints either way.
        if (mInterstitialAd != null) return

        showInterstitialAdLog("Loading Ad 1...")

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interistitial_1),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    // Clearing the field first lets the retry below pass the cached-ad check at
                    // the start of loadInterstitialAd.
                    mInterstitialAd = null
                    // Up to two retries, so three load attempts in all. failCounter lives in the
                    // companion and is shared. It is reset after the retries run out and on a
                    // successful load.
                    if (failCounter < 2) {
                        ++failCounter
                        loadInterstitialAd(context)
                    } else {
                        // Trace from 0: the first failure makes the counter 1 and retries, the
                        // second makes it 2 and retries, and the third finds 2 and resets it to 0
                        // with no further request.
                        failCounter = 0
                    }
                    showInterstitialAdLog("Ad failed to load because $adError")

                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    failCounter = 0
                    showInterstitialAdLog("Ad successfully loaded")

                }
            })
    }

    fun showInterstitialAdLog(message: String) {
        Log.d(logTag, message)
    }

    /**
     * Shows the cached ad with the given listeners. Unlike the high path, it sets
     * interstitialAdOnScreen only when the SDK reports the ad shown, and a null cached ad calls
     * failListener rather than showListener.
     */
    fun showInterstitialAdNew(
        activity: Activity,
        closeListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null, showListener: (() -> Unit)? = null
    ) {
        showInterstitialAdLog("Showing Ad ...")

        if (activity.isNetworkAvailable()) {
            // The local copy keeps the delayed show on this ad even if mInterstitialAd is cleared
            // or replaced in the second before it runs.
            val adToShow = mInterstitialAd
            if (adToShow != null) {
                showInterstitialAdLog("Ad is not null , Calling show and setting listener ...")

                adToShow.fullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            showInterstitialAdLog("Ad closed by user")

                            // The shown ad is dropped and a new one requested, so the next call
                            // here has an ad to show if that load succeeds.
                            mInterstitialAd = null
                            loadInterstitialAd(activity)

                            interstitialAdOnScreen = false

                            closeListener?.invoke()

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showCallbackReceived = true
                            showInterstitialAdLog("Ad failed to show")

                            mInterstitialAd = null
                            loadInterstitialAd(activity)
                            failListener?.invoke()

                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            showInterstitialAdLog("Ad successfully showed")
                            interstitialAdOnScreen = true

                            showCallbackReceived = true
                            showListener?.invoke()
                        }
                    }

                showCallbackReceived = false

                Handler().postDelayed({
                    val isForeground =
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    if (isForeground) {
                        adToShow.show(activity)
                    } else {
                        interstitialAdOnScreen = false
                        failListener?.invoke()
                    }
                }, 1000)

            } else {
                showInterstitialAdLog("Ad is null , not showing ...")
                failListener?.invoke()
            }
        } else {
            failListener?.invoke()
        }
    }

    companion object {

        /**
         * Kept in the companion, so it is shared by all instances. It counts consecutive failed
         * loads of the cached ad.
         */
        var failCounter = 0
        @Volatile
        private var instance: NewInterstitialAdClass? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from both creating one.
         */
        fun getInstance(): NewInterstitialAdClass {
            return instance ?: synchronized(this) {
                instance ?: NewInterstitialAdClass().also { instance = it }
            }
        }


    }
}
