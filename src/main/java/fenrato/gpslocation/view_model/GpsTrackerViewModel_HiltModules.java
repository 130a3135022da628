package fenrato.gpslocation.view_model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GpsTrackerViewModel_HiltModules {
  private GpsTrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule adds to the set must both equal GpsTrackerViewModel's
     * full class name; change both together on rename.
     */
    @Binds
    @IntoMap
    @StringKey("fenrato.gpslocation.view_model.GpsTrackerViewModel")
    public abstract ViewModel binds(GpsTrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "fenrato.gpslocation.view_model.GpsTrackerViewModel";
    }
  }
}
