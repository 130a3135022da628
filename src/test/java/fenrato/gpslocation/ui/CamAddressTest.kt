/*
 * Drives the camera-address screen from the main screen's card through the two permission requests
 * and into CamActivity. It checks the address and altitude shown for the last known GPS fix, and
 * the picking of a gallery picture. It then checks the stamped copy written under
 * filesDir/CamAddress and the two share buttons. GeocoderHost answers the geocoder from the single
 * place set in host(), and native graphics mode lets real PNGs be encoded, decoded and read pixel
 * by pixel. A second test checks that pressing capture when no camera can be bound gives a toast
 * and saves nothing.
 */
package fenrato.gpslocation.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import fenrato.gpslocation.PhoneNumberTracker
import fenrato.gpslocation.R
import fenrato.gpslocation.support.GeocoderHost
import fenrato.gpslocation.support.startProcess
import fenrato.gpslocation.support.tap
import fenrato.gpslocation.support.waitFor
import fenrato.gpslocation.ui.activities.CamActivity
import fenrato.gpslocation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderHost::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CamAddressTest {

    private val app = ApplicationProvider.getApplicationContext<PhoneNumberTracker>()

    @Before
    fun host() {
        startProcess()
        // The placed point and the GPS fix share the same coordinates, so the nearest-place lookup
        // returns this address line, and the screen must show the 217.0 altitude as "217.0 m".
        GeocoderHost.place("Lahore", 31.5497, 74.3436, "Mall Road, Lahore")
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.5497; longitude = 74.3436; altitude = 217.0 })
    }

    /**
     * Robolectric shows no permission dialog and sends no answer, so this grants what was last
     * asked for and replays the grant through onRequestPermissionsResult.
     */
    private fun grantAsked(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun aPictureGetsTheAddressStampSavedAndShared() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.cl_cam_address).tap()
        // Camera and fine location are asked for together first, and media images only after that
        // grant, as the next assertion shows.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        grantAsked(main)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        grantAsked(main)
        // The screen is built from the intent that main tried to start, so CamActivity gets the
        // same extras a real launch would.
        val cam = Robolectric.buildActivity(CamActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { cam.findViewById<TextView>(R.id.currentAddress).text == "Mall Road, Lahore" }
        assertEquals("217.0 m", cam.findViewById<TextView>(R.id.tv_altitude_value).text.toString())

        // A plain white 400x300 PNG in the cache serves as the gallery pick, so the stamp can
        // later be found by pixel colour.
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        cam.findViewById<View>(R.id.gallery).tap()
        // The gallery tap's pending request is kept so that its result can be sent back through
        // receiveResult.
        val pick = shadowOf(cam).nextStartedActivityForResult
        // The picture comes five minutes after the screen opened: the device's clock now reads
        // five minutes later, and the stamp must carry that time, not the opening time.
        val opened = TimeZone.getDefault()
        val clock = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val stamp = try {
            // The new default zone is the current offset plus 300000 ms, so clock times read five
            // minutes ahead while the epoch millis stay the same.
            val later = opened.getOffset(System.currentTimeMillis()) + 5 * 60_000
            TimeZone.setDefault(SimpleTimeZone(later, "five minutes later"))
            // The time is read both before and after the pick, so the check still passes if the
            // minute rolls over in between.
            val before = clock.apply { timeZone = TimeZone.getDefault() }.format(Date())
            shadowOf(cam).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            waitFor { cam.findViewById<View>(R.id.ll_share_pic).visibility == View.VISIBLE }
            listOf(before, clock.format(Date()))
        } finally {
            // The default time zone is shared by the whole process, so it is restored in finally
            // even when the wait fails.
            TimeZone.setDefault(opened)
        }
        val shown = cam.findViewById<TextView>(R.id.tv_time_value).text.toString()
        assertTrue("the stamp carries the time of the pick", shown in stamp)

        // single() fails unless exactly one stamped file was saved.
        val saved = File(app.filesDir, "CamAddress").listFiles()!!.single()
        val stamped = BitmapFactory.decodeFile(saved.path)
        assertEquals(400, stamped.width)
        // The width of 400 is kept, the bottom-left pixel (5, 295) is no longer white and the
        // top-left pixel stays white, so the stamp lies along the bottom edge.
        assertNotEquals(Color.WHITE, stamped.getPixel(5, 295))
        assertEquals(Color.WHITE, stamped.getPixel(5, 5))

        cam.findViewById<View>(R.id.iv_share).tap()
        // Sharing goes out as a chooser whose EXTRA_INTENT holds the send intent, and its stream
        // must be a content URI under the app's own ".provider" authority.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", stream.scheme)
        assertEquals("${app.packageName}.provider", stream.authority)
        cam.findViewById<View>(R.id.iv_whatsapp).tap()
        // The WhatsApp button targets the package com.whatsapp directly.
        assertEquals("com.whatsapp", shadowOf(app).nextStartedActivity.`package`)

        // A large square picture is scaled down before it is stamped, as a wide or tall one is.
        saved.delete()
        // The earlier stamped file was deleted just above, so the wait and single() below see only
        // this new one.
        picture.outputStream().use {
            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        cam.findViewById<View>(R.id.gallery).tap()
        shadowOf(cam).receiveResult(shadowOf(cam).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor { !File(app.filesDir, "CamAddress").listFiles().isNullOrEmpty() }
        val square = File(app.filesDir, "CamAddress").listFiles()!!.single()
        // A 1000x1000 source comes back 500 wide, so a square picture is halved before stamping.
        assertEquals(500, BitmapFactory.decodeFile(square.path).width)
    }

    @Test
    fun withoutACameraTheCaptureFailsWithAMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // Camera and location are granted before the screen is built, and Robolectric offers no
        // camera to bind, which is the failure this test relies on.
        val cam = Robolectric.buildActivity(CamActivity::class.java).setup().get()
        // Opening already toasts that no camera could be bound: only the press's own message counts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ShadowToast.reset()
        cam.findViewById<View>(R.id.cameracapturebutton).tap()
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // A failed capture writes nothing, so the folder is either absent or empty.
        assertTrue(File(app.filesDir, "CamAddress").listFiles().isNullOrEmpty())
    }
}
