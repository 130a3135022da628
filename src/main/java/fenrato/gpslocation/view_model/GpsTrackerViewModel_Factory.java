package fenrato.gpslocation.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenrato.gpslocation.repo.GpsTrackRepository;

public final class GpsTrackerViewModel_Factory implements Factory<GpsTrackerViewModel> {
  private final Provider<GpsTrackRepository> gpsTrackRepositoryProvider;

  public GpsTrackerViewModel_Factory(
      Provider<GpsTrackRepository> gpsTrackRepositoryProvider) {
    this.gpsTrackRepositoryProvider = gpsTrackRepositoryProvider;
  }

  @Override
  public GpsTrackerViewModel get() {
    // Every get() builds a new GpsTrackerViewModel around whatever GpsTrackRepository the provider
    // returns at that moment.
    return newInstance(gpsTrackRepositoryProvider.get());
  }

  public static GpsTrackerViewModel_Factory create(
      Provider<GpsTrackRepository> gpsTrackRepositoryProvider) {
    return new GpsTrackerViewModel_Factory(gpsTrackRepositoryProvider);
  }

  /**
   * Static, so a repository already in hand can be wrapped without a factory instance.
   */
  public static GpsTrackerViewModel newInstance(GpsTrackRepository gpsTrackRepository) {
    return new GpsTrackerViewModel(gpsTrackRepository);
  }
}
