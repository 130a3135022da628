/*
 * Shared helpers for the app's screens: toasts and error toasts, reverse and forward geocoding,
 * intent launchers for maps, SMS, sharing and settings, permission and connectivity checks, dialog
 * styling, keyboard and visibility helpers, image sampling and compression, picker labels and
 * search text helpers. Many are extensions on the caller's Context, Activity or View and keep no
 * state of their own. Work leaves the calling thread only through the fresh coroutine scope in
 * findUserLocation or a Handler post; the geocoding in getCompleteAddressString and
 * getAddressFromLatLong runs on the calling thread.
 */
package fenrato.gpslocation.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.BlockedNumberContract
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.Normalizer
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import fenrato.gpslocation.BaseConfig
import fenrato.gpslocation.BuildConfig
import fenrato.gpslocation.R
import fenrato.gpslocation.admob_ads.setCanShowAppOpen
import fenrato.gpslocation.database.savedlocation.SavedLocationDao
import fenrato.gpslocation.database.savedlocation.SavedLocationDatabase
import fenrato.gpslocation.databinding.DialogTitleBinding

/**
 * Shows the toast at once and returns it, so a caller can cancel it early.
 */
fun Context.toast(
    message: String,
    lengthLong: Int
): Toast {
    return Toast.makeText(this, message, lengthLong).apply {
        show()
    }
}

fun Context.getSaveLocationsDB(): SavedLocationDatabase {
    return SavedLocationDatabase.getInstance(this)
}


/**
 * Each read calls SavedLocationDatabase.getInstance again and asks it for the DAO.
 */
val Context.savedLocationsDB: SavedLocationDao
    get() {
        return getSaveLocationsDB().savedLocationDao()
    }

/**
 * Reverse-geocodes on the calling thread, since getFromLocation blocks, and hands one text to the
 * callback: the first result's address line, else its locality, else its admin area, else its
 * country, else "Unknown Location". Any exception, such as a missing network or geocoder backend,
 * gives the connection message instead.
 */
fun Context.getCompleteAddressString(
    latitude: Double, longitude: Double, callBack: ((String) -> Unit)? = null
) {
    val strAdd: String
    try {
        val geocoder = Geocoder(this, Locale.getDefault())
        val addresses: List<Address>? =
            geocoder.getFromLocation(latitude, longitude, 1)
        // firstOrNull lets an empty or null list fall through every branch to the last one;
        // addresses[0] is read only after firstOrNull has found an element.
        if (addresses?.firstOrNull()?.getAddressLine(0) != null) {
            strAdd =
                addresses[0].getAddressLine(0)
            callBack?.invoke(strAdd)
        } else if (addresses?.firstOrNull()?.locality != null) {
            strAdd =
                addresses[0].locality
            callBack?.invoke(strAdd)
        } else if (addresses?.firstOrNull()?.adminArea != null) {
            strAdd =
                addresses[0].adminArea
            callBack?.invoke(strAdd)
        } else {
            strAdd = if (addresses?.firstOrNull()?.countryName != null) {
                addresses[0].countryName
            } else {
                "Unknown Location"
            }
            callBack?.invoke(strAdd)
        }


    } catch (e: Exception) {
        callBack?.invoke("Please Check internet Connection")
    }
}


/**
 * View and window calls must run on the main thread, so a call from another thread is posted to
 * the main looper.
 */
fun Activity.hideKeyboard() {
    if (isOnMainThread()) {
        hideKeyboardSync()
    } else {
        Handler(Looper.getMainLooper()).post { hideKeyboardSync() }
    }
}

fun Activity.hideKeyboardSync() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(view.windowToken, 0)
    // The soft-input mode keeps the keyboard hidden when the window next gains focus, not just
    // now.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    currentFocus?.clearFocus()

}

/**
 * Shows the builder's dialog with the given view and passes the shown dialog to callback; nothing
 * happens once the activity is finishing or destroyed, because a dialog cannot be shown on a dead
 * window. A MaterialAlertDialogBuilder keeps its own title styling. Any other builder gets a
 * custom title view, text and button colors and a background drawable: white on dark in night
 * mode, nav_bg_color on light otherwise.
 */
