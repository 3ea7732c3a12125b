/*
 * Shows an onboarding dialog whose button stays disabled through a short countdown and, once
 * pressed, reports completion to the activity-scoped DialogViewModel. Navigation events from that
 * view model are observed here and turned into NavController moves or an activity finish. A
 * main-looper Handler drives the countdown. onResume starts it afresh and onPause removes every
 * pending tick, so leaving and returning restarts the wait from the beginning.
 */
package com.quaderia.intention.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.R
import com.quaderia.intention.databinding.DialogOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingDialogFragment : Hilt_OnboardingDialogFragment() {
    private val viewModel: DialogViewModel by activityViewModels()
    private lateinit var binding: DialogOnboardingBinding
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOnboardingBinding.inflate(inflater)
        binding.lifecycleOwner = this

        // Acts only when getNavIfNotHandled yields a value. If both toId and directions are set,
        // both navigations run in that order before any finish.
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            it.getNavIfNotHandled()?.let { nav ->
                nav.toId?.let { id -> findNavController().navigate(id, null, null) }
                nav.directions?.let { d -> findNavController().navigate(d) }
                if (nav.finish) {
                    activity?.finish()
                }
            }

        })


        binding.button.setOnClickListener {
            viewModel.onboardingComplete()
        }

        return binding.root
    }

    private var secondsRemaining = 6

    // Keeps the button disabled while counting down once per second before it can be pressed.
    @SuppressLint("SetTextI18n")
    private fun startButtonTimer() {
        binding.button.isEnabled = false
        secondsRemaining = 6
        binding.button.text = "Continue in $secondsRemaining"
        // The first tick runs at once and drops the count to 5. After that, one tick per second
        // shows 4, 3, 2 and 1, so the button enables about five seconds after posting.
        handler.post(object : Runnable {
            override fun run() {
                secondsRemaining--
                if (secondsRemaining > 0) {
                    binding.button.text = "Continue in $secondsRemaining"
                    handler.postDelayed(this, 1000)
                } else {
                    binding.button.isEnabled = true
                    binding.button.text = getString(R.string.set)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        startButtonTimer()
    }


}
