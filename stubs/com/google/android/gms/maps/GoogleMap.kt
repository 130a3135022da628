// Stand-in for the Maps SDK (com.google.android.gms.maps): the map renderer is a host these
// machines lack. The GoogleMap it hands out keeps what it is told (camera, markers, map type,
// traffic, listeners) and draws nothing; a snapshot is a plain bitmap.
package com.google.android.gms.maps

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class UiSettings {
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
}

class CameraUpdate internal constructor(internal val apply: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, zoom) }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate { CameraPosition(bounds.center, it.cameraPosition.zoom) }
}

class GoogleMap internal constructor() {
    var mapType = MAP_TYPE_NORMAL
    var isTrafficEnabled = false
    var isMyLocationEnabled = false
    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val markers = mutableListOf<Marker>()
    private var idleListener: OnCameraIdleListener? = null
    private var moveStartedListener: OnCameraMoveStartedListener? = null

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface SnapshotReadyCallback {
        fun onSnapshotReady(snapshot: Bitmap)
    }

    fun moveCamera(update: CameraUpdate) {
        moveStartedListener?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        cameraPosition = update.apply(this)
        idleListener?.onCameraIdle()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions) = Marker(options.position).also { markers += it }

    /** A line is drawn by the renderer alone, so the stand-in keeps none. */
    fun addPolyline(options: PolylineOptions) = Polyline()

    fun clear() {
        markers.clear()
    }

    /** A style is drawn by the renderer alone: it is taken and kept nowhere. */
    fun setMapStyle(style: MapStyleOptions?) = true

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {}

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    fun snapshot(callback: SnapshotReadyCallback) {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.LTGRAY)
        callback.onSnapshotReady(bitmap)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_HYBRID = 4
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
