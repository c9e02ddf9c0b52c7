/*
 * Click handler that passes the text captured at construction to onEnterClick, so later edits need
 * a new instance.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

private class EnterCodeButtonClick(
    private val onEnterClick: (String) -> Unit,
    private val text: String
) : () -> Unit {

    override fun invoke() {
        onEnterClick.invoke(text)
    }
}
