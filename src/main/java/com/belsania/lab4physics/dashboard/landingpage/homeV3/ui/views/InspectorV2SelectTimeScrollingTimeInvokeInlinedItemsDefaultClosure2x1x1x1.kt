/*
 * Maps a list position to a key by passing the string at that position to the key function.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.ui.views

@Suppress("NOTHING_TO_INLINE", "EXTENSION_SHADOWED_BY_MEMBER")
class InspectorV2SelectTimeScrollingTimeInvokeInlinedItemsDefaultClosure2x1x1x1(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws, for example index 2 on a two-item list.
        return key(items[index])
    }
}
