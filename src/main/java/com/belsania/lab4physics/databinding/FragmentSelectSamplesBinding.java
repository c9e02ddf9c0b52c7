/*
 * Maps the fragment_select_samples layout onto ten typed view fields plus its root. inflate builds
 * the tree and delegates to bind, and bind can also wrap a tree built elsewhere. Either way, bind
 * resolves the children one at a time in a fixed order and constructs the object only once all ten
 * are found. A failed lookup throws instead, naming the first missing id, so callers never get a
 * partly filled binding.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class FragmentSelectSamplesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so the layout must use
   * that as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView analiscopeImageSelectionBackIv;

  @NonNull
  public final CustomTextView analiscopeSelectImageSourceTitleTv;

  @NonNull
  public final ConstraintLayout analiscopeSelectionImageBar;

  @NonNull
  public final CustomButton btnNextInspector;

  @NonNull
  public final ImageView inspectorSeek;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Looked up by the id seekBar_3. The field name drops the underscore, so search the layout for
   * seekBar_3, not seekBar3.
   */
  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so instances come only from bind, which passes it views that were all found.
   */
  private FragmentSelectSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView analiscopeImageSelectionBackIv,
      @NonNull CustomTextView analiscopeSelectImageSourceTitleTv,
      @NonNull ConstraintLayout analiscopeSelectionImageBar, @NonNull CustomButton btnNextInspector,
      @NonNull ImageView inspectorSeek, @NonNull LinearLayout linearLayout3,
      @NonNull SeekBar seekBar3, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.analiscopeImageSelectionBackIv = analiscopeImageSelectionBackIv;
    this.analiscopeSelectImageSourceTitleTv = analiscopeSelectImageSourceTitleTv;
    this.analiscopeSelectionImageBar = analiscopeSelectionImageBar;
    this.btnNextInspector = btnNextInspector;
    this.inspectorSeek = inspectorSeek;
    this.linearLayout3 = linearLayout3;
    this.seekBar3 = seekBar3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentSelectSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind
    // expects; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_select_samples, parent, false);
    // A true flag with a null parent fails on addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSamplesBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.analiscope_image_selection_back_iv;
      ImageView analiscopeImageSelectionBackIv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeImageSelectionBackIv == null) {
        break missingId;
      }

      id = R.id.analiscope_select_image_source_title_tv;
      CustomTextView analiscopeSelectImageSourceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSelectImageSourceTitleTv == null) {
        break missingId;
      }

      id = R.id.analiscope_selection_image_bar;
      ConstraintLayout analiscopeSelectionImageBar = ViewBindings.findChildViewById(rootView, id);
      if (analiscopeSelectionImageBar == null) {
        break missingId;
      }

      // Each step first stores the id, so that if the lookup below returns null the break leaves
      // the right id behind for the message.
      id = R.id.btn_next_inspector;
      CustomButton btnNextInspector = ViewBindings.findChildViewById(rootView, id);
      if (btnNextInspector == null) {
        break missingId;
      }

      id = R.id.inspector_seek;
      ImageView inspectorSeek = ViewBindings.findChildViewById(rootView, id);
      if (inspectorSeek == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.seekBar_3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Only reached after all ten views were found. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSelectSamplesBinding((ConstraintLayout) rootView,
          analiscopeImageSelectionBackIv, analiscopeSelectImageSourceTitleTv,
          analiscopeSelectionImageBar, btnNextInspector, inspectorSeek, linearLayout3, seekBar3,
          textView3, textView4, textView5);
    }
    // id still holds the resource of the lookup that broke out. For example, it is
    // btn_next_inspector when all earlier views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
