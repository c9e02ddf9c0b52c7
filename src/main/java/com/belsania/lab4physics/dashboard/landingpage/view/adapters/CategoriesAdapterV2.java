/*
 * Turns a list of CategoryVO2 objects into RecyclerView rows, each inflated from one layout that
 * holds a title, an image slider and a horizontal nested list. The constructor fixes the category
 * list and sizes a spare ElementsAdapterV2 array to it. Setters replace the no-op EMPTY defaults
 * of the notify, feature and click callbacks. Row types come from position alone: position 0 is
 * the tool row and every other position is an experiment row. loadFeature fills a holder's slider
 * with one text slide per element and logs an analytics click event when a slide is tapped.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.analytics.BelsaniaAnalytics;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public class CategoriesAdapterV2 extends RecyclerView.Adapter<CategoriesAdapterV2.ViewHolder> {

    /**
     * Row type codes; getItemViewType yields only TOOL (0) and EXPERIMENT (1).
     */
    private static final int CATEGORIES_FEATURE = -1;
    private static final int CATEGORIES_TOOL = 0;
    private static final int CATEGORIES_EXPERIMENT = 1;


    private final Context mContext;
    private final LayoutInflater mInflater;
    private List<CategoryVO2> mCategories;
    /**
     * Callbacks start as the interfaces' EMPTY no-op instances, so they stay non-null unless a
     * setter is given null.
     */
    private INotifyCategoriesAdapter mNotifyView = INotifyCategoriesAdapter.EMPTY;
    private IFeature mFeature = IFeature.EMPTY;
    private boolean mGuestMode;
    private IOnClickElementListener mOnClickListener = IOnClickElementListener.EMPTY;
    private  ElementsAdapterV2[] mElementAdapterAux = null;

    public CategoriesAdapterV2(List<CategoryVO2> categories, Context context) {
        mCategories = categories;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // One slot per category, sized once here, so a later change to the list's length does not
        // resize it; a null categories list fails at size().
        mElementAdapterAux = new ElementsAdapterV2[mCategories.size()];
    }


    /**
     * Returns the elements of the category at indexCategories, or null when getElements throws
     * ErrorApiGson; an index outside the list still throws from get.
     */
    private List<ElementVO2> getElements(int indexCategories) {
        List<ElementVO2> elements = null;
        try {
            elements = mCategories.get(indexCategories).getElements();
            return elements;
        } catch (ErrorApiGson exception) {
        }

        return elements;
    }

    public void setFeature(IFeature feature) {
        this.mFeature = feature;
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The incoming viewType is mapped again through getItemViewType: viewType 0 gives TOOL and
        // viewType 1 gives EXPERIMENT, so both codes come through unchanged.
        int viewTypeAux = getItemViewType(viewType);

        ViewHolder holder = null;
        String msg = null;
        if (viewTypeAux != CATEGORIES_FEATURE) {
            // Only tool rows get a label string; experiment rows keep toolStr null.
            if (viewTypeAux == CATEGORIES_TOOL) {
                msg = mContext.getString(R.string.tool);
            }
            View view = mInflater.inflate(R.layout.item_category_next_v2, parent, false);
            holder = new ViewHolder(view);
            holder.toolStr = msg;
            // Fixed size lets RecyclerView skip re-measuring the inner list when its content
            // changes, and nested scrolling is switched off for this horizontal list inside the
            // outer one.
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(holder.mLayoutManager);
            // The same view that was passed to the ViewHolder constructor.
            holder.rootView = view;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        getItemViewType(position);
    }


    private void loadFeature(List<ElementVO2> elements, final ViewHolder holder) {
        // Earlier slides are cleared first, so binding the same holder twice does not duplicate
        // them.
        holder.sliderLayout.removeAllSliders();
        for (final ElementVO2 elementFeatured : elements) {
            TextSliderView slider = new TextSliderView(mContext);
            slider.description(elementFeatured.getName())
                    .image(elementFeatured.getThumbnail())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);
            slider.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                @Override
                public void onSliderClick(BaseSliderView baseSliderView) {
                    // elementFeatured is captured per iteration, so each slide logs the name of
                    // its own element.
                    BelsaniaAnalytics.eventOnClick("Dashboard", elementFeatured.getName());
                }
            });
            slider.getBundle()
                    .putString("extra", elementFeatured.getName());
            // Runs once per element, and each call installs a new animation on the same layout, so
            // the one from the last element is the one left in place.
            holder.sliderLayout.setCustomAnimation(new DescriptionAnimationBelsania());
            holder.sliderLayout.addSlider(slider);
        }
        // Transformer, indicator and a 5000 ms duration are applied after the loop, even when
        // elements is empty.
        holder.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        holder.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Top);
        holder.sliderLayout.setDuration(5000);
    }

    public void setNotifyCategoriesAdapter(INotifyCategoriesAdapter notifyCategoriesAdapter) {
        mNotifyView = notifyCategoriesAdapter;
    }

    public void setOnClickElementListener(IOnClickElementListener onClickElementListener) {
        mOnClickListener = onClickElementListener;
    }

    public void setGuestMode(boolean guestMode) {
        mGuestMode = guestMode;
    }


    /**
     * Depends only on position: 0 gives CATEGORIES_TOOL, and any other value, including a negative
     * one, gives CATEGORIES_EXPERIMENT.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return CATEGORIES_TOOL;
        } else {
            return CATEGORIES_EXPERIMENT;
        }
    }


    /**
     * Holds the views bound by the generated ViewBinder plus per-row state set in
     * onCreateViewHolder: the layout manager, the tool label and the root view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTitle;
        SliderLayout sliderLayout;
        RecyclerView recyclerView;
        View circularProgrees;
        View buttonReload;
        RecyclerView.LayoutManager mLayoutManager;
        String toolStr;
        View rootView;

        public SliderLayout getSliderLayout() {
            return sliderLayout;
        }

        public ViewHolder(View view) {
            super(view);
            if (view != null) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Receives a category whose experiments are to be loaded; EMPTY ignores the call.
     */
    public interface INotifyCategoriesAdapter {
        void loadExperimentToCategory(CategoryVO2 category);

        INotifyCategoriesAdapter EMPTY = new INotifyCategoriesAdapter() {
            @Override
            public void loadExperimentToCategory(CategoryVO2 category) {
            }
        };
    }

    /**
     * The raw-typed EMPTY ignores every click, whatever the element type T.
     */
    public interface IOnClickElementListener<T> {
        void onClick(View v, T elem);

        IOnClickElementListener EMPTY = new IOnClickElementListener() {
            @Override
            public void onClick(View v, Object elem) {
            }
        };
    }

    /**
     * Hooks for filling a holder with featured elements; EMPTY does nothing, and its getView
     * returns null.
     */
    public interface IFeature {
        void loadFeature(List<ElementVO2> elements, ViewHolder holder, IOnClickElementListener onClickElementListener);

        View getView();

        IFeature EMPTY = new IFeature() {
            @Override
            public void loadFeature(List<ElementVO2> elements, ViewHolder holder, IOnClickElementListener onClickElementListener) {

            }

            @Override
            public View getView() {
                return null;
            }
        };
    }
}
