/*
 * Wraps a mutable map from string keys to ordered segment-element lists.
 */
package com.belsania.lab4physics.mvvm.data.model.home

data class UICombinationMap (
    val value: HashMap<String, List<UISegElemEnum>>
)
