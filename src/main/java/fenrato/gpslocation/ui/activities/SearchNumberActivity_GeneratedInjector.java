package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting SearchNumberActivity's members.
 */
public interface SearchNumberActivity_GeneratedInjector {
  void injectSearchNumberActivity(SearchNumberActivity searchNumberActivity);
}
