/*
 * Shows a Google map with the traffic layer on and centers it on the device's last known location
 * once the map is ready. The map arrives asynchronously, so it lives in a nullable field and every
 * button reaches it through a null check; taps before the map is ready do nothing. The zoom
 * buttons change the level by one step, clamped to MIN_ZOOM and MAX_ZOOM.
 */
package fenrato.gpslocation.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.ActivityTrafficFinderBinding
import fenrato.gpslocation.utils.setStatusBarMargin

/** A map with live traffic: layer switch, zoom within the map's limits, my location, legend. */
@AndroidEntryPoint(AppCompatActivity::class)
class TrafficFinderActivity : Hilt_TrafficFinderActivity() {

    private lateinit var binding: ActivityTrafficFinderBinding
    /**
     * Null until the getMapAsync callback runs.
     */
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrafficFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarMargin(this, R.id.header)
        binding.titleFinder.text = getString(R.string.traffic_finder_header)
        binding.slow.text = getString(R.string.slow_traffic)
        binding.medium.text = getString(R.string.medium_traffic)
        binding.heavy.text = getString(R.string.heavy_traffic)
        binding.fast.text = getString(R.string.fast_traffic)
        binding.backArrow.setOnClickListener { finish() }
        (supportFragmentManager.findFragmentById(R.id.trafficFinderMap) as SupportMapFragment).getMapAsync {
            map = it
            it.isTrafficEnabled = true
            it.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Runs inside the callback because a call made before the map exists would find map
            // null and skip the camera move.
            moveToMyLocation()
        }
        binding.cardMapSimple.setOnClickListener { map?.mapType = GoogleMap.MAP_TYPE_NORMAL }
        // HYBRID is satellite imagery with roads and labels drawn over it.
        binding.cardMapSatellite.setOnClickListener { map?.mapType = GoogleMap.MAP_TYPE_HYBRID }
        binding.cardPlus.setOnClickListener { zoomBy(1f) }
        binding.cardMinus.setOnClickListener { zoomBy(-1f) }
        binding.cardMyLocation.setOnClickListener { moveToMyLocation() }
    }

    private fun zoomBy(step: Float) {
        val map = map ?: return
        // The target is clamped, e.g. zoom 20.5 plus 1 gives 21.5, cut to 21; 2.3 minus 1 gives
        // 1.3, raised to 2.
        map.animateCamera(CameraUpdateFactory.zoomTo((map.cameraPosition.zoom + step).coerceIn(MIN_ZOOM, MAX_ZOOM)))
    }

    private fun moveToMyLocation() {
        // lastLocation can succeed with null when no fix is cached, and then the camera stays
        // where it is; a found fix is shown at zoom 15.
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
            }
        }
    }

    companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}
