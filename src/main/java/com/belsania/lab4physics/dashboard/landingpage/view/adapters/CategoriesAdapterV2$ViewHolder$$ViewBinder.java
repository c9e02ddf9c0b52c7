/*
 * Connects the CategoriesAdapterV2 holder's fields to views found in its row by resource id, and
 * clears them again. bind looks up each id with findOptionalView, so an id absent from the
 * inflated layout leaves its field null instead of failing. The title, slider and list are cast to
 * their declared types, while the progress and reload views are stored as plain View.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.belsania.lab4physics.R;

public class CategoriesAdapterV2$ViewHolder$$ViewBinder<T extends CategoriesAdapterV2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.txtDestacados, null);
    target.categoryTitle = finder.castView(view, R.id.txtDestacados, "field 'categoryTitle'");
    view = finder.findOptionalView(source, R.id.slider, null);
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
    view = finder.findOptionalView(source, R.id.my_recycler_view, null);
    target.recyclerView = finder.castView(view, R.id.my_recycler_view, "field 'recyclerView'");
    view = finder.findOptionalView(source, R.id.circular_progress, null);
    target.circularProgrees = view;
    view = finder.findOptionalView(source, R.id.button_reload_s, null);
    target.buttonReload = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls each field set in bind, so the holder no longer refers to the row's views.
    target.categoryTitle = null;
    target.sliderLayout = null;
    target.recyclerView = null;
    target.circularProgrees = null;
    target.buttonReload = null;
  }
}
