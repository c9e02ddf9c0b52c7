package com.belsania.lab4physics.tools.inspector.interfaces

import com.belsania.lab4physics.tools.inspector.model.L4UPointSelected
import java.util.ArrayList
import org.opencv.core.Rect

/**
 * Area selection methods (Vertices, circles, etc.)
 * implement this interface in order to notify
 * the new colors and areas to track.
 *
 */
interface AreasSelectorOnTouchObserver{

    fun notifyNewColorToTrack(pointSelector: ArrayList<L4UPointSelected>, rect: ArrayList<Rect>)

}
