package fenrato.gpslocation.ui.dialogs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogProgressBar_Factory implements Factory<DialogProgressBar> {
  private final Provider<Context> contextProvider;

  public DialogProgressBar_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogProgressBar get() {
    // Every get() fetches a Context from the provider and builds a new DialogProgressBar, so
    // dialogs are never cached or reused here.
    return newInstance(contextProvider.get());
  }

  public static DialogProgressBar_Factory create(Provider<Context> contextProvider) {
    return new DialogProgressBar_Factory(contextProvider);
  }

  public static DialogProgressBar newInstance(Context context) {
    return new DialogProgressBar(context);
  }
}
