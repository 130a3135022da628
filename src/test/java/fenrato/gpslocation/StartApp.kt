/*
 * Drives the app from its launcher intent as a chain of screens. start repeatedly takes the next
 * started activity, launches it, and taps through it so that it starts the one after. launch and
 * the branches call show, which records the visible texts and a PNG and advances the shared shot
 * counter. The loop stops once a screen starts nothing new.
 */
package fenrato.gpslocation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.ui.activities.LanguageActivity
import fenrato.gpslocation.ui.activities.MainActivity
import fenrato.gpslocation.ui.activities.helpActivity.HelpActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): Android's start of the app inside Robolectric. The launcher
 * activity comes from the manifest, the manifest's startup provider is created as the host does,
 * and a first-time user is followed from the splash through language and onboarding to the main
 * screen and its tabs. Each screen is printed (activity and visible texts) and saved as a PNG
 * under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()
    private val folder = File("target/screens").apply { mkdirs() }
    /**
     * Raised before each file name is built, so the first PNG is 01, and two digits keep the files
     * in order up to 99.
     */
    private var shot = 0

    @Test
    fun start() {
        startProcess()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = launch(launcher)
        // Moves the main looper clock forward 8 seconds so delayed messages posted by the launcher
        // activity run before the loop looks for a started activity.
        idle(Duration.ofSeconds(8))
        while (true) {
            // nextStartedActivity removes the intent it returns, so each started activity is
            // handled once and the loop ends when the last screen started nothing.
            val next = shadowOf(app).nextStartedActivity ?: break
            activity = launch(next)
            when (activity) {
                is LanguageActivity -> {
                    // The holder exists only after layout, which setup and idle in launch have
                    // done; tapping row 0 picks the first language before the screenshot and the
                    // tick.
                    activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                        .findViewHolderForAdapterPosition(0)!!.itemView.tap()
                    show(activity)
                    activity.findViewById<View>(R.id.tick).tap()
                }
                is HelpActivity -> {
                    // Granted before any tap on this screen, so the app finds the permission
                    // already allowed.
                    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
                    // Page 0 was already captured by launch; jumping without smooth scroll shows
                    // pages 1 to 3 at once.
                    for (page in 1..3) {
                        pager.setCurrentItem(page, false)
                        idle()
                        show(activity)
                    }
                    activity.findViewById<View>(R.id.btn_done).tap()
                }
                is MainActivity -> {
                    for (tab in listOf(R.id.ll_gps, R.id.ll_tools, R.id.ll_saved_places)) {
                        activity.findViewById<View>(tab).tap()
                        idle()
                        show(activity)
                    }
                }
            }
            // Lets messages posted by the taps run so that any activity they start is queued
            // before the next poll.
            idle()
        }
    }

    private fun launch(intent: Intent): Activity {
        // The intent must name an explicit component, or the !! throws.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup moves the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        show(activity)
        return activity
    }

    private fun idle(time: Duration = Duration.ofMillis(500)) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is not visible, so whole hidden
            // subtrees are skipped.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace("\n", " ")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        val file = File(folder, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        // createBitmap throws on a zero size, so an unlaid-out root still gives a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}  -> ${file.path}")
    }
}
