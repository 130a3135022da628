/*
 * Covers the contacts screen and the find-address screen. ContactsHost serves two phone contacts
 * through the contacts provider, and GeocoderHost resolves the two cities placed in host(), so
 * every name, number and address asserted here comes from that setup. The contacts tests follow
 * listing, search by name or number, the dial and message intents, and what a denied permission
 * leaves on screen. The find-address tests follow the fine-location request from the main screen,
 * the address and marker shown for the last known fix, a city search with its copy, share and
 * directions actions, and the toast shown when no fix exists.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.support.ContactsHost
import fenrato.gpslocation.support.GeocoderHost
import fenrato.gpslocation.support.map
import fenrato.gpslocation.support.row
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.activities.ContactActivity
import fenrato.gpslocation.ui.activities.FindAddressActivity
import fenrato.gpslocation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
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
class ContactsAndAddressTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun host() {
        startProcess()
        // ContactsHost sorts the contacts by name when queried, so Ali Raza is row 0.
        ContactsHost.install("Ali Raza" to "+92 300 1234567", "Sara Khan" to "+44 20 7946 0018")
        GeocoderHost.place("Lahore", 31.5497, 74.3436, "Mall Road, Lahore")
        GeocoderHost.place("Karachi", 24.8607, 67.0011, "Clifton, Karachi")
    }

    /**
     * Taps the given card on a fresh MainActivity and builds the target screen from the intent
     * that tap started.
     */
    private fun <T : Activity> fromCard(card: Int, screen: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(card).tap()
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }


    @Test
    fun contactsAreListedSearchedCalledAndMessaged() {
        // The permission is granted before the screen opens, so the contacts load without any
        // request being answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val screen = fromCard(R.id.cl_phone_contacts, ContactActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_contact_list)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("Ali Raza", list.row(0).findViewById<TextView>(R.id.contact_name).text.toString())

        // "sara" finds Sara Khan, so names are matched without regard to case.
        screen.findViewById<EditText>(R.id.et_search).setText("sara")
        waitFor { list.adapter!!.itemCount == 1 }
        val sara = list.row(0)
        assertEquals("+44 20 7946 0018", sara.findViewById<TextView>(R.id.contact_number).text.toString())
        // "300" appears only in Ali Raza's number, so the search also matches phone numbers.
        screen.findViewById<EditText>(R.id.et_search).setText("300")
        // The count is already 1 from the previous search, so the wait also checks the name to be
        // sure the new filter has applied.
        waitFor { list.adapter!!.itemCount == 1 && list.row(0).findViewById<TextView>(R.id.contact_name).text == "Ali Raza" }

        list.row(0).findViewById<View>(R.id.call_icon).tap()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The number reaches the dialler unchanged, with its plus sign and spaces.
        assertEquals("+92 300 1234567", call.data!!.schemeSpecificPart)
        list.row(0).findViewById<View>(R.id.message_icon).tap()
        assertEquals("smsto", shadowOf(app).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun withoutTheContactsPermissionNothingIsListed() {
        // READ_CONTACTS is not granted here, so the screen asks on opening and the test answers
        // with a denial.
        val screen = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noRecord).visibility)
        // After a denial the adapter stays empty and the no-records view is visible, along with
        // the toast.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_contact_list).adapter!!.itemCount)
    }


    @Test
    fun findAddressShowsWhereTheDeviceIsAndMovesToASearchedPlace() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.cl_find_address).tap()
        val request = shadowOf(main).lastRequestedPermission
        // Only fine location is asked for. The fix is set and the grant made before the result is
        // sent, so the screen opened next can find the fix.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5500; longitude = 74.3440 })
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val open = shadowOf(app).nextStartedActivity
        assertEquals(FindAddressActivity::class.java.name, open.component!!.className)

        val screen = Robolectric.buildActivity(FindAddressActivity::class.java, open).setup().get()
        val address = screen.findViewById<TextView>(R.id.tv_address)
        waitFor { address.text == "Mall Road, Lahore" }
        // The marker sits on the device fix 31.55,74.344, while the text comes from the nearest
        // placed address, which is Lahore.
        assertEquals(LatLng(31.55, 74.344), screen.map(R.id.google_map).markers.last().position)

        screen.findViewById<View>(R.id.iv_search).tap()
        // Searching with an empty field only shows the enter_city_name toast.
        assertEquals(app.getString(R.string.enter_city_name), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.et_search).setText("Karachi")
        // "Karachi" matches a placed name, so both the address and the marker move to its
        // coordinates.
        screen.findViewById<View>(R.id.iv_search).tap()
        waitFor { address.text == "Clifton, Karachi" }
        assertEquals(LatLng(24.8607, 67.0011), screen.map(R.id.google_map).markers.last().position)

        // Tapping the address copies the text shown to the clipboard and toasts location_copied.
        screen.findViewById<View>(R.id.cl_address).tap()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Clifton, Karachi", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.location_copied), ShadowToast.getTextOfLatestToast())

        screen.findViewById<View>(R.id.cl_share).tap()
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is a maps URL with the place's coordinates, then a space and the address
        // line.
        assertEquals("https://www.google.com/maps/?location=24.8607,67.0011 Clifton, Karachi", share.getStringExtra(Intent.EXTRA_TEXT))
        screen.findViewById<View>(R.id.cl_go_here).tap()
        // Directions run from the device fix (saddr) to the searched place (daddr), so the search
        // moves only the destination.
        assertEquals("http://maps.google.com/maps?saddr=31.55,74.344&daddr=24.8607,67.0011",
            shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun findAddressWithoutAKnownLocationSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No last known fix is set, so opening the screen ends in the gps_disabled toast.
        Robolectric.buildActivity(FindAddressActivity::class.java).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.gps_disabled), ShadowToast.getTextOfLatestToast())
    }
}
