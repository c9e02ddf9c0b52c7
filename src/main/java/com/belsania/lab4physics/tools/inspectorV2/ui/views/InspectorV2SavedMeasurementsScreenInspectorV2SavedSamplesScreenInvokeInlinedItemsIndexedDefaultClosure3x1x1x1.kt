/*
 * Builds a key for a list position by passing the index and the item at that index to the given
 * key function.
 */
package com.belsania.lab4physics.tools.inspectorV2.ui.views

class InspectorV2SavedMeasurementsScreenInspectorV2SavedSamplesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    public override fun invoke(index: Int): Any {
        return this.key(index, this.items.get(index))
    }
}
