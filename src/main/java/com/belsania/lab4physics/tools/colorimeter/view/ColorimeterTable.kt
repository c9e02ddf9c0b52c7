/*
 * Fills the colorimeter table page from the activity-scoped MainViewModel: a linear equation and a
 * coefficient of determination as text, seven colour swatches built with Color.rgb from the RGB
 * rows' channels converted by toInt, and absorbance and concentration values. Nothing here
 * computes or changes those results; it only reads what the shared view model holds. The row list
 * is read by position, with entry 0 the blank, entries 1 to 5 the samples and entry 6 the one
 * labelled Mp, so it must hold at least seven entries or the lookups throw.
 */
package com.belsania.lab4physics.tools.colorimeter.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.colorimeter.viewmodel.MainViewModel

class ColorimeterTable : Fragment() {

    /**
     * activityViewModels returns the instance owned by the host activity, so every fragment in
     * that activity using this delegate reads the same data.
     */
    val viewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_colorimeter_table, container, false)

    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        //Get
        this.view!!.findViewById<TextView>(R.id.lineEcuation).text = viewModel.GetLinealEcuation()
        // Shown unchanged; any formatting comes from what the view model returns.
        this.view!!.findViewById<TextView>(R.id.coeDet).text = viewModel.GetCoefficientOfDetermination()

        //Colors rgb
        //Blank
        view.findViewById<ImageView>(R.id.rgbBlank).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![0].rgb.r.toInt(), viewModel.GetDataTableRGB()!![0].rgb.g.toInt(), viewModel.GetDataTableRGB()!![0].rgb.b.toInt()))
        //s1
        view.findViewById<ImageView>(R.id.rgbSample1).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![1].rgb.r.toInt(), viewModel.GetDataTableRGB()!![1].rgb.g.toInt(), viewModel.GetDataTableRGB()!![1].rgb.b.toInt()))
        //s2
        view.findViewById<ImageView>(R.id.rgbSample2).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![2].rgb.r.toInt(), viewModel.GetDataTableRGB()!![2].rgb.g.toInt(), viewModel.GetDataTableRGB()!![2].rgb.b.toInt()))
        //s3
        view.findViewById<ImageView>(R.id.rgbSample3).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![3].rgb.r.toInt(), viewModel.GetDataTableRGB()!![3].rgb.g.toInt(), viewModel.GetDataTableRGB()!![3].rgb.b.toInt()))
        //s4
        view.findViewById<ImageView>(R.id.rgbSample4).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![4].rgb.r.toInt(), viewModel.GetDataTableRGB()!![4].rgb.g.toInt(), viewModel.GetDataTableRGB()!![4].rgb.b.toInt()))
        //s5
        view.findViewById<ImageView>(R.id.rgbSample5).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![5].rgb.r.toInt(), viewModel.GetDataTableRGB()!![5].rgb.g.toInt(), viewModel.GetDataTableRGB()!![5].rgb.b.toInt()))
        //Mp
        view.findViewById<ImageView>(R.id.rgbMP).setBackgroundColor(Color.rgb(viewModel.GetDataTableRGB()!![6].rgb.r.toInt(), viewModel.GetDataTableRGB()!![6].rgb.g.toInt(), viewModel.GetDataTableRGB()!![6].rgb.b.toInt()))

        // Absorbance is shown only for samples 1 to 5 and Mp; the blank row at index 0 supplies
        // just its swatch colour. Each value is printed in its default toString form, so no
        // rounding is applied here.
        view.findViewById<TextView>(R.id.Sample1Abs).text = (viewModel.GetDataTableRGB()[1].abs).toString()
        view.findViewById<TextView>(R.id.Sample2Abs).text = (viewModel.GetDataTableRGB()[2].abs).toString()
        view.findViewById<TextView>(R.id.Sample3Abs).text = (viewModel.GetDataTableRGB()[3].abs).toString()
        view.findViewById<TextView>(R.id.Sample4Abs).text = (viewModel.GetDataTableRGB()[4].abs).toString()
        view.findViewById<TextView>(R.id.Sample5Abs).text = (viewModel.GetDataTableRGB()[5].abs).toString()

        // Concentrations use the same index mapping as the absorbance column, row i filling sample
        // i.
        view.findViewById<TextView>(R.id.Sample1Cons).text = (viewModel.GetDataTableRGB()[1].conc).toString()
        view.findViewById<TextView>(R.id.Sample2Cons).text = (viewModel.GetDataTableRGB()[2].conc).toString()
        view.findViewById<TextView>(R.id.Sample3Cons).text = (viewModel.GetDataTableRGB()[3].conc).toString()
        view.findViewById<TextView>(R.id.Sample4Cons).text = (viewModel.GetDataTableRGB()[4].conc).toString()
        view.findViewById<TextView>(R.id.Sample5Cons).text = (viewModel.GetDataTableRGB()[5].conc).toString()

        //MP
        view.findViewById<TextView>(R.id.MpAbs).text = viewModel.GetDataTableRGB()[6].abs.toString()
        view.findViewById<TextView>(R.id.MpCons).text = viewModel.GetDataTableRGB()[6].conc.toString()
    }

}
