package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.utils.DataStoreDb;

/**
 * Puts a DataStoreDb into the activity's dataStore field, which must stay non-private. The
 * provider is queried once per injection.
 */
public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<DataStoreDb> dataStoreProvider;

  public LanguageActivity_MembersInjector(Provider<DataStoreDb> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<LanguageActivity> create(Provider<DataStoreDb> dataStoreProvider) {
    return new LanguageActivity_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(LanguageActivity instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(LanguageActivity instance, DataStoreDb dataStore) {
    instance.dataStore = dataStore;
  }
}
