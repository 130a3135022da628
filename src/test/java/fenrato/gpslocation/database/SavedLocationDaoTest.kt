/*
 * Checks the saved places DAO against an in-memory Room database built per test: insert conflicts,
 * search by name or address with a limit, and rename by exact address followed by delete.
 */
package fenrato.gpslocation.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import fenrato.gpslocation.database.savedlocation.SavedLocationDatabase
import fenrato.gpslocation.model.addPlaces.PlaceModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedLocationDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), SavedLocationDatabase::class.java
    ).allowMainThreadQueries().build()
    private val dao = db.savedLocationDao()

    @After
    fun close() = db.close()

    @Test
    fun insertOrIgnoreSkipsAnExistingIdAndKeepsTheFirstRow() {
        val id = dao.insertOrIgnore(PlaceModel(name = "home", address = "1 Main Street"))
        assertTrue(id > 0)
        // The ignored insert returns -1 and the first row keeps its name.
        assertEquals(-1L, dao.insertOrIgnore(PlaceModel(id = id.toInt(), name = "office", address = "2 High Street")))
        assertEquals(listOf("home"), dao.getAll().map { it.name })
    }

    @Test
    fun searchMatchesNameOrAddressAnywhereAndStopsAtTwenty() {
        dao.insertOrUpdate(PlaceModel(name = "home", address = "1 Main Street, Lahore"))
        dao.insertOrUpdate(PlaceModel(name = "gym", address = "5 Mall Road, Karachi"))
        (1..25).forEach { dao.insertOrUpdate(PlaceModel(name = "shop $it", address = "Market $it")) }

        // The test expects a case-insensitive substring match, so "lahore" finds "Lahore" inside
        // the address.
        assertEquals(listOf("home"), dao.getPlace("lahore").map { it.name })
        assertEquals(listOf("gym"), dao.getPlace("gy").map { it.name })
        // 25 rows match "shop" but only 20 come back.
        assertEquals(20, dao.getPlace("shop").size)
        assertEquals(0, dao.getPlace("Paris").size)
        assertEquals(1, dao.getPlaceId("Mall Road").size)
    }

    @Test
    fun renameChangesEveryRowWithThatExactAddress() {
        dao.insertOrUpdate(PlaceModel(name = "a", address = "1 Main Street"))
        dao.insertOrUpdate(PlaceModel(name = "b", address = "1 Main Street"))
        dao.insertOrUpdate(PlaceModel(name = "c", address = "1 Main Street, Lahore"))

        // Only rows whose address is exactly "1 Main Street" are renamed, so "c" keeps its name.
        dao.changeName("1 Main Street", "home")

        assertEquals(listOf("home", "home", "c"), dao.getAll().map { it.name })
        // getAll returns rows in insert order here, so index 0 is the first renamed row.
        dao.delete(dao.getAll()[0])
        assertEquals(2, dao.getAll().size)
    }
}
