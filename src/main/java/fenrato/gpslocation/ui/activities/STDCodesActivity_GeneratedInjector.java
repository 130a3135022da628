package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting STDCodesActivity's members.
 */
public interface STDCodesActivity_GeneratedInjector {
  void injectSTDCodesActivity(STDCodesActivity sTDCodesActivity);
}
