package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.ui.adapters.GpsHistoryAdapter;

/**
 * Sets the activity's adapter field directly, so it must stay non-private. A GpsHistoryAdapter is
 * requested from the provider on each injection.
 */
public final class GpsTrackerHistoryActivity_MembersInjector implements MembersInjector<GpsTrackerHistoryActivity> {
  private final Provider<GpsHistoryAdapter> adapterProvider;

  public GpsTrackerHistoryActivity_MembersInjector(Provider<GpsHistoryAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GpsTrackerHistoryActivity> create(
      Provider<GpsHistoryAdapter> adapterProvider) {
    return new GpsTrackerHistoryActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(GpsTrackerHistoryActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(GpsTrackerHistoryActivity instance, GpsHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
