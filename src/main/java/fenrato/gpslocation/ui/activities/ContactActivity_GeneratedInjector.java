package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting ContactActivity's members.
 */
public interface ContactActivity_GeneratedInjector {
  void injectContactActivity(ContactActivity contactActivity);
}
