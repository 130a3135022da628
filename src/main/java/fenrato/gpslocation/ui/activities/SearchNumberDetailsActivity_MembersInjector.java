package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.utils.DataStoreDb;

/**
 * Assigns dataStoreDb directly into SearchNumberDetailsActivity, so the field must remain
 * non-private. A value is fetched from the provider on each injection.
 */
public final class SearchNumberDetailsActivity_MembersInjector implements MembersInjector<SearchNumberDetailsActivity> {
  private final Provider<DataStoreDb> dataStoreDbProvider;

  public SearchNumberDetailsActivity_MembersInjector(
      Provider<DataStoreDb> dataStoreDbProvider) {
    this.dataStoreDbProvider = dataStoreDbProvider;
  }

  public static MembersInjector<SearchNumberDetailsActivity> create(
      Provider<DataStoreDb> dataStoreDbProvider) {
    return new SearchNumberDetailsActivity_MembersInjector(dataStoreDbProvider);
  }

  @Override
  public void injectMembers(SearchNumberDetailsActivity instance) {
    injectDataStoreDb(instance, dataStoreDbProvider.get());
  }

  public static void injectDataStoreDb(SearchNumberDetailsActivity instance,
      DataStoreDb dataStoreDb) {
    instance.dataStoreDb = dataStoreDb;
  }
}
