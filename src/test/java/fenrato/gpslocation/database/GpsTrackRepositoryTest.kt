/*
 * Checks GpsTrackRepository against an in-memory Room database. Three journeys differ in save
 * time, duration and distance, so each sort key gives a separate order; a delete is then checked
 * through a fresh query.
 */
package fenrato.gpslocation.database

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import fenrato.gpslocation.model.TrackModel
import fenrato.gpslocation.repo.GpsTrackRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsTrackRepositoryTest {

    /**
     * Running queries and transactions on the calling thread lets the suspend calls and LiveData
     * queries finish before the next line.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), GpsTrackingDatabase::class.java
    ).allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
    private val repository = GpsTrackRepository(db.getGpsTrackDao())

    @After
    fun close() = db.close()

    private fun track(start: String, distance: Int, duration: Long, savedAt: Long) =
        TrackModel("1-1-2026", "10:00", start, "end", 10, 20, distance, duration,
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).apply { timeStamp = savedAt }

    /**
     * Room LiveData computes only while observed; idling the main looper delivers the value, and
     * the !! fails if no list arrived.
     */
    private fun LiveData<MutableList<TrackModel>>.starts(): List<String> {
        var value: List<TrackModel>? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value!!.map { it.startAddress }
    }

    @Test
    fun journeysSortByDateTimeOrLengthAndDeleteOne() = runBlocking {
        repository.insertJourney(track("old short", distance = 1, duration = 600, savedAt = 1_000))
        repository.insertJourney(track("new long", distance = 9, duration = 300, savedAt = 3_000))
        repository.insertJourney(track("mid slow", distance = 4, duration = 900, savedAt = 2_000))

        // Date sorts by timeStamp descending (3000, 2000, 1000); Time by duration descending (900,
        // 600, 300); Length by distance descending (9, 4, 1).
        assertEquals(listOf("new long", "mid slow", "old short"), repository.getAllJourneys("Date").starts())
        assertEquals(listOf("mid slow", "old short", "new long"), repository.getAllJourneys("Time").starts())
        assertEquals(listOf("new long", "mid slow", "old short"), repository.getAllJourneys("Length").starts())

        val saved = repository.getAllJourneys("Date").let { live ->
            var rows: List<TrackModel>? = null
            live.observeForever { rows = it }
            shadowOf(Looper.getMainLooper()).idle()
            rows!!
        }
        // The stored bitmap comes back with its 2 pixel width.
        assertEquals(2, saved[0].img.width)
        // saved[1] is "mid slow", the middle row by date.
        repository.deleteJourney(saved[1])
        assertEquals(listOf("new long", "old short"), repository.getAllJourneys("Date").starts())
    }
}
