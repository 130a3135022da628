// Stand-in for the Maps SDK's MapView: the map renderer is a host these machines lack.
package com.google.android.gms.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
