/*
 * Lists each organism of a Table as one row showing its name, its first-quadrant quantity as a
 * whole number and a color swatch. RecyclerView inflates rows in onCreateViewHolder, fills them
 * per position in onBindViewHolder, and takes the row count from getItemCount.
 */
package com.belsania.lab4physics.tools.microscope

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.integration.model.vo.Table

class AnalyscopeTableAdapter(private val dataset: Table) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupName: TextView = itemView.findViewById(R.id.analyscope_table_group_name_item)
        val quantity: TextView = itemView.findViewById(R.id.analyscope_table_quantity_item)
        val groupColor: ImageView =
            itemView.findViewById(R.id.analyscope_table_indicator_item)
        val groupColors: IntArray =
            itemView.context.resources.getIntArray(R.array.analyscope_group_colors)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_analiscope_table_row, parent, false)
        return TableViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed on the base ViewHolder, so the cast check is needed.
        if (holder is TableViewHolder) {
            // Only the first quadrant's quantity is shown, and any fraction is dropped.
            holder.quantity.text = dataset.organisms[position].quantityPerQuadrant[0].toInt().toString()
            holder.groupName.text = dataset.organisms[position].name
            // SRC paints the swatch solidly in the color whose index matches the row's position.
            holder.groupColor.background.setColorFilter(
                holder.groupColors[position],
                PorterDuff.Mode.SRC
            )
        }
    }

    override fun getItemCount(): Int {
        return dataset.organisms.size
    }

}
