package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.ui.adapters.ContactListAdapter;

/**
 * Assigns contactsAdapter straight into the activity field, so that field must stay non-private.
 * The provider is queried on every injection; scope decides adapter reuse.
 */
public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<ContactListAdapter> contactsAdapterProvider;

  public ContactActivity_MembersInjector(Provider<ContactListAdapter> contactsAdapterProvider) {
    this.contactsAdapterProvider = contactsAdapterProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<ContactListAdapter> contactsAdapterProvider) {
    return new ContactActivity_MembersInjector(contactsAdapterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    injectContactsAdapter(instance, contactsAdapterProvider.get());
  }

  public static void injectContactsAdapter(ContactActivity instance,
      ContactListAdapter contactsAdapter) {
    instance.contactsAdapter = contactsAdapter;
  }
}
