/*
 * Binds the sku_details_row_header card, a CardView root with a single title TextView. Both
 * inflate overloads inflate the layout and delegate to bind. With only one required child, bind
 * needs no labeled block: it checks title once and throws at once if it is absent.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class SkuDetailsRowHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  private SkuDetailsRowHeaderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuDetailsRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuDetailsRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.sku_details_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuDetailsRowHeaderBinding bind(@NonNull View rootView) {
    // The root and cardView are one object. The cast comes before the title lookup, so a root that
    // is not a CardView throws ClassCastException instead of the missing-view message.
    CardView cardView = (CardView) rootView;

    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SkuDetailsRowHeaderBinding((CardView) rootView, cardView, title);
  }
}
