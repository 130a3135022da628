/*
 * Tests the code-lookup screens reached from the main screen's cards. ISD codes are picked through
 * a searchable country dialog, and STD area codes are listed for a chosen country and remembered
 * the next time the screen opens. Carrier codes are shown on the SIM detail screens. Each target
 * screen is built by Robolectric from the intent that MainActivity recorded when its card was
 * tapped. The counts and codes asserted, such as 12 countries and 10 cities, are the data the app
 * itself supplies.
 */
package fenrato.gpslocation.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.support.row
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.activities.ISDCodesActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.STDCodesActivity
import fenrato.gpslocation.ui.activities.SimInfoActivity
import fenrato.gpslocation.ui.activities.SimInfoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CodesTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun host() = startProcess()

    /**
     * Builds MainActivity, taps the given card, then builds the named screen from the intent that
     * the tap started; the class passed in must match that intent.
     */
    private fun <T : Activity> fromLocatorCard(card: Int, screen: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(card).tap()
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * The tap is repeated inside waitFor until the latest dialog is showing, so more than one tap
     * may be sent before it opens.
     */
    private fun countriesDialog(screen: Activity, selectCountry: Int): android.app.Dialog {
        waitFor {
            screen.findViewById<View>(selectCountry).tap()
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
        return ShadowDialog.getLatestDialog()
    }


    /**
     * Reads the given text view from every row in adapter order, using row() to wait until each
     * row has been laid out.
     */
    private fun RecyclerView.texts(id: Int) =
        (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun isdCodeOfTheCountryPickedInTheSearchableDialog() {
        val screen = fromLocatorCard(R.id.cl_isd_codes, ISDCodesActivity::class.java)
        val dialog = countriesDialog(screen, R.id.selectCountry)
        val list = dialog.findViewById<RecyclerView>(R.id.countriesList)
        val search = dialog.findViewById<EditText>(R.id.search_bar)

        search.setText("united")
        // A text search matches country names, and "united" leaves exactly these three in this
        // order.
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("United States", "United Kingdom", "United Arab Emirates"), list.texts(R.id.country_name))
        // A digit search matches codes instead, so countries whose code contains a 9 appear and
        // United States drops out.
        search.setText("9")
        waitFor { list.adapter!!.itemCount > 3 }
        assertTrue(list.texts(R.id.country_name).containsAll(listOf("Pakistan", "India", "Germany")))
        assertTrue("United States" !in list.texts(R.id.country_name))
        search.setText("")
        // Clearing the search brings back the full list of 12 countries.
        waitFor { list.adapter!!.itemCount == 12 }

        search.setText("pak")
        waitFor { list.adapter!!.itemCount == 1 }
        // Tapping the one remaining row sets the screen's country, whose code is shown as 92 with
        // no plus sign.
        list.row(0).findViewById<View>(R.id.item_country_frame).tap()
        assertEquals("Pakistan", screen.findViewById<TextView>(R.id.tv_selected_country_name).text.toString())
        assertEquals("92", screen.findViewById<TextView>(R.id.tv_selected_code).text.toString())
    }

    @Test
    fun stdCodesListTheChosenCountrysCitiesAndRememberIt() {
        val screen = fromLocatorCard(R.id.cl_std_codes, STDCodesActivity::class.java)
        val dialog = countriesDialog(screen, R.id.select_country)
        val countries = dialog.findViewById<RecyclerView>(R.id.countriesList)
        // Row 0 of the unfiltered dialog is picked, and the ISO label shows it is PK; its city
        // list opens with 10 rows.
        countries.row(0).findViewById<View>(R.id.item_country_frame).tap()
        val cities = screen.findViewById<RecyclerView>(R.id.rv_area_code)
        waitFor { cities.adapter!!.itemCount == 10 }
        assertEquals("PK", screen.findViewById<TextView>(R.id.iso2).text.toString())

        val search = screen.findViewById<EditText>(R.id.searchText)
        search.setText("lah")
        waitFor { cities.adapter!!.itemCount == 1 }
        // The city search matches names as well as codes: "lah" finds one city with 042, and "051"
        // finds two rows that share that code.
        assertEquals(listOf("042"), cities.texts(R.id.code))
        search.setText("051")
        waitFor { cities.adapter!!.itemCount == 2 }
        assertEquals(listOf("051", "051"), cities.texts(R.id.code))
        search.setText("")
        // With the search cleared, more than 10 rows show, so the list of 10 shown at first is not
        // the whole set.
        waitFor { cities.adapter!!.itemCount > 10 }

        // A fresh screen built with no intent still shows code 92 and its cities with Karachi
        // first, so the chosen country is kept across openings.
        val again = Robolectric.buildActivity(STDCodesActivity::class.java).setup().get()
        val remembered = again.findViewById<RecyclerView>(R.id.rv_area_code)
        waitFor { remembered.adapter!!.itemCount == 10 }
        assertEquals("92", again.findViewById<TextView>(R.id.phoneCode).text.toString())
        assertEquals("Karachi", remembered.row(0).findViewById<TextView>(R.id.country_name).text.toString())
    }

    @Test
    fun eachCarrierCardOpensItsCodes() {
        val screen = fromLocatorCard(R.id.cl_sim_info, SimInfoActivity::class.java)
        // Each carrier card must start SimInfoDetailsActivity showing that carrier's balance code.
        for ((card, code) in listOf(R.id.cl_zong to "*222#", R.id.cl_telenor to "*444#")) {
            screen.findViewById<View>(card).tap()
            val open = shadowOf(app).nextStartedActivity
            val details = Robolectric.buildActivity(SimInfoDetailsActivity::class.java, open).setup().get()
            assertEquals(code, details.findViewById<TextView>(R.id.tv_main_balance_code).text.toString())
        }
    }
}
