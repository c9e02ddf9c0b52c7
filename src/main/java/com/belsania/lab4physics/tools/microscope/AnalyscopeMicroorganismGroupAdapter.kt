/*
 * Lists a fixed add-group tile at position 0, followed by one colored circle for each organism
 * group in a Table, and handles creating and editing groups. Tapping the tile opens a naming
 * dialog. On confirmation the name is kept in currentGroupName and the host callbacks switch to
 * collect mode. After that the host must call saveOrganismGroup, which appends a group with that
 * name. Every data change is followed by notifyDataSetChanged, so the whole list rebinds.
 */
package com.belsania.lab4physics.tools.microscope

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2
import com.belsania.lab4physics.integration.model.vo.Organism
import com.belsania.lab4physics.integration.model.vo.Table

class AnalyscopeMicroorganismGroupAdapter(
    private var dataset: Table,
    private val changeCurrentMode: (collectGroupMode: Boolean) -> Unit,
    private val onAddGroupClick: () -> Unit,
    private val onGroupClick: (groupPosition: Int, imageView: View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_DEFAULT = 0
        const val VIEW_TYPE_IMAGE = 1
    }

    /**
     * Name used for the next group saved by saveOrganismGroup; the dialog sets it, and
     * saveEditedOrganismGroup also overwrites it.
     */
    var currentGroupName: String? = null

    var dataSet: Table
        get() = dataset
        set(table) {
            dataset = table
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_IMAGE) {
            val inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_analiscope_group_circle, parent, false)
            viewHolder = OrganismGroupViewHolder(inflatedView)
        } else {
            val inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_analiscope_add_group, parent, false)
            viewHolder = DefaultViewTypeViewHolder(inflatedView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrganismGroupViewHolder) {
            // The header shifts adapter positions, so position 1 uses the first color; with four
            // groups, positions 1 to 4 pick colors 0 to 3. The position passed to onGroupClick is
            // this shifted value, not the index into organisms.
            holder.circleGroup.setBackgroundResource(holder.groupColors[position - 1])
            holder.circleGroup.setOnClickListener {
                onGroupClick(position, holder.circleGroup)
            }
        } else if (holder is DefaultViewTypeViewHolder) {
            // No more groups can be added once four exist
            if (dataset.organisms.size == 4) {
                holder.addGroup.isEnabled = false
                holder.addGroup.alpha = 0.7F
            }
            holder.addGroup.setOnClickListener {
                addOrganismGroup(it.context, holder)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra item for the add tile. For example, two groups give three items: position 0 is
        // the tile and positions 1 and 2 are the circles.
        return dataset.organisms.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionHeader(position))
            VIEW_TYPE_DEFAULT
        else
            VIEW_TYPE_IMAGE
    }

    fun saveOrganismGroup(
        pointList: ArrayList<PointF>,
        quantity: Int
    ) {
        // The quantity is wrapped in a single-element list, and the name is null if no dialog has
        // set currentGroupName yet.
        dataset.organisms.add(
            Organism(currentGroupName, pointList, arrayListOf(quantity))
        )
        notifyDataSetChanged()
    }

    fun saveEditedOrganismGroup(
        index: Int,
        pointList: ArrayList<PointF>,
        quantity: Int
    ) {
        // Keeps the existing group's name while replacing its points and quantity; index here is
        // the organisms index, one less than the adapter position.
        currentGroupName = dataset.organisms[index].name
        dataset.organisms[index] = Organism(currentGroupName, pointList, arrayListOf(quantity))
        notifyDataSetChanged()
    }

    private fun addOrganismGroup(context: Context, holder: DefaultViewTypeViewHolder) {
        val dialog = BelsaNiaDialogV2.CustomTitleDialog(context, R.string.analiscope_add_group_dialog)
        // The name is read only after the user confirms, so cancelling leaves currentGroupName and
        // the mode unchanged.
        dialog.setOnPositiveAnswer { _: MaterialDialog, _: DialogAction ->
            currentGroupName = dialog.name
            onAddGroupClick()
            changeCurrentMode(true)
        }
        dialog.show()
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class DefaultViewTypeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val addGroup = itemView.findViewById<ImageView>(R.id.add_group_circle_iv)
    }

    inner class OrganismGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val circleGroup = view.findViewById<ImageView>(R.id.circle_group_iv)
        val groupColors = intArrayOf(
            R.drawable.bg_analiscope_group_1,
            R.drawable.bg_analiscope_group_2,
            R.drawable.bg_analiscope_group_3,
            R.drawable.bg_analiscope_group_4
        )
    }
}
