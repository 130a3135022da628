/*
 * Robolectric tests for the tools reached from MainActivity's tools tab: device info, the
 * speedometer trip, the compass and data usage. main() opens the tab. fromToolsCard taps a card,
 * then builds the screen from the intent Robolectric recorded, because a tap only records the
 * start. Each test first seeds what the screen reads (sensors in the shadow SensorManager, sticky
 * battery broadcasts, a location permission, simulated fixes), then checks text, rotation or
 * recorded intents. startProcess runs before every test.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.anastr.speedviewlib.ImageSpeedometer
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.services.LocationService
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.ui.activities.CompassActivity
import fenrato.gpslocation.ui.activities.DeviceInfoActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.MySpeedoMeterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()
    private val sensors = app.getSystemService(SensorManager::class.java)

    @Before
    fun host() = startProcess()

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_tools).tap()
        // Runs work the tap posted to the main looper before callers look up the tools cards.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun <T : Activity> fromToolsCard(card: Int, screen: Class<T>): T {
        main().findViewById<View>(card).tap()
        // nextStartedActivity is the intent the card tap recorded, so the screen is built with
        // whatever extras the app put in it.
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A sticky broadcast stays set, so a receiver registered later gets the last one sent; each
     * call replaces the previous battery state.
     */
    private fun battery(level: Int, scale: Int, status: Int, health: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
            .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_HEALTH, health))

    @Test
    fun deviceInfoShowsBuildBatteryAndOneRowPerSensor() {
        // The second row must read Magnetometer, so the rows are expected in the order the sensors
        // are added here.
        for ((type, name) in listOf(Sensor.TYPE_ACCELEROMETER to "Accelerometer", Sensor.TYPE_MAGNETIC_FIELD to "Magnetometer")) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type).also {
                shadowOf(it).setName(name)
                ReflectionHelpers.setField(it, "mVendor", "Robolectric")
            })
        }
        // Level 45 on a scale of 50 is 45 / 50 = 90%, which the screen must show rather than the
        // raw 45.
        battery(45, 50, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD)
        val info = fromToolsCard(R.id.cl_device_info, DeviceInfoActivity::class.java)
        assertEquals(Build.MODEL, info.text(R.id.tv_model_name))
        assertEquals("90%", info.text(R.id.tv_battery_level))
        assertEquals(app.getString(R.string.charging), info.text(R.id.tv_battery_status))
        assertEquals("Good", info.text(R.id.tv_battery_health))
        val rows = info.findViewById<LinearLayout>(R.id.ll_sensors_1)
        assertEquals(2, rows.childCount)
        assertEquals("Magnetometer", rows.getChildAt(1).findViewById<TextView>(R.id.tv_p).text.toString())

        battery(20, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_OVERHEAT)
        // Built directly rather than through the card, so it reads only the newer sticky
        // broadcast: 20 of 100 gives 20%.
        val again = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        assertEquals("20%", again.text(R.id.tv_battery_level))
        assertEquals(app.getString(R.string.not_charging), again.text(R.id.tv_battery_status))
        assertEquals("Overheat", again.text(R.id.tv_battery_health))
    }

    @Test
    fun speedometerTripMeasuresSpeedDistanceAndStopsFromTheNotification() {
        // Granted before the start tap so location access is allowed for the trip.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val meter = fromToolsCard(R.id.cl_speedometer, MySpeedoMeterActivity::class.java)
        meter.findViewById<View>(R.id.btnStart).tap()
        // Robolectric records startService without running it; the service is built from that
        // intent and only created, so onStartCommand does not run.
        val service = Robolectric.buildService(LocationService::class.java, shadowOf(app).nextStartedService).create()
        assertEquals(meter.getString(R.string.stop), meter.text(R.id.tv_trip_state))

        val manager = app.getSystemService(LocationManager::class.java)
        // Each step of 0.009° latitude is about 1.0 km and 0.0045° about 0.5 km, 1.50 km in all;
        // 10, 20 and 5 m/s are 36, 72 and 18 km/h.
        for ((latitude, speed) in listOf(31.5000 to 10f, 31.5090 to 20f, 31.5135 to 5f)) {
            // Advances the clock 30 s before each fix, 90 s over three, and the fix is stamped
            // from that clock; 1.5 km in 90 s is 60 km/h.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude; longitude = 74.3; this.speed = speed
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
            // Delivers the location callback the simulated fix posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The last fix, 5 m/s, is 5 × 3.6 = 18 km/h; the max keeps 72 from the second fix.
        assertEquals(18f, meter.findViewById<ImageSpeedometer>(R.id.pointerSpeedometer).currentSpeed, 0.01f)
        assertEquals("72.0 km/h", meter.text(R.id.tv_max_speed))
        assertEquals("1.50 km", meter.text(R.id.tv_distance))
        assertEquals(60f, meter.text(R.id.tv_avg_speed).removeSuffix(" km/h").toFloat(), 0.5f)

        meter.findViewById<View>(R.id.resetbt).tap()
        // Reset must stop LocationService; Robolectric only records the stop, so the test destroys
        // the service itself.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        assertEquals("0.00 km", meter.text(R.id.tv_distance))
        assertEquals(meter.getString(R.string.start), meter.text(R.id.tv_trip_state))

        // The extra ACTION_STOP_SPEEDO_METER_SERVICE makes MainActivity stop the service again
        // when started with it.
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("ACTION_STOP_SPEEDO_METER_SERVICE", true)).setup()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun compassTurnsAgainstTheHeading() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(magnetometer)
        val compass = fromToolsCard(R.id.cl_compass, CompassActivity::class.java)
        val card = compass.findViewById<View>(R.id.imageViewCompass)
        // Gravity along +z means the device lies flat; it is sent first so both readings exist
        // when the magnetometer events come.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())

        // Field along +y puts north straight ahead, heading 0°.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(0f, 30f, -40f)).build())
        assertEquals(0f, card.rotation, 0.5f)
        // Field along +x puts north to the right, so the top faces west, 270°, and the card turns
        // the other way, to -270°.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(30f, 0f, -40f)).build())
        assertEquals(-270f, card.rotation, 0.5f)
        assertEquals("270°", compass.text(R.id.tv_compass))
    }

    @Test
    fun compassWithoutSensorsSaysSo() {
        // No sensors are added, so the screen must report them as not supported by a toast.
        Robolectric.buildActivity(CompassActivity::class.java).setup()
        assertEquals(app.getString(R.string.not_yet_supported), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dataUsageOpensTheSystemSettings() {
        main().findViewById<View>(R.id.cl_data_usage).tap()
        // Only the settings action is checked, since Robolectric records the start and opens
        // nothing.
        assertEquals(Settings.ACTION_DATA_USAGE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
