/*
 * Shows a map screen where the device's last known location becomes the start point, a destination
 * can be typed, and both are passed to navigationByStrings when the search icon is tapped. Control
 * runs from onCreate through the GPS check into initView, then the location permission request,
 * getMyLocation, showOnMap and finally updateLocation, which reverse-geocodes the point into a
 * text field. The shared flag isStartSelected decides whether a point and its address go to the
 * start or the destination. It also decides which stored point the zoom buttons centre on.
 */
package fenrato.gpslocation.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.setCanShowAppOpen
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityRouteFinderBinding
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.utils.beInvisible
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.getAddressFromLatLong
import fenrato.gpslocation.utils.gpsStatusCheck
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.navigationByStrings
import fenrato.gpslocation.utils.onTextChangeListener
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.toast

@AndroidEntryPoint(AppCompatActivity::class)
class RouteFinderActivity : Hilt_RouteFinderActivity() {

    /**
     * Set by the two focus listeners in clickListeners. It is read when a geocoded address
     * arrives, not when the request is made, so changing focus meanwhile changes which field gets
     * the text.
     */
    var isStartSelected = true
    /**
     * Written on an IO coroutine and read on the main one inside updateLocation.
     */
    var address: String? = null
    private var mapFragment: SupportMapFragment? = null
    private var latLngStart: LatLng? = null
    private var latLngDestination: LatLng? = null
    private var client: FusedLocationProviderClient? = null
    private var googleMap: GoogleMap? = null
    /**
     * Used only by the plus and minus buttons and kept within 3 to 19. At 19, plus leaves it at
     * 19; at 3, minus leaves it at 3.
     */
    private var zoom = 16
    private lateinit var sharedPreferences: SharedPreferences
    private var isNightMode = false
    lateinit var binding: ActivityRouteFinderBinding
    /**
     * Holds the values handed to navigationByStrings: either the field's text or a
     * "latitude,longitude" string built in the search listener.
     */
    private var startAddress = ""
    private var destinationAddress = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        // Clears the translucent-status flag so the transparent status bar colour set above takes
        // effect.
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()