fun Activity.setupDialogStuff(
    view: View,
    isNightMode: Boolean,
    dialog: AlertDialog.Builder,
    titleId: Int = 0,
    titleText: String = "",
    cancelOnTouchOutside: Boolean = true,
    callback: ((alertDialog: AlertDialog) -> Unit)? = null
) {
    if (isDestroyed || isFinishing) {
        return
    }

    if (dialog is MaterialAlertDialogBuilder) {
        val alertDialog = dialog.create()
        // Here titleId wins when both are given; the custom-title branches below give titleText
        // priority.
        if (titleId != 0) {
            alertDialog.setTitle(titleId)
        } else if (titleText.length > 0) {
            alertDialog.setTitle(titleText)
        }
        alertDialog.setView(view)
        // setCancelable covers both back press and outside touch; the other branches set only
        // setCanceledOnTouchOutside, so their back-press behavior stays whatever the builder set.
        alertDialog.setCancelable(cancelOnTouchOutside)
        alertDialog.show()
        callback?.invoke(alertDialog)
    } else {
        var customTitle: TextView? = null
        if (isNightMode) {
            val dialogTextColor = resources.getColor(R.color.white, theme)

            if (titleId != 0 || titleText.length > 0) {
                val titleTextView = DialogTitleBinding.inflate(layoutInflater)
                customTitle = titleTextView.dialogTitleTextview
                if (titleText.length > 0) {
                    titleTextView.dialogTitleTextview.text = titleText


                } else {
                    titleTextView.dialogTitleTextview.setText(titleId)


                }
                titleTextView.dialogTitleTextview.setTextColor(dialogTextColor)
            }

            val textColor = resources.getColor(R.color.white, theme)
            val alertDialog = dialog.create()
            alertDialog.setView(view)
            // Must come before show(); the only title then is customTitle, which stays null when
            // no title was given.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setCustomTitle(customTitle)
            alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            alertDialog.show()
            // The buttons exist only after show(), which is why they are colored after it.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(textColor)
            val dialogBackground =
                resources.getDrawable(R.drawable.dialog_you_background_dark, theme)
            alertDialog.window?.setBackgroundDrawable(dialogBackground)
            callback?.invoke(alertDialog)
        } else {
            val dialogTextColor = resources.getColor(R.color.nav_bg_color, theme)

            if (titleId != 0 || titleText.length > 0) {
                val titleTextView = DialogTitleBinding.inflate(layoutInflater)


                customTitle = titleTextView.dialogTitleTextview
                if (titleText.length > 0) {
                    titleTextView.dialogTitleTextview.text = titleText


                } else {
                    titleTextView.dialogTitleTextview.setText(titleId)


                }
                titleTextView.dialogTitleTextview.setTextColor(dialogTextColor)
            }

            val textColor = resources.getColor(R.color.nav_bg_color, theme)
            val alertDialog = dialog.create()
            alertDialog.setView(view)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setCustomTitle(customTitle)
            alertDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColor)
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(textColor)
            val dialogBackground =
                resources.getDrawable(R.drawable.dialog_you_background_light, theme)
            alertDialog.window?.setBackgroundDrawable(dialogBackground)
            callback?.invoke(alertDialog)
        }

    }

}

/**
 * toString() gives the exception's class name followed by its message.
 */
fun Context.showErrorToast(exception: Exception, length: Int = Toast.LENGTH_LONG) {
    toast(exception.toString(), length)
}

