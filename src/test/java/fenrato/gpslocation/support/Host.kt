package fenrato.gpslocation.support

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

// What the Android host gives the app under test: the startup provider, the phone's contacts,
// and a geocoder that knows the places a test names.

fun startProcess() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}

/** Runs the main looper (frames included) until the condition holds, letting background work finish. */
fun waitFor(condition: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met in time")
}

/**
 * Taps the view as a finger would: a touch at its centre, sent through its window, once a list
 * has scrolled to it. Fails when the view is not shown, has no size or lies off the screen, since
 * no finger could touch it then.
 */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    if (!isShown || width == 0 || height == 0) {
        val name = if (id == View.NO_ID) "$this" else resources.getResourceEntryName(id)
        throw AssertionError("$name is not there to touch: shown=$isShown, ${width}x$height")
    }
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    if (x > rootView.width || y > rootView.height) throw AssertionError("$this lies off the screen at ($x, $y)")
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val touch = MotionEvent.obtain(time, time, action, x, y, 0)
        rootView.dispatchTouchEvent(touch)
        touch.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The device's contacts: name to phone number. */
class ContactsHost : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        return MatrixCursor(columns).apply {
            contacts.entries.sortedBy { it.key }.forEach { (name, number) ->
                addRow(columns.map { if (it == ContactsContract.CommonDataKinds.Phone.NUMBER) number else name })
            }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        val contacts = mutableMapOf<String, String>()
        fun install(vararg entries: Pair<String, String>) {
            contacts.clear()
            contacts.putAll(entries)
            Robolectric.setupContentProvider(ContactsHost::class.java, ContactsContract.AUTHORITY)
        }
    }
}

/** The geocoder: names map to places, and a point answers with the nearest named place. */
@Implements(Geocoder::class)
class GeocoderHost {
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        places.filterKeys { it.equals(name, true) }.values.take(maxResults)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.values.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
            .take(maxResults)

    companion object {
        val places = mutableMapOf<String, Address>()

        @JvmStatic
        @Implementation
        fun isPresent() = true

        fun place(name: String, latitude: Double, longitude: Double, line: String = name) {
            places[name] = Address(Locale.US).apply {
                this.latitude = latitude
                this.longitude = longitude
                setAddressLine(0, line)
            }
        }
    }
}

/** The row at position once the list has laid it out. */
fun RecyclerView.row(position: Int): View {
    waitFor { !hasPendingAdapterUpdates() && findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The map that the screen's map fragment hands out. */
fun FragmentActivity.map(fragment: Int): GoogleMap {
    var map: GoogleMap? = null
    (supportFragmentManager.findFragmentById(fragment) as SupportMapFragment).getMapAsync { map = it }
    waitFor { map != null }
    return map!!
}

/** Runs a blocking database call off the main thread, as the app's own code does. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start() }.join()
    return result!!.getOrThrow()
}
