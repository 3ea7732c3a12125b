/*
 * Activity-level dependency component that injects MainActivity and builds settings and
 * restriction objects from the application component's context, preferences, DAO and providers. It
 * keeps the application and retained components that ComponentBuilderImpl passes in. It forwards
 * both to ViewModelComponentBuilderImpl for view models, and passes itself as the activity
 * component to ActivityComponentParams for fragments. Nothing is cached here: each method call
 * constructs fresh objects, so a caller that needs one shared instance must keep the result
 * itself.
 */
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

import java.util.Set;

import app.cooldown.SettingsRepository;
import app.interaction.RestrictionManager;
import platform.PermissionsManager;
import dagger.internal.Preconditions;
import app.restriction.AppRestrictionRepository;
import app.usage.UsageTracker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.SetBuilder;

public final class ActivityCImpl extends ActivityInjectorBase {

    public final AppComponent applicationComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    /**
     * Self-reference handed to fragment builders so FragmentCImpl can call createSettingsRepo and
     * createRestrictionManager on this component.
     */
    public final ActivityCImpl activityComponent = this;

    public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl retainedCImpl) {
        this.applicationComponent = appComponent;
        this.activityRetainedComponent = retainedCImpl;
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        createRestrictionManager();
        Object companion = PermissionsManager.Companion;
        Context context = this.applicationComponent.applicationModule.context;
        // checkNotNullFromProvides throws if the module's context is null, so injection stops
        // before a PermissionsManager is built without a context.
        Preconditions.checkNotNullFromProvides(context);
        // Only MainActivity's permissionsManager field is set, and it wraps the application
        // context rather than the activity itself.
        mainActivity.permissionsManager = new PermissionsManager(context);
    }

    @Override
    public final void injectDialogActivity(DialogActivity dialogActivity) {
    }

    /**
     * Returns a new SettingsRepository on every call, built from the application's
     * SharedPreferences and the null-checked application context. FragmentCImpl calls it once for
     * each fragment that needs settings.
     */
    public final SettingsRepository createSettingsRepo() {
        AppComponent appComponent = this.applicationComponent;
        SharedPreferences preferences = appComponent.getPreferences();
        Context context = appComponent.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new SettingsRepository(preferences, context);
    }

    /**
     * Each call builds a new RestrictionManager with its own AppRestrictionRepository and
     * SettingsRepository. The usage tracker comes from the application component's provider.
     */
    public final RestrictionManager createRestrictionManager() {
        AppComponent appComponent = this.applicationComponent;
        UsageTracker usageTracker = appComponent.usageTracker.get();
        // The restriction repository is built from the application component's restricted-app DAO
        // and PackageManager.
        AppRestrictionRepository restrictionRepo = new AppRestrictionRepository(appComponent.getRestrictedAppDao(), appComponent.getPackageManager());
        // createSettingsRepo adds another fresh object, so managers from separate calls hold
        // distinct repository instances.
        SettingsRepository settingsRepo = createSettingsRepo();
        Context context = appComponent.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new RestrictionManager(usageTracker, restrictionRepo, settingsRepo, context);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // One key is added per view model key module. The builder turns them into a read-only set.
        SetBuilder<String> keyBuilder = SetBuilder.newSetBuilder(8);
        keyBuilder.add(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(DialogViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(PermissionsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(PrefsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        keyBuilder.add(SocialViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        Set<String> keySet = keyBuilder.build();
        // A new factory and a new ViewModelComponentBuilderImpl are made on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent));
    }

    @Override
    public final ActivityComponentParams fragmentComponentBuilder() {
        // Each call returns a new builder bound to this activity component, so every fragment
        // component built from it reaches the same createSettingsRepo and
        // createRestrictionManager.
        return new ActivityComponentParams(this.applicationComponent, this.activityRetainedComponent, this.activityComponent);
    }
}
