/*
 * Displays a previously chosen image in a filterable image view and lets the user go on to
 * analysis or back to picking a source. The view model is scoped to the activity, so the uri
 * loaded here is whatever another screen stored on that shared instance. Dagger injection in
 * onAttach must run before the view model is first read in onViewCreated, because its lazy
 * delegate needs the injected factory.
 */
package com.belsania.lab4physics.tools.microscope

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication

import javax.inject.Inject

class AnalyscopeImageEditFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AnalyscopeViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_analiscope_image_edit,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val doneText = view.findViewById<TextView>(R.id.analiscope_adjust_image_done)
        val filterView = view.findViewById<ImageFilterView>(R.id.analiscope_image_filter)
        val goBackImage = view.findViewById<ImageView>(R.id.analiscope_image_edit_back_iv)

        // Function references serve as click listeners; the unused View parameters exist only to
        // match the OnClickListener signature.
        goBackImage.setOnClickListener(::navigateUp)
        doneText.setOnClickListener(::goToAnalyzeImage)

        Glide.with(requireContext())
            .load(viewModel.uri)
            .into(filterView)
    }

    private fun goToAnalyzeImage(view: View) {
        findNavController().navigate(R.id.action_imageEditFragment_to_analiscopeImageSelectedV2Fragment)
    }

    /**
     * Returns to the source-selection screen through an explicit navigation action rather than by
     * popping the back stack.
     */
    private fun navigateUp(view: View) {
        findNavController().navigate(R.id.action_imageEditFragment_to_selectImageSourceFragment)
    }
}
