package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.helper.MyContactsHelper;
import fenrato.gpslocation.utils.DataStoreDb;

/**
 * Fills two fields, dataStoreDb and myContactsHelper. Both must stay non-private because they are
 * assigned directly.
 */
public final class SearchNumberActivity_MembersInjector implements MembersInjector<SearchNumberActivity> {
  private final Provider<DataStoreDb> dataStoreDbProvider;

  private final Provider<MyContactsHelper> myContactsHelperProvider;

  public SearchNumberActivity_MembersInjector(Provider<DataStoreDb> dataStoreDbProvider,
      Provider<MyContactsHelper> myContactsHelperProvider) {
    this.dataStoreDbProvider = dataStoreDbProvider;
    this.myContactsHelperProvider = myContactsHelperProvider;
  }

  public static MembersInjector<SearchNumberActivity> create(
      Provider<DataStoreDb> dataStoreDbProvider,
      Provider<MyContactsHelper> myContactsHelperProvider) {
    return new SearchNumberActivity_MembersInjector(dataStoreDbProvider, myContactsHelperProvider);
  }

  @Override
  public void injectMembers(SearchNumberActivity instance) {
    // The data store is set before the contacts helper. Each provider is asked separately per
    // injection, so scoping controls sharing.
    injectDataStoreDb(instance, dataStoreDbProvider.get());
    injectMyContactsHelper(instance, myContactsHelperProvider.get());
  }

  public static void injectDataStoreDb(SearchNumberActivity instance, DataStoreDb dataStoreDb) {
    instance.dataStoreDb = dataStoreDb;
  }

  public static void injectMyContactsHelper(SearchNumberActivity instance,
      MyContactsHelper myContactsHelper) {
    instance.myContactsHelper = myContactsHelper;
  }
}
