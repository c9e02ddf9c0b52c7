/*
 * Hosts the inspector results screen, which has a back button that pops the navigation stack and
 * three tabs paged by a ViewPager2. onViewCreated unlocks the screen orientation, wires the back
 * button, then connects the pager to the tab strip.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belsania.lab4physics.R

class InspectorResults : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.fragment_inspector_results, container,
            false
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the system choose the orientation again, so the results screen can rotate freely.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        setConfigLayout()


        setTabLayoutWithViewPager(view)
    }

    private fun setTabLayoutWithViewPager(view: View){
        val tabLayout : TabLayout = view.findViewById(R.id.tab_layout_insp)
        val inspectorSectionPagerAdapter = InspectorSectionPagerAdapter(this)
        val viewPager = view.findViewById<ViewPager2>(R.id.pager_insp)
        viewPager.adapter = inspectorSectionPagerAdapter

        // Titles follow the adapter's page order: 0 is the color chart, 1 the intensity chart and
        // 2 the table; attach() builds the tabs from the pager.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "Color"
                1 -> tab.text = "Intensidad"
                2 -> tab.text = "Tabla"
            }
        }.attach()
    }

    private fun setConfigLayout(){
        // The fragment's view is already set when this runs from onViewCreated, so the lookup
        // finds the back icon.
        view?.findViewById<ImageView>(R.id.analyscope_table_charts_results_back_iv)?.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
