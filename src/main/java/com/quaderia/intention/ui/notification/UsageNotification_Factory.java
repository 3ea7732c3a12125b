package com.quaderia.intention.ui.notification;

import android.app.NotificationManager;
import android.content.Context;

import api.AudioManagerApi;

import app.cooldown.SettingsRepository;

import s7.a_2;

/**
 * Builds a new UsageNotification on every get() call. Each dependency is fetched fresh from its
 * provider and nothing is cached here, so any sharing comes from how the providers are scoped.
 */
public final class UsageNotification_Factory implements a_2 {
  private final a_2<NotificationManager> notificationManagerProvider;

  private final a_2<Context> contextProvider;

  private final a_2<SettingsRepository> settingsRepoProvider;

  private final a_2<AudioManagerApi> audioManagerApiProvider;

  public UsageNotification_Factory(a_2<NotificationManager> notificationManagerProvider,
      a_2<Context> contextProvider, a_2<SettingsRepository> settingsRepoProvider,
      a_2<AudioManagerApi> audioManagerApiProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.contextProvider = contextProvider;
    this.settingsRepoProvider = settingsRepoProvider;
    this.audioManagerApiProvider = audioManagerApiProvider;
  }

  @Override
  public UsageNotification get() {
    // Argument order must match the UsageNotification constructor: notification manager, context,
    // settings repository, then audio manager.
    return newInstance(notificationManagerProvider.get(), contextProvider.get(), settingsRepoProvider.get(), audioManagerApiProvider.get());
  }

  public static UsageNotification_Factory create(
      a_2<NotificationManager> notificationManagerProvider,
      a_2<Context> contextProvider, a_2<SettingsRepository> settingsRepoProvider,
      a_2<AudioManagerApi> audioManagerApiProvider) {
    return new UsageNotification_Factory(notificationManagerProvider, contextProvider, settingsRepoProvider, audioManagerApiProvider);
  }

  public static UsageNotification newInstance(NotificationManager notificationManager,
      Context context, SettingsRepository settingsRepo, AudioManagerApi audioManagerApi) {
    return new UsageNotification(notificationManager, context, settingsRepo, audioManagerApi);
  }
}
