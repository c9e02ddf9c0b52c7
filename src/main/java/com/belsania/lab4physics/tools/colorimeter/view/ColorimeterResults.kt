/*
 * Hosts the colorimeter results screen. After the layout is inflated it frees the screen
 * orientation, wires a back button to the navigation back stack, and pairs a tab strip with a
 * ViewPager2 whose pages come from ColorimeterSectionPagerAdapter. The setup runs in
 * onViewCreated, so the fragment's view already exists for the lookups.
 */
package com.belsania.lab4physics.tools.colorimeter.view

import android.content.pm.ActivityInfo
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
import com.belsania.lab4chemistry.tools.colorimeter.presenter.ColorimeterSectionPagerAdapter
import com.belsania.lab4physics.R

class ColorimeterResults : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_colorimeter_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops any fixed orientation the activity was given, so this screen follows the system's
        // normal rotation rules.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setConfigLayout()
        setTabLayoutWithViewPager(view)
    }

    private fun setTabLayoutWithViewPager(view: View){
        val tableLayout: TabLayout = view.findViewById(R.id.tab_layout_Col)
        val sectionsPagerAdapter = ColorimeterSectionPagerAdapter(this)
        val viewPager: ViewPager2 = view.findViewById(R.id.pager_Col)
        viewPager.adapter = sectionsPagerAdapter
        // The mediator creates one tab per adapter page and keeps the selected tab and the visible
        // page in step; positions other than 0 and 1 get a tab with no text. Without attach() the
        // tabs are never filled.
        TabLayoutMediator(tableLayout, viewPager){ tab,position ->

            when(position){
                0->{ tab.text = "Grafica"
                }
                1->{
                    tab.text = "Tabla"
                }
            }//When



        }.attach()

    }

    private fun setConfigLayout(){
        view?.findViewById<ImageView>(R.id.action_colorimeterResults_to_colorimeterCamera)
            ?.setOnClickListener {
                // Pops this destination off the back stack, returning to the screen beneath it
                // instead of pushing a new one.
                findNavController().popBackStack()
            }
    }

}
