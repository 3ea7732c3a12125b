/*
 * Fragment injector that fills each fragment's fields through that fragment's MembersInjector
 * helper. Settings and restriction objects come from the owning ActivityCImpl, while platform
 * wrappers and the update manager come from the application component. Every injection builds
 * fresh objects, so no two fragments hold the same SettingsRepository instance. Methods with empty
 * bodies inject nothing into those fragments.
 */
package app.di;

import android.content.Context;

import com.quaderia.intention.ui.dialog.BreatheDialogFragment;
import com.quaderia.intention.ui.dialog.BreatheDialogFragment_MembersInjector;
import com.quaderia.intention.ui.dialog.CooldownDialogFragment;
import com.quaderia.intention.ui.dialog.CustomChooserDialogFragment;
import com.quaderia.intention.ui.dialog.CustomChooserDialogFragment_MembersInjector;
import com.quaderia.intention.ui.dialog.OnboardingDialogFragment;
import com.quaderia.intention.ui.dialog.TextInputDialogFragment;
import com.quaderia.intention.ui.home.HomeFragment;
import com.quaderia.intention.ui.home.HomeFragment_MembersInjector;
import com.quaderia.intention.ui.home.RestrictionChooserBottomSheet;
import com.quaderia.intention.ui.onboarding.OnboardingFragment;
import com.quaderia.intention.ui.permissions.PermissionsFragment;
import com.quaderia.intention.ui.permissions.PermissionsFragment_MembersInjector;
import com.quaderia.intention.ui.prefs.PrefsFragment;
import com.quaderia.intention.ui.prefs.PrefsFragment_MembersInjector;
import com.quaderia.intention.ui.settings.SettingsFragment;
import com.quaderia.intention.ui.settings.SettingsFragment_MembersInjector;
import com.quaderia.intention.ui.social.SocialFragment;

import platform.AppUpdateManagerApi;
import platform.BatteryOptimizationApi;
import platform.OverlayApi;
import platform.PermissionsManager;
import platform.UsageApi;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

public final class FragmentCImpl extends FragmentInjectorBase {

    public final AppComponent applicationComponent;
    public final ActivityCImpl activityComponent;

    public FragmentCImpl(AppComponent appComponent, ActivityCImpl activityCImpl) {
        this.applicationComponent = appComponent;
        this.activityComponent = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, which builds a new factory with the same eight view
        // model keys on each call.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectBreatheDialogFragment(BreatheDialogFragment breatheDialogFragment) {
        // A new AppUpdateManagerApi is built for every injection, wrapping the update manager from the
        // application component's provider.
        BreatheDialogFragment_MembersInjector.injectAppUpdateManagerApi(breatheDialogFragment, new AppUpdateManagerApi(this.applicationComponent.appUpdateManager.get()));
    }

    @Override
    public final void injectCooldownDialogFragment(CooldownDialogFragment cooldownDialogFragment) {
    }

    @Override
    public final void injectCustomChooserDialogFragment(CustomChooserDialogFragment customChooserDialogFragment) {
        // Each of these fragments gets its own SettingsRepository from a fresh createSettingsRepo
        // call.
        CustomChooserDialogFragment_MembersInjector.injectSettingsRepo(customChooserDialogFragment, this.activityComponent.createSettingsRepo());
    }

    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
        HomeFragment_MembersInjector.injectSettingsRepo(homeFragment, this.activityComponent.createSettingsRepo());
    }

    @Override
    public final void injectOnboardingDialogFragment(OnboardingDialogFragment onboardingDialogFragment) {
    }

    @Override
    public final void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
    }

    @Override
    public final void injectPermissionsFragment(PermissionsFragment permissionsFragment) {
        Object companion = PermissionsManager.Companion;
        // This context is read through the activity component's application component while the
        // later ones use this.applicationComponent. When built through
        // ActivityCImpl.fragmentComponentBuilder, both are the same AppComponent.
        Context permissionsContext = this.activityComponent.applicationComponent.applicationModule.context;
        // All four reads reach the same application context, so a null context throws at this
        // first check, before any field has been injected.
        Preconditions.checkNotNullFromProvides(permissionsContext);
        PermissionsFragment_MembersInjector.injectPermissionsManager(permissionsFragment, new PermissionsManager(permissionsContext));
        AppComponent appComponent = this.applicationComponent;
        Context usageContext = appComponent.applicationModule.context;
        Preconditions.checkNotNullFromProvides(usageContext);
        PermissionsFragment_MembersInjector.injectUsageApi(permissionsFragment, new UsageApi(usageContext));
        // The module is read once and reused, so the overlay and battery wrappers both get the
        // same application context.
        ApplicationModule contextModule = appComponent.applicationModule;
        Context overlayContext = contextModule.context;
        Preconditions.checkNotNullFromProvides(overlayContext);
        PermissionsFragment_MembersInjector.injectOverlayApi(permissionsFragment, new OverlayApi(overlayContext));
        Context batteryContext = contextModule.context;
        Preconditions.checkNotNullFromProvides(batteryContext);
        PermissionsFragment_MembersInjector.injectBatteryOptimizationApi(permissionsFragment, new BatteryOptimizationApi(batteryContext));
    }

    @Override
    public final void injectPrefsFragment(PrefsFragment prefsFragment) {
        ActivityCImpl activityCImpl = this.activityComponent;
        // createRestrictionManager builds its own SettingsRepository. The settings repository injected
        // next is a different instance, so the fragment holds two.
        PrefsFragment_MembersInjector.injectRestrictedAppUpdater(prefsFragment, activityCImpl.createRestrictionManager());
        PrefsFragment_MembersInjector.injectSettingsRepo(prefsFragment, activityCImpl.createSettingsRepo());
    }

    @Override
    public final void injectRestrictionChooserBottomSheet(RestrictionChooserBottomSheet restrictionChooserBottomSheet) {
    }

    @Override
    public final void injectSettingsFragment(SettingsFragment settingsFragment) {
        SettingsFragment_MembersInjector.injectSettingsRepo(settingsFragment, this.activityComponent.createSettingsRepo());
    }

    @Override
    public final void injectSocialFragment(SocialFragment socialFragment) {
    }

    @Override
    public final void injectTextInputDialogFragment(TextInputDialogFragment textInputDialogFragment) {
    }
}
