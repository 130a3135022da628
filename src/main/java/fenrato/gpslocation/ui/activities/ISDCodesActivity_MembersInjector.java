package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.ui.adapters.AreaCodeAdapter;

/**
 * Uses the same AreaCodeAdapter type as STDCodesActivity. Whether both screens share one instance
 * depends on the provider's scope.
 */
public final class ISDCodesActivity_MembersInjector implements MembersInjector<ISDCodesActivity> {
  private final Provider<AreaCodeAdapter> adapterProvider;

  public ISDCodesActivity_MembersInjector(Provider<AreaCodeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ISDCodesActivity> create(
      Provider<AreaCodeAdapter> adapterProvider) {
    return new ISDCodesActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ISDCodesActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(ISDCodesActivity instance, AreaCodeAdapter adapter) {
    instance.adapter = adapter;
  }
}
