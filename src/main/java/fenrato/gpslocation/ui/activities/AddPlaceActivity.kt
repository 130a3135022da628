/*
 * Lets the user pick a point on a map and save it as a named place. onCreate sets up the window,
 * ads and save button, then asks for the map; onMapReady checks GPS and permission, centres the
 * camera on the device location and starts copying the camera target into `place`. The device
 * location comes from the last known fix, then from a one-shot update request, then from the
 * coordinates stored in `baseConfig`. Saving checks the name against stored places on the IO
 * dispatcher, then `saveAddress` looks up an address, stores the place, adds a geofence and closes
 * the screen. `place` is shared by the camera listener, the location callback and the save path.
 */
package fenrato.gpslocation.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityAddPlaceBinding
import fenrato.gpslocation.helper.savedLocation.GeofenceHelper
import fenrato.gpslocation.model.addPlaces.LocationDetails
import fenrato.gpslocation.model.addPlaces.PlaceModel
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.baseConfig
import fenrato.gpslocation.utils.getCompleteAddressString
import fenrato.gpslocation.utils.savedLocationsDB
import fenrato.gpslocation.utils.gpsStatusCheck
import fenrato.gpslocation.utils.hideKeyboard
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.isNetworkConnected
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.toast

@AndroidEntryPoint(AppCompatActivity::class)
class AddPlaceActivity : Hilt_AddPlaceActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityAddPlaceBinding
    private lateinit var mMap: GoogleMap
    private lateinit var sharedPreferences: SharedPreferences

    var location: LocationDetails? = null
    /**
     * Holds the coordinates, name, address and creation date that get written to the database; its
     * lat and lng are overwritten by every camera stop.
     */
    var place: PlaceModel = PlaceModel()
    /**
     * Placeholder only; onCreate replaces it through getCurrentDate before the save button can be
     * used.
     */
    var date: String = "05-04-1999"

    private lateinit var onCameraIdleListener: GoogleMap.OnCameraIdleListener
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var isNightMode = false
    /**
     * Starting value only; setZoomLevel picks the level actually used.
     */
    private var zoom = 15.1f

    /**
     * Fixed at 150, so setZoomLevel always takes the 1..200 branch and zooms to 15.4.
     */
    private val min_val = 150


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityAddPlaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A transparent status bar, with the translucent flag cleared and LAYOUT_FULLSCREEN set,
        // lets the layout draw under the status bar; setStatusBarMargin then offsets the header.
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        window.attributes.flags = window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        sharedPreferences = getSharedPreferences(
            "MODE",
            Context.MODE_PRIVATE
        )

        // Night mode is read once from the "MODE" preferences, defaulting to false; it sets the
        // status bar icon colour here and the map style in onMapReady.
        isNightMode = sharedPreferences.getBoolean("nightMode",false)

        val windowInsetCompat = WindowInsetsControllerCompat(window,window.decorView)
        if (isNightMode){
            windowInsetCompat.isAppearanceLightStatusBars = false
        }
        else{
            windowInsetCompat.isAppearanceLightStatusBars = true
        }

        setStatusBarMargin(this, R.id.headerId)

        if (isTimeDifferenceGreaterThan20Seconds()) {
            // The show time is recorded before the ad is requested, so the gate stays closed for
            // the next check even if the ad fails.
            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            val loadingDialog = ResumeLoadingDialog(this)
            if (isNetworkAvailable()) {
                loadingDialog.show()

                // Both the second and third callbacks close the loading dialog, the third after a
                // one-second delay; without network the dialog is never shown.
                showAdmobInterstitial({}, {
                    loadingDialog.dismiss()
                }) {
                    Handler().postDelayed({
                        loadingDialog.dismiss()
                    }, 1000)
                }
            }
        }

        if (isNetworkAvailable()) {
            binding.bannerAd.beVisible()
            showBannerAdmob(binding.bannerAd, this, getString(R.string.admob_banner_id_1))
        }


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        initViews()
        getCurrentDate()
        binding.backArrow.setOnClickListener { finish() }
        binding.savePlaceBtn.setOnClickListener {
            // Saving needs a non-empty name and non-zero lat and lng; with zero coordinates the
            // click does nothing and shows no message.
            if (binding.placeName.text.isEmpty()) {
                toast(getString(R.string.enter_place_name), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            else if (place.lat != 0.0 && place.lng != 0.0) {

                // The trim predicate drops leading and trailing spaces and control characters.
                val placeName = binding.placeName.text.toString().trim { it <= ' ' }
                var placesList = listOf<Int>()
                CoroutineScope(IO).launch {

                    // The lookup uses the lowercased name, and saveAddress stores names
                    // lowercased, so "Home" and "home" count as the same place.
                    placesList = this@AddPlaceActivity.savedLocationsDB.getPlaceId(
                        placeName.lowercase()
                    )
                }.invokeOnCompletion {

                    // invokeOnCompletion runs after the IO job has finished, so placesList holds
                    // the query result when it is read here on the main thread.
                    CoroutineScope(Main).launch {
                        if (placesList.isEmpty()) {
                            saveAddress()
                        } else {
                            toast(
                                getString(R.string.place_already_exist),
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Neither day nor month is zero-padded; the 7th of January (Calendar.MONTH 0, plus 1) gives
     * "7-1-" followed by the year.
     */
    private fun getCurrentDate() {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        date = cal.get(Calendar.DAY_OF_MONTH).toString() + "-" + month + "-" + year

    }

    /**
     * Runs the address lookup and insert on the IO dispatcher, then adds the geofence, hides the
     * keyboard and finishes on the main thread once that job completes.
     */
    internal fun saveAddress() {
        CoroutineScope(IO).launch {
            place.name = binding.placeName.text.toString().trim { it <= ' ' }.lowercase()
            val latlng = LatLng(place.lat, place.lng)
            getCompleteAddressString(
                latlng.latitude,
                latlng.longitude
            ) {
                // When no address comes back, the place is stored without address or creation
                // date.
                it?.let {
                    place.address = it
                    place.dateCreated = date
                }
                Log.d("AddplaceCheck", "inside save place:$place ")
                savedLocationsDB.insertOrUpdate(place)
            }
        }.invokeOnCompletion {
            CoroutineScope(Main).launch {
                // The geofence is built from the same `place` object, so it uses the coordinates
                // held at completion time.
                GeofenceHelper(this@AddPlaceActivity).addGeofence(place)
                this@AddPlaceActivity.hideKeyboard()
                finish()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun initViews() {
        val supportMapFragment =
            supportFragmentManager.findFragmentById(R.id.add_place_map_fragment) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Nothing on the map is set up unless GPS reports enabled and fine or coarse location
        // permission is granted; otherwise the camera stays where it is and no coordinates are
        // tracked.
        this.gpsStatusCheck { gpsCheck ->
            if (gpsCheck) {
                Log.d("Location_checking", "inside gps enabled")
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return@gpsStatusCheck
                } else {

                    setCameraToMyLocation()

                    // Whenever the camera stops, the map centre becomes the place's coordinates,
                    // so the saved point is wherever the user leaves the map, not the device fix.
                    onCameraIdleListener = GoogleMap.OnCameraIdleListener {
                        place.lat = mMap.cameraPosition.target.latitude
                        place.lng = mMap.cameraPosition.target.longitude
                        Log.d(
                            "AddplaceCheck",
                            "inside OnCameraIdleListener:  lat:${place.lat}  long:${place.lng}"
                        )
                    }

                    mMap.setOnCameraIdleListener(onCameraIdleListener)
                    mMap.setOnCameraMoveStartedListener {
                        // Any drawn overlays are removed as soon as the user starts moving the
                        // map.
                        mMap.clear()
                    }
                    mMap.isMyLocationEnabled = false
                    mMap.uiSettings.isMapToolbarEnabled = false
                    mMap.uiSettings.isMyLocationButtonEnabled = false
                    mMap.uiSettings.isCompassEnabled = false

                    if (isNightMode) {

                        val mapStyleOptions =
                            MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
                        mMap.setMapStyle(mapStyleOptions)
                    }
                }
            }
        }
    }

    /**
     * Shows the green marker, then fills `place` from the device location or the stored fallback
     * and moves the camera there.
     */
    private fun setCameraToMyLocation() {
        binding.locationMarkerGreen.beVisible()
        getDevCurrentLocation {
            if (it != null) {
                place.lat = it.latitude
                place.lng = it.longitude
                Log.d("AddplaceCheck", "inside setcamera --getDevCurrentLocation  place:$place :")
            } else {
                // Falls back to the stored last location; this throws if either stored value is
                // not a number.
                place.lat = this@AddPlaceActivity.baseConfig.currentLocationLat.toDouble()
                place.lng = this@AddPlaceActivity.baseConfig.currentLocationLng.toDouble()
            }
            setZoomLevel()
        }
    }

    @SuppressLint("MissingPermission")
    fun getDevCurrentLocation(callback: (Location?) -> Unit) {
        if (!checkFinePermission()) {
            return
        }
        if (this.isNetworkConnected()) {
            try {
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location: Location? ->
                        Log.d("Location_checking", "inside on success last location $location:")
                        if (location != null) {
                            callback(location)
                        } else {
                            // With no cached fix, a one-shot update request supplies the location;
                            // its lastLocation may still be null, which sends
                            // setCameraToMyLocation to the stored fallback.
                            getLocationRequest {
                                Log.d("Location_checking", "inside location Callback:")
                                callback(it.lastLocation)
                            }
                        }
                    }
                    .addOnFailureListener {
                        Log.d(
                            "Location_checking",
                            "getDevCurrentLocation inside try ${it.message}:"
                        )
                    }
            } catch (e: Exception) {
                Log.d("Location_checking", "getDevCurrentLocation else exception: $e")
            }
        }
    }

    @SuppressLint("MissingPermission")
    internal fun getLocationRequest(callback: (LocationResult) -> Unit) {

        // High accuracy with a 2 ms interval asks for a fix as soon as possible; only the first
        // result is used.
        locationRequest =
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(2)

        // The field is replaced on every call; onDestroy can only remove the latest callback.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(res: LocationResult) {
                super.onLocationResult(res)
                // Updates are removed on the first result, so the request behaves as a single fix
                // and the callback runs once.
                fusedLocationClient.removeLocationUpdates(locationCallback)
                callback(res)
            }
        }
        if (checkFinePermission()) {
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked here, unlike onMapReady, which also accepts coarse
     * permission.
     */
    fun checkFinePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        super.onDestroy()
        // A request still waiting for its first result goes with the screen.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun setZoomLevel() {
        // Ranges run from wider to narrower views; for example, 150 falls in 1..200 and gives zoom
        // 15.4, while a value outside every range keeps the current zoom.
        if (min_val in 1801..2000) {
            zoom = 13f
        } else if (min_val in 1601..1800) {
            zoom = 13.3f
        } else if (min_val in 1401..1600) {
            zoom = 13.6f
        } else if (min_val in 1201..1400) {
            zoom = 13.9f
        } else if (min_val in 1001..1200) {
            zoom = 14.2f
        } else if (min_val in 601..800) {
            zoom = 14.5f
        } else if (min_val in 401..600) {
            zoom = 14.8f
        } else if (min_val in 201..400) {
            zoom = 15.1f
        } else if (min_val in 1..200) {
            zoom = 15.4f
        }
        // Any exception from moving the camera is swallowed, leaving the camera where it was.
        try {
            mMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(place.lat, place.lng), zoom
                )
            )
        } catch (e: Exception) {
        }
    }

}
