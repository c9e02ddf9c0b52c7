/*
 * Binds a grid of page cards. The card at each position takes its thumbnail from thumbnailList and
 * its title and date from pages at that same position. The item count comes from thumbnailList
 * alone, so pages must hold at least as many entries. A tap on a card passes its position to
 * onCardClick.
 */
package com.belsania.lab4physics.tools.journal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belsania.lab4physics.R
import com.belsania.lab4physics.integration.model.vo.BookPage

class JournalBookPagesGridAdapter(
    private val thumbnailList: List<String?>,
    private val pages: List<BookPage>,
    private val onCardClick: (pagePosition: Int) -> Unit,
) : RecyclerView.Adapter<JournalPagesGridViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalPagesGridViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_journal_page_thumbnail, parent, false)
        return JournalPagesGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: JournalPagesGridViewHolder, position: Int) {
        Glide.with(holder.thumbnail.context)
            .load(thumbnailList[position])
            .into(holder.thumbnail)
        holder.pageTitle.text = pages[position].pageTitle
        holder.pageDate.text = pages[position].date
        holder.card.setOnClickListener { onCardClick(position) }
    }

    override fun getItemCount(): Int  = thumbnailList.size
}
