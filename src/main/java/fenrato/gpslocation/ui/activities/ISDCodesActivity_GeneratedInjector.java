package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting ISDCodesActivity's members.
 */
public interface ISDCodesActivity_GeneratedInjector {
  void injectISDCodesActivity(ISDCodesActivity iSDCodesActivity);
}
