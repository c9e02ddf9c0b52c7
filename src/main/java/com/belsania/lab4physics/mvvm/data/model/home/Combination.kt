/*
 * Maps each UICombinationParamEnum value to a list of them, starting empty.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class Combination(val paramsHashMap: HashMap<UICombinationParamEnum, List<UICombinationParamEnum>> = hashMapOf())
