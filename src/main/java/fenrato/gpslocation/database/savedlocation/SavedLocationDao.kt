/*
 * Room queries over the SavedPlaces table, most of which match rows by a substring of address or
 * name. Only getAllLive and getUserByName return LiveData; every other call runs synchronously on
 * the calling thread.
 */
package fenrato.gpslocation.database.savedlocation

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fenrato.gpslocation.model.addPlaces.PlaceModel

@Dao
interface SavedLocationDao {

    @Query("SELECT * FROM SavedPlaces")
    fun getAllLive(): LiveData<List<PlaceModel>>


    @Query("SELECT * FROM SavedPlaces")
    fun getAll(): List<PlaceModel>


    @Query("DELETE FROM SavedPlaces")
    fun deleteAll()

    /**
     * Searching "park" matches rows with "park" anywhere in the address or the name, up to 20
     * rows.
     */
    @Query("SELECT * FROM SavedPlaces where address like '%' || :name || '%'or name like '%' || :name || '%' limit 20")
    fun getPlace(name: String): List<PlaceModel>

    /**
     * Returns an empty list when nothing matches, otherwise a single id.
     */
    @Query("SELECT d.id FROM SavedPlaces d WHERE d.address like '%' || :name || '%' Limit 1")
    fun getPlaceId(name: String): List<Int>

    /**
     * Renames every row whose address equals the given string exactly, not by substring.
     */
    @Query("UPDATE SavedPlaces SET name = :newName WHERE address= :name")
    fun changeName(name: String, newName: String)

    /**
     * No wildcards are added, so the argument is used as the LIKE pattern exactly as passed.
     */
    @Query("SELECT * FROM SavedPlaces WHERE address LIKE :userName LIMIT 1")
    fun getUserByName(userName: String): LiveData<PlaceModel>

    @Delete
    fun delete(placeModel: PlaceModel)

    /**
     * Room returns -1 when a conflicting row already exists and nothing is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(placeModel: PlaceModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(placeModel: PlaceModel)

}
