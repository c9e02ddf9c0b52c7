package com.belsania.lab4physics.tools.colorimeterV2.model

import java.io.Serializable

class ColorimeterV2MeasurementModel : Serializable{
    var consecutive = 0
    var idMeasurement = 0
    var name = "empty"
    var date = ""
    var m = 0F
    var b = 0F
    var coefficientOfDetermination = ""
    var unit = ""
    var captureString = ""

}
