/*
 * Caches one journal page grid cell's views, found once at construction so binding reuses them
 * without searching the layout again.
 */
package com.belsania.lab4physics.tools.journal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView

class JournalPagesGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail : ImageView = itemView.findViewById(R.id.journal_page_thumbnail)
    /**
     * This id's view must be a CustomTextView, or construction fails with a cast error.
     */
    val pageTitle : CustomTextView = itemView.findViewById(R.id.journal_thumbview_page_title)
    val pageDate : TextView = itemView.findViewById(R.id.journal_thumbview_page_date_tv)
    val card : CardView = itemView.findViewById(R.id.journal_thumbnail_card)
}
