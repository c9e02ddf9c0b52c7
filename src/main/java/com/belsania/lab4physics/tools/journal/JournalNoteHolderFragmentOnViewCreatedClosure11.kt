/*
 * Keeps the pager's controls in step with the selected page. Each selection records its index in
 * pos and writes the indicator from position + 1 and the adapter's item count. It hides the
 * previous arrow on the first page and, on the last page, swaps the next arrow for the new-page
 * text.
 */
package com.belsania.lab4physics.tools.journal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.belsania.lab4physics.R

class JournalNoteHolderFragmentOnViewCreatedClosure11 internal constructor(
    private val journalPageCount: TextView,
    private val fragment: JournalNoteHolderFragment,
    private val previousArrow: ImageView,
    private val nextArrow: ImageView,
    private val newPageTv: TextView
) : ViewPager2.OnPageChangeCallback() {

    // Index of the currently selected page.
    var pos = 0

    override fun onPageSelected(position: Int) {
        journalPageCount.text = fragment.getString(
            R.string.journal_page_indicator,
            position + 1,
            fragment.journalAdapter.itemCount
        )
        pos = position
        previousArrow.visibility = if (position == 0) View.GONE else View.VISIBLE
        // Example: with 3 pages, position 2 gives 3 == 3, so the next arrow is hidden and the
        // new-page text shown; with a single page, both arrows are hidden.
        if (position + 1 == fragment.journalAdapter.itemCount) {
            nextArrow.visibility =  View.GONE
            newPageTv.visibility = View.VISIBLE
        } else {
            nextArrow.visibility =  View.VISIBLE
            newPageTv.visibility = View.GONE
        }
    }
}
