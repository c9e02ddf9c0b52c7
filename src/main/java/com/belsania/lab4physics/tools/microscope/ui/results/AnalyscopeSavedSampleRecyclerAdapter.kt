/*
 * Shows saved samples as rows of a RecyclerView, where each row can be swiped to reveal edit and
 * delete buttons. The adapter keeps its own copy of the list, which updateSampleList replaces and
 * which the delete flow edits in place. Each bind sets the row's text and wires that row's click,
 * arrow, swipe, edit and delete handlers to the sample at that position. Confirmed deletes and
 * renames change local state first and then report the affected Table to the caller's callbacks.
 */
package com.belsania.lab4physics.tools.microscope.ui.results

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2
import com.belsania.lab4physics.integration.model.vo.Table

class AnalyscopeSavedSampleRecyclerAdapter(
    private var sampleList: ArrayList<Table>,
    private val onItemDeleteListener: (savedSample: Table, position: Int) -> Unit,
    private val onItemClickListener: (savedSample: Table) -> Unit,
    private val onItemRenameListener: (savedSample: Table) -> Unit
): RecyclerView.Adapter<AnalyscopeSavedSampleRecyclerAdapter.SampleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_classic_saved_sample, parent, false)
        return SampleViewHolder(v)
    }

    override fun onBindViewHolder(holder: SampleViewHolder, position: Int) {
        val savedSample: Table = sampleList[position]
        // Titles are numbered from the current position, so position 0 with name "Iron" shows "1
        // Iron", and rows renumber after any full refresh.
        val sampleName = "${position + 1} ${savedSample.name}"

        holder.sampleTitle.text = sampleName
        holder.sampleTimeStamp.text = savedSample.timeStamp.toString()

        // Holders are recycled, so handlers are set again on every bind to capture the sample now
        // shown by this holder.
        setOnArrowIconClick(holder)
        setOnSwipeItemConfig(holder)
        setOnEditButtonClick(holder, position, savedSample)
        setOnDeleteButtonClick(holder, position, savedSample)
        setOnItemClick(holder, savedSample)
    }

    override fun getItemCount(): Int {
        return sampleList.size
    }

    fun updateSampleList(updatedList: List<Table>) {
        // Copying means later removals on delete do not touch the caller's list; the whole list is
        // redrawn since no diff is computed.
        this.sampleList = ArrayList(updatedList)
        notifyDataSetChanged()
    }

    private fun setOnItemClick(holder: SampleViewHolder, savedSample: Table) {
        holder.itemLayout.setOnClickListener {
            onItemClickListener(savedSample)
        }
    }

    private fun setOnDeleteButtonClick(holder: SampleViewHolder, position: Int, savedSample: Table) {
        holder.deleteButton.setOnClickListener {
            val builder = AlertDialog.Builder(holder.itemView.context)
            builder.setMessage(R.string.text_dialog_action_delete)
            // Not cancelable, so the dialog closes only through the yes or no button.
            builder.setCancelable(false)
            builder.setPositiveButton(
                R.string.yes
            ) { _, _ ->
                sampleList.remove(savedSample)
                onItemDeleteListener(savedSample, position)
                // A full refresh, rather than a single-item removal, also renumbers the titles of
                // every row after the deleted one.
                notifyDataSetChanged()
                // Closes this row's swipe menu so the view does not stay open when the holder is
                // rebound.
                holder.swipeLayout.close(true)
                Toast.makeText(
                    holder.itemView.context,
                    R.string.delete_accepted,
                    Toast.LENGTH_LONG
                ).show()
            }
            builder.setNegativeButton(
                R.string.no
            ) { di: DialogInterface, _ ->
                di.cancel()
            }
            builder.show()
        }
    }

    private fun setOnEditButtonClick(holder: SampleViewHolder, position: Int, savedSample: Table) {
        holder.editButton.setOnClickListener {
            val dialog = BelsaNiaDialogV2.EditDialog(holder.itemView.context)
            dialog.setOnPositiveAnswer { _, _ ->
                val sampleName =
                    (position + 1).toString() + " " + dialog.getName()
                holder.sampleTitle.text = sampleName

                // Changes the Table held in the adapter's list, so later binds show the new name
                // as well.
                savedSample.name = dialog.getName()
                onItemRenameListener(savedSample)
            }
            dialog.show()
        }
    }

    private fun setOnArrowIconClick(holder: SampleViewHolder) {
        holder.swipeImageView.setOnClickListener {
            // Only a fully open or fully closed layout is toggled, so taps while a swipe is still
            // moving are ignored.
            when (holder.swipeLayout.openStatus) {
                SwipeLayout.Status.Open -> {
                    holder.swipeLayout.close(true)
                }
                SwipeLayout.Status.Close -> {
                    holder.swipeLayout.open(true)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun setOnSwipeItemConfig(holder: SampleViewHolder) {
        holder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout?) {
                // do nothing
            }

            override fun onOpen(layout: SwipeLayout?) {
                holder.swipeImageView.rotation = 180f
            }

            override fun onStartClose(layout: SwipeLayout?) {
                // do nothing
            }

            override fun onClose(layout: SwipeLayout?) {
                holder.swipeImageView.rotation = 0f
            }

            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                // The arrow turns with the drag: a leftOffset of -342 gives -342 / 1.9 = -180,
                // negated to 180 degrees, the same angle onOpen sets.
                holder.swipeImageView.rotation = ((leftOffset / 1.9) * -1).toFloat()
            }

            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
                // do nothing
            }
        })
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree.
     */
    inner class SampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe_layout)
        val sampleTitle: TextView = itemView.findViewById(R.id.sample_title_tv)
        val sampleTimeStamp: TextView = itemView.findViewById(R.id.sample_time_stamp_tv)
        val swipeImageView: ImageView = itemView.findViewById(R.id.open_swipe_sample_menu_iv)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.analyscope_saved_sample_item_layout)
        val editButton: Button = itemView.findViewById(R.id.edit_sample_button)
        val deleteButton: Button = itemView.findViewById(R.id.delete_sample_button)
    }

}
