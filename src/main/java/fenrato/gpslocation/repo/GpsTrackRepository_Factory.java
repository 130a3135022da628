package fenrato.gpslocation.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenrato.gpslocation.database.GpsTrackDao;

/**
 * Dagger factory for GpsTrackRepository. The DAO is resolved through the provider on each get()
 * call, not at construction.
 */
public final class GpsTrackRepository_Factory implements Factory<GpsTrackRepository> {
  private final Provider<GpsTrackDao> gpsTrackDaoProvider;

  public GpsTrackRepository_Factory(Provider<GpsTrackDao> gpsTrackDaoProvider) {
    this.gpsTrackDaoProvider = gpsTrackDaoProvider;
  }

  @Override
  public GpsTrackRepository get() {
    return newInstance(gpsTrackDaoProvider.get());
  }

  public static GpsTrackRepository_Factory create(Provider<GpsTrackDao> gpsTrackDaoProvider) {
    return new GpsTrackRepository_Factory(gpsTrackDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold a DAO.
   */
  public static GpsTrackRepository newInstance(GpsTrackDao gpsTrackDao) {
    return new GpsTrackRepository(gpsTrackDao);
  }
}
