/*
 * Runs a paged onboarding walkthrough driven by OnboardingViewModel. onCreateView inflates the
 * data-bound layout and observes two LiveData streams on the view lifecycle. Each uiState value
 * picks images, their dp sizes and the texts for the current State, and moves the progress bar.
 * Each navigation event moves to another destination and may close the activity. Taps on the left
 * or right half of the root view step back or forward through onViewTouch.
 */
package com.quaderia.intention.ui.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.R
import com.quaderia.intention.databinding.FragmentOnboardingBinding
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import com.quaderia.intention.ui.dialog.DialogTouchListener
import dagger.hilt.android.AndroidEntryPoint
import util.dpToPx

@AndroidEntryPoint(Fragment::class)
class OnboardingFragment : Hilt_OnboardingFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes; onViewTouch
     * reaches it through the fragment it is given.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Sets width and height to the same dp value, converted to pixels and truncated to whole
     * pixels. A size of 0 makes a 0 by 0 view, which is how the one-image pages hide the right
     * image. Assigning layoutParams again makes the view request a new layout.
     */
    private fun setImageViewSize(view: ImageView, dp: Float) {
        view.layoutParams = view.layoutParams.apply {
            width = requireContext().dpToPx(dp).toInt()
            height = requireContext().dpToPx(dp).toInt()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener(view: View) {
        // Sets a touch listener on the root view of the onboarding fragment
        view.setOnTouchListener(DialogTouchListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = FragmentOnboardingBinding.inflate(inflater)
        // The layout's binding expressions read viewModel, and the lifecycle owner lets LiveData
        // in those expressions refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        ///////////////////////////////////////////////////
        // Handle navigation

        viewModel.navigation.observe(viewLifecycleOwner) { event: NavEvent<NavRequest> ->
            val request = event.getNavIfNotHandled()
            // A request can carry a destination id, directions, or both, and each one present is
            // navigated in that order. finish then closes the host activity if the fragment is
            // still attached.
            if (request != null) {
                request.toId?.let { findNavController().navigate(it, null, null) }
                request.directions?.let { findNavController().navigate(it) }
                if (request.finish) {
                    activity?.finish()
                }
            }
        }

        ///////////////////////////////////////////////////
        // Initial update

        binding.progressBar.isIndeterminate = false
        // Progress is a percentage. Each uiState update sets it to 100 / (State.MAX - 1) * step,
        // truncated, so step 0 shows 0 and step State.MAX - 1 shows 100.
        binding.progressBar.max = 100
        binding.progressBar.progress = 0

        ///////////////////////////////////////////////////
        // Observe ui-state updates

        viewModel.uiState.observe(viewLifecycleOwner) { uiState: UiState ->

            binding.progressBar.progress =
                (100f / (State.MAX - 1) * uiState.state.step).toInt()

            // Declared without values because each handled branch assigns all six and any other
            // State returns early, so the compiler can prove they are set before use.
            val imageResLeft: Int
            val imageResRight: Int
            val sizeImageLeft: Float
            val sizeImageRight: Float
            val title: String
            val subtitle: String

            // For a State with no branch here, the progress bar has already moved, but the images
            // and texts keep what the previous page showed.
            when (uiState.state) {
                State.INTRO -> {

                    // Update imagery

                    imageResLeft = R.drawable.yoga_female
                    imageResRight = R.drawable.smartphone
                    sizeImageLeft = 128f
                    // Zero dp collapses the right image, leaving only the left one visible.
                    sizeImageRight = 0f

                    // Update text

                    title = getString(R.string.onboarding_intro)
                    subtitle = getString(R.string.onboarding_intro_subtitle)
                }
                State.POOPING -> {

                    // Update imagery

                    imageResLeft = R.drawable.smartphone
                    imageResRight = R.drawable.toilet
                    sizeImageLeft = 56f
                    sizeImageRight = 128f

                    // Update text

                    title = getString(R.string.onboarding_pooping_title)
                    subtitle = getString(R.string.onboarding_pooping_subtitle)
                }
                State.INTENTION -> {

                    // Update imagery

                    imageResLeft = R.drawable.yoga_male
                    imageResRight = R.drawable.smartphone
                    sizeImageLeft = 128f
                    sizeImageRight = 0f

                    // Update text

                    title = getString(R.string.onboarding_intention_is_for_you)
                    subtitle = getString(R.string.onboarding_intention_subtitle)
                }
                State.INTENTION_2 -> {

                    // Update imagery

                    imageResLeft = R.drawable.free
                    imageResRight = R.drawable.smartphone
                    sizeImageLeft = 128f
                    sizeImageRight = 56f

                    // Update text

                    title = getString(R.string.onboarding_intention_set)
                    subtitle = getString(R.string.onboarding_intention_2_subtitle)
                }
                State.SLEEPING -> {

                    // Update imagery

                    imageResLeft = R.drawable.sleeping
                    imageResRight = R.drawable.smartphone
                    sizeImageLeft = 128f
                    sizeImageRight = 56f

                    // Update text

                    title = getString(R.string.onboarding_sleeping_title)
                    subtitle = getString(R.string.onboarding_sleeping_subtitle)
                }
                else -> return@observe
            }

            // Both views are resized on every update, so a size from a previous page never carries
            // over.
            binding.imgLeft.setImageResource(imageResLeft)
            binding.imgRight.setImageResource(imageResRight)

            setImageViewSize(binding.imgLeft, sizeImageLeft)
            setImageViewSize(binding.imgRight, sizeImageRight)

            binding.title.text = title
            binding.subtitle.text = subtitle
        }

        ///////////////////////////////////////////////////
        // Set touch listener

        setupTouchListener(binding.root)

        // The observers are bound to viewLifecycleOwner, so they stop when this view is destroyed
        // and are registered again on the next onCreateView.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the stored progress already equals State.MAX, for example when the user returns to
        // this screen, this posts navigation to the permissions screen.
        viewModel.navigateIfComplete()
    }

    companion object {
        /**
         * As a companion member it can reach the fragment's private viewModel. Every event returns
         * true, so moves and releases are consumed too, but only ACTION_DOWN changes the step.
         * centerX is an integer half: on a view 1081 px wide it is 540, so x of 540.0 counts as
         * the right half and calls navigateNext.
         */
        @JvmStatic
        fun onViewTouch(fragment: OnboardingFragment, view: View, event: MotionEvent): Boolean {
            // Only handle the event when the action is ACTION_DOWN (i.e., the user touches the screen)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Get the x-coordinate of the touch event
                val x = event.x

                // Get the width of the root view
                val width = view.width

                // Calculate the horizontal center of the root view
                val centerX = width / 2

                // If the user touched the left half of the screen
                if (x < centerX) {
                    // Navigate to the previous onboarding page
                    fragment.viewModel.navigatePrevious()
                } else {
                    // If the user touched the right half of the screen
                    // Navigate to the next onboarding page
                    fragment.viewModel.navigateNext()
                }
            }
            // Return true to indicate that the touch event has been handled
            return true
        }
    }
}