fun Context.hasPermission(permId: Int): Boolean {
    return ContextCompat.checkSelfPermission(
        this, getPermissionString(permId)
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Maps the app's numeric permission ids to manifest names for hasPermission, e.g. 16 gives
 * ACCESS_FINE_LOCATION; ids not listed fall to the else branch.
 */
fun getPermissionString(id: Int): String {
    return when (id) {
        1 -> Manifest.permission.READ_EXTERNAL_STORAGE
        2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        5 -> Manifest.permission.READ_CONTACTS
        6 -> Manifest.permission.WRITE_CONTACTS
        7 -> Manifest.permission.READ_CALENDAR
        8 -> Manifest.permission.WRITE_CALENDAR
        9 -> Manifest.permission.CALL_PHONE
        10 -> Manifest.permission.READ_CALL_LOG
        11 -> Manifest.permission.WRITE_CALL_LOG
        12 -> Manifest.permission.GET_ACCOUNTS
        15 -> Manifest.permission.READ_PHONE_STATE
        16 -> Manifest.permission.ACCESS_FINE_LOCATION
        17 -> Manifest.permission.POST_NOTIFICATIONS
        24 -> Manifest.permission.ANSWER_PHONE_CALLS
        25 -> Manifest.permission.MANAGE_OWN_CALLS
        else -> ""
    }
}

fun Context.isNetworkConnected(): Boolean {
    val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = conMgr.activeNetworkInfo
    // Unlike isNetworkAvailable, a network that is still connecting counts here.
    return networkInfo != null && networkInfo.isConnectedOrConnecting
}

val Context.hasNotificationListenerGranted: Boolean
    get() {
        // The secure setting lists the enabled notification-listener components; a match on this
        // package name means granted, and a missing setting gives false.
        val granted = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
            ?.contains(packageName) == true

        return granted
    }

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetwork = connectivityManager?.activeNetworkInfo
    // Only a fully connected network counts, and a missing ConnectivityManager gives false.
    return activeNetwork?.isConnected == true
}

/**
 * Reports the trimmed text after each edit, e.g. "  cafe " becomes "cafe"; crossinline is required
 * because the lambda is called from inside the TextWatcher object, not from this function's body.
 */
inline fun EditText.onTextChangeListener(crossinline onTextChangedAction: (text: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                onTextChangedAction.invoke(s.toString().trim())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

fun View.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Geocodes the text on the IO dispatcher, asking for up to five matches and keeping the first. The
 * callback runs on that background thread, so any UI work in it has to be moved to the main
 * thread. When the text is null, nothing matches or the lookup throws, the callback is not called
 * at all.
 */
fun Context.findUserLocation(strAddress: String?, callBack: ((LatLng) -> Unit)?) {
    CoroutineScope(Dispatchers.IO).launch {
        val coder = Geocoder(this@findUserLocation)
        var latLng: LatLng? = null
        try {
            val address: List<Address>? = strAddress?.let { coder.getFromLocationName(it, 5) }
            val location: Address? = address?.get(0)
            if (location != null) {
                latLng = LatLng(location.latitude, location.longitude)
            }
        } catch (e: Exception) {
            Log.e("TAG", "findLocation: " + e.message)
        }
        if (latLng != null) {
            callBack?.invoke(latLng)
        }
    }
}


/**
 * An smsto URI opens a messaging app composing to recipient; launchActivityIntent turns a missing
 * app into a toast.
 */
fun Activity.launchSendSMSIntent(recipient: String) {
    Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.fromParts("smsto", recipient, null)
        launchActivityIntent(this)
    }
}

/**
 * ActivityNotFoundException is caught before the general Exception, so a missing handler gets its
 * own message while any other failure shows the exception text.
 */
fun Context.launchActivityIntent(intent: Intent) {
    try {
        Log.d("TAG", "launchActivityIntent: $intent")
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toast("No App found", Toast.LENGTH_LONG)
    } catch (e: Exception) {
        showErrorToast(e)
    }
}

fun Context.getWindowWidth(percent: Float = 1f): Int {
    // e.g. a 1080 px wide screen with percent 0.9 gives 972; toInt drops any fraction.
    return (resources.displayMetrics.widthPixels * percent).toInt()
}

/**
 * Adds the number to the system blocked-numbers list, storing it as typed and with formatting
 * stripped, e.g. "(555) 123-4567" also as "5551234567". Only apps the platform allows, such as the
 * default dialer, may write there; for any other app the insert throws and the error shows as a
 * toast.
 */
fun Context.addBlockedNumber(number: String) {
    val contentValues = ContentValues().apply {
        put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        put(BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils.normalizeNumber(number))
    }

    try {
        contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues)
        toast("Number Blocked", Toast.LENGTH_LONG)
    } catch (e: Exception) {
        showErrorToast(e)
    }
}

val Context.telecomManager: TelecomManager get() = getSystemService(Context.TELECOM_SERVICE) as TelecomManager

/**
 * A new BaseConfig is made on every access.
 */
val Context.baseConfig: BaseConfig get() = BaseConfig.newInstance(this)

fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE)

/**
 * Calls callback once per row, from first to last; a null cursor or an empty result means it is
 * never called. use closes the cursor even if callback throws. Any exception, from the query or
 * from the callback, is dropped unless showErrors is true.
 */
