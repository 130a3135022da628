/*
 * Plain value holder for one sensor's reported properties.
 */
package fenrato.gpslocation.model

data class SensorInfo(
    val name: String,
    val type: Int,
    val vendor: String,
    val version: Int,
    val maxRange: Float,
    val power: Float,
    val resolution: Float
)
