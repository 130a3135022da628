/*
 * Follows a start from the splash screen through language choice and onboarding to the main
 * screen. The splash routes by flags in baseConfig: with none set it opens the language list, and
 * with the language set and help permission granted it opens the main screen. idle advances the
 * main looper's clock, so the splash delay can be checked to the second. chooseLanguage taps a row
 * and then the tick, and where the language screen goes afterwards depends on whether it came from
 * the splash.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.ui.activities.LanguageActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.PhoneNumberTrackerSplashScreen
import fenrato.gpslocation.ui.activities.helpActivity.HelpActivity
import fenrato.gpslocation.utils.baseConfig
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.adapters.LanguagesAdapter
import fenrato.gpslocation.utils.DataStoreDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartAndOnboardingTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun startProcessLifecycle() {
        startProcess()
    }

    /**
     * idleFor runs every task due within the given time; with the zero default it runs only tasks
     * due now.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Uses the launch intent the package manager resolves, so the splash starts as it would from
     * the launcher.
     */
    private fun startFromLauncher() =
        Robolectric.buildActivity(PhoneNumberTrackerSplashScreen::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    @Test
    fun firstRunLeavesTheSplashForTheLanguagesAfterEightSeconds() {
        startFromLauncher()
        // The hand-off is due at eight seconds: after seven nothing has started, and one more
        // second starts the language screen.
        idle(Duration.ofSeconds(7))
        assertNull(shadowOf(app).nextStartedActivity)
        idle(Duration.ofSeconds(1))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // This extra tells the language screen it was reached from the splash, which decides where
        // it goes after a choice.
        assertTrue(next.getBooleanExtra("isComingFromSplash", false))
    }

    @Test
    fun laterRunsGoStraightToTheMainScreen() {
        // With a language chosen and location granted, the splash skips onboarding.
        app.baseConfig.isLangSetted = true
        app.baseConfig.isHelpPermissionGranted = true
        app.baseConfig.isFirstTimeAppOpen = true
        startFromLauncher()
        idle(Duration.ofSeconds(8))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Location was granted during onboarding, but the app was left before Done.
        app.baseConfig.isFirstTimeAppOpen = false
        // Only isFirstTimeAppOpen changed, so the other two flags alone must lead to the main
        // screen.
        startFromLauncher()
        idle(Duration.ofSeconds(8))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun chooseLanguage(fromSplash: Boolean, position: Int): LanguageActivity {
        val intent = android.content.Intent(app, LanguageActivity::class.java).putExtra("isComingFromSplash", fromSplash)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the positions
        // used must be among the rows shown after setup.
        list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        activity.findViewById<View>(R.id.tick).tap()
        // Idling lets the locale change and any next start run before callers assert.
        idle()
        return activity
    }

    @Test
    fun aLanguageChosenFromTheSplashIsStoredAndLeadsToOnboarding() {
        // Position 4 is expected to be French, so the stored code is "fr".
        chooseLanguage(fromSplash = true, position = 4)

        // The choice is kept as app_lang in the "Settings" preferences and applied at once as the
        // default locale.
        assertEquals("fr", app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("app_lang", null))
        assertEquals("fr", Locale.getDefault().language)
        assertTrue(app.baseConfig.isLangSetted)
        assertEquals(HelpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachLanguageIsListedOnceAfterASearchIsCleared() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as LanguagesAdapter
        // Results of the adapter's Filter are published later on the main thread, hence the waits.
        adapter.filter.filter("french")
        waitFor { adapter.itemCount == 1 }
        adapter.filter.filter("")
        waitFor { adapter.itemCount == app.countries.size }
        // Passing the same list to setItems again must not duplicate rows; the count stays at the
        // number of countries.
        adapter.setItems(app.countries, DataStoreDb(app))
        idle()
        assertEquals(app.countries.size, adapter.itemCount)
    }

    @Test
    fun aLanguageChosenFromTheDrawerJustGoesBack() {
        val activity = chooseLanguage(fromSplash = false, position = 5)

        // Position 5 is expected to store "de".
        assertEquals("de", app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("app_lang", null))
        // Opened from the drawer, the screen just finishes and starts nothing.
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun onboardingEndsOnTheMainScreenOnlyOnceLocationIsGranted() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // Jumps straight to page 3 without animation; the done button must be visible there.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(3, false)
        idle()
        val done = activity.findViewById<View>(R.id.btn_done)
        assertEquals(View.VISIBLE, done.visibility)

        // Done before location is granted shows the permission message and starts nothing.
        done.tap()
        assertEquals(app.getString(R.string.permission_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // The switch must request fine location and nothing else.
        activity.findViewById<SwitchCompat>(R.id.location_switch).tap()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The result is delivered by hand after granting, and the activity then records
        // isHelpPermissionGranted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(app.baseConfig.isHelpPermissionGranted)

        done.tap()
        // Done now opens the main screen and sets isFirstTimeAppOpen, while isLangSetted stays
        // false because this test never chose a language.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(app.baseConfig.isFirstTimeAppOpen)
        assertFalse(app.baseConfig.isLangSetted)
    }
}
