/*
 * Feeds the home screen's vertical list of categories, one row per entry of the given list.
 * Position 0 uses the featured layout and fills an image slider once with the first category's
 * elements. Every later row uses the other layout and gets a nested CategoryAdapter over that
 * position's elements. Clicks on non-commercial slides log an analytics event, record the chosen
 * element in Lab4BC and ask HomeFragment to open the next screen.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.loaders.BelsaniaLoaderHelperMultiAsync;
import com.belsania.lab4physics.dashboard.landingpage.home.view.HomeFragment;
import com.belsania.lab4physics.integration.model.vo.Category;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo.Element;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

public class LandingPageAdapter extends RecyclerView.Adapter<LandingPageAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private List<Category> list;
    private HomeFragment homeFragment;
    private boolean loadFeature = false;
    private BelsaniaLoaderHelperMultiAsync multiAsyncTaskLoader;

    /**
     * The fragment must already be attached to an activity, because the inflater is taken from it
     * here.
     */
    public LandingPageAdapter(HomeFragment fragment, List<Category> list) {
        this.list = list;
        this.inflater = fragment.getActivity().getLayoutInflater();
        this.homeFragment = fragment;
        this.multiAsyncTaskLoader = BelsaniaLoaderHelperMultiAsync.Build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The view type is passed back through getItemViewType as if it were a position. Types 0,
        // 1 and 2 map to themselves, so type keeps the value of viewType.
        int type = getItemViewType(viewType);

        if (type == 0) {
            v = inflater.inflate(R.layout.item_category_featured, parent, false);
        } else {
            v = inflater.inflate(R.layout.item_category_next, parent, false);
        }

        // Type 0 gets the feature id, 1 the tool id and 2 the experiment id. Every row at position
        // 2 or later shares the experiment id.
        if (viewType >= 0 && viewType < 3) {
            v.setId(viewType == 0 ? R.id.id_category_feature : (viewType == 1 ? R.id.id_category_tool : R.id.id_category_experiment));
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The icon is read as a local file and turned into a file URI.
        holder.categoryIcon.setImageURI(Uri.fromFile(list.get(position).getIcon()));
        holder.categoryTitle.setText(list.get(position).getName());
        drawView(position, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds one TextSliderView per element to the holder's slider, showing the element's name and
     * icon, centre-cropped.
     */
    private void loadFeature(final List<Element> elements, final ViewHolder holder) {
        for (final Element elementFeatured : elements) {
            TextSliderView slider = new TextSliderView(homeFragment.getActivity());
            slider.description(elementFeatured.getName())
                    .image(elementFeatured.getIcon())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);

            // Only non-commercial slides react to clicks.
            if (elementFeatured.getType() != EType.COMMERCIAL) {
                slider.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView baseSliderView) {
                        // The event name joins the category and element names with a colon;
                        // category "Optics" and element "Lens" give "Optics:Lens".
                        Lab4BC.getInstance().getManagerAnalytics()
                                .injectEventOnClick(homeFragment, elementFeatured.getRefCategory().getName().concat(":").concat(elementFeatured.getName()), null)
                                .onClick(baseSliderView.getView());
                        Lab4BC.getInstance().setCurrentElement(elementFeatured);
                        // The element is stored in Lab4BC before the next activity is started,
                        // presumably so that screen can read it.
                        homeFragment.callNextActivity();
                    }
                });

                slider.getBundle()
                        .putString("extra", elementFeatured.getName());
                holder.sliderLayout.setCustomAnimation(new DescriptionAnimationBelsania());
            }

            holder.sliderLayout.addSlider(slider);
        }

        holder.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        holder.sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Top);
        // Each slide stays on screen for 5000 ms before the slider moves on.
        holder.sliderLayout.setDuration(5000);
        // This flag stops later binds of position 0 from adding the same slides again.
        this.loadFeature = true;
    }

    private void drawView(int position, final ViewHolder holder) {
        int type = getItemViewType(position);

        if (type != 0) {
            // A new CategoryAdapter is built on every bind, using the elements HomeFragment
            // returns for this row's position.
            CategoryAdapter categoryAdapter = new CategoryAdapter(homeFragment, homeFragment.getElements(position));
            holder.recyclerView.setAdapter(categoryAdapter);

        } else {
            if (!this.loadFeature) {
                // The featured slider always takes its elements from category index 0.
                List<Element> elements = homeFragment.getElements(0);
                this.loadFeature(elements, holder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0 and position 1 gives type 1. Any other position, including
        // negative ones, gives type 2.
        int type = 2;

        if (position == 0) {
            type = 0;
        } else if (position == 1) {
            type = 1;
        }
        return type;
    }

    /**
     * Holds the views of one category row. Only categoryIcon, categoryTitle, sliderLayout and
     * recyclerView are filled by the ViewBinder class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView categoryIcon;
        TextView categoryTitle;
        SliderLayout sliderLayout;
        RecyclerView recyclerView;
        public CircularProgressBar circularProgrees;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding happens in the constructor, so the fields are set before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }

    }

}
