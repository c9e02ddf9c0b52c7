/*
 * Inflates or binds the item_category_tablet layout and keeps typed references to its description
 * text, rounded image, locked icon and CustomTextView title beside the root RelativeLayout. Every
 * inflate call funnels into bind. It looks the four children up in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first absent child.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemCategoryTabletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final CustomTextView title;

  private ItemCategoryTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull RoundedImageView image, @NonNull ImageView locked,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.locked = locked;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to addView. So
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_category_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id on the failing
    // child. For example, if description and image are found but locked is not, the message names
    // the locked ID and title is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root other than a RelativeLayout gives
      // ClassCastException.
      return new ItemCategoryTabletBinding((RelativeLayout) rootView, description, image, locked,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
