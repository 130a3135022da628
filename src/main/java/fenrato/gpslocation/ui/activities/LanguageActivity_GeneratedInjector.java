package fenrato.gpslocation.ui.activities;

/**
 * Dagger component hook for injecting LanguageActivity's members.
 */
public interface LanguageActivity_GeneratedInjector {
  void injectLanguageActivity(LanguageActivity languageActivity);
}
