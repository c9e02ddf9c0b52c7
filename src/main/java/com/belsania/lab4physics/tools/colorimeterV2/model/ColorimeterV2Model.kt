/*
 * Holds the working state of one colorimeter session: the samples, the line terms m and b, the
 * chosen unit and the two slider values. The constructor runs initSamples, which parses each row
 * of the fixed text table into a ColorimeterV2SampleModel and uses the row index as idSample.
 * After that, the last entry is the problem sample that mp and mpConcentration read and write.
 * formatEquation renders m and b as text, and setConcetrationsInit fills concentrations by
 * position.
 */
package com.belsania.lab4physics.tools.colorimeterV2.model

import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

import org.opencv.core.Mat

class ColorimeterV2Model : Serializable {
    var capture : Mat ? = null
        private set
    var captureStringTmp : String ? = null
    var m = 0F
    var b = 0F
    var squaresSize = 0
    var samples = arrayListOf<ColorimeterV2SampleModel>()
    var coefficientOfDetermination = ""
    var unitSelected = ""
    var valueVerticalSlider = 0.5F
    var valueHorizontalSlider = 0.5F


    // each entry: name,concentration,editable,nickName
    val listSamplesText:List<String>  = listOf(
        "Blanco (BL),0.0,false,BL",
        "Muestra 1,0.0,true,M1",
        "Muestra 2,0.0,true,M2",
        "Muestra 3,0.0,true,M3",
        "Muestra 4,0.0,true,M4",
        "Muestra 5,0.0,true,M5",
        "Muestra Problema,x,false,MP"
    )

    private val units  = listOf(
        "mg/L",
        "mg/mL",
        "g/L",
        "g/mL",
        "% m/v",
        "mM",
        "M",
        "mg/dL",
        "% v/v")

    val unitsMeasurements : List<String>
        get() = units

    init {
        initSamples()
    }

    fun initSamples(){
        val auxSamples = arrayListOf<ColorimeterV2SampleModel>()
        listSamplesText.forEachIndexed { index, s ->
            val data = s.split(',')
            val sampleTemp = ColorimeterV2SampleModel()
            sampleTemp.idSample = index
            sampleTemp.name = data[0]
            sampleTemp.nickName = data[3]
            // An "x" marks the unknown concentration, which starts at 0.
            sampleTemp.concentration = if(data[1] == "x") 0F else data[1].toFloat()
            // Only rows whose flag reads "true" are editable, so the blank and the problem sample
            // are locked.
            sampleTemp.setEditConcentration(data[2].toBoolean())
            auxSamples.add(sampleTemp)
        }
        this.samples = auxSamples
    }

    val formatEquation : String get() {
        val dfLarge = DecimalFormat("#.###")
        // CEILING rounds toward positive infinity, so 1.2341 shows as 1.235.
        dfLarge.roundingMode = RoundingMode.CEILING
        val sign = if(b >= 0) "+" else "-"
        val a = dfLarge.format(m).toString()
        // Only b has its decimal comma swapped for a dot; for example, m=2 and b=-0.5 give "y = 2
        // * x - 0.5".
        val b = dfLarge.format(abs(this.b)).toString().replace(",",".")
        return "y = $a * x $sign $b"
    }

    val mp : ColorimeterV2SampleModel get() {
        // Reads the last element, so it throws if samples is empty.
        return samples[samples.size - 1]
    }

    var mpConcentration : Float get() {
        return samples[samples.size - 1].concentration
    }
    set(concentration) {
         samples[samples.size - 1].concentration = concentration
    }

    /**
     * Values map to samples by index, so more values than samples throws; an unparsable value sets
     * 0.
     */
    fun setConcetrationsInit(concentratiosValues:List<String>){
        concentratiosValues.forEachIndexed { index, s ->
            try {
                samples[index].concentration = s.toFloat()
            }catch (ex : NumberFormatException){
                samples[index].concentration = 0F
            }

        }
    }

}
