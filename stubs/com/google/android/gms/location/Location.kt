// Stand-in for Play services' fused location (com.google.android.gms.location): Play services
// is a host these machines lack, so the client hands on to android.location.LocationManager.
// play-services-location is served, but it is not used: its fused client needs the Play services
// app, which the test host lacks.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationRequest private constructor() {
    var interval = 5000L

    /** LocationManager is asked for its most accurate provider whatever the priority. */
    fun setPriority(priority: Int) = this
    fun setInterval(millis: Long) = apply { interval = millis }
    /** Updates come at the request's interval; a faster one is not asked of LocationManager. */
    fun setFastestInterval(millis: Long) = this

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}

class FusedLocationProviderClient internal constructor(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private fun provider() =
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationManager.GPS_PROVIDER
        else LocationManager.NETWORK_PROVIDER

    @get:SuppressLint("MissingPermission")
    val lastLocation: Task<Location?>
        get() = try {
            Tasks.forResult(
                manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            )
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        // A callback that is already registered keeps its listener, so the new request replaces
        // the earlier one, as the fused client does.
        val listener = listeners.getOrPut(callback) { LocationListener { callback.onLocationResult(LocationResult(listOf(it))) } }
        return try {
            manager.requestLocationUpdates(provider(), request.interval, 0f, listener, looper ?: Looper.getMainLooper())
            Tasks.forResult(null)
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
