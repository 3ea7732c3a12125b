/*
 * Cooldown dialog whose title shows the cooldown duration from the shared dialog view model, under
 * a fixed subtitle. It carries out navigation requests posted by that view model. Its toolbar can
 * shake the host activity or exit to the launcher, and pausing the fragment cancels the cooldown.
 */
package com.quaderia.intention.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.databinding.FragmentDialogCooldownBinding
import dagger.hilt.android.AndroidEntryPoint
import app.detect.TimeUtils
import util.LauncherNavigator
import java.time.Duration

@AndroidEntryPoint
class CooldownDialogFragment : Hilt_CooldownDialogFragment() {

    private lateinit var binding: FragmentDialogCooldownBinding

    /**
     * Scoped to the host activity, so this state and navigation are shared with any fragment in
     * the same activity.
     */
    private val viewModel: DialogViewModel by activityViewModels()

    private val uiState = MutableLiveData<UiState>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDialogCooldownBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.uiState = uiState

        // Each event is consumed once, so a value re-delivered to a recreated view does not
        // navigate again. Every part a request sets is acted on, in this order: id, directions,
        // then finish.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getNavIfNotHandled()?.let { request ->
                request.toId?.let { id ->
                    findNavController().navigate(id)
                }
                request.directions?.let { directions ->
                    findNavController().navigate(directions)
                }
                if (request.finish) {
                    activity?.finish()
                }
            }
        }

        // Shows a zero duration until the view model's dialog state arrives.
        uiState.value = UiState(
            dialogTitle = TimeUtils.formatDuration(Duration.ZERO),
            dialogSubtitle = "Cooldown Active"
        )
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            uiState.value = UiState(
                dialogTitle = TimeUtils.formatDuration(state.cooldownDuration),
                dialogSubtitle = "Cooldown Active"
            )
        }
        binding.toolbar.toolbarButton1.setOnClickListener { (requireActivity() as DialogActivity).shake() }
        binding.toolbar.toolbarButton3.setOnClickListener { LauncherNavigator.exitToLauncher(requireContext()); requireActivity().finish() }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Any pause, including leaving the screen, cancels the cooldown.
        viewModel.cancelCoolDown()
    }

    data class UiState(
        val dialogTitle: String,
        val dialogSubtitle: String,
    )
}
