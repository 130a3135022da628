package fenrato.gpslocation.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenrato.gpslocation.helper.MyContactsHelper;

/**
 * Dagger factory for ContactRepo. The helper is taken from the provider on each get(), not when
 * the factory is built.
 */
public final class ContactRepo_Factory implements Factory<ContactRepo> {
  private final Provider<MyContactsHelper> contactHelperProvider;

  public ContactRepo_Factory(Provider<MyContactsHelper> contactHelperProvider) {
    this.contactHelperProvider = contactHelperProvider;
  }

  @Override
  public ContactRepo get() {
    return newInstance(contactHelperProvider.get());
  }

  public static ContactRepo_Factory create(Provider<MyContactsHelper> contactHelperProvider) {
    return new ContactRepo_Factory(contactHelperProvider);
  }

  /**
   * Bypasses the provider, so the caller supplies the helper directly.
   */
  public static ContactRepo newInstance(MyContactsHelper contactHelper) {
    return new ContactRepo(contactHelper);
  }
}
