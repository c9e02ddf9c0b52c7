/*
 * Pairs a role's label and image resource ids with its UICombinationParamEnum value.
 */
package com.belsania.lab4physics.mvvm.ui.views.loginRegister

import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum

data class InfoRol(
    val nameStringId: Int,
    val drawableId: Int,
    val userTypeValue: UICombinationParamEnum
)
