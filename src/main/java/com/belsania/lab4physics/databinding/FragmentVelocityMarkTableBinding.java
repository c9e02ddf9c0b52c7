/*
 * Wraps the fragment_velocity_mark_table layout, a LinearLayout root holding a TableFixHeaders
 * table and a text view. bind requires the table and throws naming it if absent, while the text
 * view may be missing and then stays null. The inflate overloads build the tree and defer to bind,
 * so all three construction paths share those rules.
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
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

import others.com.inqbarna.tablefixheaders.TableFixHeaders;

public final class FragmentVelocityMarkTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableFixHeaders table;

  /**
   * Null when the layout has no textView2; callers must check before use.
   */
  @Nullable
  public final CustomTextView textView2;

  private FragmentVelocityMarkTableBinding(@NonNull LinearLayout rootView,
      @NonNull TableFixHeaders table, @Nullable CustomTextView textView2) {
    this.rootView = rootView;
    this.table = table;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelocityMarkTableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and its root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelocityMarkTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of here, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_velocity_mark_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelocityMarkTableBinding bind(@NonNull View rootView) {
    // The table is required; the text view is optional.
    int id;
    missingId: {
      // The table is the only id assigned to id, so every exception from this method names the
      // table.
      id = R.id.table;
      TableFixHeaders table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Not checked: a missing view leaves this null rather than failing bind.
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentVelocityMarkTableBinding((LinearLayout) rootView, table, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
