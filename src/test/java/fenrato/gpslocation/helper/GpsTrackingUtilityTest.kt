/*
 * Checks the plain helpers of GpsTrackingUtility against fixed inputs: seconds formatted as a
 * padded stopwatch and as a string with units, and route length added up from lists of points. It
 * runs under Robolectric so that Location.distanceBetween works on the JVM. The expected lengths
 * come from that same call, so the tests check which segments are counted and summed, not the
 * distance maths itself.
 */
package fenrato.gpslocation.helper

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import fenrato.gpslocation.helper.gpsTracker.GpsTrackingUtility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GpsTrackingUtilityTest {

    @Test
    fun stopwatchTimesArePaddedAndHoursNeverWrap() {
        // 3725 s is 1 h (3600) plus 2 min (120) plus 5 s, and each part is padded to two digits.
        assertEquals("01:02:05", GpsTrackingUtility.getFormattedStopwatchTime(3725))
        // 360000 s is exactly 100 hours, so the hour field grows to three digits rather than
        // wrapping.
        assertEquals("100:00:00", GpsTrackingUtility.getFormattedStopwatchTime(360000))
    }

    @Test
    fun shortTimesDropLeadingZeroUnitsOnly() {
        assertEquals("1h 2m 5s", GpsTrackingUtility.getFormattedStopwatchTimeWithUnits(3725))
        // 3605 s gives 1 h 0 m 5 s: a zero minutes part is kept once an hours part is shown.
        assertEquals("1h 0m 5s", GpsTrackingUtility.getFormattedStopwatchTimeWithUnits(3605))
        // 65 s is under an hour, so the hours part is left out entirely.
        assertEquals("1m 5s", GpsTrackingUtility.getFormattedStopwatchTimeWithUnits(65))
        assertEquals("5s", GpsTrackingUtility.getFormattedStopwatchTimeWithUnits(5))
    }

    @Test
    fun polylinesAddTheirSegmentsButNotTheGapsBetweenThem() {
        val a = LatLng(48.8566, 2.3522)
        val b = LatLng(48.8606, 2.3376)
        val c = LatLng(48.8738, 2.2950)
        val ab = FloatArray(1).also { Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, it) }[0]
        val bc = FloatArray(1).also { Location.distanceBetween(b.latitude, b.longitude, c.latitude, c.longitude, it) }[0]

        // An empty line and a single-point line have no segment, so their length is exactly zero.
        assertEquals(0f, GpsTrackingUtility.calculatePolylineLength(mutableListOf()), 0f)
        assertEquals(0f, GpsTrackingUtility.calculatePolylineLength(mutableListOf(a)), 0f)
        assertEquals(ab + bc, GpsTrackingUtility.calculatePolylineLength(mutableListOf(a, b, c)), 0.01f)
        // Each list is measured on its own and the results are added, so the lone point c adds
        // nothing.
        assertEquals(ab + bc, GpsTrackingUtility.calculateLengthOfPolylines(
            mutableListOf(mutableListOf(a, b), mutableListOf(b, c), mutableListOf(c))), 0.01f)
        // With c alone in a second list, the b to c gap between the lists is not counted, leaving
        // only ab.
        assertEquals(ab, GpsTrackingUtility.calculateLengthOfPolylines(
            mutableListOf(mutableListOf(a, b), mutableListOf(c))), 0.01f)
    }
}
