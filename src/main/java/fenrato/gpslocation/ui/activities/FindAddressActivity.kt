/*
 * Takes the last known device location or a searched place name, turns either into a LatLng and
 * passes it to showPlace. showPlace stores it in place, marks it on the map, prints its
 * coordinates and reverse-geocodes it on the IO dispatcher into address. The map arrives
 * asynchronously and may come after the location, so the map-ready callback replays place; until
 * then showOnMap does nothing. Copy puts address on the clipboard, while share and go-here do
 * nothing while place is null.
 */
package fenrato.gpslocation.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenrato.gpslocation.R
import fenrato.gpslocation.utils.findUserLocation
import fenrato.gpslocation.utils.getAddressFromLatLong
import fenrato.gpslocation.utils.navigation
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.shareCurrentLocation
import fenrato.gpslocation.utils.toast

/**
 * Shows where the device is and its address on the map; a searched place moves the map there.
 * Copy, share and go-here act on the place shown.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FindAddressActivity : Hilt_FindAddressActivity() {

    /**
     * Null until getMapAsync answers; showOnMap skips drawing while it is null.
     */
    private var map: GoogleMap? = null
    private var myLocation: LatLng? = null
    /**
     * The last place passed to showPlace; the map-ready callback, share and go-here read it.
     */
    private var place: LatLng? = null
    /**
     * Empty until the first reverse geocoding finishes, so copying before then puts an empty text
     * on the clipboard.
     */
    private var address = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_address)
        setStatusBarMargin(this, R.id.header)
        findViewById<View>(R.id.backArrow).setOnClickListener { finish() }
        (supportFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment).getMapAsync {
            map = it
            // Draws a place that arrived before the map did.
            place?.let { latLng -> showOnMap(latLng) }
        }
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location == null) {
                // A null result means no location is known, so nothing is placed.
                toast(getString(R.string.gps_disabled), Toast.LENGTH_LONG)
            } else {
                myLocation = LatLng(location.latitude, location.longitude)
                showPlace(myLocation!!)
            }
        }
        val search = findViewById<EditText>(R.id.et_search)
        findViewById<View>(R.id.iv_search).setOnClickListener {
            val text = search.text.toString().trim()
            if (text.isEmpty()) {
                toast(getString(R.string.enter_city_name), Toast.LENGTH_SHORT)
            } else {
                // Hands the result to the UI thread before showPlace, which touches views.
                findUserLocation(text) { latLng -> runOnUiThread { showPlace(latLng) } }
            }
        }
        findViewById<View>(R.id.cl_address).setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.location), address))
            toast(getString(R.string.location_copied), Toast.LENGTH_SHORT)
        }
        findViewById<View>(R.id.cl_share).setOnClickListener { place?.let { shareCurrentLocation(it, address) } }
        findViewById<View>(R.id.cl_go_here).setOnClickListener {
            // Without a known own position, place is passed as both arguments.
            place?.let { navigation(myLocation ?: it, it) }
        }
    }

    private fun showPlace(latLng: LatLng) {
        place = latLng
        showOnMap(latLng)
        findViewById<TextView>(R.id.tv_lat_long).text = "${latLng.latitude}, ${latLng.longitude}"
        lifecycleScope.launch {
            // The geocoder lookup runs on the IO dispatcher, and the text is set back on the main
            // thread; lifecycleScope drops the update if the activity is destroyed first.
            address = withContext(Dispatchers.IO) { getAddressFromLatLong(latLng.latitude, latLng.longitude) }
            findViewById<TextView>(R.id.tv_address).text = address
        }
    }

    private fun showOnMap(latLng: LatLng) {
        map?.apply {
            clear()
            addMarker(MarkerOptions().position(latLng).title(getString(R.string.you_are_here)))
            animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
    }
}
