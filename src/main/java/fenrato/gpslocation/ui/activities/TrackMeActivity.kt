/*
 * Runs a journey-tracking screen. Buttons send start, pause and stop commands to TrackingService.
 * The service's LiveData for tracking state, path points and elapsed seconds flows back through
 * observers, which redraw the route, update distance, duration and speeds, and remember the first
 * and latest positions. The map arrives asynchronously, so points already gathered are replayed
 * onto it once it is ready. Stopping takes a map snapshot, looks up addresses on an IO coroutine
 * when online, then on the main thread saves a TrackModel through the view model, stops the
 * service and opens the history screen.
 */
package fenrato.gpslocation.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.isTimeDifferenceGreaterThan20Seconds
import fenrato.gpslocation.admob_ads.setTimeWhenPreviousIntrShowed
import fenrato.gpslocation.admob_ads.showAdmobInterstitial
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityTrackMeBinding
import fenrato.gpslocation.helper.gpsTracker.GpsTrackingUtility
import fenrato.gpslocation.model.TrackModel
import fenrato.gpslocation.services.TrackingService
import fenrato.gpslocation.ui.ResumeLoadingDialog
import fenrato.gpslocation.utils.beGone
import fenrato.gpslocation.utils.beInvisible
import fenrato.gpslocation.utils.beVisible
import fenrato.gpslocation.utils.getAddressFromLatLong
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.setStatusBarMargin
import fenrato.gpslocation.utils.toast
import fenrato.gpslocation.view_model.GpsTrackerViewModel

