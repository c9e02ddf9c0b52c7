/*
 * Binds the offline tools list layout to typed fields: a LinearLayout root holding a back button,
 * a RecyclerView, a title and a toolbar. The inflate overloads load the layout and pass its root
 * to bind. bind looks up the four children in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The root doubles as the public
 * authenticationRegisterAs field, the same object getRoot returns.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class FragmentOfflineToolsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authenticationRegisterAs;

  @NonNull
  public final ImageButton btnBackMainOffline;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleExperiments;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOfflineToolsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authenticationRegisterAs, @NonNull ImageButton btnBackMainOffline,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleExperiments,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authenticationRegisterAs = authenticationRegisterAs;
    this.btnBackMainOffline = btnBackMainOffline;
    this.recyclerview = recyclerview;
    this.titleExperiments = titleExperiments;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineToolsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here rather than by the inflater, so the returned view is always the
    // layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_offline_tools_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineToolsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // if all children are present.
      LinearLayout authenticationRegisterAs = (LinearLayout) rootView;
      id = R.id.btn_back_main_offline;
      ImageButton btnBackMainOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMainOffline == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_experiments;
      TextView titleExperiments = ViewBindings.findChildViewById(rootView, id);
      if (titleExperiments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Lookup is confined to this root, so a toolbar with the same id in another inflated layout
      // is never picked up.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOfflineToolsListBinding((LinearLayout) rootView, authenticationRegisterAs,
          btnBackMainOffline, recyclerview, titleExperiments, toolbar);
    }
    // With btn_back_main_offline present but recyclerview absent, id still holds R.id.recyclerview
    // here. The message names that view, and the later title and toolbar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
