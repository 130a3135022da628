/*
 * Acts as the Hilt-enabled Application object and as a process-wide holder for shared state.
 * onCreate loads the country list and publishes this object through the companion so getContext()
 * works. It then creates an OpenApp, sets up the notification channel and registers for activity
 * and process lifecycle callbacks. The companion's ad fields and LiveData can be read or set from
 * any screen and last as long as the process.
 */
package fenrato.gpslocation

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.HiltAndroidApp
import fenrato.gpslocation.admob_ads.OpenApp
import fenrato.gpslocation.model.CountryModel
import fenrato.gpslocation.utils.readToObjectList

@HiltAndroidApp(Application::class)
class PhoneNumberTracker() : Hilt_PhoneNumberTracker(), Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {

    companion object {
        /**
         * Assigned in onCreate. Calling getContext() before then throws NullPointerException.
         */
        var instance: PhoneNumberTracker? = null
        /**
         * Starts null and is not assigned in this class, so readers must handle null.
         */
        var interstitialAdSplash: InterstitialAd? = null
        var interstitialAdSearchNumber: InterstitialAd? = null
        /**
         * Created without an initial value, so observers receive nothing until a NativeAd is set
         * or posted.
         */
        val languageNativeAd = MutableLiveData<NativeAd>()
        val mainActivityNativeAd = MutableLiveData<NativeAd>()

        val helpActivityNativeAd = MutableLiveData<NativeAd>()

        var currentActivity: Activity? = null

        var applicationInstance: PhoneNumberTracker? = null
        fun getContext(): Context {
            return instance!!.applicationContext
        }
    }

    /**
     * Holds an empty list until onCreate replaces it with the parsed JSON entries.
     */
    var countries: List<CountryModel> = mutableListOf()
    var intent: Intent? = null

    override fun onCreate() {
        super.onCreate()
        // Runs before instance is assigned, so code reached from this load cannot call
        // getContext().
        countries =
            "isdcodes.json".readToObjectList(this, CountryModel::class.java)
        instance = this
        applicationInstance = this

        // Constructed for its side effects; the reference is not kept.
        OpenApp(this)

        // Channel "1" carries the GPS tracker's and the speedometer's notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, hence the version check. Low
            // importance means the channel's notifications make no sound.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("1", getString(R.string.gps_service_notification), NotificationManager.IMPORTANCE_LOW)
            )
        }

        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // An empty builder enables no detections, so this replaces any earlier VM policy with one
        // that reports nothing.
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

}
