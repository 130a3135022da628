package fenrato.gpslocation.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import fenrato.gpslocation.ui.adapters.AreaCodeAdapter;

/**
 * Same AreaCodeAdapter type as ISDCodesActivity. Provider scope decides whether the two activities
 * get distinct adapters or one shared instance.
 */
public final class STDCodesActivity_MembersInjector implements MembersInjector<STDCodesActivity> {
  private final Provider<AreaCodeAdapter> adapterProvider;

  public STDCodesActivity_MembersInjector(Provider<AreaCodeAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<STDCodesActivity> create(Provider<AreaCodeAdapter> adapterProvider) {
    return new STDCodesActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(STDCodesActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(STDCodesActivity instance, AreaCodeAdapter adapter) {
    instance.adapter = adapter;
  }
}
