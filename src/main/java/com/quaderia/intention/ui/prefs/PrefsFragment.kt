/*
 * Shows the settings screen from the preferences XML under its own theme. While the fragment is
 * resumed, it listens for shared preference changes; when the restriction duration or launch count
 * changes, it recomputes week restrictions on the IO dispatcher. It turns navigation events from
 * the activity-scoped PrefsViewModel into NavController calls. The companion helpers take the
 * fragment as an argument, which lets a listener object reach the injected repository and the view
 * model.
 */
package com.quaderia.intention.ui.prefs

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.cooldown.SettingsRepository
import app.interaction.RestrictionManager
import com.quaderia.intention.R
import com.quaderia.intention.service.StickyService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class PrefsFragment : Hilt_PrefsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

	private val viewModel: PrefsViewModel by activityViewModels()

	@Inject
	lateinit var restrictedAppUpdater: RestrictionManager

	@Inject
	lateinit var settingsRepo: SettingsRepository
	override fun onCreate(savedInstanceState: Bundle?) {
		// This is set before super.onCreate so that the preference views inflated afterwards use
		// the settings theme.
		context?.setTheme(R.style.SettingsTheme)
		super.onCreate(savedInstanceState)
	}

	override fun onCreatePreferences(
		savedInstanceState: Bundle?,
		rootKey: String?
	) {

		setPreferencesFromResource(R.xml.preferences, rootKey)
	}

	override fun onPause() {
		super.onPause()
		preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
	}

	override fun onResume() {
		super.onResume()
		// This is paired with the unregister call in onPause, so changes are handled only while
		// the screen is resumed; the !! throws if the manager has no SharedPreferences.
		preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
	}

	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
		if (key == context?.getString(R.string.key_settings_restriction_duration)
			|| key == context?.getString(R.string.key_settings_restriction_launches)
		) {
			// The refresh runs off the main thread, and lifecycleScope cancels it if the fragment
			// is destroyed first.
			lifecycleScope.launch(Dispatchers.IO) {
				restrictedAppUpdater.refreshWeekRestrictions()
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.navigation.observe(viewLifecycleOwner) { event ->
			val request = event.getNavIfNotHandled()
			if (request != null) {
				// A request may carry an id, directions or both; each one that is present is
				// navigated in this order, and finish then closes the activity.
				request.toId?.let {
					findNavController().navigate(it, null, null)
				}
				request.directions?.let {
					findNavController().navigate(it)
				}
				if (request.finish) {
					activity?.finish()
				}
			}
		}

		findPreference<Preference>(getString(R.string.key_onboarding_progress))!!.onPreferenceClickListener =
			PrefsChangeListener(this)

		findPreference<Preference>(getString(R.string.key_hide_notification))!!.onPreferenceClickListener =
			Preference.OnPreferenceClickListener {
				val context = requireContext()
				val intent = Intent()
				intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
				// The package is sent both as plain string extras and under the Settings
				// constants, so the notification settings screen receives it under either name.
				intent.putExtra("app_package", context.packageName)
				intent.putExtra("app_uid", context.applicationInfo.uid)

				intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
				intent.putExtra(Settings.EXTRA_CHANNEL_ID, "Sticky Service")
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				context.startActivity(intent)
				true
			}
		findPreference<Preference>(getString(R.string.key_setting_loading_duration))!!.isVisible =
			false
		findPreference<Preference>(getString(R.string.key_setting_loading_duration))
			?.onPreferenceChangeListener = PrefsChangeListener(this)

	}

	companion object {
		@JvmStatic
		fun resetOnboarding(fragment: PrefsFragment, preference: Preference): Boolean {
			val settingsRepo = fragment.settingsRepo
			// Zeroes both onboarding progress counters and clears four flags, then asks the view
			// model to navigate; each apply() writes asynchronously, and returning true marks the
			// click as handled.
			settingsRepo.prefs.edit().putInt(
				settingsRepo.context.getString(R.string.key_onboarding_progress),
				0
			).apply()
			settingsRepo.prefs.edit().putInt(
				settingsRepo.context.getString(R.string.key_onboarding_dialog_progress),
				0
			).apply()
			settingsRepo.putBoolean(R.string.key_optimizing_apps_shown, false)
			settingsRepo.putBoolean(R.string.key_limited, false)
			settingsRepo.putBoolean(R.string.key_restricted, false)
			settingsRepo.putBoolean(R.string.key_unrestricted, false)
			fragment.viewModel.navigateToOnboarding()
			return true
		}

		@JvmStatic
		fun restartStickyService(fragment: PrefsFragment, preference: Preference, newValue: Any?): Boolean {
			val intent =
				Intent(
					fragment.context,
					StickyService::class.java
				)
			fragment.context?.stopService(intent)
			fragment.context?.startForegroundService(intent)
			// Stopping and then starting the service restarts StickyService in the foreground;
			// returning false makes the preference framework reject the new value, so it is not
			// saved.
			return false
		}
	}
}
