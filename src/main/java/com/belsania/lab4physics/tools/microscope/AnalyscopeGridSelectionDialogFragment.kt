/*
 * Shows a rounded-corner dialog offering three grid layouts (none, 2x2 and 3x3) and reports the
 * tapped choice to a callback supplied by the host. The host registers the callback with
 * setOnGridOptionClickListener. Each option's click handler then passes the matching GridType to
 * that callback.
 */
package com.belsania.lab4physics.tools.microscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.belsania.lab4physics.R

class AnalyscopeGridSelectionDialogFragment : DialogFragment() {

    /**
     * Held only in this fragment instance; while it is null, taps on the options do nothing
     * because of the safe call.
     */
    private var onGridOptionClick: ((AnalyscopeScrollableImageView.Companion.GridType) -> Unit)? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_analyscope_grid_selection_dialog,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.analyscope_grid_2x2_iv).setOnClickListener {
            onGridOptionClick?.invoke(AnalyscopeScrollableImageView.Companion.GridType.TWO_BY_TWO)
        }
        view.findViewById<ImageView>(R.id.analyscope_grid_3x3_iv).setOnClickListener {
            onGridOptionClick?.invoke(AnalyscopeScrollableImageView.Companion.GridType.THREE_BY_THREE)
        }
        view.findViewById<ImageView>(R.id.analyscope_grid_none_iv).setOnClickListener {
            onGridOptionClick?.invoke(AnalyscopeScrollableImageView.Companion.GridType.NONE)
        }
    }

    fun setOnGridOptionClickListener(onGridClick: (AnalyscopeScrollableImageView.Companion.GridType) -> Unit) {
        onGridOptionClick = onGridClick
    }

    /**
     * Overriding getTheme applies the rounded-corners style to the dialog window instead of the
     * default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
