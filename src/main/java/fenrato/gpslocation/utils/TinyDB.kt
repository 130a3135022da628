package fenrato.gpslocation.utils

import android.content.Context
import android.content.SharedPreferences

/** SharedPreferences kept between visits, e.g. the country last chosen for STD codes. */
class TinyDB private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /** The stored int, -1 when nothing is stored under key. */
    fun getIntArea(key: String): Int = preferences.getInt(key, -1)

    companion object {
        @Volatile
        private var instance: TinyDB? = null

        fun getInstance(context: Context): TinyDB =
            instance ?: synchronized(this) { instance ?: TinyDB(context).also { instance = it } }
    }
}
