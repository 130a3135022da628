package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting AddPlaceActivity's members.
 */
public interface AddPlaceActivity_GeneratedInjector {
  void injectAddPlaceActivity(AddPlaceActivity addPlaceActivity);
}
