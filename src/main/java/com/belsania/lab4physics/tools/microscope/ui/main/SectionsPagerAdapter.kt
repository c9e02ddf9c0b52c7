/*
 * Supplies a ViewPager2 hosted by the given fragment with two pages: a table page and a chart
 * page.
 */
package com.belsania.lab4physics.tools.microscope.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belsania.lab4physics.tools.microscope.ui.charts.ChartHolderFragment

internal class SectionsPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the table and 1 gives the chart; any other position falls back to the
        // table, although getItemCount limits positions to 0 and 1.
        return when (position) {
            0 -> TableFragment()
            1 -> ChartHolderFragment()
            else -> TableFragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

}
