/*
 * Binds a step item that opens a tool: a custom button, a lock image, a custom title text and a
 * WebView, all under a CoordinatorLayout root. inflate creates the view tree and passes it to
 * bind. bind finds the four views by id in order and builds the binding only if all are present.
 * Otherwise it throws, naming the first id not found.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.common.view.component.widgets.CustomTextView;

public final class ItemStepToolOpenerBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout, so callers get its type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton buttonTool;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final CustomTextView stepTitle;

  /**
   * Found by id like the other views, so a layout lacking web_content fails in bind rather than
   * later when content is loaded.
   */
  @NonNull
  public final WebView webContent;

  private ItemStepToolOpenerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton buttonTool, @NonNull ImageView lock,
      @NonNull CustomTextView stepTitle, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.buttonTool = buttonTool;
    this.lock = lock;
    this.stepTitle = stepTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepToolOpenerBinding inflate(@NonNull LayoutInflater inflater) {
    // The item root is left detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepToolOpenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root. Parent, when given, only determines
    // its layout params.
    View root = inflater.inflate(R.layout.item_step_tool_opener, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepToolOpenerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked first and web_content last, which sets which id is reported when
      // several are missing.
      id = R.id.button_tool;
      CustomButton buttonTool = ViewBindings.findChildViewById(rootView, id);
      if (buttonTool == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.step_title;
      CustomTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another type throws ClassCastException here, after
      // all four lookups succeed.
      return new ItemStepToolOpenerBinding((CoordinatorLayout) rootView, buttonTool, lock,
          stepTitle, webContent);
    }
    // The exception names the id whose lookup failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
