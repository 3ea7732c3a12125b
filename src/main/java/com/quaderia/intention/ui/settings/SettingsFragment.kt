/*
 * Settings screen: the fragment inflates a data-bound layout, wires six buttons to click listeners
 * and carries out navigation commands posted by SettingsViewModel. The companion functions hold
 * the actions: opening the preferences screen through SettingsFragmentDirections, viewing web
 * pages, composing prefilled emails and toggling the fun-mode flag. The fun-mode value lives only
 * in SettingsRepository. The button label is set from that value when the view is created and
 * again after each toggle.
 */
package com.quaderia.intention.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.R
import com.quaderia.intention.databinding.FragmentSettingsBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.cooldown.SettingsRepository

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Hilt fills this when the fragment attaches, so it is set before onCreateView reads the
     * fun-mode flag.
     */
    @Inject
    lateinit var settingsRepo: SettingsRepository
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Set in onCreateView, so any method that uses it, such as updateFunMode, must run only after
     * the view exists.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * The intent uses ACTION_SENDTO with a bare mailto: URI, so only mail-handling apps can take
     * it. The recipient, subject and body text go in as extras.
     */
    private fun takeBugReport() {
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO)
        intent.data = "mailto:".toUri()
        intent.putExtra(
            android.content.Intent.EXTRA_EMAIL,
            arrayOf("support+intention+bug@app.example"),
        )
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Intention Bug Report")
        intent.putExtra(
            android.content.Intent.EXTRA_TEXT,
            "Hi! Description of what's going wrong (please fill this up):\n\n",
        )
        // createChooser shows the app picker on every call instead of reusing a default app.
        startActivity(android.content.Intent.createChooser(intent, "Email via"))
    }

    /**
     * Reads the flag with a default of true, so an unset key counts as enabled and the first tap
     * disables it. It then writes the opposite value, relabels the button and shows a long
     * snackbar for the new state. onCreateView uses the same default when it sets the first label,
     * so both defaults must change together.
     */
    private fun updateFunMode() {
        // check if fun mode currently enabled and set button text
        if (!settingsRepo.getBoolean(R.string.key_setting_fun_mode, true)) {
            // currently disabled
            settingsRepo.putBoolean(R.string.key_setting_fun_mode, true)
            binding.buttonFunMode.text =
                "Fun Mode Enabled \uD83C\uDF89" // Emoji for party popper
            Snackbar.make(
                binding.linearLayout,
                "You will see emojis on notifications from Intention",
                Snackbar.LENGTH_LONG,
            )
                .show()
        } else {
            // currently enabled
            settingsRepo.putBoolean(R.string.key_setting_fun_mode, false)
            binding.buttonFunMode.text =
                "Fun Mode Disabled \uD83D\uDE15" // Emoji for confused face
            Snackbar.make(
                binding.linearLayout,
                "You will no longer see emojis on notifications from Intention",
                Snackbar.LENGTH_LONG,
            )
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the root gets no layout params from a container.
        binding = FragmentSettingsBinding.inflate(inflater)
        // This lets binding expressions in the layout observe LiveData, such as the view model's
        // uiState.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Nothing happens when getNavIfNotHandled returns null. Otherwise each part of the command
        // that is present is applied in this order: destination id, then directions, then finish.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getNavIfNotHandled()?.let { navCmd ->
                navCmd.toId?.let { findNavController().navigate(it, null, null) }
                navCmd.directions?.let { findNavController().navigate(it) }
                if (navCmd.finish) {
                    activity?.finish()
                }
            }
        }

        // Setup click listeners
        binding.buttonIntentionSettings.setOnClickListener(SettingsClickListener(this, 0))
        // Six buttons share two listener classes, each built with this fragment and an index from
        // 0 to 2. Each index appears once per class.
        binding.buttonPrivacyPolicy.setOnClickListener(SettingsSecondaryClickListener(this, 0))
        binding.buttonCredits.setOnClickListener(SettingsClickListener(this, 1))
        binding.buttonFeedback.setOnClickListener(SettingsSecondaryClickListener(this, 1))
        binding.buttonReportBug.setOnClickListener(SettingsClickListener(this, 2))
        binding.buttonFunMode.setOnClickListener(SettingsSecondaryClickListener(this, 2))

        // check if fun mode currently enabled and set button text
        if (settingsRepo.getBoolean(R.string.key_setting_fun_mode, true)) {
            // Emoji for party popper
            binding.buttonFunMode.text = "Fun Mode Enabled \uD83C\uDF89"
        } else {
            // Emoji for confused face
            binding.buttonFunMode.text = "Fun Mode Disabled \uD83D\uDE15"
        }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun onIntentionSettingsClick(fragment: SettingsFragment, view: View) {
            // Follows the nav-graph action to the preferences screen.
            fragment.findNavController()
                .navigate(SettingsFragmentDirections.actionSettingsFragmentToPrefsFragment())
        }

        @JvmStatic
        fun onPrivacyPolicyClick(fragment: SettingsFragment, view: View) {
            val uri = "https://app.example/intention/privacy-policy"
            // ACTION_VIEW on an https URI hands the page to whichever app handles web links.
            val intent = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                uri.toUri(),
            )
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onCreditsClick(fragment: SettingsFragment, view: View) {
            val uri = "https://app.example/intention/credits"
            val intent = android.content.Intent(
                android.content.Intent.ACTION_VIEW,
                uri.toUri(),
            )
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onFeedbackClick(fragment: SettingsFragment, view: View) {
            // Same mailto composition as takeBugReport; only the recipient, subject and body
            // differ.
            val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO)
            intent.data = "mailto:".toUri()
            intent.putExtra(
                android.content.Intent.EXTRA_EMAIL,
                arrayOf("support+intention@app.example"),
            )
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Intention Feedback!")
            intent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                "Hi! Here's some feedback:\n\n",
            )
            fragment.startActivity(android.content.Intent.createChooser(intent, "Email via"))
        }

        @JvmStatic
        fun onReportBugClick(fragment: SettingsFragment, view: View) {
            // takeBugReport is private, but a companion object can call private members of its
            // class.
            fragment.takeBugReport()
        }

        @JvmStatic
        fun onFunModeClick(fragment: SettingsFragment, view: View) {
            fragment.updateFunMode()
        }
    }
}
