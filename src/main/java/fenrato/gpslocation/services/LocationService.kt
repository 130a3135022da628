package fenrato.gpslocation.services

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import fenrato.gpslocation.R
import fenrato.gpslocation.ui.activities.MainActivity

/**
 * The speedometer's trip in the foreground: each location gives the speed and adds to the
 * distance; the average is the distance over the time since the trip started. The notification's
 * stop action opens MainActivity with "ACTION_STOP_SPEEDO_METER_SERVICE", which stops the service.
 */
@AndroidEntryPoint(Service::class)
class LocationService : Hilt_LocationService(), LocationListener {

    private lateinit var locationManager: LocationManager
    private var lastLocation: Location? = null
    private var startedAt = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        resetTrip()
        startedAt = SystemClock.elapsedRealtime()
        isRunning.value = true
        val stop = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java).putExtra("ACTION_STOP_SPEEDO_METER_SERVICE", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(this, "1")
            .setSmallIcon(R.drawable.ic_speedometer)
            .setContentTitle(getString(R.string.speedometer))
            .setOngoing(true)
            .addAction(R.drawable.ic_pause, getString(R.string.stop), stop)
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, this, Looper.getMainLooper())
        } catch (e: SecurityException) {
            stopSelf()
        }
    }

    override fun onLocationChanged(location: Location) {
        val previous = lastLocation
        lastLocation = location
        val step = previous?.distanceTo(location) ?: 0f
        val kmh = when {
            location.hasSpeed() -> location.speed * 3.6f
            previous != null && location.time > previous.time -> step / ((location.time - previous.time) / 1000f) * 3.6f
            else -> 0f
        }
        val meters = (distanceInMeters.value ?: 0f) + step
        distanceInMeters.value = meters
        speed.value = kmh
        if (kmh > (maxSpeed.value ?: 0f)) maxSpeed.value = kmh
        val seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000f
        averageSpeed.value = if (seconds > 0) meters / seconds * 3.6f else 0f
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::locationManager.isInitialized) locationManager.removeUpdates(this)
        isRunning.value = false
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    companion object {
        const val NOTIFICATION_ID = 2
        val isRunning = MutableLiveData(false)
        /** km/h */
        val speed = MutableLiveData(0f)
        val maxSpeed = MutableLiveData(0f)
        val averageSpeed = MutableLiveData(0f)
        val distanceInMeters = MutableLiveData(0f)

        fun resetTrip() {
            speed.value = 0f
            maxSpeed.value = 0f
            averageSpeed.value = 0f
            distanceInMeters.value = 0f
        }
    }
}
