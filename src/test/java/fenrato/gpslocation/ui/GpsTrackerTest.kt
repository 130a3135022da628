/*
 * Drives journey tracking through TrackMeActivity and TrackingService, then the journey history
 * and detail screens, and the saved-places list on the main screen. Robolectric does not run
 * service commands by itself, so deliver() passes each command the screen started to a single
 * service controller. at() feeds a GPS fix and idles the main looper so that the service records
 * it. The service exposes its state through the values points, timeRunsInSeconds and
 * isTrackingRoute on its companion, which the test reads between steps. host() empties the
 * saved-locations database before each test, so history and saved places start empty.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.helper.gpsTracker.GpsTrackingUtility
import fenrato.gpslocation.model.addPlaces.PlaceModel
import fenrato.gpslocation.services.TrackingService
import fenrato.gpslocation.support.GeocoderHost
import fenrato.gpslocation.support.offMain
import fenrato.gpslocation.support.row
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.activities.DetailGpsActivity
import fenrato.gpslocation.ui.activities.GpsTrackerHistoryActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.TrackMeActivity
import fenrato.gpslocation.utils.savedLocationsDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderHost::class])
class GpsTrackerTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()
    private val locations = app.getSystemService(LocationManager::class.java)

    @Before
    fun host() {
        startProcess()
        // The database call blocks, so offMain runs it on another thread.
        offMain { app.savedLocationsDB.deleteAll() }
        GeocoderHost.place("Lahore", 31.5497, 74.3436, "Mall Road, Lahore")
        GeocoderHost.place("Model Town", 31.4805, 74.3239, "Model Town, Lahore")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Each fix is stamped with the current elapsed-realtime clock, which idleFor moves forward
     * between fixes. The idle afterwards lets the fix reach its listeners.
     */
    private fun at(latitude: Double, longitude: Double) {
        shadowOf(locations).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude
            time = android.os.SystemClock.elapsedRealtime(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands the command the screen sent on to the service, as Android would. */
    private fun deliver(service: ServiceController<TrackingService>?): ServiceController<TrackingService> {
        val command = shadowOf(app).nextStartedService
        // The first call builds and creates the service from the command. Later calls reuse the
        // same controller, so its state carries across start, pause, resume and stop.
        val controller = service ?: Robolectric.buildService(TrackingService::class.java, command).create()
        // Runs onStartCommand with flags 0 and start id 1, as the system would for a delivered
        // start.
        controller.withIntent(command).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }


    @Test
    fun aJourneyIsTrackedSavedListedShownAndDeleted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_gps).tap()
        // The tracker card is looked up only once it exists, after ll_gps has been tapped.
        waitFor { main.findViewById<View>(R.id.cl_gps_tracker) != null }
        main.findViewById<View>(R.id.cl_gps_tracker).tap()
        val screen = Robolectric.buildActivity(TrackMeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.card_history).tap()
        assertEquals(GpsTrackerHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        screen.findViewById<View>(R.id.btnStart).tap()
        val service = deliver(null)
        // Starting must put the service in the foreground with its NOTIFICATION_ID.
        assertEquals(TrackingService.NOTIFICATION_ID, shadowOf(service.get()).lastForegroundNotificationId)
        at(31.5497, 74.3436)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        at(31.5400, 74.3400)
        // Five seconds of idle between the two fixes give a timer of 5, and both fixes land in the
        // one current polyline.
        assertEquals(5L, TrackingService.timeRunsInSeconds.value)
        assertEquals(2, TrackingService.points.value!!.last().size)

        screen.findViewById<View>(R.id.btnResumePause).tap()
        deliver(service)
        // Pausing turns the button to resume, and the fix and five seconds that follow are neither
        // recorded nor timed.
        assertEquals(app.getString(R.string.resume), screen.findViewById<TextView>(R.id.tv_stopStart).text.toString())
        at(31.5300, 74.3300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(5L, TrackingService.timeRunsInSeconds.value)
        screen.findViewById<View>(R.id.btnResumePause).tap()
        deliver(service)
        at(31.4805, 74.3239)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        at(31.4700, 74.3200)
        // Resuming opens a new polyline, so the paused stretch is a gap: two lines of two points,
        // with the timer adding five more to reach 10.
        assertEquals(listOf(2, 2), TrackingService.points.value!!.map { it.size })
        assertEquals(10L, TrackingService.timeRunsInSeconds.value)

        screen.findViewById<View>(R.id.btnStopJourney).tap()
        // Stopping first opens the history; the stop command is delivered after that start is
        // seen, and tracking then reports false.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == GpsTrackerHistoryActivity::class.java.name }
        deliver(service)
        assertEquals(false, TrackingService.isTrackingRoute.value)

        val historyScreen = Robolectric.buildActivity(GpsTrackerHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val history = historyScreen.get()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        // The saved journey lists its 10 seconds of running time.
        assertTrue(list.row(0).findViewById<TextView>(R.id.tv_duration_main).text.contains("10s"))

        list.row(0).findViewById<View>(R.id.cl_small).tap()
        val open = shadowOf(app).nextStartedActivity
        // The tapped row's position reaches the detail screen through the "Position" extra.
        assertEquals(0, open.getIntExtra("Position", -1))
        val detail = Robolectric.buildActivity(DetailGpsActivity::class.java, open).setup().get()
        val start = detail.findViewById<TextView>(R.id.tv_startLocation)
        waitFor { start.text.isNotEmpty() }
        // The start and end labels are the placed names nearest the first fix and the last fix of
        // the journey.
        assertEquals("Mall Road, Lahore", start.text.toString())
        assertEquals("Model Town, Lahore", detail.findViewById<TextView>(R.id.tv_endLocation).text.toString())
        // 10 seconds formats as 00:00:10.
        assertEquals("00:00:10", detail.findViewById<TextView>(R.id.tv_duration).text.toString())

        list.row(0).findViewById<View>(R.id.btnDeleteJourney).tap()
        // The row is removed only after the yes button in the confirm dialog; the history then
        // shows its empty state.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_yes).tap()
        waitFor { history.findViewById<View>(R.id.cl_empty).visibility == View.VISIBLE }

        // Back from the history on the same screen, a second, slower journey keeps nothing of the
        // first and shows its distance to a tenth of a kilometre and its speeds in km/h.
        historyScreen.pause().stop().destroy()
        // The same controller takes the new start, and the second journey must keep none of the
        // first one's points.
        screen.findViewById<View>(R.id.btnStart).tap()
        deliver(service)
        at(31.4805, 74.3239)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        at(31.4868, 74.3239)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val metres = GpsTrackingUtility.calculateLengthOfPolylines(TrackingService.points.value!!)
        // The distance shows in tenths of a kilometre: for example 700 m gives 7 / 10.0 = 0.7 km.
        assertEquals("${(metres / 100).roundToInt() / 10.0} km", screen.findViewById<TextView>(R.id.tv_distance).text.toString())
        val average = screen.findViewById<TextView>(R.id.tv_avg_speed).text.toString().substringBefore(" ").toInt()
        // The average is metres over the 10 s run, times 3.6 for km/h, allowed to differ by 1 km/h
        // from the whole number shown.
        assertEquals(metres / 10 * 3.6, average.toDouble(), 1.0)
        val fastest = screen.findViewById<TextView>(R.id.tv_max_speed).text.toString().substringBefore(" ").toInt()
        // The top speed shown is checked against metres over 6 s, times 3.6, within 1 km/h.
        assertEquals(metres / 6 * 3.6, fastest.toDouble(), 1.0)

        screen.findViewById<View>(R.id.btnStopJourney).tap()
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == GpsTrackerHistoryActivity::class.java.name }
        deliver(service)
        val second = Robolectric.buildActivity(GpsTrackerHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val secondList = second.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { secondList.adapter?.itemCount == 1 }
        secondList.row(0).findViewById<View>(R.id.cl_small).tap()
        val secondDetail = Robolectric.buildActivity(DetailGpsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val secondStart = secondDetail.findViewById<TextView>(R.id.tv_startLocation)
        waitFor { secondStart.text.isNotEmpty() }
        // The second journey starts at Model Town, so nothing from the deleted first journey
        // carried over.
        assertEquals("Model Town, Lahore", secondStart.text.toString())
    }

    @Test
    fun savedPlacesNavigateOrSayMapsIsMissingAndDeleteAfterConfirming() {
        // Two places go straight into the database, and office appears as row 1 of the list.
        offMain {
            app.savedLocationsDB.insertOrUpdate(PlaceModel(name = "home", address = "Mall Road, Lahore", lat = 31.5497, lng = 74.3436))
            app.savedLocationsDB.insertOrUpdate(PlaceModel(name = "office", address = "Clifton, Karachi", lat = 24.8607, lng = 67.0011))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_saved_places).tap()
        waitFor { main.findViewById<RecyclerView>(R.id.rvSavePlaces)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.rvSavePlaces)
        assertEquals("office", list.row(1).findViewById<TextView>(R.id.placeNameTv).text.toString())

        // checkActivities(true) makes starting an intent that no activity can handle fail, so the
        // app shows its missing-maps toast.
        shadowOf(app).checkActivities(true)
        list.row(1).findViewById<View>(R.id.item_frame).tap()
        assertEquals("Google Map is not installed", ShadowToast.getTextOfLatestToast())

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        // Once an activity handles VIEW with the google.navigation scheme, the same tap starts
        // navigation to the place's coordinates.
        shadowOf(app.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("google.navigation"); addCategory(Intent.CATEGORY_DEFAULT) })
        list.row(1).findViewById<View>(R.id.item_frame).tap()
        assertEquals("google.navigation:q=24.8607,67.0011", shadowOf(app).nextStartedActivity.data.toString())

        // Row 0 (home) is deleted through the AlertDialog's positive button, which leaves only
        // office in both the list and the database.
        list.row(0).findViewById<View>(R.id.deleteBtn).tap()
        ShadowDialog.getLatestDialog().let { it as androidx.appcompat.app.AlertDialog }
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("office"), offMain { app.savedLocationsDB.getAll() }.map { it.name })
    }
}
