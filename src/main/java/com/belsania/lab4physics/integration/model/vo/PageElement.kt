/*
 * Holds one page item: optional text, image and audio note.
 */
package com.belsania.lab4physics.integration.model.vo

data class PageElement(
    var text: String? = null,
    var image: String? = null,
    var audioNote: String? = null
)
