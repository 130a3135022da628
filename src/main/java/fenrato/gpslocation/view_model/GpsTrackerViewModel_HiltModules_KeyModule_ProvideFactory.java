package fenrato.gpslocation.view_model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GpsTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GpsTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller, created lazily
    // through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(GpsTrackerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GpsTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GpsTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
