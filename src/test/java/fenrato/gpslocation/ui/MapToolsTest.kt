/*
 * Covers the three map tools opened from cards on the GPS tab: route finder, live traffic and add
 * place. host gives each test a fixed world: an empty saved-places database, two places in the
 * shadowed geocoder, granted fine location and a last known GPS fix at the Lahore coordinates, so
 * screens that centre on the user land on a known point. fromGpsCard follows the real path from
 * the main screen and then builds the started screen from the captured intent. Tests use waitFor
 * wherever a screen finishes its work later, such as geocoding, map readiness or database writes.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.karumi.dexter.DexterActivity
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.helper.savedLocation.GeofenceHelper
import fenrato.gpslocation.support.GeocoderHost
import fenrato.gpslocation.support.map
import fenrato.gpslocation.support.offMain
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.activities.AddPlaceActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.RouteFinderActivity
import fenrato.gpslocation.ui.activities.TrafficFinderActivity
import fenrato.gpslocation.utils.savedLocationsDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderHost::class])
class MapToolsTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun host() {
        startProcess()
        // Cleared first so the single() and count checks in the add-place test see only rows
        // written by that test.
        offMain { app.savedLocationsDB.deleteAll() }
        // "Mall Road, Lahore" is the address both the route finder's start field and a saved place
        // are expected to show, because the last fix below uses the same coordinates.
        GeocoderHost.place("Lahore", 31.5497, 74.3436, "Mall Road, Lahore")
        GeocoderHost.place("Karachi", 24.8607, 67.0011, "Clifton, Karachi")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix is 31.5497, 74.3436, the same point registered for Lahore above, so the current
        // location resolves to that address.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5497; longitude = 74.3436 })
    }

    private fun <T : Activity> fromGpsCard(card: Int, screen: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_gps).tap()
        // The cards live in the GPS fragment, which appears only after the tab switch has run,
        // hence the wait instead of an immediate lookup.
        waitFor { main.findViewById<View>(card) != null }
        main.findViewById<View>(card).tap()
        // nextStartedActivity pops the intent the card tap recorded, so the screen gets whatever
        // extras the card passed and later reads see only newer starts.
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }


    @Test
    fun routeFinderStartsAtMyLocationAndHandsTheRouteToMaps() {
        val screen = fromGpsCard(R.id.cl_route_finder, RouteFinderActivity::class.java)
        // The route finder's permission request launches Dexter's own activity; that intent is
        // popped and set up here so the request can complete and the start field be filled.
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val start = screen.findViewById<EditText>(R.id.et_start_address)
        waitFor { start.text.toString() == "Mall Road, Lahore" }

        // An empty destination must show a toast instead of starting anything.
        screen.findViewById<View>(R.id.iv_search).tap()
        assertEquals("Address must not be empty", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.et_end_address).setText("Karachi")
        screen.findViewById<View>(R.id.iv_search).tap()
        // The hand-off is a maps URL whose saddr is the current fix and whose daddr is the typed
        // text.
        assertEquals("http://maps.google.com/maps?saddr=31.5497,74.3436&daddr=Karachi",
            shadowOf(app).nextStartedActivity.data.toString())
        // Surrounding spaces are trimmed, so " Karachi " yields the same URL.
        screen.findViewById<EditText>(R.id.et_end_address).setText(" Karachi ")
        screen.findViewById<View>(R.id.iv_search).tap()
        assertEquals("http://maps.google.com/maps?saddr=31.5497,74.3436&daddr=Karachi",
            shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun liveTrafficShowsTrafficSwitchesLayersAndZoomsWithinLimits() {
        val screen = fromGpsCard(R.id.cl_live_traffic, TrafficFinderActivity::class.java)
        val map = screen.map(R.id.trafficFinderMap)
        // The camera target reaching the fix shows the map is ready and centred on the user; 15 is
        // the starting zoom.
        waitFor { map.cameraPosition.target == LatLng(31.5497, 74.3436) }
        assertTrue(map.isTrafficEnabled)
        assertEquals(15f, map.cameraPosition.zoom)

        screen.findViewById<View>(R.id.card_map_satellite).tap()
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        screen.findViewById<View>(R.id.card_map_simple).tap()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)

        // Eight plus taps and thirty minus taps are meant to push past each bound, so the zoom
        // must stop at MAX_ZOOM and MIN_ZOOM rather than overshoot.
        repeat(8) { screen.findViewById<View>(R.id.card_plus).tap() }
        assertEquals(TrafficFinderActivity.MAX_ZOOM, map.cameraPosition.zoom)
        repeat(30) { screen.findViewById<View>(R.id.card_minus).tap() }
        assertEquals(TrafficFinderActivity.MIN_ZOOM, map.cameraPosition.zoom)
        // The legend's heavy-traffic label must come from the string resource.
        assertEquals(app.getString(R.string.heavy_traffic), screen.findViewById<TextView>(R.id.heavy).text.toString())
    }

    @Test
    fun addPlaceSavesTheMapCentreUnderANameOnce() {
        val screen = fromGpsCard(R.id.cl_add_place, AddPlaceActivity::class.java)
        val map = screen.map(R.id.add_place_map_fragment)
        waitFor { map.cameraPosition.target == LatLng(31.5497, 74.3436) }
        val name = screen.findViewById<EditText>(R.id.place_name)
        val save = screen.findViewById<View>(R.id.savePlaceBtn)

        // Saving with no name shows the enter-name toast and keeps the screen open.
        save.tap()
        assertEquals(app.getString(R.string.enter_place_name), ShadowToast.getTextOfLatestToast())

        name.setText("Office")
        save.tap()
        // A successful save finishes the screen, after which the row is read back.
        waitFor { screen.isFinishing }
        val saved = offMain { app.savedLocationsDB.getAll() }.single()
        // "Office" is stored as "office", and the address is the reverse-geocoded map centre.
        assertEquals("office", saved.name)
        assertEquals("Mall Road, Lahore", saved.address)
        assertEquals(31.5497, saved.lat, 1e-9)
        // FLAG_NO_CREATE makes getBroadcast return null rather than create an intent, so a
        // non-null result proves the save registered a geofence broadcast under the address hash
        // as request code.
        val geofence = android.content.Intent(GeofenceHelper.ACTION_GEOFENCE).setPackage(app.packageName)
        assertTrue(PendingIntent.getBroadcast(app, saved.address.hashCode(), geofence,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE) != null)

        // The second save has a different name but the same centre and address, and must be
        // refused with the already-exists toast, leaving one row.
        val again = Robolectric.buildActivity(AddPlaceActivity::class.java).setup().get()
        waitFor { again.map(R.id.add_place_map_fragment).cameraPosition.target == LatLng(31.5497, 74.3436) }
        again.findViewById<EditText>(R.id.place_name).setText("Lahore")
        again.findViewById<View>(R.id.savePlaceBtn).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.place_already_exist) }
        assertEquals(1, offMain { app.savedLocationsDB.getAll() }.size)
    }
}
