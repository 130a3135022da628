/*
 * Supplies the location client, the tap intent and the base foreground notification to the service
 * component. Because these are ServiceScoped, one instance of each lives for the service's
 * lifetime. The notification builder depends on the PendingIntent, so tapping the notification
 * opens TrackMeActivity with a fixed action.
 */
package fenrato.gpslocation.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import fenrato.gpslocation.R
import fenrato.gpslocation.ui.activities.TrackMeActivity

@Module
@InstallIn(ServiceComponent::class)
object ServiceModule {

    @ServiceScoped
    @Provides
    fun provideFusedLocationProviderClient(
        @ApplicationContext context: Context
    ): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    @ServiceScoped
    @Provides
    fun providePendingIntent(
        @ApplicationContext context: Context
    ): PendingIntent {

        // This fixed action distinguishes notification launches from plain starts of the activity.
        val intent = Intent(context, TrackMeActivity::class.java).apply {
            action = "ACTION_SHOW_TRACKING_ACTIVITY"
        }

        // Request code 0 with FLAG_IMMUTABLE means the receiver cannot change the wrapped intent;
        // newer Android versions require a mutability flag to be set explicitly.
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    @ServiceScoped
    @Provides
    fun provideBaseNotificationBuilder(
        @ApplicationContext context: Context,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        // Uses channel id "1", which must exist on Android 8 and later for the notification to
        // appear. It is ongoing and not auto-cancelled so it stays visible while tracking, and it
        // starts at "00:00:00", the same format that getFormattedStopwatchTime produces.
        return NotificationCompat.Builder(context, "1")
            .setAutoCancel(false)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_gps_tracker)
            .setContentTitle("Phone Number Tracker")
            .setContentText("00:00:00")
            .setContentIntent(pendingIntent)
    }

}
