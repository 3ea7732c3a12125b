/*
 * Builds UsageNotification objects for dependency injection. The factory holds four providers, and
 * each get() takes one value from every provider and hands them to the constructor through
 * newInstance. create wraps ready providers in a new factory, and newInstance lets a caller that
 * already holds the four values build the object without providers.
 */
package com.quaderia.intention.ui.notification;

import android.app.NotificationManager;
import android.content.Context;

import api.AudioManagerApi;

import app.cooldown.SettingsRepository;

import javax.inject.Provider;

public final class UsageNotification_Factory implements Provider {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepoProvider;

  private final Provider<AudioManagerApi> audioManagerApiProvider;

  public UsageNotification_Factory(Provider<NotificationManager> notificationManagerProvider,
      Provider<Context> contextProvider, Provider<SettingsRepository> settingsRepoProvider,
      Provider<AudioManagerApi> audioManagerApiProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.audioManagerApiProvider = audioManagerApiProvider;
  }

  @Override
  public UsageNotification get() {
    // Each call asks all four providers again, so whether the dependencies are shared or fresh
    // depends on how those providers were bound. The values go in constructor order: notification
    // manager, context, settings, audio.
    return newInstance(notificationManagerProvider.get(), contextProvider.get(), settingsRepoProvider.get(), audioManagerApiProvider.get());
  }

  public static UsageNotification_Factory create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Context> contextProvider, Provider<SettingsRepository> settingsRepoProvider,
      Provider<AudioManagerApi> audioManagerApiProvider) {
    return new UsageNotification_Factory(notificationManagerProvider, contextProvider, settingsRepoProvider, audioManagerApiProvider);
  }

  public static UsageNotification newInstance(NotificationManager notificationManager,
      Context context, SettingsRepository settingsRepo, AudioManagerApi audioManagerApi) {
    // A plain pass to the constructor; no null checks are made here.
    return new UsageNotification(notificationManager, context, settingsRepo, audioManagerApi);
  }
}
