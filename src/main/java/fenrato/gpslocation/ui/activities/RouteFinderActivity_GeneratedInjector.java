package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting RouteFinderActivity's members.
 */
public interface RouteFinderActivity_GeneratedInjector {
  void injectRouteFinderActivity(RouteFinderActivity routeFinderActivity);
}
