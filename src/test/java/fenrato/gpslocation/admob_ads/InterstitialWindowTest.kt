package fenrato.gpslocation.admob_ads

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialWindowTest {

    @Test
    fun firstClickIsFreeThenAdsWaitTwentySecondsUntilTheWindowOpensForGood() {
        isFirstClick = true
        isFirstTimeAd = true
        isFirst20SecondAdControlled = false

        assertFalse(isTimeDifferenceGreaterThan20Seconds())
        assertTrue(isTimeDifferenceGreaterThan20Seconds())

        timeWhenPreviousIntrShowed = System.currentTimeMillis() - 15_000
        assertFalse(isTimeDifferenceGreaterThan20Seconds())

        timeWhenPreviousIntrShowed = System.currentTimeMillis() - 25_000
        assertTrue(isTimeDifferenceGreaterThan20Seconds())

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
}
