/*
 * Wraps the fragment_colorimeterv2_graphics layout and holds typed references to twelve views
 * beneath its ConstraintLayout root: six ComposeViews, two nested ConstraintLayouts, two
 * TextViews, an MPAndroidChart ScatterChart and a LineChart. Callers obtain an instance from
 * either inflate overload or from bind on an already inflated root. bind checks the views in the
 * order listed and throws naming the first absent one, so a returned instance has all twelve
 * fields set. The ComposeViews are only located here; what each one shows is decided by whoever
 * sets their content.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.belsania.lab4physics.R;

public final class FragmentColorimeterv2GraphicsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * background, composeSavedSamples, composeViewBottom, composeViewDataTable, composeViewTop and
     * imageAux are all ComposeViews, six in total; because they share one type, bind and the
     * constructor keep them in a fixed order.
     */
    @NonNull
    public final ComposeView background;

    @NonNull
    public final ComposeView composeSavedSamples;

    @NonNull
    public final ComposeView composeViewBottom;

    @NonNull
    public final ComposeView composeViewDataTable;

    @NonNull
    public final ComposeView composeViewTop;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ComposeView imageAux;

    /**
     * Typed ConstraintLayout despite its id; the layout must declare a ConstraintLayout under this
     * id, or the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayoutGraphics;

    @NonNull
    public final TextView textViewGraphAxisX;

    @NonNull
    public final TextView textViewGraphAxisY;

    /**
     * A ScatterChart held under the id viewGraph, separate from the LineChart in viewLineGraph;
     * both come from MPAndroidChart.
     */
    @NonNull
    public final ScatterChart viewGraph;

    @NonNull
    public final LineChart viewLineGraph;

    /**
     * Private; takes the root plus twelve views in the order bind passes them. Adjacent
     * ComposeView parameters share a type, so reordering them compiles yet crosses the fields.
     */
    private FragmentColorimeterv2GraphicsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView background, @NonNull ComposeView composeSavedSamples,
            @NonNull ComposeView composeViewBottom, @NonNull ComposeView composeViewDataTable,
            @NonNull ComposeView composeViewTop, @NonNull ConstraintLayout constraintLayout4,
            @NonNull ComposeView imageAux, @NonNull ConstraintLayout linearLayoutGraphics,
            @NonNull TextView textViewGraphAxisX, @NonNull TextView textViewGraphAxisY,
            @NonNull ScatterChart viewGraph, @NonNull LineChart viewLineGraph) {
        this.rootView = rootView;
        this.background = background;
        this.composeSavedSamples = composeSavedSamples;
        this.composeViewBottom = composeViewBottom;
        this.composeViewDataTable = composeViewDataTable;
        this.composeViewTop = composeViewTop;
        this.constraintLayout4 = constraintLayout4;
        this.imageAux = imageAux;
        this.linearLayoutGraphics = linearLayoutGraphics;
        this.textViewGraphAxisX = textViewGraphAxisX;
        this.textViewGraphAxisY = textViewGraphAxisY;
        this.viewGraph = viewGraph;
        this.viewLineGraph = viewLineGraph;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorimeterv2GraphicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the root's XML layout parameters are not resolved against
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorimeterv2GraphicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout parameters, and
        // attaching is done separately below when asked for.
        View root = inflater.inflate(R.layout.fragment_colorimeterv2_graphics, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorimeterv2GraphicsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks to the throw after the block, success returns from
        // inside, so code after the block runs only on failure.
        missingId: {
            // id is assigned before each lookup so that after a break it still holds the absent
            // view's id. If only viewGraph were absent, the first ten lookups would pass and
            // R.id.viewGraph would be reported.
            id = R.id.background;
            ComposeView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.composeSavedSamples;
            ComposeView composeSavedSamples = ViewBindings.findChildViewById(rootView, id);
            if (composeSavedSamples == null) {
                break missingId;
            }

            id = R.id.composeViewBottom;
            ComposeView composeViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (composeViewBottom == null) {
                break missingId;
            }

            id = R.id.composeViewDataTable;
            ComposeView composeViewDataTable = ViewBindings.findChildViewById(rootView, id);
            if (composeViewDataTable == null) {
                break missingId;
            }

            id = R.id.composeViewTop;
            ComposeView composeViewTop = ViewBindings.findChildViewById(rootView, id);
            if (composeViewTop == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.imageAux;
            ComposeView imageAux = ViewBindings.findChildViewById(rootView, id);
            if (imageAux == null) {
                break missingId;
            }

            id = R.id.linearLayoutGraphics;
            ConstraintLayout linearLayoutGraphics = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGraphics == null) {
                break missingId;
            }

            id = R.id.textViewGraphAxisX;
            TextView textViewGraphAxisX = ViewBindings.findChildViewById(rootView, id);
            if (textViewGraphAxisX == null) {
                break missingId;
            }

            id = R.id.textViewGraphAxisY;
            TextView textViewGraphAxisY = ViewBindings.findChildViewById(rootView, id);
            if (textViewGraphAxisY == null) {
                break missingId;
            }

            id = R.id.viewGraph;
            // The generic return is cast on assignment, so a non-ScatterChart view with this id
            // throws ClassCastException here rather than reaching the null check.
            ScatterChart viewGraph = ViewBindings.findChildViewById(rootView, id);
            if (viewGraph == null) {
                break missingId;
            }

            id = R.id.viewLineGraph;
            LineChart viewLineGraph = ViewBindings.findChildViewById(rootView, id);
            if (viewLineGraph == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException
            // after all lookups pass.
            return new FragmentColorimeterv2GraphicsBinding((ConstraintLayout) rootView, background,
                    composeSavedSamples, composeViewBottom, composeViewDataTable, composeViewTop,
                    constraintLayout4, imageAux, linearLayoutGraphics, textViewGraphAxisX,
                    textViewGraphAxisY, viewGraph, viewLineGraph);
        }
        // Builds the message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
