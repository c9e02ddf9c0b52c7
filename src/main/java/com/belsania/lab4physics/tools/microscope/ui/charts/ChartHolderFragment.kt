/*
 * Shows two chart cards in a swipeable pager with a circle indicator under it. onCreateView
 * inflates the holder layout and keeps its binding. onViewCreated gives the pager a two-page
 * adapter and links the indicator to the pager. onDestroyView drops the binding, so the binding is
 * only held between those two calls. The adapter uses the page position as the view type, so each
 * page inflates its own layout: type 0 gets the bar chart card and any other type gets the pie
 * chart card.
 */
package com.belsania.lab4physics.tools.microscope.ui.charts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belsania.lab4physics.databinding.FragmentBarChartBinding
import com.belsania.lab4physics.databinding.FragmentChartHolderBinding
import com.belsania.lab4physics.databinding.FragmentPieChartBinding

/**
 * Second tab of the microscope results: a pager with the bar chart card and the pie chart card.
 */
class ChartHolderFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var binding: FragmentChartHolderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val holderBinding = FragmentChartHolderBinding.inflate(inflater, container, false)
        binding = holderBinding
        return holderBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null binding here means there is no view to wire, so the method does nothing.
        val holderBinding = binding ?: return
        holderBinding.chartCardViewPager.adapter = ChartCardAdapter()
        // The indicator is linked after the adapter is set, so the pager it follows already has
        // its pages.
        holderBinding.fragmentChartCircleIndicator.setViewPager(holderBinding.chartCardViewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class ChartCardViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // Page 0: bar chart card, page 1: pie chart card
    private class ChartCardAdapter : RecyclerView.Adapter<ChartCardViewHolder>() {

        /**
         * Always two pages.
         */
        override fun getItemCount() = 2

        /**
         * The view type is the position itself: page 0 gets type 0 (the bar chart) and page 1 gets
         * type 1 (the pie chart). onCreateViewHolder needs this to choose the layout.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val cardBinding: ViewBinding =
                if (viewType == 0) FragmentBarChartBinding.inflate(inflater, parent, false)
                else FragmentPieChartBinding.inflate(inflater, parent, false)
            // The adapter drives a pager, and a ViewPager2 page must match its parent in both
            // directions. The card root is forced to fill the page for that reason.
            cardBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ChartCardViewHolder(cardBinding)
        }

        /**
         * Nothing to bind, because each card shows only what its inflated layout holds.
         */
        override fun onBindViewHolder(holder: ChartCardViewHolder, position: Int) {}
    }
}
