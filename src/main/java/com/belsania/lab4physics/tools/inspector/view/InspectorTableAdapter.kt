package com.belsania.lab4physics.tools.inspector.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.tools.inspector.model.Table

/**
 * Shows one row per Table in dataset, in list order, reading the list by position, so later edits
 * to the list need a notify call to appear.
 */
class InspectorTableAdapter(private val dataset: ArrayList<Table>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Finds the five row views once per inflated row, so each rebind reuses them.
     */
    class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupTime: TextView = itemView.findViewById(R.id.inspector_table_group_time_item)
        val groupC: TextView = itemView.findViewById(R.id.inspector_table_group_color_item)
        val groupI: TextView = itemView.findViewById(R.id.inspector_table_group_intensity_item)
        val groupColor:  ImageView = itemView.findViewById(R.id.inspector_table_color_item)
        val groupInten:  ImageView = itemView.findViewById(R.id.inspector_table_IntensityColor_item)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so
        // layout params resolve.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_inspector_table_row, parent, false)

        return TableViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only makes TableViewHolder, so this check passes for every row.
        if (holder is TableViewHolder) {
            val ColorRGB = floatArrayOf(dataset[position].rgb.r,dataset[position].rgb.g,dataset[position].rgb.b)
            holder.groupTime.text = dataset[position].time.toString()
            // Hue and s are truncated, not rounded, so 212.9 shows as "212".
            holder.groupC.text = dataset[position].hsv.h.toInt().toString()
            holder.groupI.text = dataset[position].hsv.s.toInt().toString()
            // Each float component is truncated and packed with full alpha, e.g. (255.0, 128.6,
            // 0.0) becomes 0xFFFF8000; the swatch background and the tint on the second image get
            // the same colour.
            holder.groupColor.setBackgroundColor(Color.rgb(ColorRGB[0].toInt(), ColorRGB[1].toInt(), ColorRGB[2].toInt()))
            holder.groupInten.setColorFilter(Color.rgb(ColorRGB[0].toInt(), ColorRGB[1].toInt(), ColorRGB[2].toInt()))

        }


    }

    override fun getItemCount() = dataset.size
}