/**
 * Hilt supplies the generated Hilt_TrackMeActivity base class that performs injection for this
 * activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class TrackMeActivity : Hilt_TrackMeActivity() {
    lateinit var binding: ActivityTrackMeBinding
    val TAG = "TrackMeActivity"

    /**
     * Mirrors the service's tracking flag; toggleJourney reads it to choose between pause and
     * start/resume.
     */
    private var isTracking = false
    /**
     * One inner list per polyline of the route; replaced wholesale each time the service publishes
     * points, and read by the drawing, camera, zoom and save steps.
     */
    private var pathPoints = mutableListOf<MutableList<LatLng>>()
    /**
     * Set when the journey is stopped so later timer ticks no longer re-show the stop button.
     */
    private var isStopped = false
    private var curTimeInSeconds = 0L


    /**
     * Route length over all polylines, treated as metres since the label divides it by 1000 for
     * km.
     */
    private var distance: Float = 0.0F
    private var map: GoogleMap? = null
    /**
     * Highest avgSpeed value seen during the journey, not a speed measured between points.
     */
    private var maxSpeed: Int = 0
    private var avgSpeed: Int = 0
    /**
     * First and latest map positions recorded by moveCameraToUser; turned into address text when
     * the journey is saved.
     */
    private var startAddress: LatLng? = null
    private var endAddress: LatLng? = null
    /**
     * Placeholders overwritten by getCurrentDateAndTime in onCreate, so they record when the
     * screen opened, not when the journey ends.
     */
    private var time: String = "00:00:00"
    private var date: String = "05-04-1999"

    private lateinit var sharedPreferences: SharedPreferences
    private var isNightMode = false



    val viewModel: GpsTrackerViewModel by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackMeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Status bar is made transparent and the layout is drawn beneath it; setStatusBarMargin
        // below pushes the header down so it is not covered.
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // Night mode comes from the "nightMode" key of the "MODE" preferences, false by default;
        // it sets the status bar icon colour here and the map style in initViews.
        sharedPreferences = getSharedPreferences("MODE", Context.MODE_PRIVATE)
        isNightMode = sharedPreferences.getBoolean("nightMode", false)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars =
            !isNightMode // dark status bar icons unless night mode is on


        setStatusBarMargin(this@TrackMeActivity, R.id.header)

        // The interstitial is attempted at most once per 20-second window; the timestamp is
        // recorded before the network check, so the window restarts even when nothing is shown.
        if (isTimeDifferenceGreaterThan20Seconds()) {
            setTimeWhenPreviousIntrShowed(System.currentTimeMillis())
            val dialog = ResumeLoadingDialog(this)
            if (isNetworkAvailable()) {
                dialog.show()
                // The loading dialog covers the ad request: the first callback does nothing, the
                // second closes the dialog at once and the third closes it after 1000 ms.
                showAdmobInterstitial({

                }, {
                    dialog.dismiss()
                }, {
                    val handler = Handler()
                    handler.postDelayed(
                        { dialog.dismiss() }, 1000
                    )
                })
            }

        }

        if (isNetworkAvailable()) {
            binding.bannerAd.beVisible()
            showBannerAdmob(binding.bannerAd, this, getString(R.string.admob_banner_id_1))

        }
        initViews(savedInstanceState)

        handleClicks()
        getCurrentDateAndTime()
    }


    private fun initViews(savedInstanceState: Bundle?) {
        // Observers attach first, so pathPoints may already hold points when the map callback
        // runs; until then map is null and the map? calls in the observers do nothing.
        subscribeToObservers()
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync {
            map = it
            val uiSettings = map?.uiSettings
            uiSettings?.isCompassEnabled = false
            if (isNightMode) {
                val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                    this, R.raw.map_style
                )
                map?.setMapStyle(mapStyleOptions)
            }
            // Redraws every stored polyline once, because addLatestPolyline only adds single
            // segments and earlier points would otherwise be missing from a fresh map.
            addAllPolyLines()
        }

    }


    private fun handleClicks() {
        binding.btnStart.setOnClickListener {
            it.beInvisible()
            binding.btnResumePause.beVisible()
            binding.btnStopJourney.beVisible()
            // A new journey keeps nothing of the one before it on this screen.
            startAddress = null
            maxSpeed = 0

            // isTracking is false at this point for a new journey, so this sends the start/resume
            // command.
            toggleJourney()
        }
        binding.btnResumePause.setOnClickListener {
            toggleJourney()
        }
        binding.btnStopJourney.setOnClickListener {

            binding.btnStart.beVisible()
            binding.btnResumePause.beGone()
            binding.btnStopJourney.beGone()

            // The camera is fitted to the whole route before endJourneyAndSaveToDb requests the
            // map snapshot that is stored with the journey.
            isStopped = true
            zoomToSeeWholeTrack()
            endJourneyAndSaveToDb()

        }
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.cardHistory.setOnClickListener {

            startActivity(Intent(this, GpsTrackerHistoryActivity::class.java))

        }
    }




    /**
     * Builds the date as day-month-year with a 1-based month and the time on a 12-hour clock; for
     * example 14:30 gives "2:30 PM", and 12:15 stays "12:15 PM".
     */
    private fun getCurrentDateAndTime() {
        val currentCalendar = Calendar.getInstance()
        val year: Int = currentCalendar.get(Calendar.YEAR)
        val month: Int = currentCalendar.get(Calendar.MONTH) + 1
        val day: Int = currentCalendar.get(Calendar.DAY_OF_MONTH)
        date = "$day-$month-$year"

        var hour: Int = currentCalendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = currentCalendar.get(Calendar.MINUTE)
        if (hour >= 12) {
            if (hour > 12) hour -= 12
            time = "$hour:$minute PM"
        } else {
            time = "$hour:$minute AM"

        }
    }


    private fun subscribeToObservers() {
        TrackingService.isTrackingRoute.observe(this) {
            updateTracking(it)
        }
        // Each update replaces pathPoints, draws only the newest segment, follows the user and
        // recomputes the total distance.
        TrackingService.points.observe(this) {
            pathPoints = it
            addLatestPolyline()
            moveCameraToUser()

            distance = GpsTrackingUtility.calculateLengthOfPolylines(it)
            // Keeps one decimal of km: 2345 m gives 23.45, which rounds to 23, then becomes 2.3
            // km.
            binding.tvDistance.text = "${Math.round((distance / 1000F) * 10) / 10F} km"

        }
        TrackingService.timeRunsInSeconds.observe(this) {
            curTimeInSeconds = it
            val formattedTime = GpsTrackingUtility.getFormattedStopwatchTime(curTimeInSeconds)
            binding.tvDuration.text = formattedTime

            // Metres per second times 3.6 gives km/h; multiplying by 10, rounding, then integer
            // division by 10 drops the decimal, so 1100 m over 300 s gives 13.2, then 132, then 13
            // km/h.
            avgSpeed =
                (Math.round((distance / curTimeInSeconds) * 3.6F * 10)) / 10
            binding.tvAvgSpeed.text = "$avgSpeed kmh"

            // maxSpeed only grows; its label changes just when a new average exceeds it.
            if (avgSpeed > maxSpeed) {
                maxSpeed = avgSpeed
                binding.tvMaxSpeed.text = "$maxSpeed km/h"
            }
            // The stop button appears once the timer has passed zero, unless the journey has
            // already been stopped.
            if (!isStopped) {
                if (curTimeInSeconds > 0) {
                    binding.btnStopJourney.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Draws the full route in the same red, width-8 style used for single segments.
     */
    private fun addAllPolyLines() {
        for (polyline in pathPoints) {
            val polyLineOptions = PolylineOptions()
                .color(Color.RED)
                .width(8f)
                .addAll(polyline)
            map?.addPolyline(polyLineOptions)

        }

    }

    /**
     * The label shows the action a tap will take: Resume while not tracking, Pause while tracking.
     */
    private fun updateTracking(isTracking: Boolean) {
        Log.d(TAG, "istracking :$isTracking")
        this.isTracking = isTracking
        if (!isTracking) {
            binding.tvStopStart.text = getString(R.string.resume)

        } else {
            binding.tvStopStart.text = getString(R.string.pause)

        }


    }

    /**
     * Needs at least two points in the last polyline; it joins the second-to-last and last points,
     * so each update adds one short segment rather than redrawing the route.
     */
    private fun addLatestPolyline() {
        if (pathPoints.isNotEmpty() && pathPoints.last().size > 1) {
            val previousLatLng =
                LatLng(
                    pathPoints.last()[pathPoints.last().size - 2].latitude,
                    pathPoints.last()[pathPoints.last().size - 2].longitude
                )
            val lastLatLng =
                LatLng(pathPoints.last().last().latitude, pathPoints.last().last().longitude)
            val polyLineOptions = PolylineOptions()
                .color(Color.RED)
                .width(8f)
                .add(previousLatLng)
                .add(lastLatLng)
            map?.addPolyline(polyLineOptions)
        }
    }

    /**
     * Centres the camera at zoom 15 on the newest point. That point always becomes endAddress, and
     * becomes startAddress only while none is set, so the first point after Start is kept.
     */
    private fun moveCameraToUser() {
        if (pathPoints.isNotEmpty() && pathPoints.last().isNotEmpty()) {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    pathPoints.last().last(),
                    15f
                )
            )
            endAddress = pathPoints.last().last()
            if (startAddress == null) {
                startAddress = pathPoints.last().last()
            }
        }
    }


    /**
     * The action strings must match the actions TrackingService handles.
     */
    private fun toggleJourney() {
        if (isTracking) {
            sendCommandToService("ACTION_PAUSE_SERVICE")
        } else {
            sendCommandToService("ACTION_START_OR_RESUME_SERVICES")
        }
    }

    /**
     * Delivers the action through startService; the expression body returns the Intent, which the
     * callers here ignore.
     */
    private fun sendCommandToService(action: String) =
        Intent(this, TrackingService::class.java).also {
            it.action = action
            startService(it)
        }

    /**
     * Collects every point of every polyline. With no points, bounds.build() throws and the catch
     * absorbs it, leaving the camera where it was. Padding is 5% of the map height, e.g. 40 px for
     * an 800 px tall map.
     */
    private fun zoomToSeeWholeTrack() {
        val bounds = LatLngBounds.Builder()
        for (polyline in pathPoints) {
            for (pos in polyline) {
                bounds.include(pos)
            }
        }
        try {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    binding.mapView.width,
                    binding.mapView.height,
                    (binding.mapView.height * 0.05f).toInt()
                )
            )
        } catch (e: Exception) {
        }
    }


    /**
     * Runs in stages: the snapshot callback computes km from pathPoints, and an IO coroutine
     * either resolves addresses or shows a toast when offline. invokeOnCompletion fires in either
     * case, so the journey is saved even with empty address strings.
     */
    private fun endJourneyAndSaveToDb() {

        map?.snapshot { bmp ->
            // each polyline's length is truncated to whole kilometres before summing
            var distanceInKm = 0
            for (polyline in pathPoints) {
                // Example: polylines of 1500 m and 2700 m add 1 + 2 = 3 km, not 4.
                distanceInKm += GpsTrackingUtility.calculatePolylineLength(polyline).toInt() / 1000
            }
            var addressStart = ""
            var addressEnd = ""
            CoroutineScope(Dispatchers.IO).launch {
                if (!this@TrackMeActivity.isNetworkAvailable()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        toast(
                            getString(R.string.check_connection),
                            Toast.LENGTH_LONG
                        )
                    }

                } else {
                    // When startAddress is null, let yields null and toString stores the text
                    // "null"; otherwise the stored text is whatever getAddressFromLatLong returns,
                    // rendered as a string.
                    startAddress?.let { startAddress ->
                        getAddressFromLatLong(
                            startAddress.latitude,
                            startAddress.longitude,
                            callBack = {
                                Log.d(TAG, "endJourneyAndSaveToDb: start val:")
                            }
                        )
                    }.also {
                        addressStart = it.toString()
                    }

                    endAddress?.let { endAddress ->
                        getAddressFromLatLong(
                            endAddress.latitude,
                            endAddress.longitude,
                            callBack = {
                                Log.d(TAG, "endJourneyAndSaveToDb end: val:")
                            })
                    }.also {
                        addressEnd = it.toString()
                    }
                    // Holds the IO coroutine for one second before it completes, which delays the
                    // save below by that much.
                    withContext(Dispatchers.IO) {
                        Thread.sleep(1000)
                    }
                    Log.d(TAG, "endJourneyAndSaveToDb: .............")
                }
            }.invokeOnCompletion {
                Log.d(TAG, "invoke complete")

                // The completion handler may run off the main thread, so the model is built and
                // saved inside a Main-dispatcher coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    Log.d(TAG, "endJourneyAndSaveToDb: ;;;;;;;;;;;;;;;;")

                    val model = TrackModel(
                        date,
                        time,
                        addressStart,
                        addressEnd,
                        avgSpeed,
                        maxSpeed,
                        distanceInKm,
                        curTimeInSeconds,
                        bmp
                    )
                    viewModel.insertJourney(model)
                    // The service is stopped only after the insert is requested, so pathPoints and
                    // the timer still hold this journey while the model is built.
                    stopJourney()
                    startActivity(
                        Intent(
                            this@TrackMeActivity,
                            GpsTrackerHistoryActivity::class.java
                        )
                    )

                }
            }
        }
    }

    private fun stopJourney() {
        sendCommandToService("ACTION_STOP_SERVICE")
    }

    /**
     * MapView needs the activity lifecycle forwarded to it; these overrides pass on resume, start,
     * stop, pause, low memory, destroy and state saving.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }
}
