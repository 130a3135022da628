/*
 * Hilt bindings in the application component. Bindings marked Singleton share one instance for the
 * app's lifetime, while unscoped ones build a new object on every injection. The track DAO comes
 * from the singleton database, and ContactRepo is built on the singleton MyContactsHelper, so
 * every consumer shares the same underlying database and helper.
 */
package fenrato.gpslocation.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import fenrato.gpslocation.database.GpsTrackDao
import fenrato.gpslocation.database.GpsTrackingDatabase
import fenrato.gpslocation.helper.MyContactsHelper
import fenrato.gpslocation.repo.ContactRepo
import fenrato.gpslocation.ui.adapters.AreaCodeAdapter
import fenrato.gpslocation.ui.adapters.ContactListAdapter
import fenrato.gpslocation.ui.adapters.GpsHistoryAdapter
import fenrato.gpslocation.ui.adapters.SavedPlacesAdapter
import fenrato.gpslocation.ui.dialogs.DialogProgressBar
import fenrato.gpslocation.utils.DataStoreDb

@Module
@InstallIn(SingletonComponent::class)
object HiltSingletonModule {

    @Provides
    @Singleton
    fun provideJourneyDatabaseInstance(@ApplicationContext context: Context): GpsTrackingDatabase =
        Room.databaseBuilder(
            context,
            GpsTrackingDatabase::class.java,
            "number_tracker_database"
        ).build()


    @Provides
    @Singleton
    fun provideJourneyDao(db: GpsTrackingDatabase): GpsTrackDao = db.getGpsTrackDao()


    @Provides
    @Singleton
    fun providesGpsHistoryAdapter(@ApplicationContext context: Context) = GpsHistoryAdapter(context)

    /**
     * Unscoped: each injection creates a new AreaCodeAdapter.
     */
    @Provides
    fun providesAreaCodeAdapter( @ApplicationContext context: Context) = AreaCodeAdapter(context)


    @Provides
    @Singleton
    fun providesDialogProgressBar(@ApplicationContext context: Context) =
        DialogProgressBar(context)


    @Provides
    @Singleton
    fun providesContactsHelper( @ApplicationContext context: Context) = MyContactsHelper(context)

    /**
     * Uses the singleton helper, so the repo and any direct users of the helper share one
     * instance.
     */
    @Provides
    @Singleton
    fun providesContactRepo(contactHelper: MyContactsHelper) = ContactRepo(contactHelper)


    @Provides
    fun providesContactListAdapter( ) = ContactListAdapter()

    /**
     * Unscoped, so each saved-places screen gets its own adapter.
     */
    @Provides
    fun providesSavedPlacesAdapter(@ApplicationContext context: Context) = SavedPlacesAdapter(context)

    @Provides
    @Singleton
    fun providesDataStoreDb( @ApplicationContext context: Context) = DataStoreDb(context)

}
