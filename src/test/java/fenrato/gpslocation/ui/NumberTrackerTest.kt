/*
 * Exercises the phone-number search from the main screen and the details screen it leads to. host
 * installs one contact for a Pakistani number and registers country names with the shadowed
 * geocoder, so a details screen can mark a country's coordinates. search opens the number tracker
 * as a user would, picks the country, enters the digits, taps search and returns whatever the
 * screen started, or null when nothing was started. details builds the details screen directly
 * from the extras a search sends and waits until its map shows a marker.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.hbb20.CountryCodePicker
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isFirst20SecondAdControlled
import fenrato.gpslocation.admob_ads.isFirstClick
import fenrato.gpslocation.admob_ads.isFirstTimeAd
import fenrato.gpslocation.support.ContactsHost
import fenrato.gpslocation.support.GeocoderHost
import fenrato.gpslocation.support.map
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.SearchNumberActivity
import fenrato.gpslocation.ui.activities.SearchNumberDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderHost::class])
class NumberTrackerTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun host() {
        startProcess()
        // Stored with spaces as "+92 300 1234567"; the search test expects it to match the digits
        // 3001234567 under country PK.
        ContactsHost.install("Ali Raza" to "+92 300 1234567")
        GeocoderHost.place("Pakistan", 30.3753, 69.3451)
        GeocoderHost.place("United States", 37.0902, -95.7129)
    }

    private fun search(country: String, number: String): Intent? {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.cl_number_tracker).tap()
        // Popping the card's intent here means the intent returned at the end is the search result
        // alone.
        val open = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(SearchNumberActivity::class.java, open).setup().get()
        // Takes a two-letter region code, which sets the prefix: PK gives +92, US gives +1.
        screen.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode(country)
        screen.findViewById<EditText>(R.id.et_phone_number).setText(number)
        screen.findViewById<View>(R.id.search).tap()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aValidNumberOpensItsDetailsAndAnInvalidOneToasts() {
        // The screen's interstitial is due, but none has loaded: no loading dialog stays over it.
        isFirstClick = false
        isFirstTimeAd = false
        isFirst20SecondAdControlled = true
        val known = search("PK", "3001234567")!!
        // With no ad loaded, no ResumeLoadingDialog may still be showing when the search result
        // has been started.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ResumeLoadingDialog && it.isShowing })
        assertEquals(SearchNumberDetailsActivity::class.java.name, known.component!!.className)
        assertEquals("Pakistan", known.getStringExtra("countryName"))
        // The full number joins the region prefix and the digits without spaces: +92 and
        // 3001234567 give +923001234567.
        assertEquals("+923001234567", known.getStringExtra("fullNumberWithPlus"))
        // When a contact matches, myContactsHelper carries that contact's name.
        assertEquals("Ali Raza", known.getStringExtra("myContactsHelper"))

        val unknown = search("US", "2025550143")!!
        assertEquals("United States", unknown.getStringExtra("countryName"))
        // With no matching contact, myContactsHelper falls back to the number in national format:
        // 2025550143 becomes 202-555-0143.
        assertEquals("202-555-0143", unknown.getStringExtra("myContactsHelper"))

        // A number too short to be valid starts nothing, so search returns null and the
        // invalid-number toast is shown.
        assertNull(search("PK", "12"))
        assertEquals(app.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast())
    }

    private fun details(country: String, number: String): Pair<SearchNumberDetailsActivity, GoogleMap> {
        // contactNumber and contactName are empty, so the name shown must come from
        // myContactsHelper.
        val intent = Intent(app, SearchNumberDetailsActivity::class.java)
            .putExtra("countryName", country).putExtra("fullNumberWithPlus", number)
            .putExtra("contactNumber", "").putExtra("contactName", "")
            .putExtra("etPhoneNumber", number).putExtra("myContactsHelper", "Ali Raza")
        val activity = Robolectric.buildActivity(SearchNumberDetailsActivity::class.java, intent).setup().get()
        val map = activity.map(R.id.google_map)
        // Markers appear only after the map is ready and the place is resolved; markers.last() is
        // then the newest one.
        waitFor { map.markers.isNotEmpty() }
        return activity to map
    }

    @Test
    fun detailsMarkTheCountryAndIndiaStepsThroughItsCities() {
        val (activity, map) = details("Pakistan", "+923001234567")
        // For a country other than India the marker sits on the geocoded point registered in host.
        assertEquals(LatLng(30.3753, 69.3451), map.markers.last().position)
        assertEquals("Ali Raza", activity.findViewById<android.widget.TextView>(R.id.name_detail).text.toString())

        // For India the marker is not a country point but one of these six coordinates, listed in
        // the order the screen steps through them.
        val cities = listOf(LatLng(26.8601722, 80.9221328), LatLng(25.593480, 85.127085), LatLng(23.229088, 77.410962),
            LatLng(17.391182, 78.466818), LatLng(23.260935, 77.412619), LatLng(26.449116, 80.334187))
        val (india, map2) = details("India", "+919876543210")
        assertEquals("Ali Raza", india.findViewById<android.widget.TextView>(R.id.name_detail).text.toString())
        val first = cities.indexOf(map2.markers.last().position)
        assertTrue("the first marker is one of the six cities", first >= 0)
        var stored = -1
        // The screen stores the next index under "City" in its data store, read through a
        // callback; the wait ends at (first + 1) % 6, so after index 5 it wraps to 0.
        waitFor { india.dataStoreDb.getInt("City") { stored = it }; stored == (first + 1) % 6 }
        // A second details screen must start from the stored index: if the first marker was index
        // 2, this one is index 3.
        val second = cities.indexOf(details("India", "+919876543210").second.markers.last().position)
        assertEquals((first + 1) % 6, second)
    }

    @Test
    fun detailsHandCallSmsAndContactToTheirApps() {
        val (activity, _) = details("Pakistan", "+923001234567")
        activity.findViewById<View>(R.id.sendMessage).tap()
        // The SMS target is an smsto URI with the plus encoded as %2B.
        assertEquals("smsto:%2B923001234567", shadowOf(app).nextStartedActivity.data.toString())

        // Adding a contact opens an insert intent with the full number filled into the PHONE
        // extra.
        activity.findViewById<View>(R.id.addContactToBook).tap()
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("+923001234567", insert.getStringExtra(android.provider.ContactsContract.Intents.Insert.PHONE))

        // CALL_PHONE is not yet granted, so the tap only requests it and the call must start from
        // the permission result.
        activity.findViewById<View>(R.id.makeCall).tap()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Robolectric does not deliver the result itself, so the test grants the permission and
        // reports it with the original request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:%2B923001234567", call.data.toString())
    }
}
