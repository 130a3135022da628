/*
 * Stateless helpers for tracking: a location permission check, conversion of a seconds count into
 * display strings, and summed path length of point lists using Location.distanceBetween. For a
 * multi-segment track, each polyline is measured separately and the lengths are added.
 */
package fenrato.gpslocation.helper.gpsTracker

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import pub.devrel.easypermissions.EasyPermissions

object GpsTrackingUtility {


    // for checking if app has permission or not
    fun hasLocationPermissions(context: Context) =

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        } else {
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }

    fun getFormattedStopwatchTime(sec: Long) : String {

        // For example, 3725 s gives hours 1, minutes 62 % 60 = 2 and seconds 5.
        val hours = sec / 3600
        val minutes = sec / 60 % 60
        val seconds = sec % 60

        // Any part below 10 is padded with a leading zero, so 3725 becomes "01:02:05"; hours of
        // 100 or more print in full.
        return "${if (hours<10) "0" else ""}$hours:" + "${if (minutes<10) "0" else ""}$minutes:" + "${if (seconds<10) "0" else ""}$seconds"
    }

    fun getFormattedStopwatchTimeWithUnits(sec: Long) : String {

        val hours = sec / 3600
        val minutes = sec / 60 % 60
        val seconds = sec % 60

        // Leading zero units are dropped: 3725 gives "1h 2m 5s", 125 gives "2m 5s" and 5 gives
        // "5s", while 3605 still shows "1h 0m 5s".
        return if (hours > 0) {
            "${hours}h ${minutes}m ${seconds}s"
        } else if (minutes > 0) {
            "${minutes}m ${seconds}s"
        } else {
            "${seconds}s"
        }
    }


    fun calculatePolylineLength(polyline: MutableList<LatLng>): Float {
        var distance = 0f
        // With fewer than two points the range is empty, so the length is 0.
        for (i in 0..polyline.size - 2) {
            val from = polyline[i]
            val to = polyline[i + 1]

            val result = FloatArray(1)
            // Writes the distance in metres between each consecutive pair of points into
            // result[0].
            Location.distanceBetween(
                from.latitude,
                from.longitude,
                to.latitude,
                to.longitude,
                result
            )
            distance += result[0]
        }
        return distance
    }


    fun calculateLengthOfPolylines(polylines: MutableList<MutableList<LatLng>>): Float {
        var lengthAll = 0f

        // Because each polyline is summed separately, the gap between the end of one polyline and
        // the start of the next is never counted.
        for (polyline in polylines) {
            lengthAll += calculatePolylineLength(polyline)
        }

        return lengthAll
    }




}
