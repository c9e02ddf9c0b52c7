package com.belsania.lab4physics.tools.colorimeterV2.ui.views

// Maps a list position to the key built from the index and the item at it.
class ColorimeterV2SavedMeasurementsScreenColorimeterV2SavedSamplesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
