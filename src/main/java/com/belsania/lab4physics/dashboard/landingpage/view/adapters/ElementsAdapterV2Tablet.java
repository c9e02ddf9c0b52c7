/*
 * Feeds a tablet dashboard RecyclerView, where the type of the first entry decides the layout for
 * the whole list. For tool lists, getItemViewType returns each position as its own view type, so
 * onCreateViewHolder can read that entry's id and fix a per-tool button drawable when the holder
 * is created. Other lists share view type 0 and get their image from Picasso in onBindViewHolder.
 * Binding fills the text, shows a lock on disabled entries and wires a click that logs an
 * analytics event before calling the entry's listener.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;
import java.util.Locale;

public class ElementsAdapterV2Tablet extends RecyclerView.Adapter<ElementsAdapterV2Tablet.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Kept by reference; item count and every lookup read it directly, and its first entry's type
     * governs both view types and layouts.
     */
    private final List<Model> mElements;
    private int mColor;
    private int i;

    /**
     * Caches the inflater and reads one color from resources; the context is kept for the Picasso
     * requests made during binding.
     */
    public ElementsAdapterV2Tablet(List<Model> elements, Context context) {
        mElements = elements;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        Resources resources = context.getResources();
        mColor = resources.getColor(R.color.white_opacity_b3);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        // Layout follows the first entry's type, not the type of the entry being created, so a
        // list is expected to hold one kind of entry.
        switch (mElements.get(0).getType()) {
            case TOOL:
                //Inflando plantilla e inicializando datos
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_category_tool_tablet, parent, false));

                //Asignando imagen de boton según herramienta seleccionada
                switch (mElements.get(viewType).id) {
                    // For tools, viewType is the position, so with three tools the holder created
                    // for viewType 2 reads mElements.get(2).id; an id matching no case leaves the
                    // layout's own image.
                    case "CA2117F3-75B2-44BB-A62F-8770A2F34792":
                        viewHolder.image.setImageResource(R.drawable.rap_btn_tablet);
                        break;
                    case "C9CA5BF6-698C-4BAF-BCFC-3BD5AE5158AF":
                        viewHolder.image.setImageResource(R.drawable.sono_btn_tablet);
                        break;
                    case "B0A96BC7-04DF-43B4-8795-803B7F8A0E22":
                        viewHolder.image.setImageResource(R.drawable.cam_btn_tablet);
                        break;
                    case "1ca1fed2-8572-4ac2-b337-47a16304f2f4":
                        viewHolder.image.setImageResource(R.drawable.insp_btn_tablet);
                        break;
                    case "2194ee03-9afa-4d63-aac3-881e4d6af4af":
                        // Matches only when the default locale's language name, shown in that same
                        // locale, is "español", so a Spanish default locale picks the Spanish
                        // artwork and every other locale the English one.
                        if (Locale.getDefault().getDisplayLanguage().equals("español")) {
                            viewHolder.image.setImageResource(R.drawable.lux_btn_tablet_esp);
                        } else {
                            viewHolder.image.setImageResource(R.drawable.lux_btn_tablet_eng);
                        }
                        break;
                    case "9b9f521d-05c8-4806-8ce5-a7b2bcdffb53":
                        viewHolder.image.setImageResource(R.drawable.journal_btn_tablet);
                        break;
                    case "16106ff1-d0be-4fd8-894a-cd6e1f2d472a":
                        viewHolder.image.setImageResource(R.drawable.analisc_btn_tablet);
                        break;
                    case "730d9ce6-8d18-4d60-ae5e-1e215ea8a77c":
                        viewHolder.image.setImageResource(R.drawable.col_btn_tablet);
                        break;
                    case "56f822cb-334a-42de-8f97-a4fcbbba8c8c":
                        if (Locale.getDefault().getDisplayLanguage().equals("español")) {
                            viewHolder.image.setImageResource(R.drawable.plot_btn_tablet_esp);
                        } else {
                            viewHolder.image.setImageResource(R.drawable.plot_btn_tablet_eng);
                        }
                        break;
                    case "68877C92-B33E-470E-93B3-835F8239D8E3":
                        viewHolder.image.setImageResource(R.drawable.acel_btn_tablet);
                        break;
                }
                i++;
                break;
            default:
                //Inflando plantilla e inicializando datos
                viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_category_tablet, parent, false));
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Model element = mElements.get(position);

        // Each view is checked for null before use, so one bind path serves both layouts whatever
        // views they contain.
        if (holder.title != null)
            holder.title.setText(element.getTitle());

        if (holder.description != null)
            holder.description.setText(element.getDescription());

        RequestCreator picasso;

        // A request with a type-specific placeholder is built for every entry but applied below
        // only for non-tool entries; tool buttons keep the drawable set at creation.
        if (element.getType().toString().equals("TOOL")) {
            picasso = Picasso.with(mContext)
                    .load(element.getImage())
                    .placeholder(R.drawable.tool_ph);
        } else {
            picasso = Picasso.with(mContext)
                    .load(element.getImage())
                    .placeholder(R.drawable.categ_ph);
        }

        if (holder.lock != null) {
            if (!element.isEnable()) {
                holder.lock.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the lock's space, so enabled and disabled items
                // line up the same.
                holder.lock.setVisibility(View.INVISIBLE);
            }
        }

        if (holder.image != null) {
            if (!element.getType().toString().equals("TOOL")) {
                picasso.into(holder.image);
            }
            // The listener is replaced on each bind, so a recycled holder always reports the entry
            // currently bound to it; the analytics event goes out before the entry's own listener
            // runs.
            holder.image.setOnClickListener(v -> {
                BelsaniaAnalytics.eventOnClick("Dashboard", element.getTitle());
                element.onClickListener.onClick(v, element.getElement());
            });
        }
    }


    @Override
    public int getItemCount() {
        return mElements.size();
    }


    @Override
    public int getItemViewType(int position) {
        // In a tool list of four, positions 0 to 3 yield view types 0 to 3, so no holder is reused
        // across tools and each drawable fixed in onCreateViewHolder stays with its entry;
        // non-tool lists return 0 for all and recycle freely.
        return mElements.get(0).getType() == EType.TOOL ? position : 0;
    }


    /**
     * Fields are bound by ButterKnife from the inflated view; binding checks each for null before
     * use.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView lock;
        TextView title;
        TextView description;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Entry shown by the adapter: display text, type, optional image Uri, enable flag and the
     * payload T handed to the click listener.
     */
    public static class Model<T> {
        public String id;
        public String title;
        public String description;
        public EType type;
        public T element;
        public Uri image;
        public boolean enable;
        /**
         * Read directly by the adapter's click handler, which passes it the clicked view and this
         * entry's element.
         */
        private CategoriesAdapterV2.IOnClickElementListener onClickListener;


        public Model(String id, T element, String title, String description, EType type, Uri image, boolean enable, CategoriesAdapterV2.IOnClickElementListener onClickListener) {
            this.element = element;
            this.image = image;
            this.title = title;
            this.description = description;
            this.enable = enable;
            this.type = type;
            this.onClickListener = onClickListener;
            this.id = id;
        }

        /**
         * Same as the constructor above but without an image, so image stays null.
         */
        public Model(String id, T element, String title, String description, EType type, boolean enable, CategoriesAdapterV2.IOnClickElementListener onClickListener) {
            this.element = element;
            this.title = title;
            this.description = description;
            this.enable = enable;
            this.type = type;
            this.onClickListener = onClickListener;
            this.id = id;
        }

        public T getElement() {
            return element;
        }

        public String getTitle() {
            return title;
        }

        public Uri getImage() {
            return image;
        }

        public boolean isEnable() {
            return enable;
        }

        public String getDescription() {
            return description;
        }

        public EType getType() {
            return type;
        }
    }
}
