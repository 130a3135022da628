package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting TrafficFinderActivity's members.
 */
public interface TrafficFinderActivity_GeneratedInjector {
  void injectTrafficFinderActivity(TrafficFinderActivity trafficFinderActivity);
}
