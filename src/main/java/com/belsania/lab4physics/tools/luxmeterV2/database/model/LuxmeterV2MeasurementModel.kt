package com.belsania.lab4physics.tools.luxmeterV2.database.model

import java.io.Serializable

class LuxmeterV2MeasurementModel: Serializable {

    var consecutive = 0
    var idGraphic = 0
    var name = ""
    var date = ""
}
