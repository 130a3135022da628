/*
 * Lazily builds one saved-places Room database per process and hands the same instance to every
 * caller. It is built on the application context, so no activity is held by the singleton.
 */
package fenrato.gpslocation.database.savedlocation

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import fenrato.gpslocation.model.addPlaces.PlaceModel

@Database(
    entities = [PlaceModel::class], version = 5
)
abstract class SavedLocationDatabase : RoomDatabase() {

    abstract fun savedLocationDao(): SavedLocationDao

    companion object {
        @Volatile
        private var db: SavedLocationDatabase? = null
        fun getInstance(context: Context): SavedLocationDatabase {
            // Double-checked locking: the volatile field lets this unlocked check see an instance
            // another thread has published.
            if (db == null) {
                synchronized(SavedLocationDatabase::class) {
                    // The second check stops two threads that both passed the first check from
                    // each building a database.
                    if (db == null) {
                        // On any schema version change without a migration, the tables are dropped
                        // and recreated, losing all saved places.
                        db = Room.databaseBuilder(
                            context.applicationContext,
                            SavedLocationDatabase::class.java,
                            "savedLocations.db"
                        ).fallbackToDestructiveMigration().build()
                    }
                }
            }
            return db!!
    }
    }
}
