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

import java.util.Collections;
import java.util.Map;

import clock.ClockSource;
import app.cooldown.CooldownTimeProvider;
import app.cooldown.SettingsRepository;
import injection.InstanceProvider;
import interaction.InteractionHandler;
import app.interaction.RestrictionManager;
import packages.AppListSource;
import packages.PackageInfoSource;
import platform.BatteryOptimizationApi;
import platform.OverlayApi;
import platform.PermissionsManager;
import platform.UsageApi;
import provision.ProvisionChecks;
import app.restriction.AppRestrictionRepository;
import runtime.NullChecks;
import sessions.SessionCache;
import app.repo.useraction.SettingsDao;
import app.repo.useraction.UserActionRepo;

/**
 * View model component with one SwitchingProvider per view model. Every get() builds a new view
 * model together with all of its dependencies.
 */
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
        // Must come after the assignment above. The providers capture this.applicationComponent,
        // which is still null before it. Ids 0 to 7 must match the cases in SwitchingProvider.get.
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
    public final Map<String, InstanceProvider<ViewModel>> getViewModelMap() {
        // The builder's backing map is filled directly and then returned as a read-only view.
        androidx.lifecycle.u_2 mapBuilder = new androidx.lifecycle.u_2(0);
        SwitchingProvider baseProvider = this.baseViewModelProvider;
        Map map = mapBuilder.a;
        // Putting the same key twice would keep only the later provider.
        map.put("com.quaderia.intention.ui.BaseViewModel", baseProvider);
        map.put("com.quaderia.intention.ui.dialog.DialogViewModel", this.dialogViewModelProvider);
        map.put("com.quaderia.intention.ui.home.HomeViewModel", this.homeViewModelProvider);
        map.put("com.quaderia.intention.ui.onboarding.OnboardingViewModel", this.onboardingViewModelProvider);
        map.put("com.quaderia.intention.ui.permissions.PermissionsViewModel", this.permissionsViewModelProvider);
        map.put("com.quaderia.intention.ui.prefs.PrefsViewModel", this.prefsViewModelProvider);
        map.put("com.quaderia.intention.ui.settings.SettingsViewModel", this.settingsViewModelProvider);
        map.put("com.quaderia.intention.ui.social.SocialViewModel", this.socialViewModelProvider);
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * A new repository per call from the usage DAO and package manager, so each caller gets its
     * own instance.
     */
    public final AppRestrictionRepository createRestrictionRepo() {
        return new AppRestrictionRepository(this.applicationComponent.getUsageDao(), this.applicationComponent.getPackageManager());
    }

    /**
     * Built the same way as ActivityCImpl.createSettingsRepo, from the application preferences and
     * context, and new on every call.
     */
    public final SettingsRepository createSettingsRepo() {
        AppComponent appComponent = this.applicationComponent;
        SharedPreferences preferences = appComponent.getPreferences();
        Context context = appComponent.applicationModule.context;
        ProvisionChecks.checkProvided(context);
        return new SettingsRepository(preferences, context);
    }

    /**
     * Resolves one view model type by its id, so a single class serves all eight view models.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final AppComponent applicationComponent;
        public final ViewModelCImpl viewModelCImpl;
        public final int id;

        /**
         * applicationComponent is the same object the owning ViewModelCImpl holds, because its
         * constructor passes its own field.
         */
        public SwitchingProvider(AppComponent appComponent, ViewModelCImpl viewModelCImpl, int id) {
            this.applicationComponent = appComponent;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        /**
         * The cast is unchecked: T must match the view model built for this provider's id.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0:
                    return (T) new BaseViewModel();
                case 1:
                    {
                        // Builds two separate UserActionRepo chains, one passed directly and one
                        // inside InteractionHandler, each fetching the database again. One
                        // DialogViewModel thus gets four AppRestrictionRepository and two
                        // SettingsRepository instances.
                        AppDatabase database = this.viewModelCImpl.applicationComponent.database.get();
                        NullChecks.checkParameterNotNull(database, "database");
                        SettingsDao settingsDao = database.getSettingsDao();
                        ProvisionChecks.checkProvided(settingsDao);
                        AppRestrictionRepository restrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        UserActionRepo userActionRepo = new UserActionRepo(settingsDao, restrictionRepo);
                        // this.applicationComponent and viewModelCImpl.applicationComponent are
                        // the same object, so reading the clock from either gives the same
                        // provider.
                        ClockSource clock = this.applicationComponent.clock.get();
                        AppDatabase handlerDatabase = this.viewModelCImpl.applicationComponent.database.get();
                        NullChecks.checkParameterNotNull(handlerDatabase, "database");
                        SettingsDao handlerSettingsDao = handlerDatabase.getSettingsDao();
                        ProvisionChecks.checkProvided(handlerSettingsDao);
                        AppRestrictionRepository handlerRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        UserActionRepo handlerUserActionRepo = new UserActionRepo(handlerSettingsDao, handlerRestrictionRepo);
                        AppRestrictionRepository interactionRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        SettingsRepository interactionSettingsRepo = this.viewModelCImpl.createSettingsRepo();
                        InteractionHandler interactionHandler = new InteractionHandler(handlerUserActionRepo, interactionRestrictionRepo, interactionSettingsRepo);
                        SettingsRepository settingsRepo = this.viewModelCImpl.createSettingsRepo();
                        AppRestrictionRepository cooldownRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        CooldownTimeProvider cooldownTimeProvider = new CooldownTimeProvider(cooldownRestrictionRepo);
                        return (T) new DialogViewModel(userActionRepo, clock, interactionHandler, settingsRepo, cooldownTimeProvider);
                    }
                case 2:
                    {
                        // The view model's own restriction repository is separate from the one
                        // inside RestrictionManager. The same goes for its settings repository:
                        // two of each per HomeViewModel.
                        AppRestrictionRepository restrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        AppComponent appComponent = this.viewModelCImpl.applicationComponent;
                        SessionCache sessionCache = appComponent.sessionCache.get();
                        AppRestrictionRepository managerRestrictionRepo = this.viewModelCImpl.createRestrictionRepo();
                        SettingsRepository managerSettingsRepo = this.viewModelCImpl.createSettingsRepo();
                        Context context = appComponent.applicationModule.context;
                        ProvisionChecks.checkProvided(context);
                        RestrictionManager restrictionManager = new RestrictionManager(sessionCache, managerRestrictionRepo, managerSettingsRepo, context);
                        PackageInfoSource packageInfoSource = this.applicationComponent.packageInfoSource.get();
                        SettingsRepository settingsRepo = this.viewModelCImpl.createSettingsRepo();
                        AppListSource appListSource = this.applicationComponent.appListSource.get();
                        return (T) new HomeViewModel(restrictionRepo, restrictionManager, packageInfoSource, settingsRepo, appListSource);
                    }
                case 3:
                    return (T) new OnboardingViewModel(this.viewModelCImpl.createSettingsRepo());
                case 4:
                    {
                        // All four platform objects are built on the same application module
                        // context.
                        Context usageContext = this.viewModelCImpl.applicationComponent.applicationModule.context;
                        ProvisionChecks.checkProvided(usageContext);
                        UsageApi usageApi = new UsageApi(usageContext);
                        AppComponent appComponent = this.viewModelCImpl.applicationComponent;
                        Context overlayContext = appComponent.applicationModule.context;
                        ProvisionChecks.checkProvided(overlayContext);
                        OverlayApi overlayApi = new OverlayApi(overlayContext);
                        Context batteryContext = appComponent.applicationModule.context;
                        ProvisionChecks.checkProvided(batteryContext);
                        BatteryOptimizationApi batteryOptimizationApi = new BatteryOptimizationApi(batteryContext);
                        Object companion = PermissionsManager.Companion;
                        Context permissionsContext = appComponent.applicationModule.context;
                        ProvisionChecks.checkProvided(permissionsContext);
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
                    // Reached only for an id outside 0 to 7; the unknown id is carried in the
                    // error.
                    throw new AssertionError(id);
            }
        }
    }
}
