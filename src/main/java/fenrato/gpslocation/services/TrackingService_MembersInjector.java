package fenrato.gpslocation.services;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into TrackingService's client and baseNotificationBuilder fields, so both must
 * stay non-private and visible within this package.
 */
public final class TrackingService_MembersInjector implements MembersInjector<TrackingService> {
  private final Provider<FusedLocationProviderClient> clientProvider;

  private final Provider<NotificationCompat.Builder> baseNotificationBuilderProvider;

  public TrackingService_MembersInjector(Provider<FusedLocationProviderClient> clientProvider,
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider) {
    this.clientProvider = clientProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
  }

  public static MembersInjector<TrackingService> create(
      Provider<FusedLocationProviderClient> clientProvider,
      Provider<NotificationCompat.Builder> baseNotificationBuilderProvider) {
    return new TrackingService_MembersInjector(clientProvider, baseNotificationBuilderProvider);
  }

  @Override
  public void injectMembers(TrackingService instance) {
    // The client is assigned before the builder. Each provider is queried on every injection, so
    // binding scope decides whether instances are shared.
    injectClient(instance, clientProvider.get());
    injectBaseNotificationBuilder(instance, baseNotificationBuilderProvider.get());
  }

  public static void injectClient(TrackingService instance,
      FusedLocationProviderClient client) {
    instance.client = client;
  }

  public static void injectBaseNotificationBuilder(TrackingService instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }
}
