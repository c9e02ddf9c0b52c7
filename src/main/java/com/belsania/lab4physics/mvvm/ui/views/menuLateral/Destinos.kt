package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import com.belsania.event.tracker.enumerations.TrackerEvents

data class Destinos(
    val icon: Int,
    val title: Int = 0,
    val ruta: String,
    val eventMixpanel: TrackerEvents
)
