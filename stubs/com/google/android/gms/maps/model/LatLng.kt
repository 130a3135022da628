// Stand-in for the Maps SDK's model classes (com.google.android.gms.maps.model): plain values.
package com.google.android.gms.maps.model

import android.content.Context

/**
 * Keeps values as given; the SDK's LatLng clamps latitude to -90..90 and wraps longitude.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points += point }
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(text: String?) = this
    fun draggable(draggable: Boolean) = this
}

class Marker(val position: LatLng?)

class PolylineOptions {
    fun add(point: LatLng) = this
    fun addAll(all: Iterable<LatLng>) = this
    fun color(color: Int) = this
    fun width(width: Float) = this
}

class Polyline

/** A map style from a raw JSON resource; a missing resource throws, as with the real SDK. */
class MapStyleOptions private constructor() {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int): MapStyleOptions {
            context.resources.openRawResource(resourceId).close()
            return MapStyleOptions()
        }
    }
}
