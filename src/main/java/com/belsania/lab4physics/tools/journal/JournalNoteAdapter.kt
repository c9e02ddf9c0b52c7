/*
 * Backs a ViewPager2 with one JournalNoteFragment per page of a JournalBook. Each fragment is
 * tagged with its position in its arguments bundle and kept in a list, so the same instance is
 * returned later. Page edits go straight into the book's page list and then redraw every item. The
 * fragment list can be exported and reinstalled, so a new adapter reuses fragments created by an
 * earlier one.
 */
package com.belsania.lab4physics.tools.journal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belsania.lab4physics.integration.model.vo.BookPage
import com.belsania.lab4physics.integration.model.vo.JournalBook

class JournalNoteAdapter(
    fragment: Fragment,
    private val dataset: JournalBook,
) : FragmentStateAdapter(fragment) {

    private var fragments: MutableList<Fragment> = mutableListOf()

    companion object {
        const val ARG_KEY = "key"
    }

    override fun getItemCount() = dataset.pages.size

    override fun createFragment(position: Int): Fragment {
        // Reuses the fragment whose ARG_KEY matches. Fragments without arguments yield null and
        // never match.
        val cached = fragments.firstOrNull { it.arguments?.getInt(ARG_KEY, -1) == position }
        if (cached != null) {
            return cached
        } else {
            val fragment = JournalNoteFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_KEY, position)
            fragment.arguments = bundle
            fragments.add(fragment)
            return fragment
        }
    }

    fun getItemAtPosition(position: Int): Fragment {
        // Unlike createFragment this never creates: first throws NoSuchElementException when no
        // cached fragment carries the position.
        return fragments.first { it.arguments?.getInt(ARG_KEY, -1) == position }
    }

    fun addNewPage() {
        dataset.pages.add(BookPage(""))
        notifyDataSetChanged()
    }

    fun addPage(page: BookPage) {
        dataset.pages.add(page)
        notifyDataSetChanged()
    }

    fun updatePage(index: Int, page: BookPage) {
        dataset.pages[index] = page
        notifyDataSetChanged()
    }

    fun getPageList(): ArrayList<BookPage> {
        // Returns a copy, so callers can't change the book's pages through the returned list.
        return ArrayList(dataset.pages)
    }

    /**
     * Returns a copy, so the caller can keep it after this adapter is gone.
     */
    fun getFragmentList() = fragments.toMutableList()

    fun restoreFragmentList(fragmentList: List<Fragment>) {
        this.fragments = fragmentList.toMutableList()
    }

    fun updatePageList(updatedPages: List<BookPage>) {
        dataset.pages = ArrayList(updatedPages)
        notifyDataSetChanged()
    }
}
