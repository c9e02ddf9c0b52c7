/*
 * Describes one side-menu entry by drawable and string resource ids, a route string and its
 * tracker event. The submenus list holds the four entries in display order.
 */
package com.belsania.lab4physics.mvvm.ui.views.menuLateral

import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.lab4physics.R

data class Destinos(
    val icon: Int,
    val title: Int = 0,
    val ruta: String,
    val eventMixpanel: TrackerEvents
)

val submenus = listOf<Destinos>(
    Destinos(R.drawable.ic_blog2,
        R.string.blog,
        "pantalla1",
        TrackerEvents.SIDEBAR_BLOG_SELECTED
    ),
    Destinos(R.drawable.ic_help2,
        R.string.help,
        "pantalla2",
        TrackerEvents.SIDEBAR_HELP_SELECTED
    ),
    Destinos(R.drawable.ic_informacion,
        R.string.home_aboutus,
        "pantalla3",
        TrackerEvents.SIDEBAR_ABOUT_US_SELECTED
    ),
    Destinos(R.drawable.ic_privacy,
        R.string.settings_privacy,
        "pantalla4",
        TrackerEvents.SIDEBAR_SETTINGS_SELECTED
    )
)
