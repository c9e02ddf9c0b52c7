package com.belsania.lab4physics.tools.luxmeterV2.database.model

import java.io.Serializable

class LuxmeterV2SampleModel: Serializable {

    var consecutive = 0
    var idGraphic = 0
    var idSample = 0

    var second = 0f
    var lux = 0f

    override fun toString(): String {
        return "LuxmeterV2SampleModel(consecutive=$consecutive, idGraphic=$idGraphic, idSample=$idSample, second=$second, lux=$lux)"
    }
}
