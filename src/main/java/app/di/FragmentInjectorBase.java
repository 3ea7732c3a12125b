package app.di;

import com.quaderia.intention.ui.dialog.BreatheDialogFragment_GeneratedInjector;
import com.quaderia.intention.ui.dialog.CooldownDialogFragment_GeneratedInjector;
import com.quaderia.intention.ui.dialog.CustomChooserDialogFragment_GeneratedInjector;
import com.quaderia.intention.ui.dialog.OnboardingDialogFragment_GeneratedInjector;
import com.quaderia.intention.ui.dialog.TextInputDialogFragment_GeneratedInjector;
import com.quaderia.intention.ui.home.HomeFragment_GeneratedInjector;
import com.quaderia.intention.ui.home.RestrictionChooserBottomSheet_GeneratedInjector;
import com.quaderia.intention.ui.onboarding.OnboardingFragment_GeneratedInjector;
import com.quaderia.intention.ui.permissions.PermissionsFragment_GeneratedInjector;
import com.quaderia.intention.ui.prefs.PrefsFragment_GeneratedInjector;
import com.quaderia.intention.ui.settings.SettingsFragment_GeneratedInjector;
import com.quaderia.intention.ui.social.SocialFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members. It only joins the fragment injector and entry-point interfaces that
 * FragmentCImpl implements.
 */
public abstract class FragmentInjectorBase implements BreatheDialogFragment_GeneratedInjector,
        CooldownDialogFragment_GeneratedInjector, CustomChooserDialogFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector, OnboardingDialogFragment_GeneratedInjector,
        OnboardingFragment_GeneratedInjector, PermissionsFragment_GeneratedInjector,
        PrefsFragment_GeneratedInjector, RestrictionChooserBottomSheet_GeneratedInjector,
        SettingsFragment_GeneratedInjector, SocialFragment_GeneratedInjector,
        TextInputDialogFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent, GeneratedComponent {
}
