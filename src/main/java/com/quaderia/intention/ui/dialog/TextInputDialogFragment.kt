/*
 * Shows a dialog that asks the user to type a fixed commitment sentence, naming the current app
 * and a 30-minute duration, before use is allowed. Matching input reports the duration to the
 * shared DialogViewModel and closes the activity. The exit button sends the user to the launcher
 * and also closes it. Navigation events from the view model are handled the same way as in the
 * onboarding dialog.
 */
package com.quaderia.intention.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.quaderia.intention.databinding.FragmentDialogTextInputBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import util.LauncherNavigator
import logging.AppLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

@AndroidEntryPoint
class TextInputDialogFragment : Hilt_TextInputDialogFragment() {
    private val viewModel: DialogViewModel by activityViewModels()
    private lateinit var binding: FragmentDialogTextInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogTextInputBinding.inflate(inflater)
        binding.lifecycleOwner = this

        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            it.getNavIfNotHandled()?.let { nav ->
                nav.toId?.let { id -> findNavController().navigate(id, null, null) }
                nav.directions?.let { d -> findNavController().navigate(d) }
                if (nav.finish) {
                    activity?.finish()
                }
            }

        })

        // Read once when the view is created, so later changes to dialogState do not update the
        // sentence.
        val appName = viewModel.dialogState.value?.appStat?.appName
        val duration = Duration.ofMinutes(30)
        val sentence = "I choose to use $appName for ${duration.toMinutes()} minutes"
        binding.tvAllow.text = sentence

        // Completes once the user has typed the whole sentence shown above.
        binding.textinput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                AppLog.log("Text changed to $editable")

                // Leading and trailing spaces and letter case are ignored, so "  i choose to use X
                // for 30 minutes " matches when appName is X.
                if (editable.toString().trim().equals(sentence, ignoreCase = true)) {
                    viewModel.textInputComplete(duration)
                    requireActivity().finish()
                }

            }
        })

        binding.exit.setOnClickListener {
            LauncherNavigator.exitToLauncher(requireContext())
            requireActivity().finish()
        }

        return binding.root
    }

}
