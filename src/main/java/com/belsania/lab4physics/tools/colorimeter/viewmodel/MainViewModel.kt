/*
 * A ViewModel that passes every call on to one private DataModel. Through it, callers set, read
 * and clear colorimeter table rows, pass in constants as a float list, and read a scalar list. It
 * also keeps a line equation, in both string form and slope/intercept form, and a coefficient of
 * determination string.
 */
package com.belsania.lab4physics.tools.colorimeter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsania.lab4physics.tools.colorimeter.model.DataModel
import com.belsania.lab4physics.tools.colorimeter.model.TableColorimeter

import java.util.ArrayList

class MainViewModel: ViewModel() {

    /**
     * The model is created together with this ViewModel, so whatever it holds lasts as long as the
     * ViewModel and is shared by every caller.
     */
    private val model: DataModel = DataModel()
    val uiTextLiveData = MutableLiveData<String>()

    fun getUpdateText() : ArrayList<Float> {
        return model.GetScalar()
    }

    fun setDataTableRGB(data: TableColorimeter) {
        model.setDataTable(data)
    }

    fun cleanDataTableRGB() {
        model.cleanDataTable()
    }

    fun GetDataTableRGB(): ArrayList<TableColorimeter> {
        return model.getDataTable()
    }

    fun setFloatFromUI(arrayListCons: ArrayList<Float>) {
        model.SetCons(arrayListCons)
    }

    fun SetLinealEcuation(lineE: String) {
        model.SetLinealEcuation(lineE)
    }
    /**
     * This overload has the same name as the String version but calls model.SetLineEcuation, a
     * different method. GetLineEcuation reads back the value stored through it.
     */
    fun SetLinealEcuation(m: Float, b: Float, s: String) {
        model.SetLineEcuation(m,b,s)
    }
    fun GetLineEcuation(): DataModel.lineEcuation {
        return model.GetLineEcuation()
    }
    fun GetLinealEcuation(): String {
        return model.GetLinealEcuation()
    }
    fun SetCoefficientOfDetermination(cod: String) {
        model.SetCoefficientOfDetermination(cod)
    }
    fun GetCoefficientOfDetermination(): String {
        return model.GetCoefficientOfDetermination()
    }

}
