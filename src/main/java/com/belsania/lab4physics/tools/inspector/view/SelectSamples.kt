/*
 * Shows a seek bar for choosing one to three samples and a picture that matches the choice, then
 * goes on to the time selection or closes the activity. numSamples is the fragment's state: the
 * seek bar listener writes it, and showSamples reads it to pick the picture. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.databinding.FragmentSelectSamplesBinding

/**
 * Chooses how many samples (1 to 3) the colour inspector reads, then goes on to the time selection.
 */
class SelectSamples : Fragment() {

    /**
     * Null outside the view's lifetime. It is set in onCreateView and cleared in onDestroyView so
     * the fragment does not keep destroyed views.
     */
    private var binding: FragmentSelectSamplesBinding? = null

    /**
     * Kept in the fragment rather than the view, so it outlives view recreation and sets the seek
     * bar's start position in onViewCreated.
     */
    var numSamples = 1
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectSamplesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        val binding = binding!!

        binding.analiscopeSelectImageSourceTitleTv.setText(R.string.icv2_select_samples_title)
        binding.textView3.text = "1"
        binding.textView4.text = "2"
        binding.textView5.text = "3"
        binding.btnNextInspector.setText(R.string.icv2_select_samples_btn)

        // The seek bar runs 0..2 for 1..3 samples
        binding.seekBar3.max = 2
        binding.seekBar3.progress = numSamples - 1
        // Called here because setting progress before the listener is attached does not trigger
        // the listener, so no picture would be shown.
        showSamples()
        binding.seekBar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 2 becomes 3 samples, which shows img_3_muestras.
                numSamples = progress + 1
                showSamples()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.analiscopeImageSelectionBackIv.setOnClickListener { goToBack(it) }
        binding.btnNextInspector.setOnClickListener { goToSelectTime(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showSamples() {
        // The safe call draws nothing once the binding is cleared. Any value other than 2 or 3
        // falls back to the one-sample picture.
        binding?.inspectorSeek?.setImageResource(
            when (numSamples) {
                2 -> R.drawable.img_2_muestras
                3 -> R.drawable.img_3_muestras
                else -> R.drawable.img_1_muestra
            }
        )
    }

    private fun goToSelectTime(view: View) {
        findNavController().navigate(R.id.inspectorSelectTime)
    }

    /**
     * Leaves the inspector.
     */
    private fun goToBack(view: View) {
        requireActivity().finish()
    }
}
