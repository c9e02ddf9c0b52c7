/*
 * Wraps the fragment_colorimeter_table layout and holds typed references to twenty-eight views
 * beneath its ConstraintLayout root: twelve Abs/Cons TextViews, seven rgb ImageViews, and assorted
 * layouts, a CardView, a ScrollView and further TextViews. Callers build an instance through
 * either inflate overload or directly through bind on an existing root. bind checks every view in
 * a fixed order and throws on the first absent one, so a returned instance never has a null field.
 * Since the fields are public and final, callers read and update the views through them but cannot
 * swap a view for another.
 */
package com.belsania.lab4physics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsania.lab4physics.R;

public final class FragmentColorimeterTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * MpAbs and MpCons pair with the Sample1Abs to Sample5Cons fields below, giving twelve
     * TextViews in all, two for each of the prefixes Mp, Sample_1 to Sample_5 in their ids. Each
     * field name is its id with the underscores removed and the next letter capitalised, so
     * Sample_1_Abs becomes Sample1Abs.
     */
    @NonNull
    public final TextView MpAbs;

    @NonNull
    public final TextView MpCons;

    @NonNull
    public final TextView Sample1Abs;

    @NonNull
    public final TextView Sample1Cons;

    @NonNull
    public final TextView Sample2Abs;

    @NonNull
    public final TextView Sample2Cons;

    @NonNull
    public final TextView Sample3Abs;

    @NonNull
    public final TextView Sample3Cons;

    @NonNull
    public final TextView Sample4Abs;

    @NonNull
    public final TextView Sample4Cons;

    @NonNull
    public final TextView Sample5Abs;

    @NonNull
    public final TextView Sample5Cons;

    /**
     * Looked up under R.id.coe_det; the same underscore-to-capital rule turns that id into the
     * field name coeDet.
     */
    @NonNull
    public final TextView coeDet;

    /**
     * A nested ConstraintLayout, never the same object as rootView: bind searches only beneath the
     * root, so this is always a descendant even though both share a type.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutTable;

    @NonNull
    public final TextView lineEcuation;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final CardView materialCardView;

    /**
     * Seven ImageViews are held: rgbBlank, rgbMP and rgbSample1 to rgbSample5. rgbBlank is the
     * only one with no matching pair among the Abs/Cons TextViews.
     */
    @NonNull
    public final ImageView rgbBlank;

    @NonNull
    public final ImageView rgbMP;

    @NonNull
    public final ImageView rgbSample1;

    @NonNull
    public final ImageView rgbSample2;

    @NonNull
    public final ImageView rgbSample3;

    @NonNull
    public final ImageView rgbSample4;

    @NonNull
    public final ImageView rgbSample5;

    @NonNull
    public final ScrollView scrollView3;

    /**
     * textView13, textView20 and textView21 are plain TextViews whose ids carry no row prefix.
     */
    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    /**
     * Takes 29 arguments, the root plus 28 views, in the same order bind passes them. Many
     * neighbours share the TextView or ImageView type, so swapping two of them would still compile
     * and silently cross the fields; keep this list and the call in bind in step.
     */
    private FragmentColorimeterTableBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView MpAbs, @NonNull TextView MpCons, @NonNull TextView Sample1Abs,
            @NonNull TextView Sample1Cons, @NonNull TextView Sample2Abs,
            @NonNull TextView Sample2Cons, @NonNull TextView Sample3Abs,
            @NonNull TextView Sample3Cons, @NonNull TextView Sample4Abs,
            @NonNull TextView Sample4Cons, @NonNull TextView Sample5Abs,
            @NonNull TextView Sample5Cons, @NonNull TextView coeDet,
            @NonNull ConstraintLayout constraintLayoutTable, @NonNull TextView lineEcuation,
            @NonNull LinearLayout linearLayout4, @NonNull CardView materialCardView,
            @NonNull ImageView rgbBlank, @NonNull ImageView rgbMP, @NonNull ImageView rgbSample1,
            @NonNull ImageView rgbSample2, @NonNull ImageView rgbSample3,
            @NonNull ImageView rgbSample4, @NonNull ImageView rgbSample5,
            @NonNull ScrollView scrollView3, @NonNull TextView textView13,
            @NonNull TextView textView20, @NonNull TextView textView21) {
        this.rootView = rootView;
        this.MpAbs = MpAbs;
        this.MpCons = MpCons;
        this.Sample1Abs = Sample1Abs;
        this.Sample1Cons = Sample1Cons;
        this.Sample2Abs = Sample2Abs;
        this.Sample2Cons = Sample2Cons;
        this.Sample3Abs = Sample3Abs;
        this.Sample3Cons = Sample3Cons;
        this.Sample4Abs = Sample4Abs;
        this.Sample4Cons = Sample4Cons;
        this.Sample5Abs = Sample5Abs;
        this.Sample5Cons = Sample5Cons;
        this.coeDet = coeDet;
        this.constraintLayoutTable = constraintLayoutTable;
        this.lineEcuation = lineEcuation;
        this.linearLayout4 = linearLayout4;
        this.materialCardView = materialCardView;
        this.rgbBlank = rgbBlank;
        this.rgbMP = rgbMP;
        this.rgbSample1 = rgbSample1;
        this.rgbSample2 = rgbSample2;
        this.rgbSample3 = rgbSample3;
        this.rgbSample4 = rgbSample4;
        this.rgbSample5 = rgbSample5;
        this.scrollView3 = scrollView3;
        this.textView13 = textView13;
        this.textView20 = textView20;
        this.textView21 = textView21;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorimeterTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root is created detached and its XML layout parameters
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorimeterTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the parent only
        // supplies layout parameters; the explicit addView below does the attaching, and bind
        // always receives the layout root itself.
        View root = inflater.inflate(R.layout.fragment_colorimeter_table, parent, false);
        // attachToParent true with a null parent ends in a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorimeterTableBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block with one way out per outcome: success returns from inside, and every
        // failed lookup breaks to the code after the block, which therefore runs only on failure.
        missingId: {
            // id is reassigned before each lookup so that on a break it names the view that was
            // not found. For example, if only Sample_3_Abs is absent, the lookups for Mp_Abs
            // through Sample_2_Cons pass, id is left as R.id.Sample_3_Abs, and that is the name
            // reported.
            id = R.id.Mp_Abs;
            TextView MpAbs = ViewBindings.findChildViewById(rootView, id);
            if (MpAbs == null) {
                break missingId;
            }

            id = R.id.Mp_Cons;
            TextView MpCons = ViewBindings.findChildViewById(rootView, id);
            if (MpCons == null) {
                break missingId;
            }

            id = R.id.Sample_1_Abs;
            TextView Sample1Abs = ViewBindings.findChildViewById(rootView, id);
            if (Sample1Abs == null) {
                break missingId;
            }

            id = R.id.Sample_1_Cons;
            TextView Sample1Cons = ViewBindings.findChildViewById(rootView, id);
            if (Sample1Cons == null) {
                break missingId;
            }

            id = R.id.Sample_2_Abs;
            TextView Sample2Abs = ViewBindings.findChildViewById(rootView, id);
            if (Sample2Abs == null) {
                break missingId;
            }

            id = R.id.Sample_2_Cons;
            TextView Sample2Cons = ViewBindings.findChildViewById(rootView, id);
            if (Sample2Cons == null) {
                break missingId;
            }

            id = R.id.Sample_3_Abs;
            TextView Sample3Abs = ViewBindings.findChildViewById(rootView, id);
            if (Sample3Abs == null) {
                break missingId;
            }

            id = R.id.Sample_3_Cons;
            TextView Sample3Cons = ViewBindings.findChildViewById(rootView, id);
            if (Sample3Cons == null) {
                break missingId;
            }

            id = R.id.Sample_4_Abs;
            TextView Sample4Abs = ViewBindings.findChildViewById(rootView, id);
            if (Sample4Abs == null) {
                break missingId;
            }

            id = R.id.Sample_4_Cons;
            TextView Sample4Cons = ViewBindings.findChildViewById(rootView, id);
            if (Sample4Cons == null) {
                break missingId;
            }

            id = R.id.Sample_5_Abs;
            TextView Sample5Abs = ViewBindings.findChildViewById(rootView, id);
            if (Sample5Abs == null) {
                break missingId;
            }

            id = R.id.Sample_5_Cons;
            TextView Sample5Cons = ViewBindings.findChildViewById(rootView, id);
            if (Sample5Cons == null) {
                break missingId;
            }

            id = R.id.coe_det;
            TextView coeDet = ViewBindings.findChildViewById(rootView, id);
            if (coeDet == null) {
                break missingId;
            }

            id = R.id.constraintLayoutTable;
            // findChildViewById returns a generic type, so a view with this id but of another
            // class fails with ClassCastException at this assignment rather than with the null
            // break.
            ConstraintLayout constraintLayoutTable = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTable == null) {
                break missingId;
            }

            id = R.id.lineEcuation;
            TextView lineEcuation = ViewBindings.findChildViewById(rootView, id);
            if (lineEcuation == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.rgbBlank;
            ImageView rgbBlank = ViewBindings.findChildViewById(rootView, id);
            if (rgbBlank == null) {
                break missingId;
            }

            id = R.id.rgbMP;
            ImageView rgbMP = ViewBindings.findChildViewById(rootView, id);
            if (rgbMP == null) {
                break missingId;
            }

            id = R.id.rgbSample1;
            ImageView rgbSample1 = ViewBindings.findChildViewById(rootView, id);
            if (rgbSample1 == null) {
                break missingId;
            }

            id = R.id.rgbSample2;
            ImageView rgbSample2 = ViewBindings.findChildViewById(rootView, id);
            if (rgbSample2 == null) {
                break missingId;
            }

            id = R.id.rgbSample3;
            ImageView rgbSample3 = ViewBindings.findChildViewById(rootView, id);
            if (rgbSample3 == null) {
                break missingId;
            }

            id = R.id.rgbSample4;
            ImageView rgbSample4 = ViewBindings.findChildViewById(rootView, id);
            if (rgbSample4 == null) {
                break missingId;
            }

            id = R.id.rgbSample5;
            ImageView rgbSample5 = ViewBindings.findChildViewById(rootView, id);
            if (rgbSample5 == null) {
                break missingId;
            }

            id = R.id.scrollView3;
            ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView3 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; another root type
            // throws ClassCastException after all 28 lookups have passed.
            return new FragmentColorimeterTableBinding((ConstraintLayout) rootView, MpAbs, MpCons,
                    Sample1Abs, Sample1Cons, Sample2Abs, Sample2Cons, Sample3Abs, Sample3Cons,
                    Sample4Abs, Sample4Cons, Sample5Abs, Sample5Cons, coeDet,
                    constraintLayoutTable, lineEcuation, linearLayout4, materialCardView, rgbBlank,
                    rgbMP, rgbSample1, rgbSample2, rgbSample3, rgbSample4, rgbSample5, scrollView3,
                    textView13, textView20, textView21);
        }
        // Converts the failing numeric id into its resource name for the message; only the first
        // absent view is named, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
