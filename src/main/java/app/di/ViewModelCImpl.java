/*
 * View model component that maps each view model class name to a provider and builds view models
 * on demand. Each of the eight SwitchingProvider fields carries an id from 0 to 7, and get()
 * switches on that id to construct the matching view model with its dependencies. Repositories are
 * built fresh by createRestrictionRepo and createSettingsRepo on every call. The database, consent
 * monitor, usage tracker, package state and icon cache come from the application component's
 * providers. Providers are made once in the constructor, so repeated map lookups return the same
 * provider objects, but each get() builds a new view model.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.quaderia.intention.repo.AppDatabase;
import com.quaderia.intention.ui.BaseViewModel;
import com.quaderia.intention.ui.dialog.DialogViewModel;
import com.quaderia.intention.ui.home.HomeViewModel;
import com.quaderia.intention.ui.onboarding.OnboardingViewModel;
import com.quaderia.intention.ui.permissions.PermissionsViewModel;
import com.quaderia.intention.ui.prefs.PrefsViewModel;
import com.quaderia.intention.ui.settings.SettingsViewModel;
import com.quaderia.intention.ui.social.SocialViewModel;

import java.util.Map;

import app.consent.ConsentMonitor;
import app.cooldown.CooldownTimeProvider;
import app.cooldown.SettingsRepository;
import customtime.CustomTimeListProvider;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import app.interaction.RestrictionManager;
import app.detect.AppIconCache;
import app.detect.PackageState;
import platform.BatteryOptimizationApi;
import platform.OverlayApi;
import platform.PermissionsManager;
import platform.UsageApi;
import dagger.internal.Preconditions;
import app.restriction.AppRestrictionRepository;
import kotlin.jvm.internal.Intrinsics;
import app.usage.UsageTracker;
import app.repo.useraction.SettingsDao;
import app.repo.useraction.UserActionRepo;

public final class ViewModelCImpl extends ViewModelComponentBase {

    public final AppComponent applicationComponent;
    public SwitchingProvider baseViewModelProvider;
    public SwitchingProvider dialogViewModelProvider;
    public SwitchingProvider homeViewModelProvider;
    public SwitchingProvider onboardingViewModelProvider;
    public SwitchingProvider permissionsViewModelProvider;
    public SwitchingProvider prefsViewModelProvider;
    public SwitchingProvider settingsViewModelProvider;
    public SwitchingProvider socialViewModelProvider;

    public ViewModelCImpl(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl) {
        this.applicationComponent = appComponent;
        // Ids must match the cases in SwitchingProvider.get; an id outside 0 to 7 would throw
        // AssertionError only when get() is called, not here.
        this.baseViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 0);
        this.dialogViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 1);
        this.homeViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 2);
        this.onboardingViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 3);
        this.permissionsViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 4);
        this.prefsViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 5);
        this.settingsViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 6);
        this.socialViewModelProvider = new SwitchingProvider<>(applicationComponent, this, 7);
    }

    // Keys are the fully qualified view model class names.
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The builder's map is filled and then returned as a read-only view.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(8);
        // Example: looking up the key ending in HomeViewModel yields homeViewModelProvider, whose
        // id 2 makes get() build a HomeViewModel.
        mapBuilder.put("com.quaderia.intention.ui.BaseViewModel", this.baseViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.dialog.DialogViewModel", this.dialogViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.home.HomeViewModel", this.homeViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.onboarding.OnboardingViewModel", this.onboardingViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.permissions.PermissionsViewModel", this.permissionsViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.prefs.PrefsViewModel", this.prefsViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.settings.SettingsViewModel", this.settingsViewModelProvider);
        mapBuilder.put("com.quaderia.intention.ui.social.SocialViewModel", this.socialViewModelProvider);
        return mapBuilder.build();
    }

    /**
     * Builds a new repository on each call from the application's restricted-app DAO and
     * PackageManager; the HomeViewModel case calls it twice.
     */
    public final AppRestrictionRepository createRestrictionRepo() {
        return new AppRestrictionRepository(this.applicationComponent.getRestrictedAppDao(), this.applicationComponent.getPackageManager());
    }

    /**
     * Same construction as ActivityCImpl.createSettingsRepo: the preferences plus the null-checked
     * application context, with a new object on every call.
     */
    public final SettingsRepository createSettingsRepo() {
        AppComponent appComponent = this.applicationComponent;
        SharedPreferences preferences = appComponent.getPreferences();
        Context context = appComponent.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new SettingsRepository(preferences, context);
    }

    /**
     * Provider that turns its numeric id into one view model type. The casts to T are unchecked,
     * so a mismatched T fails with ClassCastException where the caller uses the result, not inside
     * get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent applicationComponent;
        public final ViewModelCImpl viewModelCImpl;
        public final int id;

        public SwitchingProvider(AppComponent appComponent, ViewModelCImpl viewModelCImpl, int id) {
            this.applicationComponent = appComponent;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Example: id 3 builds an OnboardingViewModel around a new SettingsRepository, while
            // ids 0, 5, 6 and 7 build view models with no arguments.
            switch (id) {
                case 0:
                    return (T) new BaseViewModel();
                case 1:
                    {
                        // Builds two separate UserActionRepo chains, one passed directly and one
                        // inside CustomTimeListProvider, each fetching the database again. One
                        // DialogViewModel thus gets four AppRestrictionRepository and two
                        // SettingsRepository instances.
                        AppDatabase database = this.viewModelCImpl.applicationComponent.database.get();
                        // Kotlin's parameter check throws if the database provider returned null,
                        // naming "database" in the message.
                        Intrinsics.checkNotNullParameter(database, "database");
                        SettingsDao settingsDao = database.getSettingsDao();
                        // A null DAO throws here, before any repository for this view model is
                        // built.
                        Preconditions.checkNotNullFromProvides(settingsDao);
                        AppRestrictionRepository restrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        UserActionRepo userActionRepo = new UserActionRepo(settingsDao, restrictionRepo);
                        // this.applicationComponent and viewModelCImpl.applicationComponent are
                        // the same object, so reading the consent monitor from either gives the same
                        // provider.
                        ConsentMonitor consentMonitor = this.applicationComponent.consentMonitor.get();
                        AppDatabase handlerDatabase = this.viewModelCImpl.applicationComponent.database.get();
                        Intrinsics.checkNotNullParameter(handlerDatabase, "database");
                        SettingsDao handlerSettingsDao = handlerDatabase.getSettingsDao();
                        Preconditions.checkNotNullFromProvides(handlerSettingsDao);
                        AppRestrictionRepository handlerRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        UserActionRepo handlerUserActionRepo = new UserActionRepo(handlerSettingsDao, handlerRestrictionRepo);
                        AppRestrictionRepository interactionRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        SettingsRepository interactionSettingsRepo = this.viewModelCImpl.createSettingsRepo();
                        // CustomTimeListProvider gets its own user action, restriction and
                        // settings repositories, none of them shared with the ones handed to
                        // DialogViewModel directly.
                        CustomTimeListProvider customTimeListProvider = new CustomTimeListProvider(handlerUserActionRepo, interactionRestrictionRepo, interactionSettingsRepo);
                        SettingsRepository settingsRepo = this.viewModelCImpl.createSettingsRepo();
                        AppRestrictionRepository cooldownRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        // The cooldown provider receives yet another restriction repository and
                        // nothing else.
                        CooldownTimeProvider cooldownTimeProvider = new CooldownTimeProvider(cooldownRestrictionRepo);
                        return (T) new DialogViewModel(userActionRepo, consentMonitor, customTimeListProvider, settingsRepo, cooldownTimeProvider);
                    }
                case 2:
                    {
                        // HomeViewModel's own restriction repository, a different instance from
                        // the one inside the RestrictionManager built next.
                        AppRestrictionRepository restrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        AppComponent appComponent = this.viewModelCImpl.applicationComponent;
                        UsageTracker usageTracker = appComponent.usageTracker.get();
                        AppRestrictionRepository managerRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        SettingsRepository managerSettingsRepo = this.viewModelCImpl.createSettingsRepo();
                        Context context = appComponent.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // Built inline from the same parts as
                        // ActivityCImpl.createRestrictionManager, because this component holds no
                        // ActivityCImpl to call it on.
                        RestrictionManager restrictionManager = new RestrictionManager(usageTracker, managerRestrictionRepo, managerSettingsRepo, context);
                        // Package state and the icon cache come from application component
                        // providers, unlike the repositories, which are new for each view model.
                        PackageState packageState = this.applicationComponent.packageState.get();
                        SettingsRepository settingsRepo = this.viewModelCImpl.createSettingsRepo();
                        AppIconCache appIconCache = this.applicationComponent.appIconCache.get();
                        return (T) new HomeViewModel(restrictionRepo, restrictionManager, packageState, settingsRepo, appIconCache);
                    }
                case 3:
                    return (T) new OnboardingViewModel(this.viewModelCImpl.createSettingsRepo());
                case 4:
                    {
                        // All four platform wrappers use the same application context, each
                        // null-checked before its constructor runs, so a null context throws at
                        // this first check and no wrapper is built.
                        Context usageContext = this.viewModelCImpl.applicationComponent.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(usageContext);
                        UsageApi usageApi = new UsageApi(usageContext);
                        AppComponent appComponent = this.viewModelCImpl.applicationComponent;
                        Context overlayContext = appComponent.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(overlayContext);
                        OverlayApi overlayApi = new OverlayApi(overlayContext);
                        Context batteryContext = appComponent.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(batteryContext);
                        BatteryOptimizationApi batteryOptimizationApi = new BatteryOptimizationApi(batteryContext);
                        Object companion = PermissionsManager.Companion;
                        Context permissionsContext = appComponent.applicationModule.context;
                        Preconditions.checkNotNullFromProvides(permissionsContext);
                        PermissionsManager permissionsManager = new PermissionsManager(permissionsContext);
                        return (T) new PermissionsViewModel(usageApi, overlayApi, batteryOptimizationApi, permissionsManager);
                    }
                case 5:
                    return (T) new PrefsViewModel();
                case 6:
                    return (T) new SettingsViewModel();
                case 7:
                    return (T) new SocialViewModel();
                default:
                    // The constructor assigns only ids 0 to 7, so this branch runs only for a
                    // SwitchingProvider built with another id, and the error carries that id.
                    throw new AssertionError(id);
            }
        }
    }
}
