/*
 * Turns an (index, item) key function into a position-only one; position must lie within the
 * bounds of items.
 */
package com.belsania.lab4physics.tools.luxmeterV2.ui.views

class LuxmeterSavedDatesScreenLuxmeterSavedDatesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(position: Int): Any = key(position, items[position])
}
