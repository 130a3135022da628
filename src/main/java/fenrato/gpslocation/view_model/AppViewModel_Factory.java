package fenrato.gpslocation.view_model;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenrato.gpslocation.repo.ContactRepo;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<ContactRepo> contactRepoProvider;

  public AppViewModel_Factory(Provider<ContactRepo> contactRepoProvider) {
    this.contactRepoProvider = contactRepoProvider;
  }

  @Override
  public AppViewModel get() {
    // Every get() pulls a ContactRepo from the provider and builds a new AppViewModel; whether the
    // repo is shared depends on the provider.
    return newInstance(contactRepoProvider.get());
  }

  public static AppViewModel_Factory create(Provider<ContactRepo> contactRepoProvider) {
    return new AppViewModel_Factory(contactRepoProvider);
  }

  public static AppViewModel newInstance(ContactRepo contactRepo) {
    return new AppViewModel(contactRepo);
  }
}
