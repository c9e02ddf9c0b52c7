/*
 * Shows journal entries as swipeable cards, each with a numbered title, a date and a cover image
 * loaded by Glide. Every bind wires the row's arrow, swipe listener and delete, share and
 * card-click handlers to the entry and position at that moment. Swiping a card open reveals delete
 * and share buttons. Delete asks for confirmation, removes the entry from the adapter's own list,
 * reports it to the caller and redraws every row. updateSampleList swaps in a fresh copy of the
 * data.
 */
package com.belsania.lab4physics.tools.journal

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.card.MaterialCardView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.integration.model.vo.JournalBook

/**
 * The three callbacks hand entry actions back to the owner; the adapter only changes its list
 * itself on a confirmed delete.
 */
class JournalNotesListAdapter(
    private var sampleList: ArrayList<JournalBook>,
    private val onItemDeleteListener: (JournalBook, Int) -> Unit,
    private val onItemClickListener: (JournalBook) -> Unit,
    private val onItemShareListener: (JournalBook) -> Unit
) : RecyclerView.Adapter<JournalNotesListAdapter.JournalNotesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalNotesViewHolder =
        JournalNotesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_saved_sample, parent, false)
        )

    override fun onBindViewHolder(holder: JournalNotesViewHolder, position: Int) {
        val sample = sampleList[position]
        // Titles carry a 1-based index, so position 0 shows "1 " plus the name.
        holder.sampleTitle.text = "${position + 1} ${sample.name}"
        holder.sampleTimeStamp.text = sample.date.toString()
        Glide.with(holder.cardImageThumbnail.context).load(sample.coverImage)
            .into(holder.cardImageThumbnail)
        setOnArrowIconClick(holder)
        setOnSwipeItemConfig(holder)
        // The position captured here is the one later passed to the delete callback.
        setOnDeleteButtonClick(holder, position, sample)
        setOnShareButtonClick(holder, sample)
        setOnItemClick(holder, sample)
    }

    override fun getItemCount(): Int = sampleList.size

    /**
     * Resolves each row's views once, so binding only sets values and listeners.
     */
    inner class JournalNotesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: MaterialCardView = itemView.findViewById(R.id.card_item)
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe_layout)
        val cardImageThumbnail: ImageView = itemView.findViewById(R.id.cover_thumbnail_journal)
        val sampleTitle: TextView = itemView.findViewById(R.id.sample_title_tv)
        val sampleTimeStamp: TextView = itemView.findViewById(R.id.sample_time_stamp_tv)
        val swipeImageView: ImageView = itemView.findViewById(R.id.open_swipe_sample_menu_iv)
        val deleteButton: Button = itemView.findViewById(R.id.delete_sample_button)
        val shareButton: Button = itemView.findViewById(R.id.share_sample_button)
    }

    fun updateSampleList(list: ArrayList<JournalBook>) {
        // Copies the incoming list so removals made by the delete dialog do not touch the caller's
        // list.
        sampleList = ArrayList(list)
        notifyDataSetChanged()
    }

    private fun setOnItemClick(holder: JournalNotesViewHolder, savedSample: JournalBook) {
        holder.card.setOnClickListener {
            onItemClickListener(savedSample)
        }
    }

    private fun setOnDeleteButtonClick(
        holder: JournalNotesViewHolder,
        position: Int,
        savedSample: JournalBook
    ) {
        holder.deleteButton.setOnClickListener {
            val dialogDeleteBuilder = AlertDialog.Builder(holder.itemView.context)
            dialogDeleteBuilder.setMessage(R.string.text_dialog_action_delete)
            // With cancel disabled, the dialog closes only through the yes or no buttons.
            dialogDeleteBuilder.setCancelable(false)
            dialogDeleteBuilder.setPositiveButton(R.string.yes) { _, _ ->
                sampleList.remove(savedSample)
                onItemDeleteListener(savedSample, position)
                // A full refresh renumbers the remaining titles, since each title embeds its
                // index.
                notifyDataSetChanged()
                // Closes the swipe so the delete and share buttons are hidden again.
                holder.swipeLayout.close(true)
                Toast.makeText(holder.itemView.context, R.string.delete_accepted, Toast.LENGTH_LONG)
                    .show()
            }
            dialogDeleteBuilder.setNegativeButton(R.string.no) { di, _ ->
                di.cancel()
            }

            dialogDeleteBuilder.show()
        }
    }

    private fun setOnShareButtonClick(holder: JournalNotesViewHolder, savedSample: JournalBook) {
        holder.shareButton.setOnClickListener {
            onItemShareListener(savedSample)
        }
    }

    private fun setOnArrowIconClick(holder: JournalNotesViewHolder) {
        holder.swipeImageView.setOnClickListener {
            // States other than fully open or closed, such as mid-drag, are ignored.
            when (holder.swipeLayout.openStatus) {
                SwipeLayout.Status.Open -> holder.swipeLayout.close(true)
                SwipeLayout.Status.Close -> holder.swipeLayout.open(true)
                else -> {}
            }
        }
    }

    private fun setOnSwipeItemConfig(holder: JournalNotesViewHolder) {
        holder.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onStartOpen(layout: SwipeLayout?) {}

            override fun onOpen(layout: SwipeLayout?) {
                // A fully open row shows the arrow flipped.
                holder.swipeImageView.rotation = 180f
            }

            override fun onStartClose(layout: SwipeLayout?) {}

            // A closed row resets the arrow to its resting angle.
            override fun onClose(layout: SwipeLayout?) {
                holder.swipeImageView.rotation = 0f
            }

            // Turns the arrow along with the swipe offset
            override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                // The offset is scaled and negated, so a leftOffset of -198 gives -198 / 1.1 =
                // -180, then 180 degrees, the same angle set when fully open.
                holder.swipeImageView.rotation = (leftOffset / 1.1).toFloat() * -1
            }

            override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
            }
        })
    }

}
