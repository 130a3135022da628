/*
 * Tests the top-level ad gate and interstitial helpers of this package. The first test walks
 * isTimeDifferenceGreaterThan20Seconds through its flags and recorded time; the second covers a
 * missing time; the third shows ads through stubs and checks which callbacks run.
 */
package fenrato.gpslocation.admob_ads

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import fenrato.gpslocation.support.startProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialWindowTest {

    @Test
    fun firstClickIsFreeThenAdsWaitTwentySecondsUntilTheWindowOpensForGood() {
        // These are package-wide globals shared between tests, so every test sets them before use.
        isFirstClick = true
        isFirstTimeAd = true
        isFirst20SecondAdControlled = false

        // With these flags the first call is refused and the second allowed, so the first call
        // must change the flags.
        assertFalse(isTimeDifferenceGreaterThan20Seconds())
        assertTrue(isTimeDifferenceGreaterThan20Seconds())

        // Once a time is recorded, 15 seconds ago is refused and 25 seconds ago allowed.
        timeWhenPreviousIntrShowed = System.currentTimeMillis() - 15_000
        assertFalse(isTimeDifferenceGreaterThan20Seconds())

        timeWhenPreviousIntrShowed = System.currentTimeMillis() - 25_000
        assertTrue(isTimeDifferenceGreaterThan20Seconds())

        // The test expects a show just now to still be allowed, as the window stays open from here
        // on.
        timeWhenPreviousIntrShowed = System.currentTimeMillis()
        assertTrue(isTimeDifferenceGreaterThan20Seconds())
    }

    @Test
    fun withNoRecordedTimeTheAdIsAllowed() {
        isFirstClick = false
        isFirstTimeAd = false
        isFirst20SecondAdControlled = false
        timeWhenPreviousIntrShowed = null

        assertTrue(isTimeDifferenceGreaterThan20Seconds())
    }

    @Test
    fun anAdThatCannotShowHandsBackThroughItsListenersAndLeavesNoAdOnScreen() {
        startProcess()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // The stub fails at once through fullScreenContentCallback, so the !! needs
        // showHighAdmobInterstitial to set that callback before calling show.
        val failing = object : InterstitialAd() {
            override fun show(activity: Activity) {
                calls += "tried"
                fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "", ""))
            }
        }
        fun showHigh(ad: InterstitialAd?) = activity.showHighAdmobInterstitial(ad, { calls += "close" }, { calls += "fail" }, { calls += "show" })

        // With no ad only the show callback runs and no ad is marked on screen.
        showHigh(null)
        assertEquals(listOf("show"), calls)
        assertFalse(interstitialAdOnScreen)

        calls.clear()
        showHigh(failing)
        // Runs any callback posted to the main looper before the calls are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("tried", "fail"), calls)
        assertFalse(interstitialAdOnScreen)

        calls.clear()
        // With no active network both helpers only call their fail callback and the stub is never
        // tried.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        showHigh(failing)
        activity.showAdmobInterstitial({ calls += "close" }, { calls += "fail" }, { calls += "show" })
        assertEquals(listOf("fail", "fail"), calls)
        assertFalse(interstitialAdOnScreen)
    }
}
