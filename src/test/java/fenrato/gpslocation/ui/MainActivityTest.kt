/*
 * Drives the main screen under Robolectric to check tab switching, the night-mode toggle and the
 * confirmation shown on back. Each test builds a fresh MainActivity through launch, which brings
 * it to resumed and then drains the main looper so posted work has run before any assertion. The
 * tab helper reads whichever fragment sits in the main container, so every check of the visible
 * tab goes through it. startProcess runs before each test, ahead of any launch.
 */
package fenrato.gpslocation.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.window.OnBackInvokedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.fragments.GpsTrackerFragment
import fenrato.gpslocation.ui.fragments.LocatorFragment
import fenrato.gpslocation.ui.fragments.SavedPlacesFragment
import fenrato.gpslocation.ui.fragments.ToolsFragment
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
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
class MainActivityTest {

    /**
     * The application the activity runs in, so preferences and colours read here are the ones the
     * activity wrote and used.
     */
    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun startProcessLifecycle() {
        startProcess()
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling after setup runs work the activity posted while being created; without it tab()
        // could still find no fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null when the container holds no fragment; callers use !! so a missing fragment
     * fails the test at once.
     */
    private fun MainActivity.tab() = supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun eachTabShowsItsFragment() {
        val activity = launch()
        // Locator is the tab shown on launch, before any tap.
        assertTrue(activity.tab() is LocatorFragment)
        // Locator comes last, so the loop also checks returning to the starting tab after the
        // others were shown.
        for ((tab, fragment) in listOf(R.id.ll_gps to GpsTrackerFragment::class.java, R.id.ll_tools to ToolsFragment::class.java,
            R.id.ll_saved_places to SavedPlacesFragment::class.java, R.id.ll_locator to LocatorFragment::class.java)) {
            activity.findViewById<View>(tab).tap()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, activity.tab()!!.javaClass)
            // Compares two booleans: the add-place icon must be visible on the saved-places tab
            // and not visible on each of the other three.
            assertEquals(tab == R.id.ll_saved_places, activity.findViewById<View>(R.id.iv_add_new_place_icon).visibility == View.VISIBLE)
        }
    }

    @Test
    fun nightModeIsKeptAndRestylesTheTabs() {
        val activity = launch()
        activity.findViewById<View>(R.id.iv_mode).tap()
        shadowOf(Looper.getMainLooper()).idle()

        // The toggle must persist its state as "nightMode" in the "MODE" preferences; the false
        // default makes a missing write fail.
        assertTrue(app.getSharedPreferences("MODE", Context.MODE_PRIVATE).getBoolean("nightMode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // After the switch, an unselected label (GPS) takes the light text colour while the
        // selected locator label keeps the app colour.
        assertEquals(app.getColor(R.color.light_text_color), activity.findViewById<TextView>(R.id.tv_gps).currentTextColor)
        assertEquals(app.getColor(R.color.app_color), activity.findViewById<TextView>(R.id.tv_locator).currentTextColor)
    }

    @Test
    fun backAsksBeforeLeaving() {
        // The manifest opts in to OnBackInvokedCallback; Robolectric's manifest reading skips that
        // attribute, so the host's flag is set here.
        app.applicationInfo.javaClass.getMethod("setEnableOnBackInvokedCallback", Boolean::class.javaPrimitiveType)
            .invoke(app.applicationInfo, true)
        // The flag is set before launch so it is already in place when the activity and its window
        // are created.
        val activity = launch()
        // What the system does on back: the window's topmost OnBackInvokedCallback is invoked.
        val root = View::class.java.getMethod("getViewRootImpl").invoke(activity.window.decorView)!!
        val dispatcher = root.javaClass.getMethod("getOnBackInvokedDispatcher").invoke(root)!!
        (dispatcher.javaClass.getMethod("getTopCallback").invoke(dispatcher) as OnBackInvokedCallback).onBackInvoked()
        // Idling lets the dialog the callback opens be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The back press alone must not finish the activity; only confirming does.
        assertTrue(!activity.isFinishing)
        // isFinishing is asserted right after the tap without idling, so the yes click must finish
        // the activity directly.
        dialog.findViewById<View>(R.id.cv_yes).tap()
        assertTrue(activity.isFinishing)
    }
}
