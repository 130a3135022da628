// Stand-in for the Maps SDK's model classes (com.google.android.gms.maps.model).
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
