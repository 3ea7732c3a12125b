package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaderia.intention.MainActivity;
import com.quaderia.intention.ui.BaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.dialog.DialogActivity;
import com.quaderia.intention.ui.dialog.DialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.permissions.PermissionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.prefs.PrefsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.quaderia.intention.ui.social.SocialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.android.gms.internal.firebase_auth_api.l0_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cooldown.SettingsRepository;
import app.interaction.RestrictionManager;
import platform.PermissionsManager;
import provision.ProvisionChecks;
import app.restriction.AppRestrictionRepository;
import sessions.SessionCache;
import viewmodel.ViewModelFactories;

/**
 * Activity-level component. The create methods build new instances on every call and cache
 * nothing.
 */
public final class ActivityCImpl extends ActivityInjectorBase {

    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public final ActivityCImpl activityComponent = this;

    public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponent = retainedCImpl;
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        createUsageTracker();
        Object companion = PermissionsManager.Companion;
        Context context = this.applicationComponent.applicationModule.context;
        ProvisionChecks.checkProvided(context);
        mainActivity.permissionsManager = new PermissionsManager(context);
    }

    /**
     * Nothing is injected into DialogActivity.
     */
    @Override
    public final void injectDialogActivity(DialogActivity dialogActivity) {
    }

    /**
     * Returns a new SettingsRepository on each call, so two callers never share one through this
     * method.
     */
    public final SettingsRepository createSettingsRepo() {
        AppComponent appComponent = this.applicationComponent;
        SharedPreferences preferences = appComponent.getPreferences();
        Context context = appComponent.applicationModule.context;
        ProvisionChecks.checkProvided(context);
        return new SettingsRepository(preferences, context);
    }

    /**
     * Each call builds a new RestrictionManager with its own AppRestrictionRepository and
     * SettingsRepository. The session cache comes from the application component's provider.
     */
    public final RestrictionManager createUsageTracker() {
        AppComponent appComponent = this.applicationComponent;
        SessionCache sessionCache = appComponent.sessionCache.get();
        AppRestrictionRepository restrictionRepo = new AppRestrictionRepository(appComponent.getUsageDao(), appComponent.getPackageManager());
        SettingsRepository settingsRepo = createSettingsRepo();
        Context context = appComponent.applicationModule.context;
        ProvisionChecks.checkProvided(context);
        return new RestrictionManager(sessionCache, restrictionRepo, settingsRepo, context);
    }

    @Override
    public final ViewModelFactories.FactoryFactory getFactoryFactory() {
        // One key is added per view model key module. The list read back below is turned into a
        // read-only set.
        l0_2 keyBuilder = new l0_2();
        keyBuilder.a(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(DialogViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(PermissionsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(PrefsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.a(SocialViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        List keys = keyBuilder.a;
        // The shape depends on the size: an empty set for no keys and a singleton for one key.
        // Otherwise a HashSet copy drops duplicates and is wrapped read-only. The eight keys above
        // take the HashSet branch.
        Set keySet = keys.isEmpty() ? Collections.emptySet()
                : keys.size() == 1 ? Collections.singleton(keys.get(0)) : Collections.unmodifiableSet(new HashSet<>(keys));
        // A new factory and a new ComponentBuilderImpl are made on every call.
        return new ViewModelFactories.FactoryFactory(keySet, new ComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
    }

    @Override
    public final ActivityComponentParams fragmentComponentBuilder() {
        // Passes this activity component on, so fragment injection can reuse its create methods.
        return new ActivityComponentParams(this.applicationComponent, this.activityRetainedComponent, this.activityComponent);
    }
}
