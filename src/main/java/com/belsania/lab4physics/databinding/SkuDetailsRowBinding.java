/*
 * Holds direct references to the views of one sku_details_row card: an icon, a title, a
 * description, two price texts and a state button. The CardView root is exposed both through
 * getRoot and as cardView. The inflate overloads create the layout and pass its root to bind,
 * which also works on its own for an already inflated row. bind looks up six children in a fixed
 * order and aborts with a named NullPointerException at the first one absent, so an instance never
 * carries a null field.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

public final class SkuDetailsRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceReduction;

  @NonNull
  public final ImageView skuIcon;

  @NonNull
  public final CustomButton stateButton;

  @NonNull
  public final TextView title;

  private SkuDetailsRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView description, @NonNull TextView price, @NonNull TextView priceReduction,
      @NonNull ImageView skuIcon, @NonNull CustomButton stateButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.price = price;
    this.priceReduction = priceReduction;
    this.skuIcon = skuIcon;
    this.stateButton = stateButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This shortcut uses no parent and no attachment, so the returned root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static SkuDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below rather than by the inflater, so an attachToParent of true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.sku_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuDetailsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a CardView fails with ClassCastException
      // before any child is searched.
      CardView cardView = (CardView) rootView;

      // Each id is stored before its lookup so the shared exit below can report exactly which view
      // was absent. The order description, price, price_reduction, sku_icon, state_button, title
      // decides which view is named when several are missing.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_reduction;
      TextView priceReduction = ViewBindings.findChildViewById(rootView, id);
      if (priceReduction == null) {
        break missingId;
      }

      id = R.id.sku_icon;
      ImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      id = R.id.state_button;
      CustomButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SkuDetailsRowBinding((CardView) rootView, cardView, description, price,
          priceReduction, skuIcon, stateButton, title);
    }
    // For example, with description and price present but price_reduction absent, id is
    // R.id.price_reduction and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
