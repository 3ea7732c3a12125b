/*
 * Builds and holds the app's shared objects for injection. Each Provider field wraps a
 * SwitchingProvider with a fixed id in DoubleCheck.provider. The first get() on a field runs the
 * matching branch of SwitchingProvider.get, and later calls return that same instance. The getter
 * methods build a new object on every call instead. Branch 6 pulls from the cached providers and
 * from several getters, so the first request for the event handler also builds the database, usage
 * tracker, consent monitor and cooldown dialog if they don't exist yet.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.consent.ConsentMonitor
import app.cooldown.CooldownTimeProvider
import app.cooldown.SettingsRepository
import app.detect.AppIconCache
import app.detect.PackageState
import app.interaction.RestrictionManager
import app.interaction.UserInteractionEventHandler
import app.repo.useraction.UserActionRepo
import app.restriction.AppRestrictionRepository
import app.restriction.RestrictedAppDao
import app.usage.UsageTracker
import com.quaderia.intention.repo.AppDatabase
import com.quaderia.intention.ui.notification.UsageNotification
import api.AudioManagerApi
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.internal.DoubleCheck
import java.util.Collections
import javax.inject.Provider
import overlay.CooldownDialog
import screentime.ScreenTimeRecorder

class AppComponent(@JvmField val applicationModule: ApplicationModule) : ComponentBase() {

    /**
     * Passed to every SwitchingProvider, which only stores the reference, so nothing is built
     * while these fields initialize and their declaration order does not matter.
     */
    val self = this

    @JvmField
    val usageTracker: Provider<UsageTracker> = DoubleCheck.provider(SwitchingProvider(self, 0))

    @JvmField
    val database: Provider<AppDatabase> =
        DoubleCheck.provider(SwitchingProvider(self, 1))


    @JvmField
    val appUpdateManager: Provider<AppUpdateManager> = DoubleCheck.provider(SwitchingProvider(self, 2))

    @JvmField
    val consentMonitor: Provider<ConsentMonitor> = DoubleCheck.provider(SwitchingProvider(self, 3))

    @JvmField
    val packageState: Provider<PackageState> = DoubleCheck.provider(SwitchingProvider(self, 4))

    @JvmField
    val appIconCache: Provider<AppIconCache> =
        DoubleCheck.provider(SwitchingProvider(self, 5))

    /**
     * Id 7 is wired before id 6 is declared, but branch 6 only calls cooldownDialog.get() lazily,
     * so the order of these two fields is harmless.
     */
    val cooldownDialog: Provider<CooldownDialog> =
        DoubleCheck.provider(SwitchingProvider(self, 7))


    val userInteractionEventHandler: Provider<UserInteractionEventHandler> =
        DoubleCheck.provider(
            SwitchingProvider(
                self,
                6
            )
        )

    /**
     * Both builders get a new holder bound to this component on every call.
     */
    override fun retainedComponentBuilder(): ComponentHolder? {
        return ComponentHolder(self)
    }

    override fun serviceComponentBuilder(): ServiceComponentHolder? {
        return ServiceComponentHolder(self)
    }

    override fun injectApp() {}

    /**
     * Returns an immutable empty set, so callers see no flags and cannot add any.
     */
    override fun getDisableFragmentGetContextFix(): MutableSet<Boolean?> {
        return Collections.emptySet()
    }

    fun getPackageManager(): PackageManager {
        return applicationModule.context.packageManager
    }

    fun getRestrictedAppDao(): RestrictedAppDao {
        // Goes through the cached database provider, so every DAO returned comes from the one Room
        // instance.
        return database.get().getRestrictedAppDao()
    }

    fun getRestrictionRepository(): AppRestrictionRepository {
        // Builds a new repository on each call, though each one reads the same DAO.
        return AppRestrictionRepository(getRestrictedAppDao(), getPackageManager())
    }


    fun getPreferences(): SharedPreferences {
        val context = applicationModule.context
        // Uses the file name Android gives default shared preferences: a package named com.example
        // reads com.example_preferences. Private mode keeps the file to this app.
        return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }

    fun getPreferenceStore(): SettingsRepository {
        return SettingsRepository(getPreferences(), applicationModule.context)
    }


    /**
     * The unchecked cast to T assumes the id matches the field's declared type. A mismatched id
     * would fail only where the value is used, with a ClassCastException.
     */
    class SwitchingProvider<T>(val appComponent: AppComponent, val id: Int) :
        Provider<T> {

        /**
         * Builds a fresh object on every call. The single-instance behaviour comes only from the
         * DoubleCheck wrapper around each field.
         */
        override fun get(): T {
            return when (id) {
                0 -> UsageTracker(appComponent.applicationModule.context) as T
                // Opens the Room database file named app_database. Provider 1 is wrapped in
                // DoubleCheck, so only one builder runs per component.
                1 -> androidx.room.Room.databaseBuilder(
                    appComponent.applicationModule.context,
                    AppDatabase::class.java, "app_database"
                ).build() as T
                2 -> AppUpdateManagerFactory.create(appComponent.applicationModule.context) as T

                3 -> ConsentMonitor() as T

                // Ids 4 and 5 both take the context's package manager through getPackageManager
                // rather than through a cached provider.
                4 -> PackageState(appComponent.getPackageManager()) as T
                5 -> AppIconCache(
                    appComponent.getPackageManager(),
                    appComponent.applicationModule.context
                ) as T

                // Draws on providers 0, 1, 3 and 7. Each getRestrictionRepository and getPreferenceStore
                // call creates its own instance, so several separate repositories and stores are
                // passed here.
                6 -> {
                    // usageTracker.get() is called twice but returns one cached tracker, so
                    // RestrictionManager and the handler share it. The database likewise supplies
                    // both the settings DAO and the usage DAO.
                    UserInteractionEventHandler(
                        appComponent.getRestrictionRepository(),
                        UserActionRepo(
                            appComponent.database.get()
                                .getSettingsDao(),
                            appComponent.getRestrictionRepository()
                        ),
                        RestrictionManager(
                            appComponent.usageTracker.get(),
                            appComponent.getRestrictionRepository(),
                            appComponent.getPreferenceStore(),
                            appComponent.applicationModule.context
                        ),
                        appComponent.consentMonitor.get(),
                        appComponent.usageTracker.get(),


                        UsageNotification(
                            appComponent.applicationModule.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                            appComponent.applicationModule.context, appComponent.getPreferenceStore(),
                            AudioManagerApi(appComponent.applicationModule.context.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager)
                        )
                        ,
                        appComponent.getPreferenceStore(),
                        ScreenTimeRecorder(appComponent.database.get().getUsageDao()),
                        appComponent.applicationModule.context,
                        appComponent.cooldownDialog.get(),
                        CooldownTimeProvider(appComponent.getRestrictionRepository())
                    ) as T
                }

                // Any id outside 0 to 7 reaches the else branch and throws AssertionError carrying
                // that id.
                7 -> CooldownDialog(appComponent.applicationModule.context) as T
                else -> throw AssertionError(id)
            }


        }

    }

}
