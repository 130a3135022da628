package fenrato.gpslocation.model

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import fenrato.gpslocation.helper.gpsTracker.BitmapConverters

/**
 * One saved journey. timeStamp, timeInMills and lengthInMeters are the keys GpsTrackDao sorts on:
 * when it was saved, how long it took and how far it went.
 */
@Entity(tableName = "tracked_journey_table")
@TypeConverters(BitmapConverters::class)
data class TrackModel(
    var dateCreated: String,
    var timeCreated: String,
    var startAddress: String,
    var endAddress: String,
    var avgSpeed: Int,
    var maxSpeed: Int,
    var distance: Int,
    var duration: Long,
    var img: Bitmap
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var timeStamp: Long = System.currentTimeMillis()
    var timeInMills: Long = duration * 1000
    var lengthInMeters: Int = distance * 1000
}
