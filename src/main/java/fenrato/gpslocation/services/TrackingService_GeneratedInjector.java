package fenrato.gpslocation.services;

/**
 * Dagger component hook that fills TrackingService's injected members.
 */
public interface TrackingService_GeneratedInjector {
  void injectTrackingService(TrackingService trackingService);
}
