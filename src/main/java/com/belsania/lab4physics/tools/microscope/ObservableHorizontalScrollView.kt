package com.belsania.lab4physics.tools.microscope

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.belsania.lab4physics.tools.microscope.ui.main.ScrollViewListener

/**
 * HorizontalScrollView that reports its scroll changes, so a header and a content table can scroll together.
 */
class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    var scrollViewListener: ScrollViewListener? = null

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
    }
}
