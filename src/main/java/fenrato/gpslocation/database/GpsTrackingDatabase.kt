/*
 * Room database holding only the track table; its DAO is exposed through the abstract getter.
 */
package fenrato.gpslocation.database

import androidx.room.Database
import androidx.room.RoomDatabase
import fenrato.gpslocation.model.TrackModel

@Database(entities = [TrackModel::class], version = 18)
abstract class GpsTrackingDatabase : RoomDatabase() {

    abstract fun getGpsTrackDao(): GpsTrackDao
}
