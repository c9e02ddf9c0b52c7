/*
 * Binds the views of the offline main page layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * finds each required child by id and builds the immutable holder through the private constructor.
 * bind can also be called directly on a view already inflated from the same layout. The root is
 * held twice, as rootView behind getRoot and as the public authenticationRegisterAs, and both are
 * the same LinearLayout. A required child that cannot be found stops binding with an exception, so
 * a holder never has null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.belsania.lab4physics.R;

public final class FragmentOfflineMainPageBinding implements ViewBinding {
  /**
   * Same object as authenticationRegisterAs; getRoot returns it already typed as LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authenticationRegisterAs;

  @NonNull
  public final ImageButton btnBackNewHome;

  @NonNull
  public final CircularImageView btnOpenExp;

  @NonNull
  public final CircularImageView btnOpenTools;

  @NonNull
  public final LinearLayout buttonDownloadExp;

  @NonNull
  public final LinearLayout buttonToolsOffline;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final FrameLayout theAnimatorView;

  @NonNull
  public final TextView titleDownloads;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOfflineMainPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authenticationRegisterAs, @NonNull ImageButton btnBackNewHome,
      @NonNull CircularImageView btnOpenExp, @NonNull CircularImageView btnOpenTools,
      @NonNull LinearLayout buttonDownloadExp, @NonNull LinearLayout buttonToolsOffline,
      @NonNull TextView textViewMessage, @NonNull FrameLayout theAnimatorView,
      @NonNull TextView titleDownloads, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authenticationRegisterAs = authenticationRegisterAs;
    this.btnBackNewHome = btnBackNewHome;
    this.btnOpenExp = btnOpenExp;
    this.btnOpenTools = btnOpenTools;
    this.buttonDownloadExp = buttonDownloadExp;
    this.buttonToolsOffline = buttonToolsOffline;
    this.textViewMessage = textViewMessage;
    this.theAnimatorView = theAnimatorView;
    this.titleDownloads = titleDownloads;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout's own root
    // rather than the parent, which is used only for layout params. Attaching is done below, and
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_offline_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMainPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id keeps the last id
    // tried, so the error names the first child that was not found.
    missingId: {
      // The root itself is the authenticationRegisterAs view. A root that is not a LinearLayout
      // fails here with a ClassCastException before any child is searched.
      LinearLayout authenticationRegisterAs = (LinearLayout) rootView;
      id = R.id.btn_back_new_home;
      // findChildViewById searches beneath the root and returns null when nothing matches. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      ImageButton btnBackNewHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNewHome == null) {
        break missingId;
      }

      id = R.id.btn_open_exp;
      CircularImageView btnOpenExp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenExp == null) {
        break missingId;
      }

      id = R.id.btn_open_tools;
      CircularImageView btnOpenTools = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTools == null) {
        break missingId;
      }

      id = R.id.button_download_exp;
      LinearLayout buttonDownloadExp = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadExp == null) {
        break missingId;
      }

      id = R.id.button_tools_offline;
      LinearLayout buttonToolsOffline = ViewBindings.findChildViewById(rootView, id);
      if (buttonToolsOffline == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.the_animator_view;
      FrameLayout theAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (theAnimatorView == null) {
        break missingId;
      }

      id = R.id.title_downloads;
      TextView titleDownloads = ViewBindings.findChildViewById(rootView, id);
      if (titleDownloads == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every public field of the holder is
      // non-null.
      return new FragmentOfflineMainPageBinding((LinearLayout) rootView, authenticationRegisterAs,
          btnBackNewHome, btnOpenExp, btnOpenTools, buttonDownloadExp, buttonToolsOffline,
          textViewMessage, theAnimatorView, titleDownloads, toolbar);
    }
    // getResourceName turns the integer id into its full package:type/entry name. For example, a
    // layout with btn_back_new_home but without btn_open_exp gives a message ending in
    // id/btn_open_exp rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
