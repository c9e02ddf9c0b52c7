/*
 * Gives typed references to the view pager, circle indicator and scrollable host of the chart
 * holder layout. The inflate methods create the layout and hand its root to bind. bind resolves
 * the three children by ID in order and builds the object only if all are found; otherwise it
 * throws naming the first missing ID.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.tools.microscope.ui.NestedScrollableHost;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentChartHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 chartCardViewPager;

  @NonNull
  public final CircleIndicator3 fragmentChartCircleIndicator;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  /**
   * Private so that instances come only from bind, which has already checked all three views for
   * null.
   */
  private FragmentChartHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 chartCardViewPager,
      @NonNull CircleIndicator3 fragmentChartCircleIndicator,
      @NonNull NestedScrollableHost nestedScrollableHost) {
    this.rootView = rootView;
    this.chartCardViewPager = chartCardViewPager;
    this.fragmentChartCircleIndicator = fragmentChartCircleIndicator;
    this.nestedScrollableHost = nestedScrollableHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chart_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.chart_card_view_pager;
      ViewPager2 chartCardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chartCardViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_chart_circle_indicator;
      CircleIndicator3 fragmentChartCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChartCircleIndicator == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChartHolderBinding((ConstraintLayout) rootView, chartCardViewPager,
          fragmentChartCircleIndicator, nestedScrollableHost);
    }
    // Example: if nestedScrollableHost is absent, the pager and indicator are found first, the
    // break leaves id equal to R.id.nestedScrollableHost, and the exception message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
