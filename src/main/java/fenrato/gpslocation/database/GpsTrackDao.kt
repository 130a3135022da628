/*
 * Room access to stored tracks: an insert overwrites any row with the same key, a delete matches
 * by key, and the track list is observed as LiveData sorted by the criterion the caller names.
 */
package fenrato.gpslocation.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fenrato.gpslocation.model.TrackModel

@Dao
interface GpsTrackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewTrack(journey: TrackModel)

    @Delete
    suspend fun deleteTrack(journey: TrackModel)

    /**
     * Each CASE is NULL for every row unless its string matches, so 'Length' sorts longest first
     * and an unmatched criterion applies no ordering.
     */
    @Query("SELECT * FROM `tracked_journey_table` ORDER BY CASE WHEN :orderByCriteria = 'Date' THEN timeStamp END DESC, CASE WHEN :orderByCriteria = 'Time' THEN timeInMills END DESC, CASE WHEN :orderByCriteria = 'Length' THEN lengthInMeters END DESC")
    fun getAllTracks(orderByCriteria: String): LiveData<MutableList<TrackModel>>
}
