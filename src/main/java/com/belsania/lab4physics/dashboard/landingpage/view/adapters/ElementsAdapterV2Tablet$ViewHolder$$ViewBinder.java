/*
 * Binds the four fields of an ElementsAdapterV2Tablet holder to views found by resource id in its
 * row, and nulls them on unbind. Each lookup uses findOptionalView, so a layout missing one of the
 * ids leaves that field null. castView converts each found view to the field's declared type.
 */
package com.belsania.lab4physics.dashboard.landingpage.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belsania.lab4physics.R;

public class ElementsAdapterV2Tablet$ViewHolder$$ViewBinder<T extends ElementsAdapterV2Tablet.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.image, null);
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The R.id.locked view is stored in the field named lock.
    view = finder.findOptionalView(source, R.id.locked, null);
    target.lock = finder.castView(view, R.id.locked, "field 'lock'");
    view = finder.findOptionalView(source, R.id.title, null);
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findOptionalView(source, R.id.description, null);
    target.description = finder.castView(view, R.id.description, "field 'description'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.lock = null;
    target.title = null;
    target.description = null;
  }
}
