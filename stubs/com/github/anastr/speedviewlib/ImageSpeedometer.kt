// Stand-in for com.github.anastr:speedviewlib (not served): a gauge that shows the speed it is given.
package com.github.anastr.speedviewlib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageSpeedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
