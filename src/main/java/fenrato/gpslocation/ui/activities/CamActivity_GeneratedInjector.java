package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting CamActivity's members.
 */
public interface CamActivity_GeneratedInjector {
  void injectCamActivity(CamActivity camActivity);
}
