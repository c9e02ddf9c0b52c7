/*
 * Shows experiment elements as cards in a RecyclerView. Each ElementVO2 is wrapped in a Model,
 * which carries its click listener and serves as the image source for L4UImageLoader.
 * onBindViewHolder fills in the title, description, lock icon and image. A click on the image logs
 * analytics, calls the model's listener and sends a tracking event. addOnClickToolListener must be
 * called before add(ElementVO2), because that method drops elements while no listener is set.
 */
package com.belsania.lab4physics.experiment.mainexperiment.view.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.L4UImageLoader;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperimentAdapter extends RecyclerView.Adapter<ExperimentAdapter.ExpViewHolder> {


    private IOnClickElementListener onClickToolListener;

    private final LayoutInflater mInflater;
    /**
     * Holds the list passed to the constructor itself, not a copy, so add changes the caller's
     * list too.
     */
    private final List<Model> mElements;
    private final Context mContext;
    private int mColor;


    public ExperimentAdapter( List<Model> elements, Context context ) {
        mElements = elements;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mColor = mContext.getResources().getColor(R.color.white_opacity_b3);
    }

    /**
     * Se ponen los valores de cada elemento
     */
    @Override
    public void onBindViewHolder(final ExpViewHolder holder, int position) {
        final  Model element = mElements.get(position);

        holder.title.setText(element.getTitle());
        holder.description.setText(element.getDescription());


        // Disabled elements show the lock icon. INVISIBLE rather than GONE keeps the item's layout
        // the same in both cases.
        if( !element.isEnable() ) {
            holder.locked.setVisibility(View.VISIBLE);
        } else {
            holder.locked.setVisibility(View.INVISIBLE);
        }

        // exp_ph is the placeholder resource passed to the loader. The model supplies the Uri, the
        // base64 thumbnail and the offline flag.
        L4UImageLoader.loadImage(element, mContext, holder.image,
                R.drawable.exp_ph
        );
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BelsaniaAnalytics.eventOnClick("Dashboard", element.getTitle());
                // The listener receives isEnable() as its first argument, so the listener decides
                // what happens when a locked element is clicked.
                element.onClickListener.onClick(element.isEnable(), v, element.getId(), element.getTitle());
                ITracker mixPanel = TrackerFactory.getCurrentMix();
                JSONObject p = new JSONObject();
                // Builds the tracker properties, with the title and science name upper-cased. A
                // JSONException skips the tracking call after printing the stack trace.
                try {
                    p.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                    p.put(TrackerProperties.experiment_name.name(), element.getTitle().toUpperCase());
                    p.put(TrackerProperties.experiment_id.name(), element.getId());
                    p.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
                    mixPanel.track(TrackerEvents.LABS_EXPERIMENT_SELECTED.name(), p);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public ExpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpViewHolder(mInflater.inflate(R.layout.item_experiment, parent, false));
    }

    @Override
    public int getItemCount() {
        return mElements.size();
    }

    /**
     * Controla los diferentes ids que tiene un experimento
     */
    static class ExpViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.image)
        RoundedImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.description)
        TextView description;
        @Bind(R.id.locked)
        ImageView locked;
        public ExpViewHolder(View view) {
            super(view);
            // Fills the four @Bind fields from the item view through
            // ExperimentAdapter$ExpViewHolder$$ViewBinder, which fails here if a required id is
            // missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

    public void add( Model model) {
        mElements.add(model);
        // The new item is always last. For example, with 3 elements before the add the list grows
        // to 4 and index 3 is notified.
        notifyItemInserted(mElements.size()-1);
    }



    /**
     * Wraps the element with the listener set by addOnClickToolListener; while no listener is set,
     * the element is ignored.
     */
    public void add( ElementVO2 e ) {

        if( this.onClickToolListener != null )
            this.add(new Model(e, this.onClickToolListener));
    }

    public void addOnClickToolListener(IOnClickElementListener listener ) {
        this.onClickToolListener = listener;
    }

    //region Clase que contiene la información del elemento y su botón al hacer click
    public class Model implements L4UImageLoader.Element {

        ElementVO2 e;
        /**
         * Starts as the no-op listener, which the constructor replaces with whatever it receives.
         */
        private IOnClickElementListener onClickListener = IOnClickElementListener.EMPTY;



        public Model(ElementVO2 elementVO2, IOnClickElementListener listener ) {
            e = elementVO2;
            onClickListener = listener;
        }

        public String getId(){ return e.getId(); }
        public String getTitle(){ return e.getName(); }
        @Override public Uri getImage(){ return e.getThumbnailUri(); }

        public boolean isEnable(){ return e.getEnabled(); }
        public String getDescription(){ return e.getDescription(); }

        @Override public boolean isOffline(){ return e.isOffline(); }

        @Override
        public String getImageB64() {
            return e.getThumbnailFull();
        }
    }
    //endregion

    //region Clase de la interface para controlar el click

    public interface IOnClickElementListener {
        void onClick( Boolean disabled, View view, String id , String nameElement);
        /**
         * Shared listener whose onClick does nothing, used as the Model default.
         */
        IOnClickElementListener EMPTY = new IOnClickElementListener() {
            @Override
            public void onClick(Boolean disabled, View view, String id, String nameElement) {
            }
        };
    }
    //endregion
}
