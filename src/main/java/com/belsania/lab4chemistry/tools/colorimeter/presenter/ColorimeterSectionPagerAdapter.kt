/*
 * Supplies a two-page ViewPager2, creating a ColorimeterChart fragment for page 0 and a
 * ColorimeterTable fragment for page 1.
 */
package com.belsania.lab4chemistry.tools.colorimeter.presenter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belsania.lab4physics.tools.colorimeter.view.ColorimeterChart
import com.belsania.lab4physics.tools.colorimeter.view.ColorimeterTable

class ColorimeterSectionPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 1 falls back to the chart, so an unexpected position such as 2
        // gives a chart page instead of throwing.
        return when (position) {
            0 -> ColorimeterChart()
            1 -> ColorimeterTable()
            else -> ColorimeterChart()
        }
    }
}
