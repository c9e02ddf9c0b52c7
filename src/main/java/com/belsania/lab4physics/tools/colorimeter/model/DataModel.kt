/*
 * Holds one colorimeter session's state: the fitted line's slope, intercept and sign, the
 * measurement rows, a list of floats, and the equation and coefficient of determination as
 * preformatted strings. Setters overwrite fields and getters return them without copying.
 */
package com.belsania.lab4physics.tools.colorimeter.model

class DataModel{

    private var mCalculation: Float
    private var b: Float
    private var cons : ArrayList<Float>
    private var lineE: String
    private var coeDeter: String
    private var sing: String
    private var dataTable: ArrayList<TableColorimeter>

    init {
        cons = ArrayList()
        lineE = ""
        coeDeter = ""
        dataTable = ArrayList()
        mCalculation = 0F
        b = 0F
        // The sign reads "?" until SetLineEcuation supplies one.
        sing = "?"
    }

    fun SetLineEcuation(m: Float, b: Float, s: String){
        this.mCalculation = m
        this.b = b
        this.sing = s
    }

    fun GetLineEcuation(): lineEcuation {
        return lineEcuation(mCalculation, b, sing)
    }

    fun setDataTable(rgb: TableColorimeter){
        dataTable.add(rgb)
    }

    fun cleanDataTable(){
        dataTable.clear()
    }

    fun getDataTable(): ArrayList<TableColorimeter>{
        // Returns the live list, so a caller's edits change the stored table.
        return dataTable
    }

    fun SetCons(consFromUI : ArrayList<Float>){
        // Keeps the caller's list itself, not a copy.
        cons = consFromUI
    }

    fun GetScalar(): ArrayList<Float> {
        return cons
    }

    fun SetLinealEcuation(linEc: String){
        lineE = linEc
    }

    fun GetLinealEcuation(): String{
        return lineE
    }

    fun SetCoefficientOfDetermination(cod: String){
        coeDeter = cod
    }

    fun GetCoefficientOfDetermination(): String{
        return coeDeter
    }

    data class lineEcuation(var m: Float, var b: Float, var s: String)
}