inline fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
        cursor?.use {
            if (cursor.moveToFirst()) {
                do {
                    callback(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        when {
            showErrors -> showErrorToast(e)
        }
    }
}

/**
 * When the GPS provider is off, the callback runs right away with false while the dialog is still
 * open, not after the user answers it.
 */
fun Activity.gpsStatusCheck(callBack: ((isGPSEnabled: Boolean) -> Unit)?) {
    var status = true
    val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        buildAlertMessageNoGps()
        status = false
    }
    callBack?.invoke(status)
}

fun Activity.openSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", packageName, null)
    // The result comes back to this activity's onActivityResult under RC_READ_EXTERNAL_STORAGE.
    startActivityForResult(intent, RC_READ_EXTERNAL_STORAGE)
}

fun Activity.buildAlertMessageNoGps() {
    // The dialog cannot be dismissed with back or an outside touch; Yes opens the location
    // settings and calls setCanShowAppOpen(true).
    val builder = android.app.AlertDialog.Builder(this)
    builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
        .setCancelable(false)
        .setPositiveButton("Yes") { _, _ ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            setCanShowAppOpen(true)
        }
        .setNegativeButton("") { dialog, _ -> dialog.cancel() }
    val alert = builder.create()
    alert.show()
}

fun Activity.shareCurrentLocation(location: LatLng?, name: String?) {
    // A null location returns without sharing anything. The message is a maps link with the
    // coordinates, then a space and the name; a null name is written as the text null.
    location ?: return
    val completeAddressMessage = "https://www.google.com/maps/?location=${location.latitude},${location.longitude} $name"
    val shareIntent = Intent(
        Intent.ACTION_SEND
    )
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location")
    shareIntent.putExtra(Intent.EXTRA_TEXT, completeAddressMessage)

    startActivity(Intent.createChooser(shareIntent, "Share via"))
}

fun Context.navigation(latLng: LatLng, add: LatLng) {
    // Coordinates are joined as Double text, e.g. 31.5 and 74.3 become "31.5,74.3"; if no app
    // handles ACTION_VIEW, startActivity throws ActivityNotFoundException to the caller.
    val uri = "http://maps.google.com/maps?saddr=" + latLng.latitude + "," + latLng.longitude + "&daddr=" + add.latitude + "," + add.longitude
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    startActivity(intent)
}

fun Context.navigationByStrings(startAddress: String, endAddress: String) {
    // Uri.encode with "," allowed keeps commas literal, so "Main St, Springfield" becomes
    // "Main%20St,%20Springfield".
    val uri = "http://maps.google.com/maps?saddr=${Uri.encode(startAddress, ",")}&daddr=${Uri.encode(endAddress, ",")}"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    startActivity(intent)
}

/**
 * A blocking reverse geocode that returns the first address line or the no-address text, and
 * passes the raw result list, empty for null, to callBack. When the lookup throws, it returns the
 * check-internet text at once and callBack is not called.
 */
fun Context.getAddressFromLatLong(latitude: Double, longitude: Double,
                                  callBack: ((List<Address>) -> Unit)? = null): String {
    val geocoder = Geocoder(this, Locale.getDefault())
    val fromLocationAddress = try {
        geocoder.getFromLocation(latitude, longitude, 1)
    } catch (e: Exception) {
        return getString(R.string.check_internet_connection)
    }
    val address = if (!fromLocationAddress.isNullOrEmpty()) {
        fromLocationAddress[0].getAddressLine(0)
    } else {
        getString(R.string.no_address_found)

    }
    callBack?.invoke(fromLocationAddress.orEmpty())
    return address
}


/**
 * A new list on every call, so a caller may change it freely; the same holds for the two lists
 * below.
 */
fun getUnits(): ArrayList<String> {
    val list: ArrayList<String> = ArrayList()
    list.add("Square Centimeter (cm\u00B2)")
    list.add("Square Feet (ft\u00B2)")
    list.add("Square Meter (m\u00B2)")
    list.add("Square Kilometer (km\u00B2) ")
    list.add("Square Mile (mi\u00B2)")
    list.add("Marla")
    list.add("Kanal")
    list.add("Bigha")
    list.add("Killa")
    list.add("Acre")
    list.add("Murabba")

    return list
}

fun getDistanceUnits(): ArrayList<String> {
    val list: ArrayList<String> = ArrayList()
    list.add("Centimeter (cm)")
    list.add("Feet (ft)")
    list.add("Meter (m)")
    list.add("Kilometer (km) ")
    list.add("Mile (mi)")

    return list
}

