package fenrato.gpslocation.model

/** batteryLevel is a percentage, null when no battery broadcast was found. */
data class BatteryInformation(val batteryLevel: Float?, val isCharging: Boolean, val batteryHealth: String)
