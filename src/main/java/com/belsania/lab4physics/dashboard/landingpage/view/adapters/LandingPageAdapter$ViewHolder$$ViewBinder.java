/*
 * Attaches the views of one landing-page row to the fields of LandingPageAdapter.ViewHolder and
 * later releases them. The icon and title views must exist in every row layout. The slider and
 * nested list views are looked up as optional, because the featured and non-featured layouts each
 * carry only one of them.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.belsania.lab4physics.R;

public class LandingPageAdapter$ViewHolder$$ViewBinder<T extends LandingPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id differs from the field name: starImage fills categoryIcon and txtDestacados
    // fills categoryTitle.
    view = finder.findRequiredView(source, R.id.starImage, "field 'categoryIcon'");
    target.categoryIcon = finder.castView(view, R.id.starImage, "field 'categoryIcon'");
    view = finder.findRequiredView(source, R.id.txtDestacados, "field 'categoryTitle'");
    target.categoryTitle = finder.castView(view, R.id.txtDestacados, "field 'categoryTitle'");
    // The lookup is optional, so a row layout without a slider does not fail here.
    view = finder.findOptionalView(source, R.id.slider, null);
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
    view = finder.findOptionalView(source, R.id.recyclerview, null);
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.categoryIcon = null;
    target.categoryTitle = null;
    target.sliderLayout = null;
    target.recyclerView = null;
  }
}
