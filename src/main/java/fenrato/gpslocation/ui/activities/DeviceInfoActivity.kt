/*
 * Shows a read-only summary of the device: build fields, the current battery state and every
 * hardware sensor. onCreate applies the same status-bar styling as the other screens, reading the
 * "nightMode" flag from the "MODE" preferences. initViews then fills the labels from Build and
 * formats Build.TIME as a day-month-year date. It gets battery data from getBatteryInformation,
 * which reads the last ACTION_BATTERY_CHANGED broadcast. getSensorInfo copies each sensor into a
 * SensorInfo, and the adapter turns each one into a row that is added to a plain layout.
 */
package fenrato.gpslocation.ui.activities

import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fenrato.gpslocation.R
import fenrato.gpslocation.databinding.ActivityDeviceInfoBinding
import fenrato.gpslocation.model.BatteryInformation
import fenrato.gpslocation.model.SensorInfo
import fenrato.gpslocation.ui.adapters.SensorListAdapter
import fenrato.gpslocation.utils.setStatusBarMargin

class DeviceInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceInfoBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Read once in onCreate. It is used only to pick between a light and a dark status-bar
     * appearance.
     */
    private var isNightMode = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        window.attributes.flags =
            window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        sharedPreferences = getSharedPreferences("MODE", MODE_PRIVATE)

        isNightMode = sharedPreferences.getBoolean("nightMode", false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // When nightMode is false, the status bar is treated as light and gets dark icons.
        windowInsetsController.isAppearanceLightStatusBars = !isNightMode
        setStatusBarMargin(this , R.id.header)
        initViews()
        handleClicks()
    }

    private fun initViews() {

        val brand = Build.BRAND
        val model = Build.MODEL
        val device = Build.DEVICE
        val buildNumber = Build.DISPLAY
        val androidVersion = Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        // Build.TIME is a timestamp in milliseconds, so it can be passed straight to Date.
        val lastUpdate = Build.TIME
        binding.tvDeviceName.text = device
        binding.tvModelName.text = model
        binding.tvBrandName.text = brand
        binding.tvBuildNumber.text = buildNumber
        binding.tvAndroidVersion.text = androidVersion
        binding.tvManufacturer.text = manufacturer
        val date = Date(lastUpdate)
        // The pattern gives two-digit day and month and a four-digit year, separated by dashes.
        // Locale.getDefault() affects only how the digits are printed.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val formattedDate = sdf.format(date)
        binding.tvLastUpdate.text = formattedDate
        val batteryInfo = getBatteryInformation()
        // The percentage is a Float and toInt truncates it, so 87.9 shows as "87%".
        binding.tvBatteryLevel.text = "${batteryInfo.batteryLevel?.toInt()}%"
        binding.tvBatteryStatus.text =
            if (batteryInfo.isCharging) getString(R.string.charging) else getString(R.string.not_charging)
        binding.tvBatteryHealth.text = "${batteryInfo.batteryHealth}"
        val sensorList = getSensorInfo()
        Log.d("TAGSensorData", "initViews: sensor list" + sensorList.size)

        Log.d("TAGSensorData", "initViews: sensor list" + sensorList)

        val adapter = SensorListAdapter(this, sensorList)
        // Rows are built by calling getView with a null convertView, so every call creates a new
        // view. Each view is then added to llSensors1, and the whole sensor list appears at once
        // with no recycling.
        for (i in 0 until adapter.count) {

            val appItem = adapter.getView(i, null, binding.llSensors1)
            binding.llSensors1.addView(appItem)
        }
    }


    private fun handleClicks() {
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
    }

    private fun getBatteryInformation(): BatteryInformation {
        // Passing a null receiver registers nothing and returns the most recent
        // ACTION_BATTERY_CHANGED broadcast, or null if there is none. Every read below therefore
        // goes through safe calls.
        val batteryIntent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Dividing by a Float avoids integer division: level 45 and scale 50 give 0.9 × 100 =
        // 90.0, whereas 45 / 50 in integers is 0.
        val batteryLevel = if (level != null && scale != null) (level / scale.toFloat()) * 100 else null
        // Both charging and full count as charging. If the intent is null, both comparisons are
        // false.
        val isCharging = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING
                || batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL
        val batteryHealth = batteryIntent?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
        // Any health code not listed here, including -1 for a missing extra, falls to "Unknown".
        val healthStatus = when (batteryHealth) {
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Unspecified Failure"
            else -> "Unknown"
        }

        return BatteryInformation(batteryLevel, isCharging, healthStatus)
    }






    private fun getSensorInfo(): List<SensorInfo> {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // TYPE_ALL returns every sensor the device reports, not just one kind.
        val sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL)
        val sensorInfoList = mutableListOf<SensorInfo>()

        for (sensor in sensorList) {
            val name = sensor.name
            val type = sensor.type
            val vendor = sensor.vendor
            val version = sensor.version
            val maxRange = sensor.maximumRange
            val power = sensor.power
            val resolution = sensor.resolution

            // Fields are passed in the constructor's positional order. Reordering the values here
            // would put them in the wrong SensorInfo properties.
            val sensorInfo = SensorInfo(name, type, vendor, version, maxRange, power, resolution)
            sensorInfoList.add(sensorInfo)
        }

        return sensorInfoList
    }


}
