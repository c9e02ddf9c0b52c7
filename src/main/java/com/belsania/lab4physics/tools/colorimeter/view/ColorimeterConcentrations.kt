/*
 * Builds the concentration form in code: a title, five numeric fields and a button, stacked
 * vertically and locked to portrait. The fields are refilled from the view model's earlier values.
 * The button checks every field before it stores the list and navigates to the camera screen. The
 * EditText references are kept in inputs so that goToCamera can read them, and they are rebuilt
 * each time the view is created.
 */
package com.belsania.lab4physics.tools.colorimeter.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomButton
import com.belsania.lab4physics.tools.colorimeter.viewmodel.MainViewModel

/**
 * Asks the concentrations of the five samples, hands them to MainViewModel and goes on to the camera.
 * The list holds the blank (0) at index 0, then samples 1..5, as ColorimeterCameraEditor reads it.
 */
class ColorimeterConcentrations : Fragment() {

    val viewModel: MainViewModel by activityViewModels()

    private val inputs = ArrayList<EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(40, 40, 40, 40)

        val title = TextView(context)
        title.setText(R.string.cv2_concentrations_title)
        title.textSize = 22f
        layout.addView(title)

        val previous = viewModel.getUpdateText()
        // Cleared first because onCreateView runs again when the view is recreated, and stale
        // fields from the old view would otherwise be read.
        inputs.clear()
        for (i in 1..SAMPLES) {
            val input = EditText(context)
            input.hint = getString(R.string.cv2_concentrations_sampleNick) + " " + i
            input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Index 0 of the earlier list is the blank, so field i takes previous[i]. A shorter
            // list leaves the later fields empty.
            if (i < previous.size) input.setText(previous[i].toString())
            inputs.add(input)
            layout.addView(input)
        }

        val button = CustomButton(context)
        button.setText(R.string.cv2_concentrations_btn)
        button.setOnClickListener { goToCamera(it) }
        layout.addView(button)
        return layout
    }

    private fun goToCamera(view: View) {
        // The blank's concentration 0 goes first, so five valid fields give a list of six values.
        val concentrations = arrayListOf(0f)
        for (input in inputs) {
            val value = input.text.toString().trim().toFloatOrNull()
            // Empty or non-numeric text stops at the first bad field. That field is marked with an
            // error, the view model is left unchanged and no navigation happens.
            if (value == null) {
                input.error = getString(R.string.cv2_concentrations_units_concentrations)
                return
            }
            concentrations.add(value)
        }
        viewModel.setFloatFromUI(concentrations)
        findNavController().navigate(R.id.action_colorimeterConcentrations_to_colorimeterCamera)
    }

    companion object {
        private const val SAMPLES = 5
    }
}
