package fenrato.gpslocation.helper.savedLocation

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import fenrato.gpslocation.model.addPlaces.PlaceModel

/** Registers a saved place as a geofence: the system alerts when the device comes near it. */
class GeofenceHelper(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun addGeofence(place: PlaceModel) {
        val intent = Intent(ACTION_GEOFENCE).setPackage(context.packageName)
            .putExtra("place_name", place.name)
        val pendingIntent = PendingIntent.getBroadcast(
            context, place.address.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            locationManager.addProximityAlert(place.lat, place.lng, RADIUS_IN_METERS, -1, pendingIntent)
        } catch (e: SecurityException) {
            // Without a location permission no geofence can be registered; the place stays saved.
        }
    }

    companion object {
        const val ACTION_GEOFENCE = "fenrato.gpslocation.ACTION_GEOFENCE"
        const val RADIUS_IN_METERS = 100f
    }
}
