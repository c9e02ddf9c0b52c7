package com.belsania.lab4physics.tools.inspector.model

import org.opencv.core.Scalar

/**
 * It is a class that contains only one variable "scalar", which corresponds
 * to a selected color value.
 * This class is responsible for holding one object at a time, and for
 * this reason a list of this object is created.
 *
 */
class L4UPointSelected(var scalar: Scalar?) {

    fun SetScalar(scalar: Scalar) {
        this.scalar = scalar
    }

    fun GetScalar() = scalar

}