fun getAreaTypes(): ArrayList<String> {
    val list: ArrayList<String> = ArrayList()
    list.add("Area")
    list.add("Distance")
    return list
}

/**
 * Truncates toward zero to the given number of significant digits; precision minus scale is the
 * digit count left of the point. 1234.5678 has precision 8 and scale 4, so 4; with significant 6,
 * required is 2: the value moves to 123456.78, drops to 123456 and moves back to 1234.56. For
 * 0.001234 the count is -2, so significant 3 gives required 5 and 0.00123.
 */
fun BigDecimal.convertNumber(significant: Int): BigDecimal {
    val currentPrecision = this.precision() - this.scale()
    val required = significant - currentPrecision
    return this.movePointRight(required)
        .setScale(0, RoundingMode.DOWN)
        .movePointLeft(required)
}

fun Context.getUriFromFile(f: File): Uri {
    // The authority must match the FileProvider declared in the manifest, otherwise getUriForFile
    // throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        this,
        BuildConfig.APPLICATION_ID + ".provider", f
    )

}

/**
 * Decodes an image in two passes: the first reads only the size, the second decodes with
 * inSampleSize. The stream is opened again because the first decode consumed it. An IOException
 * from opening the stream reaches the caller.
 */
@Throws(IOException::class)
fun Activity.getBitmapFromUri(uri: Uri?): Bitmap {
    var `is`: InputStream? = null
    if (uri!=null) {
        `is` = contentResolver.openInputStream(uri)
    }
    val boundsOptions: BitmapFactory.Options = BitmapFactory.Options()
    boundsOptions.inJustDecodeBounds = true
    boundsOptions.inDither = true
    boundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
    val rotatedBitmap: Bitmap? = null
    BitmapFactory.decodeStream(`is`, null, boundsOptions)
    `is`?.close()

    var scale = 1
    val oldWidth = boundsOptions.outWidth
    val oldHeight = boundsOptions.outHeight

    if (oldWidth == -1 || oldHeight == -1) {
        return rotatedBitmap!!
    }

    // Downsample so the image fits roughly within 480x800
    if (oldWidth >= oldHeight && oldWidth > 480f) {
        // e.g. 1920x1080 landscape: 1920 / 480 = 4, so inSampleSize 4 gives 480x270. Portrait
        // 1080x2400: 2400 / 800 = 3, which BitmapFactory rounds down to the power of two 2, giving
        // 540x1200.
        scale = (oldWidth / 480f).toInt()
    } else if (oldWidth < oldHeight && oldHeight > 800f) {
        scale = (oldHeight / 800f).toInt()
    }

    if (scale <= 0) {
        scale = 1
    }

    val options = BitmapFactory.Options()
    options.inSampleSize = scale
    options.inDither = true
    options.inPreferredConfig = Bitmap.Config.ARGB_8888

    if (uri!=null) {
        `is` = contentResolver.openInputStream(uri)
    } else {
        `is` = null
    }

    val bitmap = BitmapFactory.decodeStream(`is`, null, options)
    `is`?.close()


    return bitmap!!
}

    /**
     * Re-encodes as JPEG at falling quality, then decodes the bytes, so the pixel size is
     * unchanged and only detail is lost. The loop stops once size / 1024 is at most 100, that is
     * below 103424 bytes, or after quality 0. That makes at most eleven encodes, and the quality-0
     * result is returned even if it is still larger.
     */
    fun compressImage(image: Bitmap): Bitmap {
        val maxSize = 100
        val outputStream = ByteArrayOutputStream()

        // Lower the JPEG quality, ten at a time down to 0, until the output fits in 100 KB
        var quality = 100
        image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        while (outputStream.toByteArray().size / 1024 > maxSize && quality > 0) {
            quality -= 10
            outputStream.reset()
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        // Decode the compressed byte array back to a Bitmap
        return BitmapFactory.decodeStream(ByteArrayInputStream(outputStream.toByteArray()), null, null)!!
    }

/**
 * Turns clicks off for 3000 ms and back on through a main-looper post, so taps in that window are
 * ignored; call it from the click handler.
 */
fun View.delayOnClick(){

        Looper.getMainLooper()?.let {
            this.isClickable = false
            Handler(it).postDelayed({
                this.isClickable = true
            }, 3000)
        }


}

fun Activity.openLink(url : String){
    // Uri.parse does not validate; a URL that no app can handle makes startActivity throw
    // ActivityNotFoundException.
    val i = Intent(Intent.ACTION_VIEW)
    i.data =
        Uri.parse(url)
    startActivity(i)
}

/**
 * Sends a share text with this app's store page, straight to startActivity without a chooser.
 */
fun Activity.shareApp(){
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "Hey check out my app at: https://play.google.com/store/apps/details?id=fenrato.gpslocation")
    intent.type = "text/plain"
    startActivity(intent)
}


