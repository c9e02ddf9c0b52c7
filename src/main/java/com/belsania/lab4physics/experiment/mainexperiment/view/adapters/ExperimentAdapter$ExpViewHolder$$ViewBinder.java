/*
 * Fills the four view fields of ExperimentAdapter.ExpViewHolder from an item view. bind looks up
 * each view by id as a required view and casts it to the field's type, and unbind clears the same
 * fields to null. The quoted field names are used in the error message when a view cannot be found
 * or cast.
 */
package com.belsania.lab4physics.experiment.mainexperiment.view.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.belsania.lab4physics.R;

public class ExperimentAdapter$ExpViewHolder$$ViewBinder<T extends ExperimentAdapter.ExpViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.locked, "field 'locked'");
    target.locked = finder.castView(view, R.id.locked, "field 'locked'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.description = null;
    target.locked = null;
  }
}
