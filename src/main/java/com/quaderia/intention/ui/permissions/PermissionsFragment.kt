/*
 * Shows which of four permissions the app holds and lets the user grant each one. A UiState
 * snapshot is rebuilt from the injected permission APIs when the view is created and on every
 * resume. That snapshot is pushed through uiState, which the layout binding reads. Taps reach the
 * companion handlers, which launch the runtime permission request or ask the view model to open a
 * settings page. Navigation events from the view model may navigate by id, by directions, or
 * finish the activity.
 */
package com.quaderia.intention.ui.permissions

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.databinding.FragmentPermissionsBinding
import dagger.hilt.android.AndroidEntryPoint
import platform.BatteryOptimizationApi
import platform.OverlayApi
import platform.PermissionsManager
import platform.UsageApi
import javax.inject.Inject

@AndroidEntryPoint
class PermissionsFragment : Hilt_PermissionsFragment() {

    private val viewModel: PermissionsViewModel by viewModels()

    data class UiState(
        var permissionsButton: String,
        var permissionsGranted: Boolean,
        var phoneUsageButton: String,
        var usageGranted: Boolean,
        var overlayApiButton: String,
        var overlayGranted: Boolean,
        var batteryOptimizationButton: String,
        var batteryGranted: Boolean
    )

    val uiState = MutableLiveData<UiState>()

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var overlayApi: OverlayApi

    @Inject
    lateinit var usageApi: UsageApi

    @Inject
    lateinit var batteryOptimizationApi: BatteryOptimizationApi

    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the fragment is created. Only an all-granted result notifies the view model. A
     * partial denial changes nothing until the next loadUi.
     */
    private val permissionsRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.all { it.value }) {
                viewModel.onPermissionsGranted()
            }
        }

    private fun getPermissionsButtonText(): String {
        return if (permissionsManager.hasPermissions()) {
            "Granted \u2714"
        } else {
            "Enable Notifications"
        }
    }

    private fun getPhoneUsageButtonText(): String {
        return if (usageApi.hasUsageAccess()) {
            "Granted \u2714"
        } else {
            "Enable Usage Access"
        }
    }


    private fun getOverlayButtonText(): String {
        return if (Settings.canDrawOverlays(overlayApi.context)) {
            "Granted \u2714"
        } else {
            "Enable Display Over Other Apps"
        }
    }

    private fun getBatteryOptimizationButtonText(): String {
        return if (batteryOptimizationApi.isIgnoringBatteryOptimizations()) {
            "Granted \u2714"
        } else {
            "Enable Background Usage"
        }
    }

    private fun loadUi() {
        // Arguments are positional and must follow UiState's field order: each button text is
        // followed by its matching granted flag.
        uiState.value = UiState(
            getPermissionsButtonText(),
            permissionsManager.hasPermissions(),
            getPhoneUsageButtonText(),
            usageApi.hasUsageAccess(),
            getOverlayButtonText(),
            Settings.canDrawOverlays(overlayApi.context),
            getBatteryOptimizationButtonText(),
            batteryOptimizationApi.isIgnoringBatteryOptimizations()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPermissionsBinding.inflate(inflater)

        // Without a lifecycle owner, the binding would not observe uiState, and later loadUi calls
        // would not update the views.
        binding.lifecycleOwner = this
        binding.uiState = this.uiState

        viewModel.navigation.observe(viewLifecycleOwner) {
            // A single nav can carry an id, directions and a finish flag together, and each
            // present part is applied in that order.
            it.getNavIfNotHandled()?.let { nav ->
                nav.toId?.let { id -> findNavController().navigate(id, null, null) }
                nav.directions?.let { dest ->
                    findNavController().navigate(
                        dest
                    )
                }
                if (nav.finish) {
                    activity?.let { act -> act.finish() }
                }
            }
        }

        // Notifications and overlay share PermissionsClickListener with indices 0 and 1. Usage and
        // battery share PermissionsActionClickListener with the same indices.
        binding.buttonEnableNotifications.setOnClickListener(PermissionsClickListener(this, 0))

        binding.buttonUsageAccess.setOnClickListener(PermissionsActionClickListener(this, 0))

        binding.buttonOverlay.setOnClickListener(PermissionsClickListener(this, 1))

        binding.buttonBatteryOptimization.setOnClickListener(PermissionsActionClickListener(this, 1))

        // The notifications section is hidden below API 33
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The runtime notification permission exists only from API 33, so older devices never
            // see this section.
            binding.layoutPermissions.visibility = View.GONE
        }

        loadUi()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rechecks grants whenever the user returns, for example from a system settings page
        // opened by one of the buttons.
        loadUi()
        // Runs after loadUi on every resume, so the screen can move on once the view model judges
        // the grants complete.
        viewModel.navigateIfComplete()
    }

    companion object {
        /**
         * JvmStatic exposes these handlers as static methods on the fragment class for callers
         * that expect static access.
         */
        @JvmStatic
        fun handleNotificationsButton(fragment: PermissionsFragment, view: View) {
            // Skips the request when the permissions are already held. The button then already
            // reads as granted.
            if (!fragment.permissionsManager.hasPermissions()) {
                fragment.permissionsRequestLauncher.launch(PermissionsManager.permissions)
            }
        }

        @JvmStatic
        fun handleUsageAccessButton(fragment: PermissionsFragment, view: View) {
            fragment.viewModel.openUsageStatsPermission()
        }

        @JvmStatic
        fun handleOverlayButton(fragment: PermissionsFragment, view: View) {
            fragment.viewModel.openOverlaySettings()
        }

        @JvmStatic
        fun handleBatteryButton(fragment: PermissionsFragment, view: View) {
            fragment.viewModel.openDisableBatteryOptimizationSettings()
        }
    }
}
