package fenrato.gpslocation.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.ui.adapters.SavedPlacesAdapter;

public final class SavedPlacesFragment_MembersInjector implements MembersInjector<SavedPlacesFragment> {
  private final Provider<SavedPlacesAdapter> savedPlacesAdapterProvider;

  public SavedPlacesFragment_MembersInjector(
      Provider<SavedPlacesAdapter> savedPlacesAdapterProvider) {
    this.savedPlacesAdapterProvider = savedPlacesAdapterProvider;
  }

  public static MembersInjector<SavedPlacesFragment> create(
      Provider<SavedPlacesAdapter> savedPlacesAdapterProvider) {
    return new SavedPlacesFragment_MembersInjector(savedPlacesAdapterProvider);
  }

  @Override
  public void injectMembers(SavedPlacesFragment instance) {
    // One adapter is requested from the provider for each injectMembers call.
    injectSavedPlacesAdapter(instance, savedPlacesAdapterProvider.get());
  }

  public static void injectSavedPlacesAdapter(SavedPlacesFragment instance,
      SavedPlacesAdapter savedPlacesAdapter) {
    // The field is assigned directly, so savedPlacesAdapter cannot be private, and the fragment
    // must not read it before injection runs.
    instance.savedPlacesAdapter = savedPlacesAdapter;
  }
}
