/*
 * Wraps the fragment_offline_experiment_list layout and exposes its toolbar, back button,
 * RecyclerView, placeholder text and a FrameLayout as typed fields. Callers inflate through either
 * overload or pass an existing root to bind. bind looks up five children by id and fails with the
 * first id it cannot find. The root LinearLayout fills two slots: it is returned by getRoot and
 * also stored in its own public field, so both refer to one object.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

@SuppressWarnings("rawtypes")
public final class FragmentOfflineExperimentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through this field, such as visibility or padding,
   * apply to the whole fragment layout.
   */
  @NonNull
  public final LinearLayout authenticationRegisterAs;

  @NonNull
  public final ImageButton btnBackMainOffline;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout theAnimatorView;

  @NonNull
  public final TextView titleExperiments;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Listed as required like the others, so bind fails if the layout drops this text view, even
   * though it may be shown only when the list is empty.
   */
  @NonNull
  public final TextView tvNoExperimentDownloaded;

  private FragmentOfflineExperimentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authenticationRegisterAs,
      @NonNull ImageButton btnBackMainOffline, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout theAnimatorView, @NonNull TextView titleExperiments,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoExperimentDownloaded) {
    this.rootView = rootView;
    this.authenticationRegisterAs = authenticationRegisterAs;
    this.btnBackMainOffline = btnBackMainOffline;
    this.recyclerview = recyclerview;
    this.theAnimatorView = theAnimatorView;
    this.titleExperiments = titleExperiments;
    this.toolbar = toolbar;
    this.tvNoExperimentDownloaded = tvNoExperimentDownloaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineExperimentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineExperimentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the attach step explicit; attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_experiment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineExperimentListBinding bind(@NonNull View rootView) {
    int id;
    // The root needs no lookup, so this block covers only the five child ids, and any of them
    // missing skips the constructor.
    missingId: {
      // The root layout itself is bound as authenticationRegisterAs.
      LinearLayout authenticationRegisterAs = (LinearLayout) rootView;

      // The result is assigned as ImageButton, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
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

      id = R.id.the_animator_view;
      FrameLayout theAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (theAnimatorView == null) {
        break missingId;
      }

      id = R.id.title_experiments;
      TextView titleExperiments = ViewBindings.findChildViewById(rootView, id);
      if (titleExperiments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoExperimentDownloaded;
      TextView tvNoExperimentDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExperimentDownloaded == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root is cast again here and passed
      // both as rootView and as authenticationRegisterAs.
      return new FragmentOfflineExperimentListBinding((LinearLayout) rootView,
          authenticationRegisterAs, btnBackMainOffline, recyclerview, theAnimatorView,
          titleExperiments, toolbar, tvNoExperimentDownloaded);
    }
    // Reports the full resource name of the id recorded by the last attempted lookup, which is the
    // one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
