/*
 * Binds a list of Model items to the same tile layout as the landing-page list. Each bind sets the
 * title, shows the lock only for a model that is not enabled, and loads the picture with Picasso,
 * using a tool or category placeholder chosen by the isTool flag. A tap logs an analytics event,
 * then hands the view and the wrapped element to the model's own listener. Each child view is
 * null-checked, so a layout missing one still binds. The caller's list is kept by reference, not
 * copied.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Tiles of the dashboard (phone): experiment categories or tools, with picture, name and a lock when
 * the element is not enabled for the user. A tap goes to the listener of the model.
 */
public class ElementsAdapterV2 extends RecyclerView.Adapter<ElementsAdapterV2.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<Model> mElements;
    /**
     * Only selects the placeholder drawable; nothing else depends on it.
     */
    private final boolean mIsTool;

    public ElementsAdapterV2(List<Model> elements, Context context, boolean isTool) {
        mElements = elements;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mIsTool = isTool;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_category_experiment_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Model element = mElements.get(position);

        if (holder.title != null) {
            holder.title.setText(element.getTitle());
        }

        if (holder.lock != null) {
            // Both branches set the visibility, so a recycled row never keeps the lock state of
            // its previous item. INVISIBLE still keeps the lock's space in the layout.
            holder.lock.setVisibility(element.isEnable() ? View.INVISIBLE : View.VISIBLE);
        }

        if (holder.image != null) {
            // The placeholder drawable stays on screen until Picasso delivers the image from the
            // model's Uri.
            Picasso.with(mContext)
                    .load(element.getImage())
                    .placeholder(mIsTool ? R.drawable.tool_ph : R.drawable.categ_ph)
                    .into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BelsaniaAnalytics.eventOnClick("Dashboard", element.getTitle());
                // Disabled elements still reach this listener; only the lock shows the difference.
                // A Model built with a null listener makes this tap throw NullPointerException.
                element.onClickListener.onClick(v, element.getElement());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView lock;
        TextView title;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            lock = (ImageView) view.findViewById(R.id.lock);
            title = (TextView) view.findViewById(R.id.title);
        }
    }

    /**
     * Wraps any element type T with what a tile shows: title, image Uri and enabled flag. The
     * outer adapter reads the private listener directly, which is allowed because Model is nested
     * in it.
     */
    public static class Model<T> {
        public T element;
        public String title;
        public Uri image;
        public boolean enable;
        private CategoriesAdapterV2.IOnClickElementListener onClickListener;

        public Model(T element, String title, Uri image, boolean enable, CategoriesAdapterV2.IOnClickElementListener onClickListener) {
            this.element = element;
            this.title = title;
            this.image = image;
            this.enable = enable;
            this.onClickListener = onClickListener;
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
    }
}
