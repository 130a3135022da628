package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting GpsTrackerHistoryActivity's members.
 */
public interface GpsTrackerHistoryActivity_GeneratedInjector {
  void injectGpsTrackerHistoryActivity(GpsTrackerHistoryActivity gpsTrackerHistoryActivity);
}