        window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))

        sharedPreferences = this.getSharedPreferences(
            "MODE",
            MODE_PRIVATE
        )

        // The night-mode preference sets dark or light status bar icons here and later chooses
        // whether showOnMap applies the raw map style.
        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = !isNightMode
        setStatusBarMargin(this, R.id.header)

        // The timestamp is stored before the ad is shown, so another attempt within 20 seconds is
        // skipped. The loading dialog appears only with network; the second callback dismisses it
        // at once, the third after one second.
        if (isTimeDifferenceGreaterThan20Seconds()) {
            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            val resumeLoadingDialog = ResumeLoadingDialog(this)
            if (isNetworkAvailable()) {
                resumeLoadingDialog.show()
                this.showAdmobInterstitial(
                    {},
                    {
                        resumeLoadingDialog.dismiss()
                    },
                    {
                        Handler().postDelayed({
                            resumeLoadingDialog.dismiss()
                        }, 1000)
                    }
                )
            }
        }


        // initView runs only when the GPS check passes; otherwise mapFragment and client stay null and
        // every map action does nothing.
        gpsStatusCheck {
            if (it) {
                initView()
            }
        }
        // The banner and click listeners are set up whether or not the GPS check passes.
        showBannerAdmob(binding.flBanner, this, getString(R.string.admob_banner_id_1))
        clickListeners()
    }

    private fun initView() {

        mapFragment = supportFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment?
        client = LocationServices.getFusedLocationProviderClient(this)
        // The start field cannot be typed into; it is filled only by updateLocation.
        binding.etStartAddress.isClickable = false
        binding.etStartAddress.isFocusable = false

        binding.etEndAddress.onTextChangeListener {
            destinationAddress = it
        }

        binding.cardPlus.setOnClickListener {
            // Plus and minus only animate when the selected point exists; otherwise zoom still
            // changes and applies on the next press.
            if (zoom < 19) zoom += 1
            if (isStartSelected) {
                latLngStart?.let { latlng -> moveMapCamera(latlng, zoom) }
            } else {
                latLngDestination?.let { latlng -> moveMapCamera(latlng, zoom) }
            }

        }
        binding.cardMinus.setOnClickListener {
            if (zoom > 3) zoom -= 1
            if (isStartSelected) {
                latLngStart?.let { latlng -> moveMapCamera(latlng, zoom) }
            } else {
                latLngDestination?.let { latlng -> moveMapCamera(latlng, zoom) }
            }
        }

        // Asks for fine location; when a rationale is due, the request simply continues. A denial
        // leaves latLngStart null, so the map stays empty until the my-location card is tapped
        // with permission.
        Dexter.withContext(applicationContext)
            .withPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
                        getMyLocation()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissionRequest: PermissionRequest,
                        permissionToken: PermissionToken
                    ) {
                        permissionToken.continuePermissionRequest()
                    }

                    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
                    }
                }).check()
    }

    private fun moveMapCamera(pos: LatLng, zoom: Int) {
        // Does nothing until showOnMap has stored googleMap.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(pos, zoom.toFloat()))
    }

    private fun clickListeners() {


        binding.cardMapSimple.setOnClickListener {
            it.beInvisible()
            binding.cardMapSatellite.beVisible()
            // The card swap happens at once, but the map type changes only when the map is ready.
            mapFragment?.getMapAsync {
                it.mapType = GoogleMap.MAP_TYPE_HYBRID
            }

        }
        binding.cardMapSatellite.setOnClickListener {
            it.beInvisible()
            binding.cardMapSimple.beVisible()
            mapFragment?.getMapAsync {
                it.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }
        binding.cardMyLocation.setOnClickListener {
            getMyLocation()
        }
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.ivSearch.setOnClickListener {


            // Both fields must contain non-blank text; otherwise only a toast is shown.
            if (binding.etStartAddress.text.toString().trim().isNotEmpty() &&
                binding.etEndAddress.text.toString().trim().isNotEmpty()
            ) {

                // startAddress is only ever set to coordinates here, so it rarely equals the
                // geocoded text in the field. For example, with an empty startAddress and the
                // field "Main St", it becomes "12.3,45.6". With no start point, the template
                // yields "null,null".
                if (startAddress.trim() != binding.etStartAddress.text.toString()) {
                    startAddress = "${latLngStart?.latitude},${latLngStart?.longitude}"
                }

                // destinationAddress follows what is typed into etEndAddress, so typed text is
                // sent as is; if the stored value no longer matches the field's trimmed text, the
                // picked coordinates are sent instead.
                if (destinationAddress.trim() != binding.etEndAddress.text.toString().trim()) {
                    destinationAddress = "${latLngDestination?.latitude},${latLngDestination?.longitude}"
                }

                // The first argument is the start and the second the destination.
                navigationByStrings(startAddress, destinationAddress)
                // Paired with onResume, which sets the flag back to false when the user returns.
                setCanShowAppOpen(true)
            } else toast("Address must not be empty", Toast.LENGTH_LONG)

        }

        binding.etStartAddress.setOnFocusChangeListener { _, hasFocus ->
            Log.d("TAG1212", "clickListeners: $hasFocus")
            // Focusing the end field makes the next result go to the destination; losing its focus
            // points results back at the start.
            isStartSelected = hasFocus
        }
        binding.etEndAddress.setOnFocusChangeListener { _, hasFocus ->
            Log.d("TAG1212", "clickListeners: $hasFocus")
            isStartSelected = !hasFocus
        }
    }

    fun getMyLocation() {
        // Either fine or coarse permission is enough to continue; with neither, it returns without
        // feedback.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        client?.lastLocation?.addOnSuccessListener { location ->
            latLngStart = if (location != null) {
                LatLng(location.latitude, location.longitude)
            } else {
                null
            }
            // Whether this point ends up as start or destination is decided later in
            // updateLocation by isStartSelected. With the end field focused, the device location
            // is stored as the destination and its address fills the end field.
            latLngStart?.let { latlng ->
                showOnMap(latlng)
            }


        }
    }

    private fun showOnMap(latLng: LatLng) {
        mapFragment?.getMapAsync {
            // The map is cached for moveMapCamera, and clear() leaves a single marker per call.
            this.googleMap = it
            this.googleMap?.clear()
            googleMap?.uiSettings?.isCompassEnabled = false
            if (isNightMode) {
                val style = MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
                this.googleMap?.setMapStyle(style)
            }
            googleMap?.addMarker(MarkerOptions().position(latLng).draggable(true))
            // Jumps to zoom 12 and then animates to 15; the zoom field is not changed, so the next
            // plus press goes from its stored value, for example 16 to 17.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f))
            val update = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
            googleMap?.animateCamera(update)
            updateLocation(latLng)

        }
    }

    private fun updateLocation(latLng: LatLng) {
        mapFragment?.getMapAsync {
            if (isStartSelected) {
                latLngStart = latLng
            } else {
                latLngDestination = latLng
            }
            // Geocoding runs on the IO dispatcher and the field update on the Main dispatcher,
            // because views may only be changed on the main thread.
            if (isNetworkAvailable()) {
                CoroutineScope(Dispatchers.IO).launch {
                    address = this@RouteFinderActivity.getAddressFromLatLong(
                        latLng.latitude,
                        latLng.longitude
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        // A result equal to this exact text is treated as a failure and shown as a
                        // toast instead of being put into a field.
                        if (address != "Please Check internet Connection") {

                            if (isStartSelected) {
                                binding.etStartAddress.setText(address)
                            } else {
                                binding.etEndAddress.setText(address)
                            }


                        } else {
                            toast(this@RouteFinderActivity.getString(R.string.check_internet_connection), Toast.LENGTH_LONG)
                        }

                    }
                }


            }else{
                toast(this.getString(R.string.check_internet_connection), Toast.LENGTH_LONG)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to the screen, including after navigation started from the search
        // button.
        setCanShowAppOpen(false)
    }
}