/**
 * Reads "app_lang" from the "Settings" preferences and applies it two ways. It becomes the JVM
 * default, which locale-dependent formatting such as String.format then uses. It is also set on
 * this Context's resources, so strings loaded from them afterwards follow it.
 */
fun Context.setLocale() {
    val sharedPref = getSharedPreferences("Settings", Context.MODE_PRIVATE)
    val lang = sharedPref.getString("app_lang", "")
    val locale = Locale(lang)
    Locale.setDefault(locale)
    val config = Configuration()
    config.locale = locale
    resources.updateConfiguration(config, resources.displayMetrics)
}

fun Activity.getMarkerBitmapFromView(): Bitmap {
    val inflater =
        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val customMarkerView: View = inflater.inflate(R.layout.map_marker, null)
    // UNSPECIFIED alone is a valid spec of size 0 with no limit, so the view measures at its
    // preferred size, and the bitmap below is made to match it.
    customMarkerView.measure(
        View.MeasureSpec.UNSPECIFIED,
        View.MeasureSpec.UNSPECIFIED
    )
    customMarkerView.layout(
        0,
        0,
        customMarkerView.measuredWidth,
        customMarkerView.measuredHeight
    )
    customMarkerView.buildDrawingCache()
    val returnedBitmap = Bitmap.createBitmap(
        customMarkerView.measuredWidth, customMarkerView.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(returnedBitmap)
    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
    val drawable: Drawable? = customMarkerView.background
    drawable?.draw(canvas)
    customMarkerView.draw(canvas)
    return returnedBitmap
}



fun Int.showOnlyDate(context: Context): String {
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    // The receiver is seconds; widening to Long before multiplying avoids Int overflow, since
    // 1,700,000,000 times 1000 exceeds Int's range of about 2.1 billion.
    calendar.timeInMillis = (toLong()) * 1000L
    // The pattern comes from baseConfig and is trimmed before use.
    val format = context.baseConfig.dateFormatOnlyDate.trim()
    return DateFormat.format(format, calendar).toString()
}

/**
 * Request code for openSettings.
 */
private const val RC_READ_EXTERNAL_STORAGE = 123

/** Reads a JSON array from assets into a list of clazz. */
fun <T> String.readToObjectList(context: Context, clazz: Class<T>): List<T> {
    // The receiver is a path inside assets; a missing file throws IOException.
    // TypeToken.getParameterized builds ArrayList of clazz at runtime, which is needed because T
    // is erased and Gson would otherwise not know the element type.
    val json = context.assets.open(this).bufferedReader().use { it.readText() }
    return Gson().fromJson(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type)
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space; INVISIBLE below keeps it.
 */
fun View.beGone() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

/** Pushes the view down by the status bar's height, for screens drawn under the status bar. */
fun setStatusBarMargin(activity: Activity, viewId: Int) {
    // A missing view makes this return silently. The listener runs on each insets dispatch, so the
    // margin follows changes. Only views with MarginLayoutParams move, and the insets are returned
    // unconsumed so other views still get them.
    val view = activity.findViewById<View>(viewId) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = top
            v.layoutParams = it
        }
        insets
    }
}

/** Lower case without accents, so "Zürich" matches a search for "zurich". */
fun String.normalizeString(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase(Locale.ROOT)

fun isMarshmallowPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * True only on the thread that runs the main looper.
 */
fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/** The text with the first case-insensitive match of query in bold. */
fun String.withBoldMatch(query: String): CharSequence {
    // The match is case-insensitive: "New York" with "york" gives start 4 and bold over 4 to 8.
    val start = lowercase(Locale.ROOT).indexOf(query.lowercase(Locale.ROOT))
    // indexOf("") is 0, so the isEmpty check is what keeps an empty query from adding a
    // zero-length span.
    if (query.isEmpty() || start < 0) return this
    return SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
