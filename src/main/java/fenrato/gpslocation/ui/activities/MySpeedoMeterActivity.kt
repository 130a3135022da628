/*
 * Runs a trip screen on top of LocationService: the start button starts or stops the service
 * depending on its isRunning value, and a chronometer times the trip from each start. The
 * service's observable values for running state, speed, distance, average and maximum speed are
 * observed with this activity as owner, so the gauge and labels update only while the screen is
 * active and stop with it. Reset stops the service before clearing its trip, then rewinds the
 * chronometer.
 */
package fenrato.gpslocation.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.showBannerAdmob
import fenrato.gpslocation.databinding.ActivityMySpeedoMeterBinding
import fenrato.gpslocation.services.LocationService
import fenrato.gpslocation.utils.isNetworkAvailable
import fenrato.gpslocation.utils.setStatusBarMargin

/** Starts and stops a trip through LocationService and shows its speed, distance and times. */
class MySpeedoMeterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMySpeedoMeterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySpeedoMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarMargin(this, R.id.header)
        binding.backArrow.setOnClickListener { finish() }
        if (isNetworkAvailable()) showBannerAdmob(binding.bannerAd, this, getString(R.string.admob_banner_id_1))
        binding.tvUnit.text = "km/h"

        binding.btnStart.setOnClickListener {
            // isRunning is read at tap time; a null value, before the service has published one,
            // counts as not running and starts a trip.
            if (LocationService.isRunning.value == true) stopTrip() else startTrip()
        }
        binding.resetbt.setOnClickListener {
            stopTrip()
            LocationService.resetTrip()
            // With the base at now and the chronometer already stopped by stopTrip, it shows zero
            // until the next start.
            binding.durationtvz.base = SystemClock.elapsedRealtime()
        }
        LocationService.isRunning.observe(this) { running ->
            binding.tvTripState.text = getString(if (running) R.string.stop else R.string.start)
            binding.ivTripState.setImageResource(if (running) R.drawable.ic_pause else R.drawable.ic_play)
        }
        LocationService.speed.observe(this) { binding.pointerSpeedometer.speedTo(it) }
        LocationService.distanceInMeters.observe(this) {
            // Meters become kilometers with two decimals, e.g. 1534 m shows as "1.53 km";
            // String.format follows the default locale, so the separator may be a comma.
            binding.tvDistance.text = String.format("%.2f km", it / 1000f)
        }
        LocationService.averageSpeed.observe(this) { binding.tvAvgSpeed.text = String.format("%.1f km/h", it) }
        LocationService.maxSpeed.observe(this) { binding.tvMaxSpeed.text = String.format("%.1f km/h", it) }
    }

    private fun startTrip() {
        ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
        // Rebasing before start makes every trip count from zero instead of resuming the last
        // total.
        binding.durationtvz.base = SystemClock.elapsedRealtime()
        binding.durationtvz.start()
    }

    private fun stopTrip() {
        stopService(Intent(this, LocationService::class.java))
        binding.durationtvz.stop()
    }
}
