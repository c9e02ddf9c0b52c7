package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsania.lab4physics.R;

/**
 * A view-binding class for the <code>fragment_generic_webview.xml</code> layout file.<p>
 *
 * Provides direct field references to the views of the layout, cast to their
 * <code>View</code> subclasses.
 */
@SuppressWarnings("unused")
public final class FragmentGenericWebviewBinding implements ViewBinding {
  /**
   * The view hierarchy root, an <code>android.webkit.WebView</code> in the file
   * <code>fragment_generic_webview.xml</code>.
   */
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webPage;

  private FragmentGenericWebviewBinding(@NonNull WebView rootView, @NonNull WebView webPage) {
    this.rootView = rootView;
    this.webPage = webPage;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified layout XML file, binds to it, and returns the
   * newly-created view-binding-class instance. This convenience method is equivalent to calling
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} with {@code parent} set to <code>null</code>
   * and {@code attachToParent} set to <code>false</code>.
   *
   * @param inflater
   *     A {@link LayoutInflater} instance used to inflate the new view hierarchy.
   */
  @NonNull
  public static FragmentGenericWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified layout XML file, binds to it, sets an optional
   * {@link ViewGroup} as a parent for the newly-inflated hierarchy, and returns the newly-created
   * view-binding-class instance. If {@code attachToParent} is set, the newly-inflated hierarchy is
   * added to the {@code parent} {@link ViewGroup}, which then must not be <code>null</code>.
   *
   * @param inflater
   *     A {@link LayoutInflater} instance used to inflate the new view hierarchy.
   * @param parent
   *     Set a {@link ViewGroup} as a parent for the newly-inflated hierarchy.
   * @param attachToParent
   *     When <code>true</code>, the newly-inflated view hierarchy is attached to the
   *     {@link ViewGroup} specified in the {@code parent} parameter calling
   *     {@link ViewGroup#addView(View)} on it.
   *
   *     <p>If <code>false</code>, no attempt is made to add the inflated view hierarchy to {@code
   *     parent}, and, if {@code parent} is non-<code>null</code>, the use of such a
   *     {@link ViewGroup} is limited to setting the layout parameters of the returned view hierarchy
   *     without actually adding that hierarchy to {@code parent} (via a call to {@link
   *     ViewGroup#addView(View)}).
   */
  @NonNull
  public static FragmentGenericWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@code rootView} to a view binding associated to the {@code fragment_generic_webview.xml}
   * layout file.
   *
   * @param rootView
   *     The <code>FragmentGenericWebviewBinding</code> root <code>View</code> hierarchy.
   *
   * @return The binding for {@code rootView}.<p>If {@code rootView} is <code>null</code>, a
   *     {@link java.lang.NullPointerException} is thrown; if it is not a <code>WebView</code>, a
   *     {@link ClassCastException} is thrown.
   */
  @NonNull
  public static FragmentGenericWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webPage = (WebView) rootView;

    return new FragmentGenericWebviewBinding((WebView) rootView, webPage);
  }
}
