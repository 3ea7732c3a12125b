/*
 * Builds the social screen's view from a data binding and turns navigation events from the shared
 * view model into navigation calls. The view model is scoped to the activity, so its events
 * outlive this fragment's view.
 */
package com.quaderia.intention.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.databinding.FragmentSocialBinding
import com.quaderia.intention.ui.NavEvent
import com.quaderia.intention.ui.NavRequest
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment for the social screen.
 */
@AndroidEntryPoint
class SocialFragment : Hilt_SocialFragment() {

  /**
   * Scoped to the host activity, so other fragments of that activity get this same instance.
   */
  private val viewModel by activityViewModels<SocialViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentSocialBinding.inflate(inflater)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    // Observed with the view's lifecycle owner so the observer is removed with the view; a request
    // is acted on only when getNavIfNotHandled returns non-null.
    viewModel.navigation.observe(viewLifecycleOwner) { event: NavEvent<NavRequest> ->
      // Go to the requested destination and close the activity when asked to
      event.getNavIfNotHandled()?.let { nav ->
        nav.toId?.let { toId ->
          findNavController().navigate(toId, null, null)
        }
        // If both an id and directions are set, the id navigation runs first, then the directions.
        nav.directions?.let { directions ->
          findNavController().navigate(directions)
        }
        if (nav.finish) {
          activity?.finish()
        }
      }
    }
    return binding.root
  }
}
