/*
 * Exposes the app's SharedPreferences as typed properties that callers read and assign like
 * fields. Each getter falls back to a default when its key is absent. Each setter writes through
 * an editor with apply(), which updates memory at once and saves in the background. Some defaults
 * are recomputed from the device on each read: the date pattern from the locale, the 24-hour flag
 * from system settings, and colors from resources.
 */
package fenrato.gpslocation

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import fenrato.gpslocation.utils.getSharedPrefs

open class BaseConfig(val context: Context) {

    protected val prefs: SharedPreferences = context.getSharedPrefs()

    companion object {
        // Builds a new instance on every call, with no caching.
        fun newInstance(context: Context) = BaseConfig(context)
    }

    /**
     * Falls back to the literal "Empty" when no theme name has been stored.
     */
    var callerIdTheme: String?
        get() = prefs.getString("current_theme_name","Empty")
        set(type) = prefs.edit().putString("current_theme_name",type).apply()

    var isAreaSelected: Boolean
        get() = prefs.getBoolean("selected_area_type", true)
        set(isAreaSelected) = prefs.edit().putBoolean("selected_area_type", isAreaSelected).apply()

    var isFirstTimeAppOpen: Boolean
        get() = prefs.getBoolean("is_first_time", false)
        set(isFirstTimeAppOpen) = prefs.edit().putBoolean("is_first_time", isFirstTimeAppOpen).apply()

    var isLangSetted: Boolean
        get() = prefs.getBoolean("is_lang_setted", false)
        set(isLangSetted) = prefs.edit().putBoolean("is_lang_setted", isLangSetted).apply()

    var isHelpPermissionGranted: Boolean
        get() = prefs.getBoolean("is_help_p_granted", false)
        set(isHelpPermissionGranted) = prefs.edit().putBoolean("is_help_p_granted", isHelpPermissionGranted).apply()

    var selectedAreaUnit: String?
        get() = prefs.getString("current_UNIT_name","Square Meter (m²)")
        set(type) = prefs.edit().putString("current_UNIT_name",type).apply()

    var selectedDistanceUnit: String?
        get() = prefs.getString("current_distance_UNIT_name","Meter (m)")
        set(type) = prefs.edit().putString("current_distance_UNIT_name",type).apply()

    /**
     * Shares the "date_format" key with dateFormatOnlyDate, so assigning either changes both. Only
     * the fallback differs: this one comes from the device locale.
     */
    var dateFormat: String
        get() = prefs.getString("date_format", getDefaultDateFormat())!!
        set(dateFormat) = prefs.edit().putString("date_format", dateFormat).apply()

    var dateFormatOnlyDate: String
        get() = prefs.getString("date_format", "d MMMM yyyy")!!
        set(dateFormat) = prefs.edit().putString("date_format", dateFormat).apply()


    /**
     * Lowercases the system short-date pattern and strips its spaces, then maps known shapes to a
     * pattern with a four-digit year. For example, "d MMMM y" becomes "dmmmmy" and yields "d MMMM
     * yyyy", and "dd/MM/y" becomes "dd/mm/y" and yields "dd/MM/yyyy". Because case is dropped,
     * month and minute letters match alike. Any unlisted shape falls back to "d MMMM yyyy".
     */
    private fun getDefaultDateFormat(): String {
        val formatString = (DateFormat.getDateFormat(context) as SimpleDateFormat).toLocalizedPattern()
        return when (formatString.lowercase().replace(" ", "")) {
            "mm-dd-y" -> "MM-dd-yyyy"
            "dd/mm/y" -> "dd/MM/yyyy"
            "y-mm-dd" -> "yyyy-MM-dd"
            "dd-mm-y" -> "dd-MM-yyyy"
            "d.m.y" -> "dd.MM.yyyy"
            "dmmmmy" -> "d MMMM yyyy"
            "mm/dd/y" -> "MM/dd/yyyy"
            "mmmmdy" -> "MMMM d yyyy"
            else -> {
                "d MMMM yyyy"
            }
        }
    }


    /**
     * While the key is unset, the default color is looked up from resources on every read.
     */
    var textColor: Int
        get() = prefs.getInt("light_text_color", context.resources.getColor(R.color.white))
        set(textColor) = prefs.edit().putInt("light_text_color", textColor).apply()

    var backgroundColor: Int
        get() = prefs.getInt("background_color",  context.resources.getColor(R.color.white))
        set(backgroundColor) = prefs.edit().putInt("background_color", backgroundColor).apply()

    var primaryColor: Int
        get() = prefs.getInt("primary_color_2",  context.resources.getColor(R.color.blue))
        set(primaryColor) = prefs.edit().putInt("primary_color_2", primaryColor).apply()

    var accentColor: Int
        get() = prefs.getInt("accent_color",  context.resources.getColor(R.color.blue))
        set(accentColor) = prefs.edit().putInt("accent_color", accentColor).apply()

    /**
     * Until a value is stored, this follows the system 24-hour clock setting on each read.
     */
    var use24HourFormat: Boolean
        get() = prefs.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(context))
        set(use24HourFormat) = prefs.edit().putBoolean("use_24_hour_format", use24HourFormat).apply()


    var isUsingModifiedAppIcon: Boolean
        get() = prefs.getBoolean("is_using_modified_app_icon", false)
        set(isUsingModifiedAppIcon) = prefs.edit().putBoolean("is_using_modified_app_icon", isUsingModifiedAppIcon).apply()

    var startNameWithSurname: Boolean
        get() = prefs.getBoolean("start_name_with_surname", false)
        set(startNameWithSurname) = prefs.edit().putBoolean("start_name_with_surname", startNameWithSurname).apply()

    /**
     * Stored as text. Returns an empty string when no latitude has been saved, so callers must
     * handle that before parsing a number.
     */
    var currentLocationLat: String
        get() = "${prefs.getString("M_CURRENT_LOCATION_LATITUDE", "")}"
        set(s) = prefs.edit().putString("M_CURRENT_LOCATION_LATITUDE", s).apply()

    var currentLocationLng: String
        get() = "${prefs.getString("M_CURRENT_LOCATION_LONGITUDE", "")}"
        set(s) = prefs.edit().putString("M_CURRENT_LOCATION_LONGITUDE", s).apply()

}
