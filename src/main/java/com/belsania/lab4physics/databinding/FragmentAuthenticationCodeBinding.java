/*
 * Binds the fragment_authentication_code layout, whose LinearLayout root holds one required
 * CustomButton found by the ID button_1; bind throws a NullPointerException naming that ID if it
 * is absent.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;

public final class FragmentAuthenticationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up in bind by R.id.button_1, so the layout must hold a CustomButton, or a subclass,
   * under that ID.
   */
  @NonNull
  public final CustomButton button1;

  private FragmentAuthenticationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below, not by the inflater, so the returned view is the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authentication_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_1;
      CustomButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other layouts;
      // a root of another class throws ClassCastException.
      return new FragmentAuthenticationCodeBinding((LinearLayout) rootView, button1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
