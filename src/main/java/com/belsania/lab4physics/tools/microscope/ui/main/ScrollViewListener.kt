/*
 * Callback contract that reports an observed horizontal scroll view's new and previous scroll
 * offsets to a listener.
 */
package com.belsania.lab4physics.tools.microscope.ui.main

import com.belsania.lab4physics.tools.microscope.ObservableHorizontalScrollView

interface ScrollViewListener {
    fun onScrollChanged(scrollView: ObservableHorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
}
