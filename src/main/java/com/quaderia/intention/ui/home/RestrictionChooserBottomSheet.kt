/*
 * Shows a bottom sheet where the user picks a restriction level for one app taken from the
 * navigation arguments. It shows the app's current level in a radio group, sends each new choice
 * to the activity-scoped HomeViewModel, and then pops itself off the back stack. It also carries
 * out the navigation requests that the view model emits. Apps that KnownApps lists under social
 * media get a read-only message instead of the choices.
 */
package com.quaderia.intention.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderia.intention.R
import com.quaderia.intention.databinding.BottomSheetRestrictionChooserBinding
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import dagger.hilt.android.AndroidEntryPoint
import app.detect.AppCategory
import app.detect.KnownApps
import app.restriction.RestrictionLevel

@AndroidEntryPoint
class RestrictionChooserBottomSheet : Hilt_RestrictionChooserBottomSheet() {
    /**
     * Scoped to the hosting activity, so it outlives this sheet and is shared with the other
     * fragments of that activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private lateinit var appItem: RestrictedListItem.AppItem
    private val args: RestrictionChooserBottomSheetArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws ClassCastException if the argument is a DividerItem.
        appItem = args.appItem as RestrictedListItem.AppItem
        val binding = BottomSheetRestrictionChooserBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.appItem = appItem

        viewModel.navigation.observe(viewLifecycleOwner) { event: NavEvent<NavRequest> ->
            event.getNavIfNotHandled()?.let { nav ->
                nav.toId?.let { findNavController().navigate(it, null, null) }
                nav.directions?.let { findNavController().navigate(it) }
                // A finish request closes the whole hosting activity, not just the sheet.
                if (nav.finish) activity?.finish()
            }
        }
        // Social media apps cannot have their restriction changed
        if (KnownApps.categories[appItem.packageName] == AppCategory.SOCIAL_MEDIA) {
            binding.layoutUnmodifiable.visibility = View.VISIBLE
            binding.layoutModifiable.visibility = View.GONE
            binding.unmodifiableText.text =
                getString(R.string.deny_unmodifiable_title, appItem.name)
        } else {
            binding.layoutUnmodifiable.visibility = View.GONE
            binding.layoutModifiable.visibility = View.VISIBLE
        }
        // Levels other than these three leave no button checked.
        when (appItem.restrictionLevel) {
            RestrictionLevel.HIGH -> binding.radioGroup.check(R.id.radio_button_restricted)
            RestrictionLevel.MID -> binding.radioGroup.check(R.id.radio_button_limited)
            RestrictionLevel.UNRESTRICTED -> binding.radioGroup.check(R.id.radio_button_unrestricted)
            else -> binding.radioGroup.clearCheck()
        }
        // Registered after the initial check, so selecting the current level above neither calls
        // setRestriction nor closes the sheet.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_button_unrestricted -> viewModel.setRestriction(
                    appItem,
                    RestrictionLevel.UNRESTRICTED
                )
                R.id.radio_button_limited -> viewModel.setRestriction(
                    appItem,
                    RestrictionLevel.MID
                )
                R.id.radio_button_restricted -> viewModel.setRestriction(
                    appItem,
                    RestrictionLevel.HIGH
                )
            }
            // Close the sheet once a choice has been made
            val navController = findNavController()
            // Any check change closes the sheet, even an id not matched above. The back-stack
            // check skips popping when the stack is empty, and popping the current destination
            // inclusively dismisses this sheet.
            if (navController.currentBackStack.value.isNotEmpty()) {
                navController.popBackStack(
                    navController.currentDestination!!.id, true
                )
            }
        }
        return binding.root
    }
}
