// Stand-in for com.github.anastr:speedviewlib (not served): a gauge that shows the speed it is given.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageSpeedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val maxSpeed = 180f
    var currentSpeed = 0f
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x1E, 0x88, 0xE5)
        strokeWidth = 12f
        textAlign = Paint.Align.CENTER
    }

    fun speedTo(speed: Float) {
        // Sets the speed at once, clamped to 0..180; the library's speedTo animates toward the
        // speed instead.
        currentSpeed = speed.coerceIn(0f, maxSpeed)
        contentDescription = "${currentSpeed.toInt()} km/h"
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = paint.strokeWidth
        paint.style = Paint.Style.STROKE
        canvas.drawArc(RectF(pad, pad, width - pad, height - pad), 135f, 270f * currentSpeed / maxSpeed, false, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = height / 6f
        canvas.drawText("${currentSpeed.toInt()}", width / 2f, height / 2f, paint)
    }
}
