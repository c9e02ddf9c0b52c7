/*
 * Supplies the three result pages to the ViewPager2, building a new fragment for each requested
 * position.
 */
package com.belsania.lab4physics.tools.inspector.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InspectorSectionPagerAdapter(fragment:Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        var fragment : Fragment? = null
        when(position){
            0-> {
                fragment = InspectorChartColor()
            }
            1-> {
                fragment = InspectorChartIntensity()
            }
            2-> {
                fragment = InspectorTable()
            }
            else -> {
                fragment = InspectorChartColor()
            }
        }
        return fragment!!
    }

}
