/*
 * Home screen that switches between a floating loading animation and the restricted-apps list,
 * driven by the activity-shared HomeViewModel. onCreateView wires the data binding and three
 * observers: one for navigation requests, one for the list state and one for the dim overlay. It
 * also starts StickyService in the foreground. onResume asks the view model to load each time the
 * screen returns. When the stored optimizing flag reads false, a first-run optimizing screen is
 * held for six seconds by a delayed handler message. Until that message fires, list updates are
 * ignored.
 */
package com.quaderia.intention.ui.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.MainActivity
import com.quaderia.intention.R
import com.quaderia.intention.databinding.FragmentHomeBinding
import com.quaderia.intention.service.StickyService
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import com.quaderia.intention.ui.recyclerview.LastItemPaddingDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.cooldown.SettingsRepository

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Scoped to the activity, so this fragment shares one HomeViewModel instance with the activity
     * and its other fragments.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var settingsRepo: SettingsRepository

    /**
     * Kept so that each show call can cancel the previous infinitely repeating set before starting
     * or hiding; otherwise animators would stack.
     */
    private var floatingAnimationSet: AnimatorSet? = null

    // Message 0 ends the first-run "optimizing apps" screen
    private val handler = Handler(Looper.getMainLooper()) {
        // Other message codes are swallowed, because the callback returns true without acting.
        if (it.what == 0) {
            // Persisting true first makes later uiState emissions skip the optimizing branch.
            settingsRepo.putBoolean(R.string.key_optimizing_apps_shown, true)
            showRecyclerView()
        }
        true
    }

    private fun showLoading(showOptimizing: Boolean = false) {
        floatingAnimationSet?.cancel()

        // With one value the image animates from its current translationY to -50. For example, it
        // moves from 0 to -50 in 1000 ms and then, in REVERSE mode, back again.
        val breatheAnimator = ObjectAnimator.ofFloat(binding.floater.imageBreathe, "translationY", -50f)
        // Same duration and repeat mode as the breathe animator, so the shadow narrows to half
        // width in step as the image rises.
        val shadowAnimator = ObjectAnimator.ofFloat(binding.floater.imageShadow, "scaleX", 1f, 0.5f)

        breatheAnimator.apply { repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE; duration = 1000L }
        shadowAnimator.apply { repeatCount = ValueAnimator.INFINITE; repeatMode = ValueAnimator.REVERSE; duration = 1000L }

        val animatorSet = AnimatorSet()
        animatorSet.apply {
            interpolator = LinearInterpolator()
            playTogether(breatheAnimator, shadowAnimator)
            start()
        }
        floatingAnimationSet = animatorSet

        binding.loading.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        ((activity as MainActivity).binding.fab).setImageResource(Resources.ID_NULL)
        binding.textBreathe.text = getString(if (showOptimizing) R.string.optimizing_apps else R.string.loading)
    }

    private fun showRecyclerView() {
        floatingAnimationSet?.cancel()

        binding.loading.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        ((activity as MainActivity).binding.fab).setImageResource(R.drawable.yoga_male)
    }

    /**
     * Assigned only in onCreateView, so showLoading and showRecyclerView must not run before it.
     */
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)

        binding.apply {
            // A lifecycle owner is needed for the layout's binding expressions to observe
            // LiveData.
            lifecycleOwner = this@HomeFragment
            viewModel = this@HomeFragment.viewModel
            adapter = this@HomeFragment.viewModel.adapter
        }

        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getNavIfNotHandled()?.also { navRequest ->
                navRequest.toId?.let { findNavController().navigate(it, null, null) }
                navRequest.directions?.let { findNavController().navigate(it) }
                if (navRequest.finish) activity?.finish()
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (handler.hasMessages(0)) return@observe

            // The default is true, so a missing key counts as already shown; this branch runs only
            // when false has been stored.
            if (!settingsRepo.getBoolean(R.string.key_optimizing_apps_shown, true)) {
                showLoading(true)
                // Six seconds later, the handler marks the flag and shows the list.
                handler.sendEmptyMessageDelayed(0, 6000L)
            } else if (uiState.restrictedApps.isEmpty()) showLoading()
            else showRecyclerView()
        }

        viewModel.dimViewUiState.observe(viewLifecycleOwner) { uiState ->
            binding.dimView.visibility = if (uiState.dim) View.VISIBLE else View.GONE
        }

        binding.recyclerView.addItemDecoration(LastItemPaddingDecoration(resources.getDimensionPixelSize(R.dimen.recyclerview_last_item_padding)))

        val stickyServiceIntent = Intent(activity, StickyService::class.java)
        // Runs on every view creation; repeated starts go to the same running service through
        // onStartCommand.
        context?.startForegroundService(stickyServiceIntent)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending end of the optimizing screen must not reach a detached fragment; the next view
        // sends it again.
        handler.removeMessages(0)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after returning from other screens.
        viewModel.load()
    }
}
