package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting FindAddressActivity's members.
 */
public interface FindAddressActivity_GeneratedInjector {
  void injectFindAddressActivity(FindAddressActivity findAddressActivity);
}
