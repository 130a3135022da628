package fenrato.gpslocation.services;

/**
 * Dagger component hook that fills LocationService's injected members.
 */
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
