/*
 * Saves ints and strings in a preferences DataStore named "number_tracker_prefs" and reads ints
 * back through a callback. Writes are fire-and-forget on the IO dispatcher; a read takes one
 * snapshot and calls back on the main thread.
 */
package fenrato.gpslocation.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Declared once at top level because DataStore permits only one active instance per file within a
 * process.
 */
private val Context.dataStore by preferencesDataStore("number_tracker_prefs")

/** Small key-value store over Jetpack DataStore; reads answer on the main thread. */
class DataStoreDb(private val context: Context) {

    fun saveInt(key: String, value: Int) {
        // A new scope per call, tied to no lifecycle, so the write runs on after the caller is
        // gone and no failure reaches the caller.
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { it[intPreferencesKey(key)] = value }
        }
    }

    fun saveString(key: String, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            context.dataStore.edit { it[stringPreferencesKey(key)] = value }
        }
    }

    /** Calls back with the stored value, 0 when none is stored. */
    fun getInt(key: String, callback: (Int) -> Unit) {
        // first() takes one snapshot and ends the read, so later changes do not call back again.
        CoroutineScope(Dispatchers.Main).launch {
            callback(context.dataStore.data.first()[intPreferencesKey(key)] ?: 0)
        }
    }
}
