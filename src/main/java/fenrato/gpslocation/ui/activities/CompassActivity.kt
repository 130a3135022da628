package fenrato.gpslocation.ui.activities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import fenrato.gpslocation.R
import fenrato.gpslocation.utils.toast

/** Turns the compass card against the heading read from the accelerometer and magnetometer. */
class CompassActivity : AppCompatActivity(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private lateinit var compass: ImageView
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)
        compass = findViewById(R.id.imageViewCompass)
        findViewById<ImageView>(R.id.backArrow).setOnClickListener { finish() }
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    override fun onResume() {
        super.onResume()
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (accelerometer == null || magnetometer == null) {
            toast(getString(R.string.not_yet_supported), Toast.LENGTH_LONG)
            return
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> event.values.copyInto(gravity).also { hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> event.values.copyInto(geomagnetic).also { hasGeomagnetic = true }
        }
        val rotation = FloatArray(9)
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val orientation = SensorManager.getOrientation(rotation, FloatArray(3))
            val heading = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
            compass.rotation = -heading
            findViewById<TextView>(R.id.tv_compass).text = "${heading.toInt()}°"
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
