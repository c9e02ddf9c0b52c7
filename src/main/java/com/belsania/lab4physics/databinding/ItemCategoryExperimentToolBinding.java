/*
 * Binds the item_category_experiment_tool layout, keeping its LinearLayout root plus three
 * required children: a CircularImageView image, an ImageView lock and a CustomTextView title.
 * inflate creates the tree, and bind looks up image, lock and title in that order. It returns a
 * binding only when all three exist and otherwise throws a NullPointerException that names the
 * first absent id.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemCategoryExperimentToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircularImageView. If the layout declares a different view class under this id, the
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final CircularImageView image;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final CustomTextView title;

  private ItemCategoryExperimentToolBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView image, @NonNull ImageView lock, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lock = lock;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryExperimentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryExperimentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView below does that when asked, and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.item_category_experiment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryExperimentToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes that is the layout's top element; any other type throws
      // ClassCastException after all three lookups have passed.
      return new ItemCategoryExperimentToolBinding((LinearLayout) rootView, image, lock, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
