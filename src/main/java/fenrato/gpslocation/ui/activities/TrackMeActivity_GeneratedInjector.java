package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting TrackMeActivity's members.
 */
public interface TrackMeActivity_GeneratedInjector {
  void injectTrackMeActivity(TrackMeActivity trackMeActivity);
}
