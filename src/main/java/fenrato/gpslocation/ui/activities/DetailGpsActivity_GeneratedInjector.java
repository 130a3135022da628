package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting DetailGpsActivity's members.
 */
public interface DetailGpsActivity_GeneratedInjector {
  void injectDetailGpsActivity(DetailGpsActivity detailGpsActivity);
}
